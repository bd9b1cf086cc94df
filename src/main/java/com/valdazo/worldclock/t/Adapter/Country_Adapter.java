/*
 * Fills a RecyclerView with country rows, each showing the country's name and a flag found by
 * matching its ISO2 code against the flag list. The item view's click listener is empty, so taps
 * on a row do nothing here. UpdateData moves one entry to the end of the list and updateList
 * replaces the whole list. Both end with a full refresh.
 */
package com.valdazo.worldclock.t.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valdazo.worldclock.t.DBHelper.TimeDatabaseHelper;
import com.valdazo.worldclock.t.Model.Country_Flag_Model;
import com.valdazo.worldclock.t.Model.Country_Model;
import com.valdazo.worldclock.t.R;

import java.util.ArrayList;

public class Country_Adapter extends RecyclerView.Adapter<Country_Adapter.ViewHolder>{
  TimeDatabaseHelper db;
    private Context context;
    public ArrayList<Country_Model> model;
    public ArrayList<Country_Flag_Model> flag_model;
    TimeDatabaseHelper dbHelper;

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView clock_country_name;
        ImageView flag;
        public CardView cardview;

        public ViewHolder(View itemView) {
            super(itemView);
            clock_country_name = itemView.findViewById(R.id.clock_country_name);
            flag = itemView.findViewById(R.id.flag);
            cardview = itemView.findViewById(R.id.cardview);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Raw lists are stored unchecked. model must hold Country_Model items and FlagArray
     * Country_Flag_Model items, or binding throws ClassCastException.
     */
    public Country_Adapter(Context context, ArrayList model,ArrayList FlagArray) {
        this.context = context;
        this.model = model;
        dbHelper = new TimeDatabaseHelper(context);
        this.flag_model = FlagArray;
    }

    @Override
    public Country_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating against parent without attaching keeps the XML layout params and leaves
        // attachment to RecyclerView.
        View view = inflater.inflate(R.layout.single_list_item_country, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Country_Adapter.ViewHolder holder, final int i) {
        Country_Model country = model.get(i);
        holder.clock_country_name.setText(country.getName());
        // getIso2() must not be null. The match ignores case, the last matching flag wins, and an
        // unresolved name gives resource 0, which clears the background, as no match does.
        holder.flag.setBackgroundResource(0);
        for(int j=0;j<flag_model.size();j++){
            if(country.getIso2().equalsIgnoreCase(flag_model.get(j).getC_code())){
                String c_flage = flag_model.get(j).getC_flage();
                Log.d("flagurl",country.getName()+"   "+flag_model.get(j).getC_code()+"  "+c_flage);
                // A null type means c_flage must include its resource type in the name for
                // getIdentifier to find it.
                holder.flag.setBackgroundResource(context.getResources().getIdentifier(c_flage, null,context.getPackageName()));
            }

        }
    }
    /**
     * Character.toChars turns a code point into one char or a surrogate pair. For example, 0x1F600
     * becomes a two-char String. An invalid code point throws IllegalArgumentException.
     */
    public String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));

    }

    @Override
    public int getItemCount() {

        // Reads the current model, so after updateList the count follows the new list.
        return model.size();
    }

    /**
     * Removes the item at position and appends country at the end, so the item moves to last place
     * and the size stays the same. An out-of-range position throws IndexOutOfBoundsException. The
     * full refresh redraws the moved row too.
     */
    public void UpdateData(int position,Country_Model country){
        model.remove(position);
        model.add(country);

        notifyItemChanged(position);
        notifyDataSetChanged();

    }




    /**
     * Keeps the passed list by reference and redraws every row. A null list would make
     * getItemCount throw.
     */
    public void updateList(ArrayList<Country_Model> dummyList) {
        model = dummyList;
        notifyDataSetChanged();
    }

}
