/*
 * Runs on a click: it logs an event whose title depends on fragment.mode and refills
 * fragment.items from the view model's samples. For modes 2 and 4 it then launches a scene holding
 * one SuspendTask per sample. The scene's callback later stores fragment.items, so the list must
 * be filled before launch. Other modes only log and clear.
 */
package app.clean.ui

import o00o00O0.o00Oo.oOO0oo0.viewmodel.CleanViewModel
import app.media.config.SuspendTask
import app.cooling.ui.sheet.QQCacheCleanScenes
import app.cooling.ui.sheet.WechatCacheCleanScenes
import app.crypto.xor.Base64Decryptor
import app.lifecycle2.EventDispatcher
import app.crypto.xor.StringDecoder
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class CleanClickLambda(val fragment: TxCleanFragment) : Function0<Unit> {
    override fun invoke() {
        val fragment = this.fragment
        val title = when (fragment.mode) {
            2 -> Base64Decryptor.decrypt(byteArrayOf(), 179)
            4 -> Base64Decryptor.decrypt(byteArrayOf(), 17)
            else -> Base64Decryptor.decrypt(byteArrayOf(), 252)
        }
        val data = hashMapOf(Base64Decryptor.decrypt(byteArrayOf(), 209) to title)
        data[StringDecoder.decode(byteArrayOf(), 171)] = title
        EventDispatcher.instance.logEvent(Base64Decryptor.decrypt(byteArrayOf(), 179), data)
        // Cleared before the checks, so items stay empty when samples is null or empty.
        fragment.items.clear()
        val samples = (fragment.mModel as CleanViewModel).uiState.samples ?: return
        if (samples.isEmpty()) {
            return
        }
        when (fragment.mode) {
            2 -> {
                val tasks = arrayListOf<SuspendTask>()
                (fragment.mModel as CleanViewModel).uiState.samples?.forEach {
                    // The !! throws if a sample's items are null; items are appended in sample
                    // order.
                    fragment.items.addAll(it.items!!)
                    tasks.add(SuspendTask(it.name) { DelayedCleanCoroutine() })
                }
                val scenes = WechatCacheCleanScenes(ShowSceneTwoLambda(fragment))
                scenes.tasks.addAll(tasks)
                // Register and launch share key 100 (101 for mode 4), so the launch finds the
                // scene registered just above.
                ScenesManager.getInstance().register(100, scenes)
                ScenesManager.getInstance().launch(fragment.requireActivity(), 100)
            }
            4 -> {
                val tasks = arrayListOf<SuspendTask>()
                (fragment.mModel as CleanViewModel).uiState.samples?.forEach {
                    fragment.items.addAll(it.items!!)
                    // Unlike mode 2, a null sample name becomes an empty string here.
                    tasks.add(SuspendTask(it.name ?: "") { ShowDelayCoroutine() })
                }
                val scenes = QQCacheCleanScenes(ShowSceneFourLambda(fragment))
                scenes.tasks.addAll(tasks)
                ScenesManager.getInstance().register(101, scenes)
                ScenesManager.getInstance().launch(fragment.requireActivity(), 101)
            }
        }
    }
}
