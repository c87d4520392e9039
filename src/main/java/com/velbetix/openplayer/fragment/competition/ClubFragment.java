/*
 * Shows a season's teams in a list and opens a team screen on tap. Each time the fragment becomes
 * visible it reloads the first page, 10 teams at a time, with the season id taken from the host.
 * The host must be CompetitionActivity: when a page arrives the fragment stops the host refresh
 * layout's refreshing and loading indicators. lastId holds the cursor from the latest response,
 * exposed through getLastId for requesting the next page. The teams list is shared with the
 * adapter, so list positions index it directly.
 */
package com.velbetix.openplayer.fragment.competition;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.competition.CompetitionActivity;
import com.velbetix.openplayer.activity.team.TeamActivity;
import com.velbetix.openplayer.adapter.CompetitionClubAdapter;
import com.velbetix.openplayer.fragment.BaseFragment;
import com.velbetix.openplayer.http.entity.CompetitionSeasonTeamsBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.view.CustomListView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClubFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Cleared on refresh and appended to for later pages; the same list object is given to the
     * adapter.
     */
    private ArrayList<CompetitionSeasonTeamsBean.ListBean> teams = new ArrayList<>();

    @Nullable
    @BindView(R.id.list_competition_club)
    CustomListView listCompetitionClub;
    @Nullable @BindView(R.id.tv_no_data) TextView tvNoData;
    private String seasonId;
    private String lastId;
    private CompetitionClubAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_competition_club, container, false);
        ButterKnife.bind(this , rootView);
        // getArguments() must be non-null here; this value is kept in the field, but
        // onFragmentVisibleChange passes the host's getSeasonId() to loadTeams instead.
        seasonId = getArguments().getString("season_id");
        adapter = new CompetitionClubAdapter(teams);
        listCompetitionClub.setAdapter(adapter);
        listCompetitionClub.setOnItemClickListener(this);
        adapter.setTeams(teams);
        return rootView;
    }

    /**
     * Refresh empties the list when the response arrives; otherwise the page is appended. Pages
     * hold 10 items and lastId is the cursor; an empty lastId asks for the first page.
     */
    public void loadTeams(final boolean refresh , String seasonId , String lastId){
        // The request runs on an io thread and the result is delivered on the main thread, so
        // onSuccess may touch views directly.
        NetTask.getService(true).getSeasonTeams(seasonId , lastId , 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<CompetitionSeasonTeamsBean>(getActivity()) {
                    @Override
                    protected void onSuccess(CompetitionSeasonTeamsBean competitionRankStatisticsBeanHttpBaseBean) {
                        // Returns early when detached, since the activity casts below need a host.
                        if (getActivity() == null)
                            return;
                        ((CompetitionActivity)getActivity()).refreshLayout.setRefreshing(false);
                        ((CompetitionActivity)getActivity()).refreshLayout.setLoading(false);
                        // Example: refresh with a 10-item response leaves teams at 10; a
                        // non-refresh 10-item page after 10 existing items gives 20.
                        if (refresh)
                            teams.clear();
                        teams.addAll(competitionRankStatisticsBeanHttpBaseBean.list);
                        // last_id is turned into its string form and becomes the cursor returned
                        // by getLastId.
                        ClubFragment.this.lastId = competitionRankStatisticsBeanHttpBaseBean.last_id + "";
                        // Checks the merged list, not the response: an empty later page still
                        // shows the list if earlier teams exist.
                        if (teams.size()<=0){
                            tvNoData.setVisibility(View.VISIBLE);
                            listCompetitionClub.setVisibility(View.GONE);
                        }else{
                            tvNoData.setVisibility(View.GONE);
                            listCompetitionClub.setVisibility(View.VISIBLE);
                            adapter.setTeams(teams);
                        }
                    }
                });
    }


    /**
     * Null until the first response arrives.
     */
    public String getLastId(){
        return lastId;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes teams directly; the team's id is sent under both team_id and player_id.
        startActivity(new Intent(getActivity() , TeamActivity.class)
        .putExtra("team_id" , teams.get(position).id)
        .putExtra("team_short_name" , teams.get(position).short_name)
        .putExtra("player_id" , teams.get(position).id));
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Becoming visible always reloads from the first page (empty lastId) with refresh=true and
        // tells the host more pages may follow; becoming hidden does nothing here.
        if (isVisible){
            loadTeams(true,((CompetitionActivity)getActivity()).getSeasonId() , "");
            ((CompetitionActivity)getActivity()).refreshLayout.setHasMore(true);
        }
    }
}
