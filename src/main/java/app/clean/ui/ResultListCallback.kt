package app.clean.ui

import app.func.MediaItem
import app.junk.scan.JunkCleaner

class ResultListCallback : JunkCleaner.ScanListener {
    // Scan results are not used here.
    override fun onResult(totalSize: Long, clips: MutableList<MediaItem?>?) {}
}
