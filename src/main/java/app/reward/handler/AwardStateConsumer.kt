/*
 * Takes the cached ScratchSettings, or null when nothing was cached, from the view model's load
 * subscription and copies its threshold, enabled flag and a prefixed message into the owner.
 */
package app.reward.handler

import app.crypto.xor.StringDecoder
import app.scratch.settings.ScratchSettings
import io.reactivex.rxjava3.functions.Consumer

internal class AwardStateConsumer<T>(
    private val owner: AwardDialogViewModel
) : Consumer<Any?> {

    override fun accept(o: Any?) {
        val scratchSettings = o as ScratchSettings?
        if(scratchSettings != null) {
            owner.state = scratchSettings
            owner.amount = scratchSettings.threshold
            owner.loading.postValue(scratchSettings.enabled)
            owner.message.postValue(StringDecoder.decode(byteArrayOf(), 220) + owner.amount +"")
        } else {
            // With null, default-constructed settings still initialize state, so requireState does
            // not throw.
            owner.state = ScratchSettings()
            owner.amount = owner.state.threshold
            owner.loading.postValue(owner.state.enabled)
            owner.message.postValue(StringDecoder.decode(byteArrayOf(), 186) + owner.amount +"")
        }
    }
}
