/*
 * Shows saved favourite cities with their country name and a clock that updates in each city's
 * time zone. Each ViewHolder keeps its ticker Runnable, posted to one shared Handler. Binding
 * removes the row's old ticker and posts a new one that formats the current time every second
 * while the Activity is alive. Tapping a card opens View_Clock with the city's details and
 * finishes the current Activity, so the Context must be an Activity.
 */
package com.valdazo.worldclock.t.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valdazo.worldclock.t.Activity.View_Clock;
import com.valdazo.worldclock.t.DBHelper.TimeDatabaseHelper;
import com.valdazo.worldclock.t.Model.Fav_Model;
import com.valdazo.worldclock.t.R;

import java.util.ArrayList;
import java.util.Date;

public class fav_list_Adapter extends RecyclerView.Adapter<fav_list_Adapter.ViewHolder>{

    TimeDatabaseHelper db;
    Cursor c = null;
    Handler h1;
    /**
     * Every ticker run overwrites this field and uses it right after on the main thread, so runs
     * for different rows do not mix.
     */
    TimeZone tz;
    String timezonefromdb;
    private Context context;
    public ArrayList<Fav_Model> model;

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView item_city_name;
        public TextView adapter_time;
        public TextView item_country_name;
        public CardView cardview;
        /**
         * The Runnable last posted for this row, kept so the next bind can cancel it.
         */
        Runnable ticker;

        public ViewHolder(View itemView) {
            super(itemView);
            item_city_name = itemView.findViewById(R.id.item_city_name);
            item_country_name = itemView.findViewById(R.id.item_country_name);
            adapter_time = itemView.findViewById(R.id.adapter_time);
            cardview = itemView.findViewById(R.id.cardview);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Raw list stored unchecked. It must hold Fav_Model items, or binding throws
     * ClassCastException.
     */
    public fav_list_Adapter(Context context, ArrayList model) {
        this.context = context;
        this.model = model;
        db = new TimeDatabaseHelper(context);
        // One handler for all rows, so a recycled row can remove the ticker of the city it
        // showed before.
        h1 = new Handler();
    }

    @Override
    public fav_list_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.single_list_item_fav, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(fav_list_Adapter.ViewHolder holder, final int i) {
        // fav is captured by the ticker, so each run shows the time zone of the city bound when
        // the ticker was created.
        Fav_Model fav = model.get(i);
        Log.d("dataa",""+ model.get(i).getLatitude());
        holder.item_city_name.setText(fav.getCity_name());
        holder.item_country_name.setText(fav.getCountry_name());
        Log.d("timezoneee","" + fav.getTimezone());

        // Refresh the shown time for this city every second, after stopping the ticker of the
        // city this row showed before.
        h1.removeCallbacks(holder.ticker);
        // The first tick comes one second after binding, so until then the time text is whatever
        // the row held before.
        h1.postDelayed(holder.ticker = new Runnable() {
            @Override
            public void run() {
                 // An ID that ICU does not recognise yields its unknown zone with zero offset, so
                 // that row shows UTC time.
                 tz = TimeZone.getTimeZone(fav.getTimezone());
                // "hh" is 12-hour and "aa" adds the AM/PM marker, so 2:05:09 in the afternoon
                // shows as "02:05:09 PM".
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                sdf.setTimeZone(tz);
                // new Date() is the current instant, which the formatter shows in the city's zone.
                String currentDateTimeString = sdf.format(new Date());
                holder.adapter_time.setText(currentDateTimeString);
                // The repeat stops when h1 becomes null or the list's screen is destroyed.
                if (h1 != null && !((Activity) context).isDestroyed())
                    h1.postDelayed(this, 1000);
            }
        }, 1000);

        // The position in the tag lets the listener read the row as currently bound.
        holder.cardview.setTag(i);

        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = (int)v.getTag();
                String country_code = model.get(i).getCountry_code();
                Toast.makeText(context, ""+country_code, Toast.LENGTH_SHORT).show();
                Log.d("data",""+model.get(i).getCountry_id());
                Intent in=new Intent(context, View_Clock.class);
                // Marks this launch as coming from the favourites list, in contrast to
                // City_Adapter's "fromCityAdapter".
                in.putExtra("from","fromFavAdapter");
                in.putExtra("country_code",country_code);
                in.putExtra("city_name",model.get(i).getCity_name());
                in.putExtra("country_ID",model.get(i).getCountry_id());
                in.putExtra("latitude",model.get(i).getLatitude());
                // The key must be read exactly as "longtitude" by the receiving Activity.
                in.putExtra("longtitude",model.get(i).getLongitude());
                Log.d("lanlong1",model.get(i).getLatitude()+" "+model.get(i).getLongitude());
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);
                ((Activity)context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {

        return model.size();
    }

    /**
     * Replaces h1 with a new Handler and starts a loop on it that, every second, builds a
     * formatter in the zone last stored in tz. It reposts itself while h1 is non-null.
     */
    public void setTime() {
        h1 = new Handler();
        h1.postDelayed(new Runnable() {
            @Override
            public void run() {

                // "HH" is 24-hour while "aa" still adds the marker, so 2:05:09 in the afternoon
                // would format as "14:05:09 PM".
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss aa");
                sdf.setTimeZone(tz);
                if (h1 != null)
                    h1.postDelayed(this, 1000);

            }
        }, 1000);
    }

}
