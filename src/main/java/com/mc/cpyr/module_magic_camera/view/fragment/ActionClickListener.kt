package com.mc.cpyr.module_magic_camera.view.fragment

import android.view.View

/** The "to top" button: expands the app bar again. */
class ActionClickListener(private val fragment: FenriZaFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dataBinding.appBar.setExpanded(true, true)
    }
}
