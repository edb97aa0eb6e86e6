package app.ads.nativead.template.citypicker.model;

/** Posted on the event bus when the user's city has been located. */
public class LocationEvent {
    public String cityName;

    public LocationEvent(String cityName) {
        this.cityName = cityName;
    }
}
