package com.vellafen.module.tx

import android.text.SpannableStringBuilder
import app.R
import app.base.context.AppContext
import app.model3.AccountInfo
import app.util.text.FileUtils
import app.util2.createColoredText

/** The WeChat/QQ cleanup page's junk grade and the header's size texts. */
object TxUiHelper {
    /** How much junk a scan found: under 1000 KB perfect, under 50 MB healthy, more a warning. */
    enum class GRADE { Perfect, Health, Warn }

    @JvmStatic
    fun getJunkLevel(size: Long): GRADE = when {
        size < 1024000L -> GRADE.Perfect
        size < 52428800L -> GRADE.Health
        else -> GRADE.Warn
    }

    /** The header's summary after a clean: the size removed and the size left. */
    @JvmStatic
    fun getCleanedText(cleanSize: Long, currentSize: Long): CharSequence =
        AppContext.getResources().getString(R.string.cleanup_tx_cleaned, sizeText(cleanSize), sizeText(currentSize))

    /** Appends the "found" text and [size] in the highlight colour to [builder]. */
    @JvmStatic
    fun appendSizeText(builder: SpannableStringBuilder, size: Long) {
        val res = AppContext.getResources()
        builder.append(res.getString(R.string.cleanup_tx_found))
            .append(sizeText(size).createColoredText(res.getColor(R.color.cleanup_tx_size, null)))
    }

    /**
     * The page's look for a mode (2 WeChat, 4 QQ): the header animation's image folder and file and the texts.
     * The first commit ships no animation or text of these pages: both modes get the placeholder animation, no texts.
     */
    @JvmStatic
    fun getUiConfig(mode: Int): AccountInfo? = AccountInfo(email = "tx_clean_header.json")

    private fun sizeText(size: Long) = FileUtils.formatSize(size) + FileUtils.getSizeUnit(size)
}
