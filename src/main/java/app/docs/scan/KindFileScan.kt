package app.docs.scan

import app.func.MediaItem
import app.func.MediaSection
import app.storage.prefs.FileUtils
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

/**
 * The WeChat/QQ pipelines' file steps (ChainFactory): a section of [type] (2 images, 3 videos, 4 documents) with the
 * files under external storage whose name [matches], the section's size their total. The app folders these steps
 * looked in are not in the first commit, so they look through the whole external storage.
 */
internal fun scanKind(type: Int, sink: Consumer<MediaSection>, matches: (String) -> Boolean): Boolean {
    val items = ArrayList<MediaItem>()
    val root = File(FileUtils.getExternalStoragePath())
    if (root.isDirectory) {
        root.walkTopDown().filter { it.isFile && matches(it.name) }.forEach {
            items.add(MediaItem(trackNumber = type, album = it.name, startTime = it.lastModified(), endTime = it.length(), url = it.absolutePath))
        }
    }
    sink.accept(MediaSection(type = type, timestamp = items.sumOf { it.endTime }, items = items))
    return true
}
