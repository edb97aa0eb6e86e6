/*
 * Shows a loading message on the fragment from the main thread, waits one second, then resumes the
 * waiting step with true.
 */
package com.vellafen.module.cyleLor

import app.crypto.xor.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ImageScanBlock(
    private val continuation: Continuation<Boolean>,
    private val click: RegisterListenerClick
) {

    suspend fun run() {
        // Switching to Main lets this view update run from any dispatcher.
        withContext(Dispatchers.Main) {
            click.fragment.showLoading(
                StringDecoder.decode(byteArrayOf(), 204)
            )
        }

        delay(1000)

        continuation.resume(true)
    }

}
