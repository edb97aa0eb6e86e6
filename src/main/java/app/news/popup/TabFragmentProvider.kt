/*
 * Describes a popup that supplies an icon, a message item built from fixed pool strings, and a
 * group of named actions. The fragment made by ScenesFragment reports an Int back through a
 * three-argument callback. That value is stored in type before the outer two-argument callback
 * runs. getActions reads type, but both branches add the same list from buildItems.
 */
package app.news.popup

import androidx.fragment.app.Fragment
import app.res.drawable.DrawableRes as NewsConstants
import app.crash.ProcessUtils
import app.crypto.xor.StringDecoder
import app.data.page.dao.MessageItem
import app.data.page.dao.NamedAction
import app.data.page.dao.RecordGroup
import app.func.BiConsumer
import app.func.TriConsumer
import app.plugin.manager.BasePopup
import app.scenes.click.ScenesFragment
import kotlinx.coroutines.delay
import support.text.StringPool

class TabFragmentProvider : BasePopup() {

    /**
     * Starts at 1 and changes only when the fragment's callback fires.
     */
    var type: Int = 1
        private set

    override fun getIconRes() = NewsConstants.news_tp__pop_danliangxj

    override fun createItem() = MessageItem(
        kind = 5,
        href = StringPool[byteArrayOf(), 213],
        title = StringPool[byteArrayOf(), 217],
        hint = "",
        topic = StringDecoder[byteArrayOf(), 254],
        note = StringDecoder[byteArrayOf(), 228],
        explain = StringPool[byteArrayOf(), 255],
        extra = StringPool[byteArrayOf(), 164],
        images = StringPool[byteArrayOf(), 16]
    ).apply {
        position = 17
        tag = "" // 标记
    }

    override fun getActions(): RecordGroup? {
        val items = ArrayList<NamedAction>()
        when (type) {
            2-> {
                items += buildItems()
            }

            else -> {
                items += buildItems()
            }
        }
        return RecordGroup(
            StringPool[byteArrayOf(), 51], "", items
        )
    }

    override fun createFragment(callback: BiConsumer<Fragment, Boolean>) =
        ScenesFragment.newInstance(object : TriConsumer<Fragment, Boolean, Int> {
            override fun acceptTriple(fragment: Fragment?, isActive: Boolean, value: Int) {
                // Storing type before forwarding means any later getActions call sees the
                // fragment's value.
                type = value
                callback.acceptPair(fragment, isActive)
            }
        })

    /**
     * Both actions suspend for 700 ms and then return true. Only the first calls
     * killBackgroundApps before it waits.
     */
    fun buildItems(): List<NamedAction> = buildList {
        add(
            NamedAction(action = {
                ProcessUtils.killBackgroundApps()
                delay(700)
                true
            }, name = (StringPool[byteArrayOf(), 6]))
        )

        add(
            NamedAction(action = {
                delay(700)
                true
            }, name = (StringDecoder[byteArrayOf(), 129]))
        )
    }
}
