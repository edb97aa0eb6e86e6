package com.base.kit.app.ui.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the activities that put their content in place once created: [initContent] runs after `onCreate`'s start. */
abstract class CountdownDialogFragment : AppCompatActivity() {

    open fun initContent() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContent()
    }
}
