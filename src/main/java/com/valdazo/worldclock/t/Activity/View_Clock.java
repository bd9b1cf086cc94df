/*
 * Shows one city's clock and details: it reads the city from the launching intent, looks up its
 * time zone and currency in the local database, and fetches current weather by city name. onCreate
 * binds views in init, wires the favourite, map, settings, theme, add-clock and back buttons, and
 * starts a one-second text clock. setTextData fills timezonefromdb, tz, calendar1 and
 * country_name, which the clock tick and later button handlers read. Adding a floating clock
 * passes a service-enabled flag, an overlay-permission check on API 23+, a duplicate check and a
 * digital/analog dialog, then records the clock and restarts Floating_Clock_Service. The
 * preferences file mypref holds the state shared across screens, and each resume reloads ad ids
 * and runs a consent check that either loads a banner or hides the ad area.
 */
package com.valdazo.worldclock.t.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.icu.text.DateFormat;
import android.icu.text.NumberFormat;
import android.icu.text.SimpleDateFormat;
import android.icu.util.SimpleTimeZone;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;
import com.valdazo.worldclock.t.AnalogClock.MyAnalogClock;
import com.valdazo.worldclock.t.DBHelper.TimeDatabaseHelper;
import com.valdazo.worldclock.t.Model.Add_clock_Model;
import com.valdazo.worldclock.t.Model.Fav_Model;
import com.valdazo.worldclock.t.Model.RespPlaces;
import com.valdazo.worldclock.t.Model.Timezone_Model;
import com.valdazo.worldclock.t.R;
import com.valdazo.worldclock.t.Service.Floating_Clock_Service;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.kwabenaberko.openweathermaplib.implementation.OpenWeatherMapHelper;
import com.kwabenaberko.openweathermaplib.implementation.callback.CurrentWeatherCallback;
import com.kwabenaberko.openweathermaplib.model.currentweather.CurrentWeather;
import com.squareup.picasso.Picasso;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class View_Clock extends AppCompatActivity {
    /**
     * Period of the clock text refresh in milliseconds, used both for the first post and for each
     * repost in setTime.
     */
    private static final int DELAY = 1000;
    /**
     * Request code sent with the overlay settings screen; onActivityResult acts only on results
     * that carry this value.
     */
    private static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084;
    ImageButton setting, add_clock, vw_clock_back_btn, analog_theme_btn, fav_btn;
    /**
     * timezonefromdb holds the zone id read in setTextData; the favourite, settings, theme and
     * add-clock handlers all read it, and they get null if no zone row matched country_code.
     */
    String checkResume, timezonefromdb;
    public static String checkresume = "create";
    Context context;
    TimeDatabaseHelper db;
    Cursor c = null;
    RadioButton rb_digital, rb_analog;
    boolean checkservicebtn;
    TextView curruncy, Timezonetxt;
    RadioGroup modeGroup1;
    /**
     * country_name does not come from the intent; setTextData fills it from the country row, and
     * the favourite and add-clock paths copy it.
     */
    String country_code, city_name, country_ID, country_name;
    ImageButton cancel_button;
    MyAnalogClock view_analog_clock;
    /**
     * Clock limit that buttonClick reads from the key rb_no_clock, or 2 when that key is absent.
     */
    Integer rb_no_clock;
    /**
     * Calendar in the city's zone, built in setTextData and given to the analog clock again in
     * onResume.
     */
    Calendar calendar1;
    AlertDialog dialog;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    String radio_StateMode1;
    TextView textCity_name;
    //weather
    private android.icu.util.Calendar mTime;
    private ImageView placeimg;
    private ImageView weatherimg;
    TextView textTime, textDate;
    TextView temp, tempMax, tempMin, wind, pressure, humadity, cloudDesc;
    TextView sunrise, sunset;
    String lat, longi;
    String Latitude, Longtitude;
    String city;
    ImageButton map;
    List<RespPlaces.Result> Imagedata = new ArrayList<>();
    String placeId;
    boolean flag = false;
    ArrayList<Timezone_Model> time = new ArrayList<>();
    private static DateTimeFormatter formatter;
    /**
     * Number of floating clocks added so far, mirrored in the mypref key ad_clock_count; it also
     * becomes the ID of each new clock row.
     */
    int ad_clock_count = 0;
    ArrayList<Fav_Model> favArray = new ArrayList<>();
    /**
     * Clock tick created in setTime; it is held in a field so the tick can post itself again.
     */
    Runnable runnable = null;
    RelativeLayout rel_ad_layout;
    AdView adView;
    AdRequest banner_adRequest;

    AdManagerAdRequest banner_manager_request;
    AdManagerAdView adManagerAdView;
    /**
     * ICU zone set in setTextData and applied to both formatters in the clock tick.
     */
    TimeZone tz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_clock);
        getSupportActionBar().hide();

        context = this;
        // init must run after setContentView, because it looks views up in that layout, and before
        // any step below that touches those views.
        init();
        db = new TimeDatabaseHelper(this);
        //getoin intent

        if (getIntent().getStringExtra("from").equals("fromCityAdapter")) {
            country_code = getIntent().getStringExtra("country_code");
            city_name = getIntent().getStringExtra("city_name");
            country_ID = getIntent().getStringExtra("country_ID");
            Latitude = getIntent().getStringExtra("latitude");
            Longtitude = getIntent().getStringExtra("longtitude");
            Log.d("lanlong", Latitude + " " + Longtitude);

        } else {
            country_code = getIntent().getStringExtra("country_code");
            city_name = getIntent().getStringExtra("city_name");
            country_ID = getIntent().getStringExtra("country_ID");
            Latitude = getIntent().getStringExtra("latitude");
            Longtitude = getIntent().getStringExtra("longtitude");
            Log.d("lanlong", Latitude + " " + Longtitude);

        }



        // Sets the favourite icon from whether city_name is already stored, so the button opens in
        // the right state.
        if (db.checkIfRecordFavExist(city_name)) {
            fav_btn.setBackgroundResource(R.drawable.fav2);
        } else {
            fav_btn.setBackgroundResource(R.drawable.fav1);

        }

        fav_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is made on each click, so the toggle follows the database rather than
                // a local flag. An existing favourite is deleted by city name; otherwise a new row
                // is built.
                if (db.checkIfRecordFavExist(city_name)) {

                    Toast.makeText(context, "remove to favourite", Toast.LENGTH_SHORT).show();
                    fav_btn.setBackgroundResource(R.drawable.fav1);

                    db.delete_item_fav_clock(city_name);

                } else {

                    Toast.makeText(context, "add to favourite", Toast.LENGTH_SHORT).show();
                    fav_btn.setBackgroundResource(R.drawable.fav2);

                    // The row copies country_name and timezonefromdb, which setTextData filled
                    // during onCreate; both are null if their lookups found no row.
                    Fav_Model fav = new Fav_Model();
                    fav.setCity_name(city_name);
                    fav.setCountry_code(country_code);
                    fav.setCountry_id(country_ID);
                    fav.setLatitude(Latitude);
                    fav.setLongitude(Longtitude);
                    fav.setCountry_name(country_name);
                    fav.setTimezone(timezonefromdb);
                    Log.d("dataaaaaa", "" + timezonefromdb);
                    db.insertFav_Clock(fav);


                }

            }
        });

        // Weather results arrive later through a callback, so the setup steps below do not wait
        // for them.
        weatherDetail();

        setMapbtnEvent();

        setSettingbtnEvent();

        setAnalog_theme_btnEvent();

        setAdd_clock_btnEvent();

        setback_btn();
        // setTime runs before setTextData, but the first tick comes 1000 ms later, and by then
        // setTextData has set tz.
        setTime();
        setTextData();
    }

    /**
     * Fills the header from two cursor lookups: the zone row found by country_code, then the
     * country row found by country_ID. Each cursor is closed before c is reused.
     */
    public void setTextData() {

        textCity_name.setText(city_name);
        c = db.getData(country_code);
        // Only the first matching row is read. With no row, the zone text, tz and the analog
        // clock's calendar stay unset.
        if (c.moveToFirst()) {
            timezonefromdb = c.getString(c.getColumnIndex("timezone"));
            Log.d("timezone", "" + timezonefromdb);
            tz = TimeZone.getTimeZone(timezonefromdb);
            // getOffset includes daylight saving now in force. Example: 19800000 ms / 60000 = 330
            // min, giving hrs 5 and mins 30, shown as "GMT+ 5.30"; -180 min shows "GMT- 3.00".
            int offset = tz.getOffset(System.currentTimeMillis()) / 60000; // convert milliseconds to minutes
            String sign = offset < 0 ? "-" : "+";
            int hrs = Math.abs(offset) / 60; // in hours
            int mins = Math.abs(offset) % 60; // in minutes
            String gmt = "GMT" + sign + " " + hrs + "." + (mins < 10 ? "0" : "") + mins;
            Log.d("timee", " : " + gmt);
            Timezonetxt.setText(" " + gmt);
            // A java.util Calendar for the analog view, separate from the ICU tz used by the text
            // clock; both are built from the same id.
            calendar1 = Calendar.getInstance(java.util.TimeZone.getTimeZone(timezonefromdb));
            view_analog_clock.setCalendar(calendar1);

        }
        c.close();

        c = db.getCountryID(country_ID);
        if (c.moveToFirst()) {
            String currencys = c.getString(c.getColumnIndex("currency"));
            String currencysymbol = c.getString(c.getColumnIndex("currency_symbol"));
            // Stores country_name as a side effect, and the favourite and add-clock handlers rely
            // on it.
            country_name = c.getString(c.getColumnIndex("name"));
            Log.d("currency", currencysymbol);
            // With currency EUR and symbol €, the text reads Curruncy: EUR(€).
            curruncy.setText("Curruncy: " + currencys + "(" + currencysymbol + ")");
        }
        c.close();
    }

    public void setback_btn() {
        vw_clock_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After leaving, writes checkResume as resume. onResume reads this stored flag to rebuild
        // the analog clock, and nothing in this class sets it back, so it stays in force on later
        // openings.
        editor = context.getSharedPreferences("mypref",
                MODE_PRIVATE).edit();
        editor.putString("checkResume", "resume");
        editor.apply();
    }

    public void weatherDetail() {

        // The API key comes from a string resource, and metric units give temperatures in Celsius.
        final OpenWeatherMapHelper helper = new OpenWeatherMapHelper(getString(R.string.OPEN_WEATHER_MAP_API_KEY));
        helper.setUnits("metric");
        helper.setLanguage("en");


        // The weather is looked up by the displayed city name, not by the coordinates passed in
        // the intent.
        helper.getCurrentWeatherByCityName(city_name, new CurrentWeatherCallback() {
            @Override
            public void onSuccess(CurrentWeather currentWeather) {
                Log.v("weateherDetail",
                        "Coordinates: " + currentWeather.getCoord().getLat() + ", " + currentWeather.getCoord().getLon() + "\n"
                                + "Weather Description: " + currentWeather.getWeather().get(0).getDescription() + "\n"
                                + "Temperature: " + currentWeather.getMain().getTempMax() + "\n"
                                + "Wind Speed: " + currentWeather.getWind().getSpeed() + "\n"
                                + "City, Country: " + currentWeather.getName() + ", " + currentWeather.getSys().getCountry() + "\n"
                                + "pressur: " + currentWeather.getMain().getHumidity() + "\n"
                                + "could" + currentWeather.getWeather().get(0).getIcon());

                // Icon code of the first weather entry, made into the public icon image URL that
                // Picasso loads below.
                String icon = currentWeather.getWeather().get(0).getIcon();
                String imageURL = "https://openweathermap.org/img/w/" + icon + ".png";

                // Math.ceil rounds each temperature up before locale formatting: 21.2 becomes 22
                // and -3.7 becomes -3.
                String currTemp = NumberFormat.getInstance().format(Math.ceil(currentWeather.getMain().getTemp()));
                String maxTemp = NumberFormat.getInstance().format(Math.ceil(currentWeather.getMain().getTempMax()));
                String minTemp = NumberFormat.getInstance().format(Math.ceil(currentWeather.getMain().getTempMin()));

                temp.setText(currTemp);
                tempMax.setText(maxTemp + "\u00b0");
                tempMin.setText(minTemp + "\u00b0");
                // Metric units give the wind speed in metres per second.
                wind.setText(currentWeather.getWind().getSpeed() + "m/s");
                // The pressure value is printed as returned with an mbar label; one hectopascal
                // equals one millibar.
                pressure.setText(" "+currentWeather.getMain().getPressure() + "mbar");
                humadity.setText(" "+currentWeather.getMain().getHumidity() + "%");
                cloudDesc.setText(" "+currentWeather.getWeather().get(0).getDescription());

                Picasso.get().load(imageURL).into(weatherimg);

                // getTimezone gives the city's shift from UTC in seconds. Multiplying by 1000
                // gives the millisecond raw offset that SimpleTimeZone expects, so 19800 s becomes
                // 19800000 ms. The zone id is just the seconds written as text.
                TimeZone cityZone = new SimpleTimeZone(currentWeather.getTimezone() * 1000, ""+currentWeather.getTimezone());
                Log.d("Time zone: ", cityZone.getDisplayName());
                // HH is the 24-hour field, so sunrise and sunset print as, for example, 06:42:10
                // and 18:05:33 in the city's own offset.
                SimpleDateFormat date = new SimpleDateFormat("HH:mm:ss");
                date.setTimeZone(cityZone);

                long sunRise = currentWeather.getSys().getSunrise();
                String sunriseTime  =  date.format(new Date(sunRise*1000L)); // *1000 is to convert seconds to milliseconds

                long sunSet  = currentWeather.getSys().getSunset();
                String sunsetTime  =  date.format(new Date(sunSet*1000L)); // *1000 is to convert seconds to milliseconds


                Log.d("Time: ", sunriseTime);
                sunrise.setText(sunriseTime);
                sunset.setText(sunsetTime);

                // The map button's query uses city, which is only filled after a successful
                // response. Until then it is still null, and the map uses city_name.
                lat =(currentWeather.getCoord().getLat()+ "");
                longi =(currentWeather.getCoord().getLon()+ "");
                city =(currentWeather.getName()+ "");

            }
            // On failure only a log line is written, and the weather views keep whatever the
            // layout gave them.
            @Override public void onFailure(Throwable throwable) {
                Log.v("weateherDetail", "" + throwable.getMessage());
            }
        });
    }

    public void setMapbtnEvent() {

        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "geo:0,0?q=" asks the map app to search by name instead of opening at fixed
                // coordinates. Before a weather answer names the city, the listed name is used.
                String geoUri = "geo:0,0?q=" + Uri.encode(city != null ? city : city_name);
                // Uri.encode escapes the name, so New York goes into the query as New%20York.
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                startActivity(mapIntent);
            }
        });
    }

    public void setSettingbtnEvent(){

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the zone id so the settings screen can work with this city's zone.
                Intent intent = new Intent(getApplicationContext(),Floating_Clock_Setting.class);
                intent.putExtra("timezonefromdb",timezonefromdb);
                startActivity(intent);
            }
        });
    }

    public void setAnalog_theme_btnEvent(){
        analog_theme_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same zone id extra to the analog theme screen.
                Intent intent = new Intent(getApplicationContext(),Analog_Theme_Activity.class);
                intent.putExtra("timezonefromdb",timezonefromdb);
                startActivity(intent);
            }
        });
    }

    public void setAdd_clock_btnEvent() {
        add_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // serviseED is read fresh on every click, so a service flag switched on elsewhere
                // takes effect without reopening this screen.
                SharedPreferences prefss = getSharedPreferences("mypref", MODE_PRIVATE);
                checkservicebtn = prefss.getBoolean("serviseED", false);

                if (!checkservicebtn) {
                    Toast.makeText(View_Clock.this, "you want to add clock than enable floating Clock service", Toast.LENGTH_SHORT).show();
                } else {
                    // From API 23, drawing over other apps needs a runtime grant. Without it, the
                    // system settings page for this package opens and the flow continues in
                    // onActivityResult. Below 23 the check is skipped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(getApplicationContext())) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, CODE_DRAW_OVER_OTHER_APP_PERMISSION);
                        } else {


                            // The duplicate check is given the zone id, not the city name.
                            if (db.checkIfRecordExist(timezonefromdb)) {
                                Toast.makeText(context, "Alredy Exits Country clock", Toast.LENGTH_SHORT).show();
                            } else {

                                setDialog();
                            }
                        }
                    } else {
                        if (db.checkIfRecordExist(timezonefromdb)) {
                            Toast.makeText(context, "Alredy Exits Country clock", Toast.LENGTH_SHORT).show();
                        } else {

                            setDialog();
                        }
                    }
                }

            }
        });
    }

    /**
     * Binds the view fields from activity_view_clock. The ad layout is not bound here; the ad
     * methods look it up themselves.
     */
    public void init() {

        placeimg = findViewById(R.id.placeimg);
        textTime = findViewById(R.id.textTime);
        textDate = findViewById(R.id.textDate);

        temp = findViewById(R.id.temp);
        tempMax = findViewById(R.id.tempMax);
        tempMin = findViewById(R.id.tempMin);
        wind = findViewById(R.id.wind);
        pressure = findViewById(R.id.pressure);
        humadity = findViewById(R.id.humadity);
        cloudDesc = findViewById(R.id.cloudDesc);
        weatherimg = findViewById(R.id.weatherimg);

        sunrise = findViewById(R.id.sunrise);
        sunset = findViewById(R.id.sunset);
        map = findViewById(R.id.map);
        curruncy = findViewById(R.id.curruncy);
        Timezonetxt = findViewById(R.id.Timezonetxt);
        view_analog_clock = findViewById(R.id.view_analog_clock);

        setting = findViewById(R.id.setting);
        add_clock = findViewById(R.id.add_clock);
        vw_clock_back_btn = findViewById(R.id.vw_clock_back_btn);

        textCity_name = findViewById(R.id.textCity_name);
        analog_theme_btn = findViewById(R.id.analog_theme_btn);

        fav_btn = findViewById(R.id.fav_btn);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The default 1 means the flag was never written. Only the value resume re-initialises the
        // analog clock and gives it calendar1 again.
        if (getSharedPreferences("mypref", MODE_PRIVATE).getString("checkResume", "1").equals("resume")) {
            view_analog_clock.initializeSimple();
            view_analog_clock.setCalendar(calendar1);
        }


        // Ad ids and the ad type are copied from FastSave into static fields on every resume, with
        // empty text for a missing key; LoadAd reads ad_type and the unit ids from these fields.
        eu_consent_Helper.admob_banner_ad_unit = FastSave.getInstance().getString(eu_consent_Helper.banner_code, "");
        eu_consent_Helper.admob_interstial_ad_id = FastSave.getInstance().getString(eu_consent_Helper.interstitial_code, "");
        eu_consent_Helper.ad_mob_native_ad_id = FastSave.getInstance().getString(eu_consent_Helper.native_code, "");
        eu_consent_Helper.ad_mob_reward_ad_id = FastSave.getInstance().getString(eu_consent_Helper.reward_code, "");
        eu_consent_Helper.ad_mob_open_ad_id = FastSave.getInstance().getString(eu_consent_Helper.open_code, "");
        eu_consent_Helper.ad_type = FastSave.getInstance().getString(eu_consent_Helper.adtype, "");
        eu_consent_Helper.ad_mob_pub_id = FastSave.getInstance().getString(eu_consent_Helper.pub_id_code, "");


        // onResume runs on the main thread, so runOnUiThread runs AdMobConsent at once rather than
        // queueing it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdMobConsent();
            }
        });

    }

    public void setTime() {

        // A Handler made this way uses the calling thread's looper, which is the main thread when
        // called from onCreate, so the tick may update views.
        Handler handler = new Handler();

        runnable = new Runnable() {
            public void run() {
                // "hh" is the 12-hour field, with an AM/PM marker. For example, 3:04:09 in the
                // afternoon renders as "03:04:09 PM".
                DateFormat df = new SimpleDateFormat("hh:mm:ss aa");
                df.setTimeZone(tz);
                // Full weekday name, two-digit day, full month name and four-digit year, all in
                // the city's zone.
                DateFormat df1 = new SimpleDateFormat("EEEE, dd MMMM yyyy");
                df1.setTimeZone(tz);
                textDate.setText(df1.format(new Date()));
                textTime.setText(df.format(new Date()));
                // Each tick posts itself again 1000 ms later, giving a one-second refresh, until
                // the screen is destroyed. The first text appears only after the first delay.
                if (!isDestroyed())
                    handler.postDelayed(runnable,DELAY);
            }
        };
        handler.postDelayed(runnable,DELAY);

    }

    //dialog open

    public void setDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(View_Clock.this, R.style.CustomAlertDialog);
        final View layout = getLayoutInflater().inflate(R.layout.dialog_clock, null);
        rb_digital = layout.findViewById(R.id.rb_digital);
        rb_analog = layout.findViewById(R.id.rb_analog);
        modeGroup1 = layout.findViewById(R.id.modeGroup1);
        cancel_button = layout.findViewById(R.id.dialog_close);

        // setradio needs modeGroup1, so the dialog views must be looked up first; the listener is
        // in place before the dialog shows.
        setradio();
        layout.setMinimumWidth(100);
        builder.setView(layout);
        dialog = builder.create();

        // Not cancelable: the back key and outside taps leave it open, so it closes only through
        // the close button or by picking a mode.
        dialog.setCancelable(false);
        dialog.show();
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void setradio() {

        // Each choice saves the mode, loads it back through getradio, closes the dialog and adds
        // the clock. getradio must run before buttonClick because it sets radio_StateMode1, which
        // buttonClick stores.
        modeGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rb_digital) {
                    editor = getSharedPreferences("mypref",
                            MODE_PRIVATE).edit();
                    editor.putString("modeGroup1", "rb_digital");
                    editor.apply();
                    getradio();
                    dialog.dismiss();
                    buttonClick();

                }
                if (checkedId == R.id.rb_analog) {
                    editor = getSharedPreferences("mypref",
                            MODE_PRIVATE).edit();
                    editor.putString("modeGroup1", "rb_analog");
                    editor.apply();
                    getradio();
                    dialog.dismiss();
                    buttonClick();

                }

            }
        });
    }

    //radio button click and service run and viewinclock
    public void buttonClick() {

        // The count and the limit are read from mypref each time, so the count carries over
        // between screens and restarts.
        pref = getSharedPreferences("mypref",
                MODE_PRIVATE);
        ad_clock_count = pref.getInt("ad_clock_count", 0);
        Log.d("counttt", ""+ad_clock_count);
        rb_no_clock = pref.getInt("rb_no_clock", 2);
        Log.d("rb_no_clock", ""+rb_no_clock);
        // Example: with the default limit 2, counts 0 and 1 pass and become 1 and 2; at a count of
        // 2 only the toast appears.
        if (ad_clock_count < rb_no_clock) {

            // The service is stopped before the new row is inserted and started after it, so it
            // starts again once the row exists.
            stopService(new Intent(this, Floating_Clock_Service.class));
            ad_clock_count++;

            editor = getSharedPreferences("mypref",
                    MODE_PRIVATE).edit();
            editor.putInt("ad_clock_count", ad_clock_count);
            editor.apply();
            Log.d("count", ""+ad_clock_count);




            // Read back after apply; apply updates the in-memory preferences at once, so this
            // returns the incremented count.
            ad_clock_count = pref.getInt("ad_clock_count", 0);
            // A count of 1, 2 or 3 picks the key check_digi_ana1, check_digi_ana2 or
            // check_digi_ana3 for this clock's mode; a count above 3 stores no mode key.
            if (ad_clock_count == 1){
                Log.d("111111", ""+radio_StateMode1);

                editor = getSharedPreferences("mypref",
                        MODE_PRIVATE).edit();
                editor.putString("check_digi_ana1", radio_StateMode1);
                editor.apply();

            }else if (ad_clock_count == 2){
                editor = getSharedPreferences("mypref",
                        MODE_PRIVATE).edit();
                editor.putString("check_digi_ana2", radio_StateMode1);
                editor.apply();
            }
            else if (ad_clock_count == 3){
                editor = getSharedPreferences("mypref",
                        MODE_PRIVATE).edit();
                editor.putString("check_digi_ana3", radio_StateMode1);
                editor.apply();
            }
            Add_clock_Model add_clock_model = new Add_clock_Model();
            // The new count becomes the row ID, so IDs run 1, 2, 3 in insertion order. The city
            // field holds the zone id and the name field holds text such as Paris, France.
            add_clock_model.setID(String.valueOf(ad_clock_count));
            add_clock_model.set_city(timezonefromdb);
            add_clock_model.setCountry_name(city_name+", "+country_name);
            db.insertadd_clock(add_clock_model);


            startService(new Intent(this, Floating_Clock_Service.class));

        } else {
            Toast.makeText(context, "You add maximum " + rb_no_clock + " clock", Toast.LENGTH_SHORT).show();
        }

    }

    public void getradio() {
        // cvb is only the default when no mode was saved; any value other than rb_digital checks
        // the analog button.
        radio_StateMode1 = getSharedPreferences("mypref", MODE_PRIVATE).getString("modeGroup1", "cvb");
        Log.d("radio_StateMode1", ""+radio_StateMode1);
        if (radio_StateMode1.equals("rb_digital")) {
            rb_digital.setChecked(true);
        } else {
            rb_analog.setChecked(true);
        }

    }

    public class HeavyWorkRunnable implements Runnable {
        @Override
        public void run() {
            System.out.println("Doing heavy processing - START "+Thread.currentThread().getName());
            try {
                Log.e("checkData", "running");
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("Doing heavy processing - END "+Thread.currentThread().getName());
        }

        private void doDBProcessing() throws InterruptedException {
            Thread.sleep(5000);
        }

    }


    //permision for other app show
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not read; the grant is judged by asking canDrawOverlays again after the
        // settings screen returns.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION) {
            // Settings.canDrawOverlays() method is introduced in API 23
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(getApplicationContext())) {
                Toast.makeText(this, "Draw over other app permission are  allow", Toast.LENGTH_SHORT).show();

                // Uses the same duplicate check and dialog as the add-clock button, so a new grant
                // leads straight on to the mode choice.
                if (db.checkIfRecordExist(timezonefromdb)) {
                    Toast.makeText(context, "Alredy Exits Country clock", Toast.LENGTH_SHORT).show();
                } else {

                    setDialog();
                }
            } else {
                // SYSTEM_ALERT_WINDOW permission not granted yet
                Toast.makeText(this, "Draw over other app permission are not allow", Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * Chooses between loading a banner, hiding the ad area and starting consent. Ads are hidden
     * when REMOVE_ADS is set or isOnline reports false. An EEA user who has not yet given consent
     * goes to DoConsentProcess, and the layout is left as it is. In every other case a banner
     * loads only when GOOGLE_PLAY_STORE_USERS_ONLY is true, and the area is hidden otherwise.
     */
    private void AdMobConsent() {
        /// Check if Remove ADS is not set then , Enter in If Condition

        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {

            // Check if Internet is Present

            if (eu_consent_Class.isOnline(this)) {

                //////// Check if User is from EEA Country

                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {

                    // Check if Ads Consent is Set by User or Not

                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {

                        // CHECK IF GOOGLE PLAY STORE USER ONLY IS ON OR OFF
                        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {

                            LoadAd();

                        } else {
                            Hide_Ad_Layout();
                        }


                    } else {

                        // User not Set Consent , We will Consent it Again

                        eu_consent_Class.DoConsentProcess(this, this);
                    }


                } else {

                    // CHECK IF GOOGLE PLAY STORE USER ONLY IS ON OR OFF
                    if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {

                        LoadAd();
                    } else {

                        Hide_Ad_Layout();
                    }


                }


            } else {


                Hide_Ad_Layout();
            }

        } else {


            Hide_Ad_Layout();
        }

    }

    private void Hide_Ad_Layout() {

        // Looked up here because init does not bind the ad layout; GONE also frees the space it
        // took.
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    private void LoadAd() {
        try {

            // npa set to 1 in the AdMob network extras asks for non-personalised ads; the bundle
            // is attached only when SHOW_NON_PERSONALIZE_ADS is true.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            ///// Check if You Want to Show Non Personalized Ads of Personalized Ads
            //// True = Non Personalized

            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {

                //  True Non Personalized

                if (eu_consent_Helper.ad_type.equals("1")) {
                    //admob
                    // Initialise Ad Request with NPA Request
                    banner_adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else if (eu_consent_Helper.ad_type.equals("2")) {
                    //Ad Manager
                    // Initialise Ad Request with NPA Request
                    banner_manager_request = new AdManagerAdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                }
            } else {

                /// False Personalized Request

                if (eu_consent_Helper.ad_type.equals("1")) {
                    //admob
                    // Initialise Ad Request with Personalized Request
                    banner_adRequest = new AdRequest.Builder()
                            .build();
                } else if (eu_consent_Helper.ad_type.equals("2")) {
                    //Ad Manager
                    banner_manager_request = new AdManagerAdRequest.Builder()
                            .build();
                }
            }

            // Type "1" uses admob_rectangle_ad_unit, while type "2" uses the banner unit refreshed
            // in onResume. Any other type builds no request and adds no view. Each banner is added
            // once, on the first resume that loads it.
            if (eu_consent_Helper.ad_type.equals("1") && adView == null) {

                adView = new AdView(this);
                // The size comes from getAdSize, so the banner spans the screen width.
                AdSize adSize = getAdSize();
                adView.setAdSize(adSize);
                adView.setAdUnitId(eu_consent_Helper.admob_rectangle_ad_unit);
                adView.loadAd(banner_adRequest);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout = findViewById(R.id.ad_layout);
                rel_ad_layout.addView(adView, params);


            } else if (eu_consent_Helper.ad_type.equals("2") && adManagerAdView == null) {
                //Ad Manager
                adManagerAdView = new AdManagerAdView(this);
                AdSize adSize = getAdSize();
                adManagerAdView.setAdSize(adSize);
                adManagerAdView.setAdUnitId(eu_consent_Helper.admob_banner_ad_unit);
                adManagerAdView.loadAd(banner_manager_request);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout = findViewById(R.id.ad_layout);
                rel_ad_layout.addView(adManagerAdView, params);
            }


        } catch (Exception e) {

            // Any exception while building or adding a banner is only printed, and the screen
            // carries on without an ad.
            e.printStackTrace();

        }


    }

    /**
     * Converts the screen width from pixels to dp: 1080 px at density 2.75 is 392.7, which the
     * cast cuts to 392. The anchored adaptive call then picks a banner height for that width in
     * the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
