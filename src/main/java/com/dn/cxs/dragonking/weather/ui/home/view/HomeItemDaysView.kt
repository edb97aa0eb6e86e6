/*
 * Shows a horizontal strip of daily forecast cards on the home screen. The constructor inflates
 * the day layout into this view and hands its list to a DaysAdapter; callers then pass a
 * HourlyForecast to setData, whose list of WeatherDisplayWrap2 entries replaces the adapter's
 * data. DaysAdapter makes data-binding holders so that convert can fill each card's date, weekday,
 * weather name, temperature range and icon, and highlight the card at position 0.
 */
package com.dn.cxs.dragonking.weather.ui.home.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dn.cxs.dragonking.weather.R
import com.dn.cxs.dragonking.weather.databinding.ItemDaysBinding
import com.dn.cxs.dragonking.weather.databinding.ItemDaysItemBinding
import app.weather.display.HourlyForecast
import app.weather.display.WeatherDisplayWrap2 as WeatherDisplayWrap
import com.weather.common.ui.widget.utils.AnimUtils

class HomeItemDaysView(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {

    /**
     * Public so callers can reach the inflated day layout; it is assigned once in init, before the
     * list is configured.
     */
    val binding: ItemDaysBinding
    /**
     * Built on first access, which happens in init when the list receives it; each row uses the
     * per-day card layout.
     */
    private val adapter: DaysAdapter by lazy {
        DaysAdapter(R.layout.mrhtq_item_days_item)
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.mrhtq_item_home_day, this, true)
        binding.dayList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.dayList.adapter = adapter
    }

    /**
     * Replaces the whole list with dayData.list, cast to a mutable list because setNewInstance
     * takes a MutableList.
     */
    fun setData(dayData: HourlyForecast) {
        adapter.setNewInstance(dayData.list as MutableList<WeatherDisplayWrap>)
    }

    class DaysAdapter(layoutResId: Int) :
        BaseQuickAdapter<WeatherDisplayWrap, BaseViewHolder>(layoutResId) {

        /**
         * Returning a BaseDataBindingHolder is what lets convert cast every holder and read its
         * dataBinding.
         */
        override fun createBaseViewHolder(view: View): BaseViewHolder {
            return BaseDataBindingHolder<ViewDataBinding>(view)
        }

        override fun convert(holder: BaseViewHolder, item: WeatherDisplayWrap) {
            (holder as BaseDataBindingHolder<*>).dataBinding?.apply {
                // If a holder's dataBinding is null, the safe call skips it and that card is left
                // unbound.
                when (val itemBinding = this as ItemDaysItemBinding) {

                    else -> {
                        // The first entry is highlighted with a background and bold text
                        if (holder.adapterPosition == 0) {
                            itemBinding.itemBg.setBackgroundResource(R.drawable.mrhtq_home_hour_item_bg_shape)
                            itemBinding.week.typeface = Typeface.DEFAULT_BOLD
                            itemBinding.weatherName.typeface = Typeface.DEFAULT_BOLD
                        } else {
                            // Styles are reset here because a recycled card that was once at
                            // position 0 would otherwise keep the bold text and background.
                            itemBinding.week.typeface = Typeface.DEFAULT
                            itemBinding.weatherName.typeface = Typeface.DEFAULT
                            itemBinding.itemBg.setBackgroundResource(0)
                        }
                        itemBinding.time.text = item.day
                        itemBinding.week.text = item.dayName
                        itemBinding.weatherName.text = item.weatherName
                        // Low comes before high, so a low of 12 and a high of 20 show as
                        // "12°/20°".
                        itemBinding.hightLowTv.text = "${item.temperatureLow}°/${item.temperatureHigh}°"
                        AnimUtils.setWeatherIcon(itemBinding.icWeather, item)
                    }

                }
            }
        }
    }

}
