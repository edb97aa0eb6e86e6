package base.frame.ui.kit.page.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view is a binding made by [createBinding]; [binding] (also [viewBinding]) holds it while the
 * view exists. [onFirstCreated] runs when the fragment is created without saved state; [initLayout] once the view exists;
 * [onFirstVisible] the first time the fragment is resumed; [viewScope] lives as long as the view.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {

    private var _binding: B? = null

    val binding: B
        get() = _binding!!

    val viewBinding: B
        get() = binding

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun onFirstCreated(savedInstanceState: Bundle?) {}

    open fun initLayout() {}

    open fun onFirstVisible() {}

    private var shown = false

    val viewScope
        get() = viewLifecycleOwner.lifecycleScope

    override fun onResume() {
        super.onResume()
        if (!shown) {
            shown = true
            onFirstVisible()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) onFirstCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = createBinding(inflater, container)
        _binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
