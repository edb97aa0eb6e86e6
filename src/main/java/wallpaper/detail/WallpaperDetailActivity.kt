/*
 * Activity that reads a wallpaper id and list from its intent extras, switches the window to a
 * full-screen layout, then opens a routed fragment with the same id and list and fades it in as
 * the whole content. setupFragment forwards the fields that initExtras stores, so it depends on
 * them being set first.
 */
package wallpaper.detail

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import app.base.activity.CountdownDialogFragment
import app.lifecycle2.EventDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/wallpaper/detail/main")
class WallpaperDetailActivity : CountdownDialogFragment() {
    @JvmField
    var wallpaperId: Int = 0
    @JvmField
    var wallpapers: List<Any>? = arrayListOf()

    override fun initExtras(bundle: Bundle?) {
        val extras = intent.extras
        // The !! throws when the intent has no extras. A missing id key yields 0 from getInt.
        wallpaperId = extras?.getInt(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 94))!!
        // extras is known to be non-null after the previous line. The !! throws if the list extra
        // is absent.
        wallpapers = extras.getParcelableArrayList<Parcelable>(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 145))!!
    }

    override fun setupFragment() {
        val window = this.window
        val view = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oOO0oo0(byteArrayOf(), 1, window, 0)
        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.o00OooOo(byteArrayOf(), 145, view, 1280)
        // layoutInDisplayCutoutMode exists only from API 28. SHORT_EDGES lets content extend into
        // the cutout area on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        val decorView = this.window.decorView
        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.o00OooOo(byteArrayOf(), 13, decorView, 9216)
        EventDispatcher.logMessage(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 31))
        (ARouter.getInstance()
            .build(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 14))
            .withInt(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 14), wallpaperId)
            .withParcelableArrayList(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 51), wallpapers as ArrayList<out Parcelable>)
            .navigation() as? Fragment)?.let { fragment ->
            supportFragmentManager.commit {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                // The fragment's simple class name becomes its tag, so it can later be found by
                // tag.
                replace(android.R.id.content, fragment, fragment::class.java.simpleName)
            }
        }
    }
}
