package app.scenes.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import oooO0O0O.oo0OoOo.oOOoooOo
import app.scenes3.SceneActivity

// Once the flag turns true, stops watching the loading state and starts the follow-up work.
class TriggerObserver constructor(
    val model: SceneActivity,
    val scope: oOOoooOo
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val ad = value as Boolean
        if (!ad) return

        model.sceneState?.let {
            model.controller.loading.removeObserver(it)
        }

        model.lifecycleScope.launch(block = AdLoadingContinuation(this, null))
    }

}
