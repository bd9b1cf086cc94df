/*
 * Builds a full-screen vertical list whose adapter each subclass supplies from the database,
 * reading whatever intent extras it needs inside createAdapter.
 */
package com.valdazo.worldclock.t.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdazo.worldclock.t.DBHelper.TimeDatabaseHelper;
import com.valdazo.worldclock.t.R;

/**
 * A screen that is one list, filled from the database by the adapter that createAdapter gives.
 */
public abstract class List_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        getSupportActionBar().hide();

        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // createAdapter runs inside onCreate, after setContentView, so subclasses can already read
        // getIntent() and the layout; each screen gets its own helper.
        list.setAdapter(createAdapter(new TimeDatabaseHelper(this)));
    }

    abstract RecyclerView.Adapter<?> createAdapter(TimeDatabaseHelper db);
}
