/*
 * A part of the host, not of the app: Robolectric 4.18.1's WallpaperManager shadow names this class of a later SDK,
 * which SDK 35's android-all lacks, so without it neither the shadow nor WallpaperManager can load. Empty: nothing
 * that the app calls on SDK 35 uses it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
