/*
 * Builds the fragment's view from a binding supplied by the subclass, makes the fragment the
 * binding's lifecycle owner one frame after onActivityCreated, and unbinds it in onDestroyView.
 */
package ui.base

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment() {
    lateinit var binding: T
    /**
     * Kept per instance, so onFirstCreated fires only once even if the view is created again.
     */
    private var firstCreated = false

    /** Runs once, the first time the view exists. */
    open fun onFirstCreated(savedInstanceState: Bundle?) {}

    /** The page's view model. */
    open fun provideViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!firstCreated) {
            firstCreated = true
            // Runs before super.onViewCreated, so subclass setup comes before the base handling.
            onFirstCreated(savedInstanceState)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The owner is set on the next frame, so until then the binding has no lifecycle owner.
        Choreographer.getInstance().postFrameCallback(BindingFrameCallback(this))
    }

    /**
     * 设置视图
     */
    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun getLayoutRes(): Int {
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding must have been set by onCreateRootView, or this lateinit read throws.
        binding.unbind()
        binding.setLifecycleOwner(null)
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onResume() {
        super.onResume()
        // Runs after BaseFragment.onResume, so values that the first initData sets synchronously
        // are applied at once.
        binding.executePendingBindings()
    }
}
