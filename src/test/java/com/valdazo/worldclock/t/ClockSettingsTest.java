/*
 * Robolectric tests that work the floating clock settings screen and the analog theme screen
 * through their widgets. After each action they check the value written to the "mypref" shared
 * preferences and what the on-screen preview shows. Each test starts the app through AppHost
 * first, so the preferences read in the assertions are the store the screens write to. Settings
 * screens get Asia/Tokyo as their "timezonefromdb" extra, and the preview clocks are checked
 * against that zone. Choices made in dialogs are followed by idling the main looper before
 * asserting.
 */
package com.valdazo.worldclock.t;

import static com.valdazo.worldclock.t.AppHost.row;
import static com.valdazo.worldclock.t.AppHost.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdazo.worldclock.t.Activity.Analog_Theme_Activity;
import com.valdazo.worldclock.t.Activity.Floating_Clock_Setting;
import com.valdazo.worldclock.t.AnalogClock.MyAnalogClock;
import com.valdazo.worldclock.t.Service.Floating_Clock_Service;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * The floating clock settings screen and the analog theme screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockSettingsTest {
    private SharedPreferences pref;

    @Before
    public void startApp() {
        // Taken from the activity AppHost.start() returns, so every test reads the same
        // preferences the running screens save into.
        pref = AppHost.start().getSharedPreferences("mypref", Context.MODE_PRIVATE);
    }

    private static Floating_Clock_Setting settings() {
        // Every settings screen here gets Asia/Tokyo, the zone the ticking preview is later
        // compared with.
        Intent intent = new Intent().putExtra("timezonefromdb", "Asia/Tokyo");
        return Robolectric.buildActivity(Floating_Clock_Setting.class, intent).setup().get();
    }

    private static void release(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress alone only reaches the progress callback. onStopTrackingTouch is fired by
        // hand to act as the finger lifting, which is when too-low values are raised.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void seekBarsSaveAtOnceAndRaiseTooLowValuesOnRelease() {
        Floating_Clock_Setting settings = settings();
        TextView preview = settings.findViewById(R.id.f_clock_txt);
        View box = settings.findViewById(R.id.layou_txt_time);

        ((SeekBar) settings.findViewById(R.id.sk_txt_size)).setProgress(35);
        // No release is needed for saving: 35 reaches "textSize" as soon as the bar moves.
        assertEquals(35, pref.getInt("textSize", 0));
        // The text view holds its size in pixels, so dividing by scaledDensity gives back the 35
        // sp the bar set.
        assertEquals(35f, preview.getTextSize() / preview.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals("35%", text(box.getRootView(), R.id.progress_txt_size));
        release(settings.findViewById(R.id.sk_txt_size), 10);
        // Releasing the bar at 10 stores 20, so a size below that is raised to 20 when the touch
        // ends.
        assertEquals(20, pref.getInt("textSize", 0));

        ((SeekBar) settings.findViewById(R.id.sk_txt_margin)).setProgress(40);
        assertEquals(40, pref.getInt("textMargin", 0));
        // The margin is applied as padding on the time box: progress 40 gives 40 px of top
        // padding.
        assertEquals(40, box.getPaddingTop());
        release(settings.findViewById(R.id.sk_txt_margin), 5);
        // The margin has the same floor as the size: 5 becomes 20 on release.
        assertEquals(20, pref.getInt("textMargin", 0));

        release(settings.findViewById(R.id.sk_txt_round), 1);
        // Rounding has a lower floor: 1 becomes 2 on release, and the box's corner radius follows
        // at 2.
        assertEquals(2, pref.getInt("textRound", 0));
        assertEquals(2f, ((GradientDrawable) box.getBackground()).getCornerRadius(), 0.01);
    }

    private static void pickColour(View card, int item) {
        // Opens the picker by clicking the colour card, chooses a list index, then confirms with
        // the positive button.
        card.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(item);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the confirm posted, so the caller's assertions see the saved colour.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void colourPickersSaveTheChosenTextAndBackgroundColours() {
        Floating_Clock_Setting settings = settings();
        // the pickers offer 12 colours around the wheel: item 4 is at 120 degrees, item 8 at 240
        int green = Color.HSVToColor(new float[]{120f, 1f, 1f}), blue = Color.HSVToColor(new float[]{240f, 1f, 1f});

        pickColour(settings.findViewById(R.id.f_color_card), 4);
        // The chosen colour is both saved under "textColor" and applied to the preview text.
        assertEquals(green, pref.getInt("textColor", 0));
        assertEquals(green, ((TextView) settings.findViewById(R.id.f_clock_txt)).getCurrentTextColor());

        pickColour(settings.findViewById(R.id.bg_color_card), 8);
        assertEquals(blue, pref.getInt("textbgColor", 0));
        GradientDrawable box = (GradientDrawable) settings.findViewById(R.id.layou_txt_time).getBackground();
        // The box background is a two-stop gradient, and a chosen colour fills both stops, which
        // gives a flat blue fill.
        assertArrayEquals(new int[]{blue, blue}, box.getColors());
    }

    @Test
    public void fontAndClockCountDialogsSaveTheChoice() {
        Floating_Clock_Setting settings = settings();

        settings.findViewById(R.id.show_stopwatch_fontsyle_tv).performClick();
        // The font dialog is read from the activity's fontDialog field rather than through
        // ShadowAlertDialog.
        AlertDialog fonts = settings.fontDialog;
        // Idling lets the dialog's RecyclerView lay out its rows before row() looks one up.
        shadowOf(Looper.getMainLooper()).idle();
        row(fonts.findViewById(R.id.dialog_recycle), 3).performClick();
        assertEquals(3, pref.getInt("textTypefacepos", -1));
        TextView preview = settings.findViewById(R.id.f_clock_txt);
        // Font position 3 maps to the asset font/d.ttf, checked through the preview's typeface.
        assertEquals("font/d.ttf", shadowOf(preview.getTypeface()).getFontDescription().getFamilyName());
        // Choosing a font closes the dialog; no confirm click is made.
        assertFalse(fonts.isShowing());

        settings.findViewById(R.id.Clock_choice).performClick();
        AlertDialog count = ShadowAlertDialog.getLatestAlertDialog();
        // With nothing saved, the clock-count dialog opens with two clocks checked.
        assertTrue(((RadioButton) count.findViewById(R.id.no2)).isChecked());
        ((RadioButton) count.findViewById(R.id.no3)).performClick();
        // Clicking the third option saves 3 and closes the dialog without a confirm step.
        assertEquals(3, pref.getInt("rb_no_clock", 0));
        assertFalse(count.isShowing());
    }

    @Test
    public void previewTicksInTheGivenZoneAndBackRestartsTheServiceOnlyWithClocks() {
        Floating_Clock_Setting settings = settings();
        // One second of looper time lets the preview tick, so its text holds a current Tokyo time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppHost.isNowIn("Asia/Tokyo", "hh:mm:ss aa", text(settings.findViewById(android.R.id.content), R.id.f_clock_txt)));

        settings.onBackPressed();
        // With "ad_clock_count" unset, leaving the screen starts no service.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // Once one clock is counted, a new screen's back press does start the floating clock
        // service.
        pref.edit().putInt("ad_clock_count", 1).apply();
        settings().onBackPressed();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(Floating_Clock_Service.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void previewStopsTickingWhenTheScreenIsDestroyed() {
        Intent intent = new Intent().putExtra("timezonefromdb", "Asia/Tokyo");
        // Built here instead of through settings() so the ActivityController itself can be handed
        // to AppHost together with the ticking view.
        ActivityController<Floating_Clock_Setting> screen = Robolectric.buildActivity(Floating_Clock_Setting.class, intent).setup();
        assertTrue(AppHost.stopsTickingWhenDestroyed(screen, screen.get().findViewById(R.id.f_clock_txt)));
    }

    @Test
    public void choosingAThemeSavesItAndEveryAnalogClockDrawsIt() {
        Intent intent = new Intent().putExtra("timezonefromdb", "Asia/Tokyo");
        Analog_Theme_Activity themes = Robolectric.buildActivity(Analog_Theme_Activity.class, intent).setup().get();
        RecyclerView list = themes.findViewById(R.id.list);
        MyAnalogClock preview = themes.findViewById(R.id.theme_preview);
        // The city clock exists before the theme changes, so the last check shows that an already
        // shown clock takes the new theme.
        MyAnalogClock cityClock = AppHost.openCity("1", 0).findViewById(R.id.view_analog_clock);
        assertEquals(4, list.getAdapter().getItemCount());
        // With no theme saved, row 1 carries the check mark.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.check_analog_img).getVisibility());

        row(list, 2).findViewById(R.id.themeImage).performClick();
        // One second of idling runs the click's posted work and the clocks' next updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(2, pref.getInt("analogTheme", 0));
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.check_analog_img).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.check_analog_img).getVisibility());
        // Theme position 2 is drawn with analog_theme_3, and the default row 1 matches the
        // analog_theme_2 that FloatingClockTest sees.
        assertEquals(R.drawable.analog_theme_3, shadowOf(preview.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.analog_theme_3, shadowOf(cityClock.getBackground()).getCreatedFromResId());
        // The preview still shows Tokyo's minutes with the new face.
        assertTrue(AppHost.showsMinutesOf("Asia/Tokyo", preview));
    }
}
