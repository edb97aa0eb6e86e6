/*
 * Holds the suspended state of AdLoader2.loadAd as a hand-built continuation, with the spill
 * fields and label keeping its locals and resume point between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ads.loader

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadAdCoroutine(private val adLoader: AdLoader2, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Result<Any?>? = null
    var spill0: Any? = null
    var spill1: Any? = null
    var spill2: Any? = null
    var spill3: Any? = null
    var label: Int = 0

    // Overriding invokeSuspend function
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of the label to mark a resumption
        label = label or Int.MIN_VALUE
        // Re-enters loadAd with this same object, so the stored result, label and spills carry
        // over into the resumed call.
        return adLoader.loadAd(this)
    }

}
