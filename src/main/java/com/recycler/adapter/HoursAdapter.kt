/*
 * Fills each row of the hourly forecast list from one WeatherDisplayWrap2: the hour text, the
 * temperature with a degree sign, and an icon chosen by weather code.
 */
package com.recycler.adapter

import android.widget.ImageView
import app.R
import app.weather.display.SkyIconMapper
import app.weather.display.WeatherDisplayWrap2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dn.cxs.dragonking.weather.ui.home.view.HomeItemHoursView

/** The hours of the hourly forecast strip ([view]): hour, icon and temperature. */
class HoursAdapter(val view: HomeItemHoursView) :
    BaseQuickAdapter<WeatherDisplayWrap2, BaseViewHolder>(R.layout.weather_item_hour) {

    override fun convert(holder: BaseViewHolder, item: WeatherDisplayWrap2) {
        holder.setText(R.id.weather_hour_time, item.hour)
        // A temperature of 23 is shown as "23°".
        holder.setText(R.id.weather_hour_temperature, "${item.temperature}°")
        // The weather code is looked up by its text form, and the result is set as the image
        // resource.
        holder.getView<ImageView>(R.id.weather_hour_icon).setImageResource(SkyIconMapper.iconFor(item.weatherCode.toString()))
    }
}
