package app.feature.game.phrase;

// Drawable ids of the idiom quiz's character and answer cells.
public final class Drawables {
    public static final int phrase_icon_text_sel = app.R.drawable.phrase_icon_text_sel;
    public static final int phrase_icon_text_nor = app.R.drawable.phrase_icon_text_nor;
    public static final int phrase_icon_answer_sel = app.R.drawable.phrase_icon_answer_sel;
    public static final int phrase_icon_answer_nor = app.R.drawable.phrase_icon_answer_nor;
}
