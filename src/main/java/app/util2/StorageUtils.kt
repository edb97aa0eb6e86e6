/*
 * Formats external storage usage as a percentage, and colors whole strings with a span.
 */
package app.util2

import android.os.Environment
import android.os.StatFs
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 获取当前手机存储空间使用率
 */
fun getStorageUsage(): String {
    val root = Environment.getExternalStorageDirectory()
    val statFs = StatFs(root.path)
    // 获取可用的存储块数
    val availableBlocks = statFs.availableBlocks
    // 获取总的存储块数
    val totalBlocks = statFs.blockCount
    val blockSize = statFs.blockSize
    // 计算存储使用率
    val storageUsage = (1 - (blockSize.toDouble() * availableBlocks) / (blockSize.toDouble() * totalBlocks)) * 100
    return BigDecimal(storageUsage).setScale(2, RoundingMode.DOWN).toDouble().toString() + "%"
}

fun String.createColoredText(
    color: Int
): SpannableStringBuilder {
    val spannable = SpannableStringBuilder()
    spannable.append(this)
    // Covers all of the text; being end-inclusive, text inserted at its end takes the color too.
    spannable.setSpan(
        ForegroundColorSpan(color),
        0,
        spannable.length,
        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )
    return spannable
}
