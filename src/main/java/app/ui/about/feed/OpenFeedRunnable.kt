/*
 * Opens a web page whose URL carries the app id, stored timestamp and getLsn value as a
 * Base64url-encoded query. Running it clears the tracker's closeOnBackground flag, then launches a
 * coroutine in the fragment's scope. The coroutine builds the key=value query, logs it when
 * enabled, encodes it, and hands the resulting URL and two decoded parameters to WebRouter.
 */
package app.ui.about.feed

import app.crash.DebugLog
import core.debug.log.level.state.flags.LogLevel as LogSwitch
import app.lifecycle2.AppProxy
import app.delegate.ActivityTracker
import app.web.client.WebRouter
import app.strings.concat.helper.StringConcat
import app.crypto.xor.StringDecoder
import com.vellafen.openlib.ui.about.AboutFragment
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import support.text.StringPool

class OpenFeedRunnable(private val fragment: AboutFragment) : Runnable {
    override fun run() {
        // The flag is set before the coroutine is launched, so it is already false when navigation
        // begins.
        ActivityTracker.instance.closeOnBackground = false

        // Start a coroutine in the context of the current fragment's scope
        fragment.scope.launch {
            val appId = AppProxy.getAppId()
            val ots = AppProxy.instance.storedTimestamp
            val ts = AppProxy.getLsn()
            // Each pair becomes key=value, and joinToString puts the decoded separator between
            // pairs, so three pairs give two separators; IdentityStringMapper leaves each pair as
            // built.
            val query = listOf(
                StringDecoder.decode(byteArrayOf(), 138) to appId,
                StringPool.decode(byteArrayOf(), 57) to ots,
                StringPool.decode(byteArrayOf(), 103) to ts
            ).map { "${it.first}=${it.second}" }
                .joinToString(StringPool.decode(byteArrayOf(), 72), transform = IdentityStringMapper)

            // Both log calls run only when level 1 is enabled, and the encoding runs either way.
            if (LogSwitch.isEnabled(1)) DebugLog.d(StringConcat.joinDecoded(byteArrayOf(), 186, StringBuilder(), query))
            // Base64url-encode the query for the feed URL
            val encoded = query.toByteArray().toByteString()
                .base64Url()

            if (LogSwitch.isEnabled(1))
                DebugLog.d(StringConcat.concatDecoded(byteArrayOf(), 228, StringBuilder(), encoded)
                )

            // Navigate to the final URL
            val navUrl =
                StringConcat.concatDecoded(byteArrayOf(), 5, StringBuilder(), encoded)
            WebRouter.navigate(
                fragment.context,
                WebRouter.Params(
                    navUrl,
                    StringDecoder.decode(byteArrayOf(), 227),
                    StringDecoder.decode(byteArrayOf(), 221)
                )
            )
        }
    }
}
