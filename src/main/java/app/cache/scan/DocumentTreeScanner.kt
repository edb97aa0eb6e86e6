/*
 * Measures how much storage each package's folders take inside a document tree granted through a
 * stored tree URI, and emits one MediaSection per package. loadSizes reads the saved tree, matches
 * top-level folders to package names, and hands each match to collectMatching. collectMatching
 * descends only toward expected folder ids and records each matched folder as a MediaEntry, using
 * walkTree to sum file sizes into it. The skipNext and scanning flags are shared with callers: a
 * set skipNext makes one call return at once and clears itself, and clearing scanning stops the
 * per-package loop. If no tree is stored, or it yields no tree URI, nothing is emitted.
 */
package app.cache.scan

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.DocumentsContract
import app.cache.entity.Detail
import app.base.di.AppComponentHolder
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.StringDecoder
import app.func.MediaSection
import app.storage.prefs.FileUtils as NameResolver
import app.storage3.MediaEntry
import app.func.MediaItem
import support.stream.core.function.ItemSink
import lib.document.tree.TreeDocument
import lib.document.tree.TreeUriDocument
import app.crypto.text.TextDecoder

class DocumentTreeScanner : ScanBase() {

    private companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 253)
        }
    }

    override fun loadSizes(
        map: Map<String, List<Detail>>,
        sortOrder: Int,
        cas: ItemSink<MediaSection>
    ) {
        if (skipNext.get()) {
            skipNext.set(false)
            return
        }
        scanning.set(true)
        val context = AppComponentHolder.baseAppComponent.appContext()
        val prefs = context.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 93), Context.MODE_PRIVATE)
        val mediaTreeUriString = prefs.getString(StringDecoder.decode(byteArrayOf(), 205), "")
        var allMediaEntries: MutableList<MediaEntry>? = null

        if (!mediaTreeUriString.isNullOrEmpty()) {
            val perms = AppComponentHolder.baseAppComponent.appContext()
                .getSharedPreferences(TextDecoder.decode(byteArrayOf(), 223), Context.MODE_PRIVATE)
            val defaultTree = Uri.parse(perms.getString(TextDecoder.decode(byteArrayOf(), 9), ""))
            allMediaEntries = mutableListOf()
            val rootTreeUri = (TreeDocument.create(context, defaultTree) as TreeUriDocument).treeUri

            if (rootTreeUri != null) {
                // The collector appends each MediaEntry that collectMatching finds to
                // allMediaEntries, which the per-package loop below then searches.
                val collector = ListCollector(this, context, map, allMediaEntries)
                val topFolders = TreeDocument.create(context, rootTreeUri).listFiles()
                for (topLevelFolder in topFolders) {
                    if (topLevelFolder.isDirectory()) {
                        val folderDocId = DocumentsContract.getDocumentId(topLevelFolder.uri())
                        var matchingPkgName: String? = null
                        for (key in map.keys) {
                            // A folder belongs to a package when its document id equals a decoded
                            // prefix, a slash and the package name; the first matching key wins.
                            if (folderDocId == StringDecoder.decode(byteArrayOf(), 102) + "/" + key) {
                                matchingPkgName = key
                                break
                            }
                        }
                        if (matchingPkgName != null) {
                            collectMatching(context, topLevelFolder.uri(), map[matchingPkgName]!!, collector)
                        }
                    }
                }
            } else {
                allMediaEntries = null
            }
        }

        if (allMediaEntries != null) {
            for ((pkgName, detailList) in map.entries) {
                if (!scanning.get()) break

                val items = mutableListOf<MediaItem>()
                var totalDuration: Long = 0
                var identifierString = ""

                for (detail in detailList) {
                    // The section identifier comes from the first detail with a non-null code; if
                    // earlier codes are null, later details can still fill it.
                    if (identifierString.isEmpty()) {
                        identifierString = detail.code ?: ""
                    }
                    val resolvedName = NameResolver.resolveName(detail)
                    // Details whose name cannot be resolved are skipped, so they never match a
                    // collected folder.
                    if (resolvedName == null || resolvedName.isEmpty()) continue

                    val targetPath = StringBuilder().let {
                        StringBuilderDecoder.decodeInto(byteArrayOf(), 255, it, resolvedName)
                    }
                    // This is a linear search over every collected entry, compared by the filePath
                    // that collectMatching set to the folder's document id.
                    val mediaEntry = allMediaEntries.firstOrNull { it.filePath == targetPath }
                    if (mediaEntry != null) {
                        val duration = mediaEntry.dateModified
                        // The value read here is the size total that walkTree accumulated, so a
                        // matched folder holding no sized files adds no item.
                        if (duration > 0) {
                            items.add(buildEntry(pkgName, detail, resolvedName, duration, sortOrder, mediaEntry.uri))
                            totalDuration += duration
                        }
                    }
                }

                val pkgCtx = AppComponentHolder.baseAppComponent.appContext()
                var icon: android.graphics.drawable.Drawable? = null
                // If the package is not installed, the icon stays null and the section is still
                // emitted.
                try {
                    val pkgInfo = pkgCtx.packageManager.getPackageInfo(pkgName, 0)
                    icon = pkgInfo.applicationInfo.loadIcon(pkgCtx.packageManager)
                } catch (_: PackageManager.NameNotFoundException) {
                    // ignore
                }

                // Every map key gets a section, even one with no items and a total of 0.
                cas.accept(MediaSection(null, identifierString, pkgName, icon, totalDuration, null, items, sortOrder))
            }
        }
    }

    fun collectMatching(
        context: Context,
        parentUri: Uri,
        detailList: List<Detail>,
        cas: ItemSink<MediaEntry>
    ) {
        val subFolders = TreeDocument.create(context, parentUri).listFiles()
        for (subFolder in subFolders) {
            if (subFolder.isDirectory()) {
                val subDocId = DocumentsContract.getDocumentId(subFolder.uri())
                // An exact match is a folder whose document id equals the decoded prefix plus a
                // detail's resolved name.
                val matched = detailList.firstOrNull { subDocId == TextDecoder.decode(byteArrayOf(), 121) + NameResolver.resolveName(it) }
                if (matched != null) {
                    val pkgDoc = TreeDocument.create(context, subFolder.uri())
                    cas.accept(MediaEntry().apply {
                        filePath = subDocId
                        displayName = pkgDoc.displayName()
                        dateAdded = pkgDoc.dateAdded()
                        bucket = pkgDoc.getType()
                        uri = (pkgDoc as TreeUriDocument).treeUri
                        // Each file size under the folder is added to dateModified, so the entry
                        // ends up carrying the folder's total size.
                        walkTree(context, subFolder.uri(), ItemSink<Long> { size -> dateModified += size })
                    })
                } else {
                    var prefixFound = false
                    for (d in detailList) {
                        // The search descends only when this folder's id is a leading part of some
                        // expected id; for example, an expected "P/a/b" and a folder "P/a" lead to
                        // recursion, while "P/c" is left alone.
                        if ((StringDecoder.decode(byteArrayOf(), 45) + NameResolver.resolveName(d)).startsWith(subDocId)) {
                            prefixFound = true
                            break
                        }
                    }
                    if (prefixFound) {
                        collectMatching(context, subFolder.uri(), detailList, cas)
                    }
                }
            }
        }
    }

    fun walkTree(context: Context, parentUri: Uri, accumulator: ItemSink<Long>) {
        val files = TreeDocument.create(context, parentUri).listFiles()
        var dirCount = 0
        for (f in files) {
            if (f.isDirectory()) dirCount++
        }
        // This check applies at each level, so a folder with more than 20 subdirectories adds
        // nothing, including its own files.
        if (dirCount > 20) return
        for (child in files) {
            // Children without a size are treated as containers and walked recursively.
            if (child.hasSize()) {
                accumulator.accept(child.size())
            } else {
                walkTree(context, child.uri(), accumulator)
            }
        }
    }
}
