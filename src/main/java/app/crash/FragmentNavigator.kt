/*
 * Shows a fragment in a container by wrapping the given host in a FragmentSwitcher. A fragment
 * that is already added is attached again, and any other fragment replaces the container's
 * content. The transaction is then committed in the same call.
 */
package app.crash

import android.util.Log
import androidx.fragment.app.Fragment
import app.crypto.xor.ByteStringDecoder
import core.fragment.transaction.FragmentHost
import core.fragment.transaction.FragmentSwitcher
import app.crypto.xor.StringDecoder

object FragmentNavigator {
    init {
        // 初始化时解码字符串（结果未使用）
        StringDecoder.decode(byteArrayOf(), 124)
    }

    /**
     * 替换导航到指定位置的 Fragment.
     * @param fragment 要显示的 Fragment.
     * @param stackName 替换时传入的名称，为空时传入 null.
     */
    fun showFragment(fm: FragmentHost, fragment: Fragment, id: Int, stackName: String) {
        // Both lines log the fragment and container id under decoded tags before any change is
        // made.
        Log.i(ByteStringDecoder.decode(byteArrayOf(), 224), StringDecoder.decode(byteArrayOf(), 105) + fragment + ByteStringDecoder.decode(byteArrayOf(), 124) + id)
        Log.i(ByteStringDecoder.decode(byteArrayOf(), 30), StringDecoder.decode(byteArrayOf(), 107) + fragment + StringDecoder.decode(byteArrayOf(), 135) + id)
        // A new switcher is built for every call, so each call commits exactly one transaction of
        // its own.
        val transaction = FragmentSwitcher(fm)
        
        if (fragment.isAdded) {
            // 如果Fragment已经添加，则attach
            transaction.attach(fragment)
        } else {
            // 否则执行replace操作
            // 替换指定容器中的Fragment
            if (stackName.isEmpty()) {
                // 为空时，传入null
                transaction.replace(id, fragment, null)
            } else {
                // 不为空时，传入该名称
                transaction.replace(id, fragment, stackName)
            }
        }
        
        // 提交事务
        transaction.commit()
    }
}
