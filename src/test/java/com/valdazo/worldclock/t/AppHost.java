package com.valdazo.worldclock.t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwabenaberko.openweathermaplib.implementation.OpenWeatherMapHelper;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;
import com.valdazo.worldclock.t.Activity.City_Activity;
import com.valdazo.worldclock.t.Activity.MainActivity;
import com.valdazo.worldclock.t.Activity.View_Clock;
import com.valdazo.worldclock.t.AnalogClock.MyAnalogClock;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import weatherserver.WeatherServer;

/**
 * The host's part, as Android does it: Picasso's provider from the manifest, the launcher started,
 * the activities the app asks for started. Unless the system property openweathermap.base.url
 * names one already, the app's weather requests go to the weather server stand-in, started once
 * on a free loopback port.
 */
public final class AppHost {
    private static HttpServer weatherServer;

    public static MainActivity start() {
        if (weatherServer == null && System.getProperty(OpenWeatherMapHelper.BASE_URL_PROPERTY) == null) {
            try {
                weatherServer = WeatherServer.start(0, Paths.get("stubs/weather-server/observations.csv"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(OpenWeatherMapHelper.BASE_URL_PROPERTY,
                    "http://localhost:" + weatherServer.getAddress().getPort() + "/data/2.5/");
        }
        Robolectric.setupContentProvider(PicassoProvider.class, "com.valdazo.worldclock.t.com.squareup.picasso");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Starts the activity that the app asked for last, which must be of the given type.
     */
    public static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The clock of the city in that row of the state's city list, opened by a tap as a user does
     * (state "1", row 0: Mumbai; state "4", row 0: Tokyo).
     */
    public static View_Clock openCity(String stateId, int row) {
        City_Activity cities = Robolectric.buildActivity(City_Activity.class, new Intent().putExtra("s_id", stateId)).setup().get();
        row(cities.findViewById(R.id.list), row).performClick();
        return startNext(View_Clock.class);
    }

    /**
     * Runs the main thread until the condition holds, for answers that come from another thread.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + 15_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * A finger's tap at the middle of the child, given to the parent as Android's input would.
     */
    public static void tap(ViewGroup parent, View child) {
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Whether the text shows this second, or the one before, in the zone.
     */
    public static boolean isNowIn(String zone, String pattern, String shown) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone(zone));
        long now = System.currentTimeMillis();
        return shown.equals(format.format(new Date(now))) || shown.equals(format.format(new Date(now - 1000)));
    }

    /**
     * Whether the clock's minute hand, the second line it draws, points at the zone's minutes.
     */
    public static boolean showsMinutesOf(String zone, MyAnalogClock clock) {
        List<float[]> hands = new ArrayList<>();
        clock.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                hands.add(new float[]{stopX - startX, startY - stopY});
            }
        });
        double degrees = Math.toDegrees(Math.atan2(hands.get(1)[0], hands.get(1)[1]));
        Calendar now = Calendar.getInstance(java.util.TimeZone.getTimeZone(zone));
        double expected = (now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60.0) * 6;
        return Math.abs((degrees - expected + 720 + 180) % 360 - 180) < 1;
    }

    /**
     * Destroys the screen and lets a tick already due run; then whether two more seconds leave
     * the text as it is, as they do once the screen's ticking has stopped.
     */
    public static boolean stopsTickingWhenDestroyed(ActivityController<?> screen, TextView text) {
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        text.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return text.length() == 0;
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Every non-empty text on the screen, in order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
