/*
 * Plain holder for the daily forecast, filled from the server's answer and read only through its
 * getters. Most fields are lists with one entry a day, while air quality and life index are single
 * objects that hold such lists inside. The nested types reuse RealtimeResponse's Wind, Aqi and
 * Index for each day's averages, so the two responses share one shape for those values. The fields
 * keep key-style names such as skycon_08h_20h and air_quality, and the getters give them
 * camel-case names.
 */
package app.weather.common.base.data.remote.response;

import java.util.List;

/** The daily forecast at a place, as the weather server gives it: lists with one entry a day. */
public class DailyResponse {
    private List<Skycon> skycon;
    /**
     * The 08h–20h window is 08:00 to 20:00 of the day, which getSkyconDaytime exposes.
     */
    private List<Skycon> skycon_08h_20h;
    /**
     * 20h–32h runs past midnight: 32 − 24 = 8, so it covers 20:00 to 08:00 of the next day, which
     * getSkyconNighttime exposes.
     */
    private List<Skycon> skycon_20h_32h;
    private List<Range> temperature;
    private List<Wind> wind;
    /**
     * Unlike its siblings this is one object, and the per-day list sits in its aqi field.
     */
    private AirQuality air_quality;
    private List<Astro> astro;
    /**
     * Also one object, with one list a kind of index inside it (see LifeIndex).
     */
    private LifeIndex life_index;
    private List<Range> humidity;

    public List<Skycon> getSkycon() { return skycon; }
    public List<Skycon> getSkyconDaytime() { return skycon_08h_20h; }
    public List<Skycon> getSkyconNighttime() { return skycon_20h_32h; }
    public List<Range> getTemperature() { return temperature; }
    public List<Wind> getWind() { return wind; }
    public AirQuality getAirQuality() { return air_quality; }
    public List<Astro> getAstro() { return astro; }
    public LifeIndex getLifeIndex() { return life_index; }
    public List<Range> getHumidity() { return humidity; }

    /** A sky code at a time ("yyyy-MM-dd'T'HH:mmZ"). */
    public static class Skycon {
        private String date;
        private String value;

        public String getDate() { return date; }
        public String getValue() { return value; }
    }

    /** A day's lowest, highest and average value. */
    public static class Range {
        /**
         * Boxed Double, so a value the answer leaves out stays null; unboxing it into a double
         * would throw.
         */
        private Double max;
        private Double min;
        private Double avg;

        public Double getMax() { return max; }
        public Double getMin() { return min; }
        public Double getAvg() { return avg; }
    }

    public static class Wind {
        /**
         * Only the day's average wind is kept, in the same direction-and-speed form as the current
         * weather.
         */
        private RealtimeResponse.Wind avg;

        public RealtimeResponse.Wind getAvg() { return avg; }
    }

    public static class AirQuality {
        private List<AqiRange> aqi;

        public List<AqiRange> getAqi() { return aqi; }
    }

    public static class AqiRange {
        private RealtimeResponse.Aqi avg;

        public RealtimeResponse.Aqi getAvg() { return avg; }
    }

    /** Sunrise and sunset of a day. */
    public static class Astro {
        private Time sunrise;
        private Time sunset;

        public Time getSunrise() { return sunrise; }
        public Time getSunset() { return sunset; }
    }

    /** A time of day ("HH:mm"). */
    public static class Time {
        private String time;

        public String getTime() { return time; }
    }

    public static class LifeIndex {
        /**
         * Each list holds one Index a day, in the same level-and-text form as the current
         * weather's single Index.
         */
        private List<RealtimeResponse.Index> comfort;
        private List<RealtimeResponse.Index> ultraviolet;
        private List<RealtimeResponse.Index> carWashing;
        private List<RealtimeResponse.Index> dressing;
        private List<RealtimeResponse.Index> coldRisk;

        public List<RealtimeResponse.Index> getComfort() { return comfort; }
        public List<RealtimeResponse.Index> getUltraviolet() { return ultraviolet; }
        public List<RealtimeResponse.Index> getCarWashing() { return carWashing; }
        public List<RealtimeResponse.Index> getDressing() { return dressing; }
        public List<RealtimeResponse.Index> getColdRisk() { return coldRisk; }
    }
}
