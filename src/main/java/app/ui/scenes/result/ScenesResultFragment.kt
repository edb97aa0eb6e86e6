/*
 * Shows the result screen of a scene flow. It sends one event when the screen first becomes
 * visible and another when its view is destroyed, both with the session headers. On first
 * visibility it also plays a Lottie animation from assets and fills the title and subtitle from
 * the settings message. The view model is scoped to the hosting activity, so the headers and
 * settings come from state that lives as long as the activity.
 */
package app.ui.scenes.result

import app.util.text.codec.StringCodec
import androidx.lifecycle.ViewModelProvider
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import base.frame.ui.kit.page.fragment.BaseFragment
import app.func.BiConsumer
import app.lifecycle2.EventDispatcher
import app.ui.scenes.feature.res.databinding.NfFragmentScenesResultBinding
import app.ads.status.callback.SessionViewModel
import app.crypto.xor.ByteStringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScenesResultFragment : BaseFragment<NfFragmentScenesResultBinding>() {

	companion object {
		init {
			// The decoded value is not used.
			val bs = byteArrayOf()
			for (i in bs.size - 1 downTo 1) {
				bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
			}
			bs[0] = (75 xor bs[0].toInt()).toByte()
			String(bs, Charsets.UTF_8)
		}
	}

	var resultCallback: BiConsumer<Fragment, Boolean>? = null

	/**
	 * Lazy so requireActivity() runs only on first use, which must come after the fragment is
	 * attached or it throws.
	 */
	val viewModel: SessionViewModel by lazy {
		ViewModelProvider(requireActivity()).get(SessionViewModel::class.java) as SessionViewModel
	}

	override fun createBinding(
		inflater: LayoutInflater,
		container: ViewGroup?
	): NfFragmentScenesResultBinding {
		// The last argument is false because the fragment framework attaches the returned view to
		// the container itself.
		return NfFragmentScenesResultBinding.inflate(inflater, container, false)
	}

	override fun onFirstVisible() {
		super.onFirstVisible()
		val bs = byteArrayOf()
		for (i in 26 downTo 1) {
			bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
		}
		bs[0] = (bs[0].toInt() xor 20).toByte()
		EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8), viewModel.sessionHeaders)

		viewScope.launch {
			delay(1000)
		}

		binding.lottieView.apply {
			imageAssetsFolder = StringCodec.decode(byteArrayOf(), 35)
			setAnimation(ByteStringDecoder.decode(byteArrayOf(), 51))
			playAnimation()
		}
		val settingsMessage = viewModel.settings.getMessage()
		binding.titleText.setText(settingsMessage.note)
		binding.subtitleText.setText(settingsMessage.extra)
	}

	/**
	 * Reading viewModel here is still valid because it is tied to the activity rather than to the
	 * destroyed view.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		val bs = byteArrayOf()
		for (i in bs.size - 1 downTo 1) {
			bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
		}
		bs[0] = (172 xor bs[0].toInt()).toByte()
		EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8), viewModel.sessionHeaders)
	}

}
