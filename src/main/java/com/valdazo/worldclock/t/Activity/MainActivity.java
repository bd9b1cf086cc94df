/*
 * Prepares FastSave and the bundled database, then shows every country in a vertical list; a
 * single tap on a row starts State_Activity with that country's id. The floating clock switch
 * keeps its state under "serviseED" in "mypref" and starts or stops Floating_Clock_Service, and
 * the favourites button opens Fav_Activity.
 */
package com.valdazo.worldclock.t.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.valdazo.worldclock.t.Adapter.Country_Adapter;
import com.valdazo.worldclock.t.DBHelper.TimeDatabaseHelper;
import com.valdazo.worldclock.t.Model.Country_Model;
import com.valdazo.worldclock.t.R;
import com.valdazo.worldclock.t.Service.Floating_Clock_Service;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The launcher: copies the bundled database on first start and lists the countries. A tap on a
 * country opens its states. It also holds the floating clock switch ("serviseED") and the way to
 * the favourites.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        // FastSave must be initialised before any FastSave.getInstance() call, such as the consent
        // code's.
        FastSave.init(getApplicationContext());
        TimeDatabaseHelper db = new TimeDatabaseHelper(this);
        try {
            // The database must exist before the queries below; a copy failure is rethrown
            // unchecked so the launch fails instead of listing nothing.
            db.createDatabase();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        final ArrayList<Country_Model> countries = db.getAllCountry();
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new Country_Adapter(this, countries, db.getFlag()));
        // Country_Adapter's rows have no click action of their own, so the list takes the tap.
        final GestureDetector tap = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Only this callback returns true, so onTouchEvent reports true just for the up
                // event of a single tap, and scrolls and long presses open nothing.
                return true;
            }
        });
        list.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View row = rv.findChildViewUnder(e.getX(), e.getY());
                // The detector is fed first on every event, even over empty space, so it sees each
                // down; row is null below the last row. A tap on row 2 gives countries.get(2).id,
                // since this is the same list the adapter shows.
                if (tap.onTouchEvent(e) && row != null) {
                    Intent intent = new Intent(MainActivity.this, State_Activity.class);
                    intent.putExtra("country_id", countries.get(rv.getChildAdapterPosition(row)).id);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });

        final SharedPreferences pref = getSharedPreferences("mypref", MODE_PRIVATE);
        Switch floating_switch = findViewById(R.id.floating_switch);
        // The saved state is applied before the listener is attached, so restoring it does not
        // start the service again.
        floating_switch.setChecked(pref.getBoolean("serviseED", false));
        floating_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is saved before the service is started or stopped, so a reopened
                // screen shows it.
                pref.edit().putBoolean("serviseED", isChecked).apply();
                Intent service = new Intent(MainActivity.this, Floating_Clock_Service.class);
                if (isChecked) {
                    startService(service);
                } else {
                    stopService(service);
                }
            }
        });

        findViewById(R.id.fav_list_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Fav_Activity.class));
            }
        });
    }
}
