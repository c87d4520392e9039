/*
 * Models a set of advertisement entries with three integer counters. Each entry has two numeric
 * fields, several strings and a nested pair of redirect strings. The outer class, ListBean and
 * RedirectUrlBean each implement Parcelable, so parcelling the outer object writes its counters
 * and then the entry list, and each entry in turn writes its nested redirect object. Reading
 * follows the same path through the CREATOR fields.
 */
package com.velbetix.openplayer.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class Advertisements extends BaseBean implements Parcelable {
    public int total;
    public int last_id;
    public int last_left;
    public List<ListBean> list ;

    /**
     * Declared static so entries can be parcelled and recreated without an outer instance;
     * readList finds this class's CREATOR through the class name stored for each element.
     */
    public static class ListBean implements Parcelable{
        public int upper_limit;
        public String type;
        public String created_at;
        public int last_seconds;
        public RedirectUrlBean redirect_url;
        public String avatar_url;
        public String id;
        public String started_at;
        public String ended_at;
        public String updated_at;

        /**
         * Holds one redirect string per platform, ios then android; the constructor reads them in
         * that order.
         */
        public static class RedirectUrlBean implements Parcelable{
            public String ios;
            public String android;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.ios);
                dest.writeString(this.android);
            }

            public RedirectUrlBean() {
            }

            protected RedirectUrlBean(Parcel in) {
                this.ios = in.readString();
                this.android = in.readString();
            }

            public static final Creator<RedirectUrlBean> CREATOR = new Creator<RedirectUrlBean>() {
                @Override
                public RedirectUrlBean createFromParcel(Parcel source) {
                    return new RedirectUrlBean(source);
                }

                @Override
                public RedirectUrlBean[] newArray(int size) {
                    return new RedirectUrlBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.upper_limit);
            dest.writeString(this.type);
            dest.writeString(this.created_at);
            dest.writeInt(this.last_seconds);
            // redirect_url sits between last_seconds and avatar_url in the stream, so the
            // constructor reads it at the same point with RedirectUrlBean's loader; null
            // round-trips as null.
            dest.writeParcelable(this.redirect_url, flags);
            dest.writeString(this.avatar_url);
            dest.writeString(this.id);
            dest.writeString(this.started_at);
            dest.writeString(this.ended_at);
            dest.writeString(this.updated_at);
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            this.upper_limit = in.readInt();
            this.type = in.readString();
            this.created_at = in.readString();
            this.last_seconds = in.readInt();
            this.redirect_url = in.readParcelable(RedirectUrlBean.class.getClassLoader());
            this.avatar_url = in.readString();
            this.id = in.readString();
            this.started_at = in.readString();
            this.ended_at = in.readString();
            this.updated_at = in.readString();
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeInt(this.last_id);
        dest.writeInt(this.last_left);
        // writeList stores each entry's class name followed by that entry's own writeToParcel
        // output, which is why the reader must supply ListBean's class loader.
        dest.writeList(this.list);
    }

    public Advertisements() {
    }

    protected Advertisements(Parcel in) {
        this.total = in.readInt();
        this.last_id = in.readInt();
        this.last_left = in.readInt();
        // A fresh list is created before readList fills it, because readList appends into an
        // existing list. A list that was null when written reads back as this empty list rather
        // than null.
        this.list = new ArrayList<ListBean>();
        in.readList(this.list, ListBean.class.getClassLoader());
    }

    public static final Creator<Advertisements> CREATOR = new Creator<Advertisements>() {
        @Override
        public Advertisements createFromParcel(Parcel source) {
            return new Advertisements(source);
        }

        @Override
        public Advertisements[] newArray(int size) {
            return new Advertisements[size];
        }
    };
}
