/*
 * Robolectric tests that start at the launcher and follow a user's path. They cover the country
 * list, a country's states, a state's cities, the favourites list and the floating clock switch.
 * Each test starts the app through AppHost. A screen opened by a tap is then built with
 * AppHost.startNext from the class the test expects next. Ticking times are checked by idling the
 * main looper and comparing the shown text with the current time in the row's zone.
 */
package com.valdazo.worldclock.t;

import static com.valdazo.worldclock.t.AppHost.row;
import static com.valdazo.worldclock.t.AppHost.tap;
import static com.valdazo.worldclock.t.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.valdazo.worldclock.t.Activity.City_Activity;
import com.valdazo.worldclock.t.Activity.Fav_Activity;
import com.valdazo.worldclock.t.Activity.MainActivity;
import com.valdazo.worldclock.t.Activity.State_Activity;
import com.valdazo.worldclock.t.Activity.View_Clock;
import com.valdazo.worldclock.t.Service.Floating_Clock_Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

/**
 * The countries, their states, the favourites and the floating clock switch, from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherListsTheCountriesOfTheCopiedDatabase() {
        MainActivity launcher = AppHost.start();
        RecyclerView list = launcher.findViewById(R.id.list);

        // Once the launcher is up, the app's database exists under the name new_clock_new.db.
        assertTrue(launcher.getDatabasePath("new_clock_new.db").exists());
        // Four countries are listed, with India in row 0 and Brazil in row 3, and each row shows
        // its own flag drawable.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("India", text(row(list, 0), R.id.clock_country_name));
        assertEquals("Brazil", text(row(list, 3), R.id.clock_country_name));
        assertEquals(R.drawable.flag_br, shadowOf(row(list, 3).findViewById(R.id.flag).getBackground()).getCreatedFromResId());
    }

    @Test
    public void choosingACountryListsItsStatesAndAStateOpensItsCities() {
        MainActivity launcher = AppHost.start();
        RecyclerView countries = launcher.findViewById(R.id.list);
        // Row 1's country has Tokyo and Osaka as its states, which are checked below.
        tap(countries, row(countries, 1));

        State_Activity states = AppHost.startNext(State_Activity.class);
        RecyclerView list = states.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Tokyo", text(row(list, 0), R.id.item_state_name));
        assertEquals("Osaka", text(row(list, 1), R.id.item_state_name));
        // State rows show their country's flag, flag_jp here.
        assertEquals(R.drawable.flag_jp, shadowOf(row(list, 1).findViewById(R.id.flag).getBackground()).getCreatedFromResId());

        // A state row opens its cities with a plain click, without the tap helper.
        row(list, 1).performClick();
        City_Activity cities = AppHost.startNext(City_Activity.class);
        assertEquals("Osaka", text(row(cities.findViewById(R.id.list), 0), R.id.item_city_name));
    }

    @Test
    public void favouriteCityTicksInItsZoneInTheFavouritesAndOpensItsClock() {
        MainActivity launcher = AppHost.start();
        // City "1" is Mumbai, India, as the favourite row below shows.
        AppHost.openCity("1", 0).findViewById(R.id.fav_btn).performClick();

        launcher.findViewById(R.id.fav_list_btn).performClick();
        Fav_Activity favourites = AppHost.startNext(Fav_Activity.class);
        RecyclerView list = favourites.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Mumbai", text(row(list, 0), R.id.item_city_name));
        assertEquals("India", text(row(list, 0), R.id.item_country_name));
        // One second of idling lets the row tick to the current Asia/Kolkata time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppHost.isNowIn("Asia/Kolkata", "hh:mm:ss aa", text(row(list, 0), R.id.adapter_time)));

        row(list, 0).performClick();
        View_Clock clock = AppHost.startNext(View_Clock.class);
        // The clock screen writes India's +5:30 offset as " GMT+ 5.30", with a leading space and a
        // space after the plus sign.
        assertEquals(" GMT+ 5.30", text(clock.findViewById(android.R.id.content), R.id.Timezonetxt));
    }

    @Test
    public void favouriteRowTicksOnlyForTheCityItShowsAndStopsWithTheScreen() {
        AppHost.start();
        AppHost.openCity("1", 0).findViewById(R.id.fav_btn).performClick();
        AppHost.openCity("4", 0).findViewById(R.id.fav_btn).performClick();
        ActivityController<Fav_Activity> screen = Robolectric.buildActivity(Fav_Activity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.list);
        // Position 0 holds Mumbai, the city favourited first.
        RecyclerView.ViewHolder mumbai = list.findViewHolderForAdapterPosition(0);

        // the row is recycled for Tokyo half a second into Mumbai's ticking
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The same holder is bound to position 1, Tokyo, halfway through Mumbai's first second.
        list.getAdapter().bindViewHolder(mumbai, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // After 1.6 more seconds the row must still show Tokyo's time, so Mumbai's earlier ticking
        // no longer writes into the reused row.
        assertTrue(AppHost.isNowIn("Asia/Tokyo", "hh:mm:ss aa", text(mumbai.itemView, R.id.adapter_time)));

        // The helper gets the controller and the reused row's time view.
        assertTrue(AppHost.stopsTickingWhenDestroyed(screen, mumbai.itemView.findViewById(R.id.adapter_time)));
    }

    @Test
    public void floatingClockSwitchSavesTheChoiceAndStartsAndStopsTheService() {
        MainActivity launcher = AppHost.start();
        Switch floating = launcher.findViewById(R.id.floating_switch);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The switch starts off when nothing has been saved.
        assertFalse(floating.isChecked());

        floating.performClick();
        // Turning the switch on saves "serviseED" as true and starts the service.
        assertTrue(launcher.getSharedPreferences("mypref", Context.MODE_PRIVATE).getBoolean("serviseED", false));
        Intent started = app.getNextStartedService();
        assertEquals(Floating_Clock_Service.class.getName(), started.getComponent().getClassName());

        floating.performClick();
        // The default here is true, so this passes only if false was actually stored.
        assertFalse(launcher.getSharedPreferences("mypref", Context.MODE_PRIVATE).getBoolean("serviseED", true));
        assertEquals(Floating_Clock_Service.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        // Turning the switch off stops the service and starts no other.
        assertNull(app.getNextStartedService());
    }
}
