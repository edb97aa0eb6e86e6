/*
 * Inflates its view from the subclass's binding in onCreateView and keeps that binding, tied to
 * the view's lifecycle owner so its live data follows the view.
 */
package app.base.ui.kit.fragment.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * A fragment whose view is the data binding that [createBinding] makes ([getBinding]); [scope] lives as long as
 * the view.
 */
abstract class BaseFragment : Fragment() {
    private var binding: ViewDataBinding? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    /**
     * Throws if called before onCreateView has stored a binding.
     */
    fun getBinding(): ViewDataBinding = binding!!

    /**
     * Throws when read while the fragment has no view, since viewLifecycleOwner is unavailable
     * then.
     */
    val scope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container)
        created.lifecycleOwner = viewLifecycleOwner
        binding = created
        return created.root
    }
}
