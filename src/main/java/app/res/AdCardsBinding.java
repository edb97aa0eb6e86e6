package app.res;

// View ids of the Android/data hint page (an id holder, not a data binding).
public final class AdCardsBinding {
    public static final int root_layout = app.R.id.root_layout;
    public static final int desc = app.R.id.desc;
}
