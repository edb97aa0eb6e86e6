package app.feature.game.phrase;

// Layout ids of the idiom quiz's lists.
public final class Layouts {
    public static final int game_phrase_item_phrase = app.R.layout.game_phrase_item_phrase;
    public static final int game_phrase_item_phrase_answer = app.R.layout.game_phrase_item_phrase_answer;
}
