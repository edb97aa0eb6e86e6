/*
 * Single shared click handler that posts a sticky event and then uses ARouter to navigate to a
 * built route path.
 */
package app.gallery.ui

import android.view.View
import app.store.LiveEventHelper
import com.alibaba.android.arouter.launcher.ARouter

object ViewNavigateLambda : (View) -> Unit {
    override fun invoke(v: View) {
        LiveEventHelper.instance.postStickyEvent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 80))
        ARouter.getInstance()
            .build(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 203)).navigation()
    }
}
