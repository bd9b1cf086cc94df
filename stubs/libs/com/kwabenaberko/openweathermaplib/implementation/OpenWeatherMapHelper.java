/*
 * Stand-in for the OpenWeatherMap client library (com.kwabenaberko.openweathermaplib), which no
 * registry here serves. It makes the real HTTP GET of the current weather
 * ({base}weather?q=&units=&lang=&appid=) on a background thread and answers on the main thread.
 * {base} is the system property "openweathermap.base.url", default the public service's
 * "https://api.openweathermap.org/data/2.5/"; point it at stubs/weather-server to run here.
 */
package com.kwabenaberko.openweathermaplib.implementation;

import android.os.Handler;
import android.os.Looper;

import com.kwabenaberko.openweathermaplib.implementation.callback.CurrentWeatherCallback;
import com.kwabenaberko.openweathermaplib.model.currentweather.CurrentWeather;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class OpenWeatherMapHelper {
    public static final String BASE_URL_PROPERTY = "openweathermap.base.url";
    private final String apiKey;
    private String units = "standard";
    private String language = "en";

    public OpenWeatherMapHelper(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void getCurrentWeatherByCityName(final String cityName, final CurrentWeatherCallback callback) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final CurrentWeather currentWeather = new CurrentWeather(get("weather?q=" + URLEncoder.encode(cityName, "UTF-8")
                            + "&units=" + units + "&lang=" + language + "&appid=" + URLEncoder.encode(apiKey, "UTF-8")));
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(currentWeather);
                        }
                    });
                } catch (Exception e) {
                    final Throwable failure = e.getMessage() != null ? e : new IOException(e.toString(), e);
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(failure);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The answer's JSON; an error status ends in an IOException with the answer's "message".
     */
    private static JSONObject get(String path) throws Exception {
        // Unlike the library, whose base address is fixed to the public service, this stub lets
        // the system property replace it, for example with the local weather server.
        String base = System.getProperty(BASE_URL_PROPERTY, "https://api.openweathermap.org/data/2.5/");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int status = connection.getResponseCode();
            InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; body != null && (n = body.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            if (status != 200) {
                String message = bytes.size() > 0 ? new JSONObject(bytes.toString("UTF-8")).optString("message") : "";
                throw new IOException(message.isEmpty() ? "HTTP " + status : message);
            }
            return new JSONObject(bytes.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
