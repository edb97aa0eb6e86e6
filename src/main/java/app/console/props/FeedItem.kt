package app.console.props

import O000O00O.o0oO0Ooo.oOo00Oo
import app.ads.config.CachedConfig
import app.crypto.text.TextDecoder

object FeedItem : (CachedConfig.Section) -> String {
    override fun invoke(sectionBlock: CachedConfig.Section): String {
        val entries = sectionBlock.paths

        return if (entries.isNullOrEmpty()) {
            "${sectionBlock.sectionName}:${sectionBlock.sectionId}${TextDecoder.decode(byteArrayOf(), 187)}${sectionBlock.closeText}]"
        } else {
            val summary = entries.joinToString(oOo00Oo.o0OoOO(byteArrayOf(), 90), transform = EntryFormatter)
            "${sectionBlock.sectionName}:${sectionBlock.sectionId}${oOo00Oo.o0OoOO(byteArrayOf(), 78)}${sectionBlock.closeText}${TextDecoder.decode(byteArrayOf(), 9)}$summary)"
        }
    }
}
