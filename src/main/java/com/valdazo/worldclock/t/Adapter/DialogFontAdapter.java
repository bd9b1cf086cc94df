/*
 * Lists font names and draws each name in its own typeface, loaded from the app's assets according
 * to the row's position. Tapping a name passes that position to the DatatransferInterface given to
 * the constructor, so the caller maps the index back to a font. Positions 0 through 19 each map to
 * one asset file, so the names in the dataset must be in the same order as that mapping.
 */
package com.valdazo.worldclock.t.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdazo.worldclock.t.Interface.DatatransferInterface;
import com.valdazo.worldclock.t.R;

import java.util.ArrayList;

public class DialogFontAdapter  extends RecyclerView.Adapter<DialogFontAdapter.ViewHolder>{

    private Context context;
    ArrayList<String> localDataSet;
    /**
     * Holds the Typeface most recently loaded. Every bind overwrites it, and each row keeps its
     * own reference through setTypeface.
     */
    Typeface face;
    public static Object DatatransferInterface;
    /**
     * Receives the tapped position. It must be non-null, or the first click throws
     * NullPointerException.
     */
    DatatransferInterface dtInterface;

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.list_single_item);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public DialogFontAdapter(Context context,ArrayList<String> dataSet,DatatransferInterface dInterface) {
        // Keeps the caller's list by reference, so getItemCount and binding see its later
        // contents.
        this.context = context;
        localDataSet = dataSet;
        this.dtInterface = dInterface;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public DialogFontAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view, which defines the UI of the list item
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.font_dialog_single_item, parent, false);
        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        holder.nameTextView.setText(localDataSet.get(position));
        // Logs the holder's adapter position, which the switch below uses instead of the position
        // parameter.
        Log.d("position",""+holder.getAdapterPosition());
        // The tag carries the row's position to the click listener, so one listener class serves
        // every row without capturing position.
        holder.nameTextView.setTag(position);
        // During a normal bind the adapter position equals position. NO_POSITION (-1) or any index
        // from 20 upward matches no case, so no typeface is set for that row in this call.
        switch(holder.getAdapterPosition()){
            // createFromAsset reads the font file again on every bind. A path that does not exist
            // in assets throws a RuntimeException.
            case 0 : face=Typeface.createFromAsset(context.getAssets(),"font/a.TTF");
                holder.nameTextView.setTypeface(face);
                break;
            case 1 :
                face=Typeface.createFromAsset(context.getAssets(),"font/b.TTF");
                holder.nameTextView.setTypeface(face);
                break;
            case 2 :
                face=Typeface.createFromAsset(context.getAssets(),"font/c.TTF");
                holder.nameTextView.setTypeface(face);
                break;
            case 3 :
                // Asset paths are case-sensitive, so the lowercase ".ttf" here and in the other
                // lowercase cases must match the file names exactly.
                face=Typeface.createFromAsset(context.getAssets(),"font/d.ttf");
                holder.nameTextView.setTypeface(face);
                break;
            case 4 :
                face=Typeface.createFromAsset(context.getAssets(),"font/e.TTF");
                holder.nameTextView.setTypeface(face);
                break;
            case 5 :
                face=Typeface.createFromAsset(context.getAssets(),"font/f.TTF");
                holder.nameTextView.setTypeface(face);
                break;
            case 6 :
                face=Typeface.createFromAsset(context.getAssets(),"font/g.TTF");
                holder.nameTextView.setTypeface(face);
                break;
            case 7 :
                face=Typeface.createFromAsset(context.getAssets(),"font/h.TTF");
                holder.nameTextView.setTypeface(face);
                break;
            case 8 :
                face=Typeface.createFromAsset(context.getAssets(),"font/i.TTF");
                holder.nameTextView.setTypeface(face);
                break;
            case 9 :
                face=Typeface.createFromAsset(context.getAssets(),"font/j.TTF");
                holder.nameTextView.setTypeface(face);
                break;
            case 10 :
                face=Typeface.createFromAsset(context.getAssets(),"font/k.TTF");
                holder.nameTextView.setTypeface(face);
                break;
            case 11 :
                face=Typeface.createFromAsset(context.getAssets(),"font/l.TTF");
                holder.nameTextView.setTypeface(face);
                break;
            case 12 :
                face=Typeface.createFromAsset(context.getAssets(),"font/m.TTF");
                holder.nameTextView.setTypeface(face);
                break;
            case 13 :
                face=Typeface.createFromAsset(context.getAssets(),"font/n.ttf");
                holder.nameTextView.setTypeface(face);
                break;
            case 14 :
                face=Typeface.createFromAsset(context.getAssets(),"font/o.ttf");
                holder.nameTextView.setTypeface(face);
                break;
            case 15 :
                face=Typeface.createFromAsset(context.getAssets(),"font/p.ttf");
                holder.nameTextView.setTypeface(face);
                break;
            case 16 :
                face=Typeface.createFromAsset(context.getAssets(),"font/q.TTF");
                holder.nameTextView.setTypeface(face);
                break;
            case 17 :
                face=Typeface.createFromAsset(context.getAssets(),"font/r.TTF");
                holder.nameTextView.setTypeface(face);
                break;
            case 18 :
                face=Typeface.createFromAsset(context.getAssets(),"font/s.TTF");
                holder.nameTextView.setTypeface(face);
                break;
            case 19 :
                face=Typeface.createFromAsset(context.getAssets(),"font/t.ttf");
                holder.nameTextView.setTypeface(face);
                break;

        }

        holder.nameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position stored at bind time, not the adapter position at tap time.
                int i = (int)v.getTag();
                // Hands only the index to the caller. Turning it into a font or setting is left to
                // the interface implementation.
                dtInterface.onSetValues(i);
            }
        });


    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // One row per name, and only the first twenty rows get a typeface from the switch above.
        return localDataSet.size();
    }

}
