package app.storage.prefs

import androidx.fragment.app.Fragment
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import lib.ui.fragment.FragmentHost
import lib.ui.fragment.FragmentSwitcher

object FragmentHelper {

    init {
        // 类加载时先解码一次字符串，结果不使用
        StringDecoder.decode(byteArrayOf(), 65)
    }

    fun showOrAddFragment(fragmentManager: FragmentHost, fragment: Fragment, id: Int, tag: String) {
        val logger = AppLog.logger
        logger.info(StringDecoder.decode(byteArrayOf(), 54), TextDecoder.decode(byteArrayOf(), 0) + fragment + StringDecoder.decode(byteArrayOf(), 179) + id)
        logger.info(StringDecoder.decode(byteArrayOf(), 26), TextDecoder.decode(byteArrayOf(), 155) + fragment + TextDecoder.decode(byteArrayOf(), 54) + id)

        val fragmentSwitcher = FragmentSwitcher(fragmentManager)
        if (fragment.isAdded) {
            fragmentSwitcher.show(fragment)
        } else {
            if (tag.isEmpty()) {
                fragmentSwitcher.add(id, fragment, null)
            } else {
                fragmentSwitcher.add(id, fragment, tag)
            }
        }
        fragmentSwitcher.commit()
    }
}
