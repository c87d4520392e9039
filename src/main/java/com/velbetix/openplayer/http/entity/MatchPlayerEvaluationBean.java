/*
 * Holds five letter grades, each with a numeric counterpart, for one player evaluation. It parcels
 * the five strings first and then the five ints. Letter fields start as "-" and number fields as
 * 30. The set*Int methods turn a grade letter into a number through getPerformValue but leave the
 * letter fields untouched, so a letter and its number can disagree unless both are set.
 */
package com.velbetix.openplayer.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchPlayerEvaluationBean implements Parcelable {
	public String def = "-";
	public String tec = "-";
	public String phy = "-";
	public String att = "-";
	public String con = "-";

	public int defInt = 30;
	public int tecInt = 30;
	public int phyInt = 30;
	public int attInt = 30;
	public int conInt = 30;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.def);
		dest.writeString(this.tec);
		dest.writeString(this.phy);
		dest.writeString(this.att);
		dest.writeString(this.con);
		dest.writeInt(this.defInt);
		dest.writeInt(this.tecInt);
		dest.writeInt(this.phyInt);
		dest.writeInt(this.attInt);
		dest.writeInt(this.conInt);
	}

	public MatchPlayerEvaluationBean() {
	}

	protected MatchPlayerEvaluationBean(Parcel in) {
		this.def = in.readString();
		this.tec = in.readString();
		this.phy = in.readString();
		this.att = in.readString();
		this.con = in.readString();
		this.defInt = in.readInt();
		this.tecInt = in.readInt();
		this.phyInt = in.readInt();
		this.attInt = in.readInt();
		this.conInt = in.readInt();
	}

	public static final Creator<MatchPlayerEvaluationBean> CREATOR = new Creator<MatchPlayerEvaluationBean>() {
		@Override
		public MatchPlayerEvaluationBean createFromParcel(Parcel source) {
			return new MatchPlayerEvaluationBean(source);
		}

		@Override
		public MatchPlayerEvaluationBean[] newArray(int size) {
			return new MatchPlayerEvaluationBean[size];
		}
	};

	/**
	 * Takes the letter, not a number. For example, setDefInt("a") stores 60 in defInt and leaves
	 * def unchanged.
	 */
	public void setDefInt(String def) {
		this.defInt = getPerformValue(def);
	}

	public void setTecInt(String tec) {
		this.tecInt = getPerformValue(tec);
	}

	public void setPhyInt(String phy) {
		this.phyInt = getPerformValue(phy);
	}

	public void setAttInt(String att) {
		this.attInt = getPerformValue(att);
	}

	public void setConInt(String con) {
		this.conInt = getPerformValue(con);
	}

	/**
	 * Uses a case-insensitive scale of S=70, A=60, B=50, C=40 and D=30. Any other string,
	 * including null (equalsIgnoreCase is false for null), keeps the starting 30, so "X" and "D"
	 * both give 30.
	 */
	private int getPerformValue(String valueStr) {

		int value = 30;
		if ("S".equalsIgnoreCase(valueStr)) {
			value = 70;
		} else if ("A".equalsIgnoreCase(valueStr)) {
			value = 60;
		} else if ("B".equalsIgnoreCase(valueStr)) {
			value = 50;
		} else if ("C".equalsIgnoreCase(valueStr)) {
			value = 40;
		} else if ("D".equalsIgnoreCase(valueStr)) {
			value = 30;
		}
		return value;
	}
}
