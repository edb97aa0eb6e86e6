package app.news.popup

import androidx.fragment.app.Fragment
import app.data.page.dao.DownloadInfo
import app.func.BiConsumer
import app.plugin.manager.BasePopup
import app.ui.scenes.preinstall.PreAppInstallFragment
import java.util.concurrent.atomic.AtomicReference

/**
 * The popup page offered after an app was installed: [cache] holds the installer file found for it (the first page
 * shows its icon and name; the cleaner deletes it). Its texts and steps are not shown by any caller.
 */
abstract class ContentTabProvider : BasePopup() {
    val cache = AtomicReference<DownloadInfo?>()

    override fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment =
        PreAppInstallFragment().also { it.pendingFragments = callback }
}
