/*
 * Turns the scan block into a runner step that stays suspended until the block resumes it.
 */
package com.vellafen.module.cyleLor

import app.func.MediaItem
import app.lib.base.core.common.helper.StepRunner
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class ImageScanStep(
    private val click: RegisterListenerClick,
    list: ArrayList<MediaItem>
) : StepRunner.Step() {

    override suspend fun run(): Boolean = suspendCoroutine { continuation ->
        val stepContinuation = StepRunner.StepContinuation(continuation)
        // No dispatcher is given here, because the block switches to Main itself for its view
        // update.
        click.fragment.getViewScope().launch {
            ImageScanBlock(stepContinuation, click).run()
        }
    }
}
