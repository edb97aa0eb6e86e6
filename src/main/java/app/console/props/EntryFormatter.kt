package app.console.props

/** Formats one path of a section for the console's summary of it ([FeedItem]): the path as it is. */
object EntryFormatter : (String) -> CharSequence {
    override fun invoke(path: String): CharSequence = path
}
