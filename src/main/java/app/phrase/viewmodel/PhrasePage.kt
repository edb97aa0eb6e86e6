package app.phrase.viewmodel

import android.view.View
import android.view.ViewGroup
import app.anim.overlay.LottieConfig
import app.core.content.document.layout.Label
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import game.core.lib.phrase.databinding.GamePhraseFragmentPhraseBinding

// The quiz page's views under the names its coin-flight observer (PhraseStateObserver) reads them by.
/** The page's whole view, over which the coins fly. */
val GamePhraseFragmentPhraseBinding.mAnswerContainer: ViewGroup get() = root as ViewGroup
/** The payout button, where the coins start when it pays. */
val GamePhraseFragmentPhraseBinding.mHintView: View get() = receiveButton
/** The header with the wallet. */
val GamePhraseFragmentPhraseBinding.mUiStateManager: CommonHeaderToolbar get() = toolbar
val CommonHeaderToolbar.walletView: View get() = getWalletView()

// The finger guide (PhraseUpdateCoroutine) names the page's guide members by other names.
/** The guide shows over the whole page. */
val GamePhraseFragmentPhraseBinding.contentLayout: ViewGroup get() = root as ViewGroup
fun PhraseFragment.binding(): GamePhraseFragmentPhraseBinding = binding
/** Removes the guide shown before (creating the guide once). */
fun PhraseFragment.prepareHint() = removeAnswerView()
fun PhraseFragment.findHintView(): View? = findAnswerView()
/** The guide's view, which [prepareHint] removes. */
var PhraseFragment.guideOverlay: View?
    get() = pendingView
    set(value) { pendingView = value }
val PhraseFragment.guideConfig: Lazy<LottieConfig> get() = stateLazy
fun PhraseFragment.phraseModel(): PhraseViewModel = viewModel
/** The right character, which the guide points at. */
fun PhraseViewModel.hintAnswer(): Label? = pendingView()
