package com.base.lib.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * A fragment whose view is the data binding that [inflateBinding] makes ([binding] hands it back in its type);
 * [initLayout] sets it up once the view exists, [onFirstVisible] runs the first time the fragment is resumed, and
 * [viewScope] lives as long as the view.
 */
abstract class BaseFragment : Fragment() {
    private var viewBinding: ViewDataBinding? = null

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun initLayout() {}

    open fun onFirstVisible() {}

    private var shown = false

    override fun onResume() {
        super.onResume()
        if (!shown) {
            shown = true
            onFirstVisible()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> binding(): T = viewBinding as T

    val viewScope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = inflateBinding(inflater, container)
        created.lifecycleOwner = viewLifecycleOwner
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
