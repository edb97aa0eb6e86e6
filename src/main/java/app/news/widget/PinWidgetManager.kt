/*
 * Ties the hot-news home-screen widget to the FragmentHost contract. Attachment means at least one
 * such widget already exists, and results come from NewsCacheManager. Readiness is the outcome of
 * asking the launcher to pin a new widget. The fragment handed out is a NewsFragment carrying the
 * requested id and tag.
 */
package app.news.widget

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.func.Consumer
import app.nav.fragment.FragmentHost
import app.nav.fragment.TagKey
import app.news.cache.NewsCacheManager
import app.news.ui.NewsFragment
import app.news.widget.hot.HotWidgetHelper
import app.storage.prefs.AppContext
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider

/**
 *  desc   : 桌面挂件请求管理
 */
class PinWidgetManager : FragmentHost {

    override val isAttached: Boolean get() {
        return HotWidgetHelper.hasWidgets(AppContext.context)
    }

    override fun observeResult(callback: Consumer<Boolean>) {
        NewsCacheManager
            .getInstance()
            .load(callback)
    }

    override fun isReady(): Boolean {
        var result = false
        val appContext = AppContext.context
        // Pin requests need API 26. Below it nothing is requested and false is returned.
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = HotWidgetHelper.getWidgetManager(appContext)
            val componentName = ComponentName(appContext, HotWidgetProvider::class.java)
            // The callback is built only when the launcher supports pinning. Otherwise it stays
            // null, and the request is skipped with a log line.
            val successCallback: PendingIntent? = if (manager.isRequestPinAppWidgetSupported) {
                // FLAG_CANCEL_CURRENT replaces any earlier pending broadcast with request code 0
                // and an empty Intent.
                PendingIntent.getBroadcast(
                    appContext, 0, Intent(),
                    PendingIntent.FLAG_CANCEL_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )
            } else null
            if (successCallback != null) {
                // True means only that the launcher accepted the request, not that the user placed
                // the widget.
                result = manager.requestPinAppWidget(componentName, null, successCallback)
                TagKey.info(
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 89),
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 164) + result
                )
            } else {
                TagKey.info(
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 63),
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 172)
                )
            }
        }
        return result
    }

    override fun findFragment(id: Int, tag: String): Fragment {
        val bundle = Bundle()
        // The id and tag travel as fragment arguments, so NewsFragment gets them when the system
        // recreates it.
        bundle.putInt(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 89), id)
        bundle.putString(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 239), tag)
        val fragment: Fragment = NewsFragment()
        fragment.arguments = bundle
        return fragment
    }

}
