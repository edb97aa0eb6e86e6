package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Stand-in for PhotoView's PhotoViewAttacher (com.github.chrisbanes:PhotoView, not served): the zoom helper of an
 * image view. Like the PhotoView stand-in it does no zooming. Only the members the code calls.
 */
public class PhotoViewAttacher {
    private final ImageView imageView;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    /** Re-reads the view's picture; with no zoom there is no matrix to reset. */
    public void update() {
    }
}
