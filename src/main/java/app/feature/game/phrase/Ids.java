package app.feature.game.phrase;

// View ids of the idiom quiz's list items.
public final class Ids {
    public static final int item_phrase_iv = app.R.id.item_phrase_iv;
    public static final int item_phrase_tv = app.R.id.item_phrase_tv;
    public static final int item_phrase_answer_iv = app.R.id.item_phrase_answer_iv;
    public static final int item_phrase_answer_tv = app.R.id.item_phrase_answer_tv;
}
