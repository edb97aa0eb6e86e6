/*
 * Observer that acts on each update state whose shouldUpdate() is true. It reads the payload as a
 * FaceCapture and launches the edit view model's portrait processing with that capture's label on
 * the app dispatcher.
 */
package app.background.edit.listeners

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import app.camera.cartoon.model.FaceCapture
import core.coroutine.AppInstances
import app.core.lib.base.common.data.DataState as UpdateState
import kotlinx.coroutines.launch

/**
 * 观察选择结果，需要更新时按所选对象的标签启动处理
 */
class SelectionObserver<T>(private val controller: BackgroundEditActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val updateState = value as UpdateState<*>?
        if (updateState != null && updateState.shouldUpdate()) {
            val faceCapture = updateState.payload as FaceCapture?
            val editViewModel = controller.editViewModel
            // A null payload or a null label throws here, before any coroutine starts.
            val selectedLabel = faceCapture?.label!!
            editViewModel.launch(AppInstances.dispatcher) {
                editViewModel.portraitPictProcess(selectedLabel)
            }
        }
    }
}
