package com.mc.cpyr.module_photo.camera.render;

/** How the camera frame fills the view: cropped to fill it, or shown whole inside it. */
public enum ScaleType {
    CENTER_CROP,
    CENTER_INSIDE
}
