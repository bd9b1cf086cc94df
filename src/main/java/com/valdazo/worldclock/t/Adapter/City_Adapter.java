/*
 * Fills a RecyclerView with city rows, each showing the city's name and a flag found by matching
 * its country code against a separate flag list. Tapping a row's card reads the row's position
 * from the card's tag. It then builds an Intent with that city's country code, name, country id,
 * latitude and longitude, starts View_Clock and finishes the current Activity. The city list can
 * be swapped through updateList, while the flag list stays as given to the constructor. The
 * Context passed in must be an Activity, because the click handler casts it to one before
 * finishing.
 */
package com.valdazo.worldclock.t.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valdazo.worldclock.t.Activity.View_Clock;
import com.valdazo.worldclock.t.DBHelper.TimeDatabaseHelper;
import com.valdazo.worldclock.t.Model.City_Model;
import com.valdazo.worldclock.t.Model.Country_Flag_Model;
import com.valdazo.worldclock.t.R;

import java.util.ArrayList;

public class City_Adapter extends RecyclerView.Adapter<City_Adapter.ViewHolder>{

    TimeDatabaseHelper dbHelper;
    private Context context;
    /**
     * Public and replaced by updateList. getItemCount, binding and the click handler read
     * whichever list is current when they run.
     */
    public ArrayList<City_Model> model;
    public ArrayList<Country_Flag_Model> flag_model;

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView item_city_name;
        public CardView cardview;
        ImageView flag;

        public ViewHolder(View itemView) {
            super(itemView);
            item_city_name = itemView.findViewById(R.id.item_city_name);
            cardview = itemView.findViewById(R.id.cardview);
            flag = itemView.findViewById(R.id.flag);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * The raw ArrayList arguments are stored in typed fields without a check. model must hold
     * City_Model items and flagArray Country_Flag_Model items, or the implicit casts in
     * onBindViewHolder throw ClassCastException.
     */
    public City_Adapter(Context context, ArrayList model,ArrayList flagArray) {
        this.context = context;
        this.model = model;
        dbHelper = new TimeDatabaseHelper(context);
        this.flag_model = flagArray;
    }

    @Override
    public City_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout params from the XML apply.
        View view = inflater.inflate(R.layout.single_list_item_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(City_Adapter.ViewHolder holder, final int i) {
        City_Model city = model.get(i);
        Log.d("dataa",""+ model.get(i).getLatitude());

        // Every flag entry is checked. If several share the city's country code, the last match
        // sets the drawable. With no match, the row shows no flag. getCountry_code() must not be
        // null here.
        holder.flag.setBackgroundResource(0);
        for(int j=0;j<flag_model.size();j++){
            if(city.getCountry_code().equalsIgnoreCase(flag_model.get(j).getC_code())){
                String c_flage = flag_model.get(j).getC_flage();
                Log.d("flagurl",city.getName()+"   "+flag_model.get(j).getC_code()+"  "+c_flage);
                // With a null type argument, getIdentifier needs c_flage to carry its type in the
                // name, as in "drawable/..."; a name it cannot resolve returns 0.
                holder.flag.setBackgroundResource(context.getResources().getIdentifier(c_flage, null,context.getPackageName()));
            }
        }

        holder.item_city_name.setText(city.getName());
        // Storing the bound position in the tag lets the listener read the row's current binding.
        // A recycled card gets a new tag on its next bind.
        holder.cardview.setTag(i);

        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local i shadows the bind parameter and is the position saved in the tag.
                int i = (int)v.getTag();
                String country_code = model.get(i).getCountry_code();
                Toast.makeText(context, ""+country_code, Toast.LENGTH_SHORT).show();
                Log.d("data",""+model.get(i).getCountry_id());
                Intent in=new Intent(context, View_Clock.class);
                in.putExtra("from","fromCityAdapter");
                in.putExtra("country_code",country_code);
                in.putExtra("city_name",model.get(i).getName());
                in.putExtra("country_ID",model.get(i).getCountry_id());
                in.putExtra("latitude",model.get(i).getLatitude());
                // The key is "longtitude", and whatever reads this extra must use exactly that
                // key.
                in.putExtra("longtitude",model.get(i).getLongitude());
                Log.d("lanlong1",model.get(i).getLatitude()+" "+model.get(i).getLongitude());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the Context is not
                // an Activity, although the finish call that follows still needs one.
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
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to it
     * show up after the next refresh. notifyDataSetChanged rebinds every visible row.
     */
    public void updateList(ArrayList<City_Model> dummyList) {
        model = dummyList;
        notifyDataSetChanged();
    }

}
