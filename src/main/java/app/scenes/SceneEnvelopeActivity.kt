/*
 * Shows an envelope scene full-screen, then downloads assets, and tells the view model when the
 * sequence ends. readArguments stores the Envelope from the intent in the view model, then
 * registers two steps, in this order, on a StepRunner: showing the scene in binding.container with
 * ad loading, then the asset download. Each step's Continuation is wrapped in the same
 * result-callback class. The runner runs in lifecycleScope and shares one finish runnable for
 * completion and cancellation.
 */
package app.scenes

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.async.resume.EnvelopeResultCallback as DownloadResultCallback
import app.async.resume.EnvelopeResultCallback
import app.lib.base.core.common.helper.StepRunner
import app.crash.DebugLog
import app.R.layout as LayoutIds
import app.main.binding.ActivityEnvelopeBinding
import app.media.config.Envelope
import app.common.message.format.StringBuilderDecoder as HiddenCalls
import app.scenes.ui.ScenesViewModel
import app.scenes.ui.ScenesViewModelFactory
import app.steps.addStep
import app.crypto.xor.StringDecoder
import app.crypto.text.TextDecoder
import app.ui.base2.BaseBindingViewer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

class SceneEnvelopeActivity : BaseBindingViewer<ActivityEnvelopeBinding, ScenesViewModel>() {
    override fun getLayoutId(): Int = LayoutIds.scenes_activity_envelope_test
    /**
     * A getter with no backing field, so every access calls getModel() again.
     */
    private val model: ScenesViewModel get() = getModel()


    companion object {
        // Runs once, when the companion object is first initialized.
        init {
            // Decoded values are discarded.
            StringDecoder.decode(byteArrayOf(), 160)
            TextDecoder.decode(byteArrayOf(), 187)
        }
    }

    override fun initViews() {
        window.apply {
            val view = HiddenCalls.invokeForView(byteArrayOf(), 1, this, 0)
            // The two layout flags are OR-ed into one int and passed along with the view obtained
            // on the line above.
            HiddenCalls.invokeWithInt(byteArrayOf(), 145, view, (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    ))

            // layoutInDisplayCutoutMode only exists from API 28 (P), so older devices skip the
            // cutout setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Assigning attributes back is what makes the window apply the changed params.
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
    }

    /**
     * ViewModelProvider keyed on this activity returns the same instance across configuration
     * changes.
     */
    override fun createViewModel(): ScenesViewModel =
        ViewModelProvider(this, ScenesViewModelFactory()).get(ScenesViewModel::class.java)

    override fun readArguments(args: Bundle?) {
        // T is null if the intent has no Envelope under this key, and it is passed to setTask
        // unchecked.
        val T = intent.getParcelableExtra<Envelope>(StringDecoder.decode(byteArrayOf(), 139))

        model.setTask(T)

        val scope = lifecycleScope
        val runner = StepRunner(null)
        // Runs once all steps are done.
        val finish = Runnable {
            DebugLog.logInfo(TextDecoder.decode(byteArrayOf(), 123), StringDecoder.decode(byteArrayOf(), 142))
            // postValue, unlike setValue, may be called from a background thread.
            model.finishEvent.postValue(true)
        }
        // With one shared runnable, observers of finishEvent cannot tell completion from
        // cancellation.
        runner.onComplete = finish
        runner.onCancel = finish

        addStep(this, runner) { cont: Continuation<Boolean> ->
            DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 235), StringDecoder.decode(byteArrayOf(), 10))
            model.requireScene().showWithCallback(this,binding.container,EnvelopeResultCallback(cont))
            model.loadAd()
        }
        addStep(this, runner) { cont: Continuation<Boolean> ->
            DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 44), StringDecoder.decode(byteArrayOf(), 130))
            // DownloadResultCallback is only an import alias of EnvelopeResultCallback, so both
            // steps use the same callback class.
            model.downloadAssets(this,DownloadResultCallback(cont))
        }
        // The coroutine running the steps is cancelled when the activity's lifecycle is destroyed.
        scope.launch { runner.execute() }


    }


}
