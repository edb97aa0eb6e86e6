package app.navigation.context

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter

/** A context that navigates: [router] builds the route, which is then opened from this context. */
class RouterContext(base: Context) : ContextWrapper(base) {
    val router: ARouter
        get() = ARouter.getInstance()
}
