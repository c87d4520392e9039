package com.velbetix.openplayer.http.entity;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

/**
 * Home screen payload: the player, the base stats, the career clubs, the next and previous
 * match, and the banners with recommended competitions and matches.
 */
public class HomeInfoBean extends BaseBean {

    public PlayerBean player;
    public BaseStatsBean base_stats;
    public ArrayList<CareerBean> career;
    public HomeMatchesBean matches;
    public ArrayList<BannerBean> banners;
    public ArrayList<CompetitionBean> competitions;
    public ArrayList<MatchDetailBean> recommend_matches;

    public HomeInfoBean() {
    }

    /**
     * Appearances out of all matches, the average rating, and the latest ratings, newest first.
     */
    public static class BaseStatsBean {
        public int total_match_count;
        public int attend_match_count;
        public double avg_rating;
        public ArrayList<Float> rating_list;

        public BaseStatsBean() {
        }
    }

    /**
     * One club of the career: the team (with the user's roles in it), the appearances and the
     * shirt number.
     */
    public static class CareerBean {
        public TeamBean team;
        public int count;
        public String shirt_number;

        public CareerBean() {
        }
    }
}
