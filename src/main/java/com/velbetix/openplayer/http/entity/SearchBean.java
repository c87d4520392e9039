/*
 * Groups search results into six optional parts (user, team, competition, player, match and code),
 * each parcelled as a nested Parcelable after BaseBean's data. Three of the part types are nested
 * here. The team and competition types carry total, last_left and last_id counters beside a typed
 * list, together with record fields such as name, id and area. The user type carries only the
 * counters and a list of PlayerBean. Each nested class writes and reads its own fields in one
 * fixed order, and the outer constructor depends on their CREATOR fields when unmarshalling.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

public class SearchBean extends BaseBean {


    public SearchUserBean user;
    public SearchTeamBean team;
    public SearchCompetitionBean competition;
    public PlayerBean player;
    public MatchDetailBean match;
    public CodeBean code;


    public SearchBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records each part's class name before its data, so any of the six parts
        // may be null and is read back as null.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.team, flags);
        dest.writeParcelable(this.competition, flags);
        dest.writeParcelable(this.player, flags);
        dest.writeParcelable(this.match, flags);
        dest.writeParcelable(this.code, flags);
    }

    /**
     * Every readParcelable gets the class loader of its expected type so that Parcel can locate
     * that type's CREATOR; reading out of the user, team, competition, player, match, code order
     * would hand one part's bytes to another type.
     */
    protected SearchBean(Parcel in) {
        super(in);
        this.user = in.readParcelable(SearchUserBean.class.getClassLoader());
        this.team = in.readParcelable(SearchTeamBean.class.getClassLoader());
        this.competition = in.readParcelable(SearchCompetitionBean.class.getClassLoader());
        this.player = in.readParcelable(PlayerBean.class.getClassLoader());
        this.match = in.readParcelable(MatchDetailBean.class.getClassLoader());
        this.code = in.readParcelable(CodeBean.class.getClassLoader());
    }

    public static final Creator<SearchBean> CREATOR = new Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel source) {
            return new SearchBean(source);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };

    /**
     * Carries the counters total, last_left and last_id with a list of CompetitionBean, plus
     * record fields from created_at to status. Both groups go into one parcel, and op_id is a
     * String here.
     */
    public static class SearchCompetitionBean implements Parcelable {
        public int last_left;
        public int total;
        public int last_id;
        public ArrayList<CompetitionBean> list;

        public String created_at;
        public String short_name;
        public AreaBean area;
        public String updated_at;
        public String id;
        public String name;
        public String logo_uri;
        public String op_id;
        public int status;


        public SearchCompetitionBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Implements Parcelable without BaseBean, so there is no super call and total is the first
         * value in the parcel, even though last_left is declared before it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.total);
            dest.writeInt(this.last_left);
            dest.writeInt(this.last_id);
            // A null list is written as -1 and rebuilt as null; an empty list is written as 0 and
            // rebuilt as an empty ArrayList.
            dest.writeTypedList(this.list);
            dest.writeString(this.logo_uri);
            dest.writeString(this.op_id);
            dest.writeInt(this.status);
            dest.writeString(this.created_at);
            dest.writeString(this.short_name);
            dest.writeParcelable(this.area, flags);
            dest.writeString(this.updated_at);
            dest.writeString(this.id);
            dest.writeString(this.name);
        }

        /**
         * Mirrors writeToParcel line for line: three ints, the list, two strings, an int, two
         * strings, the area, then three strings.
         */
        protected SearchCompetitionBean(Parcel in) {
            this.total = in.readInt();
            this.last_left = in.readInt();
            this.last_id = in.readInt();
            this.list = in.createTypedArrayList(CompetitionBean.CREATOR);
            this.logo_uri = in.readString();
            this.op_id = in.readString();
            this.status = in.readInt();
            this.created_at = in.readString();
            this.short_name = in.readString();
            this.area = in.readParcelable(AreaBean.class.getClassLoader());
            this.updated_at = in.readString();
            this.id = in.readString();
            this.name = in.readString();
        }

        public static final Creator<SearchCompetitionBean> CREATOR = new Creator<SearchCompetitionBean>() {
            @Override
            public SearchCompetitionBean createFromParcel(Parcel source) {
                return new SearchCompetitionBean(source);
            }

            @Override
            public SearchCompetitionBean[] newArray(int size) {
                return new SearchCompetitionBean[size];
            }
        };
    }

    /**
     * Same counters-plus-list arrangement with TeamBean elements, alongside record fields; here
     * tec, def and att are ints and rd and ranking are doubles.
     */
    public static class SearchTeamBean implements Parcelable {
        public int total;
        public int last_left;
        public int last_id;
        public ArrayList<TeamBean> list;

        public String created_at;
        public String name;
        public String id;
        public int tec;
        public int def;
        public String team_style;
        public int att;
        public double rd;
        public String logo_uri;
        public int status;
        public String op_id;
        public AreaBean area;
        public String updated_at;
        public String short_name;
        public double ranking;

        public SearchTeamBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // After the counters and the list, it writes eight strings with status after the
            // second, then the area, then the three ints in the order def, att, tec, then the two
            // doubles. The constructor follows this order, not the field declarations.
            dest.writeInt(this.total);
            dest.writeInt(this.last_left);
            dest.writeInt(this.last_id);
            dest.writeTypedList(this.list);
            dest.writeString(this.name);
            dest.writeString(this.id);
            dest.writeInt(this.status);
            dest.writeString(this.updated_at);
            dest.writeString(this.created_at);
            dest.writeString(this.logo_uri);
            dest.writeString(this.op_id);
            dest.writeString(this.team_style);
            dest.writeString(this.short_name);
            dest.writeParcelable(this.area, flags);
            dest.writeInt(this.def);
            dest.writeInt(this.att);
            dest.writeInt(this.tec);
            // rd and ranking travel as 64-bit doubles, so fractional values come back unchanged.
            dest.writeDouble(this.rd);
            dest.writeDouble(this.ranking);
        }

        /**
         * Reads def, att and tec in write order; swapping two of these reads would not throw but
         * would silently exchange their values.
         */
        protected SearchTeamBean(Parcel in) {
            this.total = in.readInt();
            this.last_left = in.readInt();
            this.last_id = in.readInt();
            this.list = in.createTypedArrayList(TeamBean.CREATOR);
            this.name = in.readString();
            this.id = in.readString();
            this.status = in.readInt();
            this.updated_at = in.readString();
            this.created_at = in.readString();
            this.logo_uri = in.readString();
            this.op_id = in.readString();
            this.team_style = in.readString();
            this.short_name = in.readString();
            this.area = in.readParcelable(AreaBean.class.getClassLoader());
            this.def = in.readInt();
            this.att = in.readInt();
            this.tec = in.readInt();
            this.rd = in.readDouble();
            this.ranking = in.readDouble();
        }

        public static final Creator<SearchTeamBean> CREATOR = new Creator<SearchTeamBean>() {
            @Override
            public SearchTeamBean createFromParcel(Parcel source) {
                return new SearchTeamBean(source);
            }

            @Override
            public SearchTeamBean[] newArray(int size) {
                return new SearchTeamBean[size];
            }
        };
    }

    /**
     * Holds only the three counters and a list of PlayerBean, with no record fields of its own.
     */
    public static class SearchUserBean implements Parcelable {
        public int total;
        public int last_left;
        public int last_id;
        public ArrayList<PlayerBean> list;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.total);
            dest.writeInt(this.last_left);
            dest.writeInt(this.last_id);
            // The list is the last value; a null or empty list adds only its single int marker (-1
            // or 0) to the parcel.
            dest.writeTypedList(this.list);
        }

        public SearchUserBean() {
        }

        /**
         * Reads three ints and then the typed list, the same four values that writeToParcel emits.
         */
        protected SearchUserBean(Parcel in) {
            this.total = in.readInt();
            this.last_left = in.readInt();
            this.last_id = in.readInt();
            this.list = in.createTypedArrayList(PlayerBean.CREATOR);
        }

        /**
         * SearchBean's readParcelable reaches this field through SearchUserBean's class loader
         * when rebuilding the user part.
         */
        public static final Creator<SearchUserBean> CREATOR = new Creator<SearchUserBean>() {
            @Override
            public SearchUserBean createFromParcel(Parcel source) {
                return new SearchUserBean(source);
            }

            @Override
            public SearchUserBean[] newArray(int size) {
                return new SearchUserBean[size];
            }
        };
    }
}
