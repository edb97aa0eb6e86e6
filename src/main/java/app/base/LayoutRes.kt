package app.base

/** Layout ids of the base module. */
object LayoutRes {
    @JvmField
    val base_black_toast = app.R.layout.base_black_toast
}
