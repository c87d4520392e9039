/*
 * Bundles four nested records, named for passes and assists from and to a player, into one
 * Parcelable. Each record type holds an _id, a PlayerBean and an int count, and parcels them in
 * that order. The four classes therefore share an identical layout but stay separate types with
 * separate CREATORs. The outer writeToParcel writes pass-from, pass-to, assist-from and assist-to,
 * and the Parcel constructor reads them back in the same order, each with its own class loader.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerInfoConnectionBean implements Parcelable {

    /**
     * Any of the four records may be null. writeParcelable stores a null marker and readParcelable
     * returns null for it.
     */
    public MostPassFromBean most_pass_from;
    public MostPassToBean most_pass_to;
    public MostAssistFromBean most_assist_from;
    public MostAssistToBean most_assist_to;

    public PlayerInfoConnectionBean() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested record is written with its class name, so readParcelable rebuilds the
        // matching type. The field order here must still match the constructor below, position by
        // position.
        dest.writeParcelable(this.most_pass_from, flags);
        dest.writeParcelable(this.most_pass_to, flags);
        dest.writeParcelable(this.most_assist_from, flags);
        dest.writeParcelable(this.most_assist_to, flags);
    }

    protected PlayerInfoConnectionBean(Parcel in) {
        // Each read passes the nested class's loader so that class's CREATOR can be found when the
        // record is rebuilt.
        this.most_pass_from = in.readParcelable(MostPassFromBean.class
                .getClassLoader());
        this.most_pass_to = in.readParcelable(MostPassToBean.class.getClassLoader());
        this.most_assist_from = in.readParcelable(MostAssistFromBean.class
                .getClassLoader());
        this.most_assist_to = in.readParcelable(MostAssistToBean.class.getClassLoader());
    }

    public static final Creator<PlayerInfoConnectionBean> CREATOR = new Creator<PlayerInfoConnectionBean>() {
        @Override
        public PlayerInfoConnectionBean createFromParcel(Parcel source) {
            return new PlayerInfoConnectionBean(source);
        }

        @Override
        public PlayerInfoConnectionBean[] newArray(int size) {
            return new PlayerInfoConnectionBean[size];
        }
    };

    /**
     * Pass record in the "to" direction, parceled as _id, player, count.
     */
    public static class MostPassToBean implements Parcelable {
        public String _id;
        public PlayerBean player;
        public int count;

        public MostPassToBean() {
        }



        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes _id, then the nested player, then count, and the constructor below reads them in
         * this order. A count that was never set goes out as 0.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this._id);
            dest.writeParcelable(this.player, flags);
            dest.writeInt(this.count);
        }

        protected MostPassToBean(Parcel in) {
            this._id = in.readString();
            // PlayerBean's loader lets the nested player, which is itself parceled after its base
            // class data, be rebuilt through PlayerBean.CREATOR.
            this.player = in.readParcelable(PlayerBean.class.getClassLoader());
            this.count = in.readInt();
        }

        public static final Creator<MostPassToBean> CREATOR = new Creator<MostPassToBean>() {
            @Override
            public MostPassToBean createFromParcel(Parcel source) {
                return new MostPassToBean(source);
            }

            @Override
            public MostPassToBean[] newArray(int size) {
                return new MostPassToBean[size];
            }
        };
    }

    /**
     * Same _id, player, count layout as MostPassToBean, kept as its own Parcelable type with its
     * own CREATOR.
     */
    public static class MostPassFromBean implements Parcelable {
        public String _id;
        public PlayerBean player;
        public int count;

        public MostPassFromBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this._id);
            dest.writeParcelable(this.player, flags);
            dest.writeInt(this.count);
        }

        /**
         * Reads _id, player and count in the order writeToParcel wrote them. A null player comes
         * back as null.
         */
        protected MostPassFromBean(Parcel in) {
            this._id = in.readString();
            this.player = in.readParcelable(PlayerBean.class.getClassLoader());
            this.count = in.readInt();
        }

        public static final Creator<MostPassFromBean> CREATOR = new Creator<MostPassFromBean>() {
            @Override
            public MostPassFromBean createFromParcel(Parcel source) {
                return new MostPassFromBean(source);
            }

            @Override
            public MostPassFromBean[] newArray(int size) {
                return new MostPassFromBean[size];
            }
        };
    }

    /**
     * Assist record in the "to" direction, with the same three-field layout and order as the pass
     * records.
     */
    public static class MostAssistToBean implements Parcelable {
        public String _id;
        public PlayerBean player;
        public int count;

        public MostAssistToBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this._id);
            dest.writeParcelable(this.player, flags);
            dest.writeInt(this.count);
        }

        /**
         * Mirrors writeToParcel above: string, then nested PlayerBean, then int.
         */
        protected MostAssistToBean(Parcel in) {
            this._id = in.readString();
            this.player = in.readParcelable(PlayerBean.class.getClassLoader());
            this.count = in.readInt();
        }

        public static final Creator<MostAssistToBean> CREATOR = new Creator<MostAssistToBean>() {
            @Override
            public MostAssistToBean createFromParcel(Parcel source) {
                return new MostAssistToBean(source);
            }

            @Override
            public MostAssistToBean[] newArray(int size) {
                return new MostAssistToBean[size];
            }
        };
    }

    /**
     * Assist record in the "from" direction. As in the other three records, count is an int, so an
     * absent value is parceled as 0.
     */
    public static class MostAssistFromBean implements Parcelable {
        public String _id;
        public PlayerBean player;
        public int count;

        public MostAssistFromBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this._id);
            dest.writeParcelable(this.player, flags);
            dest.writeInt(this.count);
        }

        /**
         * Field order here is tied to writeToParcel above. Adding a field to one record class does
         * not change the layout of the other three.
         */
        protected MostAssistFromBean(Parcel in) {
            this._id = in.readString();
            this.player = in.readParcelable(PlayerBean.class.getClassLoader());
            this.count = in.readInt();
        }

        public static final Creator<MostAssistFromBean> CREATOR = new Creator<MostAssistFromBean>() {
            @Override
            public MostAssistFromBean createFromParcel(Parcel source) {
                return new MostAssistFromBean(source);
            }

            @Override
            public MostAssistFromBean[] newArray(int size) {
                return new MostAssistFromBean[size];
            }
        };
    }
}
