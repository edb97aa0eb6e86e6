/*
 * Starts copying the selected media items into the media store when the view is clicked. It logs
 * an analytics event, shows a loading view that touches outside cannot cancel, then adds three
 * steps to a step runner and launches it in the fragment's scope. Each of the first two steps
 * suspends until its block resumes it.
 */
package com.vellafen.module.cyleLor

import android.view.View
import app.analytics.EventTracker
import app.selection.SelectionManager
import app.clean.document.ImgCleanFragment
import app.lib.base.core.common.helper.StepRunner
import app.crypto.xor.StringDecoder
import kotlinx.coroutines.launch
import text.cipher.StringCipher
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RegisterListenerClick (
    val fragment: ImgCleanFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selectedList = SelectionManager.getInstance().selectedItems
        // With nothing selected the click does nothing: no event is logged and no loading view is
        // shown.
        if (selectedList.isEmpty()) return

        val model = ImgCleanFragment.modelOf(fragment)
        val eventName = StringDecoder.decode(byteArrayOf(), 102)
        // The event label depends on the media type shown by the fragment
        val eventLabel = when (model.selectedCount) {
            // The label is chosen by model.selectedCount: a count of 2 or 4 picks its own label,
            // and any other count falls back to the third.
            2 -> StringCipher.decode(byteArrayOf(), 179)
            4 -> StringCipher.decode(byteArrayOf(), 17)
            else -> StringCipher.decode(byteArrayOf(), 252)
        }
        EventTracker.logError(
            eventName,
            eventLabel
        )

        fragment.showLoading(StringDecoder.decode(byteArrayOf(), 55))
        fragment.setCanceledOnTouchOutside(false)

        val scope = fragment.getScope()
        // Steps run one after another: store the images, show progress, hide the loading view
        val runner = StepRunner(null)
        runner.addStep(
            ImageCopyStep(
                this,
                selectedList
            )
        )
        runner.addStep(
            ImageScanStep(
                this,
                selectedList
            )
        )
        runner.addStep(
            object : StepRunner.Step() {
                override suspend fun run(): Boolean = suspendCoroutine { continuation ->
                    val stepContinuation = StepRunner.StepContinuation(continuation)
                    // Resuming inside the suspendCoroutine block lets this step finish without
                    // suspending.
                    fragment.hideLoading()
                    stepContinuation.resume(true)
                }
            }
        )
        scope.launch {
            runner.execute()
        }
    }
}
