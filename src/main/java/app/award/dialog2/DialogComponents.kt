package app.award.dialog2

import app.core.content.document.layout.Section
import app.database.model.Record
import app.phrase.repository.PhraseController
import app.phrase.repository.PhraseRepository
import app.phrase.repository2.PhraseRepositoryImpl
import app.phrase.repository2.PhraseStore

class DialogComponents {


    private val repositoryLazy = lazy { PhraseRepositoryImpl() }
    val repository: PhraseRepository
        get() = repositoryLazy.value


    private val viewModelLazy = lazy { PhraseStore() }
    val viewModel: PhraseController
        get() = viewModelLazy.value


    /** Starts a new day's progress when the kept one is old, and hands the day's progress and level to [vm]. */
    fun loadPhrases(vm: app.phrase.viewmodel.PhraseViewModel) {
        viewModel.reset()
        vm.itemsLiveData.postValue(PhraseCollectLambda(this)())
    }

    /** Builds the next board. */
    fun loadPhraseData(): Section? = PhraseDataLambda(this)()

    fun selectByIndex(record: Record, index: Int): String = with(record) { when (index) {
        1 -> type
        2 -> name
        3 -> description
        else -> owner
    } }

    companion object {

        const val ZERO = 0

        init {
            // The decoded value is not used
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 110)
        }
    }
}
