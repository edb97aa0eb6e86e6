/*
 * Logs the nullable readiness result under TagKey.TAG_WORK; a null result is appended to the
 * message as the text null.
 */
package app.ad.startup

import O000O00O.o0oO0Ooo.oOo00Oo
import app.func.Consumer
import app.nav.fragment.TagKey
import app.ad.base.sdk.report.logEvent
import app.crypto.xor.StringDecoder

object LoggingConsumer : Consumer<Boolean?> {
    override fun accept(value: Boolean?) {
        TagKey.TAG_WORK.logEvent(
            oOo00Oo.o0OoOO(byteArrayOf(), 121),
            StringDecoder.decode(byteArrayOf(), 141) + value,
        )
    }
}
