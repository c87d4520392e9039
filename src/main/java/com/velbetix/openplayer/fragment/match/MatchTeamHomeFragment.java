/*
 * Lists the home team's players so the user can pick one to compare with the current player. The
 * player with the given id is left out of the list. A tap opens MatchPlayerCompareDetailActivity
 * with the chosen entry, the side "home", the team id, both full rosters, and the player and match
 * detail taken from the host. The host activity must be a MatchPlayerCompareSelectActivity.
 */
package com.velbetix.openplayer.fragment.match;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.foundationmoudle.view.CustomRecyclerView;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.match.MatchPlayerCompareDetailActivity;
import com.velbetix.openplayer.activity.match.MatchPlayerCompareSelectActivity;
import com.velbetix.openplayer.adapter.PlayerPanelAdapter;
import com.velbetix.openplayer.fragment.BaseFragment;
import com.velbetix.openplayer.http.entity.MatchPlayerStatsContentBean;

import java.util.ArrayList;

public class MatchTeamHomeFragment extends BaseFragment {
    private RecyclerView.LayoutManager layoutManager;
    private PlayerPanelAdapter adapter;

    @Nullable
    @BindView(R.id.list_match_player)
    CustomRecyclerView listMatchPlayer;

    private ArrayList<MatchPlayerStatsContentBean> teamAPlayers = new ArrayList<>();
    private ArrayList<MatchPlayerStatsContentBean> teamBPlayers = new ArrayList<>();
    /**
     * The filtered list that both the adapter and the click handler use, so adapter positions
     * index this list directly.
     */
    private ArrayList<MatchPlayerStatsContentBean> players = new ArrayList<>();
    private String playerId;
    private String teamName;
    private String teamId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_match_team, container, false);
        ButterKnife.bind(this, rootView);

        // Both rosters must be present under team_a and team_b. If team_a is absent, the field
        // becomes null and addAll below fails.
        teamAPlayers = getArguments().getParcelableArrayList("team_a");
        teamBPlayers = getArguments().getParcelableArrayList("team_b");
        // Must be non-null, because equalsIgnoreCase is called on it below.
        playerId = getArguments().getString("player_id");
        teamName = getArguments().getString("team_name");
        teamId = getArguments().getString("team_id");

        // The selected player is not offered for comparison with himself
        players.clear();
        // Copies team_a so that removing the current player leaves the full roster intact for the
        // intent extras.
        players.addAll(teamAPlayers);
        // The matching entry is removed inside the for-each and the loop breaks at once, so the
        // iterator never advances past the change, which would throw
        // ConcurrentModificationException. Only the first match is removed, compared
        // case-insensitively. For example, ids [a1, B2, c3] with playerId "b2" leave [a1, c3].
        for (MatchPlayerStatsContentBean m : players) {
            if (null != m && null != m.player && playerId.equalsIgnoreCase(m.player.id)) {
                players.remove(m);
                break;
            }
        }

        adapter = new PlayerPanelAdapter(players, teamName);
        listMatchPlayer.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        listMatchPlayer.setLayoutManager(layoutManager);

        listMatchPlayer.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new PlayerPanelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), MatchPlayerCompareDetailActivity.class);
                // The cast picks the Parcelable overload of putExtra. position indexes the
                // filtered list, so in the example above position 1 sends c3.
                intent.putExtra("compare_object", (Parcelable) players.get(position));
                intent.putExtra("compare_team", "home");
                intent.putExtra("team_id", teamId);
                intent.putParcelableArrayListExtra("team_a", teamAPlayers);
                intent.putParcelableArrayListExtra("team_b", teamBPlayers);
                // Both details come from the host activity, and the cast fails under any other
                // host.
                intent.putExtra("player", ((MatchPlayerCompareSelectActivity) getActivity()).getPlayerDetail());
                intent.putExtra("match_detail", ((MatchPlayerCompareSelectActivity) getActivity()).getMatchDetail());
                getActivity().startActivity (intent);
            }
        });

        return rootView;
    }
}
