/*
 * Inflates tq_home_content and binds its three sections to LiveData of the parent home fragment's
 * view model. The fragment must be a child of an AbsHomeFragment.
 */
package com.zalnenor.defaultweathercommon.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.weather.home.ui.AbsHomeFragment
import com.dn.cxs.dragonking.weather.ui.home.view.HomeItemDaysView
import com.dn.cxs.dragonking.weather.ui.home.view.HomeItemLifeView
import com.dn.cxs.dragonking.weather.ui.home.view.HomeItemHoursView
import com.recycler.adapter.HoursAdapter
import com.zalnenor.defaultweathercommon.R

/** The body of the weather home page: the hourly forecast, the fifteen days and today's life indices, from the page's view model. */
class HomeContentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tq_home_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireParentFragment throws when the fragment is hosted directly by an activity, and
        // the cast throws for any other parent type.
        val viewModel = (requireParentFragment() as AbsHomeFragment<*>).viewModel
        val hours = view.findViewById<HomeItemHoursView>(R.id.tq_content_hours)
        val days = view.findViewById<HomeItemDaysView>(R.id.tq_content_days)
        val life = view.findViewById<HomeItemLifeView>(R.id.tq_content_life)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even while
        // the fragment lives on.
        viewModel.detailData.observe(viewLifecycleOwner) {
            (hours.binding.hourList.adapter as HoursAdapter).setNewInstance(it.list.toMutableList())
        }
        // A single fifteen-day update feeds both the days view and, from its first entry, the life
        // view; an empty list hands null to life.
        viewModel.fifteenDayData.observe(viewLifecycleOwner) {
            days.setData(it)
            life.setData(it.list.firstOrNull())
        }
    }
}
