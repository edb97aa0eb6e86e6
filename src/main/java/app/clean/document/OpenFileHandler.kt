/*
 * Opens a file path chosen on the document sort screen. It first logs an analytics event tagged by
 * the selection count in the fragment's view model. It then resolves a MIME type from the path's
 * extension and builds an intent over a file URI. The intent starts only when another app can
 * handle it; otherwise a toast is shown.
 */
package app.clean.document

import app.analytics.EventTracker
import o00o00O0.o00Oo.oOO0oo0.viewmodel.CleanSelectionViewModel
import app.crypto.xor.StringDecoder
import app.ui.toast.ToastUtils
import app.util2.getFileUri
import app.util2.substringFromMarker
import support.text.StringPool
import kotlin.jvm.internal.Lambda

class OpenFileHandler(@JvmField val outer: DocumentSortFragment) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(path: String) {
        val fragment = outer
        val companion = DocumentSortFragment.Companion
        // Only counts of 2 and 4 get their own tag; any other count, including zero, uses the
        // default tag.
        val documentType: String = when ((fragment.mModel as CleanSelectionViewModel).selectedCount) {
            2 -> StringPool.decode(byteArrayOf(), 179)
            4 -> StringPool.decode(byteArrayOf(), 17)
            else -> StringPool.decode(byteArrayOf(), 252)
        }
        EventTracker.logEvent(StringPool.decode(byteArrayOf(), 11), documentType)

        val activity = fragment.requireActivity()

        val ext = substringFromMarker(path)
        // substring(1) drops the first character of whatever substringFromMarker returns before
        // the extension lookup.
        val mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.substring(1))

        val intent = android.content.Intent(StringDecoder.decode(byteArrayOf(), 238))
        val uri = getFileUri(java.io.File(path))
        val mime = mimeType ?: ""

        if (mimeType != null && mimeType.length != 0) {
            // One specific MIME type gets the URI without a type plus a boolean extra; every other
            // type is set together with its URI.
            if (StringPool.decode(byteArrayOf(), 213) == mime) {
                intent.setData(uri)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), 177), true)
            } else {
                intent.setDataAndType(uri, mime)
            }

            // The value 3 combines Android's read and write URI grant flags, so the receiving app
            // can open the file URI.
            intent.addFlags(3)

            try {
                val resolved = activity.packageManager.queryIntentActivities(intent, 0)
                // Nothing but this app itself can handle the file
                if (resolved.isEmpty() || (resolved.size == 1 && activity.applicationInfo.packageName == resolved[0].activityInfo.packageName)) {
                    ToastUtils.postToast(StringDecoder.decode(byteArrayOf(), 138))
                    return
                }
                activity.startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                // Each failure posts its own message; RuntimeException is caught last so the two
                // narrower handlers run first.
                ToastUtils.postToast(StringDecoder.decode(byteArrayOf(), 32))
            } catch (e: SecurityException) {
                ToastUtils.postToast(StringPool.decode(byteArrayOf(), 39))
            } catch (e: RuntimeException) {
                ToastUtils.postToast(StringDecoder.decode(byteArrayOf(), 130))
            }
        } else {
            // Reached when no MIME type is known for the extension or the type is empty.
            ToastUtils.postToast(StringPool.decode(byteArrayOf(), 157))
        }
    }
}
