package app.core.base.mvvm.vm

import androidx.lifecycle.ViewModel

/** The guide pages' view model base: [dismissGuide] takes down the guide a page shows (none here). */
abstract class BaseViewModel : ViewModel() {
    open fun dismissGuide() {}
}
