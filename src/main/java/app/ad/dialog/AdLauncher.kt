package app.ad.dialog

import android.content.Context
import ad.load.impl.AdLoader
import app.ad.cache.entry.AdEntry
import app.ad.slot.model.AdLoadRequest
import app.func.Consumer
import app.welteren.start.KotsActivityCallback
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdLauncher {
    /** Callers reach the object as `AdLauncher.instance` too. */
    val instance: AdLauncher
        get() = this

    /**
     *Description:广告展示
     *@param activity activity实例
     *@param adInfo 广告信息
     *@param showDialog 为false时, 广告不可用则直接回调ERROR
     *@param callback 监听回调
     **/
    fun showAd(
        activity: Context, adInfo: AdActivity.AdInfo, showDialog: Boolean,
        callback: Consumer<in AdStatus>?
    ): Boolean {
        return startAd(activity, adInfo, showDialog, AdLauncher.StatusForwarder(callback))
    }

    /**
     *Description:广告展示
     *@param activity activity实例
     *@param adInfo 广告信息
     *@param showDialog 为false时, 广告不可用则直接回调ERROR
     *@param callback 监听回调
     **/
    fun startAd(
        activity: Context, adInfo: AdActivity.AdInfo, showDialog: Boolean,
        callback: Consumer<AdEntry<AdLoadRequest>>?
    ): Boolean {
        if (!showDialog && !AdLoader.getInstance().isEnabled(adInfo.adId)) {
            callback?.accept(
                AdEntry(
                    AdLoadRequest(adInfo.adId),
                    AdStatus.ERROR,
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 101)
                )
            )
            return false
        }
        AdActivity.startActivity(activity, adInfo, AdLauncher.CloseListener(activity, callback))
        return true
    }

    /**
     *Description:广告展示, 默认会显示loading框
     *@param activity Activity实例
     *@param url 广告ID
     *@param callback 监听回调
     **/
    fun showAdForUrl(
        activity: Context,
        url: String,
        callback: Consumer<AdStatus>?
    ): Boolean {
        return showAdUrl(activity, url, true, callback)
    }

    /**
     *Description:广告展示
     *@param activity Activity实例
     *@param url 广告ID
     *@param showDialog 为false时, 广告不可用则直接回调ERROR
     *@param callback 监听回调
     **/
    fun showAdUrl(
        activity: Context,
        url: String,
        showDialog: Boolean,
        callback: Consumer<AdStatus>?
    ): Boolean {
        return showAd(activity, AdActivity.AdInfo(url), showDialog, callback)
    }

    class StatusForwarder(private val callback: Consumer<in AdStatus>?) :
        Consumer<AdEntry<AdLoadRequest>> {
        override fun accept(t: AdEntry<AdLoadRequest>) {
            callback?.accept(t.status)
        }
    }

    class CloseListener(
        private val context: Context,
        private val callback: Consumer<AdEntry<AdLoadRequest>>?
    ) : Consumer<AdEntry<AdLoadRequest>> {
        override fun accept(t: AdEntry<AdLoadRequest>) {
            callback?.accept(t)
            if (t.status == AdStatus.CLOSE) {
                if (context is KotsActivityCallback) {
                    (context as KotsActivityCallback).isKotsStarted = false
                }
            }
        }
    }

    /**
     *Description: 检查广告是否可以正常显示
     *@return 广告可以显示返回'true', 否则返回'false'.
     */
    fun canShow(String: String):Boolean{
        return AdLoader.getInstance().isEnabled(String)
    }
}
