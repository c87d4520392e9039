/*
 * Fills a ListView row for each player stats bean with a rose chart of five evaluation scores, a
 * header with avatar, name, team, shirt number and position, and six label and value slots. The
 * caller supplies the list and a team name through the constructor or updateData, and the list
 * widget then calls getCount and getView. getView inflates a row or reuses a recycled one through
 * a ViewHolder bound by ButterKnife, then picks which statistics go into the first four slots from
 * the player's position and from which goal, assist, shot, pass and defensive counts are zero. The
 * fields currentPlayer, evaluationScores and viewHolder are rewritten on every getView call, so
 * they only describe the row being built right now. The avatar arrives later through an
 * asynchronous Glide load.
 */
package com.velbetix.openplayer.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.velbetix.foundationmoudle.utils.BigDecimalUtil;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.http.entity.MatchPlayerStatsContentBean;
import com.velbetix.openplayer.util.MatchUtil;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.PanelRoseChartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every row shows the same team name, so this adapter expects a list of players from one team.
 */
public class PlayerPerformanceAdapter extends BaseAdapter {

    /**
     * Holds the caller's list reference as given; the list is not copied, and a null list counts
     * as empty.
     */
    private ArrayList<MatchPlayerStatsContentBean> playerData;
    /**
     * Scratch state for the row being built in getView; it is overwritten on each call and means
     * nothing between calls.
     */
    private MatchPlayerStatsContentBean currentPlayer;
    /**
     * The five scores handed to the rose chart, rebuilt as a fresh array on each getView call.
     */
    private int[] evaluationScores = new int[5];
    private String teamName;

    /**
     * Either argument may be null: a null list gives zero rows, and a null or empty team name
     * leaves the team text blank.
     */
    public PlayerPerformanceAdapter(ArrayList<MatchPlayerStatsContentBean> playerData, String teamName) {
        this.playerData = playerData;
        this.teamName = teamName;
    }

    @Override
    public int getCount() {
        // Guards against a null list so the widget asks for no rows instead of throwing.
        return null == playerData ? 0 : playerData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer rather than the player bean, so callers must
        // index playerData themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared between calls; getView points it at the holder of the row currently being filled.
     */
    ViewHolder viewHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available: inflate one, bind a new holder
        // and store it as the tag. Otherwise the stored holder is reused, so every text and
        // visibility set below must be set again on each call, or values from a previous player
        // would stay on screen.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_performance, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Position comes from the list widget and stays below getCount, so the index is in range
        // while the list is not changed in between.
        currentPlayer = playerData.get(position);

        // A new array for each row keeps one player's scores from leaking into the next.
        evaluationScores = new int[5];
        // The scores go in the order def, tec, con, att, phy, which is the order the chart
        // receives them.
        if (null != currentPlayer.evaluation) {
            evaluationScores[0] = currentPlayer.evaluation.defInt;
            evaluationScores[1] = currentPlayer.evaluation.tecInt;
            evaluationScores[2] = currentPlayer.evaluation.conInt;
            evaluationScores[3] = currentPlayer.evaluation.attInt;
            evaluationScores[4] = currentPlayer.evaluation.phyInt;
        } else {
            // Without evaluation data every axis is drawn at the same value, 30, so the chart
            // still has a shape.
            evaluationScores[0] = 30;
            evaluationScores[1] = 30;
            evaluationScores[2] = 30;
            evaluationScores[3] = 30;
            evaluationScores[4] = 30;
        }
        // The chart is given new data on every call, recycled rows included, so it always shows
        // the current player.
        viewHolder.pieChartPlayer.setData(evaluationScores, null, false);

        //item 两侧数据
        TextView tv_data_title_1 = (TextView) viewHolder.llyData1.findViewById(R.id.tv_data_title);
        // findViewById on a container searches only that container's subtree, so the same title
        // and content ids return a different pair of views for each of the six slots.
        TextView tv_data_title_2 = (TextView) viewHolder.llyData2.findViewById(R.id.tv_data_title);
        TextView tv_data_title_3 = (TextView) viewHolder.llyData3.findViewById(R.id.tv_data_title);
        // Slot 3 starts out as rating; most of the branches below write over it, and it stays only
        // for a known position that matches none of F, M, D or GK.
        tv_data_title_3.setText(parent.getResources().getString(R.string.rating));
        TextView tv_data_title_4 = (TextView) viewHolder.llyData4.findViewById(R.id.tv_data_title);
        TextView tv_data_title_5 = (TextView) viewHolder.llyData5.findViewById(R.id.tv_data_title);
        TextView tv_data_title_6 = (TextView) viewHolder.llyData6.findViewById(R.id.tv_data_title);
        // Slot 6 is always appearance time and no branch below changes it.
        tv_data_title_6.setText(parent.getResources().getString(R.string.appearance_time));

        TextView tv_data_content_1 = (TextView) viewHolder.llyData1.findViewById(R.id.tv_data_content);
        TextView tv_data_content_2 = (TextView) viewHolder.llyData2.findViewById(R.id.tv_data_content);
        TextView tv_data_content_3 = (TextView) viewHolder.llyData3.findViewById(R.id.tv_data_content);
        tv_data_content_3.setText(currentPlayer.rating + "");
        TextView tv_data_content_4 = (TextView) viewHolder.llyData4.findViewById(R.id.tv_data_content);
        TextView tv_data_content_5 = (TextView) viewHolder.llyData5.findViewById(R.id.tv_data_content);
        TextView tv_data_content_6 = (TextView) viewHolder.llyData6.findViewById(R.id.tv_data_content);
        // Concatenating with an empty string turns the number into text; setText(int) would
        // instead treat the value as a string resource id.
        tv_data_content_6.setText(currentPlayer.playing_minutes + "");

        // Without a known position only the general figures are shown
        boolean isUnknownPosition = currentPlayer.position == null || currentPlayer.position.equalsIgnoreCase("U");
        // Checking for null first means the later position.contains and equalsIgnoreCase calls
        // never run on a null position.
        if (isUnknownPosition) {
            tv_data_title_1.setText(parent.getResources().getString(R.string.goal));
            tv_data_title_2.setText(parent.getResources().getString(R.string.assists));
            tv_data_title_3.setText(parent.getResources().getString(R.string.passing_success_rate));
            tv_data_title_4.setText(parent.getResources().getString(R.string.shot_rate));

            tv_data_content_1.setText(currentPlayer.goal + "");
            tv_data_content_2.setText(currentPlayer.goal_assist + "");
            // Passing and shooting accuracy are formatted with BigDecimalUtil.format, using 0 as
            // the second argument, and followed by a percent sign.
            tv_data_content_3.setText(BigDecimalUtil.format(currentPlayer.passing_accuracy,0) + "%");
            tv_data_content_4.setText(BigDecimalUtil.format(currentPlayer.shooting_accuracy,0) + "%");
        } else {
            // Keys "1" to "4" stand for tackle_won, interception, clearance and block; the
            // branches below read only the keys of the sorted list to choose each label and value.
            HashMap<String, Integer> map = new HashMap<String, Integer>();
            map.put("1", currentPlayer.tackle_won);
            map.put("2", currentPlayer.interception);
            map.put("3", currentPlayer.clearance);
            map.put("4", currentPlayer.block);
            // The entries are sorted by value from high to low, with ties in ascending key order.
            // Example: tackle_won 2, interception 5, clearance 5, block 1 sorts as "2", "3", "1",
            // "4", so interception leads and clearance follows it.
            List<Map.Entry<String, Integer>> sortedEntries = new ArrayList<Map.Entry<String, Integer>>(map.entrySet());
            Collections.sort(sortedEntries, new Comparator() {
                @Override
                public int compare(Object arg0, Object arg1) {
                    // The raw Comparator takes Object arguments, so each one is cast back to a map
                    // entry before the typed comparison runs.
                    return compareEntries((Map.Entry<String, Integer>) arg0, (Map.Entry<String, Integer>) arg1);
                }

                public int compareEntries(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                    // The tie break on key makes the order deterministic; HashMap iteration order
                    // alone would leave equal values in an unspecified order.
                    if (o2.getValue().compareTo(o1.getValue()) == 0)
                        return o1.getKey().compareTo(o2.getKey());
                    return o2.getValue().compareTo(o1.getValue());
                }
            });

            // Three cases follow: goal and goal_assist both nonzero, both zero, or exactly one of
            // them nonzero (the final else). Inside each case the position is tested for F, then
            // M, then D, then GK.
            if (currentPlayer.goal != 0 && currentPlayer.goal_assist != 0) {
                tv_data_title_1.setText(parent.getResources().getString(R.string.goal));
                tv_data_title_2.setText(parent.getResources().getString(R.string.assists));
                tv_data_content_1.setText(currentPlayer.goal + "");
                tv_data_content_2.setText(currentPlayer.goal_assist + "");
                // Because F is tested before M and D, a position string holding more than one of
                // these letters takes the F branch.
                if (currentPlayer.position.contains("F")) {
                    tv_data_title_3.setText(parent.getResources().getString(R.string.shot));
                    tv_data_title_4.setText(parent.getResources().getString(R.string.shot_rate));
                    // Total shots is the sum of on target, off target, woodwork and blocked; with
                    // no shots the rate shows "-" rather than a percentage.
                    int shoot = currentPlayer.shot_on_target + currentPlayer.shot_off_target + currentPlayer.woodwork + currentPlayer.blocked;
                    tv_data_content_3.setText(shoot + "");
                    tv_data_content_4.setText(shoot == 0 ? "-" : BigDecimalUtil.format(currentPlayer.shooting_accuracy,0) + "%");
                } else if (currentPlayer.position.contains("M")) {
                    tv_data_title_3.setText(parent.getResources().getString(R.string.passing));
                    tv_data_title_4.setText(parent.getResources().getString(R.string.passing_success_rate));
                    // Total passes is successful plus unsuccessful passes.
                    tv_data_content_3.setText((currentPlayer.successful_pass + currentPlayer.unsuccessful_pass) + "");
                    tv_data_content_4.setText(BigDecimalUtil.format(currentPlayer.passing_accuracy,0) + "%");
                } else if (currentPlayer.position.contains("D")) {
                    // The condition is false only when all four defensive counts are equal, the
                    // one case in which ranking them picks nothing.
                    if (currentPlayer.tackle_won != currentPlayer.interception
                            || currentPlayer.interception != currentPlayer.clearance
                            || currentPlayer.interception != currentPlayer.block) {
                        // The two highest-ranked defensive counts fill slots 3 and 4, each with
                        // the label that matches its key.
                        if (sortedEntries.get(0).getKey().equals("1")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.tackle));
                            tv_data_content_3.setText(currentPlayer.tackle_won + "");
                        } else if (sortedEntries.get(0).getKey().equals("2")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.interception));
                            tv_data_content_3.setText(currentPlayer.interception + "");
                        } else if (sortedEntries.get(0).getKey().equals("3")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.clearance));
                            tv_data_content_3.setText(currentPlayer.clearance + "");
                        } else if (sortedEntries.get(0).getKey().equals("4")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.block));
                            tv_data_content_3.setText(currentPlayer.block + "");
                        }

                        if (sortedEntries.get(1).getKey().equals("1")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.tackle));
                            tv_data_content_4.setText(currentPlayer.tackle_won + "");
                        } else if (sortedEntries.get(1).getKey().equals("2")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.interception));
                            tv_data_content_4.setText(currentPlayer.interception + "");
                        } else if (sortedEntries.get(1).getKey().equals("3")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.clearance));
                            tv_data_content_4.setText(currentPlayer.clearance + "");
                        } else if (sortedEntries.get(1).getKey().equals("4")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.block));
                            tv_data_content_4.setText(currentPlayer.block + "");
                        }
                    } else {
                        // When all four counts are equal, tackle and interception are shown in a
                        // fixed order.
                        tv_data_title_3.setText(parent.getResources().getString(R.string.tackle));
                        tv_data_title_4.setText(parent.getResources().getString(R.string.interception));
                        tv_data_content_3.setText(currentPlayer.tackle_won + "");
                        tv_data_content_4.setText(currentPlayer.interception + "");
                    }
                } else if ("GK".equalsIgnoreCase(currentPlayer.position)) {
                    tv_data_title_3.setText(parent.getResources().getString(R.string.save));
                    tv_data_content_3.setText(currentPlayer.save + "");
                    tv_data_title_4.setText(parent.getResources().getString(R.string.save_rate));
                    // Save rate shows "-" when save plus goal_against is zero, meaning there was
                    // nothing to save.
                    tv_data_content_4.setText((currentPlayer.save + currentPlayer.goal_against) == 0 ? "-" : BigDecimalUtil.format(currentPlayer.save_success,0) + "%");
                }
            } else if (currentPlayer.goal == 0 && currentPlayer.goal_assist == 0) {
                if (currentPlayer.position.contains("F")) {
                    // Forwards split again into three cases: shots on target and successful passes
                    // both nonzero, both zero, or exactly one nonzero.
                    if (currentPlayer.shot_on_target != 0 && currentPlayer.successful_pass != 0) {
                        tv_data_title_1.setText(parent.getResources().getString(R.string.shot_on));
                        tv_data_content_1.setText(currentPlayer.shot_on_target + "");
                        tv_data_title_2.setText(parent.getResources().getString(R.string.passing_success));
                        tv_data_content_2.setText(currentPlayer.successful_pass + "");
                        // Slots 3 and 4 take the top two defensive counts, just as in the D branch
                        // above.
                        if (sortedEntries.get(0).getKey().equals("1")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.tackle));
                            tv_data_content_3.setText(currentPlayer.tackle_won + "");
                        } else if (sortedEntries.get(0).getKey().equals("2")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.interception));
                            tv_data_content_3.setText(currentPlayer.interception + "");
                        } else if (sortedEntries.get(0).getKey().equals("3")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.clearance));
                            tv_data_content_3.setText(currentPlayer.clearance + "");
                        } else if (sortedEntries.get(0).getKey().equals("4")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.block));
                            tv_data_content_3.setText(currentPlayer.block + "");
                        }

                        if (sortedEntries.get(1).getKey().equals("1")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.tackle));
                            tv_data_content_4.setText(currentPlayer.tackle_won + "");
                        } else if (sortedEntries.get(1).getKey().equals("2")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.interception));
                            tv_data_content_4.setText(currentPlayer.interception + "");
                        } else if (sortedEntries.get(1).getKey().equals("3")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.clearance));
                            tv_data_content_4.setText(currentPlayer.clearance + "");
                        } else if (sortedEntries.get(1).getKey().equals("4")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.block));
                            tv_data_content_4.setText(currentPlayer.block + "");
                        }
                    } else if (currentPlayer.shot_on_target == 0 && currentPlayer.successful_pass == 0) {
                        // With no shots on target and no successful passes, all four defensive
                        // counts are listed in key order, unranked.
                        tv_data_title_1.setText(parent.getResources().getString(R.string.tackle));
                        tv_data_title_2.setText(parent.getResources().getString(R.string.interception));
                        tv_data_title_3.setText(parent.getResources().getString(R.string.clearance));
                        tv_data_title_4.setText(parent.getResources().getString(R.string.block));
                        tv_data_content_1.setText(currentPlayer.tackle_won + "");
                        tv_data_content_2.setText(currentPlayer.interception + "");
                        tv_data_content_3.setText(currentPlayer.clearance + "");
                        tv_data_content_4.setText(currentPlayer.block + "");
                    } else if (currentPlayer.shot_on_target == 0 || currentPlayer.successful_pass == 0) {
                        // Whichever of shots on target or successful passes is nonzero goes in
                        // slot 1, and the top three ranked defensive counts fill slots 2 to 4.
                        if (currentPlayer.shot_on_target == 0) {
                            tv_data_title_1.setText(parent.getResources().getString(R.string.passing_success));
                            tv_data_content_1.setText(currentPlayer.successful_pass + "");
                        } else {
                            tv_data_title_1.setText(parent.getResources().getString(R.string.shot_on));
                            tv_data_content_1.setText(currentPlayer.shot_on_target + "");
                        }

                        if (sortedEntries.get(0).getKey().equals("1")) {
                            tv_data_title_2.setText(parent.getResources().getString(R.string.tackle));
                            tv_data_content_2.setText(currentPlayer.tackle_won + "");
                        } else if (sortedEntries.get(0).getKey().equals("2")) {
                            tv_data_title_2.setText(parent.getResources().getString(R.string.interception));
                            tv_data_content_2.setText(currentPlayer.interception + "");
                        } else if (sortedEntries.get(0).getKey().equals("3")) {
                            tv_data_title_2.setText(parent.getResources().getString(R.string.clearance));
                            tv_data_content_2.setText(currentPlayer.clearance + "");
                        } else if (sortedEntries.get(0).getKey().equals("4")) {
                            tv_data_title_2.setText(parent.getResources().getString(R.string.block));
                            tv_data_content_2.setText(currentPlayer.block + "");
                        }

                        if (sortedEntries.get(1).getKey().equals("1")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.tackle));
                            tv_data_content_3.setText(currentPlayer.tackle_won + "");
                        } else if (sortedEntries.get(1).getKey().equals("2")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.interception));
                            tv_data_content_3.setText(currentPlayer.interception + "");
                        } else if (sortedEntries.get(1).getKey().equals("3")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.clearance));
                            tv_data_content_3.setText(currentPlayer.clearance + "");
                        } else if (sortedEntries.get(1).getKey().equals("4")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.block));
                            tv_data_content_3.setText(currentPlayer.block + "");
                        }

                        if (sortedEntries.get(2).getKey().equals("1")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.tackle));
                            tv_data_content_4.setText(currentPlayer.tackle_won + "");
                        } else if (sortedEntries.get(2).getKey().equals("2")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.interception));
                            tv_data_content_4.setText(currentPlayer.interception + "");
                        } else if (sortedEntries.get(2).getKey().equals("3")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.clearance));
                            tv_data_content_4.setText(currentPlayer.clearance + "");
                        } else if (sortedEntries.get(2).getKey().equals("4")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.block));
                            tv_data_content_4.setText(currentPlayer.block + "");
                        }
                    }
                } else if (currentPlayer.position.contains("M")) {
                    // Midfielders always get the same passing figures here, whatever their
                    // defensive counts are.
                    tv_data_title_1.setText(parent.getResources().getString(R.string.passing_success));
                    tv_data_title_2.setText(parent.getResources().getString(R.string.passing));
                    tv_data_title_3.setText(parent.getResources().getString(R.string.passing_success_rate));
                    tv_data_title_4.setText(parent.getResources().getString(R.string.obtain_ball));
                    tv_data_content_1.setText(currentPlayer.successful_pass + "");
                    tv_data_content_2.setText((currentPlayer.successful_pass + currentPlayer.unsuccessful_pass) + "");
                    tv_data_content_3.setText(BigDecimalUtil.format(currentPlayer.passing_accuracy,0) + "%");
                    tv_data_content_4.setText(currentPlayer.recived + "");
                } else if (currentPlayer.position.contains("D")) {
                    // All four defensive counts fill slots 1 to 4 in ranked order. Example:
                    // tackle_won 0, interception 3, clearance 3, block 1 gives interception,
                    // clearance, block, tackle.
                    if (sortedEntries.get(0).getKey().equals("1")) {
                        tv_data_title_1.setText(parent.getResources().getString(R.string.tackle));
                        tv_data_content_1.setText(currentPlayer.tackle_won + "");
                    } else if (sortedEntries.get(0).getKey().equals("2")) {
                        tv_data_title_1.setText(parent.getResources().getString(R.string.interception));
                        tv_data_content_1.setText(currentPlayer.interception + "");
                    } else if (sortedEntries.get(0).getKey().equals("3")) {
                        tv_data_title_1.setText(parent.getResources().getString(R.string.clearance));
                        tv_data_content_1.setText(currentPlayer.clearance + "");
                    } else if (sortedEntries.get(0).getKey().equals("4")) {
                        tv_data_title_1.setText(parent.getResources().getString(R.string.block));
                        tv_data_content_1.setText(currentPlayer.block + "");
                    }

                    if (sortedEntries.get(1).getKey().equals("1")) {
                        tv_data_title_2.setText(parent.getResources().getString(R.string.tackle));
                        tv_data_content_2.setText(currentPlayer.tackle_won + "");
                    } else if (sortedEntries.get(1).getKey().equals("2")) {
                        tv_data_title_2.setText(parent.getResources().getString(R.string.interception));
                        tv_data_content_2.setText(currentPlayer.interception + "");
                    } else if (sortedEntries.get(1).getKey().equals("3")) {
                        tv_data_title_2.setText(parent.getResources().getString(R.string.clearance));
                        tv_data_content_2.setText(currentPlayer.clearance + "");
                    } else if (sortedEntries.get(1).getKey().equals("4")) {
                        tv_data_title_2.setText(parent.getResources().getString(R.string.block));
                        tv_data_content_2.setText(currentPlayer.block + "");
                    }

                    if (sortedEntries.get(2).getKey().equals("1")) {
                        tv_data_title_3.setText(parent.getResources().getString(R.string.tackle));
                        tv_data_content_3.setText(currentPlayer.tackle_won + "");
                    } else if (sortedEntries.get(2).getKey().equals("2")) {
                        tv_data_title_3.setText(parent.getResources().getString(R.string.interception));
                        tv_data_content_3.setText(currentPlayer.interception + "");
                    } else if (sortedEntries.get(2).getKey().equals("3")) {
                        tv_data_title_3.setText(parent.getResources().getString(R.string.clearance));
                        tv_data_content_3.setText(currentPlayer.clearance + "");
                    } else if (sortedEntries.get(2).getKey().equals("4")) {
                        tv_data_title_3.setText(parent.getResources().getString(R.string.block));
                        tv_data_content_3.setText(currentPlayer.block + "");
                    }

                    if (sortedEntries.get(3).getKey().equals("1")) {
                        tv_data_title_4.setText(parent.getResources().getString(R.string.tackle));
                        tv_data_content_4.setText(currentPlayer.tackle_won + "");
                    } else if (sortedEntries.get(3).getKey().equals("2")) {
                        tv_data_title_4.setText(parent.getResources().getString(R.string.interception));
                        tv_data_content_4.setText(currentPlayer.interception + "");
                    } else if (sortedEntries.get(3).getKey().equals("3")) {
                        tv_data_title_4.setText(parent.getResources().getString(R.string.clearance));
                        tv_data_content_4.setText(currentPlayer.clearance + "");
                    } else if (sortedEntries.get(3).getKey().equals("4")) {
                        tv_data_title_4.setText(parent.getResources().getString(R.string.block));
                        tv_data_content_4.setText(currentPlayer.block + "");
                    }
                } else if ("GK".equalsIgnoreCase(currentPlayer.position)) {
                    // Slots 1 and 2 hold save and save rate, and slots 3 and 4 depend on the
                    // defensive counts.
                    tv_data_title_1.setText(parent.getResources().getString(R.string.save));
                    tv_data_content_1.setText(currentPlayer.save + "");
                    tv_data_title_2.setText(parent.getResources().getString(R.string.save_rate));
                    tv_data_content_2.setText((currentPlayer.save + currentPlayer.goal_against) == 0 ? "-" : BigDecimalUtil.format(currentPlayer.save_success,0) + "%");
                    // Block is left out of this test, so a keeper with only blocks still takes the
                    // ranked branch below.
                    if (currentPlayer.tackle_won == 0 && currentPlayer.interception == 0 && currentPlayer.clearance == 0) {
                        tv_data_title_3.setText(parent.getResources().getString(R.string.passing));
                        tv_data_title_4.setText(parent.getResources().getString(R.string.passing_success_rate));
                        tv_data_content_3.setText((currentPlayer.successful_pass + currentPlayer.unsuccessful_pass) + "");
                        tv_data_content_4.setText(BigDecimalUtil.format(currentPlayer.passing_accuracy,0) + "%");
                    } else {
                        if (sortedEntries.get(0).getKey().equals("1")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.tackle));
                            tv_data_content_3.setText(currentPlayer.tackle_won + "");
                        } else if (sortedEntries.get(0).getKey().equals("2")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.interception));
                            tv_data_content_3.setText(currentPlayer.interception + "");
                        } else if (sortedEntries.get(0).getKey().equals("3")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.clearance));
                            tv_data_content_3.setText(currentPlayer.clearance + "");
                        } else if (sortedEntries.get(0).getKey().equals("4")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.block));
                            tv_data_content_3.setText(currentPlayer.block + "");
                        }

                        // If the second-ranked count is zero, slot 4 shows passing success rate
                        // instead of a zero. Example: tackle_won 3 with the others 0 sorts "1"
                        // first and "2" second with value 0, so slot 4 shows the passing rate.
                        if (sortedEntries.get(1).getValue() == 0) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.passing_success_rate));
                            tv_data_content_4.setText(BigDecimalUtil.format(currentPlayer.passing_accuracy,0) + "%");
                        } else if (sortedEntries.get(1).getKey().equals("1")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.tackle));
                            tv_data_content_4.setText(currentPlayer.tackle_won + "");
                        } else if (sortedEntries.get(1).getKey().equals("2")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.interception));
                            tv_data_content_4.setText(currentPlayer.interception + "");
                        } else if (sortedEntries.get(1).getKey().equals("3")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.clearance));
                            tv_data_content_4.setText(currentPlayer.clearance + "");
                        } else if (sortedEntries.get(1).getKey().equals("4")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.block));
                            tv_data_content_4.setText(currentPlayer.block + "");
                        }
                    }
                }
            } else {
                // In this branch exactly one of goal and goal_assist is nonzero, so slot 1 shows
                // whichever it is.
                if (currentPlayer.goal != 0) {
                    tv_data_title_1.setText(parent.getResources().getString(R.string.goal));
                    tv_data_content_1.setText((currentPlayer.goal + ""));
                } else if (currentPlayer.goal_assist != 0) {
                    tv_data_title_1.setText(parent.getResources().getString(R.string.assists));
                    tv_data_content_1.setText((currentPlayer.goal_assist + ""));
                }
                if (currentPlayer.position.contains("F")) {
                    // A forward with a goal gets shooting figures; a forward with only an assist
                    // gets passing figures.
                    if (currentPlayer.goal != 0) {
                        tv_data_title_2.setText(parent.getResources().getString(R.string.shot_on));
                        tv_data_title_3.setText(parent.getResources().getString(R.string.shot));
                        tv_data_title_4.setText(parent.getResources().getString(R.string.shot_rate));
                        tv_data_content_2.setText(currentPlayer.shot_on_target + "");
                        int shoot = currentPlayer.shot_on_target + currentPlayer.shot_off_target + currentPlayer.woodwork + currentPlayer.blocked;
                        tv_data_content_3.setText(shoot + "");
                        tv_data_content_4.setText(BigDecimalUtil.format(currentPlayer.shooting_accuracy,0) + "%");
                        tv_data_content_4.setText(shoot == 0 ? "-" : BigDecimalUtil.format(currentPlayer.shooting_accuracy,0) + "%");
                    } else if (currentPlayer.goal_assist != 0) {
                        tv_data_title_2.setText(parent.getResources().getString(R.string.passing_success));
                        tv_data_title_3.setText(parent.getResources().getString(R.string.passing));
                        tv_data_title_4.setText(parent.getResources().getString(R.string.passing_success_rate));
                        int deliverballs = currentPlayer.successful_pass + currentPlayer.unsuccessful_pass;
                        tv_data_content_2.setText(currentPlayer.successful_pass + "");
                        tv_data_content_3.setText(deliverballs + "");
                        // Passing rate shows "-" when no passes were made at all.
                        tv_data_content_4.setText(deliverballs == 0 ? "-" : BigDecimalUtil.format(currentPlayer.passing_accuracy,0) + "%");
                    }
                } else if (currentPlayer.position.contains("M")) {
                    tv_data_title_2.setText(parent.getResources().getString(R.string.passing_success));
                    tv_data_title_3.setText(parent.getResources().getString(R.string.passing));
                    tv_data_title_4.setText(parent.getResources().getString(R.string.passing_success_rate));
                    tv_data_content_2.setText(currentPlayer.successful_pass + "");
                    int deliverballs = currentPlayer.successful_pass + currentPlayer.unsuccessful_pass;
                    tv_data_content_3.setText(deliverballs + "");
                    tv_data_content_4.setText(deliverballs == 0 ? "-" : BigDecimalUtil.format(currentPlayer.passing_accuracy,0) + "%");
                } else if (currentPlayer.position.contains("D")) {
                    // Just as in the first case, ranking is skipped only when all four defensive
                    // counts are equal.
                    if (currentPlayer.tackle_won != currentPlayer.interception
                            || currentPlayer.interception != currentPlayer.clearance
                            || currentPlayer.interception != currentPlayer.block) {
                        // This line reads currentPlayer.player.name only when a player bean is
                        // present.
                        LogUtil.debug("name " + (currentPlayer.player != null ? currentPlayer.player.name : null) + "---0->" + sortedEntries.get(0).getKey() + "----1--->" + sortedEntries.get(1).getKey() + "----2--->" + sortedEntries.get(2).getKey());
                        // The top three ranked defensive counts fill slots 2 to 4, because slot 1
                        // already holds the goal or assist.
                        if (sortedEntries.get(0).getKey().equals("1")) {
                            tv_data_title_2.setText(parent.getResources().getString(R.string.tackle));
                            tv_data_content_2.setText(currentPlayer.tackle_won + "");
                        } else if (sortedEntries.get(0).getKey().equals("2")) {
                            tv_data_title_2.setText(parent.getResources().getString(R.string.interception));
                            tv_data_content_2.setText(currentPlayer.interception + "");
                        } else if (sortedEntries.get(0).getKey().equals("3")) {
                            tv_data_title_2.setText(parent.getResources().getString(R.string.clearance));
                            tv_data_content_2.setText(currentPlayer.clearance + "");
                        } else if (sortedEntries.get(0).getKey().equals("4")) {
                            tv_data_title_2.setText(parent.getResources().getString(R.string.block));
                            tv_data_content_2.setText(currentPlayer.block + "");
                        }

                        if (sortedEntries.get(1).getKey().equals("1")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.tackle));
                            tv_data_content_3.setText(currentPlayer.tackle_won + "");
                        } else if (sortedEntries.get(1).getKey().equals("2")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.interception));
                            tv_data_content_3.setText(currentPlayer.interception + "");
                        } else if (sortedEntries.get(1).getKey().equals("3")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.clearance));
                            tv_data_content_3.setText(currentPlayer.clearance + "");
                        } else if (sortedEntries.get(1).getKey().equals("4")) {
                            tv_data_title_3.setText(parent.getResources().getString(R.string.block));
                            tv_data_content_3.setText(currentPlayer.block + "");
                        }

                        if (sortedEntries.get(2).getKey().equals("1")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.tackle));
                            tv_data_content_4.setText(currentPlayer.tackle_won + "");
                        } else if (sortedEntries.get(2).getKey().equals("2")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.interception));
                            tv_data_content_4.setText(currentPlayer.interception + "");
                        } else if (sortedEntries.get(2).getKey().equals("3")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.clearance));
                            tv_data_content_4.setText(currentPlayer.clearance + "");
                        } else if (sortedEntries.get(2).getKey().equals("4")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.block));
                            tv_data_content_4.setText(currentPlayer.block + "");
                        }
                    } else {
                        // With all four counts equal, tackle, interception and clearance are shown
                        // in a fixed order.
                        tv_data_title_2.setText(parent.getResources().getString(R.string.tackle));
                        tv_data_title_3.setText(parent.getResources().getString(R.string.interception));
                        tv_data_title_4.setText(parent.getResources().getString(R.string.clearance));
                        tv_data_content_2.setText(currentPlayer.tackle_won + "");
                        tv_data_content_3.setText(currentPlayer.interception + "");
                        tv_data_content_4.setText(currentPlayer.clearance + "");
                    }
                } else if ("GK".equalsIgnoreCase(currentPlayer.position)) {
                    // The keeper's save figures take slots 2 and 3 here, since slot 1 holds the
                    // goal or assist.
                    tv_data_title_2.setText(parent.getResources().getString(R.string.save));
                    tv_data_content_2.setText(currentPlayer.save + "");
                    tv_data_title_3.setText(parent.getResources().getString(R.string.save_rate));
                    tv_data_content_3.setText((currentPlayer.save + currentPlayer.goal_against) == 0 ? "-" : BigDecimalUtil.format(currentPlayer.save_success,0) + "%");
                    // Again only tackle_won, interception and clearance are tested; if all three
                    // are zero, slot 4 shows passing rate, otherwise the single highest-ranked
                    // defensive count.
                    if (currentPlayer.tackle_won == 0 && currentPlayer.interception == 0 && currentPlayer.clearance == 0) {
                        tv_data_title_4.setText(parent.getResources().getString(R.string.passing_success_rate));
                        tv_data_content_4.setText(BigDecimalUtil.format(currentPlayer.passing_accuracy,0) + "%");
                    } else {
                        if (sortedEntries.get(0).getKey().equals("1")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.tackle));
                            tv_data_content_4.setText(currentPlayer.tackle_won + "");
                        } else if (sortedEntries.get(0).getKey().equals("2")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.interception));
                            tv_data_content_4.setText(currentPlayer.interception + "");
                        } else if (sortedEntries.get(0).getKey().equals("3")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.clearance));
                            tv_data_content_4.setText(currentPlayer.clearance + "");
                        } else if (sortedEntries.get(0).getKey().equals("4")) {
                            tv_data_title_4.setText(parent.getResources().getString(R.string.block));
                            tv_data_content_4.setText(currentPlayer.block + "");
                        }
                    }
                }
            }
        }


        // Falls back to an empty string when the bean has no player.
        String playerAvatar = currentPlayer != null && currentPlayer.player != null ? currentPlayer.player.avatar_uri : "";
        // The Glide callback runs after getView has returned, by which time the shared viewHolder
        // field may point at another row, so a final local copy keeps the image on this row's
        // holder.
        final ViewHolder holder = viewHolder;

        // In Glide 3, Integer.MIN_VALUE is the value of Target.SIZE_ORIGINAL, so the image is
        // requested at its original size rather than scaled to the view; all versions of it are
        // cached on disk.
        Glide.with(parent.getContext()).load(playerAvatar).diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .placeholder(R.drawable.ic_player_avatar)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // The drawable is set by hand because a SimpleTarget is not attached to
                        // any view.
                        holder.imgPlayerAvatar.setImageDrawable(resource);
                    }
                });
        // The whole header is hidden when there is no player bean; otherwise each text is set, or
        // cleared to an empty string, so a recycled row shows nothing from the last player.
        if (currentPlayer != null && currentPlayer.player != null) {
            viewHolder.rlyMatchPlayerPerformance.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(currentPlayer.player.name))
                viewHolder.tvSinglePlayerName.setText(currentPlayer.player.name);
            else
                viewHolder.tvSinglePlayerName.setText("");

            if (!TextUtils.isEmpty(teamName))
                viewHolder.tvSinglePlayerTeam.setText(teamName);
            else
                viewHolder.tvSinglePlayerTeam.setText("");

            // The shirt number is followed by the R.string.number text.
            if (!TextUtils.isEmpty(currentPlayer.shirt_number))
                viewHolder.tvSinglePlayerNum.setText(currentPlayer.shirt_number + parent.getResources().getString(R.string.number));
            else
                viewHolder.tvSinglePlayerNum.setText("");

            // Position "U", ignoring case, counts as unknown: the position text is cleared and the
            // sub2 view is hidden along with it.
            if (!TextUtils.isEmpty(currentPlayer.position) && !"U".equalsIgnoreCase(currentPlayer.position)) {
                viewHolder.tvSinglePlayerPosition.setText(MatchUtil.getPositionName(currentPlayer.position));
                viewHolder.tvSinglePlayerSub2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvSinglePlayerPosition.setText("");
                viewHolder.tvSinglePlayerSub2.setVisibility(View.GONE);
            }
        } else {
            viewHolder.rlyMatchPlayerPerformance.setVisibility(View.GONE);
        }

        // The tag image is shown only when motm is exactly 1; any other value hides it.
        if (currentPlayer.motm == 1) {
            viewHolder.ivTagMostPlayer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivTagMostPlayer.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Swaps in a new list and team name, and notifyDataSetChanged makes the list widget call
     * getCount and getView again.
     */
    public void updateData(ArrayList<MatchPlayerStatsContentBean> playerData, String teamName) {
        this.playerData = playerData;
        this.teamName = teamName;
        this.notifyDataSetChanged();
    }

    static class ViewHolder {

        @Nullable
        @BindView(R.id.pie_chart_player)
        PanelRoseChartView pieChartPlayer;

        @Nullable
        @BindView(R.id.img_player_avatar)
        CircleImageView imgPlayerAvatar;
        @Nullable
        @BindView(R.id.tv_single_player_name)
        TextView tvSinglePlayerName;
        @Nullable
        @BindView(R.id.tv_single_player_team)
        TextView tvSinglePlayerTeam;
        @Nullable
        @BindView(R.id.tv_single_player_sub1)
        TextView tvSinglePlayerSub1;
        @Nullable
        @BindView(R.id.tv_single_player_num)
        TextView tvSinglePlayerNum;
        @Nullable
        @BindView(R.id.tv_single_player_sub2)
        TextView tvSinglePlayerSub2;
        @Nullable
        @BindView(R.id.tv_single_player_position)
        TextView tvSinglePlayerPosition;
        @Nullable
        @BindView(R.id.tv_data_content)
        TextView tvDataContent1;
        @Nullable
        @BindView(R.id.tv_data_title)
        TextView tvDataTitle1;
        @Nullable
        @BindView(R.id.lly_data_1)
        View llyData1;
        @Nullable
        @BindView(R.id.lly_data_2)
        View llyData2;
        @Nullable
        @BindView(R.id.lly_data_3)
        View llyData3;
        @Nullable
        @BindView(R.id.lly_data_4)
        View llyData4;
        @Nullable
        @BindView(R.id.lly_data_5)
        View llyData5;
        @Nullable
        @BindView(R.id.lly_data_6)
        View llyData6;
        @Nullable
        @BindView(R.id.rly_match_player_performance)
        RelativeLayout rlyMatchPlayerPerformance;
        @Nullable @BindView(R.id.iv_tag_most_player)
        ImageView ivTagMostPlayer;

        ViewHolder(View view) {
            // ButterKnife finds the matching ViewBinding class for this holder and runs its
            // constructor, which fills the fields above from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
