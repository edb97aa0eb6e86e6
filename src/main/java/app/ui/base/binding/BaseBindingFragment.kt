/*
 * Inflates the subclass's layout with data binding in onCreateView and ties it to the view's
 * lifecycle owner, not the fragment's, so observers stop with the view. The view model is created
 * lazily by createViewModel and lives as long as the fragment instance.
 */
package app.ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base3.BaseFragment
import app.ui.base3.LaunchViewModel

abstract class BaseBindingFragment<T : ViewDataBinding, VM : LaunchViewModel> :
    BaseFragment() {

    lateinit var binding: T

    val viewModel: VM by lazy {
        createViewModel()
    }

    abstract fun getLayoutId(): Int
    abstract fun createViewModel(): VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        ) as T
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This avoids an UninitializedPropertyAccessException if the view is destroyed before
        // binding was ever assigned.
        if (this::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }
}
