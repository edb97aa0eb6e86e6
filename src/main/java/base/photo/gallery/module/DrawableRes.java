package base.photo.gallery.module;

// Drawable ids of the photo gallery page (GalleryActivity).
public final class DrawableRes {
    public static final int photo_tab_divider_vertical = com.mc.cpyr.module_photo.R.drawable.photo_tab_divider_vertical;
}
