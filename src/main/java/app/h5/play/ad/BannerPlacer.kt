/*
 * Builds a white, rounded FrameLayout, sizes and places it over the WebView, and asks AdLoader to
 * load the holder's ad slot into it. It first measures the real display and decides whether a
 * navigation bar is present, using a resource flag that a reflective lookup may override. It then
 * reads that bar's height. The layout math mixes real-display pixels with the ratios of
 * containerHeight and containerWidth to the resource display metrics. Existing WebView children
 * are removed before the new container is added.
 */
package app.h5.play.ad

import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import ad.load.impl.AdCache
import ad.load.impl.AdLoader
import app.base.ui.widget.drawable.AiLauncher
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import runtime.coroutines.CoroutineUtils
import app.ad.web.AdWebActivity

internal class BannerPlacer(
    private val adHolder: AdWebActivity.DrawCallback,
    private val context: Context,
    private val webView: WebView,
    private val containerHeight: Int,
    private val containerWidth: Int
) : Runnable {
    override fun run() {
        val frameLayout = FrameLayout(context)
        val dm = DisplayMetrics()
        val wm = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        // getRealMetrics includes system-bar areas, unlike context.resources.displayMetrics used
        // later, so w and h are the full screen size.
        wm.defaultDisplay.getRealMetrics(dm)
        var hasNavigationBar = false
        context.applicationContext.apply {
            resources.getIdentifier(
                ByteStringDecoder.decode(
                    byteArrayOf(),
                    169
                ), ByteStringDecoder.decode(byteArrayOf(), 154), ByteStringDecoder.decode(
                    byteArrayOf(),
                    249
                )
            ).apply {
                // getIdentifier returns 0 when the resource is absent, so the flag then stays
                // false.
                if (this > 0) {
                    hasNavigationBar = resources.getBoolean(this)
                }
            }
        }

        // Результат рефлексивного вызова может переопределить значение из ресурсов
        try {
            // Any exception, including the thrown NullPointerException for a null result, leaves
            // the resource-derived flag unchanged; a result matching neither string leaves it
            // unchanged too.
            val xc = Class.forName(ByteStringDecoder.decode(
                byteArrayOf(),
                60
            ))
            val c = xc
                .getMethod(StringDecoder.decode(byteArrayOf(), 201), String::class.java)
            val ret = c.invoke(xc, StringDecoder.decode(byteArrayOf(), 155)) ?: throw NullPointerException(ByteStringDecoder.decode(byteArrayOf(), 0))
            when ((ret as String)) {
                ByteStringDecoder.decode(
                    byteArrayOf(),
                    21
                ) -> {
                    hasNavigationBar = false
                }
                ByteStringDecoder.decode(
                    byteArrayOf(),
                    235
                ) -> {
                    hasNavigationBar = true
                }
            }
        } catch (_: Exception) {
        }
        // The height is looked up only when a bar is believed present; otherwise 0 feeds the later
        // subtractions.
        val navigationBarHeight = if (hasNavigationBar) {
            var sNavigationBarHeight = 0
            context.applicationContext.apply {
                resources.getIdentifier(
                    ByteStringDecoder.decode(
                        byteArrayOf(),
                        213
                    ), StringDecoder.decode(
                        byteArrayOf(),
                        45
                    ), StringDecoder.decode(
                        byteArrayOf(),
                        245
                    )
                ).apply {
                    if (this > 0) {
                        sNavigationBarHeight = resources.getDimensionPixelSize(this)
                    }
                }
            }
            sNavigationBarHeight
        } else 0
        val w = dm.widthPixels
        val h = dm.heightPixels

        val dmm = context.resources.displayMetrics
        val wm2 = dmm.widthPixels
        val hm = dmm.heightPixels
        // This is the screen height outside the WebView, a 24dp bar and the navigation bar. E.g.
        // with h 2400, WebView 2000, 24dp = 72px and a 120px bar, withoutA = 208.
        val withoutA = h - webView.height - CoroutineUtils.dpToPx(
            webView.context,
            24
        ) - navigationBarHeight
        val actualBarHeight = CoroutineUtils.dpToPx(webView.context, 24)

        // Хватает ли места?
        val allowedRectHeight = (containerHeight - CoroutineUtils.dpToPx(
            webView.context,
            40
        )).toFloat() / hm
        val allowedRectWidth = containerWidth.toFloat() / wm2
        // h - withoutA - bar - nav equals webView.height, so this is the WebView height times that
        // fraction, e.g. 2000 * 0.605 = 1210. It becomes the banner's top offset.
        val estimatedPossibleHeight = (h - withoutA - actualBarHeight - navigationBarHeight) * allowedRectHeight
        val marginSize = CoroutineUtils.dpToPx(
            webView.context,
            10
        )
        val scaledW = w * allowedRectWidth
        val extraSpace = CoroutineUtils.dpToPx(webView.context, 36)
        val doubleMargin = marginSize * 2
        // By the same cancellation, the bracket is webView.height minus the offset. Two margins
        // are removed, the rest is scaled by 4/2.3, and 36dp plus two margins are subtracted. E.g.
        // (2000 - 1210 - 60) * 4 / 2.3 - 108 - 60 ≈ 1101.
        var adWidth = ((h - (withoutA + estimatedPossibleHeight + actualBarHeight) - navigationBarHeight - doubleMargin) * 4 / 2.3 - extraSpace - doubleMargin).toInt()

        val mlp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Хватает ли места...
        if (adWidth > w) {
            // A width larger than the screen becomes the screen width minus twice scaledW, which
            // is the screen width times the container's width fraction.
            adWidth = w - scaledW.toInt() * 2
        }
        // A zero or negative width keeps MATCH_PARENT.
        if (adWidth > 0) mlp.width = adWidth


        frameLayout.layoutParams = mlp
        frameLayout.setBackgroundDrawable(AiLauncher(
            null,
            Color.WHITE
        ).apply { this.radius = 8.0f })
        webView.removeAllViews()

        // (w - adWidth) / 2 is integer division, done before conversion to float.
        frameLayout.translationX = 1.0f * ((w - adWidth) / 2)
        frameLayout.translationY = 1.0f * (estimatedPossibleHeight + marginSize)

        webView.addView(frameLayout)

        with(adHolder) {
            // Without an activity, the empty container stays added but nothing is loaded into it.
            if (this.activity != null) {

                val fid = this.adSlot
                // The holder refers to the new container before the load starts.
                pendingContainer = frameLayout
                val entry = AdCache.instance.findEntry(fid)
                // An uncached slot gives an empty type string, which AdResultCallback receives as
                // its unit id.
                val et = entry?.type ?: ""
                AdLoader.instance().loadIntoGroup(
                    fid, frameLayout,
                    this.activity,
                    AdResultCallback(et, fid, this, frameLayout)
                )
            }
        }

    }
}
