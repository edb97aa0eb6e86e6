package app.syrirel.loadingresult

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.base.dialog.BaseDialogFragment
import app.camera.face.FaceTypeConfig
import app.logging.LogUtil
import io.reactivex.rxjava3.core.Observable

/**
 * The scan page's waiting dialog, written from its callers (ScanActivity, ResultHandler): it counts the progress up
 * to 99 while the photo is compressed; once both are done (the compression posts the capture to
 * [FaceTypeConfig.pending]) it shows 100 and closes with result 1, which [resultReady] hands to the page.
 */
class LoadingResultDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "LoadingResultDialog"

        /** The log that [ProgressObserver] writes a progress it can't read to. */
        val store: LogUtil = LogUtil
    }

    lateinit var binding: LoadingResultBinding

    /** The count-up has reached 99. */
    var progressDone = false

    /** The user asked to leave; the dialog waits for the answer before it closes. */
    var cancelRequested = false

    private var captured = false
    private var animator: ValueAnimator? = null

    /** Shows the dialog; emits its result code once it is closed. */
    fun resultReady(manager: FragmentManager, tag: String?): Observable<Int> = showForResult(manager, tag)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = LoadingResultBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onStart() {
        super.onStart()
        isCancelable = false
        if (animator != null) return
        animator = ValueAnimator.ofInt(0, 99).apply {
            duration = 3000
            addUpdateListener {
                val progress = it.animatedValue as Int
                binding.progressBar.progress = progress
                binding.percentText.text = "$progress%"
                if (progress == 99 && !progressDone) {
                    progressDone = true
                    finishLoading()
                }
            }
            start()
        }
        FaceTypeConfig.pending.observe(this) {
            if (it != null) {
                captured = true
                finishLoading()
            }
        }
    }

    /** Closes with result 1 once the progress and the photo are both ready and no leave is asked. */
    fun finishLoading() {
        if (!progressDone || !captured || cancelRequested || !isAdded) return
        binding.progressBar.progress = 100
        binding.percentText.text = "100%"
        setResultCode(1)
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        animator?.cancel()
        super.onDestroyView()
    }
}
