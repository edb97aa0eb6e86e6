package app.scenes.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Makes the scene pages' view models (ScenesViewModel and the like) by their no-argument constructor.
class AdViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}

typealias ScenesViewModelFactory = AdViewModelFactory
