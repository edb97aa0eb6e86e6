/*
 * Inflates the home-screen ad item layout and attaches it directly to this RelativeLayout, so the
 * view shows that layout's content as soon as it is constructed, with no data passed in
 * afterwards.
 */
package com.dn.cxs.dragonking.weather.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.dn.cxs.dragonking.weather.R
import com.dn.cxs.dragonking.weather.databinding.ItemHomeAdBinding

class HomeItemAdView(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: ItemHomeAdBinding =
            DataBindingUtil.inflate(inflater, R.layout.mrhtq_item_home_ad, this, true)
    }

}
