package app.news.popup

import app.res.drawable.DrawableRes as NewsConstants
import app.crash.ProcessUtils
import com.strings.format.message.BuilderFinisher
import app.crypto.xor.StringDecoder
import app.data.page.dao.MessageItem
import app.data.page.dao.NamedAction
import app.data.page.dao.RecordGroup
import app.plugin.manager.BasePopup
import app.crypto.xor.ByteStringDecoder
import runtime.coroutines.CoroutineUtils

class Action : BasePopup() {

    override fun getIconRes() = NewsConstants.news_tp_pop_yxsdbm

    override fun createItem() = MessageItem(
        1,
        StringDecoder.decode(byteArrayOf(), 206),
        ByteStringDecoder.decode(byteArrayOf(), 255),
        "",
        ByteStringDecoder.decode(byteArrayOf(), 129),
        StringDecoder.decode(byteArrayOf(), 0),
        ByteStringDecoder.decode(byteArrayOf(), 187),
        StringDecoder.decode(byteArrayOf(), 66),
        "").apply { position = 7 }

    override fun getActions(): RecordGroup {
        val packages = mutableListOf<NamedAction>()

        packages.add(
            NamedAction(
                StringDecoder.decode(byteArrayOf(), 10),
                action = {
                    val appSet = ProcessUtils.killBackgroundApps()
                    val item = getMessage()
                    val builder = StringBuilder()
                    // Appends the decoded prefix and the count to the builder
                    BuilderFinisher.appendDecoded(byteArrayOf(), 231, builder, appSet)
                    item.note = builder.append(ByteStringDecoder.decode(byteArrayOf(), 122)).toString()

                    CoroutineUtils.delay(700L)

                    true // 执行成功
                }
            )
        )

        packages.add(
            NamedAction(
                StringDecoder.decode(byteArrayOf(), 122),
                action = {
                    CoroutineUtils.delay(700L)

                    true // 执行成功
                }
            )
        )

        packages.add(
            NamedAction(
                StringDecoder.decode(byteArrayOf(), 127),
                action = {
                    CoroutineUtils.delay(700L)

                    true // 执行成功
                }
            )
        )

        return RecordGroup(
            StringDecoder.decode(byteArrayOf(), 161),
            "",
            packages = packages)
    }

}
