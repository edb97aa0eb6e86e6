/*
 * Walks one directory under external storage, goes into child directories whose names match a
 * decoded pattern, and reads the files in one named subfolder of each. A file is kept when its
 * absolute path contains one of two markers or ends with one of five suffixes. Each kept file
 * becomes a MediaItem2 holding its modification time, path and length, and is then turned into a
 * MediaItem. All items go into a single MediaSection whose timestamp field gets the summed byte
 * size. The section is sent to the consumer once per execute call, even when nothing matched, and
 * execute then returns true.
 */
package app.docs.scan

import app.crypto.text.TextBuilder
import app.crypto.xor.StringDecoder
import app.func.KeyValue
import app.func.MediaItem
import app.func.MediaItem2
import app.func.MediaSection
import app.gallery.media.model.Item
import app.scan.pipeline.task.ScanTask
import app.storage.prefs.FileUtils
import support.text.StringPool
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.util.regex.Pattern
import kotlin.random.Random

class DirectoryScanTask : ScanTask() {
    override fun execute(sink: Consumer<MediaSection>): Boolean {
        // The section is created with type 3 and decoded labels up front; its items and timestamp
        // are set only after scanning finishes.
        val group = MediaSection(
            3,
            StringPool.decode(byteArrayOf(), 174),
            StringPool.decode(byteArrayOf(), 106),
            null,
            parent = KeyValue(
                StringPool.decode(byteArrayOf(), 169),
                StringPool.decode(byteArrayOf(), 68)
            )
        )

        val results = ArrayList<MediaItem2>()
        // root is the external storage path with a decoded segment appended, and every child path
        // below is built from it.
        val storage = TextBuilder.start(FileUtils.getExternalStoragePath())
        val root = TextBuilder.appendDecoded(byteArrayOf(), 229, storage)

        // A missing root directory yields an empty section rather than no result
        val androidDataDir = File(root)
        // packageNames is null when the root is absent and an empty list when listFiles returns
        // null; both cases skip the scanning loop.
        val packageNames = if (androidDataDir.exists()) {
            androidDataDir.listFiles()?.mapNotNull {
                val name = it.name
                if (Pattern.matches(StringPool.decode(byteArrayOf(), 211), name)
                    && it.exists()
                    && it.isDirectory
                ) {
                    // Child paths are rebuilt as root plus '/' plus the name rather than taken
                    // from the File itself.
                    TextBuilder.startWith(root, '/').append(it.name).toString()
                } else null
            } ?: ArrayList()
        } else null

        if (packageNames != null) {
            for (pkg in packageNames) {
                File(pkg).takeIf { it.exists() && it.canRead() && it.isDirectory }?.listFiles()?.forEach {
                    // Only the direct child directory with one decoded name is searched, and its
                    // files are listed one level deep, with no recursion.
                    if (!it.isDirectory || it.name != StringPool.decode(byteArrayOf(), 226)) return@forEach
                    it.listFiles()?.forEach { file ->
                        if (file.isFile) {
                            // Kept when the path contains one of the markers or ends with one of the suffixes
                            val valid = file.absolutePath.contains(StringPool.decode(byteArrayOf(), 205), false)
                                    || file.absolutePath.contains(StringDecoder.decrypt(byteArrayOf(), 8), false)
                                    || file.absolutePath.endsWith(StringPool.decode(byteArrayOf(), 129), false)
                                    || file.absolutePath.endsWith(StringDecoder.decrypt(byteArrayOf(), 69), false)
                                    || file.absolutePath.endsWith(StringDecoder.decrypt(byteArrayOf(), 254), false)
                                    || file.absolutePath.endsWith(StringDecoder.decrypt(byteArrayOf(), 157), false)
                                    || file.absolutePath.endsWith(StringDecoder.decrypt(byteArrayOf(), 107), false)
                            if (valid) {
                                // mediaId holds the file's lastModified value, not an identifier,
                                // and later becomes the item's startTime.
                                val item = MediaItem2(
                                    mediaId = file.lastModified(),
                                    cacheKey = file.absolutePath,
                                    size = file.length()
                                )
                                results.add(item)
                            }
                        }
                    }
                }
            }
        }

        val children = ArrayList<MediaItem>()
        var totalSize = 0L
        for (i in results) {
            // Each Item gets a random id in 1..Long.MAX_VALUE, so ids change between runs and two
            // items can in principle share one.
            val items = MediaItem(
                discNumber = 0,
                trackNumber = 3,
                artist = StringDecoder.decrypt(byteArrayOf(), 51),
                album = StringDecoder.decrypt(byteArrayOf(), 130),
                startTime = i.mediaId,
                endTime = i.size,
                url = i.cacheKey,
                queue = Item(
                    id = (1L..Long.MAX_VALUE).random(Random.Default),
                    subtitle = i.cacheKey,
                    mime = StringDecoder.decrypt(byteArrayOf(), 208)
                )
            )
            children.add(items)
            totalSize += i.size
        }

        // For example, two kept files of 100 and 250 bytes leave timestamp at 350.
        group.timestamp = totalSize
        group.items = children
        sink.accept(group)

        return true
    }

    /**
     * Every section is accepted, whatever its contents.
     */
    override fun acceptSection(input: MediaSection): Boolean {
        return true
    }
}
