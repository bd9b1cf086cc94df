package com.valdazo.worldclock.t.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.valdazo.worldclock.t.Adapter.City_Adapter;
import com.valdazo.worldclock.t.DBHelper.TimeDatabaseHelper;

/**
 * The cities of the state given in the "s_id" extra, with their country's flag.
 */
public class City_Activity extends List_Activity {

    @Override
    RecyclerView.Adapter<?> createAdapter(TimeDatabaseHelper db) {
        return new City_Adapter(this, db.getAllCity(getIntent().getStringExtra("s_id")), db.getFlag());
    }
}
