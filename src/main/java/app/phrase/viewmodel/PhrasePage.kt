package app.phrase.viewmodel

import android.view.View
import android.view.ViewGroup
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
