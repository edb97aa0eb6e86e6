/*
 * Keeps the data binding only while the view exists. onCreateView builds it through the subclass
 * and ties it to the view's lifecycle, onViewCreated then calls initLayout, and onDestroyView
 * drops it so the old view is not held.
 */
package com.base.library.ui.page.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is the data binding that [createDataBinding] makes; [initLayout] sets it up once the view
 * is created.
 */
abstract class BaseFragment : Fragment() {
    var binding: ViewDataBinding? = null
        private set

    abstract fun createDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun initLayout() {}

    /**
     * Throws before onCreateView and after onDestroyView, the times when binding is null.
     */
    fun requireBinding(): ViewDataBinding =
        binding ?: throw IllegalStateException("$this has no view")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createDataBinding(inflater, container)
        // Layout observers follow the view's lifecycle, not the fragment's, so they stop when the
        // view is destroyed.
        created.lifecycleOwner = viewLifecycleOwner
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
