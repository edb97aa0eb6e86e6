/*
 * A vertical LinearLayout that stacks fragments one below another. Each addFragment call appends a
 * fresh FrameLayout, then adds the fragment into it through a FragmentSwitcher built on the given
 * host and commits. Exceptions are logged rather than thrown.
 */
package com.dn.wc.base.ui.widget

import core.fragment.transaction.FragmentHost
import core.fragment.transaction.FragmentSwitcher
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import common.util.logging.BuilderFinisher

class LinearFragmentHolder(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {


    init {
        //设置排列方向;
        orientation = VERTICAL

    }

    /**
     * 在新建的容器中添加fragment;
     */
    fun addFragment(fragmentManager: FragmentHost, fragment: Fragment) {
        try {
            val container = FrameLayout(context)
            // The generated id lets the transaction target this container, and each call gets its
            // own id.
            container.id = View.generateViewId()
            this.addView(container)

            val transaction = FragmentSwitcher(fragmentManager)
            // The fragment's simple class name is its tag, so two fragments of one class share a
            // tag.
            transaction.add(container.id, fragment, fragment.javaClass.simpleName, 1)
            transaction.commit()
        } catch (e: Exception) {
            BuilderFinisher.StringBuilderDecoder.logError("LinearFragmentHolder error : ", e, "LinearFragmentHolder")
        }
    }

}
