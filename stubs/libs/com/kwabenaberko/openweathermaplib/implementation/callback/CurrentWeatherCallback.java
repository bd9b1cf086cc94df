/*
 * Stand-in for the OpenWeatherMap client library (com.kwabenaberko.openweathermaplib), which no
 * registry here serves. Both methods are called on the main thread.
 */
package com.kwabenaberko.openweathermaplib.implementation.callback;

import com.kwabenaberko.openweathermaplib.model.currentweather.CurrentWeather;

public interface CurrentWeatherCallback {
    void onSuccess(CurrentWeather currentWeather);

    void onFailure(Throwable throwable);
}
