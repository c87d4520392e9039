/*
 * Groups a player's display fields, all held as strings including shirt_number, with that player's
 * list of events, and parcels them so the group can pass between Android components.
 */
package com.velbetix.openplayer.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EventsByPlayer implements Parcelable {
    public String name;
    public String avatar_uri;
    public String id;
    public String shirt_number;
    public String team_id;
    public List<Event> events;

    public EventsByPlayer() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.avatar_uri);
        dest.writeString(this.id);
        dest.writeString(this.shirt_number);
        dest.writeString(this.team_id);
        // writeTypedList stores only each event's fields, not its class name, so the reader must
        // rebuild them with Event.CREATOR through createTypedArrayList; a null list comes back as
        // null.
        dest.writeTypedList(this.events);
    }

    protected EventsByPlayer(Parcel in) {
        this.name = in.readString();
        this.avatar_uri = in.readString();
        this.id = in.readString();
        this.shirt_number = in.readString();
        this.team_id = in.readString();
        this.events = in.createTypedArrayList(Event.CREATOR);
    }

    public static final Parcelable.Creator<EventsByPlayer> CREATOR = new Parcelable.Creator<EventsByPlayer>() {
        @Override
        public EventsByPlayer createFromParcel(Parcel source) {
            return new EventsByPlayer(source);
        }

        @Override
        public EventsByPlayer[] newArray(int size) {
            return new EventsByPlayer[size];
        }
    };
}
