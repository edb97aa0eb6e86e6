/*
 * Returns a new MagnifierViewModel whatever class is requested.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the magnifier page's [MagnifierViewModel]. */
class MagnifierViewModelFactory : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because modelClass is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MagnifierViewModel() as T
}
