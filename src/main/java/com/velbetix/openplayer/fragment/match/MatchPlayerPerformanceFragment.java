/*
 * Shows per-player match statistics for a home and a visiting team in one list, with a switch that
 * flips which team's players are shown. On creation it reads the match detail from the arguments,
 * fills both team headers and builds the list adapter over the home-team list. Each time the
 * fragment becomes visible it requests player stats for the match, refills both team lists in
 * place and fills their evaluation values. It then shows either the list or a message chosen by
 * match status. The showingTeamB flag, set by the switch, decides which list the adapter shows and
 * which list a tapped row position indexes into. Tapping a row opens a player detail screen with
 * the match, the player's team and id, and copies of both team lists.
 */
package com.velbetix.openplayer.fragment.match;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.view.switchbutton.SwitchButton;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.activity.match.MatchPlayerDetailActivity;
import com.velbetix.openplayer.adapter.PlayerPanelAdapter;
import com.velbetix.openplayer.fragment.BaseFragment;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.MatchPlayerEvaluationBean;
import com.velbetix.openplayer.http.entity.MatchPlayerStatsContentBean;
import com.velbetix.openplayer.http.entity.MatchPlayerStatsTeamBean;
import com.velbetix.openplayer.http.entity.TeamBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Besides the adapter's own click callback, the class also handles AdapterView item clicks,
 * building the same detail intent in onItemClick.
 */
public class MatchPlayerPerformanceFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.img_match_team_home)
    ImageView imgMatchTeamHome;
    @BindView(R.id.tv_match_team_home)
    TextView tvMatchTeamHome;
    @BindView(R.id.switch_match_team)
    SwitchButton switchMatchTeam;
    @BindView(R.id.tv_match_team_visiting)
    TextView tvMatchTeamVisiting;
    @BindView(R.id.img_match_team_visiting)
    ImageView imgMatchTeamVisiting;
    @BindView(R.id.list_match_player_performance)
    RecyclerView listMatchPlayer;
    /**
     * These two views are bound as optional, so they stay null if the inflated layout lacks those
     * ids; the fetch callback uses both without a null check.
     */
    @Nullable
    @BindView(R.id.rly_match_player_team_switch)
    RelativeLayout rlyMatchPlayerTeamSwitch;
    @Nullable
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private PlayerPanelAdapter playerAdapter;
    /**
     * Both lists are cleared and refilled in place on each fetch and never reassigned, so the
     * references passed to the adapter and read by the click handlers stay the same objects.
     */
    private ArrayList<MatchPlayerStatsContentBean> teamAPlayers = new ArrayList<>();
    private ArrayList<MatchPlayerStatsContentBean> teamBPlayers = new ArrayList<>();

    /**
     * True while the adapter shows team B; the click handlers read it to choose the list a
     * position refers to, and the fetch reads it to redisplay the same side.
     */
    private boolean showingTeamB = false;

    private RecyclerView.LayoutManager layoutManager;
    private MatchDetailBean matchDetail;

    private String matchId;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_match_player_performance, container, false);
        ButterKnife.bind(this, rootView);

        // The arguments must carry a Parcelable under "match_detail"; the match id and both team
        // headers come from it.
        matchDetail = getArguments().getParcelable("match_detail");
        if (matchDetail != null) {
            matchId = matchDetail.id;
            TeamBean team_a = matchDetail.team_a;
            TeamBean team_b = matchDetail.team_b;
            if (team_a != null) {
                bindHomeTeam(team_a);
            }
            if (team_b != null) {
                bindVisitingTeam(team_b);
            }
        }
        // The list starts on team A, labelled with its short name, or with its full name when the
        // short name is empty.
        playerAdapter = new PlayerPanelAdapter(teamAPlayers, TextUtils.isEmpty(matchDetail.team_a.short_name) ? matchDetail.team_a.name : matchDetail.team_a.short_name);

        listMatchPlayer.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        listMatchPlayer.setLayoutManager(layoutManager);

        listMatchPlayer.setAdapter(playerAdapter);
        // The position indexes into whichever team list is showing; a row whose player is null
        // sends an empty player id.
        playerAdapter.setOnItemClickListener((int position) -> {
            Intent intent = new Intent(getContext(), MatchPlayerDetailActivity.class);
            intent.putExtra("match_id", MatchPlayerPerformanceFragment.this.matchId);
            // Fresh ArrayLists hold the current contents of both teams, so the extras keep the
            // lists as they were at the time of the tap.
            ArrayList<MatchPlayerStatsContentBean> list1 = new ArrayList<>();
            ArrayList<MatchPlayerStatsContentBean> list2 = new ArrayList<>();
            list1.addAll(teamAPlayers);
            list2.addAll(teamBPlayers);

            String teamId;
            String playerId;

            if (MatchPlayerPerformanceFragment.this.showingTeamB) {
                teamId = teamBPlayers.get(position).team_id;
                playerId = teamBPlayers.get(position).player != null ? teamBPlayers.get(position).player.id : "";
            } else {
                teamId = teamAPlayers.get(position).team_id;
                playerId = teamAPlayers.get(position).player != null ? teamAPlayers.get(position).player.id : "";
            }
            intent.putExtra("team_id", teamId);
            intent.putExtra("player_id", playerId);

            intent.putExtra("match_detail", MatchPlayerPerformanceFragment.this.matchDetail);
            intent.putParcelableArrayListExtra("team_a", list1);
            intent.putParcelableArrayListExtra("team_b", list2);
            getContext().startActivity(intent);
        });
        // Checked means team B. The flag is set before updateData in one branch and after it in
        // the other, but it is settled once the listener returns.
        switchMatchTeam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    showingTeamB = true;
                    playerAdapter.updateData(teamBPlayers, TextUtils.isEmpty(matchDetail.team_b.short_name) ? matchDetail.team_b.name : matchDetail.team_b.short_name);
                } else {
                    playerAdapter.updateData(teamAPlayers, TextUtils.isEmpty(matchDetail.team_a.short_name) ? matchDetail.team_a.name : matchDetail.team_a.short_name);
                    showingTeamB = false;
                }

            }
        });

        return rootView;
    }

    /**
     * Loads the logo into the home image view, with a placeholder while loading. Integer.MIN_VALUE
     * is Glide's original-size value, so the image is not resized to the view.
     */
    private void bindHomeTeam(TeamBean bean) {
        Glide.with(getActivity())
                .load(bean.logo_uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .placeholder(R.drawable.ic_blank_team)
                .into(imgMatchTeamHome);
        // Same name rule as the list label: a short name of "" falls back to the full name.
        tvMatchTeamHome.setText(TextUtils.isEmpty(bean.short_name) ? bean.name : bean.short_name);
    }

    /**
     * Mirrors bindHomeTeam for the visiting side's image and name views.
     */
    private void bindVisitingTeam(TeamBean bean) {
        Glide.with(getActivity())
                .load(bean.logo_uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .placeholder(R.drawable.ic_blank_team)
                .into(imgMatchTeamVisiting);
        tvMatchTeamVisiting.setText(TextUtils.isEmpty(bean.short_name) ? bean.name : bean.short_name);
    }

    /**
     * Cancels any earlier stats request first, so a late reply from an old request cannot
     * overwrite newer data. The network call runs on the IO scheduler and the result is handled on
     * the main thread.
     */
    public void initFlags() {
        if (null != viewSubscription) {
            viewSubscription.unsubscribe();
        }
        viewSubscription = NetTask.getService(true)
                .getMatchPlayerStats(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<MatchPlayerStatsTeamBean>(getActivity()) {
                    // The host activity is cast to MatchActivity, so this fragment must live
                    // inside one. The callback stops its refresh and loading indicators and sets a
                    // share key of "2" followed by the current milliseconds; for example, 1234567
                    // gives "21234567".
                    @Override
                    protected void onSuccess(MatchPlayerStatsTeamBean bean) {
                        ((MatchActivity) getActivity()).swipeRefresh.setRefreshing(false);
                        ((MatchActivity) getActivity()).swipeRefresh.setLoading(false);
                        ((MatchActivity) getActivity()).shareKey = "2" + System.currentTimeMillis();
                        // The list is shown only when a reply arrived and the status, compared
                        // without case, is none of Postponed, Cancelled or Fixture. It is also
                        // hidden when the status is Abandoned and match_period is empty. An
                        // Abandoned match with a non-empty match_period still shows its list.
                        if (bean != null && !matchDetail.status.equalsIgnoreCase("Postponed")
                                && !matchDetail.status.equalsIgnoreCase("Cancelled")
                                && !matchDetail.status.equalsIgnoreCase("Fixture")
                                && !(matchDetail.status.equalsIgnoreCase("Abandoned")
                                && StringUtil.isEmpty(matchDetail.match_period))) {
                            tvNoData.setVisibility(View.GONE);
                            rlyMatchPlayerTeamSwitch.setVisibility(View.VISIBLE);
                            listMatchPlayer.setVisibility(View.VISIBLE);
                            // Clearing before addAll replaces the old players instead of appending
                            // to them, which keeps the lists in step with the latest reply.
                            teamAPlayers.clear();
                            teamBPlayers.clear();
                            teamAPlayers.addAll(bean.team_a);
                            teamBPlayers.addAll(bean.team_b);

                            // Evaluation values are filled before updateData, so the rows receive
                            // players whose evaluation objects are already set.
                            fillTeamAEvaluations();
                            fillTeamBEvaluations();
                            // Redisplays the side the user last picked, not always team A.
                            if (showingTeamB) {
                                playerAdapter.updateData(teamBPlayers, TextUtils.isEmpty(matchDetail.team_b.short_name) ? matchDetail.team_b.name : matchDetail.team_b.short_name);
                            } else {
                                playerAdapter.updateData(teamAPlayers, TextUtils.isEmpty(matchDetail.team_a.short_name) ? matchDetail.team_a.name : matchDetail.team_a.short_name);
                            }

                        } else {
                            // The message depends on status. If the reply is null and the status
                            // matches none of the four checks, the no-data text is left as it was.
                            tvNoData.setVisibility(View.VISIBLE);
                            rlyMatchPlayerTeamSwitch.setVisibility(View.GONE);
                            listMatchPlayer.setVisibility(View.GONE);
                            if (matchDetail.status.equalsIgnoreCase("Fixture")) {
                                tvNoData.setText(getString(R.string.no_match_data_fixture));
                            } else if (matchDetail.status.equalsIgnoreCase("Abandoned")) {
                                tvNoData.setText(getString(R.string.no_match_data_abandoned));
                            } else if (matchDetail.status.equalsIgnoreCase("Cancelled")) {
                                tvNoData.setText(getString(R.string.no_match_data_cancelled));
                            } else if (matchDetail.status.equalsIgnoreCase("Postponed")) {
                                tvNoData.setText(getString(R.string.no_match_data_delay));
                            }
                        }
                        System.gc();
                    }
                });
    }

    /**
     * Returns at once for an empty list. Otherwise it gives each player a new evaluation object
     * when it has none, then passes each of att, tec, phy, def and con to its matching Int setter.
     */
    private void fillTeamAEvaluations() {
        if (teamAPlayers == null || teamAPlayers.size() == 0) {
            return;
        }
        int size = teamAPlayers.size();
        for (int i = 0; i < size; i++) {
            if (teamAPlayers.get(i).evaluation == null) {
                teamAPlayers.get(i).evaluation = new MatchPlayerEvaluationBean();
            }
            teamAPlayers.get(i).evaluation.setAttInt(teamAPlayers.get(i).evaluation.att);
            teamAPlayers.get(i).evaluation.setTecInt(teamAPlayers.get(i).evaluation.tec);
            teamAPlayers.get(i).evaluation.setPhyInt(teamAPlayers.get(i).evaluation.phy);
            teamAPlayers.get(i).evaluation.setDefInt(teamAPlayers.get(i).evaluation.def);
            teamAPlayers.get(i).evaluation.setConInt(teamAPlayers.get(i).evaluation.con);
        }
    }

    /**
     * Same steps as fillTeamAEvaluations, applied to team B's players.
     */
    private void fillTeamBEvaluations() {
        if (teamBPlayers == null || teamBPlayers.size() == 0) {
            return;
        }
        int size = teamBPlayers.size();
        for (int i = 0; i < size; i++) {
            if (teamBPlayers.get(i).evaluation == null) {
                teamBPlayers.get(i).evaluation = new MatchPlayerEvaluationBean();
            }
            teamBPlayers.get(i).evaluation.setAttInt(teamBPlayers.get(i).evaluation.att);
            teamBPlayers.get(i).evaluation.setTecInt(teamBPlayers.get(i).evaluation.tec);
            teamBPlayers.get(i).evaluation.setPhyInt(teamBPlayers.get(i).evaluation.phy);
            teamBPlayers.get(i).evaluation.setDefInt(teamBPlayers.get(i).evaluation.def);
            teamBPlayers.get(i).evaluation.setConInt(teamBPlayers.get(i).evaluation.con);
        }
    }

    /**
     * Builds the same detail intent as the adapter's click lambda, but starts the activity from
     * the parent view's context.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), MatchPlayerDetailActivity.class);
        intent.putExtra("match_id", matchId);
        ArrayList<MatchPlayerStatsContentBean> list1 = new ArrayList<>();
        ArrayList<MatchPlayerStatsContentBean> list2 = new ArrayList<>();
        list1.addAll(teamAPlayers);
        list2.addAll(teamBPlayers);

        String teamId;
        String playerId;
        if (showingTeamB) {
            teamId = teamBPlayers.get(position).team_id;
            playerId = teamBPlayers.get(position).player != null ? teamBPlayers.get(position).player.id : "";
        } else {
            teamId = teamAPlayers.get(position).team_id;
            playerId = teamAPlayers.get(position).player != null ? teamAPlayers.get(position).player.id : "";
        }
        intent.putExtra("team_id", teamId);
        intent.putExtra("player_id", playerId);

        intent.putExtra("match_detail", matchDetail);
        intent.putParcelableArrayListExtra("team_a", list1);
        intent.putParcelableArrayListExtra("team_b", list2);
        parent.getContext().startActivity(intent);
    }

    /**
     * Stats are requested again every time the fragment turns visible; turning hidden only reaches
     * the superclass.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            initFlags();
        }
    }
}
