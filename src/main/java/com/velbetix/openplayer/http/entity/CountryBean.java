package com.velbetix.openplayer.http.entity;

import java.util.ArrayList;

/**
 * One node of the area tree (country, province, city, district): its name and the nodes below
 * it, which may be null or empty.
 */
public class CountryBean {

    public String name;
    public ArrayList<CountryBean> children;

    public CountryBean() {
    }
}
