/*
 * Checks the ad area (R.id.ad_layout) of two screens, a city clock and the floating clock
 * settings, under combinations of FastSave flags: it is hidden when the user is not a store user,
 * has removed ads or is offline; it holds one AdView or AdManagerAdView for ad type "1" or "2";
 * and an EEA user without stored consent is asked first. Flags persist between loop passes, so
 * each pass sets again every flag it relies on.
 */
package com.valdazo.worldclock.t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.valdazo.worldclock.t.Activity.Floating_Clock_Setting;
import com.valdazo.worldclock.t.Activity.eu_consent_Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.function.Supplier;

/**
 * The ad area of the city clock and of the floating clock settings. The flags that only
 * the store or a purchase would set are set here by the test's own calls.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Each get() builds and starts a new activity, so every check sees a screen created under the
     * flags set just before it.
     */
    private final List<Supplier<Activity>> screens = List.of(
            () -> AppHost.openCity("1", 0),
            () -> Robolectric.buildActivity(Floating_Clock_Setting.class, new Intent().putExtra("timezonefromdb", "Asia/Tokyo")).setup().get());

    @Before
    public void startApp() {
        AppHost.start();
    }

    /**
     * Returns the FastSave instance so a test can chain one more flag onto the same setup.
     */
    private static FastSave flags(boolean storeUser, String adType) {
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", storeUser);
        FastSave.getInstance().saveString(eu_consent_Helper.adtype, adType);
        return FastSave.getInstance();
    }

    private static ViewGroup adLayout(Activity screen) {
        return screen.findViewById(R.id.ad_layout);
    }

    @Test
    public void offlineOrNotAllowedHidesTheAdArea() {
        for (Supplier<Activity> screen : screens) {
            flags(false, "1");
            assertEquals(View.GONE, adLayout(screen.get()).getVisibility());

            flags(true, "1").saveBoolean("REMOVE_ADS", true);
            assertEquals(View.GONE, adLayout(screen.get()).getVisibility());

            flags(true, "1").saveBoolean("REMOVE_ADS", false);
            ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo online = network.getActiveNetworkInfo();
            // With no active network the screen counts as offline; the old network info is put
            // back afterwards so later screens and passes are online.
            shadowOf(network).setActiveNetworkInfo(null);
            ViewGroup offline = adLayout(screen.get());
            assertEquals(View.GONE, offline.getVisibility());
            // No ad view is created at all when offline, not just hidden.
            assertEquals(0, offline.getChildCount());
            shadowOf(network).setActiveNetworkInfo(online);
        }
    }

    @Test
    public void adTypeOneOrTwoAddsThatBannerToTheAdArea() {
        for (Supplier<Activity> screen : screens) {
            flags(true, "1");
            Activity shown = screen.get();
            ViewGroup admob = adLayout(shown);
            assertEquals(View.VISIBLE, admob.getVisibility());
            assertEquals(1, admob.getChildCount());
            assertTrue(admob.getChildAt(0) instanceof AdView);
            // coming back to the screen keeps the one banner
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(shown);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(shown);
            assertEquals(1, admob.getChildCount());

            // Type "2" on a fresh screen changes the kind of banner rather than adding a second
            // one.
            flags(true, "2");
            ViewGroup adManager = adLayout(screen.get());
            assertEquals(1, adManager.getChildCount());
            assertTrue(adManager.getChildAt(0) instanceof AdManagerAdView);
        }
    }

    @Test
    public void eeaUserWithoutConsentIsAskedAndTheAnswerHoldsOnTheNextResume() {
        for (Supplier<Activity> screen : screens) {
            flags(true, "1").saveBoolean("EEA_USER", true);
            // Reset explicitly, because the previous pass answered the dialog and stored true.
            FastSave.getInstance().saveBoolean("ADS_CONSENT_SET", false);
            Activity shown = screen.get();
            AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(consent.isShowing());
            // No banner is added while the consent question is open.
            assertEquals(0, adLayout(shown).getChildCount());

            // The negative button is "Non-personalised ads", so both flags below should read true.
            consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Runs the queued click handling before the flags are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false));
            assertTrue(FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false));

            // Clears the recorded dialogs, so a null below means the resume asked nothing.
            ShadowAlertDialog.reset();
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(shown);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(shown);
            assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
            assertTrue(adLayout(shown).getChildAt(0) instanceof AdView);
            assertFalse(adLayout(shown).getVisibility() == View.GONE);
        }
    }
}
