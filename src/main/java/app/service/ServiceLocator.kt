package app.service

import com.alibaba.android.arouter.launcher.ARouter

/** Finds a service (an ARouter provider) by its route path; none for an empty path or one without a route. */
object ServiceLocator {
    @JvmStatic
    fun find(path: String): Any? = if (path.isEmpty()) null else ARouter.getInstance().build(path).navigation()
}
