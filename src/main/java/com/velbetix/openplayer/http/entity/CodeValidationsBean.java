/*
 * Parcelable bean combining a CodeBean with the team, competition and match it relates to, plus an
 * error code and a message. It writes the BaseBean state and then code, team, competition,
 * message, error_code and match. The Parcel constructor reads them in that same sequence, with
 * message before error_code even though the fields are declared the other way round.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.foundationmoudle.bean.BaseBean;

public class CodeValidationsBean extends BaseBean implements Parcelable{

    public CodeBean code;
    public TeamBean team;
    public CompetitionBean competition;
    public String error_code;
    public String message;
    public MatchDetailBean match;

    public CodeValidationsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.code, flags);
        dest.writeParcelable(this.team, flags);
        dest.writeParcelable(this.competition, flags);
        dest.writeString(this.message);
        dest.writeString(this.error_code);
        dest.writeParcelable(this.match, flags);
    }

    protected CodeValidationsBean(Parcel in) {
        super(in);
        // Each nested bean is rebuilt with its own class loader, and a null nested bean reads back
        // as null.
        this.code = in.readParcelable(CodeBean.class.getClassLoader());
        this.team = in.readParcelable(TeamBean.class.getClassLoader());
        this.competition = in.readParcelable(CompetitionBean.class.getClassLoader());
        this.message = in.readString();
        this.error_code = in.readString();
        this.match = in.readParcelable(MatchDetailBean.class.getClassLoader());
    }

    public static final Creator<CodeValidationsBean> CREATOR = new Creator<CodeValidationsBean>() {
        @Override
        public CodeValidationsBean createFromParcel(Parcel source) {
            return new CodeValidationsBean(source);
        }

        @Override
        public CodeValidationsBean[] newArray(int size) {
            return new CodeValidationsBean[size];
        }
    };
}
