package base.photo.gallery.module;

// String ids of the photo gallery page's tabs (GalleryActivity).
public final class StringRes {
    public static final int photo_title = com.mc.cpyr.module_photo.R.string.photo_title;
    public static final int model_picture_title = com.mc.cpyr.module_photo.R.string.model_picture_title;
}
