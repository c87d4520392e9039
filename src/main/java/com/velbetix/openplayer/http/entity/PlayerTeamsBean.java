/*
 * Carries a list of entries plus three integer counters, parceled after BaseBean's own state. Each
 * ListBean entry holds an id, a TeamBean, a list of role strings, an int count and a shirt_number
 * string. On the outer level writeTypedList and createTypedArrayList hand each entry to its own
 * writeToParcel and CREATOR, so every layer writes and reads in matching order.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

public class PlayerTeamsBean extends BaseBean {

    public int last_id;
    public int total;
    public int last_left;
    public ArrayList<ListBean> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stays first to mirror super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.last_id);
        dest.writeInt(this.total);
        dest.writeInt(this.last_left);
        // A null list is written as length -1 and read back as null by createTypedArrayList.
        dest.writeTypedList(this.list);
    }

    public PlayerTeamsBean() {
    }

    protected PlayerTeamsBean(Parcel in) {
        super(in);
        this.last_id = in.readInt();
        this.total = in.readInt();
        this.last_left = in.readInt();
        this.list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Parcelable.Creator<PlayerTeamsBean> CREATOR = new Parcelable.Creator<PlayerTeamsBean>() {
        @Override
        public PlayerTeamsBean createFromParcel(Parcel source) {
            return new PlayerTeamsBean(source);
        }

        @Override
        public PlayerTeamsBean[] newArray(int size) {
            return new PlayerTeamsBean[size];
        }
    };

    /**
     * Field declaration order differs from parcel order; only the parcel order in writeToParcel
     * and the constructor has to agree.
     */
    public static class ListBean implements Parcelable {

        public String id;
        public TeamBean team;
        public ArrayList<String> roles;
        public int attend_match_count;
        public String shirt_number;

        public ListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel sequence is id, attend_match_count, team, shirt_number, roles, and the
            // constructor follows exactly this sequence.
            dest.writeString(this.id);
            dest.writeInt(this.attend_match_count);
            dest.writeParcelable(this.team, flags);
            dest.writeString(this.shirt_number);
            // A null roles list is written so that createStringArrayList returns null; an empty
            // list comes back empty.
            dest.writeStringList(this.roles);
        }

        protected ListBean(Parcel in) {
            this.id = in.readString();
            this.attend_match_count = in.readInt();
            // TeamBean's class loader resolves the class name writeParcelable recorded at this
            // slot.
            this.team = in.readParcelable(TeamBean.class.getClassLoader());
            this.shirt_number = in.readString();
            this.roles = in.createStringArrayList();
        }

        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
