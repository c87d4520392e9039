package com.velbetix.openplayer.http.entity;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

/**
 * One help section: its title and its topics, each a title and the URL of its page.
 */
public class HelpBean extends BaseBean {

    public String title;
    public ArrayList<TopicBean> topic;

    public HelpBean() {
    }

    public static class TopicBean {
        public String title;
        public String topic_url;

        public TopicBean() {
        }
    }
}
