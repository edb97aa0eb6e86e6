/*
 * Builds a cleaner scene that needs a permission, has a fixed config (id 25, category CLEANER) and
 * fills in its description and subtitle from a scan. executorTask runs in a coroutine: it sums
 * sizes and item counts from a PageStore page fetch, may mark the scene dismissed, styles the size
 * inside the description, sets the subtitle, and then calls the callback. Callers should read
 * config.description and config.subtitle only after that callback. startGuide asks for the
 * permission and, once it is granted, navigates and calls cacheAndShow.
 */
package com.vellafen.sceneslib.manager.scenes.model

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import app.util.text.FileUtils
import com.crypto.text.StringHelper
import app.crypto.xor.ByteStringDecoder
import app.junk.scan.JunkCleaner
import app.cache.store2.PageStore
import app.storage.prefs.ScopeHelper
import app.permission.request.navigateWithCallback
import app.cooling.ui.sheet.RouteExtrasInitializer
import app.scan.pipeline.ChainFactory
import app.scenes.AppResources
import app.media.config.SceneItem
import com.vellafen.sceneslib.entity.SceneCategory
import scenes.landing.guide.SceneGuide
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.crypto.xor.StringDecoder
import kotlin.random.Random

open class QQCleanScenes : SceneGuide() {

    init {
        // Draws a value from 400..700; the result is not kept.
        (400..700).random(Random)
    }

    override fun needsPermission(): Boolean = true

    override fun newConfig(): SceneItem {
        return SceneItem(
            25,
            StringDecoder.decode(byteArrayOf(), 128),
            ByteStringDecoder.decode(byteArrayOf(), 177),
            StringDecoder.decode(byteArrayOf(), 218),
            "",
            ByteStringDecoder.decode(byteArrayOf(), 166),
            ByteStringDecoder.decode(byteArrayOf(), 188),
            "",
            ByteStringDecoder.decode(byteArrayOf(), 203),
            category = SceneCategory.CLEANER,
        )
    }

    override fun getIconRes(): Int {
        return AppResources.ic_qq_function
    }

    override fun getExcludedIds(): MutableList<Int> {
        val baseExcluded = super.getExcludedIds()
        // addAll does not remove duplicates, so an id the superclass list already holds appears
        // twice; 25 matches this scene's own id from newConfig.
        baseExcluded.addAll(listOf(25, 101, 1, 10, 8, 16))
        return baseExcluded
    }

    fun executorTask(callback: (() -> Unit)?) {
        var totalSize = 0L
        var totalFiles = 0L
        ScopeHelper.launch {
            // The totals are read right after fetchPage returns, so only results delivered by then
            // are counted; each result adds its createdAt to the size and its items per section to
            // the file count, with null sections or items counting as zero.
            PageStore.getInstance().fetchPage(ChainFactory.buildPipeline(ChainFactory, useSecondary = true)) { result ->
                totalSize += result.createdAt
                result.sections?.forEach { section ->
                    totalFiles += section.items?.size ?: 0
                }
            }
            // Both checks can only set dismissed to true and never clear it.
            if (!isAppInstalled(4)) {
                dismissed = true
            }
            // The threshold is 1,024,000 bytes: a total of exactly 1,024,000 dismisses the scene,
            // while 1,024,001 does not.
            if (totalSize <= 1024 * 1000L) {
                dismissed = true
            }
            val tempDesc =
                "${FileUtils.formatSize(totalSize)}${FileUtils.getSizeUnit(totalSize)}"

            // A zero total gets a fixed text with no size in it, so the indexOf below finds
            // nothing and no spans are applied.
            val description = if (totalSize == 0L) {
                ByteStringDecoder.decode(byteArrayOf(), 134)
            } else {
                val builder = StringBuilder()
                StringHelper.appendDecoded(byteArrayOf(), 141, builder, tempDesc)
                StringHelper.buildDecoded(byteArrayOf(), 2, builder)
            }
            val format = tempDesc.toString()
            val textColor = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 168))
            val spannableString = SpannableString(description)
            // Color.parseColor throws on a string it cannot parse, which would end the coroutine
            // before config is updated; a parsed value of 0 skips all styling.
            if (textColor != 0) {
                // Only the first occurrence of the size text is styled, and the span is 30 dip
                // because the second argument is true.
                val indexOf = description.indexOf(format)
                if (indexOf >= 0) {
                    spannableString.setSpan(
                        AbsoluteSizeSpan(30, true),
                        indexOf,
                        indexOf + format.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    StringHelper.setColorSpan(
                        textColor,
                        spannableString,
                        indexOf,
                        indexOf + format.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    StringHelper.setStyleSpan(
                        1,
                        spannableString,
                        indexOf,
                        indexOf + format.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            config.description = spannableString
            // When ScenesManager reports enabled, a fixed text replaces the size and file count.
            config.subtitle = (
                if (ScenesManager.getInstance().isEnabled()) {
                    ByteStringDecoder.decode(byteArrayOf(), 192)
                } else {
                    buildSizeText(totalSize, totalFiles)
                }
            )
            // The callback is invoked last, so it sees the finished config; a null callback is
            // skipped.
            callback?.invoke()
        }
    }

    override fun startGuide(context: Context): Boolean {
        requirePermission(context) { hasGranted ->
            if (hasGranted) {
                navigateWithCallback(
                    context,
                    ByteStringDecoder.decode(byteArrayOf(), 99),
                    RouteExtrasInitializer
                )
                cacheAndShow()
            }
        }
        // Returns true as soon as the permission request starts, whether or not it is later
        // granted.
        return true
    }

}
