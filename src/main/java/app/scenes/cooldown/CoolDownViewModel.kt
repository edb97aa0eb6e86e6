/*
 * Holds a progress value that starts at a random 24 to 48. It builds a scene bundle of three
 * tasks. Each task waits 700 ms, then sets the value to 95, 90 or 85 percent of its start.
 */
package app.scenes.cooldown

import androidx.lifecycle.MutableLiveData
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import app.media.config.SceneBundle
import app.media.config.SuspendTask
import app.ui.base2.BaseViewModel
import runtime.coroutines.CoroutineUtils

class CoolDownViewModel : BaseViewModel() {
	val progress = MutableLiveData<Int>().apply { value = (24..48).random() }
	fun getTaskData(): SceneBundle {
		// Captured once, so each task scales the starting value and not the previous result. A
		// start of 40 yields 38, 36 and 34.
		val initProgress = progress.value ?: 0
		return SceneBundle(
			StringDecoder.decode(byteArrayOf(), 44), "", ArrayList<SuspendTask>().apply {
				System.currentTimeMillis()
				this += SuspendTask(StringDecoder.decode(byteArrayOf(), 76)) {
					CoroutineUtils.delay(700)
					// toInt truncates, so a start of 25 gives 23, not 24.
					progress.value = (0.95f * initProgress).toInt()
					true
				}
				this += SuspendTask(StringDecoder.decode(byteArrayOf(), 115)) {
					CoroutineUtils.delay(700)
					progress.value = (0.9f * initProgress).toInt()
					true
				}
				this += SuspendTask(StringDecoder.decode(byteArrayOf(), 114)) {
					CoroutineUtils.delay(700)
					progress.value = (0.85f * initProgress).toInt()
					true
				}
			})
	}

	companion object {
		init {
			// Decodes a string when the class is loaded; the result is not used.
			TextDecoder.decode(byteArrayOf(), 223)
		}
	}
}
