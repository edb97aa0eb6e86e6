package app.camera.gesture

/** Gestures on a camera preview: a pinch's zoom factor and the touch's down, move and up points. */
interface ZoomListener {
    fun onZoomRatioChanged(ratio: Float)

    fun onTouchDown(pointX: Float, pointY: Float)

    fun onTouchUp(pointX: Float, pointY: Float)

    fun onTouchMove(pointX: Float, pointY: Float)
}
