package com.weather.base.lib.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the change-background pages: on creation it reads the page's data ([initData], from the intent), then sets
 * up the window ([initWindow]) and the views ([initView]).
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData(savedInstanceState)
        initWindow()
        initView()
    }

    open fun initData(savedInstanceState: Bundle?) {}

    open fun initWindow() {}

    open fun initView() {}
}
