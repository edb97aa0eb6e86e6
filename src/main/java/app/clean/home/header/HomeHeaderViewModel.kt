package app.clean.home.header

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The cleanup home header's model: the header keeps its scan state itself, so it holds nothing. */
class HomeHeaderViewModel : ViewModel()

class HomeHeaderViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeHeaderViewModel() as T
}
