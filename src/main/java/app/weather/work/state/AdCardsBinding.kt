package app.weather.work.state

import app.weather.home.viewmodel.WeatherViewModel

/** The view model of the weather home page (TqHomeFragment), shared by its activity. */
class AdCardsBinding : WeatherViewModel()
