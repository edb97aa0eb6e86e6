package app.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is the binding that [onCreateBinding] makes; [initLayout] runs once the view exists and
 * [onFirstVisible] the first time the fragment is shown (resumed).
 */
abstract class BaseFragment : Fragment() {

    lateinit var binding: ViewDataBinding

    private var shown = false

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun initLayout() {}

    open fun onFirstVisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = onCreateBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        if (!shown) {
            shown = true
            onFirstVisible()
        }
    }
}
