/*
 * Shows up to three draggable clocks as overlay windows above other apps, one per city stored
 * through TimeDatabaseHelper, with the count taken from the "ad_clock_count" entry of the "mypref"
 * preferences. onCreate posts a notification, reads the cities, then for each clock inflates a
 * layout, adds it to the WindowManager, styles it from preferences and starts it through its
 * setTime method. That method either ticks a digital text every second on a Handler or hands an
 * analog view a Calendar in the city's zone. The typeface step has to follow the clock-building
 * calls because it writes into the text views they create. A single tap opens a settings screen, a
 * drag moves the window, and the cancel button removes that window, lowers the stored count and
 * deletes the city's row; onDestroy removes any window still shown and stops its tick.
 */
package com.valdazo.worldclock.t.Service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.valdazo.worldclock.t.Activity.Analog_Theme_Activity;
import com.valdazo.worldclock.t.Activity.Floating_Clock_Setting;
import com.valdazo.worldclock.t.AnalogClock.MyAnalogClock;
import com.valdazo.worldclock.t.DBHelper.TimeDatabaseHelper;
import com.valdazo.worldclock.t.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Several fields are shared by all three clocks: tz, pref, prefs, gd and the txt_ style values are
 * overwritten by whichever clock is built or ticks last, so they carry no per-clock state after
 * setup. Each clock owns its own numbered views, WindowManager, Handler and Runnable fields, and
 * each numbered group belongs to the matching clock, setTime and cancel handler.
 */
public class Floating_Clock_Service extends Service {

    NotificationManager mNotificationManager;
    /**
     * Never assigned in the shown code, so it keeps the int default 0, and createNotification
     * passes 0 as the PendingIntent request code.
     */
    int notificationId;
    public static final String CHANNEL_ID = "ForegroundServiceChannel";
    private View mFloatingView;
    TextView time_txt;
    ImageButton cancel_clk_01;
    RelativeLayout layou_txt_time;
    TextView county_name1,digi_county_name1;
    TextView county_name2,digi_county_name2;
    TextView county_name3,digi_county_name3;
    /**
     * Time zone IDs read from the database; each is passed to TimeZone.getTimeZone, sent as the
     * "timezonefromdb" extra when its digital clock is tapped, and used as the key when its clock
     * is cancelled and its row deleted.
     */
    String City1,City2,City3;
    /**
     * Country labels, each written into both the county_name and digi_county_name views of the
     * matching clock.
     */
    String coutry_name1;
    String coutry_name2;
    String coutry_name3;
    Cursor c;
    Context context;
    Handler h1;
    SharedPreferences.Editor editor;
    /**
     * Number of floating clocks, mirrored in the "ad_clock_count" preference; onCreate builds
     * windows only for 1, 2 or 3, and each cancel subtracts one and writes the new value back, so
     * a stored 3 becomes 2.
     */
    int ad_clock_count ;
    /**
     * Reassigned by every tick of every digital clock just before it is used, so it holds nothing
     * between ticks.
     */
    TimeZone tz;
    SharedPreferences pref;
    TimeDatabaseHelper db;
    Typeface face;

    int txt_color;
    int txt_size;
    int txt_bgcolor;
    GradientDrawable gd,gd1;
    int txt_margin;
    int txt_round;

    /**
     * Mode strings read from the "check_digi_ana1" to "check_digi_ana3" keys; the value
     * "rb_digital" selects the ticking text clock, and any other value, including a missing key,
     * selects the analog view.
     */
    String check_digi_ana1,check_digi_ana2,check_digi_ana3;
    int get_pos,get_posofDate,get_posofClick;

    MyAnalogClock vectorAnalogClock1,vectorAnalogClock2,vectorAnalogClock3;
    Calendar calendar1,calendar2,calendar3;
    boolean dateswitchOnOff;
    boolean secondswitchOnOff;
    boolean hour24switchOnOff;
    boolean monthswitchOnOff;
    boolean batteryswitchOnOff;

    String getLevel;

    TextView time_txt2,time_txt3;
    ImageButton cancel_clk_02,cancel_clk_03;
    RelativeLayout layou_txt_time2,layou_txt_time3;

    private View mFloatingView2,mFloatingView3;
    private WindowManager mWindowManager2,mWindowManager3;
    boolean flag = false;
    SharedPreferences prefs;

    boolean checkservicebtn;

    private static final String NOTIFICATION_CHANNEL_ID = "001";
    private String default_notification_channel_id;

    Cursor c2;
    Cursor c3 = null;

    private boolean blnOnTouch=false;

    /**
     * Window manager for the first clock; it is set in clock1 and cleared only in onDestroy, while
     * the cancel handler clears just mFloatingView.
     */
    private WindowManager mWindowManager;
    Handler h2,h3;
    /**
     * Self-reposting tick tasks of the digital clocks, kept in fields so onDestroy can remove them
     * from h1, h2 and h3.
     */
    Runnable r1,r2,r3;

    /**
     * Runs once when the service is created: posts the notification, reads the clock count and the
     * stored cities, then builds that many windows. Any count other than 1, 2 or 3, such as 0,
     * leaves only the notification. The three count checks are separate ifs, but one int matches
     * at most one of them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because createNotification and every Toast read context instead of this.
        context = this;

        Log.d("service","create");

        db = new TimeDatabaseHelper(this);

        createNotification();

        pref = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        ad_clock_count = pref.getInt("ad_clock_count",0);

        // With one clock, the loop walks every row and keeps the last, so rows [A, B] leave City1
        // = B. With no rows, City1 stays null and setTime shows the "city null" toast instead of
        // starting a clock.
        if (ad_clock_count ==1){
            for (int i = 0; i < db.getAlladd_clock().size(); i++) {
                City1 = db.getAlladd_clock().get(i).get_city();
                coutry_name1 = db.getAlladd_clock().get(i).getCountry_name();
            }
            Log.d("imp",""+City1);

            // clock1 has to run before get_set_pos1, because the font step sets the typeface on
            // time_txt, which clock1 looks up.
            clock1();
            get_set_pos1();

        }

            // Each pass reads rows 0 and 1 again, so the outcome equals one pass. The list must
            // hold at least two rows here, or get(1) throws IndexOutOfBoundsException; an empty
            // list skips the loop and leaves the city fields null.
            if (ad_clock_count == 2) {
                for (int i = 0; i < db.getAlladd_clock().size(); i++) {
                    City1 = db.getAlladd_clock().get(0).get_city();
                    City2 = db.getAlladd_clock().get(1).get_city();
                    coutry_name1 = db.getAlladd_clock().get(0).getCountry_name();
                    coutry_name2 = db.getAlladd_clock().get(1).getCountry_name();
                    Log.d("22", coutry_name1 + " " + coutry_name2);
                }
                clock1();
                clock2();
                get_set_pos2();
            }


            // Same pattern for three clocks: rows 0, 1 and 2 fill City1 to City3 and the country
            // names, which takes at least three rows, and get_set_pos3 then styles all three time
            // texts.
            if (ad_clock_count == 3) {
                for (int i = 0; i < db.getAlladd_clock().size(); i++) {
                    City1 = db.getAlladd_clock().get(0).get_city();
                    City2 = db.getAlladd_clock().get(1).get_city();
                    City3 = db.getAlladd_clock().get(2).get_city();

                    coutry_name1 = db.getAlladd_clock().get(0).getCountry_name();
                    coutry_name2 = db.getAlladd_clock().get(1).getCountry_name();
                    coutry_name3 = db.getAlladd_clock().get(2).getCountry_name();

                    Log.d("33", coutry_name1 + " " + coutry_name2 + " " + coutry_name3);
                }
                clock1();
                clock2();
                clock3();
                get_set_pos3();
            }
    }


    /**
     * Starts the first clock once clock1 has found its views. It re-reads the mode preference,
     * then either shows time_txt and posts a tick that redraws it every second, or shows the
     * analog view set to City1's zone. A null City1 only produces a "city null" toast and leaves
     * the views untouched.
     */
    public void setTime() {

        // The mode is read again on each call, so a changed preference takes effect the next time
        // this clock is built.
        pref = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        check_digi_ana1 = pref.getString("check_digi_ana1","");
        Log.d("check_digi_ana1",""+check_digi_ana1);

        if(City1 != null) {
            if (check_digi_ana1.equals("rb_digital")) {
                vectorAnalogClock1.setVisibility(View.GONE);
                time_txt.setVisibility(View.VISIBLE);
                county_name1.setVisibility(View.GONE);

                // new Handler() binds to the calling thread's Looper, here the service's main
                // thread, so the runnable may touch the views directly.
                h1 = new Handler();
                r1 = new Runnable() {
                    @Override
                    public void run() {
                        // The zone is looked up on every tick from City1, so the text follows the
                        // field's current value; an ID ICU cannot parse yields ICU's UNKNOWN_ZONE
                        // rather than null.
                        tz = TimeZone.getTimeZone(City1);
                        // "hh" is the 12-hour field and "aa" appends the AM/PM marker, for example
                        // 02:05:09 PM.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                        sdf.setTimeZone(tz);

                        // Formats the current instant in the city's zone, e.g. 14:05:09 UTC in a
                        // zone at UTC+2 shows 04:05:09 PM.
                        String currenttime = sdf.format(new Date());
                          time_txt.setText(currenttime);
                        // Reposting this same runnable keeps the one-second cycle going; it stops
                        // only when removeCallbacks or removeCallbacksAndMessages clears the
                        // pending post from h1.
                        if (h1 != null)
                            h1.postDelayed(this,1000);
                    }
                };
                // The first tick comes after 1000 ms, so time_txt keeps whatever text it had for
                // that first second.
                h1.postDelayed(r1,1000);
             }

            else {
                time_txt.setVisibility(View.GONE);
                digi_county_name1.setVisibility(View.GONE);
                vectorAnalogClock1.setVisibility(View.VISIBLE);
                // Analog mode: the view is initialised and given a Calendar in City1's zone; this
                // service posts no tick in this branch.
                vectorAnalogClock1.initializeSimple();
                // java.util.TimeZone.getTimeZone falls back to GMT for an ID it does not
                // understand, so an unknown city shows GMT time instead of failing.
                Calendar calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone(City1));
                vectorAnalogClock1.setCalendar(calendar);
            }
        }else {
            Toast.makeText(context, "city null", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same flow as setTime for the second clock, using City2, check_digi_ana2, h2 and r2. Its
     * digital branch only hides the analog view, and its analog branch hides the text and digi
     * label without changing the analog view's own visibility.
     */
    public void setTime2() {

        pref = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        check_digi_ana2 = pref.getString("check_digi_ana2","");
        Log.d("check_digi_ana2",""+check_digi_ana2);

        if(City2 != null) {

            if (check_digi_ana2.equals("rb_digital")) {
                vectorAnalogClock2.setVisibility(View.GONE);

                h2  = new Handler();
                r2 = new Runnable() {
                    @Override
                    public void run() {
                        tz = TimeZone.getTimeZone(City2);
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                        sdf.setTimeZone(tz);
                        String currenttime = sdf.format(new Date());
                        time_txt2.setText(currenttime);
                        if (h2 != null)
                            h2.postDelayed(this,1000);
                    }
                };
                // This clock's first tick comes after 100 ms, then every 1000 ms from the
                // runnable's own repost.
                h2.postDelayed(r2,100);  }

            else {
                time_txt2.setVisibility(View.GONE);
                digi_county_name2.setVisibility(View.GONE);
                vectorAnalogClock2.initializeSimple();
                Calendar calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone(City2));
                vectorAnalogClock2.setCalendar(calendar);

            }
        }
        else{
            Toast.makeText(context, "city null", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Third clock's version of setTime. clock3 calls it before the window is added and before the
     * style block, which works because it only reads the mode preference and views that clock3 has
     * already looked up.
     */
    public void setTime3() {
        pref = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        check_digi_ana3 = pref.getString("check_digi_ana3","");
        Log.d("check_digi_ana3",""+check_digi_ana3);
        if(City3 != null) {
            if (check_digi_ana3.equals("rb_digital")) {
            vectorAnalogClock3.setVisibility(View.GONE);
            county_name3.setVisibility(View.GONE);
            h3  = new Handler();
            r3 = new Runnable() {
                @Override
                public void run() {
                    tz = TimeZone.getTimeZone(City3);
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                    sdf.setTimeZone(tz);
                    String currenttime = sdf.format(new Date());
                    time_txt3.setText(currenttime);
                    if (h3 != null)
                        h3.postDelayed(this,1000);
                }
            };

            // First tick after 1000 ms, like the first clock.
            h3.postDelayed(r3,1000);       }
            else {
                time_txt3.setVisibility(View.GONE);
                digi_county_name3.setVisibility(View.GONE);
                vectorAnalogClock3.initializeSimple();
                Calendar calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone(City3));
                vectorAnalogClock3.setCalendar(calendar);
            }

        }else{
            Toast.makeText(context, "city null", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds and posts one notification on channel "1" at maximum priority with a fixed title and
     * the launcher icon.
     */
    public void createNotification(){
        final Intent emptyIntent = new Intent(this, Floating_Clock_Service.class);
        // FLAG_NO_CREATE makes getActivity return an existing matching PendingIntent or null,
        // never a new one; a null content intent leaves the notification with no tap action.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, notificationId, emptyIntent, PendingIntent.FLAG_NO_CREATE);

        NotificationManager mNotifyMgr =
                (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

        String channelId = "1";
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId);
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        mBuilder.setCategory(Notification.CATEGORY_EVENT);
        mBuilder.setContentTitle("eventTitle");
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(pendingIntent);

        // Notification channels exist only from Android O on, so the channel is created there
        // before notify, with the same ID the builder already targets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "1";
            String channelName = "NOTIFICATION_CHANNEL_NAME";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channelName,importance);
            mBuilder.setChannelId(CHANNEL_ID);
            mNotifyMgr.createNotificationChannel(notificationChannel);
        }

        // Posted under id 0, so each new creation of the service replaces the earlier notification
        // instead of adding another.
        mNotifyMgr.notify(0, mBuilder.build());
    }

    /**
     * Returning null means clients can start this service but not bind to it.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    /**
     * Removes each window still attached and stops its tick. A cancelled clock has already had its
     * view removed and nulled, so the inner null check skips it and removeView is not called on it
     * again; its handler was cleared by the cancel handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWindowManager != null) {
            if (mFloatingView != null) {
                mWindowManager.removeView(mFloatingView);
                mFloatingView = null;
                mWindowManager = null;
                // Dropping the pending tick stops the runnable from writing into a view that has
                // just been removed.
                if (h1!=null)
                    h1.removeCallbacks(r1);
            }
        }
        if (mWindowManager2 != null) {
            if (mFloatingView2 != null) {
                mWindowManager2.removeView(mFloatingView2);
                mFloatingView2 = null;
                mWindowManager2 = null;
                if (h2!=null)
                    h2.removeCallbacks(r2);
            }
        }
        if (mWindowManager3 != null) {
            if (mFloatingView3 != null) {
                mWindowManager3.removeView(mFloatingView3);
                mFloatingView3 = null;
                mWindowManager3 = null;
                if (h3!=null)
                    h3.removeCallbacks(r3);
            }
        }
    }

    /**
     * One detector per clock, each created in its own clock method with a fresh SingleTapConfirm.
     */
    private GestureDetector gestureDetector, gestureDetector2, gestureDetector3;
    /**
     * Builds the first overlay window: inflates its layout, places it at offset (0, 100), adds it
     * to the WindowManager, wires cancel and touch handling, applies the style preferences for the
     * chosen mode, then calls setTime. params is final and captured by both listeners, so drags
     * move, and cancel saves, the same object the window was added with.
     */
    @SuppressLint({"SetTextI18n", "ResourceType"})
    public void clock1() {
        mFloatingView = LayoutInflater.from(this).inflate(R.layout.floating_clock_widge_01, null);
        // TYPE_APPLICATION_OVERLAY draws above other apps and requires the draw-over-other-apps
        // permission; FLAG_NOT_FOCUSABLE lets key input reach the window underneath, and
        // TRANSLUCENT allows the transparent background set in analog mode.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // With TOP|LEFT gravity, x and y are pixel offsets from the screen's top-left corner, so
        // the window starts 100 px below the top edge at the left border.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        params.y = 100;

        // Views are looked up inside the freshly inflated layout; these fields are what setTime
        // and get_set_pos1 write into later.
        time_txt = mFloatingView.findViewById(R.id.floating_time_txt);
        cancel_clk_01 = mFloatingView.findViewById(R.id.cancel_clk_01);
        layou_txt_time = mFloatingView.findViewById(R.id.floating_layou_txt_time);
        county_name1 = mFloatingView.findViewById(R.id.county_name1);
        digi_county_name1 = mFloatingView.findViewById(R.id.digi_county_name1);
        vectorAnalogClock1 = mFloatingView.findViewById(R.id.clock1);

        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // Both country labels get the same text; setTime hides the one that does not fit the mode.
        county_name1.setText(coutry_name1);
        digi_county_name1.setText(coutry_name1);

        // The view is attached here, before any drag can call updateViewLayout; updating a view
        // that is not attached throws IllegalArgumentException.
        mWindowManager.addView(mFloatingView, params);

        mFloatingView.findViewById(R.id.collapse_view);

        mFloatingView.findViewById(R.id.cancel_clk_01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "cancel", Toast.LENGTH_SHORT).show();

                // Removes the window, lowers the count and saves it, deletes the row keyed by
                // City1, records the window's last position under "XYposition", then drops every
                // pending post on h1 so the tick no longer updates the removed view.
                // mWindowManager itself stays set, which is what onDestroy checks first.
                if (mWindowManager != null) {
                    mWindowManager.removeView(mFloatingView);
                    mFloatingView = null;
                    ad_clock_count = ad_clock_count -1;

                    editor = getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
                    editor.putInt("ad_clock_count", ad_clock_count);
                    editor.apply();

                    db.delete_item_add_clock(City1);

                    // The same editor is reused after apply(), so this second apply writes the
                    // position, e.g. a window dragged to (40, 60) stores "40,60".
                    editor.putString("XYposition",params.x +","+ params.y);
                    editor.apply();

                    if (h1!=null)
                    h1.removeCallbacksAndMessages(null);
                    Log.d("params",params.x +" "+params.y);
                }
            }
        });

        // Mode is read here as well so the style block below matches the branch setTime will pick.
        pref = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        check_digi_ana1 = pref.getString("check_digi_ana1","");
        Log.d("check_digi_ana1",""+check_digi_ana1);

        prefs = getSharedPreferences("mypref", Context.MODE_PRIVATE);

        // Digital styling: each value comes from "mypref" with a built-in default, e.g. textSize
        // 20 (TextView reads it as sp), textMargin 60 px of padding on every side and textRound 10
        // px of corner radius.
        if (check_digi_ana1.equals("rb_digital")){

            txt_color = prefs.getInt("textColor",0xFF212121);
            time_txt.setTextColor(txt_color);
            digi_county_name1.setTextColor(txt_color);

            prefs = getSharedPreferences("mypref",  Context.MODE_PRIVATE);
            txt_size = prefs.getInt("textSize",  20);
            time_txt.setTextSize(txt_size);

            prefs = getSharedPreferences("mypref",  Context.MODE_PRIVATE);
            txt_bgcolor = prefs.getInt("textbgColor",0xFF64FFDA);
            layou_txt_time.setBackgroundColor(txt_bgcolor);

            prefs = getSharedPreferences("mypref",  Context.MODE_PRIVATE);
            txt_margin = prefs.getInt("textMargin", 60);
            layou_txt_time.setPadding(txt_margin,txt_margin,txt_margin,txt_margin);

            // A two-stop gradient of one color is a flat fill that, unlike the plain color set
            // just above, can take a corner radius; it replaces that background.
            gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {txt_bgcolor, txt_bgcolor});
            layou_txt_time.setBackgroundDrawable(gd);

            prefs = getSharedPreferences("mypref",  Context.MODE_PRIVATE);
            txt_round = prefs.getInt("textRound",  10);
            gd.setCornerRadius(txt_round);}

        else {
            // Analog styling: no background and no padding, so only the clock face and its label
            // show, and the saved text color goes to the analog label.
            layou_txt_time.setBackgroundColor(Color.TRANSPARENT);
            layou_txt_time.setPadding(0,0,0,0);

            txt_color = prefs.getInt("textColor",0xFF212121);
            county_name1.setTextColor(txt_color);
        }

        // Called after the findViewById calls and addView, since setTime writes into time_txt and
        // vectorAnalogClock1, which are null until looked up.
        setTime();

        // SingleTapConfirm answers true on a tap's release, which makes onTouchEvent return true
        // and the listener treat it as a click; events for which it returns false fall through to
        // the drag code.
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
            mFloatingView.findViewById(R.id.root_containe).setOnTouchListener(new View.OnTouchListener() {
            // Window position and finger position captured at ACTION_DOWN; each move is measured
            // from them rather than from the previous event, so int rounding does not pile up over
            // a long drag.
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // The tap check runs before the drag switch, so releasing a tap opens a screen
                // instead of being read as the end of a drag.
                if (gestureDetector.onTouchEvent(event)) {

                    // Digital clocks open Floating_Clock_Setting with City1 as "timezonefromdb",
                    // analog clocks open Analog_Theme_Activity; FLAG_ACTIVITY_NEW_TASK is required
                    // because a Service is not an Activity context.
                    if (check_digi_ana1.equals("rb_digital")){
                        Intent i = new Intent(getApplicationContext(),Floating_Clock_Setting.class);
                        i.putExtra("timezonefromdb", City1);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);}
                    else {
                        Intent i = new Intent(getApplicationContext(), Analog_Theme_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                    // single tap
                    return true;
                } else {
                    // move and drag
                    switch (event.getAction()) {
                        // The ACTION_DOWN of a tap also lands here, since the detector reports the
                        // tap only on release; it just records the start.
                        case MotionEvent.ACTION_DOWN:
                            initialX = params.x;
                            initialY = params.y;
                            initialTouchX = event.getRawX();
                            initialTouchY = event.getRawY();
                            return true;
                        // ACTION_UP changes nothing; the window stays where the last ACTION_MOVE
                        // put it.
                        case MotionEvent.ACTION_UP:
                            return true;
                        // Example: window at (0, 100), finger down at raw (300, 500) and moved to
                        // (340, 460) gives params (40, 60). Raw screen coordinates are used
                        // because the window itself moves under the finger.
                        case MotionEvent.ACTION_MOVE:
                            params.x = initialX + (int) (event.getRawX() - initialTouchX);
                            params.y = initialY + (int) (event.getRawY() - initialTouchY);
                            if (mFloatingView != null || params != null) {
                                mWindowManager.updateViewLayout(mFloatingView, params);
                            }
                            return true;
                    }
                    // Other actions, such as ACTION_CANCEL, are consumed with no effect.
                    return true;
                }
            }

        });

        }

    /**
     * Answers true only for onSingleTapUp; every other callback keeps SimpleOnGestureListener's
     * default, which reports the event as not handled.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }


    /**
     * Second-window version of clock1 built on params2, mWindowManager2 and setTime2. Its cancel
     * handler stores no position, and its style block reads from pref rather than prefs, which
     * name the same "mypref" file.
     */
    public void clock2() {
        mFloatingView2 = LayoutInflater.from(this).inflate(R.layout.floating_clock_widge_02, null);
        final WindowManager.LayoutParams params2 = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        params2.gravity = Gravity.TOP | Gravity.LEFT;
        params2.x = 0;
        params2.y = 100;

        time_txt2 = mFloatingView2.findViewById(R.id.floating_time_txt2);
        cancel_clk_02 = mFloatingView2.findViewById(R.id.cancel_clk_02);
        layou_txt_time2 = mFloatingView2.findViewById(R.id.floating_layou_txt_time2);
        county_name2 = mFloatingView2.findViewById(R.id.county_name2);
        digi_county_name2 = mFloatingView2.findViewById(R.id.digi_county_name2);
        vectorAnalogClock2 = mFloatingView2.findViewById(R.id.clock2);

        mWindowManager2 = (WindowManager) getSystemService(WINDOW_SERVICE);
        county_name2.setText(coutry_name2);
        digi_county_name2.setText(coutry_name2);
        // The window is attached before setTime2 starts ticking and before the drag handler can
        // run.
        mWindowManager2.addView(mFloatingView2, params2);

        mFloatingView2.findViewById(R.id.cancel_clk_02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(context, "cancel", Toast.LENGTH_SHORT).show();

                // Cancel for the second clock: removes the window, lowers and saves the count,
                // deletes the row keyed by City2 and clears every pending post on h2.
                if (mWindowManager2 != null) {
                    mWindowManager2.removeView(mFloatingView2);
                    mFloatingView2 = null;
                    ad_clock_count = ad_clock_count -1;
                    editor = getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
                    editor.putInt("ad_clock_count", ad_clock_count);
                    editor.apply();

                    db.delete_item_add_clock(City2);
                    if (h2!=null)
                        h2.removeCallbacksAndMessages(null);
                }
            }
        });

        pref = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        check_digi_ana2 = pref.getString("check_digi_ana2","");
        Log.d("check_digi_ana2",""+check_digi_ana2);


        // Same defaults as clock1 when a key is absent: color 0xFF212121, size 20, background
        // 0xFF64FFDA, padding 60 and radius 10.
        if (check_digi_ana2.equals("rb_digital")){

            txt_color = pref.getInt("textColor",0xFF212121);
            time_txt2.setTextColor(txt_color);
            county_name2.setTextColor(txt_color);

           txt_size = pref.getInt("textSize",  20);
            time_txt2.setTextSize(txt_size);

            txt_bgcolor = pref.getInt("textbgColor",0xFF64FFDA);
            layou_txt_time2.setBackgroundColor(txt_bgcolor);

            txt_margin = pref.getInt("textMargin", 60);
           layou_txt_time2.setPadding(txt_margin,txt_margin,txt_margin,txt_margin);

            // Replaces the shared gd field; the drawable already set on the first clock's layout
            // keeps its own instance.
            gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {txt_bgcolor, txt_bgcolor});
            layou_txt_time2.setBackgroundDrawable(gd);

            pref = getSharedPreferences("mypref",  Context.MODE_PRIVATE);
            txt_round = pref.getInt("textRound",  10);
            gd.setCornerRadius(txt_round);
        }

        else{ layou_txt_time2.setBackgroundColor(Color.TRANSPARENT);
            layou_txt_time2.setPadding(0,0,0,0);

            txt_color = pref.getInt("textColor",0xFF212121);
            county_name2.setTextColor(txt_color);
        }

        // Runs after the style block, so in digital mode the tick starts on text that is already
        // styled.
        setTime2();

        gestureDetector2 = new GestureDetector(this, new SingleTapConfirm());
        // Drag and tap handling copy clock1's, with their own start fields so gestures on
        // different clocks do not disturb each other.
        mFloatingView2.findViewById(R.id.root_containe2).setOnTouchListener(new View.OnTouchListener() {
            private int initialX2;
            private int initialY2;
            private float initialTouchX2;
            private float initialTouchY2;
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (gestureDetector2.onTouchEvent(event)) {
                    if (check_digi_ana2.equals("rb_digital")){
                        Intent i = new Intent(getApplicationContext(),Floating_Clock_Setting.class);
                        i.putExtra("timezonefromdb", City2);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);}
                    else {
                        Intent i = new Intent(getApplicationContext(), Analog_Theme_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                    // single tap
                    return true;
                } else {
                    // move and drag
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            initialX2 = params2.x;
                            initialY2 = params2.y;
                            initialTouchX2 = event.getRawX();
                            initialTouchY2 = event.getRawY();
                            return true;
                        case MotionEvent.ACTION_UP:
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            // Same delta arithmetic as clock1, applied only to this window's
                            // params2.
                            params2.x = initialX2 + (int) (event.getRawX() - initialTouchX2);
                            params2.y = initialY2 + (int) (event.getRawY() - initialTouchY2);
                            if (mFloatingView2 != null || params2 != null) {
                                mWindowManager2.updateViewLayout(mFloatingView2, params2);
                            }

                            return true;
                    }
                    return true;
                }
            }

        });

    }

    /**
     * Third-window version of clock1, except that setTime3 runs before addView and before the
     * style block; that block sets only colors, sizes, padding and backgrounds, so the visibility
     * setTime3 chose stays as it is.
     */
    public void clock3() {
        mFloatingView3 = LayoutInflater.from(this).inflate(R.layout.floating_clock_widge_03, null);
        final WindowManager.LayoutParams params3 = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        params3.gravity = Gravity.TOP | Gravity.LEFT;
        params3.x = 0;
        params3.y = 100;

        // These lookups must come before setTime3 just below, which reads time_txt3, the analog
        // view and the labels.
        time_txt3 = mFloatingView3.findViewById(R.id.floating_time_txt3);
        cancel_clk_03 = mFloatingView3.findViewById(R.id.cancel_clk_03);
        layou_txt_time3 = mFloatingView3.findViewById(R.id.floating_layou_txt_time3);
        county_name3 = mFloatingView3.findViewById(R.id.county_name3);
        digi_county_name3 = mFloatingView3.findViewById(R.id.digi_county_name3);
        vectorAnalogClock3 = mFloatingView3.findViewById(R.id.clock3);

        county_name3.setText(coutry_name3);
        digi_county_name3.setText(coutry_name3);
        setTime3();

        mWindowManager3 = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Attached after setTime3; the first digital tick is posted 1000 ms out, by which time the
        // window has been added.
        mWindowManager3.addView(mFloatingView3, params3);
        mFloatingView3.findViewById(R.id.collapse_view3);

        mFloatingView3.findViewById(R.id.cancel_clk_03).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "cancel", Toast.LENGTH_SHORT).show();

                // Cancel for the third clock: removes the window, lowers and saves the count,
                // deletes the row keyed by City3 and clears h3's pending ticks.
                if (mWindowManager3 != null) {
                    mWindowManager3.removeView(mFloatingView3);
                    mFloatingView3 = null;
                    ad_clock_count = ad_clock_count -1;
                    editor = getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
                    editor.putInt("ad_clock_count", ad_clock_count);
                    editor.apply();

                    db.delete_item_add_clock(City3);

                    if (h3!=null)
                        h3.removeCallbacksAndMessages(null);
                }

            }
        });

        pref = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        check_digi_ana3 = pref.getString("check_digi_ana3","");
        Log.d("check_digi_ana3",""+check_digi_ana3);

        // Same defaults as the first two clocks; the digital color goes to time_txt3 and
        // digi_county_name3.
        if (check_digi_ana3.equals("rb_digital")){

            txt_color = pref.getInt("textColor",0xFF212121);
            time_txt3.setTextColor(txt_color);
            digi_county_name3.setTextColor(txt_color);

            txt_size = pref.getInt("textSize",  20);
            time_txt3.setTextSize(txt_size);

            txt_bgcolor = pref.getInt("textbgColor",0xFF64FFDA);
            layou_txt_time3.setBackgroundColor(txt_bgcolor);

            txt_margin = pref.getInt("textMargin", 60);
            layou_txt_time3.setPadding(txt_margin,txt_margin,txt_margin,txt_margin);

            gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {txt_bgcolor, txt_bgcolor});
            layou_txt_time3.setBackgroundDrawable(gd);

            pref = getSharedPreferences("mypref",  Context.MODE_PRIVATE);
            txt_round = pref.getInt("textRound",  10);
            gd.setCornerRadius(txt_round);
        }

        else{ layou_txt_time3.setBackgroundColor(Color.TRANSPARENT);
            layou_txt_time3.setPadding(0,0,0,0);

            txt_color = pref.getInt("textColor",0xFF212121);
            county_name3.setTextColor(txt_color);
        }


        gestureDetector3 = new GestureDetector(this, new SingleTapConfirm());
        // Touch handling matches the first two clocks, with start fields private to this listener.
        mFloatingView3.findViewById(R.id.root_containe3).setOnTouchListener(new View.OnTouchListener() {
            private int initialX3;
            private int initialY3;
            private float initialTouchX3;
            private float initialTouchY3;
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (gestureDetector3.onTouchEvent(event)) {
                    if (check_digi_ana3.equals("rb_digital")){
                        Intent i = new Intent(getApplicationContext(),Floating_Clock_Setting.class);
                        i.putExtra("timezonefromdb", City3);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);}
                    else {
                        Intent i = new Intent(getApplicationContext(), Analog_Theme_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                    return true;
                } else {
                    // move and drag
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            initialX3 = params3.x;
                            initialY3 = params3.y;
                            initialTouchX3 = event.getRawX();
                            initialTouchY3 = event.getRawY();
                            return true;
                        case MotionEvent.ACTION_UP:
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            params3.x = initialX3 + (int) (event.getRawX() - initialTouchX3);
                            params3.y = initialY3 + (int) (event.getRawY() - initialTouchY3);
                            if (mFloatingView3 != null || params3 != null) {
                                mWindowManager3.updateViewLayout(mFloatingView3, params3);
                            }
                            return true;
                    }
                    return true;
                }
            }

        });

    }

/**
 * Loads the typeface chosen by the "textTypefacepos" preference and applies it to the first
 * clock's time text. A missing key gives 20, the defult.TTF asset; a stored 3 loads font/d.ttf. A
 * value outside 0 to 20 matches no case and leaves the typeface unchanged. Asset names mix .TTF
 * and .ttf and asset lookup is case-sensitive, so each path must match its file name exactly.
 */
public void get_set_pos1(){
    get_pos = getSharedPreferences("mypref", Context.MODE_PRIVATE).getInt("textTypefacepos",20);

    switch (get_pos){
        case 0:
            // Each case builds a new Typeface from the app's assets and keeps it in face, so face
            // holds the last font loaded.
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/a.TTF");
            time_txt.setTypeface(face);
            break;
        case 1:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/b.TTF");
            time_txt.setTypeface(face);
            break;
        case 2:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/c.TTF");
            time_txt.setTypeface(face);
            break;
        case 3:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/d.ttf");
            time_txt.setTypeface(face);
            break;
        case 4:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/e.TTF");
            time_txt.setTypeface(face);
            break;
        case 5:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f.TTF");
            time_txt.setTypeface(face);
            break;
        case 6:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/g.TTF");
            time_txt.setTypeface(face);
            break;
        case 7:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/h.TTF");
            time_txt.setTypeface(face);
            break;
        case 8:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/i.TTF");
            time_txt.setTypeface(face);
            break;
        case 9:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/j.TTF");
            time_txt.setTypeface(face);
            break;
        case 10:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/k.TTF");
            time_txt.setTypeface(face);
            break;
        case 11:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/l.TTF");
            time_txt.setTypeface(face);
            break;
        case 12:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/m.TTF");
            time_txt.setTypeface(face);
            break;
        case 13:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/n.ttf");
            time_txt.setTypeface(face);
            break;
        case 14:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/o.ttf");
            time_txt.setTypeface(face);
            break;
        case 15:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/p.ttf");
            time_txt.setTypeface(face);
            break;
        case 16:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/q.TTF");
            time_txt.setTypeface(face);
            break;
        case 17:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/r.TTF");
            time_txt.setTypeface(face);
            break;
        case 18:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/s.TTF");
            time_txt.setTypeface(face);
            break;
        case 19:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/t.ttf");
            time_txt.setTypeface(face);
            break;
        case 20:
            face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/defult.TTF");
            time_txt.setTypeface(face);
            break;

   }
}

    /**
     * Same mapping as get_set_pos1, applied to the first two time texts so both clocks share one
     * font; clock1 and clock2 must have run first, since it writes into time_txt and time_txt2.
     */
    public void get_set_pos2(){


        get_pos = getSharedPreferences("mypref", Context.MODE_PRIVATE).getInt("textTypefacepos",20);

        switch (get_pos){
            case 0:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/a.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 1:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/b.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 2:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/c.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 3:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/d.ttf");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 4:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/e.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 5:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 6:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/g.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 7:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/h.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 8:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/i.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 9:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/j.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 10:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/k.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 11:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/l.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 12:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/m.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 13:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/n.ttf");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 14:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/o.ttf");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 15:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/p.ttf");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 16:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/q.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 17:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/r.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 18:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/s.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 19:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/t.ttf");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
            case 20:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/defult.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                break;
        }
    }

    /**
     * Same mapping again for all three time texts; onCreate calls it only after clock1, clock2 and
     * clock3 have looked them up.
     */
    public void get_set_pos3(){

        get_pos = getSharedPreferences("mypref", Context.MODE_PRIVATE).getInt("textTypefacepos",20);

        switch (get_pos){
            case 0:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/a.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 1:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/b.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 2:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/c.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 3:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/d.ttf");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 4:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/e.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 5:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 6:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/g.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 7:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/h.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 8:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/i.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 9:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/j.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 10:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/k.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 11:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/l.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 12:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/m.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 13:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/n.ttf");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 14:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/o.ttf");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 15:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/p.ttf");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 16:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/q.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 17:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/r.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 18:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/s.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 19:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/t.ttf");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
            case 20:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/defult.TTF");
                time_txt.setTypeface(face);
                time_txt2.setTypeface(face);
                time_txt3.setTypeface(face);
                break;
        }
    }
}
