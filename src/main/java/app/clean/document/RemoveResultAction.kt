/*
 * Logs a user-action event whose result string depends on the model's selectedCount: one string
 * for 2, another for 4 and a default otherwise. It then sets countLiveData to 4.
 */
package app.clean.document



import support.text.StringPool
import app.crypto.xor.StringDecoder
import app.analytics.EventTracker

class RemoveResultAction(private val context :
                                                     DocumentCleanFragment) : Function0<Unit> {
    override fun invoke() {
        val eventName = StringDecoder.decode(byteArrayOf(), 27)
        val result = when (context.mModel.selectedCount) {
            2 -> StringPool.decode(byteArrayOf(), 179)
            4 -> StringPool.decode(byteArrayOf(), 17)
            else -> StringPool.decode(byteArrayOf(), 252)
        }
        EventTracker.logUserAction(eventName, result)
        // Assigning value directly, unlike postValue, must happen on the main thread.
        context.mModel.countLiveData.value = 4
    }
}
