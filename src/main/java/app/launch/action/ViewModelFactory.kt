/*
 * A factory that ignores the requested class and always hands back a new ClearCacheTask.
 */
package app.launch.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ClearCacheTask() as T
    }
}
