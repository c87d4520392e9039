package com.velbetix.openplayer.http.entity;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

/**
 * A page of the teams of a competition season; last_id is the cursor for the next page.
 */
public class CompetitionSeasonTeamsBean extends BaseBean {

    public int last_id;
    public ArrayList<ListBean> list;

    public CompetitionSeasonTeamsBean() {
    }

    public static class ListBean {
        public String id;
        public String name;
        public String short_name;
        public String logo_uri;
        public AreaBean area;

        public ListBean() {
        }
    }
}
