/*
 * Robolectric tests for adding floating clocks from a city's clock screen and for what
 * Floating_Clock_Service shows once clocks exist. Clocks are added as a user adds them: the
 * launcher's floating switch is turned on, the city's add button opens a dialog, and a radio
 * button chooses digital or analog. Results are checked in the "mypref" preferences and in the
 * added-clock table read through TimeDatabaseHelper. The service tests create the service directly
 * and collect its windows from the shadow window manager, keeping only application overlays. Setup
 * allows drawing overlays before each test.
 */
package com.valdazo.worldclock.t;

import static com.valdazo.worldclock.t.AppHost.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valdazo.worldclock.t.Activity.Analog_Theme_Activity;
import com.valdazo.worldclock.t.Activity.Floating_Clock_Setting;
import com.valdazo.worldclock.t.Activity.MainActivity;
import com.valdazo.worldclock.t.Activity.View_Clock;
import com.valdazo.worldclock.t.AnalogClock.MyAnalogClock;
import com.valdazo.worldclock.t.DBHelper.TimeDatabaseHelper;
import com.valdazo.worldclock.t.Model.Add_clock_Model;
import com.valdazo.worldclock.t.Service.Floating_Clock_Service;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Adding floating clocks from a city's clock, and the service's overlays.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingClockTest {
    private MainActivity launcher;
    private SharedPreferences pref;
    /**
     * Shadow of the application, used to read which services and activities the app asked to
     * start.
     */
    private ShadowApplication app;

    @Before
    public void startApp() {
        launcher = AppHost.start();
        pref = launcher.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        app = shadowOf(RuntimeEnvironment.getApplication());
        // Makes Settings.canDrawOverlays report true, so code that checks the overlay permission
        // goes ahead.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * The add-clock button, then the mode's radio button in the dialog it opens.
     */
    static void addClock(View_Clock clock, int mode) {
        // mode is a view id such as R.id.rb_analog, not an index. Clicking that radio button is
        // the whole choice; no confirm button is pressed.
        clock.findViewById(R.id.add_clock).performClick();
        // The dialog the add button just showed is the latest one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioButton) dialog.findViewById(mode)).performClick();
    }

    @Test
    public void addingAClockStoresItsModeAndRowAndStartsTheService() {
        launcher.findViewById(R.id.floating_switch).performClick();
        // Turning the switch on already starts the service, so the record is cleared. The later
        // check then shows that adding the clock starts it again.
        app.clearStartedServices();

        addClock(AppHost.openCity("1", 0), R.id.rb_analog);

        assertEquals(1, pref.getInt("ad_clock_count", 0));
        // For this first clock the mode is stored under check_digi_ana1 as the radio button's id
        // name.
        assertEquals("rb_analog", pref.getString("check_digi_ana1", ""));
        List<Add_clock_Model> rows = new TimeDatabaseHelper(launcher).getAlladd_clock();
        assertEquals(1, rows.size());
        // The stored row keeps city id "1" with its zone and display name, which shows that
        // openCity("1", 0) is Mumbai.
        assertEquals("1", rows.get(0).id);
        assertEquals("Asia/Kolkata", rows.get(0).get_city());
        assertEquals("Mumbai, India", rows.get(0).getCountry_name());
        assertEquals(Floating_Clock_Service.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void addingAClockIsRefusedWhenSwitchedOffAlreadyThereOrAtTheLimit() {
        View_Clock mumbai = AppHost.openCity("1", 0);
        mumbai.findViewById(R.id.add_clock).performClick();
        assertEquals("you want to add clock than enable floating Clock service", ShadowToast.getTextOfLatestToast());
        // With the switch off, the add button only shows a toast and no dialog appears.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        launcher.findViewById(R.id.floating_switch).performClick();
        addClock(mumbai, R.id.rb_digital);
        mumbai.findViewById(R.id.add_clock).performClick();
        // A second add for a city that already has a clock is refused with a toast.
        assertEquals("Alredy Exits Country clock", ShadowToast.getTextOfLatestToast());

        // The limit is lowered to one clock while Mumbai's clock already exists.
        pref.edit().putInt("rb_no_clock", 1).apply();
        addClock(AppHost.openCity("4", 0), R.id.rb_digital);
        assertEquals("You add maximum 1 clock", ShadowToast.getTextOfLatestToast());
        // Tokyo's refused add leaves the table at one row and the count at one.
        assertEquals(1, new TimeDatabaseHelper(launcher).getAlladd_clock().size());
        assertEquals(1, pref.getInt("ad_clock_count", 0));
    }

    /**
     * Mumbai as a digital clock and Tokyo as an analog one, added as a user adds them, with the
     * digital style saved as the settings screen saves it; then the service created.
     */
    private Floating_Clock_Service twoClocks() {
        // The switch is turned on first, since adding is refused while it is off.
        launcher.findViewById(R.id.floating_switch).performClick();
        addClock(AppHost.openCity("1", 0), R.id.rb_digital);
        addClock(AppHost.openCity("4", 0), R.id.rb_analog);
        // Colours are ARGB ints: opaque blue text (0xFF0000FF) on an opaque yellow box
        // (0xFFFFFF00), with font position 3.
        pref.edit().putInt("textSize", 30).putInt("textMargin", 25).putInt("textRound", 12)
                .putInt("textColor", 0xFF0000FF).putInt("textbgColor", 0xFFFFFF00).putInt("textTypefacepos", 3).apply();
        // Only create() runs and no start command is delivered, so everything asserted comes from
        // creation and the work the looper runs after it.
        return Robolectric.buildService(Floating_Clock_Service.class).create().get();
    }

    private static List<View> overlays(Context context) {
        // The shadow keeps each view added to the service's window manager.
        ShadowWindowManagerImpl windows = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        List<View> overlays = new ArrayList<>();
        for (View window : windows.getViews()) {
            // The type filter keeps the clock overlays and drops any other window the shadow
            // recorded.
            if (((WindowManager.LayoutParams) window.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                overlays.add(window);
            }
        }
        return overlays;
    }

    @Test
    public void serviceShowsOneStyledOverlayPerClockAndANotification() {
        Floating_Clock_Service service = twoClocks();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List<View> overlays = overlays(service);
        assertEquals(2, overlays.size());
        // Overlays come in the order the clocks were added: Mumbai's digital clock first, then
        // Tokyo's analog clock.
        View digital = overlays.get(0), analog = overlays.get(1);

        TextView time = digital.findViewById(R.id.floating_time_txt);
        assertTrue(time.getText().toString(), AppHost.isNowIn("Asia/Kolkata", "hh:mm:ss aa", time.getText().toString()));
        // 30 sp from "textSize", found by dividing the pixel size by scaledDensity.
        assertEquals(30f, time.getTextSize() / time.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals(0xFF0000FF, time.getCurrentTextColor());
        assertEquals("font/d.ttf", shadowOf(time.getTypeface()).getFontDescription().getFamilyName());
        assertEquals("Mumbai, India", text(digital, R.id.digi_county_name1));
        View box = digital.findViewById(R.id.floating_layou_txt_time);
        // The saved margin of 25 becomes the box padding, and the saved rounding of 12 becomes its
        // corner radius below.
        assertEquals(25, box.getPaddingLeft());
        GradientDrawable background = (GradientDrawable) box.getBackground();
        assertArrayEquals(new int[]{0xFFFFFF00, 0xFFFFFF00}, background.getColors());
        assertEquals(12f, background.getCornerRadius(), 0.01);

        // The analog overlay hides its text clock and shows the clock face instead.
        assertEquals(View.GONE, analog.findViewById(R.id.floating_time_txt2).getVisibility());
        MyAnalogClock face = analog.findViewById(R.id.clock2);
        assertEquals(View.VISIBLE, face.getVisibility());
        assertTrue(AppHost.showsMinutesOf("Asia/Tokyo", face));
        // With no "analogTheme" saved, the face is drawn with analog_theme_2.
        assertEquals(R.drawable.analog_theme_2, shadowOf(face.getBackground()).getCreatedFromResId());

        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two clocks still give a single notification.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, with meta state 0. The event goes straight to the
        // view, so its touch listener runs without a real window.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void overlaysMoveOpenTheirScreenOnATapAndCancel() {
        Floating_Clock_Service service = twoClocks();
        View digital = overlays(service).get(0), analog = overlays(service).get(1);

        View root = digital.findViewById(R.id.root_containe);
        touch(root, MotionEvent.ACTION_DOWN, 100, 100);
        touch(root, MotionEvent.ACTION_MOVE, 160, 130);
        touch(root, MotionEvent.ACTION_UP, 160, 130);
        WindowManager.LayoutParams moved = (WindowManager.LayoutParams) digital.getLayoutParams();
        // Dragging from (100,100) to (160,130) leaves the window params at x 60 and y 130.
        assertEquals(60, moved.x);
        assertEquals(130, moved.y);

        touch(root, MotionEvent.ACTION_DOWN, 100, 100);
        // A down and an up at the same point count as a tap, which opens the settings screen with
        // the clock's zone as its extra.
        touch(root, MotionEvent.ACTION_UP, 100, 100);
        Intent settings = app.getNextStartedActivity();
        assertEquals(Floating_Clock_Setting.class.getName(), settings.getComponent().getClassName());
        assertEquals("Asia/Kolkata", settings.getStringExtra("timezonefromdb"));

        View analogRoot = analog.findViewById(R.id.root_containe2);
        touch(analogRoot, MotionEvent.ACTION_DOWN, 100, 100);
        touch(analogRoot, MotionEvent.ACTION_UP, 100, 100);
        // A tap on the analog overlay opens the theme screen instead.
        assertEquals(Analog_Theme_Activity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        // Cancelling removes only this overlay, lowers the count from 2 to 1 and deletes Mumbai's
        // row, so only Tokyo's is left.
        digital.findViewById(R.id.cancel_clk_01).performClick();
        assertEquals(1, overlays(service).size());
        assertEquals(1, pref.getInt("ad_clock_count", 0));
        List<Add_clock_Model> rows = new TimeDatabaseHelper(service).getAlladd_clock();
        assertEquals(1, rows.size());
        assertEquals("Asia/Tokyo", rows.get(0).get_city());
    }
}
