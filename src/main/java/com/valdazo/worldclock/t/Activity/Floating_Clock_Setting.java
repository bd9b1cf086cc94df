/*
 * Settings screen for a floating clock preview: text size, padding, corner radius, text and
 * background colours, font and a clock option, each saved to the "mypref" SharedPreferences store.
 * onCreate stops Floating_Clock_Service, loads the stored values (with defaults) into fields,
 * applies them to the preview, then attaches the seek-bar and click listeners. setTime refreshes
 * the preview text in the time zone passed in the intent. The font list reports the chosen index
 * back through onSetValues. Going back restarts the service only when "ad_clock_count" is nonzero.
 * onResume reloads ad settings and then either loads a banner or hides the ad area.
 */
package com.valdazo.worldclock.t.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.valdazo.worldclock.t.Adapter.DialogFontAdapter;
import com.valdazo.worldclock.t.Interface.DatatransferInterface;
import com.valdazo.worldclock.t.R;
import com.valdazo.worldclock.t.Service.Floating_Clock_Service;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;
import java.util.Date;

public class Floating_Clock_Setting extends AppCompatActivity implements DatatransferInterface {
    /**
     * Clock-choice dialog. setDialog creates it, and both the close button and setradio's listener
     * dismiss it through this field, so those listeners depend on setDialog having run first.
     */
    AlertDialog dialog;
    RadioGroup modeGroup1;
    /**
     * Last value read by getradio from "rb_no_clock"; it is 2 when nothing is stored.
     */
    Integer rb_no_clock;

    SharedPreferences pref;
    public AlertDialog fontDialog;
    /**
     * Time zone ID from the "timezonefromdb" intent extra; when the extra is absent, tz stays
     * null.
     */
    String timezonefromdb;
    Typeface face;
    TimeZone tz;
    /**
     * Preview container; its padding shows the margin setting and its background drawable shows
     * the background colour and corner radius.
     */
    RelativeLayout layou_txt_time;
    CardView bg_color_card, f_color_card;
    /**
     * Colours chosen in the two pickers; they are only assigned when the user presses OK.
     */
    int mDefaultbgColor, mDefaultColor;
    ImageButton dialog_close, setting_back_btn;
    TextView show_stopwatch_fontsyle_tv;
    LinearLayout Clock_choice;
    TextView f_clock_txt, progress_txt_size, progress_txt_margin, progress_txt_round;
    /**
     * Editor shared by setradio and fontcolorpickerDialog; the other handlers each open their own
     * editor on the same store.
     */
    SharedPreferences.Editor editor;
    RadioButton no1;
    RadioButton no2;
    RadioButton no3;
    SeekBar sk_txt_size, sk_txt_margin, sk_txt_round;
    /**
     * Values loaded from prefs in onCreate; they seed the seek bars and the preview.
     */
    int txt_size, txt_margin, txt_round, txt_bgcolor, txt_color, ad_clock_count;
    /**
     * gd is the drawable currently on layou_txt_time. The round seek bar reads this field on every
     * change, so after the background picker replaces gd, later radius changes still reach the
     * drawable on screen.
     */
    GradientDrawable gd, gd1, gd2;
    SharedPreferences prefs;
    /**
     * p_sk_* hold each seek bar's latest progress; the onStopTrackingTouch handlers compare them
     * against each minimum.
     */
    int p_sk_size, p_sk_margin, p_sk_round, maxSize, maxMargin, maxRound;

    /**
     * Starting colour for both pickers; nothing else assigns it, so both open on red each time.
     */
    int currentBackgroundColor = Color.RED;
    /**
     * Nothing in this class assigns h, so the h branch in setTime is skipped and rescheduling
     * happens through the setTime call.
     */
    Handler h = null;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_floating_clock_setting);
        getSupportActionBar().hide();

        // Stops the floating clock while its settings are edited; onBackPressed decides whether to
        // start it again.
        stopService(new Intent(Floating_Clock_Setting.this, Floating_Clock_Service.class));


        // Optional extra; when it is missing, tz keeps its null default.
        timezonefromdb = getIntent().getStringExtra("timezonefromdb");
        if (timezonefromdb != null) {
            tz = TimeZone.getTimeZone(timezonefromdb);
        }

        Clock_choice = findViewById(R.id.Clock_choice);
        sk_txt_size = findViewById(R.id.sk_txt_size);
        sk_txt_margin = findViewById(R.id.sk_txt_margin);
        sk_txt_round = findViewById(R.id.sk_txt_round);
        f_clock_txt = findViewById(R.id.f_clock_txt);
        layou_txt_time = findViewById(R.id.layou_txt_time);
        show_stopwatch_fontsyle_tv = findViewById(R.id.show_stopwatch_fontsyle_tv);
        progress_txt_size = findViewById(R.id.progress_txt_size);

        f_color_card = findViewById(R.id.f_color_card);
        bg_color_card = findViewById(R.id.bg_color_card);
        progress_txt_margin = findViewById(R.id.progress_txt_margin);
        progress_txt_round = findViewById(R.id.progress_txt_round);
        setting_back_btn = findViewById(R.id.setting_back_btn);


        // editor and prefs use the same "mypref" store that every handler below writes to.
        editor = getSharedPreferences("mypref", MODE_PRIVATE).edit();
        prefs = getSharedPreferences("mypref", MODE_PRIVATE);
        // Defaults to 50 when never saved. The int goes to setTextSize in sp, and the label shows
        // the same number with a percent sign, so 50 gives 50sp text and "50%".
        txt_size = prefs.getInt("textSize", 50);
        f_clock_txt.setTextSize(txt_size);
        progress_txt_size.setText(txt_size + "%");


        prefs = getSharedPreferences("mypref", MODE_PRIVATE);
        txt_margin = prefs.getInt("textMargin", 60);
        // The margin value is used directly as pixel padding on all four sides, so the default 60
        // gives 60px on each side and the label "60%".
        layou_txt_time.setPadding(txt_margin, txt_margin, txt_margin, txt_margin);
        progress_txt_margin.setText(txt_margin + "%");


        prefs = getSharedPreferences("mypref", MODE_PRIVATE);
        // Default colours are ARGB ints with full alpha, which the 0xFF prefix supplies.
        txt_bgcolor = prefs.getInt("textbgColor", 0xFF64FFDA);
        prefs = getSharedPreferences("mypref", MODE_PRIVATE);
        txt_color = prefs.getInt("textColor", 0xFF212121);
        f_clock_txt.setTextColor(txt_color);
        // A gradient with two equal stops gives a solid fill; a GradientDrawable is used because
        // it supports a corner radius.
        gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{txt_bgcolor, txt_bgcolor});
        layou_txt_time.setBackgroundDrawable(gd);
        prefs = getSharedPreferences("mypref", MODE_PRIVATE);
        txt_round = prefs.getInt("textRound", 10);
        progress_txt_round.setText(txt_round + "%");
        // The radius in pixels comes from "textRound", which defaults to 10.
        gd.setCornerRadius(txt_round);

        // The swatch cards show the current text and background colours.
        f_color_card.setCardBackgroundColor(txt_color);
        bg_color_card.setCardBackgroundColor(txt_bgcolor);

        // These calls must come after the loads above, because each seek-bar setup seeds its
        // progress from the matching txt_* field. The two colour methods only attach click
        // listeners.
        setF_clock_txt_size();
        setF_clock_txt_margin();
        setF_clock_txt_bgcolor();
        setF_clock_txt_round();
        setF_clock_txt_color();

        Clock_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDialog();
            }
        });

        show_stopwatch_fontsyle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontDialogBox();
            }
        });

        // Starts the preview clock, which is refreshed about once a second.
        setTime();

        setting_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so that the service restart check also runs for the
                // on-screen back button.
                onBackPressed();
            }
        });
    }

    /**
     * Inflates a new view on every call, so no1–no3 and modeGroup1 always point at the most recent
     * dialog's views.
     */
    public void setDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Floating_Clock_Setting.this, R.style.CustomAlertDialog);
        View mView = getLayoutInflater().inflate(R.layout.show_dialog, null);
        no1 = mView.findViewById(R.id.no1);
        no2 = mView.findViewById(R.id.no2);
        no3 = mView.findViewById(R.id.no3);
        dialog_close = mView.findViewById(R.id.dialog_close);
        modeGroup1 = mView.findViewById(R.id.modeGroup1);

        // getradio checks the stored option before setradio attaches the listener. Otherwise
        // opening the dialog would fire the listener, rewrite the pref and dismiss the dialog at
        // once.
        getradio();

        setradio();

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Minimum width of 50 pixels for the dialog content.
        mView.setMinimumWidth(50);
        builder.setView(mView);
        // Kept in a field so the close button and the radio listener can dismiss it.
        dialog = builder.create();
        dialog.show();
    }

    public void setradio() {
        // Each option writes its number (1, 2 or 3) to "rb_no_clock", applies it, syncs the
        // buttons through getradio and closes the dialog. IDs other than the three are ignored.
        modeGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.no1) {
                    editor.putInt("rb_no_clock", 1);
                    editor.apply();
                    getradio();
                    dialog.dismiss();
                }
                if (checkedId == R.id.no2) {
                    editor.putInt("rb_no_clock", 2);
                    editor.apply();
                    getradio();
                    dialog.dismiss();

                }
                if (checkedId == R.id.no3) {
                    editor.putInt("rb_no_clock", 3);
                    editor.apply();
                    getradio();
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super runs first and finishes the screen; the service check below still runs afterwards.
        super.onBackPressed();

        pref = getSharedPreferences("mypref", MODE_PRIVATE);
        // The service restarts only for a nonzero count. The default is 0, so the clock stays
        // stopped if the key was never written.
        ad_clock_count = pref.getInt("ad_clock_count", 0);
        if (ad_clock_count != 0) {
            startService(new Intent(Floating_Clock_Setting.this, Floating_Clock_Service.class));
        }
    }

    public void getradio() {
        SharedPreferences pref;
        pref = getSharedPreferences("mypref", MODE_PRIVATE);
        // Defaults to 2. Any stored value other than 1 or 2, such as 3 or 7, checks no3.
        rb_no_clock = pref.getInt("rb_no_clock", 2);
        if (rb_no_clock == 1) {
            no1.setChecked(true);
        } else if (rb_no_clock == 2) {
            no2.setChecked(true);
        } else {
            no3.setChecked(true);
        }
    }

    public void setF_clock_txt_size() {
        try {
            // The range is 0–100. Progress is set before the listener is attached, so seeding the
            // initial value does not trigger a save.
            sk_txt_size.setMax(100);
            sk_txt_size.setProgress(txt_size);
            sk_txt_size.setKeyProgressIncrement(1);
            maxSize = sk_txt_size.getMax();
            sk_txt_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    p_sk_size = progress;
                    f_clock_txt.setTextSize(p_sk_size);
                    progress_txt_size.setText(p_sk_size + "%");
                    SharedPreferences.Editor editor = getSharedPreferences("mypref", MODE_PRIVATE).edit();
                    editor.putInt("textSize", p_sk_size);
                    editor.apply();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Sizes below 20 are raised on release. setProgress(20) calls
                    // onProgressChanged again, which applies and saves 20: dragging to 5 saves 5
                    // during the drag and then 20 when released.
                    if (p_sk_size < 20) {
                        p_sk_size = 20;
                        sk_txt_size.setProgress(p_sk_size);
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }


    public void setF_clock_txt_margin() {
        try {
            // Same 0–100 range as size; progress is seeded before the listener is attached.
            sk_txt_margin.setMax(100);
            sk_txt_margin.setProgress(txt_margin);
            sk_txt_margin.setKeyProgressIncrement(1);
            maxMargin = sk_txt_margin.getMax();
            sk_txt_margin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    p_sk_margin = progress;
                    // Progress is used as pixel padding, so 35 gives 35px on every side.
                    layou_txt_time.setPadding(p_sk_margin, p_sk_margin, p_sk_margin, p_sk_margin);
                    SharedPreferences.Editor editor = getSharedPreferences("mypref", MODE_PRIVATE).edit();
                    editor.putInt("textMargin", p_sk_margin);
                    editor.apply();
                    progress_txt_margin.setText(p_sk_margin + "%");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Margins below 20 are raised to 20 on release; the setProgress call saves the
                    // new value through onProgressChanged.
                    if (p_sk_margin < 20) {
                        p_sk_margin = 20;
                        sk_txt_margin.setProgress(p_sk_margin);
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }

    public void setF_clock_txt_round() {
        try {
            // The radius range is 0–200, twice the size and margin ranges.
            sk_txt_round.setMax(200);
            sk_txt_round.setProgress(txt_round);
            sk_txt_round.setKeyProgressIncrement(1);
            maxRound = sk_txt_round.getMax();
            sk_txt_round.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    p_sk_round = progress;
                    // Reads the gd field each time, so it follows the drawable installed by the
                    // background picker.
                    gd.setCornerRadius(p_sk_round);
                    SharedPreferences.Editor editor = getSharedPreferences("mypref", MODE_PRIVATE).edit();
                    editor.putInt("textRound", p_sk_round);
                    editor.apply();
                    // The label shows the pixel radius with a percent sign, so 40 shows "40%".
                    progress_txt_round.setText(p_sk_round + "%");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Radii below 2 are raised to 2 on release, and the setProgress call saves 2.
                    if (p_sk_round < 2) {
                        p_sk_round = 2;
                        sk_txt_round.setProgress(p_sk_round);
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }


    public void setF_clock_txt_bgcolor() {
        bg_color_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {


                // Opens the background colour picker on each tap of the swatch.
                bgcolorpickerDialog();

            }
        });
    }

    public void setF_clock_txt_color() {
        f_color_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {


                // Opens the text colour picker on each tap of the swatch.
                fontcolorpickerDialog();

            }
        });
    }

    public void bgcolorpickerDialog() {
        // Flower-style wheel with density 12, starting at currentBackgroundColor. The
        // live-selection listener does nothing, so changes only take effect on OK.
        ColorPickerDialogBuilder.with(Floating_Clock_Setting.this).setTitle("Choose color").initialColor(currentBackgroundColor).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int selectedColor) {
            }
        }).setPositiveButton("ok", new ColorPickerClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                Log.d("color", "" + selectedColor);
                SharedPreferences.Editor editor = getSharedPreferences("mypref", MODE_PRIVATE).edit();
                editor.putInt("color", selectedColor);
                editor.apply();
                mDefaultbgColor = selectedColor;
                // The new drawable replaces gd and starts without a radius, so the radius is
                // reapplied from "textRound". apply() updates the in-memory prefs at once, so this
                // reads the latest value saved by the round seek bar.
                gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{mDefaultbgColor, mDefaultbgColor});
                layou_txt_time.setBackgroundDrawable(gd);
                txt_round = prefs.getInt("textRound", 10);
                gd.setCornerRadius(txt_round);
                bg_color_card.setCardBackgroundColor(mDefaultbgColor);
                // "textbgColor" is the key that onCreate reads on the next launch; writing the
                // same editor again puts both keys in the store.
                editor.putInt("textbgColor", mDefaultbgColor);
                editor.apply();
            }
        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).build().show();
    }

    public void fontcolorpickerDialog() {
        // Same picker setup as the background picker; only OK applies a colour.
        ColorPickerDialogBuilder.with(Floating_Clock_Setting.this).setTitle("Choose color").initialColor(currentBackgroundColor).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int selectedColor) {
            }
        }).setPositiveButton("ok", new ColorPickerClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                Log.d("color", "" + selectedColor);
                // Uses the shared field editor created in onCreate.
                editor.putInt("color", selectedColor);
                editor.apply();
                mDefaultColor = selectedColor;
                f_clock_txt.setTextColor(mDefaultColor);
                f_color_card.setCardBackgroundColor(mDefaultColor);
                // "textColor" is the key that onCreate reads to colour the preview text and
                // swatch.
                editor.putInt("textColor", mDefaultColor);
                editor.apply();
            }
        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).build().show();
    }

    /**
     * Shows the font list. The dialog is kept in the field fontDialog because onSetValues
     * dismisses it through that field, so onSetValues must only run while this dialog exists.
     */
    public void fontDialogBox() {
        // Stored in fontDialog so that onSetValues can dismiss it after a choice.
        fontDialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.font_dialog_list_data, null);
        fontDialog.setView(convertView);
        fontDialog.show();


        // The list always has 20 entries of "00:00", so the adapter gets positions 0 to 19.
        ArrayList<String> listdata = new ArrayList<String>();
        for (int i = 0; i < 20; i++) {
            listdata.add("00:00");
        }
        // The dialog's content view is only attached once show() runs, which is why this lookup
        // comes after show.
        RecyclerView recyclerView = fontDialog.findViewById(R.id.dialog_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter also receives this activity, which implements DatatransferInterface and
        // handles the selection in onSetValues.
        DialogFontAdapter adapter = new DialogFontAdapter(this, listdata, Floating_Clock_Setting.this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onSetValues(int finalPosition) {
        // The position is saved before the switch, so a value outside 0–20 is still stored even
        // though no font changes.
        SharedPreferences.Editor editor = getSharedPreferences("mypref", MODE_PRIVATE).edit();
        editor.putInt("textTypefacepos", finalPosition);
        editor.apply();

        // Each case loads one font file from assets/font and applies it to both the preview clock
        // and the font row. Position 20 loads defult.TTF, and any other position leaves the
        // typefaces unchanged.
        switch (finalPosition) {
            case 0:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/a.TTF");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;
            case 1:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/b.TTF");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;
            case 2:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/c.TTF");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;
            case 3:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/d.ttf");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;

            case 4:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/e.TTF");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;

            case 5:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f.TTF");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;

            case 6:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/g.TTF");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;
            case 7:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/h.TTF");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;
            case 8:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/i.TTF");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;

            case 9:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/j.TTF");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;

            case 10:
                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/k.TTF");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;

            case 11:

                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/l.TTF");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;

            case 12:

                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/m.TTF");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;
            case 13:

                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/n.ttf");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;
            case 14:

                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/o.ttf");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;

            case 15:

                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/p.ttf");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;

            case 16:

                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/q.TTF");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;

            case 17:

                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/r.TTF");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;

            case 18:

                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/s.TTF");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;

            case 19:

                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/t.ttf");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;

            case 20:

                face = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/defult.TTF");
                f_clock_txt.setTypeface(face);
                show_stopwatch_fontsyle_tv.setTypeface(face);
                break;

            default:
                break;
        }

        // Closes the list through the field, so this needs fontDialogBox to have created
        // fontDialog.
        fontDialog.dismiss();
    }


    @SuppressLint("HandlerLeak")
    public void setTime() {
        // A Handler created on the UI thread, because onCreate calls this first; its Runnable runs
        // there and can update the views.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // "hh" is the 12-hour hour and "aa" adds the AM/PM marker, so 15:04:09 in the
                // afternoon shows as "03:04:09 PM". The label drops the seconds: "03:04 PM".
                DateFormat format = new SimpleDateFormat("hh:mm:ss aa");
                // tz is null here when the intent carried no time zone.
                format.setTimeZone(tz);
                DateFormat format2 = new SimpleDateFormat("hh:mm aa");
                format2.setTimeZone(tz);
                f_clock_txt.setText(format.format(new Date()));
                show_stopwatch_fontsyle_tv.setText(format2.format(new Date()));
                // reschedules itself every second until the screen is destroyed
                if (!isDestroyed())
                    setTime();

                if (h != null) {
                    h.postDelayed(this, 1000);
                }

            }
        }, 1000);

    }

    @Override
    public void onSetValues1(int posofDate) {

    }

    @Override
    public void onSetValuesClick(int posofclick) {

    }


    /**
     * Runs every time the screen returns to the foreground, so ad settings are refreshed on every
     * resume.
     */
    @Override
    public void onResume() {


        try {
            super.onResume();

            // Copies the saved ad settings from FastSave into static fields of eu_consent_Helper,
            // defaulting to empty strings. An empty ad_type matches neither "1" nor "2" in LoadAd,
            // so no ad view is created.
            eu_consent_Helper.admob_banner_ad_unit = FastSave.getInstance().getString(eu_consent_Helper.banner_code, "");
            eu_consent_Helper.admob_interstial_ad_id = FastSave.getInstance().getString(eu_consent_Helper.interstitial_code, "");
            eu_consent_Helper.ad_mob_native_ad_id = FastSave.getInstance().getString(eu_consent_Helper.native_code, "");
            eu_consent_Helper.ad_mob_reward_ad_id = FastSave.getInstance().getString(eu_consent_Helper.reward_code, "");
            eu_consent_Helper.ad_mob_open_ad_id = FastSave.getInstance().getString(eu_consent_Helper.open_code, "");
            eu_consent_Helper.ad_type = FastSave.getInstance().getString(eu_consent_Helper.adtype, "");
            eu_consent_Helper.ad_mob_pub_id = FastSave.getInstance().getString(eu_consent_Helper.pub_id_code, "");

            // onResume already runs on the UI thread, so runOnUiThread runs AdMobConsent straight
            // away.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdMobConsent();
                }
            });


        } catch (Exception ignored) {
        }
    }

    // *****-- START AD MOD CODE --***** //

    private void AdMobConsent() {
        // Ads removed or no network: the ad area is hidden. For an EEA user without
        // ADS_CONSENT_SET, eu_consent_Class.DoConsentProcess runs. Otherwise an ad loads only when
        // GOOGLE_PLAY_STORE_USERS_ONLY is true. For example, a non-EEA user who is online with
        // that flag false gets Hide_Ad_Layout.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (eu_consent_Class.isOnline(this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                            LoadAd();
                        } else {
                            Hide_Ad_Layout();
                        }
                    } else {
                        eu_consent_Class.DoConsentProcess(this, this);
                    }
                } else {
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
        // GONE removes the ad area from the layout, so it takes up no space.
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    /**
     * The requests are rebuilt on each LoadAd; the views persist so that a later resume does not
     * add a second one.
     */
    AdRequest banner_adRequest;
    AdManagerAdRequest banner_manager_request;
    AdView adView;
    AdManagerAdView adManagerAdView;
    RelativeLayout rel_ad_layout;

    private void LoadAd() {
        try {
            Bundle extras = new Bundle();
            // "npa"="1" is the AdMob extra for non-personalized ads; it is attached only when
            // SHOW_NON_PERSONALIZE_ADS is true.
            extras.putString("npa", "1");
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                // Type "1" builds a plain AdRequest and type "2" an AdManagerAdRequest; any other
                // type builds nothing.
                if (eu_consent_Helper.ad_type.equals("1")) {
                    banner_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else if (eu_consent_Helper.ad_type.equals("2")) {
                    banner_manager_request = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                }
            } else {
                if (eu_consent_Helper.ad_type.equals("1")) {
                    banner_adRequest = new AdRequest.Builder().build();
                } else if (eu_consent_Helper.ad_type.equals("2")) {
                    banner_manager_request = new AdManagerAdRequest.Builder().build();
                }
            }

            // Type "1" uses admob_rectangle_ad_unit, while type "2" uses admob_banner_ad_unit.
            // Both are sized by getAdSize and added at full width to ad_layout, once, on the first
            // resume that loads them.
            if (eu_consent_Helper.ad_type.equals("1") && adView == null) {
                adView = new AdView(this);
                AdSize adSize = getAdSize();
                adView.setAdSize(adSize);
                adView.setAdUnitId(eu_consent_Helper.admob_rectangle_ad_unit);
                adView.loadAd(banner_adRequest);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rel_ad_layout = findViewById(R.id.ad_layout);
                rel_ad_layout.addView(adView, param);
            } else if (eu_consent_Helper.ad_type.equals("2") && adManagerAdView == null) {
                adManagerAdView = new AdManagerAdView(this);
                AdSize adSize = getAdSize();
                adManagerAdView.setAdSize(adSize);
                adManagerAdView.setAdUnitId(eu_consent_Helper.admob_banner_ad_unit);
                adManagerAdView.loadAd(banner_manager_request);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rel_ad_layout = findViewById(R.id.ad_layout);
                rel_ad_layout.addView(adManagerAdView, param);
            }
        } catch (Exception e) {
            // Failures while building or loading the ad are logged and the screen continues
            // without it.
            e.printStackTrace();
        }
    }

    private AdSize getAdSize() {
        // Uses the full display width in pixels as the starting point for the banner width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, truncating: 1080 px at density 2.75 gives 392.7, which becomes
        // 392 dp.
        int adWidth = (int) (widthPixels / density);
        // Returns an anchored adaptive banner size for the current orientation at that dp width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    // *****-- END AD MOD CODE --***** //
}
