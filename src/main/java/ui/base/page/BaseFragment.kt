package ui.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.ui.NfFragmentGamePushBinding
import ui.base.BaseViewModel
import ui.base.ErrorState

/**
 * The typed page fragment base (imported as ui.base.BaseFragment<B>). Worked out from its subclasses: the root view
 * is the binding that [inflateBinding] gives; initLayout() runs once the view exists; the error message of the
 * page's view model ([provideViewModel]) is handed to [onMessage].
 */
abstract class BaseFragment<B : ViewDataBinding> : NfFragmentGamePushBinding() {

    lateinit var binding: B

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun provideViewModel(): BaseViewModel

    abstract fun onMessage(message: String)

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = inflateBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        provideViewModel().uiState.observe(viewLifecycleOwner) { state ->
            if (state is ErrorState) state.message?.let { onMessage(it) }
        }
    }
}
