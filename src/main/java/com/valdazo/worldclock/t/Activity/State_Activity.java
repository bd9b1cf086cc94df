package com.valdazo.worldclock.t.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.valdazo.worldclock.t.Adapter.State_Adapter;
import com.valdazo.worldclock.t.DBHelper.TimeDatabaseHelper;

/**
 * The states of the country given in the "country_id" extra, with that country's flag.
 */
public class State_Activity extends List_Activity {

    @Override
    RecyclerView.Adapter<?> createAdapter(TimeDatabaseHelper db) {
        String country_id = getIntent().getStringExtra("country_id");
        return new State_Adapter(this, db.getAllState(country_id), country_id, db.getFlag());
    }
}
