/*
 * Parses a URI string, tries to open it by starting an activity with an implicit intent, and hands
 * every parsed URI that was not opened to the injected consumer. The logger and context are
 * fetched anew on each access, the context coming from the app-wide component holder.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.di.AppComponentHolder
import app.base.core.common.log.api.Logs
import app.crypto.xor.StringDecoder
import text.cipher.StringCipher
import support.stream.core.function.ItemSink

class UriRouter(@JvmField val uriConsumer: ItemSink<Uri>) {

    val logger: Logs.Logger
        get() = Logs.getLogger(StringDecoder.decode(byteArrayOf(), 39))

    val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    /**
     * True only for a non-null URI whose scheme equals one of two decoded strings, ignoring case.
     */
    fun isWebUri(uri: Uri?): Boolean {
        return uri != null && (uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 191), true) || uri.scheme.equals(StringCipher.decode(byteArrayOf(), 25), true))
    }

    /**
     * Returns navigation status:
     * 0 - an activity was started
     * 1 - empty or unparsable input, or a scheme that is not opened here
     * 2 - starting the activity failed
     * Parsed URIs with a non-zero status are passed to the consumer.
     */
    fun route(uri: String): Int {
        if (uri.isEmpty()) return 1

        val sh: Uri
        try {
            sh = Uri.parse(uri)
        } catch (e: Exception) {
            logger.warning(StringCipher.decode(byteArrayOf(), 19) + uri)
            return 1
        }

        logger.info(StringCipher.decode(byteArrayOf(), 200) + uri)

        // Stays 1 when the scheme matches either of the two excluded below, so such URIs go
        // straight to the consumer without an activity start.
        var status = 1

        if (!sh.scheme.equals(StringDecoder.decode(byteArrayOf(), 227), true) && !sh.scheme.equals(StringDecoder.decode(byteArrayOf(), 137), true)) {

            val ctx = this.context

            val action = Intent(StringDecoder.decode(byteArrayOf(), 91))

            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
            // otherwise startActivity throws.
            if (ctx !is Activity) {
                action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            action.addCategory(StringCipher.decode(byteArrayOf(), 146))
            action.addCategory(StringCipher.decode(byteArrayOf(), 79))
            action.data = sh

            // Any exception, such as no activity resolving the intent, yields status 2 instead of
            // propagating.
            try {
                ctx.startActivity(action)
                status = 0
            } catch (e: Exception) {
                logger.error(StringCipher.decode(byteArrayOf(), 58) + uri)
                status = 2
            }
        }

        if (status != 0) {
            uriConsumer.accept(sh)
        }

        return status
    }
}
