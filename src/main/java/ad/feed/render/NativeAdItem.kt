/*
 * Wraps one loaded native ad, an ADParam under an AdSlotInfo, as a feed view provider.
 * createAdLoader turns the loader's native data into an AdInfo: it picks text, image and icon,
 * maps the render type to 1 through 4, uses the supplied view or builds a video or image view, may
 * wrap that view in a RelativeLayout, works out a pixel size, and attaches a binder and a click
 * listener. The result is held through a SoftReference, so repeat calls reuse it until memory
 * pressure or release drops it. isCacheable sets the shown flag once, and release later reads that
 * flag to choose between closed and unlocked status.
 */
package ad.feed.render

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaObserver
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer
import androidx.media2.widget.VideoView
import app.storage.prefs.AppContext
import ad.load.impl.DefaultTagProvider
import app.ad.cache.entry.AdInfo
import app.ad.slot.model.AdSlotInfo
import app.log.tree.TagLogger
import app.ad.callback.AdTracker
import app.ad.pool.AdPool
import app.ad.custom.feed.load.view2.CleanViewHolder as AdViewProvider
import ad.config.helper.AdSourceHelper
import app.ad.view.AdImageView
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vimedia.ad.common.ADParam
import app.crypto.xor.StringDecoder
import sdk.nativead.cache.NativeAdCache
import sdk.nativead.cache.NativeAdLoader
import app.crypto.text.TextDecoder
import app.common.message.format.StringBuilderDecoder
import java.lang.ref.SoftReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 通用原生广告加载
 */
class NativeAdItem(
    val source: AdSlotInfo,
    val loadParam: ADParam
) : AdViewProvider() {

    override fun getType(): String = source.type

    /**
     * Prefix for every log line of this item; it ends with the slot key and a closing bracket.
     */
    val logTag = "${StringDecoder.decode(byteArrayOf(), 66)}${source.key}]"
    val adId = loadParam.id
    val ecpm = loadParam.ecpm

    /**
     * Set once, by the first isCacheable call; release reads it to choose the final status.
     */
    val shown = AtomicBoolean(false)

    /**
     * Always returns true. Only the first call, the one whose compareAndSet succeeds, fires the
     * self-show and show callbacks and removes this item from the pool list keyed by source.value.
     * Later calls and racing threads report nothing.
     */
    override fun isCacheable(): Boolean {
        if (shown.compareAndSet(false, true)) {
            TagLogger.info(DefaultTagProvider.instance, logTag, TextDecoder.decode(byteArrayOf(), 84))
            loadParam.onSelfShow()
            loadParam.onADShow()
            val list = AdPool.instance.allAds[source.value]
            if (!list.isNullOrEmpty()) {
                list.remove(this)
            }
        }
        return true
    }

    /**
     * A soft reference, so the built AdInfo may be reclaimed under memory pressure; createAdLoader
     * then rebuilds it from the loader's native data.
     */
    var viewCache: SoftReference<AdInfo>? = null

    override fun createAdLoader(
        context: Context,
        positionName: String,
        lifecycleOwner: LifecycleOwner?,
        adTrackingListener: AdTracker?
    ): AdInfo {
        // A still-live cached AdInfo is returned as is, ignoring the new position name, lifecycle
        // owner and tracker.
        viewCache?.get()?.let {
            return it
        }
        NativeAdCache.getInstance()
        // Without native data for this param nothing can be rendered, so the call throws instead
        // of returning a partial AdInfo.
        val nativeData = NativeAdLoader.getInstance().getNativeData(loadParam)
            ?: throw Exception(StringDecoder.decode(byteArrayOf(), 162))
        // Set on the param before building, so later callbacks carry the position this ad is
        // placed in.
        loadParam.positionName = positionName
        val adId = loadParam.id
        val title = nativeData.oOo00OoO() ?: ""
        val subTitle = nativeData.o00Oo() ?: ""
        val buttonText = nativeData.oOo00Oo() ?: TextDecoder.decode(byteArrayOf(), 241)
        // The main image is a random entry of the image list; an empty or missing list falls back
        // to the icon URL, then to an empty string, and the icon in turn falls back to this image.
        val img = nativeData.mImageList?.randomOrNull() ?: nativeData.mIconUrl ?: ""
        val iconUrl = nativeData.mIconUrl ?: img
        val logoBitmap = nativeData.mLogoBitmap
        // The render type is compared against three decoded names; anything else, including null,
        // becomes type 4, which later takes its size from layout params.
        val adType = when (nativeData.renderType) {
            TextDecoder.decode(byteArrayOf(), 196) -> 1
            StringDecoder.decode(byteArrayOf(), 171) -> 2
            StringDecoder.decode(byteArrayOf(), 152) -> 3
            else -> 4
        }
        // The supplied view is used when present; otherwise a view is built here from img.
        val bindView = nativeData.oOOoooOo() ?: run {
            TagLogger.info(DefaultTagProvider.instance, logTag, TextDecoder.decode(byteArrayOf(), 184))
            when (adType) {
                3 -> {
                    val videoView = VideoView(context)
                    val metadata = MediaMetadata.Builder()
                        .putText(MediaMetadata.METADATA_KEY_TITLE, "Video")
                        .build()
                    val mediaItem = UriMediaItem.Builder(Uri.parse(img))
                        .setMetadata(metadata)
                        .build()
                    val player = MediaPlayer(context)
                    videoView.setPlayer(player)
                    //设置播放数据
                    player.setMediaItem(mediaItem)
                    // play runs only after prepare's future completes, on a new single-thread
                    // executor; the observer ties the player to the lifecycle and is skipped when
                    // no owner is given.
                    player.prepare().addListener({ player.play() }, Executors.newSingleThreadExecutor())
                    lifecycleOwner?.lifecycle?.addObserver(MediaObserver(player))
                    videoView
                }
                else -> {
                    // All other types show img stretched to the view's bounds.
                    AdImageView(context).apply {
                        scaleType = ImageView.ScaleType.FIT_XY
                        imageUrl = img
                    }
                }
            }
        }
        val adPlatformType = AdSourceHelper.toAdSource(loadParam.platformName)

        val extraType = loadParam.extraMap?.get(TextDecoder.decode(byteArrayOf(), 117)) ?: ""
        // MTG is detected from the param's platform name or from an extraMap value, so an MTG ad
        // served through a group entry is caught too; a missing extra key gives an empty string.
        val groupAdPlatform = AdSourceHelper.toAdSource(extraType)
        val platformBuilder = StringBuilder()
        StringBuilderDecoder.appendDecodedText(byteArrayOf(), 222, platformBuilder, extraType)
        TagLogger.info(
            DefaultTagProvider.instance,
            logTag,
            platformBuilder.append(TextDecoder.decode(byteArrayOf(), 251)).append(groupAdPlatform)
                .append(StringDecoder.decode(byteArrayOf(), 111)).append(adPlatformType).toString()
        )
        // MTG 平台的广告视图外包一层 RelativeLayout
        val bindContentView = if (adPlatformType == AdSource.MTG ||
            groupAdPlatform == AdSource.MTG
        ) {
            val contentLayoutView = RelativeLayout(AppContext.context)
            (bindView.parent as? ViewGroup)?.removeAllViews()
            contentLayoutView.addView(bindView)
            contentLayoutView
        } else {
            bindView
        }
        val adInfo = AdInfo(
            adId,
            title,
            subTitle,
            bindContentView,
            adType,
            nativeData.mImageList,
            buttonText,
            iconUrl,
            logoBitmap
        )
        // Sizes come from the param as dp strings, and missing or non-numeric values become 0.
        // Rounding example: 320 dp at density 2.75 gives 880 + 0.5, truncated to 880 px, while 0
        // dp gives 0.
        val adWidth = loadParam.params[TextDecoder.decode(byteArrayOf(), 96)]?.toFloatOrNull() ?: 0f
        val adHeight = loadParam.params[StringDecoder.decode(byteArrayOf(), 99)]?.toFloatOrNull() ?: 0f
        val scale = Resources.getSystem().displayMetrics.density
        adInfo.width = (adWidth * scale + 0.5f).toInt()
        adInfo.height = (adHeight * scale + 0.5f).toInt()
        val sizeBuilder = StringBuilder()
        StringBuilderDecoder.appendDecodedInt(byteArrayOf(), 80, sizeBuilder, adType)
        TagLogger.info(
            DefaultTagProvider.instance,
            logTag,
            sizeBuilder.append(StringDecoder.decode(byteArrayOf(), 251)).append(adWidth)
                .append(StringDecoder.decode(byteArrayOf(), 177)).append(adHeight).toString()
        )
        // Type 4 overrides the dp size with the view's own layout params when both sides are
        // positive, else with the first child's params that are.
        if(adType == 4) {
            var layoutParams = bindContentView.layoutParams
            // 自身没有有效宽高时，依次从子视图中查找
            if((layoutParams == null || layoutParams.width <= 0 || layoutParams.height <= 0) && bindContentView is ViewGroup) {
                var i = 0
                val len = bindContentView.childCount
                // If no child qualifies, layoutParams ends as the last child's params, and their
                // values, possibly MATCH_PARENT (-1) or WRAP_CONTENT (-2), are still copied below.
                while(i < len) {
                    layoutParams = bindContentView.getChildAt(i).layoutParams
                    if(layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
                        break
                    }
                    i++
                }
            }
            if(layoutParams != null) {
                TagLogger.info(
                    DefaultTagProvider.instance,
                    logTag,
                    "${TextDecoder.decode(byteArrayOf(), 86)}${layoutParams.width}${TextDecoder.decode(byteArrayOf(), 180)}${layoutParams.height}"
                )
                adInfo.width = layoutParams.width
                adInfo.height = layoutParams.height
            }
        }
        // The binder is built from this ad's native data and stored as the AdInfo's consumer of a
        // container and its views.
        adInfo.viewsByGroup = NativeAdBinder(nativeData) as app.func.BiConsumer<ViewGroup, List<android.view.View>>
        adInfo.clickListener = NativeAdClickListener(adTrackingListener)
        // Cached only after a full build, so a build that throws caches nothing.
        viewCache = SoftReference(adInfo)
        return adInfo
    }

    /**
     * The listener and the loader's data entry for this id are always cleared. The cache and the
     * status change only when AdSourceHelper.canShow(source) is true.
     */
    fun release() {
        listener = null
        NativeAdCache.getInstance().dataMap.put(loadParam.id, null)
        if (AdSourceHelper.canShow(source)) {
            viewCache = null
            TagLogger.info(
                DefaultTagProvider.instance,
                logTag,
                "${StringDecoder.decode(byteArrayOf(), 87)}${shown.get()}"
            )
            // A shown ad is marked closed; an unshown one has its lock status set to 0.
            if (shown.get()) {
                loadParam.setStatusClosed()
            } else {
                loadParam.setLockStatus(0)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
