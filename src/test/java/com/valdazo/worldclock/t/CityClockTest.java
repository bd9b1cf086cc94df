package com.valdazo.worldclock.t;

import static com.valdazo.worldclock.t.AppHost.row;
import static com.valdazo.worldclock.t.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdazo.worldclock.t.Activity.City_Activity;
import com.valdazo.worldclock.t.Activity.View_Clock;
import com.valdazo.worldclock.t.DBHelper.TimeDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Jobs 3, 4 and 7: a state's cities, a city's clock, and the favourite toggle.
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
        assertEquals(R.drawable.flag_in, shadowOf(row(list, 0).findViewById(R.id.flag).getBackground()).getCreatedFromResId());

        row(list, 1).performClick();
        Intent clock = shadowOf(cities).getNextStartedActivity();
        assertEquals(View_Clock.class.getName(), clock.getComponent().getClassName());
        assertEquals("Pune", clock.getStringExtra("city_name"));
        assertEquals("IN", clock.getStringExtra("country_code"));
        assertEquals("1", clock.getStringExtra("country_ID"));
        assertEquals("18.5204", clock.getStringExtra("latitude"));
        assertEquals("73.8567", clock.getStringExtra("longtitude"));
        assertTrue(cities.isFinishing());
    }

    @Test
    public void cityClockShowsTheCitysTimeZoneAndCurrency() {
        View_Clock clock = AppHost.openCity("1", 0);

        assertEquals("Mumbai", text(clock.getWindow().getDecorView(), R.id.textCity_name));
        assertEquals(" GMT+ 5.30", text(clock.getWindow().getDecorView(), R.id.Timezonetxt));
        assertEquals("Curruncy: INR(\u20b9)", text(clock.getWindow().getDecorView(), R.id.curruncy));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView time = clock.findViewById(R.id.textTime);
        assertTrue(time.getText().toString(), AppHost.isNowIn("Asia/Kolkata", "HH:mm:ss aa", time.getText().toString()));
        assertTrue(AppHost.isNowIn("Asia/Kolkata", "EEEE, dd MMMM yyyy", text(clock.getWindow().getDecorView(), R.id.textDate)));
        // it keeps ticking: the next second writes the time again
        time.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppHost.isNowIn("Asia/Kolkata", "HH:mm:ss aa", time.getText().toString()));

        assertTrue(AppHost.showsMinutesOf("Asia/Kolkata", clock.findViewById(R.id.view_analog_clock)));
    }

    @Test
    public void favouriteButtonAddsAndRemovesTheCity() {
        View_Clock clock = AppHost.openCity("1", 0);
        View fav = clock.findViewById(R.id.fav_btn);
        TimeDatabaseHelper db = new TimeDatabaseHelper(clock);
        assertEquals(R.drawable.fav1, shadowOf(fav.getBackground()).getCreatedFromResId());

        fav.performClick();
        assertEquals(1, db.getAllfav().size());
        assertEquals("Mumbai", db.getAllfav().get(0).getCity_name());
        assertEquals("Asia/Kolkata", db.getAllfav().get(0).getTimezone());
        assertEquals("India", db.getAllfav().get(0).getCountry_name());
        assertEquals(R.drawable.fav2, shadowOf(fav.getBackground()).getCreatedFromResId());

        fav.performClick();
        assertFalse(db.checkIfRecordFavExist("Mumbai"));
        assertEquals(R.drawable.fav1, shadowOf(fav.getBackground()).getCreatedFromResId());
    }
}
