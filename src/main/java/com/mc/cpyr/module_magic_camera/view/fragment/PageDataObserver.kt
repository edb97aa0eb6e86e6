package com.mc.cpyr.module_magic_camera.view.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.model5.ImageConfig
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.common.viewmodel.FaceViewModel

/** Once the template config is in, the header scrolls away with the list and the config's types become the tabs. */
class PageDataObserver(private val fragment: FenriZaFragment) : Observer<ImageConfig> {
    override fun onChanged(value: ImageConfig) {
        (fragment.dataBinding.llHeader.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        ViewModelProvider(fragment.requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(FaceViewModel::class.java).publishTypes(value)
    }
}
