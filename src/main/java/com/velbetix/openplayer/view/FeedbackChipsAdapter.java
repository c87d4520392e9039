/*
 * RecyclerView adapter that shows one ChipsView per string, passing each string to loadImage, and
 * wires each item's delete icon back to the hosting activity. The list is held by reference, so
 * the adapter reflects whatever the caller's list holds when it is asked.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.settings.FeedbackActivity;

import java.util.ArrayList;

public class FeedbackChipsAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<String> chips;

    public FeedbackChipsAdapter(Context context, ArrayList<String> chips) {
        this.context = context;
        this.chips = chips;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets a fresh ChipsView built in code; viewType is not used.
        ChipsView view = new ChipsView(context);
        return new ChipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ChipsView v = (ChipsView)holder.itemView;
        v.loadImage(chips.get(position));
        // The item must contain an img_delete view, and context must be a FeedbackActivity or the
        // click throws ClassCastException. The listener reports the position captured when the
        // item was bound.
        holder.itemView.findViewById(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FeedbackActivity)context).removeImage(position);
                ((FeedbackActivity)context).showAddImageButton();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return chips == null ? 0 : chips.size();
    }

    private class ChipViewHolder extends RecyclerView.ViewHolder {

        public ChipViewHolder(View itemView) {
            super(itemView);
        }
    }
}
