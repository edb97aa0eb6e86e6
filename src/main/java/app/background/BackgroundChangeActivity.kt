/*
 * Reads a selected index, a maximum count and a list of parcelable items from the launch extras,
 * then adds one to a stored counter and sets a boolean flag in the cache's key-value store. While
 * setting up the window, it makes the content lay out full screen, extends it into the display
 * cutout on Android P and later, and uses dark status bar icons. It then builds a route that
 * carries the same three values. If navigation returns a Fragment, that fragment replaces the
 * content view with a fade transition.
 */
package app.background

import O000O00O.o0oO0Ooo.oOo00Oo

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import com.common.core.storage.cache.CacheManager
import app.lifecycle2.EventDispatcher
import app.common.message.format.StringBuilderDecoder as ReflectInvoker
import app.crypto.xor.StringDecoder
import com.weather.base.lib.ui.activity.BaseActivity

@Route(path = "/change/background/model/main")
class BackgroundChangeActivity : BaseActivity() {
    @JvmField
    var selectedIndex = 0
    @JvmField
    var maxCount: Int = 0
    @JvmField
    var items: List<Any> = ArrayList()

    override fun initData(savedInstanceState: Bundle?) {
        val extras = intent.extras
        // If the intent has no extras, the !! throws, so the next lines can use extras without a
        // null check.
        selectedIndex = extras?.getInt(oOo00Oo.o0OoOO(byteArrayOf(), 62))!!
        maxCount = extras.getInt(oOo00Oo.o0OoOO(byteArrayOf(), 124))
        // The !! throws when the list extra is absent, so items is never left null.
        items = extras.getParcelableArrayList<Parcelable>(StringDecoder.decode(byteArrayOf(), 65))!!
        // A missing stored value reads as 0, so the first run writes 1 on the next line.
        val count = CacheManager.getInstance().kv.decodeInt(oOo00Oo.o0OoOO(byteArrayOf(), 196), 0) + 1
        CacheManager.getInstance().kv.encode(oOo00Oo.o0OoOO(byteArrayOf(), 93), count)
        CacheManager.getInstance().kv.encode(StringDecoder.decode(byteArrayOf(), 121), true)
    }

    /** 全屏窗口，并添加路由得到的 Fragment */
    override fun initWindow() {
        // 使内容区域全屏布局，效果同android:fitsSystemWindows="false"
        val decorView = ReflectInvoker.invokeForView(byteArrayOf(), 1, window, 0)
        ReflectInvoker.invokeWithInt(byteArrayOf(), 145, decorView, 0x500)

        // 直接设置刘海部分为全面屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        // 状态栏使用深色图标
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        EventDispatcher.DebugLog.logMessage(StringDecoder.decode(byteArrayOf(), 204))
        (ARouter.getInstance().build(oOo00Oo.o0OoOO(byteArrayOf(), 240))
            .withInt(oOo00Oo.o0OoOO(byteArrayOf(), 105), selectedIndex)
            .withInt(oOo00Oo.o0OoOO(byteArrayOf(), 95), maxCount)
            .withParcelableArrayList(StringDecoder.decode(byteArrayOf(), 55), items as ArrayList<out Parcelable>)
            .navigation() as? Fragment)?.let {
            supportFragmentManager.commit {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                // The fragment is tagged with its class's simple name, so it can be looked up by
                // that tag later.
                replace(android.R.id.content, it, it.javaClass.simpleName)
            }
        }
    }
}
