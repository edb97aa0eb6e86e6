/*
 * Observer that fills the fragment's weather views from the first hour of an HourlyForecast: it
 * shows the content container, writes a low~high range into the date text and sets the icon that
 * SkyIconMapper picks for the sky condition.
 */
package app.charge.ui

import androidx.lifecycle.Observer
import android.view.View
import app.lockscreen.databinding.MediaSimpleAdBinding
import app.weather.display.HourlyForecast
import app.weather.display.SkyIconMapper

class ItemObserver<T>(@JvmField val fragment: ChargeFragment) : Observer<T> {
    override fun onChanged(data: T) {
        // The cast throws for any other type, and hours!! with hours[0] require a non-null,
        // non-empty list.
        val localData = data as HourlyForecast
        val hours = localData.hours!!
        val firstHour = hours[0]
        fragment.getBinding<MediaSimpleAdBinding>().contentContainer.visibility = View.VISIBLE
        val iconResId = SkyIconMapper.iconFor(firstHour.skyCondition().toString())
        val dateText = fragment.getBinding<MediaSimpleAdBinding>().dateText
        // Text is the builder's prefix, minValue, '~', maxValue, then a suffix, so min 12 and max
        // 20 give prefix 12~20 suffix.
        dateText.text =
            o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oooOOO0(byteArrayOf(), 77, dateText)
                .append(firstHour.minValue()).append('~').append(firstHour.maxValue())
                .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 13)).toString()
        fragment.getBinding<MediaSimpleAdBinding>().iconView.setImageResource(iconResId)
    }

}
