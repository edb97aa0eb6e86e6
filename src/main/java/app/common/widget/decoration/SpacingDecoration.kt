package app.common.widget.decoration

/** A gap between list items, [size] in dp. */
class SpacingDecoration(val size: Int)
