package app.ads.nativead.template.citypicker.utils;

/** The screen sizes that the picker looks up once and keeps (0 until then). */
public final class ScreenUtils {
    public static int statusBarHeight;
    public static int screenWidth;

    private ScreenUtils() {
    }
}
