package lib.document.tree

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract

/** A document under a granted tree; [treeUri] is its document uri within that tree. */
class TreeUriDocument(context: Context, uri: Uri) : TreeDocument(context, uri) {
    val treeUri: Uri? = try {
        DocumentsContract.buildDocumentUriUsingTree(uri, documentId(uri))
    } catch (e: Exception) {
        null
    }
}
