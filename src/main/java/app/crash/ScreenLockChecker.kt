/*
 * Reports whether the keyguard is locked, treating a missing or non-KeyguardManager service as
 * unlocked.
 */
package app.crash

import android.app.KeyguardManager
import android.content.Context
import app.crypto.xor.StringDecoder

/**
 * 屏幕锁屏检测工具类
 */
object ScreenLockChecker {

    /**
     * 检测屏幕是否锁定
     */
    fun isKeyguardLocked(context: Context): Boolean {
        val keyguardManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 158)) as? KeyguardManager
        return keyguardManager?.isKeyguardLocked ?: false
    }
}
