/*
 * Holds the phrase quiz's state as LiveData and drives it. On creation it loads phrases and the
 * current board off the main thread. It checks submitted answers against the board's title, counts
 * and saves progress, and shows a coin or gift award through the award presenter. The presenter
 * calls back into onProgress, which posts a result state and, when premium is set, reloads the
 * board and bumps clickCount. The alias properties expose the same LiveData objects and flags
 * under the quiz page's names.
 */
package app.phrase.viewmodel

import androidx.lifecycle.MutableLiveData
import O000O00O.o0oO0Ooo.oOo00Oo
import android.util.Log
import android.widget.Toast
import app.base.di.AppComponentHolder
import ui.base.BaseViewModel
import app.award.dialog2.AwardDialogPresenter
import app.award.dialog2.AwardDialogPresenter.AwardListener
import app.award.dialog2.DialogComponents
import androidx.fragment.app.FragmentActivity
import app.core.content.document.layout.Header
import app.core.content.document.layout.Label
import app.core.content.document.layout.Pair2
import app.core.content.document.layout.Section
import app.crypto.builder.StringAppender
import app.crypto.xor.StringDecoder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class PhraseViewModel : BaseViewModel(), AwardListener {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 88)
        }

        const val DEFAULT_STATE = 0
    }

    /**
     * Volatile so a write made on another thread is seen by onProgress's coroutine, which reads it
     * to choose state 1 or 2 and whether to reload the board.
     */
    @Volatile
    var premium = false

    /**
     * Set through inputLocked; this class only clears it, at the end of submitAnswer.
     */
    var loading = false

    object RepositoryProvider : () -> DialogComponents {
        override fun invoke(): DialogComponents {
            return DialogComponents()
        }
    }

    /**
     * Built on the first read of repository, so one DialogComponents serves every later call.
     */
    val repositoryLazy = lazy(RepositoryProvider)

    val phrasesLiveData: MutableLiveData<Section> = MutableLiveData()
    val itemsLiveData: MutableLiveData<Pair2> = MutableLiveData()
    val statusLiveData: MutableLiveData<Header> = MutableLiveData()
    val progressLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Starts at DEFAULT_STATE, 0, and grows by one for each board reloaded from onProgress.
     */
    val clickCount: MutableLiveData<Int> = MutableLiveData(DEFAULT_STATE)
    /**
     * Lazy, so the presenter is built on first use; it registers this view model as its listener,
     * so onAward and onProgress come back here.
     */
    val baseComponentLazy = lazy { AwardDialogPresenter().also { it.listener = (this) } }

    val repository: DialogComponents
        get() = repositoryLazy.value

    /**
     * Two independent coroutines, so which finishes first is not fixed.
     */
    init {
        launch {
            repository.loadPhrases(this@PhraseViewModel)
        }
        launch {
            val repository = this@PhraseViewModel.repository
            // postValue works from any thread; the load itself runs on Dispatchers.IO.
            phrasesLiveData.postValue(
                withContext(Dispatchers.IO) {
                    repository.loadPhraseData()
                }
            )
        }
    }

    fun findPhrase(): Label? {
        val phrase = phrasesLiveData.value
        if (phrase == null) {
            Log.i(StringDecoder.decode(byteArrayOf(), 84), oOo00Oo.o0OoOO(byteArrayOf(), 161))
            return null
        }
        // Returns the first tag whose text equals the board's title, or null if none matches; with
        // title "b" and tags "a", "b", it gives the second.
        return phrase.tags.firstOrNull { it.text == phrase.title }
    }

    // The quiz page's names for the state above.
    /** An answer is being checked ([loading]); taps wait. */
    var inputLocked: Boolean
        get() = loading
        set(value) { loading = value }
    /** An answer was put in since the last board ([premium]). */
    var hasInput: Boolean
        get() = premium
        set(value) { premium = value }
    /**
     * The pairs cross: progressData is itemsLiveData and stateData is progressLiveData, so match
     * the types, not the names.
     */
    val levelData: MutableLiveData<Section> get() = phrasesLiveData
    val slotData: MutableLiveData<Header> get() = statusLiveData
    val progressData: MutableLiveData<Pair2> get() = itemsLiveData
    val stateData: MutableLiveData<Int> get() = progressLiveData
    val resultData: MutableLiveData<Int> get() = clickCount
    val rewardHelper: AwardDialogPresenter get() = baseComponentLazy.value

    fun showMessage(text: String) = showToast(text)

    /** The right character of the board ([findPhrase]), where the finger guide points. */
    fun pendingView(): Label? = findPhrase()

    /** Keeps the day's progress and level. */
    suspend fun saveProgress(progress: Pair2) = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO; first is written before second.
        repository.viewModel.setModel(progress.first)
        repository.viewModel.setState(progress.second)
    }

    /**
     * Checks [answer], put in the board's open [slot]: the answer counts on the day's progress, which is kept, and
     * the award shows (coins for the right character, the gift otherwise); its close brings the next board
     * ([onProgress]).
     */
    suspend fun submitAnswer(slot: Header, answer: Label, activity: FragmentActivity) {
        // A missing board means the answer is compared with null.
        val right = answer.text == phrasesLiveData.value?.title
        // The count is bumped in place and the same object is set again so observers see the
        // change; with no Pair2 value, nothing is counted or saved.
        itemsLiveData.value?.let {
            it.record.count++
            saveProgress(it)
            itemsLiveData.value = it
        }
        val helper = rewardHelper
        // A right answer takes a random entry of the weighted list as the coin amount, and an
        // empty list would throw here; a wrong one gives 0 with the gift type.
        val amount = if (right) helper.createWeightedItems().value.random().toFloat() else 0F
        helper.awardType = if (right) GameAwardType.GOLD else GameAwardType.GIFTBAG
        helper.showAward(amount, activity)
        // loading is cleared once the award is shown, not when it closes.
        loading = false
    }

    fun showToast(arg: String) {
        val context = AppComponentHolder.baseAppComponent.context()
        Toast.makeText(context, arg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only logs the award details; the next board comes from onProgress.
     */
    override fun onAward(progress: Float, total: Int, rewardType: GameAwardType) {
        val tag = oOo00Oo.o0OoOO(byteArrayOf(), 99)
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 143))
        builder.append(progress)
        StringAppender.appendDecoded(byteArrayOf(), 135, builder, total)
        Log.i(tag, builder.append(oOo00Oo.o0OoOO(byteArrayOf(), 59)).append(rewardType).toString())
    }

    override fun onProgress(progress: Float) {
        Log.i(
            StringDecoder.decode(byteArrayOf(), 162),
            oOo00Oo.o0OoOO(byteArrayOf(), 185) + premium + oOo00Oo.o0OoOO(byteArrayOf(), 1) + progress
        )
        launch {
            // Positive progress posts 1 when premium is set, otherwise 2, then waits 300 ms;
            // progress of 0 or less skips both.
            if (progress > DEFAULT_STATE) {
                progressLiveData.postValue(if (premium) 1 else 2)
                delay(300L)
            }
            if (premium) {
                // A nested launch, so clickCount is posted without waiting for the new board.
                launch {
                    val repository = this@PhraseViewModel.repository
                    phrasesLiveData.postValue(
                        withContext(Dispatchers.IO) {
                            repository.loadPhraseData()
                        }
                    )
                }
                // Adds one to the current value, counting from DEFAULT_STATE when it is unset; 2
                // becomes 3.
                clickCount.postValue((clickCount.value ?: DEFAULT_STATE) + 1)
            }
        }
    }

}
