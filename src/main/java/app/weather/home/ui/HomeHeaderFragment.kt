package app.weather.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.weather.R
import app.weather.display.SkyIconMapper
import app.weather.home.viewmodel.WeatherViewModel
import com.dn.wc.base.city.CityManager

/** The top of the weather home page: the current city, the weather now and the rain outlook of the next hours. */
class HomeHeaderFragment(private val viewModel: WeatherViewModel, private val type: Int) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tq_home_header, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val city = view.findViewById<TextView>(R.id.tq_header_city)
        val temperature = view.findViewById<TextView>(R.id.tq_header_temperature)
        val sky = view.findViewById<TextView>(R.id.tq_header_sky)
        val icon = view.findViewById<ImageView>(R.id.tq_header_icon)
        val minutely = view.findViewById<TextView>(R.id.tq_header_minutely)
        CityManager.currentCity.observe(viewLifecycleOwner) { city.text = it.data?.name ?: "--" }
        viewModel.environmentData.observe(viewLifecycleOwner) {
            temperature.text = "${it.temperature}°"
            sky.text = "${it.weatherName}  湿度 ${it.humidity}"
            icon.setImageResource(SkyIconMapper.iconFor(it.weatherCode.toString()))
        }
        viewModel.minutelyData.observe(viewLifecycleOwner) { minutely.text = it }
    }
}
