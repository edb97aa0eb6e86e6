/*
 * Gives the UI the repository's two filtered recycled-item lists and runs inserts off the main
 * thread.
 */
package app.gallery.viewmodel

import app.crypto.xor.StringDecoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.recycle.db.entity.RecycledItem
import app.ui.base2.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class RecycledViewModel(
    @JvmField val repository: RecycledRepository
) : BaseViewModel() {
    @JvmField
    val items: LiveData<List<RecycledItem>> = repository.items

    @JvmField
    val recycledItems: LiveData<List<RecycledItem>> = repository.recycledItems

    fun insert(item: RecycledItem) {
        // The repository insert calls the DAO synchronously, so it runs on Dispatchers.IO. Its
        // Boolean result is dropped.
        viewModelScope.launch(Dispatchers.IO) {
            repository.insert(item)
        }
    }

    fun selectItems(tab: String): LiveData<List<RecycledItem>> {
        // A tab equal to the decoded name gets recycledItems, and any other string falls back to
        // items.
        return if (tab == StringDecoder.decode(byteArrayOf(), 109)) recycledItems else items
    }

    /**
     * Lets a ViewModelProvider build this ViewModel with a repository argument.
     */
    class Factory(@JvmField val repository: RecycledRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RecycledViewModel(repository) as T
        }
    }
}
