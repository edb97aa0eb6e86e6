package core.reload.listener

/** Asked to load again when the user taps the empty or the error view of a loading-state layout. */
interface OnReloadingListener {
    fun onReloadEmpty()
    fun onReloadError()
}
