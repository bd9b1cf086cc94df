/*
 * Stand-in for the OpenWeatherMap client library (com.kwabenaberko.openweathermaplib), which no
 * registry here serves: the current weather answer, read from its JSON.
 */
package com.kwabenaberko.openweathermaplib.model.currentweather;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CurrentWeather {
    private final Coord coord;
    private final List<Weather> weather = new ArrayList<>();
    private final Main main;
    private final Wind wind;
    private final Sys sys;
    private final String name;
    private final int timezone;

    /**
     * Only some of the library's fields are read, and org.json's getters throw JSONException for a
     * missing key. A reply without, for example, "sys" or "timezone" therefore fails as a whole,
     * where the library's model would leave absent fields unset.
     */
    public CurrentWeather(JSONObject json) throws JSONException {
        coord = new Coord(json.getJSONObject("coord"));
        JSONArray conditions = json.getJSONArray("weather");
        for (int i = 0; i < conditions.length(); i++) {
            weather.add(new Weather(conditions.getJSONObject(i)));
        }
        main = new Main(json.getJSONObject("main"));
        wind = new Wind(json.getJSONObject("wind"));
        sys = new Sys(json.getJSONObject("sys"));
        name = json.getString("name");
        timezone = json.getInt("timezone");
    }

    public Coord getCoord() {
        return coord;
    }

    public List<Weather> getWeather() {
        return weather;
    }

    public Main getMain() {
        return main;
    }

    public Wind getWind() {
        return wind;
    }

    public Sys getSys() {
        return sys;
    }

    public String getName() {
        return name;
    }

    /**
     * The city's offset from UTC, in seconds.
     */
    public int getTimezone() {
        return timezone;
    }

    public static class Coord {
        private final double lat, lon;

        Coord(JSONObject json) throws JSONException {
            lat = json.getDouble("lat");
            lon = json.getDouble("lon");
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }

    public static class Weather {
        private final String description, icon;

        Weather(JSONObject json) throws JSONException {
            description = json.getString("description");
            icon = json.getString("icon");
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class Main {
        private final double temp, tempMin, tempMax;
        private final int pressure, humidity;

        Main(JSONObject json) throws JSONException {
            temp = json.getDouble("temp");
            tempMin = json.getDouble("temp_min");
            tempMax = json.getDouble("temp_max");
            pressure = json.getInt("pressure");
            humidity = json.getInt("humidity");
        }

        public double getTemp() {
            return temp;
        }

        public double getTempMin() {
            return tempMin;
        }

        public double getTempMax() {
            return tempMax;
        }

        public int getPressure() {
            return pressure;
        }

        public int getHumidity() {
            return humidity;
        }
    }

    public static class Wind {
        private final double speed;

        Wind(JSONObject json) throws JSONException {
            speed = json.getDouble("speed");
        }

        public double getSpeed() {
            return speed;
        }
    }

    public static class Sys {
        private final String country;
        private final long sunrise, sunset;

        Sys(JSONObject json) throws JSONException {
            country = json.getString("country");
            sunrise = json.getLong("sunrise");
            sunset = json.getLong("sunset");
        }

        public String getCountry() {
            return country;
        }

        public long getSunrise() {
            return sunrise;
        }

        public long getSunset() {
            return sunset;
        }
    }
}
