package app.base.arch.core.component.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.ui.NfFragmentGamePushBinding

/**
 * A fragment whose view is the data binding that [onCreateBinding] makes ([getBinding] hands it back);
 * onFirstVisible() runs the first time it is shown, as in its base.
 */
abstract class BaseBindingFragment : NfFragmentGamePushBinding() {
    private var binding: ViewDataBinding? = null

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    fun getBinding(): ViewDataBinding? = binding

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        val created = onCreateBinding(inflater, container)
        created.lifecycleOwner = viewLifecycleOwner
        binding = created
        return created.root
    }
}
