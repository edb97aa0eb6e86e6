package com.app.base.ext

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

// Opens the page of this route path.
fun Context.navigate(path: String) {
    ARouter.getInstance().build(path).navigation(this)
}
