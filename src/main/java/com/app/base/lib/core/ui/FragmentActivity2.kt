package com.app.base.lib.core.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import base.frame.ui.kit.page.fragment.PageOperator

/**
 * Base of the activities that host fragments: the content view is set by [initContentView] when the activity is
 * created; as a [PageOperator] its fragments can close it.
 */
abstract class FragmentActivity2 : AppCompatActivity(), PageOperator {

    abstract fun initContentView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
    }

    /** Goes back, as the system back key does. */
    open fun onBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    override suspend fun finishPage() {
        finish()
    }
}
