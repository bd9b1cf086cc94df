/*
 * Lists states, each with its name and the flag of its country, found by matching the state's
 * country code against the flag list. Tapping a card takes the row's position from the card's tag
 * and reads that state's ID. It starts City_Activity with the ID as "s_id" and finishes the
 * current Activity. Because of that cast, the Context must be an Activity. updateList replaces the
 * shown list and redraws every row.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valdazo.worldclock.t.Activity.City_Activity;
import com.valdazo.worldclock.t.DBHelper.TimeDatabaseHelper;
import com.valdazo.worldclock.t.Model.Country_Flag_Model;
import com.valdazo.worldclock.t.Model.State_Model;
import com.valdazo.worldclock.t.R;

import java.util.ArrayList;

public class State_Adapter extends RecyclerView.Adapter<State_Adapter.ViewHolder>{

    TimeDatabaseHelper dbHelper;
    private Context context;
    public ArrayList<State_Model> model;
    String selected_country_id;

    public ArrayList<Country_Flag_Model> flag_model;

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView item_state_name;
        public CardView cardview;
        ImageView flag;

        public ViewHolder(View itemView) {
            super(itemView);
            item_state_name = itemView.findViewById(R.id.item_state_name);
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
     * Raw lists are stored unchecked. model must hold State_Model items and flagArray
     * Country_Flag_Model items, or binding fails with ClassCastException.
     */
    public State_Adapter(Context context, ArrayList model,String selected_country_id,ArrayList flagArray) {
        this.context = context;
        this.model = model;
        dbHelper = new TimeDatabaseHelper(context);
        this.selected_country_id = selected_country_id;
        this.flag_model = flagArray;
    }

    @Override
    public State_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated against parent without attaching, so the XML layout params apply and
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.single_list_item_state, parent, false);
        return new State_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(State_Adapter.ViewHolder holder, final int i) {
        State_Model state = model.get(i);
        holder.item_state_name.setText(state.getState_name());

        // Clears any flag left from the row's previous binding before the search, so a recycled
        // row with no match shows none.
        holder.flag.setBackgroundResource(0);
        for(int j=0;j<flag_model.size();j++){
              // Logs once per flag entry on every bind, so with n flags a bind writes n lines.
              Log.d("flagurl",""+state.getCountry_code()+"   "+flag_model.get(j).getC_code());
            // getCountry_code() must not be null. The match ignores case, the last match wins, and
            // an unresolved name gives resource 0, which clears the background, as no match does.
            if(state.getCountry_code().equalsIgnoreCase(flag_model.get(j).getC_code())){
                String c_flage = flag_model.get(j).getC_flage();
                Log.d("flagurl",state.getState_name()+"   "+flag_model.get(j).getC_code()+"  "+c_flage);
                // With a null type, getIdentifier needs c_flage to include its resource type, and
                // it returns 0 for an unknown name.
                holder.flag.setBackgroundResource(context.getResources().getIdentifier(c_flage, null,context.getPackageName()));
            }

        }


        // The bound position is saved on the card so the listener reads the row as currently
        // bound.
        holder.cardview.setTag(i);

        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = (int)v.getTag();
               // The state's ID is passed as a String extra, and City_Activity must read it under
               // "s_id".
               String id = model.get(i).getID();
                Intent in=new Intent(context, City_Activity.class);
                in.putExtra("s_id",id);
                // NEW_TASK allows starting from a non-Activity Context, but the finish that
                // follows still casts the Context to Activity.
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
     * Keeps the caller's list reference, and notifyDataSetChanged rebinds every visible row.
     */
    public void updateList(ArrayList<State_Model> dummyList) {
        model = dummyList;
        notifyDataSetChanged();
    }

}
