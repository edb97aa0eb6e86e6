/*
 * A full-screen Android screen that shows one ad, loaded into its container view. Callers go
 * through Launcher.startActivity, which keeps the AdInfo and an optional listener in static soft
 * references and then starts the screen. initView reads the AdInfo back and hands its ad id, the
 * container and two handlers built from it to the AdLoader singleton. onDestroy reports an ERROR
 * entry to the listener and clears both references, so startActivity must run before each launch.
 */
package com.vellafen.api.biz.ad

import androidx.lifecycle.ViewModelProvider
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.sdk.core.R
import ad.load.impl.AdLoader
import ad.load.impl.AdParamsValidator
import ad.load.impl.AdStateHandler
import app.ad.cache.entry.AdEntry
import app.ad.slot.model.AdLoadRequest
import app.ad.cache.view.ViewGroupContainer
import app.ui.base3.LaunchViewModel
import app.ui.base3.LaunchViewModelImpl
import app.ui.base.binding.BaseBindingActivity
import app.sdk.core.databinding.AdActivityBinding
import app.func.Consumer
import app.storage.prefs.ValueHolder
import app.crypto.xor.StringDecoder
import com.strings.format.message.BuilderFinisher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import support.text.StringPool
import java.lang.ref.SoftReference

class AdActivity : BaseBindingActivity<AdActivityBinding, LaunchViewModel>() {

    /**
     * Set after the first onResume so that any later resume closes the screen.
     */
    private var wasResumed = false

    override fun getLayoutId() = R.layout.api_activity_ad

    override fun initView(savedInstanceState: Bundle?) {
        // adRef is null if the screen was started without startActivity, and its value can be
        // reclaimed under memory pressure; either case, or an empty ad id, logs and closes the
        // screen.
        val adInfo = adRef?.get()
        val adUnitId = adInfo?.adId
        if (null == adInfo || adUnitId.isNullOrEmpty()) {
            ValueHolder.info(
                StringDecoder.decode(byteArrayOf(), 54),
                BuilderFinisher.finishDecoded(
                    byteArrayOf(),
                    61,
                    StringBuilder()
                        .append(StringDecoder.decode(byteArrayOf(), 21)).append(adInfo)
                        .append(StringPool.decode(byteArrayOf(), 180)).append(adUnitId)
                )
            )
            finish()
            return
        }
        // The validator and the state handler are built from the same AdInfo the ad id came from.
        AdLoader.getInstance().loadWithCallbacks(
            adUnitId,
            ViewGroupContainer(binding.container),
            this,
            AdParamsValidator(adInfo),
            AdStateHandler(this, adInfo)
        )
    }

    override fun initData() {
        // Hides the status and navigation bars and lets the layout extend behind them; the sticky
        // mode brings the bars back only briefly after a swipe.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        // The display cutout setting exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }

        // Both the framework and the support action bar are hidden, since either one may be
        // present.
        actionBar?.hide()
        supportActionBar?.hide()
        val adInfo = adRef?.get()
        // hideBanner defaults to true, so the banner shows only when the caller sets it to false.
        if (null != adInfo && adInfo.hideBanner) {
            binding.banner.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        val adInfo = adRef?.get()
        val consumerGet = listenerRef?.get()
        // Whenever both references are still alive at destroy, the listener gets an ERROR entry;
        // the reason depends only on useFallback.
        if (null != adInfo && null != consumerGet) {
            val reason = if (adInfo.useFallback) {
                StringDecoder.decode(byteArrayOf(), 6)
            } else {
                StringDecoder.decode(byteArrayOf(), 139)
            }
            consumerGet.accept(
                AdEntry(
                    AdLoadRequest(adInfo.adId),
                    AdStatus.ERROR,
                    reason
                )
            )
        }

        // Clearing the statics stops the next launch from picking up this AdInfo or listener.
        adRef = null
        listenerRef = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Re-reads adRef, so a startActivity call while the screen is showing loads the new ad
        // into the same container.
        initView(null)
    }

    override fun onResume() {
        super.onResume()
        // Coming back to this screen after the first resume closes it
        if (wasResumed) {
            finish()
        }
        wasResumed = true
    }

    override fun createViewModel(): LaunchViewModel {
        return ViewModelProvider(this).get(LaunchViewModelImpl::class.java)
    }

    override fun initObserver() {
    }

    class AdInfo(
        val adId: String
    ) {
        @JvmField var hideBanner: Boolean = true
        var useFallback: Boolean = false
        @JvmField var title: String? = null
        @JvmField var source: String? = null

        /**
         * Equality and hash use adId alone, so two AdInfo objects with the same id but different
         * flags are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdInfo) return false
            return this.adId == other.adId
        }

        override fun hashCode(): Int {
            return adId.hashCode()
        }

        override fun toString(): String {
            return BuilderFinisher.finishWith(
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 150)),
                adId,
                ')'
            )
        }
    }

    companion object Launcher {

        /**
         * Shared between startActivity and the running screen; only one pending ad is kept at a
         * time.
         */
        private var adRef: SoftReference<AdInfo>? = null
        @JvmField
        var listenerRef: SoftReference<Consumer<AdEntry<AdLoadRequest>>>? = null

        init {
            StringDecoder.decode(byteArrayOf(), 147)
        }

        fun startActivity(
            context: Context, adInfo: AdInfo,
            listener: Consumer<AdEntry<AdLoadRequest>>?
        ) {
            adRef = SoftReference(adInfo)
            // A null listener leaves any earlier listenerRef in place.
            if (null != listener) {
                listenerRef = SoftReference(listener)
            }
            val intent = Intent(context, AdActivity::class.java)
            // Starting an activity from a context that is not an Activity requires a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
