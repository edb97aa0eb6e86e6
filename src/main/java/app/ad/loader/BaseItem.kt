package app.ad.loader

/** One item of a news feed, from the feed source named by [title]; the feed adapters show its fields. */
abstract class BaseItem(val title: String) {

    /** Called when the item is bound; [db] is the item's view or binding. */
    open fun bindData(db: Any?) {}

    abstract val cover: String
    abstract val content: String
    abstract val summary: String
    abstract val date: String
    abstract val author: String
    abstract val tags: List<ViewBinder2>
    abstract val url: String
}
