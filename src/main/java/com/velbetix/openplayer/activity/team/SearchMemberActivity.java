/*
 * Searches players by keyword for a given team and lets the user invite each result. Each text
 * change that leaves the search field non-empty starts a new request and cancels the previous one.
 * The response replaces the results list that the adapter shows. Each row's invite button sends an
 * invite, switches the row to the invited state at once, and restores it if the request fails. A
 * pending search is cancelled when the activity is destroyed.
 */
package com.velbetix.openplayer.activity.team;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.velbetix.foundationmoudle.bean.BaseBean;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.util.CommUtil;
import com.velbetix.openplayer.view.CircleImageView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchMemberActivity extends BaseActivity implements TextWatcher {
    @Nullable
    @BindView(R.id.listView)
    ListView listView;
    @Nullable
    @BindView(R.id.img_member_search_back)
    ImageView imgMemberSearchBack;
    @Nullable
    @BindView(R.id.fly_member_search_back)
    FrameLayout flyMemberSearchBack;
    @Nullable
    @BindView(R.id.met_member_search)
    MaterialEditText metMemberSearch;
    @Nullable
    @BindView(R.id.fly_member_search)
    FrameLayout flyMemberSearch;
    /**
     * Each search response replaces this field as a whole. The adapter reads the field on every
     * call, so it sees the latest list.
     */
    private ArrayList<PlayerBean> results = new ArrayList<>();
    private SearchMemberAdapter adapter;
    private String keyword = "";      //关键词
    private String teamId;
    /**
     * The search in flight, kept so that a newer query or onDestroy can cancel it.
     */
    private Subscription searchSubscription;

    @Override
    protected void onDestroy() {
        // Cancelling here stops a late response from updating the adapter of a destroyed activity.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_search_member);
        hideToolbar();
        teamId = getIntent().getStringExtra("team_id");
        adapter = new SearchMemberAdapter();
        listView.setAdapter(adapter);
        metMemberSearch.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        keyword = s.toString();

        // Clearing the field starts no search, so the last results stay on screen.
        if (!TextUtils.isEmpty(keyword)) {
            searchPlayers();
        }
    }

    private void searchPlayers() {
        // Cancelling the older request means only the latest keyword's response reaches
        // setResults. Typing "ab" quickly drops the reply for "a".
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        searchSubscription = NetTask.getService(true).searchPlayers(keyword, teamId)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Subscriber() {
                   @Override
                   public void onCompleted() {

                   }

                   // Errors are ignored, so the previous results stay displayed.
                   @Override
                   public void onError(Throwable throwable) {

                   }

                   @Override
                   public void onNext(Object result) {
                       setResults((ArrayList<PlayerBean>) result);
                   }

                   public void setResults(ArrayList<PlayerBean> results) {
                       SearchMemberActivity.this.results = results;
                       adapter.notifyDataSetChanged();
                   }
               });

    }

    @Override
    @Optional
    @OnClick(R.id.fly_member_search_back)
    public void onClick(@NonNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fly_member_search_back:
                finish();
                break;
            default:
        }
    }


    class SearchMemberAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null results list counts as empty.
            return results == null ? 0 : results.size();
        }

        @Override
        public Object getItem(int position) {
            return results.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            SearchMemberViewHolder holder;
            // Rows are recycled through the holder stored in the view's tag. This adapter has a
            // single row layout, so a recycled view carries a SearchMemberViewHolder.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.list_search_member_item, parent, false);
                holder = new SearchMemberViewHolder(convertView);
            } else {
                holder = (SearchMemberViewHolder) convertView.getTag();
            }
            PlayerBean result = results.get(position);
            if (result != null) {
                // The last row hides its bottom line. With two results, only position 0 shows it.
                if (results.size() - 1 == position) {
                    holder.bind(result, false);
                } else {
                    holder.bind(result, true);
                }
            }
            return convertView;
        }
    }

    class SearchMemberViewHolder {
        PlayerBean player;
        CircleImageView avatarView;
        TextView nameView;
        TextView locationView;
        TextView inviteButton;
        TextView invitedResultView;
        View bottomLineView;

        public SearchMemberViewHolder(View view) {
            avatarView = (CircleImageView) view.findViewById(R.id.civ_player_avatar);
            nameView = (TextView) view.findViewById(R.id.tv_player_name);
            locationView = (TextView) view.findViewById(R.id.tv_location);
            inviteButton = (TextView) view.findViewById(R.id.tv_invite_member);
            invitedResultView = (TextView) view.findViewById(R.id.tv_invited_result);
            bottomLineView = view.findViewById(R.id.v_bottom_line);

            view.setTag(this);

            //这里设置按钮的点击事件
            inviteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row switches to the invited state before the request answers.
                    // player.invited is set too, so if this player is bound again after recycling,
                    // it still shows as invited.
                    sendInvite(teamId, player.id);
                    player.invited = true;
                    inviteButton.setVisibility(View.GONE);
                    invitedResultView.setVisibility(View.VISIBLE);
                }

            });
        }

        private void sendInvite(String teamId, String playerId) {
            JSONObject jsonObject = new JSONObject();
            // Captured because the holder's player field changes when the row is recycled, and the
            // error callback must reset the player that was actually invited.
            final PlayerBean invitedPlayer = player;
            // The request body is an empty JSON object, and the team and player ids are passed as
            // separate arguments.
            NetTask.getService(true).invitePlayer(jsonObject, teamId, playerId)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new RxSubscribe<BaseBean>(SearchMemberActivity.this) {
                       // Success needs no action because the row already shows the invited state.
                       @Override
                       protected void onSuccess(BaseBean data) {

                       }


                       @Override
                       public void onError(Throwable throwable) {
                           super.onError(throwable);
                           //邀请失败，重新显示邀请按钮
                           invitedPlayer.invited = false;
                           // The row is restored only if it still shows the invited player. If it
                           // was recycled for another player, only the flag is reset, and the next
                           // bind of that player shows the button again.
                           if (player == invitedPlayer) {
                               inviteButton.setVisibility(View.VISIBLE);
                               invitedResultView.setVisibility(View.GONE);
                           }
                       }

                   });

        }

        public void bind(@NonNull PlayerBean player, boolean showBottomLine) {
            this.player = player;
            nameView.setText(player.name);
            String area = CommUtil.formatArea(player.area);
            // An empty formatted area falls back to the unknown-location string.
            if (TextUtils.isEmpty(area)) {
                locationView.setText(R.string.location_unknown);
            } else {
                locationView.setText(area);
            }
            Glide.with(SearchMemberActivity.this)
                 .load(player.avatar_uri)
                 .placeholder(R.drawable.ic_player_avatar)
                 .dontAnimate()
                 .diskCacheStrategy(DiskCacheStrategy.ALL)
                 .into(avatarView);
            // The per-player flag drives this, so a recycled row shows its own player's invite
            // state rather than the previous occupant's.
            if (player.invited) {
                //把邀请按钮隐藏，显示'已邀请'状态
                inviteButton.setVisibility(View.GONE);
                invitedResultView.setVisibility(View.VISIBLE);
            } else {
                //把邀请按钮显示，隐藏'已邀请'状态
                inviteButton.setVisibility(View.VISIBLE);
                invitedResultView.setVisibility(View.GONE);
            }
            if (showBottomLine) {
                bottomLineView.setVisibility(View.VISIBLE);
            } else {
                bottomLineView.setVisibility(View.GONE);
            }
        }
    }
}
