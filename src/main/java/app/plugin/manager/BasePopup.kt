package app.plugin.manager

import androidx.fragment.app.Fragment
import app.data.page.dao.MessageItem
import app.data.page.dao.RecordGroup
import app.func.BiConsumer

/**
 * One out-of-app popup page (clean now, battery, installed APK, cache cleanup ...): what the popup shows and the
 * actions it runs. The scene pages read it as their settings.
 */
abstract class BasePopup {

    private var message: MessageItem? = null

    /** The page's icon. */
    open fun getIconRes(): Int = 0

    /** Whether its scan found enough to show the page. */
    open fun shouldShow(data: Any?): Boolean = true

    /** The texts the page starts with. */
    abstract fun createItem(): MessageItem

    /** The steps the page runs when its action is taken. */
    abstract fun getActions(): RecordGroup?

    /** Scans what the page offers (false when that fails); it may rewrite the page's texts. */
    open suspend fun scanItems(data: Any?): Boolean = true

    /** The page's texts, made once by [createItem]. */
    fun getMessage(): MessageItem = message ?: createItem().also { message = it }

    /** The page that asks the user first; [callback] hears whether the user took its action. None by default. */
    open fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment? = null

    /** Whether the user took the page's action ([markFinished], from the page's action button). */
    var finished = false
        private set

    fun markFinished() {
        finished = true
    }

    /** The page's texts, as its steps read them. */
    val popup: MessageItem
        get() = getMessage()

    /** The page's icon, as the preview page asks for it. */
    fun iconRes(): Int = getIconRes()

    /** What the preview page shows: the texts' title, second line and button; [PreviewInfo.closeOnAction] is what it hands on. */
    open fun previewInfo(): PreviewInfo = getMessage().let { PreviewInfo(it.title, it.note, it.topic) }

    /** What the page after an install shows: the texts' title, second line and button. */
    open fun info(): Info = getMessage().let { Info(it.title, it.note, it.topic) }

    class Info(val name: CharSequence, val description: CharSequence, val url: CharSequence)

    class PreviewInfo(
        val title: CharSequence,
        val subtitle: CharSequence,
        val buttonLabel: CharSequence,
        val closeOnAction: Boolean = true,
    )
}
