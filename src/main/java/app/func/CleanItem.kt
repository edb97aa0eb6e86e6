package app.func

/** The progress of a junk scan, posted to [app.junk.scan.JunkCleaner.queue]: its status code and what was found. */
class CleanItem {
    var status: Int = 0
    var playlist: Playlist? = null
}
