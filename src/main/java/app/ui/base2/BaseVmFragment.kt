/*
 * Uses view models with activity-level events and replaces the parent's observers. Each
 * dialogEvent runs the activity task, which is built lazily from the host activity. A closeEvent
 * value that ValueCheck.matches accepts finishes the activity.
 */
package app.ui.base2

import androidx.databinding.ViewDataBinding
import com.project.app.keyed.LoadingState
import com.project.app.view.callback.ActivityTask
import app.view.callback.Task
import com.support.check.values.ValueCheck

abstract class BaseVmFragment<T: ViewDataBinding, VM: ActivityViewModel>(): BaseBindingFragment<T, VM>() {

    @get:JvmName("sharedModelTask")
    private val sharedModel: Task by lazy { ActivityTask(requireActivity()) }
    fun getSharedModel(): Task = sharedModel

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Because super is not called, finishEvent and loadingEvent are not observed in this subclass.
     */
    override fun initObserver() {
        mModel.dialogEvent.observe(this@BaseVmFragment) { enable: LoadingState ->
            getSharedModel().execute()
        }

        mModel.closeEvent.observe(this@BaseVmFragment) { if (ValueCheck.matches(byteArrayOf(-92, -48), 205, it)) requireActivity().finish() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
