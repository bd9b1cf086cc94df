/*
 * Drives the state-to-city-to-clock path against the bundled database: state "1" lists Mumbai and
 * Pune, a tap opens View_Clock with the city's extras, and the clock shows the zone offset,
 * currency, a ticking digital time and an analog minute hand for Asia/Kolkata. Other tests check
 * that a recycled row drops its flag, that zone and city lookups fill their fields, that ticking
 * stops after destroy, and that the favourite button toggles a row.
 */
package com.valdazo.worldclock.t;

import static com.valdazo.worldclock.t.AppHost.row;
import static com.valdazo.worldclock.t.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdazo.worldclock.t.Activity.City_Activity;
import com.valdazo.worldclock.t.Adapter.City_Adapter;
import com.valdazo.worldclock.t.Activity.View_Clock;
import com.valdazo.worldclock.t.DBHelper.TimeDatabaseHelper;
import com.valdazo.worldclock.t.Model.City_Model;
import com.valdazo.worldclock.t.Model.Timezone_Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

/**
 * A state's cities, a city's clock, and the favourite toggle, with the lookups
 * that they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CityClockTest {

    @Before
    public void startApp() {
        AppHost.start();
    }

    @Test
    public void stateListsItsCitiesAndATapOpensTheCityClock() {
        City_Activity cities = Robolectric.buildActivity(City_Activity.class, new Intent().putExtra("s_id", "1")).setup().get();
        RecyclerView list = cities.findViewById(R.id.list);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Mumbai", text(row(list, 0), R.id.item_city_name));
        assertEquals("Pune", text(row(list, 1), R.id.item_city_name));
        // The flag is looked up from the row's country code "IN".
        assertEquals(R.drawable.flag_in, shadowOf(row(list, 0).findViewById(R.id.flag).getBackground()).getCreatedFromResId());

        // The second row is clicked so the extras prove the clicked position is used, not the
        // first one.
        row(list, 1).performClick();
        Intent clock = shadowOf(cities).getNextStartedActivity();
        assertEquals(View_Clock.class.getName(), clock.getComponent().getClassName());
        assertEquals("Pune", clock.getStringExtra("city_name"));
        assertEquals("IN", clock.getStringExtra("country_code"));
        assertEquals("1", clock.getStringExtra("country_ID"));
        assertEquals("18.5204", clock.getStringExtra("latitude"));
        assertEquals("73.8567", clock.getStringExtra("longtitude"));
        // Opening the clock also finishes the city list.
        assertTrue(cities.isFinishing());
    }

    @Test
    public void recycledCityRowWithoutAFlagShowsNone() {
        TimeDatabaseHelper db = new TimeDatabaseHelper(RuntimeEnvironment.getApplication());
        ArrayList<City_Model> cities = db.getAllCity("1");
        // A code with no flag row, on the second city only.
        cities.get(1).country_code = "XX";
        City_Activity host = Robolectric.buildActivity(City_Activity.class, new Intent().putExtra("s_id", "1")).setup().get();
        City_Adapter adapter = new City_Adapter(host, cities, db.getFlag());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(host.findViewById(R.id.list), 0);

        // Binding row 0 first leaves the holder with a flag, so the rebind to row 1 shows whether
        // a stale flag is cleared.
        adapter.bindViewHolder((City_Adapter.ViewHolder) row, 0);
        assertEquals(R.drawable.flag_in, shadowOf(row.itemView.findViewById(R.id.flag).getBackground()).getCreatedFromResId());
        adapter.bindViewHolder((City_Adapter.ViewHolder) row, 1);
        assertNull(row.itemView.findViewById(R.id.flag).getBackground());
    }

    @Test
    public void zoneAndCityLookupsReadEveryColumnTheyFill() {
        TimeDatabaseHelper db = new TimeDatabaseHelper(RuntimeEnvironment.getApplication());
        // getTimezone selects by country code and getcityc_code by city id; each field read back
        // shows that its column is mapped.
        Timezone_Model zone = db.getTimezone("JP").get(0);
        assertEquals("JP", zone.zone_country_code);
        assertEquals("Asia/Tokyo", zone.timezone);

        City_Model city = db.getcityc_code("7").get(0);
        assertEquals("7", city.id);
        assertEquals("Tokyo", city.name);
        assertEquals("4", city.state_id);
        assertEquals("JP", city.country_code);
    }

    @Test
    public void cityClockShowsTheCitysTimeZoneAndCurrency() {
        View_Clock clock = AppHost.openCity("1", 0);

        assertEquals("Mumbai", text(clock.getWindow().getDecorView(), R.id.textCity_name));
        // The offset text has a leading space, the sign, a space, then hours and minutes after a
        // point: +5:30 becomes "5.30".
        assertEquals(" GMT+ 5.30", text(clock.getWindow().getDecorView(), R.id.Timezonetxt));
        assertEquals("Curruncy: INR(\u20b9)", text(clock.getWindow().getDecorView(), R.id.curruncy));

        // One second lets the first tick run and write the time and date.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView time = clock.findViewById(R.id.textTime);
        // isNowIn also accepts the previous second, so a tick just before a second boundary still
        // passes.
        assertTrue(time.getText().toString(), AppHost.isNowIn("Asia/Kolkata", "hh:mm:ss aa", time.getText().toString()));
        assertTrue(AppHost.isNowIn("Asia/Kolkata", "EEEE, dd MMMM yyyy", text(clock.getWindow().getDecorView(), R.id.textDate)));
        // it keeps ticking: the next second writes the time again
        time.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppHost.isNowIn("Asia/Kolkata", "hh:mm:ss aa", time.getText().toString()));

        // The minute hand is checked by drawing the analog clock onto a canvas that records its
        // lines.
        assertTrue(AppHost.showsMinutesOf("Asia/Kolkata", clock.findViewById(R.id.view_analog_clock)));

        // west of Greenwich: the sign, then whole minutes
        View_Clock campinas = AppHost.openCity("8", 1);
        assertEquals(" GMT- 3.00", text(campinas.getWindow().getDecorView(), R.id.Timezonetxt));
    }

    @Test
    public void cityClockStopsTickingWhenTheScreenIsDestroyed() {
        // Started directly with only the extras needed, not through the list, so the controller
        // can destroy it.
        Intent intent = new Intent().putExtra("from", "fromCityAdapter").putExtra("city_name", "Mumbai")
                .putExtra("country_code", "IN").putExtra("country_ID", "1");
        ActivityController<View_Clock> screen = Robolectric.buildActivity(View_Clock.class, intent).setup();
        // True means two seconds after destroy left the cleared time empty.
        assertTrue(AppHost.stopsTickingWhenDestroyed(screen, screen.get().findViewById(R.id.textTime)));
    }

    @Test
    public void favouriteButtonAddsAndRemovesTheCity() {
        View_Clock clock = AppHost.openCity("1", 0);
        View fav = clock.findViewById(R.id.fav_btn);
        TimeDatabaseHelper db = new TimeDatabaseHelper(clock);
        // fav1 means not a favourite; the table is assumed empty at the start of this test.
        assertEquals(R.drawable.fav1, shadowOf(fav.getBackground()).getCreatedFromResId());

        // The first click stores the city with its zone and country name and switches the icon to
        // fav2.
        fav.performClick();
        assertEquals(1, db.getAllfav().size());
        assertEquals("Mumbai", db.getAllfav().get(0).getCity_name());
        assertEquals("Asia/Kolkata", db.getAllfav().get(0).getTimezone());
        assertEquals("India", db.getAllfav().get(0).getCountry_name());
        assertEquals(R.drawable.fav2, shadowOf(fav.getBackground()).getCreatedFromResId());

        // The second click removes the row by city name and restores fav1.
        fav.performClick();
        assertFalse(db.checkIfRecordFavExist("Mumbai"));
        assertEquals(R.drawable.fav1, shadowOf(fav.getBackground()).getCreatedFromResId());
    }
}
