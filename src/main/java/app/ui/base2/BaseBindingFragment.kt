/*
 * Inflates a data binding for getLayoutId and supplies its root through onCreateRootView.
 * onCreateView then ties the binding to the view lifecycle and registers observers: a finishEvent
 * value that ValueCheck.matches accepts finishes the activity, and each loadingEvent hides the
 * loading UI. The view model is read once, lazily, from viewModel.
 */
package app.ui.base2

import StringPool.binding.BindingInflater
import StringPool.text.StringDecoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.project.app.keyed.LoadingState
import app.ui.base.BaseLoadingFragment
import com.support.check.values.ValueCheck
import java.util.Objects

abstract class BaseBindingFragment<T: ViewDataBinding, VM: BaseViewModel> : BaseLoadingFragment() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 134)
    }

    lateinit var mBinding: T

    val mModel: VM by lazy { viewModel }

    abstract val viewModel: VM

    abstract fun getLayoutId(): Int

    override fun getLayoutRes(): Int {
        return 0
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View? {

        mBinding = BindingInflater.inflate(inflater, getLayoutId(), container, false) as T
        return mBinding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // This relies on super.onCreateView having run onCreateRootView; otherwise the lateinit
        // mBinding is unset and this throws.
        mBinding.lifecycleOwner = viewLifecycleOwner
        initObserver()
        return view
    }

    open fun initObserver() {
        mModel.finishEvent.observe(viewLifecycleOwner) { if (ValueCheck.matches(byteArrayOf(-96, -44), 201, it)) activity?.finish() }

        // A null state throws here, and every non-null state hides the loading UI whatever its
        // value.
        mModel.loadingEvent.observe(viewLifecycleOwner) { state: LoadingState? ->
            Objects.requireNonNull(state)
            hideLoading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skips cleanup when no view was ever inflated, so an unset binding is never touched.
        if (this::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.lifecycleOwner = null
        }
    }

}
