/*
 * Lists every background in R.array.analog_themes as a two-column grid and, above it, a
 * MyAnalogClock preview. The preview is set to the zone named by the "timezonefromdb" extra. The
 * list's resource IDs go to ThemeAdapter.
 */
package com.valdazo.worldclock.t.Activity;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdazo.worldclock.t.Adapter.ThemeAdapter;
import com.valdazo.worldclock.t.AnalogClock.MyAnalogClock;
import com.valdazo.worldclock.t.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * The analog clock backgrounds to choose from, above them a clock in the zone of the
 * "timezonefromdb" extra (the device's zone without it) that shows the choice.
 */
public class Analog_Theme_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analog_theme);
        getSupportActionBar().hide();

        String timezonefromdb = getIntent().getStringExtra("timezonefromdb");
        // Without the extra the preview keeps its own default zone, the device's, because
        // setCalendar is never called.
        if (timezonefromdb != null) {
            MyAnalogClock preview = findViewById(R.id.theme_preview);
            preview.setCalendar(Calendar.getInstance(TimeZone.getTimeZone(timezonefromdb)));
        }

        TypedArray themes = getResources().obtainTypedArray(R.array.analog_themes);
        ArrayList<Integer> themeArray = new ArrayList<>();
        for (int i = 0; i < themes.length(); i++) {
            // An entry that is not a resource reference gives 0 here, and it still takes a slot,
            // so list positions match array indexes.
            themeArray.add(themes.getResourceId(i, 0));
        }
        themes.recycle();

        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(new ThemeAdapter(this, themeArray));
    }
}
