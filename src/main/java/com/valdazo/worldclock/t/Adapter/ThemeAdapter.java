/*
 * Shows analog clock backgrounds from a list of drawable ids and marks the one whose position is
 * stored as "analogTheme" in the "mypref" SharedPreferences. Tapping a background saves its
 * position there and refreshes every row. Each row then recomputes its check mark from the stored
 * value. When nothing is stored yet, position 1 counts as selected.
 */
package com.valdazo.worldclock.t.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valdazo.worldclock.t.R;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {

    /**
     * The empty list is replaced by the constructor's argument.
     */
    ArrayList<Integer> themeArr = new ArrayList<>();
    Context context;

    public ThemeAdapter(Context context, ArrayList<Integer> themeArray) {
        // Stores the caller's list reference, so getItemCount follows its size.
        this.themeArr = themeArray;
        this.context = context;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout themeImage;
        LinearLayout demo;
        ImageButton check_analog_img;

        /*
         * ViewHolder for our RecyclerView, this class contains all of the views
         * */
        public ViewHolder(View v) {
            super(v);
            themeImage = v.findViewById(R.id.themeImage);
            // The check mark is shown only on the row whose position matches the saved theme
            // index.
            check_analog_img = v.findViewById(R.id.check_analog_img);
        }


    }

    // Create new views of list item
    @Override
    public ThemeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.theme_adapter_single_item, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Each entry must be a drawable or color resource id usable as a background.
        holder.themeImage.setBackgroundResource(themeArr.get(position));
        holder.themeImage.setTag(position);
        holder.themeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = (int)view.getTag();
                // "mypref" with MODE_PRIVATE is the same file the bind code reads below.
                SharedPreferences.Editor editor = context.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
                editor.putInt("analogTheme", i);
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // rebind triggered below already reads the new index.
                editor.apply();
                Toast.makeText(context, "set analog Background", Toast.LENGTH_SHORT).show();

                if (i == position) {
                    holder.check_analog_img.setVisibility(View.VISIBLE);
                } else {
                    holder.check_analog_img.setVisibility(View.INVISIBLE);
                }
                // Rebinds every row, and each row's visibility is then set again from the stored
                // value at the end of onBindViewHolder.
                notifyDataSetChanged();
            }
        });

        // The default of 1 means that, before any tap, the second background is marked.
        Integer selected_id =context.getSharedPreferences("mypref", Context.MODE_PRIVATE).getInt("analogTheme",1);
        // position is unboxed against selected_id, so this compares values, not references.
        if (selected_id == position) {
            holder.check_analog_img.setVisibility(View.VISIBLE);
        } else {
            holder.check_analog_img.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Follows the size of the list reference given to the constructor.
        return themeArr.size();
    }
}
