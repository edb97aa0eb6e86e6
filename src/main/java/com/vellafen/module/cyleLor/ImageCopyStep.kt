/*
 * Turns the image copy into a runner step that stays suspended until the copy block resumes it.
 */
package com.vellafen.module.cyleLor

import app.func.MediaItem
import app.lib.base.core.common.helper.StepRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class ImageCopyStep(
    private val click: RegisterListenerClick,
    private val list: ArrayList<MediaItem>
) : StepRunner.Step() {

    override suspend fun run(): Boolean = suspendCoroutine { continuation ->
        val stepContinuation = StepRunner.StepContinuation(continuation)
        // The IO dispatcher keeps the media store writes off the main thread.
        click.fragment.getViewScope().launch(Dispatchers.IO) {
            ImageCopyBlock(stepContinuation, list).run()
        }
    }
}
