package app.ads.nativead.template.citypicker.views.recycler.listener;

import app.ads.nativead.template.citypicker.model.City;

/** Told which city of the list was tapped. */
public interface CityPickListener {
    void selectCity(City city);
}
