/*
 * Wraps a storage-access document uri and reads each value with its own content resolver query.
 * Missing rows, null columns and failed queries come back as null or zero instead of throwing.
 * listFiles queries the tree's children and builds each one through create, so children come back
 * as tree documents.
 */
package lib.document.tree

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document

/** One document of a storage-access tree, read through [DocumentsContract]; [create] gives a [TreeUriDocument] for a tree uri. */
open class TreeDocument(protected val context: Context, private val uri: Uri) {

    fun uri(): Uri = uri

    fun displayName(): String? = queryString(Document.COLUMN_DISPLAY_NAME)

    fun getType(): String? = queryString(Document.COLUMN_MIME_TYPE)

    /**
     * A null type, as after a failed query, counts as a file, so hasSize is true for it.
     */
    fun isDirectory(): Boolean = Document.MIME_TYPE_DIR == getType()

    fun dateAdded(): Long = queryLong(Document.COLUMN_LAST_MODIFIED)

    /** A file carries its own size; a folder has to be walked. */
    fun hasSize(): Boolean = !isDirectory()

    fun size(): Long = queryLong(Document.COLUMN_SIZE)

    fun listFiles(): List<TreeDocument> {
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, documentId(uri))
        val result = ArrayList<TreeDocument>()
        try {
            // A null cursor leaves the list empty, and an exception partway through keeps the
            // children already read.
            context.contentResolver.query(children, arrayOf(Document.COLUMN_DOCUMENT_ID), null, null, null)?.use { c ->
                while (c.moveToNext()) {
                    // Column 0 is the child's document id, which is turned back into a uri under
                    // the same tree.
                    result.add(create(context, DocumentsContract.buildDocumentUriUsingTree(uri, c.getString(0))))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun queryString(column: String): String? = try {
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { c ->
            if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else null
        }
    } catch (e: Exception) {
        null
    }

    private fun queryLong(column: String): Long = try {
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { c ->
            if (c.moveToFirst() && !c.isNull(0)) c.getLong(0) else 0L
        } ?: 0L
    } catch (e: Exception) {
        0L
    }

    companion object {
        /**
         * A tree uri such as tree/<id> has two path segments, while a document inside a tree
         * (tree/<id>/document/<docId>) has four, so the count picks which id to read.
         */
        internal fun documentId(uri: Uri): String =
            if (uri.pathSegments.size >= 4) DocumentsContract.getDocumentId(uri) else DocumentsContract.getTreeDocumentId(uri)

        @JvmStatic
        fun create(context: Context, uri: Uri): TreeDocument =
            if (DocumentsContract.isTreeUri(uri)) TreeUriDocument(context, uri) else TreeDocument(context, uri)
    }
}
