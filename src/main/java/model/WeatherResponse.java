package model;

import java.util.List;

/**
 * The stored weather of the weather widget and settings, parsed with Gson. The weather server
 * answers in the shape of OpenWeatherMap's One Call API (only these fields are read):
 * <pre>
 * {
 *   "lat": 48.85, "lon": 2.35,
 *   "current": {
 *     "temp": 291.4,                      // Kelvin
 *     "weather": [ { "icon": "01d" } ]    // OpenWeatherMap icon code, first entry is shown
 *   },
 *   "location": "Paris"                   // city name, added by the app before storing
 * }
 * </pre>
 */
public class WeatherResponse {
    public double lat;
    public double lon;
    public String location;
    public Current current;

    public static class Current {
        public double temp;
        public List<Weather> weather;
    }

    public static class Weather {
        public String icon;
    }
}
