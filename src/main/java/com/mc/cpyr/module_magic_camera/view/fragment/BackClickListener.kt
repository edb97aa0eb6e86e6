package com.mc.cpyr.module_magic_camera.view.fragment

import android.view.View

/** The toolbar's back arrow: goes back from the page's activity. */
class BackClickListener(private val fragment: FenriZaFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
