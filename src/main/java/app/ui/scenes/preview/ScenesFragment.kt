/*
 * Shows a preview scene whose icon and texts come from the session settings, points a finger at
 * its action button, and closes either on a tap or after a delay. Both exits call onDismiss and
 * then set it to null, so whichever runs first uses the callback. The finger helper and the finger
 * view are released when the view is destroyed.
 */
package app.ui.scenes.preview

import O000O00O.o0oO0Ooo.oOo00Oo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.frame.ui.kit.page.fragment.BaseFragment
import app.crypto.xor.ByteStringDecoder
import app.ads.status.callback.SessionViewModel
import app.ui.ads.scenes.res.databinding.SceneBinding
import app.func.BiConsumer
import com.tz.gg.zz.utils.FingerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ScenesFragment : BaseFragment<SceneBinding>() {
    /**
     * Scoped to the activity, so the fragment reads the same SessionViewModel instance as
     * everything else in that activity.
     */
    val viewModelHolder = lazy { ViewModelProvider(requireActivity())[SessionViewModel::class.java] }
    val fingerHelperHolder = lazy {
        FingerHelper(
            ByteStringDecoder.decode(byteArrayOf(), 220),
            oOo00Oo.o0OoOO(byteArrayOf(), 23),
            true,
            this
        )
    }
    /**
     * Stays null until showFinger runs, here or in SceneLayoutListener.
     */
    var fingerView: View? = null

    var onDismiss: BiConsumer<Fragment, Boolean>? = null

    val viewModel
        get() = viewModelHolder.value

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SceneBinding {
        return SceneBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading value creates the helper if it was never used; fingerView is still null if no
        // finger was shown.
        fingerHelperHolder.value.removeFromParent(fingerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        binding.imageView.setImageResource(viewModel.settings.iconRes())
        binding.titleView.text = viewModel.settings.previewInfo().title
        binding.subtitleView.text = viewModel.settings.previewInfo().subtitle
        binding.actionButton.text = viewModel.settings.previewInfo().buttonLabel
        binding.actionButton.let { actionButton ->
            if (actionButton.isLaidOut && !actionButton.isLayoutRequested) {
                if (isVisible) fingerView = fingerHelperHolder.value.showFinger(binding.container, binding.actionButton, 0, 0, 130.0f)
            } else {
                actionButton.addOnLayoutChangeListener(SceneLayoutListener(this))
            }
        }
        binding.actionButton.setOnClickListener(ButtonClickListener(this))
        viewScope.launch {
            // delaySeconds is converted to milliseconds, so 5 becomes 5000 ms.
            delay(viewModel.countData.delaySeconds * 1000L)
            val closeOnAction = viewModel.settings.previewInfo().closeOnAction
            onDismiss?.acceptPair(this@ScenesFragment, closeOnAction)
            onDismiss = null
        }
    }

    companion object {
        /**
         * The callback is set before the fragment is shown, so both the click and the timer can
         * reach it.
         */
        fun newInstance(onDismiss: BiConsumer<Fragment, Boolean>) = ScenesFragment().apply {
            this.onDismiss = onDismiss
        }
    }
}
