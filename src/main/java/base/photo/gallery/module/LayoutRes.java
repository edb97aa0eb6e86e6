package base.photo.gallery.module;

// Layout ids of the photo gallery page (GalleryActivity).
public final class LayoutRes {
    public static final int photo_activity_gallery = com.mc.cpyr.module_photo.R.layout.photo_activity_gallery;
}
