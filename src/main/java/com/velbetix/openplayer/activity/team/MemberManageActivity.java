/*
 * Shows a team's members in a list, opens the search and invite screens, and opens an edit screen
 * for a chosen member. initData reads the team id from the launching intent and the logged-in
 * user's id from stored preferences, then attaches the adapter. onResume reloads the members each
 * time the screen becomes visible, so changes made in the screens it opens appear on return. A
 * successful load replaces the shared players list and calls the adapter's notifyDataSetChanged,
 * which rebuilds the row types before the list redraws.
 */
package com.velbetix.openplayer.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.http.entity.LoginBean;
import com.velbetix.openplayer.http.entity.TeamPlayerDataBean;
import com.velbetix.openplayer.http.entity.TeamPlayersBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberManageActivity extends BaseActivity {
    @Nullable
    @BindView(R.id.listView)
    ListView listView;
    @Nullable
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @Nullable
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * The activity and both inner classes share this list. loadPlayers replaces its contents, and
     * the adapter and holders read it by position.
     */
    private ArrayList<TeamPlayerDataBean> players = new ArrayList<>();
    private String teamId;
    private ClubMemberAdminAdapter adapter;
    /**
     * This stays null when no login record is stored. TextUtils.equals then matches only a member
     * whose id is also null.
     */
    private String loginId;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_member_manage);
        setTitleText(getString(R.string.club_member));
        teamId = getIntent().getStringExtra("team_id");
        LoginBean loginBean = (LoginBean) SpUtil.getObject("login", LoginBean.class);
        if (loginBean != null) {
            loginId = loginBean.id;
        }
        adapter = new ClubMemberAdminAdapter();
        listView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the list each time the user returns from
        // the invite, search or edit screens.
        loadPlayers();
    }

    private void loadPlayers() {
        // Requests the team's members with fixed extra arguments. The result is delivered on the
        // main thread because the callback touches the adapter.
        NetTask.getService(true).getTeamPlayers(teamId, 100, 0, "", null)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new RxSubscribe<TeamPlayersBean>(MemberManageActivity.this) {
                   @Override
                   protected void onSuccess(TeamPlayersBean data) {
                       // Clearing before adding replaces the list instead of appending to it, so
                       // repeated onResume loads do not duplicate members.
                       players.clear();
                       players.addAll(data.list);
                       adapter.notifyDataSetChanged();
                   }
               });

    }

    @Override
    @Optional
    @OnClick({R.id.tv_search, R.id.tv_invite})
    public void onClick(@NonNull View view) {
        // The base class handles the click first. The id then picks which screen to open, and each
        // screen receives the same team id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(this, SearchMemberActivity.class).putExtra("team_id", teamId));
                break;
            case R.id.tv_invite:
                startActivity(new Intent(this, InviteRegisterActivity.class).putExtra("team_id", teamId));

                break;
            default:
        }
    }

    /**
     * 球队成员列表的Adapter
     */
    class ClubMemberAdminAdapter extends BaseAdapter {
        private static final int TYPE_PLAYER = 0;   //球员类型子项
        private static final int TYPE_BLANK = 1;    //空白子项
        private LayoutInflater inflater = getLayoutInflater();   //扩展布局资源文件的对象
        /**
         * Holds one entry per row, and getCount returns its size, so it must be rebuilt whenever
         * players changes.
         */
        private ArrayList<Integer> itemTypes = new ArrayList<>();   //子项类型
        /**
         * Updated only when the logged-in user's own entry is found in players. Otherwise it keeps
         * its earlier value, which starts as false.
         */
        private boolean isManager;        //当前用户是否为管理员

        /**
         * 数据源有所变化时调用,通知刷新
         */
        @Override
        public void notifyDataSetChanged() {
            // Rebuilding before the superclass notifies keeps getCount and the row types in step
            // with players when the list view asks for rows.
            rebuildItems();             //调用重构子项函数
            super.notifyDataSetChanged();
        }

        private void rebuildItems() {
            itemTypes.clear();
            // A null or empty list yields one blank row, which shows a placeholder. For example,
            // three members yield three TYPE_PLAYER entries, and zero members yield one
            // TYPE_BLANK.
            if ((players != null) && players.size() > 0) {
                for (TeamPlayerDataBean bean : players) {
                    if (bean != null && TextUtils.equals(loginId, bean.id)) {
                        // A member counts as manager only when its roles contain "team_manager". A
                        // null roles list yields false.
                        isManager = bean.roles != null && bean.roles.contains("team_manager");
                    }
                    itemTypes.add(TYPE_PLAYER);
                }
            } else {
                itemTypes.add(TYPE_BLANK);
            }
        }

        @Override
        public int getCount() {
            return itemTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Integer itemType = itemTypes.get(position);
            // The blank placeholder is inflated anew on each call.
            if (itemType == TYPE_BLANK) {
                //空白占位
                convertView = inflater.inflate(R.layout.item_default_blank, parent, false);
            } else if (itemType == TYPE_PLAYER) {
                ClubMemberAdminViewHolder holder;
                // A recycled view is reused only if its tag holds a member holder. A recycled
                // blank row has no such tag, so it is replaced.
                if (convertView == null || !(convertView.getTag() instanceof ClubMemberAdminViewHolder)) {
                    convertView = inflater.inflate(R.layout.item_club_member_manage, parent, false);
                    holder = new ClubMemberAdminViewHolder(convertView);
                } else {
                    holder = (ClubMemberAdminViewHolder) convertView.getTag();
                }
                // Player rows map one to one onto players, so position indexes players directly.
                TeamPlayerDataBean player = players.get(position);
                if (player != null) {
                    // The last row hides its bottom separator. With three members, positions 0 and
                    // 1 get a line and position 2 does not.
                    if (players.size() - 1 == position) {
                        holder.bind(player, false, isManager);
                    } else {
                        holder.bind(player, true, isManager);
                    }
                }
            }
            return convertView;
        }
    }

    class ClubMemberAdminViewHolder {

        TeamPlayerDataBean player;
        CircleImageView avatarView;
        ImageView warningView;
        TextView nameView;
        TextView shirtNumberView;
        TextView leaderView;
        View dividerView;
        View bottomLineView;
        View editView;

        public ClubMemberAdminViewHolder(@NonNull View view) {
            avatarView = (CircleImageView) view.findViewById(R.id.civ_player_avatar);
            warningView = (ImageView) view.findViewById(R.id.iv_member_warning);
            nameView = (TextView) view.findViewById(R.id.tv_player_name);
            shirtNumberView = (TextView) view.findViewById(R.id.tv_shirt_number);
            leaderView = (TextView) view.findViewById(R.id.tv_leader);
            dividerView = view.findViewById(R.id.v_divider);
            bottomLineView = view.findViewById(R.id.v_bottom_line);
            editView = view.findViewById(R.id.tv_edit);

            // The edit listener reads the player field at click time. Once bind has run, it
            // therefore opens the member this recycled row currently shows.
            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MemberManageActivity.this, EditMemberActivity.class);
                    intent.putExtra("player_id", player.id);
                    intent.putExtra("team_id", teamId);
                    startActivity(intent);
                }
            });

            // The holder is stored as the view's tag so getView can recover it when the row is
            // recycled.
            view.setTag(this);
        }

        public void bind(@NonNull final TeamPlayerDataBean player, boolean showBottomLine, boolean isManager) {
            this.player = player;
            Glide.with(MemberManageActivity.this)
                 .load(player.avatar_uri)
                 .diskCacheStrategy(DiskCacheStrategy.ALL)
                 .centerCrop()
                 .crossFade()
                 .placeholder(R.drawable.ic_player_avatar)
                 .dontAnimate()
                 .into(this.avatarView);
            nameView.setText(player.name);

            // A non-empty shirt number gets the 号 suffix. An empty one clears any text left over
            // from a recycled row.
            if (!TextUtils.isEmpty(player.shirt_number)) {
                shirtNumberView.setText(player.shirt_number + "号");
            } else {
                shirtNumberView.setText("");

            }
            //获取当前子项队员的roles集合, 并且把相应的信息显示了
            List<String> roles = player.roles;
            if (roles != null) {
                // The divider and leader label show only when the member has a shirt number and
                // roles containing both "player" and "team_manager". Every other case hides them.
                // A member whose roles lack "player" also gets 领队 instead of the number: roles
                // ["team_manager"] with number "7" shows 领队 and no leader label.
                if (TextUtils.isEmpty(player.shirt_number) || !roles.contains("player") || !roles.contains("team_manager")) {
                    if (!roles.contains("player")) {
                        shirtNumberView.setText("领队");
                    }
                    dividerView.setVisibility(View.GONE);
                    leaderView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                    leaderView.setVisibility(View.VISIBLE);
                }
            } else {
                // Without a roles list, both markers are hidden and the shirt number text set
                // above stays.
                dividerView.setVisibility(View.GONE);
                leaderView.setVisibility(View.GONE);
            }
            //非最后一项显示底部分隔线
            if (showBottomLine) {
                bottomLineView.setVisibility(View.VISIBLE);
            } else {
                bottomLineView.setVisibility(View.GONE);
            }
        }
    }
}
