package app.charge.ui

import app.home.HomeActivity
import lock.out.core.page.empty.WallpaperFragment

/** When the lock page's news fails to load: the page shows its plain wallpaper page instead. */
class NewsStateAction(private val activity: HomeActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, WallpaperFragment())
            .commitAllowingStateLoss()
    }
}
