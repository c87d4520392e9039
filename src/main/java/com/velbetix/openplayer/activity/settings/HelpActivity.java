/*
 * Shows a help center list loaded from the network and opens a topic's URL in WebActivity when
 * tapped. initData binds an adapter to the topics list; loadHelpTopics then requests the data on
 * the io scheduler and handles it on the main thread. Only the first returned HelpBean is used:
 * its topics feed the adapter, and its title, when not empty, becomes the screen title. A network
 * error or an empty reply shows a snackbar and closes the screen after a delay.
 */
package com.velbetix.openplayer.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.activity.WebActivity;
import com.velbetix.openplayer.adapter.HelpCenterAdapter;
import com.velbetix.openplayer.http.entity.HelpBean;
import com.velbetix.openplayer.http.network.NetTask;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HelpActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Nullable
    @BindView(R.id.list_help)
    ListView listHelp;

    /**
     * Starts empty and is replaced by the first HelpBean's topic list on load. onItemClick indexes
     * into whichever list this field holds at that moment.
     */
    private ArrayList<HelpBean.TopicBean> topics = new ArrayList<>();
    private HelpCenterAdapter helpAdapter;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState)  {
        setMidLayout(R.layout.act_help);
        helpAdapter = new HelpCenterAdapter(topics);
        listHelp.setAdapter(helpAdapter);
        listHelp.setOnItemClickListener(this);
        loadHelpTopics();
    }

    private void loadHelpTopics() {
        NetTask.getService(true).getHelp()
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showSnackbar(getString(R.string.network_error));
                finishDelayed();
            }

            @Override
            public void onNext(Object o) {
                // The raw Subscriber delivers the item as Object; it is cast to
                // ArrayList<HelpBean> here.
                showHelpTopics((ArrayList<HelpBean>) o);
            }

            public void showHelpTopics(ArrayList<HelpBean> helpBeans) {
                if (helpBeans != null && helpBeans.size() != 0) {
                    // clear empties the list the adapter was built with. The field then points to
                    // the new list, which is passed to the adapter through setTopics.
                    topics.clear();
                    topics = helpBeans.get(0).topic;
                    setTitleText(TextUtils.isEmpty(helpBeans.get(0).title) ? getString(R.string.help_center) : helpBeans
                            .get(0).title);
                    helpAdapter.setTopics(topics);
                } else {
                    showSnackbar(getString(R.string.network_error));
                    finishDelayed();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a topic with an empty URL does nothing. Any other topic opens WebActivity with
        // redirect_type set to url and the link under notification_url.
        if (!StringUtil.isEmpty(topics.get(position).topic_url)) {
            startActivity(new Intent(this, WebActivity.class).putExtra("redirect_type", "url")
                                                             .putExtra("notification_url",
                                                                       topics.get(position).topic_url));
        }
    }
}
