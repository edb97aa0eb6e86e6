/*
 * Holds one reading of the current weather rather than lists. Its numeric fields are primitive
 * doubles, so a value the answer leaves out reads as 0 and cannot be told apart from a real 0,
 * unlike DailyResponse's boxed ranges. The sky code is kept as the raw string, and getSkyconType
 * maps it through SkyconType on each call. The nested Wind, Aqi and Index types are shared with
 * the daily and hourly responses.
 */
package app.weather.common.base.data.remote.response;

import app.weather.common.base.model.SkyconType;

/** The weather at a place now, as the weather server gives it (temperature °C, humidity 0..1, pressure Pa, wind km/h). */
public class RealtimeResponse {
    private double temperature;
    private String skycon;
    /**
     * A fraction: 0.65 means 65%, so showing it as a percent takes a factor of 100.
     */
    private double humidity;
    /**
     * In pascals: 101325 Pa is 1013.25 hPa, so showing hectopascals means dividing by 100.
     */
    private double pressure;
    private Wind wind;
    private double visibility;
    private AirQuality air_quality;
    private LifeIndex life_index;

    public double getTemperature() { return temperature; }
    public String getSkycon() { return skycon; }
    /**
     * Nothing is cached here; each call converts the stored string again.
     */
    public SkyconType getSkyconType() { return SkyconType.fromValue(skycon); }
    public double getHumidity() { return humidity; }
    public double getPressure() { return pressure; }
    public Wind getWind() { return wind; }
    public double getVisibility() { return visibility; }
    public AirQuality getAirQuality() { return air_quality; }
    public LifeIndex getLifeIndex() { return life_index; }

    /** Wind: direction (degrees from north) and speed. */
    public static class Wind {
        private double direction;
        private double speed;

        public double getDirection() { return direction; }
        public double getSpeed() { return speed; }
    }

    public static class AirQuality {
        private Aqi aqi;

        public Aqi getAqi() { return aqi; }
    }

    /** An air quality index value. */
    public static class Aqi {
        private double value;

        public double getValue() { return value; }
    }

    public static class LifeIndex {
        private Index comfort;
        private Index ultraviolet;
        private Index carWashing;
        private Index dressing;
        private Index coldRisk;

        public Index getComfort() { return comfort; }
        public Index getUltraviolet() { return ultraviolet; }
        public Index getCarWashing() { return carWashing; }
        public Index getDressing() { return dressing; }
        public Index getColdRisk() { return coldRisk; }
    }

    /** A life index: its level and description. */
    public static class Index {
        /**
         * The numeric level of the index, with desc giving its text.
         */
        private int index;
        private String desc;

        public int getIndex() { return index; }
        public String getDesc() { return desc; }
    }
}
