package com.dn.cxs.dragonking.weather.ui.home.view.life

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dn.cxs.dragonking.weather.R
import com.dn.cxs.dragonking.weather.ui.home.view.MenuItem

/**
 * The life-index grid of HomeItemLifeView (icon, value and title of each [MenuItem]); that view names it
 * HoursAdapter, while com.recycler.adapter.HoursAdapter is the hourly strip's.
 */
class HoursAdapter : BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.mrhtq_item_life_menu) {
    override fun convert(holder: BaseViewHolder, item: MenuItem) {
        holder.setImageResource(R.id.life_icon, item.icon)
        holder.setText(R.id.life_value, item.value)
        holder.setText(R.id.life_title, item.title)
    }
}
