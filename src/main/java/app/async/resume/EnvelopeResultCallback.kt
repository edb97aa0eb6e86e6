package app.async.resume

import app.func.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes a waiting step with the answer it accepts (the red-packet page's scene and ad-download steps). */
class EnvelopeResultCallback(private val continuation: Continuation<Boolean>) : Consumer<Boolean> {
    override fun accept(param: Boolean) {
        continuation.resume(param)
    }
}
