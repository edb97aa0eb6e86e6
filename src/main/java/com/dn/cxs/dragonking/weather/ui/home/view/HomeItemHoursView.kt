/*
 * Shows the hourly forecast strip on the home screen. The constructor inflates the hour layout
 * into this view, gives its list a horizontal LinearLayoutManager and sets a HoursAdapter built
 * with this view; the binding is public so callers can reach the inflated layout.
 */
package com.dn.cxs.dragonking.weather.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dn.cxs.dragonking.weather.R
import com.dn.cxs.dragonking.weather.databinding.ItemHoursBinding
import com.recycler.adapter.HoursAdapter

class HomeItemHoursView(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {

    val binding: ItemHoursBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Created lazily with a reference to this view and first touched in init, when it is assigned
     * to the list.
     */
    private val adapter: HoursAdapter by lazy {
        HoursAdapter(this)
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.mrhtq_item_home_hour, this, true)
        binding.hourList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.hourList.adapter = adapter
    }
}
