/*
 * Binds a list of MarriageExtraEventDetails to RecyclerView rows inflated from wedding_event_item.
 * onCreateViewHolder inflates a row, and EventHolder looks up its five views once.
 * onBindViewHolder copies the event at that position into those views and starts a Picasso load of
 * the event's picture URL into the image view.
 */
package com.evmelia.velsol.evmelia.weddingeventadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmelia.velsol.evmelia.R;
import com.evmelia.velsol.evmelia.marriageeventresponses.MarriageExtraEventDetails;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows each extra marriage event with its name, date, time, location and picture.
 */
public class WeddingEventsAdapter extends RecyclerView.Adapter<WeddingEventsAdapter.EventHolder> {
    /**
     * The caller's list is kept as given, not copied, and binding and getItemCount read it live. A
     * caller that changes the list must notify the adapter.
     */
    private final ArrayList<MarriageExtraEventDetails> events;
    private final Context context;

    public WeddingEventsAdapter(ArrayList<MarriageExtraEventDetails> events, Context context) {
        this.events = events;
        this.context = context;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the row's layout params are read.
        return new EventHolder(LayoutInflater.from(context).inflate(R.layout.wedding_event_item, parent, false));
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        MarriageExtraEventDetails event = events.get(position);
        holder.name.setText(event.getEvent_name());
        holder.date.setText(event.getEvent_date());
        holder.time.setText(event.getEvent_time());
        holder.location.setText(event.getLocation());
        // Picasso loads in the background. Loading into a reused ImageView cancels the earlier
        // request for that view, so a late picture from the row's previous event is not written
        // over this one.
        Picasso.with(context).load(event.getEvent_image()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder {
        final TextView name, date, time, location;
        final ImageView image;

        EventHolder(View view) {
            super(view);
            name = view.findViewById(R.id.wedding_event_name);
            date = view.findViewById(R.id.wedding_event_date);
            time = view.findViewById(R.id.wedding_event_time);
            location = view.findViewById(R.id.wedding_event_location);
            image = view.findViewById(R.id.wedding_event_image);
        }
    }
}
