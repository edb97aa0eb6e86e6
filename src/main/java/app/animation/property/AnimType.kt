package app.animation.property

/** The kind of button animation that `StringPool.applyAnim` makes; ZOOM pulses the view's scale. */
enum class AnimType {
    ZOOM
}
