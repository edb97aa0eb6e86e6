package app.util.text

/** The value's text with [suffix] after it (a unit, as `12s`). */
fun Long.withSuffix(suffix: Char): String = "$this$suffix"
