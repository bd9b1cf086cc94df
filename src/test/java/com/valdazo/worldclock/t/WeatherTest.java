/*
 * Robolectric tests of a city clock's weather and map button: each test starts the app host, opens
 * a View_Clock, and waits until the weather answer has been shown or its failure logged. It then
 * checks the texts of the views, which shown reads from the content root, or the intent the map
 * button starts.
 */
package com.valdazo.worldclock.t;

import static com.valdazo.worldclock.t.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valdazo.worldclock.t.Activity.View_Clock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The weather on a city's clock, from the weather server stand-in, and the map.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Before
    public void startApp() {
        AppHost.start();
    }

    private static String shown(View_Clock clock, int id) {
        return text(clock.findViewById(android.R.id.content), id);
    }

    @Test
    public void cityClockShowsTheWeatherWithLocalSunriseAndSunset() {
        // observations.csv: Mumbai 29.4 C (27.0 to 31.2), 1009 hPa, 74 %, 4.1 m/s, haze, sun 06:58 to 18:11 local
        View_Clock clock = AppHost.openCity("1", 0);
        // The weather comes from a background request, so the checks wait until the temperature
        // has been filled in.
        AppHost.idleUntil(() -> shown(clock, R.id.temp).length() > 0);

        // From the row above, 29.4 should show as 30, 31.2 as 32° and 27.0 as 27°: whole degrees
        // rounded up, with the degree sign only on the range.
        assertEquals("30", shown(clock, R.id.temp));
        assertEquals("32\u00b0", shown(clock, R.id.tempMax));
        assertEquals("27\u00b0", shown(clock, R.id.tempMin));
        assertEquals("4.1m/s", shown(clock, R.id.wind));
        assertEquals(" 1009mbar", shown(clock, R.id.pressure));
        assertEquals(" 74%", shown(clock, R.id.humadity));
        assertEquals(" haze", shown(clock, R.id.cloudDesc));
        // Sunrise and sunset arrive as Unix seconds, so the expected times are the city's own
        // clock, not the test machine's zone.
        assertEquals("06:58:00", shown(clock, R.id.sunrise));
        assertEquals("18:11:00", shown(clock, R.id.sunset));
    }

    @Test
    public void unknownCityEndsInFailureAndLeavesTheLabels() {
        Intent intent = new Intent().putExtra("from", "fromCityAdapter").putExtra("city_name", "Atlantis")
                .putExtra("country_code", "IN").putExtra("country_ID", "1");
        View_Clock clock = Robolectric.buildActivity(View_Clock.class, intent).setup().get();

        // The test goes on once the server's 404 message, "city not found", has been logged under
        // this tag.
        AppHost.idleUntil(() -> ShadowLog.getLogsForTag("weateherDetail").stream().anyMatch(log -> log.msg.equals("city not found")));
        assertEquals("", shown(clock, R.id.temp));
        assertEquals("", shown(clock, R.id.sunrise));
    }

    @Test
    public void mapButtonSearchesForTheCityTheWeatherNamed() {
        View_Clock clock = AppHost.openCity("1", 0);
        AppHost.idleUntil(() -> shown(clock, R.id.temp).length() > 0);

        clock.findViewById(R.id.map).performClick();
        Intent map = shadowOf(clock).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map query carries the city name from the weather answer, with 0,0 as the geo point.
        assertEquals("geo:0,0?q=Mumbai", map.getDataString());
    }
}
