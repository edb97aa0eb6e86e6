/*
 * Observes animation events for a loading dialog: a repeat event carries a percentage in its name
 * that drives the progress bar and its label, and the end event marks progress done and finishes
 * loading.
 */
package app.syrirel.loadingresult

import androidx.lifecycle.Observer
import app.animation.property.AnimationEvent
import app.crypto.text.TextDecoder

class ProgressObserver<T>(
    val owner: LoadingOwner
) : Observer<T> {

    override fun onChanged(value: T) {
        // Any value that is not an AnimationEvent throws ClassCastException here.
        val event = value as AnimationEvent

        when {
            // 进度事件
            event.isRepeat -> {
                // A repeat event without a name leaves the progress unchanged.
                val name = event.name ?: return
                try {
                    // Parsing as Float first accepts names like "42.7", truncated to 42.
                    val progress = name.toFloat().toInt()

                    owner.dialog.binding.percentText.text = "$progress%"
                    owner.dialog.binding.progressBar.progress = progress
                } catch (e: Exception) {
                    LoadingResultDialog.store.tag(LoadingResultDialog.TAG)
                        .log(TextDecoder.decode(byteArrayOf(), 219) + e.message)
                    // 解析失败时进度置为 10%
                    owner.dialog.binding.progressBar.progress = 10
                }
            }

            // 动画结束事件
            event.isEnd() -> {
                val dialog = owner.dialog
                dialog.progressDone = true
                dialog.finishLoading()
            }
        }

    }
}
