package com.valdazo.worldclock.t.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.valdazo.worldclock.t.Adapter.fav_list_Adapter;
import com.valdazo.worldclock.t.DBHelper.TimeDatabaseHelper;

/**
 * The favourite cities, each with its time ticking in its own zone.
 */
public class Fav_Activity extends List_Activity {

    @Override
    RecyclerView.Adapter<?> createAdapter(TimeDatabaseHelper db) {
        return new fav_list_Adapter(this, db.getAllfav());
    }
}
