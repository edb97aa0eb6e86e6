package app.router.lib.core.helper

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The app's router as the magic camera's tab page reaches it: [navigation] starts a route's postcard. */
class ARouterHelper private constructor() {
    fun navigation(path: String): Postcard = ARouter.getInstance().build(path)

    companion object {
        private val instance = ARouterHelper()

        @JvmStatic
        fun getInstance(): ARouterHelper = instance
    }
}
