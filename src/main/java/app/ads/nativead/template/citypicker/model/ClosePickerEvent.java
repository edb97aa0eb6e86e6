package app.ads.nativead.template.citypicker.model;

/** Posted on the event bus when the city picker closes. */
public class ClosePickerEvent {
}
