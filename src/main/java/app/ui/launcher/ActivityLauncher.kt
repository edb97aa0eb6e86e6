/*
 * Assembles launch parameters and starts the EmptyRenderer screen, then reports the launch.
 * Callers set the public fields directly or through the chaining setters, then call launch. Launch
 * writes the fields into the shared ParamStore under IntentExtras keys, copies extras into the
 * Intent and routes the Intent through ServiceForwarder according to the target.
 */
package app.ui.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.anim.params.ParamStore
import app.bridge.delegate.ServiceForwarder
import app.codec.mask.MaskDecoder
import app.device.RomInfo
import app.lifecycle2.EventDispatcher
import app.requestid.RequestIdTracker
import support.text.StringPool
import tracking.params.ParamBuilder
import app.placeholder.EmptyRenderer

/**
 * 组装启动参数并打开 [EmptyRenderer] 页面。
 */
class ActivityLauncher(
    @JvmField val context: Context,
    @JvmField val fragment: Fragment
) {
    @JvmField var target = ""
    @JvmField var flags = 0
    @JvmField var requestCode = 0x11
    @JvmField var paddingStart = 0
    @JvmField var paddingTop = 0
    @JvmField var paddingEnd = 0
    @JvmField var paddingBottom = 0
    @JvmField var extras: Bundle? = null
    @JvmField var clearTop = false
    @JvmField var showTitle = false
    /**
     * Stored only as EXTRA_FLAG; the Intent gets NO_ANIMATION from the home-target branch, not
     * from this field.
     */
    @JvmField var animated = true

    fun setTarget(t: String): ActivityLauncher { target = t; return this }

    fun launch() {
        val cls = EmptyRenderer::class.java
        val intent = Intent(context, cls)

        // The shared store is created on the first launch and reused on later ones.
        if (ParamStore.instance == null) {
            ParamStore.instance = ParamStore(null)
        }
        val p = ParamStore.instance!!
        // EXTRA_ID is written only when clearTop is true, never as false.
        p.put(IntentExtras.EXTRA_URL, fragment)
        if (clearTop) p.put(IntentExtras.EXTRA_ID, true)

        p.put(IntentExtras.EXTRA_TITLE, target)
        p.put(IntentExtras.EXTRA_TYPE, showTitle)
        p.put(IntentExtras.EXTRA_FLAG, animated)
        p.put(IntentExtras.EXTRA_INDEX, 0)
        p.put(IntentExtras.EXTRA_POSITION, 0)
        p.put(IntentExtras.EXTRA_COUNT, requestCode)
        // Padding is written in start, end, top, bottom order, which differs from the field order.
        p.put(IntentExtras.EXTRA_SIZE, paddingStart)
        p.put(IntentExtras.EXTRA_LEVEL, paddingEnd)
        p.put(IntentExtras.EXTRA_MODE, paddingTop)
        p.put(IntentExtras.EXTRA_SOURCE, paddingBottom)

        // Only a positive value sets EXTRA_NEW_TASK; zero or a negative value adds nothing, and
        // the flags value itself never reaches the Intent.
        val newTask = flags
        if (newTask > 0) p.put(IntentExtras.EXTRA_NEW_TASK, true)

        val params = extras
        // Skips a null or empty Bundle.
        if (params != null && !params.isEmpty()) {
            intent.putExtras(params)
        }

        // A target equal to HOME_TASK_TARGET gets TASK_ON_HOME and NO_ANIMATION and goes to
        // handleEvent; any other target goes to dispatchIntent. Both paths attach a request id
        // first.
        if (target == AppStrings.HOME_TASK_TARGET) {
            if (RomInfo.isTargetRom() && RomInfo.majorVersion() >= 11) {
                intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            RequestIdTracker.attachRequestId(intent)
            ServiceForwarder.handleEvent(context, intent)
        } else {
            RequestIdTracker.attachRequestId(intent)
            ServiceForwarder.dispatchIntent(context, intent)
        }

        // 上报本次启动的目标
        val finalTarget = target.ifEmpty { MaskDecoder.decode(byteArrayOf(), 219) }

        // 自后向前逐字节异或还原
        val bytes = byteArrayOf()
        for (i in 24 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (89 xor bytes[0].toInt()).toByte()
        val eventName = String(bytes, Charsets.UTF_8)

        // Reports the launch with the target, or with a decoded fallback when the target is empty.
        EventDispatcher.dispatchEvent(eventName, ParamBuilder.build(
            Pair(StringPool.decode(byteArrayOf(), 103), finalTarget)
        ))
    }

    /**
     * Returns this so calls chain, for example setTarget(t).setPadding(8, 0, 8, 0).launch().
     */
    fun setPadding(start: Int, top: Int, end: Int, bottom: Int): ActivityLauncher {
        paddingStart = start
        paddingTop = top
        paddingEnd = end
        paddingBottom = bottom
        return this
    }
}
