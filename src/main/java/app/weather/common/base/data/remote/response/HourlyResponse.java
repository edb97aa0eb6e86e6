package app.weather.common.base.data.remote.response;

import java.util.List;

/** The hourly forecast at a place, as the weather server gives it: lists with one entry an hour. */
public class HourlyResponse {
    private List<DailyResponse.Skycon> skycon;
    private List<RealtimeResponse.Wind> wind;
    private List<Value> temperature;

    public List<DailyResponse.Skycon> getSkycon() { return skycon; }
    public List<RealtimeResponse.Wind> getWind() { return wind; }
    public List<Value> getTemperature() { return temperature; }

    /** An hour's value. */
    public static class Value {
        private Double value;

        public Double getValue() { return value; }
    }
}
