/*
 * Parcelable bean gathering fields from several account, code and profile responses: credentials,
 * contact data, invitation state, role lists, profile attributes, a team, an area and error
 * fields. It does not extend BaseBean, so writeToParcel and the Parcel constructor begin directly
 * with the fields. The write sequence differs from the declaration order: the lists, then profile
 * fields, then phone, email, password, message, code, invite_token, token, team_id, country_code,
 * the error fields, rating, passport, invited and type. The constructor must read in that write
 * sequence, not in declaration order.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.openplayer.http.model.Area;

import java.util.List;

public class CodeBean implements Parcelable {

    public String password;

    /**
     * phone
     */
    public String phone;

    public String code;

    /**
     * email
     */
    public String email;

    public String message;

    public String token;

    /**
     * 是否接受到邀请
     */
    public boolean invited;

    /**
     * 国家编号
     */
    public String country_code;
    /**
     * Both lists are written with writeStringList and read with createStringArrayList, so a null
     * list comes back null and any other comes back as a new ArrayList of the same strings.
     */
    public List<String> account_roles;
    public List<String> roles;
    public String id;
    public String updated_at;
    public String name;
    public String created_at;
    public TeamBean team;
    public String avatar_uri;
    public String shirt_number;
    public String nation;
    public Area area;
    public String weight;
    public String birth;
    public String height;
    public String nationality;
    public String updated_by;
    public int gender;
    public String relation_id;
    public String created_by;
    public String position;
    public String description;
    public String status;
    /**
     * An int here, parcelled with writeInt and readInt.
     */
    public int op_id;
    public String id_card;
    public String error_code;
    public String error;
    public String rating;

    public String passport;
    public String type;

    /**
     * 注册邀请码
     */
    public String invite_token;

    public String team_id;

    public CodeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lists come first because there is no parent state to write before them.
        dest.writeStringList(this.account_roles);
        dest.writeStringList(this.roles);
        dest.writeString(this.id);
        dest.writeString(this.updated_at);
        dest.writeString(this.name);
        dest.writeString(this.created_at);
        // team and area are written with their class names, so reading them uses the TeamBean and
        // Area class loaders.
        dest.writeParcelable(this.team, flags);
        dest.writeString(this.avatar_uri);
        dest.writeString(this.shirt_number);
        dest.writeString(this.nation);
        dest.writeParcelable(this.area, flags);
        dest.writeString(this.weight);
        dest.writeString(this.birth);
        dest.writeString(this.height);
        dest.writeString(this.nationality);
        dest.writeString(this.updated_by);
        dest.writeInt(this.gender);
        dest.writeString(this.relation_id);
        dest.writeString(this.created_by);
        dest.writeString(this.position);
        dest.writeString(this.description);
        dest.writeString(this.status);
        dest.writeInt(this.op_id);
        dest.writeString(this.id_card);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.password);
        dest.writeString(this.message);
        dest.writeString(this.code);
        dest.writeString(this.invite_token);
        dest.writeString(this.token);
        dest.writeString(this.team_id);
        dest.writeString(this.country_code);
        dest.writeString(this.error_code);
        dest.writeString(this.error);
        dest.writeString(this.rating);
        dest.writeString(this.passport);
        // invited is written as a byte between passport and type, and the constructor reads it at
        // the same spot.
        dest.writeByte(this.invited ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
    }

    /**
     * Reads strictly in the write sequence; where a field is declared has no effect on parcelling.
     */
    protected CodeBean(Parcel in) {
        this.account_roles = in.createStringArrayList();
        this.roles = in.createStringArrayList();
        this.id = in.readString();
        this.updated_at = in.readString();
        this.name = in.readString();
        this.created_at = in.readString();
        this.team = in.readParcelable(TeamBean.class.getClassLoader());
        this.avatar_uri = in.readString();
        this.shirt_number = in.readString();
        this.nation = in.readString();
        this.area = in.readParcelable(Area.class.getClassLoader());
        this.weight = in.readString();
        this.birth = in.readString();
        this.height = in.readString();
        this.nationality = in.readString();
        this.updated_by = in.readString();
        this.gender = in.readInt();
        this.relation_id = in.readString();
        this.created_by = in.readString();
        this.position = in.readString();
        this.description = in.readString();
        this.status = in.readString();
        this.op_id = in.readInt();
        this.id_card = in.readString();
        this.phone = in.readString();
        this.email = in.readString();
        this.password = in.readString();
        this.message = in.readString();
        this.code = in.readString();
        this.invite_token = in.readString();
        this.token = in.readString();
        this.team_id = in.readString();
        this.country_code = in.readString();
        this.error_code = in.readString();
        this.error = in.readString();
        this.rating = in.readString();
        this.passport = in.readString();
        // A nonzero byte means true.
        this.invited = in.readByte() != 0;
        this.type = in.readString();
    }

    /**
     * Used by Android, and by readParcelable in beans that hold a CodeBean, to rebuild instances.
     */
    public static final Creator<CodeBean> CREATOR = new Creator<CodeBean>() {
        @Override
        public CodeBean createFromParcel(Parcel source) {
            return new CodeBean(source);
        }

        @Override
        public CodeBean[] newArray(int size) {
            return new CodeBean[size];
        }
    };
}
