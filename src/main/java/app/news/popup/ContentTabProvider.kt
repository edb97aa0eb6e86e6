package app.news.popup

import androidx.fragment.app.Fragment
import app.data.page.dao.DownloadInfo
import app.func.BiConsumer
import app.plugin.manager.BasePopup
import app.ui.scenes.preinstall.PreAppInstallFragment
import java.util.concurrent.atomic.AtomicReference

/**
 * The popup page offered after an app was installed: [cache] holds the installer file found for it (the first page
 * shows its icon and name; the cleaner deletes it). [view] (also [getHeader]) sets its title and result line. Its
 * steps are not shown by any caller.
 */
abstract class ContentTabProvider : BasePopup() {
    val cache = AtomicReference<DownloadInfo?>()

    /** The page's texts as the installer-file steps set them: the title, and the highlighted result line. */
    inner class PageTexts {
        fun setTitle(title: CharSequence) { getMessage().title = title }
        fun setHighlightedText(text: CharSequence) { getMessage().extra = text }
    }

    val view = PageTexts()

    fun getHeader(): PageTexts = view

    override fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment =
        PreAppInstallFragment().also { it.pendingFragments = callback }
}
