package app.dust.common

/** State shared by the preview pages: whether the zoom attacher has been set up once. */
object PreviewState {
    var attacherInitialized: Boolean = false
}
