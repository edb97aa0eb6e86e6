/*
 * Shows a grid of five life-index cards on the home screen. The constructor fills the adapter with
 * MenuItems that show "--" until data arrives. setData then overwrites each item's value from a
 * WeatherDisplayWrap2, choosing the field by the item's type code, and redraws the grid. The type
 * codes 0 to 4 given in init must stay in step with the when branches in setData.
 */
package com.dn.cxs.dragonking.weather.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.base.di.AppComponentHolder
import com.dn.cxs.dragonking.weather.R
import com.dn.cxs.dragonking.weather.databinding.LifeBinding
import app.weather.display.WeatherDisplayWrap2 as WeatherDisplayWrap
import com.dn.cxs.dragonking.weather.ui.home.view.life.HoursAdapter
import com.weather.common.ui.widget.utils.AnimUtils

class HomeItemLifeView(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {

    val binding: LifeBinding
    private val adapter: HoursAdapter by lazy {
        HoursAdapter()
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.mrhtq_item_weather_life, this, true)
        // Three columns with five items give two rows: three cards on the first and two on the
        // second.
        binding.menuRecv.layoutManager = GridLayoutManager(context, 3)
        binding.menuRecv.adapter = adapter
        // Each MenuItem gets a type code, a "--" value, an icon and a string from resources,
        // fetched through logSink.
        val list: MutableList<MenuItem> = ArrayList()

        list.add(
            MenuItem(
                0,
                "--",
                R.drawable.mrhtq_ic_life_clothes,
                AppComponentHolder.logSink.getString(R.string.tq_clothes_text)
            )
        )
        list.add(
            MenuItem(
                1,
                "--",
                R.drawable.mrhtq_ic_life_wash_car,
                AppComponentHolder.logSink.getString(R.string.tq_wash_car_text)
            )
        )
        list.add(
            MenuItem(
                2,
                "--",
                R.drawable.mrhtq_ic_life_ultraviolet_rays,
                AppComponentHolder.logSink.getString(R.string.tq_ultraviolet_rays_text)
            )
        )
        list.add(
            MenuItem(
                3,
                "--",
                R.drawable.mrhtq_ic_life_gm,
                AppComponentHolder.logSink.getString(R.string.tq_gm_text)
            )
        )
        list.add(
            MenuItem(
                4,
                "--",
                R.drawable.mrhtq_ic_life_cool,
                AppComponentHolder.logSink.getString(R.string.tq_cool_text)
            )
        )
        // Redraws the grid so the placeholder cards appear before any weather data is set.
        adapter.setList(list)
        adapter.notifyDataSetChanged()

    }

    /**
     * A null weather returns without change, so the current values stay, including the "--"
     * placeholders.
     */
    fun setData(weather: WeatherDisplayWrap?) {
        weather?.let {
            // Changes the items already held by the adapter in place, so the notifyDataSetChanged
            // below is what makes the new values show.
            for (o in adapter.data) {
                val item = o as MenuItem
                // Missing values are shown as "无"
                when (item.type) {
                    // Codes 0 to 4 read dressingLv, carWashingLv, uv, coldLv and comfortLv in
                    // turn; an item with any other code matches no branch and keeps its value.
                    0 -> item.setValue(AnimUtils.valueOrDefault(it.dressingLv, "无"))
                    1 -> item.setValue(AnimUtils.valueOrDefault(it.carWashingLv, "无"))
                    2 -> item.setValue(AnimUtils.valueOrDefault(it.uv, "无"))
                    3 -> item.setValue(AnimUtils.valueOrDefault(it.coldLv, "无"))
                    4 -> item.setValue(AnimUtils.valueOrDefault(it.comfortLv, "无"))
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
}
