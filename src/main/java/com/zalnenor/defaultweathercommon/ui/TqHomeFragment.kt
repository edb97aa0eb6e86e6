/*
 * Supplies the home screen fragment registered under an ARouter path, giving its base class an
 * activity-scoped view model and a HomeContentFragment as content. initLayout sets the toolbar
 * background and refreshes the scroll view each time the view model's refresh event fires.
 * onCreate resets the shared LoadState flag to true.
 */
package com.zalnenor.defaultweathercommon.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.state.LoadState
import app.weather.databinding.TqFragmentAbsHomeBinding
import app.weather.home.ui.AbsHomeFragment
import app.weather.work.state.AdCardsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalnenor.defaultweathercommon.content.HomeContentFragment
import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/composeWeather/home/fragment")
class TqHomeFragment: AbsHomeFragment<TqFragmentAbsHomeBinding>() {
    override fun createViewModel(): AdCardsBinding {
        // Scoping to the activity means other fragments of the same activity get this same
        // instance. NewInstanceFactory needs a no-argument constructor.
        return ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(AdCardsBinding::class.java)
    }

    override fun createContentFragment(): Fragment {
        return HomeContentFragment()
    }

    override fun initLayout() {
        super.initLayout()
        (binding as TqFragmentAbsHomeBinding).toolbar.setBackgroundResource(com.zalnenor.defaultweathercommon.R.drawable.toolbar_bg_sunny)
        viewModel.refreshEvent.observe(this, Observer {
            (binding as TqFragmentAbsHomeBinding).scrollView.refresh()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigns a new AtomicBoolean holding true, so each creation of this fragment leaves
        // LoadState.shouldLoad true.
        LoadState.shouldLoad = AtomicBoolean(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
