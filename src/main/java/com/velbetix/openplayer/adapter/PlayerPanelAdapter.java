/*
 * Binds a list of per-player match statistics beans to RecyclerView cards. Each card shows a
 * five-value rose chart, six title/value cells, a player header and a man-of-the-match tag.
 * RecyclerView calls onCreateViewHolder, which delegates to inflateViewHolder; that method stores
 * the parent's Context in a field that bindItem later uses for strings and image loading, so a
 * holder must be created before any bind. onBindViewHolder delegates to bindItem, which overwrites
 * the shared fields currentStats and roseValues on every call and stores the position as a view
 * tag that the click listener reads back. Two of the six cells always show rating and playing
 * minutes; the other four are chosen by position letter and by whether goals and assists are zero,
 * often by ranking four defensive counts.
 */
package com.velbetix.openplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.BigDecimalUtil;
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
 * 球员面板适配器（一个球员统计数据的展示）
 */
public class PlayerPanelAdapter extends RecyclerView.Adapter {
    /**
     * Rows to display, kept by reference. It may be null, in which case getItemCount reports 0.
     * updateData replaces it.
     */
    private ArrayList<MatchPlayerStatsContentBean> playerData;
    /**
     * Receives clicks with the bound position. It stays null until setOnItemClickListener is
     * called, and while null, clicks are dropped.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Taken from the parent in inflateViewHolder and used by bindItem for getString, resources and
     * Glide. It is null until the first holder is created.
     */
    private Context context;
    /**
     * Values handed to the rose chart, in the order defence, tactics, ball control, attack,
     * physical. bindItem replaces the array with a new one on each bind.
     */
    private int[] roseValues = new int[5];// 5角形
    /**
     * Bean of the row currently being bound. It is shared across binds and overwritten at the
     * start of each bindItem call, so it is meaningful only during that call.
     */
    private MatchPlayerStatsContentBean currentStats;
    /**
     * Team name shown in the header of every card; it is the same for all rows and is replaced
     * together with the list by updateData.
     */
    private String teamName;

    /**
     * Callback for card clicks; the int is the adapter position that bindItem stored as a view tag
     * when the card was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The list may be null; nothing is drawn until a non-null list is supplied through updateData.
     */
    public PlayerPanelAdapter(ArrayList<MatchPlayerStatsContentBean> playerData, String teamName) {
        this.playerData = playerData;
        this.teamName = teamName;
    }

    /**
     * Creates the card view and its holder, and captures the Context that bindItem depends on. The
     * click listener is attached once per created view and reads the position from the tag at
     * click time, so it keeps working after the holder is rebound to another row.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with a null root, so the view is not attached here; RecyclerView adds it to the
        // parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_performance, null);
        ViewHolder viewHolder = new ViewHolder(v);
        // 点击事件
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A view with no tag has not been bound yet, so the click is ignored; the cast
                // assumes the tag is the Integer set in bindItem.
                if (itemClickListener != null && v.getTag() != null) {
                    itemClickListener.onItemClick((Integer) v.getTag());
                }
            }
        });
        return viewHolder;
    }

    /**
     * Fills one card from playerData.get(position): the rose chart first, then the fixed rating
     * and minutes cells, then the four variable cells picked by position and goal/assist counts,
     * then the header and the man-of-the-match tag. Every text and visibility a branch can change
     * is set again here because holders are reused for other rows.
     */
    public void bindItem(ViewHolder holder, int position) {
        // The position is stored on the layout so the click listener can report which row was
        // tapped; the tag is refreshed on every rebind of a recycled holder.
        holder.playerPerformanceLayout.setTag(position);

        // Requires a position within the list; a null element would fail at the evaluation check
        // just below.
        currentStats = playerData.get(position);

        // A fresh array per bind, so values from a previously bound row are never carried into
        // this one.
        roseValues = new int[5];
        // When the server sends no evaluation, every axis falls back to 30 so the chart still
        // draws a regular five-sided shape.
        if (currentStats.evaluation != null) {// 规避服务器evaluation未返回时默认30

            roseValues[0] = currentStats.evaluation.defInt;// 防守
            roseValues[1] = currentStats.evaluation.tecInt;// 战术
            roseValues[2] = currentStats.evaluation.conInt;// 控球
            roseValues[3] = currentStats.evaluation.attInt;// 进攻
            roseValues[4] = currentStats.evaluation.phyInt;// 身体
        } else {
            roseValues[0] = 30;// 防守
            roseValues[1] = 30;// 战术
            roseValues[2] = 30;// 控球
            roseValues[3] = 30;// 进攻
            roseValues[4] = 30;// 身体
        }
        // The chart is redrawn from the five values gathered above on every bind.
        holder.roseChart.setData(roseValues, null, false);
        // Cell naming is offset: tvChartTitle1 and 2 live in dataLayout1 and 2, while
        // tvChartTitle3 and 4 live in dataLayout4 and 5. dataLayout3 and dataLayout6 are fixed
        // cells for rating and playing minutes and are filled directly.
        TextView tvChartTitle1 = (TextView) holder.dataLayout1.findViewById(R.id.tv_data_title);
        TextView tvChartTitle2 = (TextView) holder.dataLayout2.findViewById(R.id.tv_data_title);
        ((TextView) holder.dataLayout3.findViewById(R.id.tv_data_title)).setText(context.getString(R.string.rating));
        TextView tvChartTitle3 = (TextView) holder.dataLayout4.findViewById(R.id.tv_data_title);
        TextView tvChartTitle4 = (TextView) holder.dataLayout5.findViewById(R.id.tv_data_title);
        ((TextView) holder.dataLayout6.findViewById(R.id.tv_data_title)).setText(context.getString(R.string.appearance_time));

        // Content views follow the same offset as the titles: tvChartContent3 is in dataLayout4
        // and tvChartContent4 in dataLayout5.
        TextView tvChartContent1 = (TextView) holder.dataLayout1.findViewById(R.id.tv_data_content);
        TextView tvChartContent2 = (TextView) holder.dataLayout2.findViewById(R.id.tv_data_content);
        ((TextView) holder.dataLayout3.findViewById(R.id.tv_data_content)).setText(currentStats.rating + "");
        TextView tvChartContent3 = (TextView) holder.dataLayout4.findViewById(R.id.tv_data_content);
        TextView tvChartContent4 = (TextView) holder.dataLayout5.findViewById(R.id.tv_data_content);
        ((TextView) holder.dataLayout6.findViewById(R.id.tv_data_content)).setText(currentStats.playing_minutes + "");

        // 1.当位置不为U时
        if (!TextUtils.isEmpty(currentStats.position) && !currentStats.position.equalsIgnoreCase("U")) {
            // 根据某个map的value值排序的某个参数的key值
            // 球员统计：防守类别总和数据
            Map<String, Integer> map = new HashMap<String, Integer>();
            // Keys "1" to "4" stand for tackle_won, interception, clearance and block; every
            // branch below maps a key back to the matching title and value.
            map.put("1", currentStats.tackle_won);
            map.put("2", currentStats.interception);
            map.put("3", currentStats.clearance);
            map.put("4", currentStats.block);

            // The entries are copied into a list so they can be ranked; HashMap iteration order
            // does not matter because the sort fully orders them.
            List<Map.Entry<String, Integer>> list_Data = new ArrayList<Map.Entry<String, Integer>>(
                    map.entrySet());
            // A raw Comparator is used, so compare casts both arguments before delegating to the
            // typed compareEntries.
            Collections.sort(list_Data, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    Map.Entry obj1 = (Map.Entry) o1;
                    Map.Entry obj2 = (Map.Entry) o2;
                    return compareEntries((Map.Entry<String, Integer>) obj1, (Map.Entry<String, Integer>) obj2);
                }

                // Orders by value descending and breaks ties by key ascending. Example:
                // tackle_won=2, interception=5, clearance=5, block=0 sorts to keys "2", "3", "1",
                // "4". The tie between 5 and 5 puts "2" before "3".
                public int compareEntries(Map.Entry<String, Integer> entry1,
                                          Map.Entry<String, Integer> entry2) {
                    return entry2.getValue().compareTo(entry1.getValue()) == 0 ? entry1.getKey()
                            .compareTo(entry2.getKey()) : entry2.getValue().compareTo(
                            entry1.getValue());
                }
            });

            // 2.1.有进球有助攻
            if (currentStats.goal != 0 && currentStats.goal_assist != 0) {

                // Case where both goals and assists are non-zero: the first two cells always show
                // them, and the position decides the other two. The checks run F, then M, then D,
                // then exact "GK", so a position string containing several of these letters takes
                // the first match.
                tvChartTitle1.setText(context.getString(R.string.goal));
                tvChartTitle2.setText(context.getString(R.string.assists));
                tvChartContent1.setText(currentStats.goal + "");
                tvChartContent2.setText(currentStats.goal_assist + "");

                // 前锋
                if (currentStats.position.contains("F")) {

                    // Forward: shot count and shooting rate.
                    tvChartTitle3.setText(context.getString(R.string.shot));
                    tvChartTitle4.setText(context.getString(R.string.shot_rate));

                    // Total shots is on target plus off target plus woodwork plus blocked. For
                    // example, 3+2+1+1 gives 7.
                    int totalShots = currentStats.shot_on_target
                            + currentStats.shot_off_target + currentStats.woodwork
                            + currentStats.blocked;
                    tvChartContent3.setText(totalShots + "");
                    // With no shots recorded the rate is shown as "-" instead of a formatted
                    // percentage.
                    tvChartContent4.setText((totalShots == 0) ? "-" : BigDecimalUtil.format(currentStats.shooting_accuracy, 0) + "%");

                }

                // 中场
                else if (currentStats.position.contains("M")) {

                    // Midfielder: total passes and passing success rate.
                    tvChartTitle3.setText(context.getString(R.string.passing));
                    tvChartTitle4.setText(context.getString(R.string.passing_success_rate));

                    // Total passes is the sum of successful and unsuccessful passes.
                    tvChartContent3.setText((currentStats.successful_pass + currentStats.unsuccessful_pass) + "");
                    tvChartContent4.setText(BigDecimalUtil.format(currentStats.passing_accuracy, 0) + "%");

                }

                // 后卫
                else if (currentStats.position.contains("D")) {

                    // When all four defensive counts are equal the cells show tackles and
                    // interceptions. With all values tied, the sort also orders the keys "1", "2",
                    // "3", "4", so both paths show the same pair. Otherwise the two highest-ranked
                    // stats fill the cells.
                    if (currentStats.tackle_won == currentStats.interception &&
                            currentStats.interception == currentStats.clearance &&
                            currentStats.interception == currentStats.block) {

                        tvChartTitle3.setText(context.getString(R.string.tackle));
                        tvChartTitle4.setText(context.getString(R.string.interception));
                        tvChartContent3.setText(currentStats.tackle_won + "");
                        tvChartContent4.setText(currentStats.interception + "");

                    } else {

                        // The highest-ranked defensive stat goes into the dataLayout4 cell.
                        if (list_Data.get(0).getKey().equals("1")) {

                            tvChartTitle3.setText(context.getString(R.string.tackle));
                            tvChartContent3.setText(currentStats.tackle_won + "");

                        } else if (list_Data.get(0).getKey().equals("2")) {

                            tvChartTitle3.setText(context.getString(R.string.interception));
                            tvChartContent3.setText(currentStats.interception + "");

                        } else if (list_Data.get(0).getKey().equals("3")) {

                            tvChartTitle3.setText(context.getString(R.string.clearance));
                            tvChartContent3.setText(currentStats.clearance + "");

                        } else if (list_Data.get(0).getKey().equals("4")) {

                            tvChartTitle3.setText(context.getString(R.string.block));
                            tvChartContent3.setText(currentStats.block + "");

                        }

                        // The second-ranked defensive stat goes into the dataLayout5 cell.
                        if (list_Data.get(1).getKey().equals("1")) {

                            tvChartTitle4.setText(context.getString(R.string.tackle));
                            tvChartContent4.setText(currentStats.tackle_won + "");

                        } else if (list_Data.get(1).getKey().equals("2")) {

                            tvChartTitle4.setText(context.getString(R.string.interception));
                            tvChartContent4.setText(currentStats.interception + "");

                        } else if (list_Data.get(1).getKey().equals("3")) {

                            tvChartTitle4.setText(context.getString(R.string.clearance));
                            tvChartContent4.setText(currentStats.clearance + "");

                        } else if (list_Data.get(1).getKey().equals("4")) {

                            tvChartTitle4.setText(context.getString(R.string.block));
                            tvChartContent4.setText(currentStats.block + "");

                        }
                    }

                }

                // 守门员
                else if ("GK".equalsIgnoreCase(currentStats.position)) {

                    // Goalkeeper: save count, then save rate.
                    tvChartTitle3.setText(context.getString(R.string.save));
                    tvChartContent3.setText(currentStats.save + "");

                    tvChartTitle4.setText(context.getString(R.string.save_rate));
                    // With no saves and no goals conceded, no shots were faced, so "-" is shown
                    // instead of a percentage.
                    tvChartContent4.setText((currentStats.save + currentStats.goal_against == 0) ? "-" : BigDecimalUtil.format(currentStats.save_success, 0) + "%");

                }
            }

            // 2.2.没有进球也没有助攻
            else if (currentStats.goal == 0 && currentStats.goal_assist == 0) {

                // 前锋
                if (currentStats.position.contains("F")) {

                    // Case with no goals and no assists. For a forward, the layout depends on
                    // whether shot_on_target and successful_pass are zero, and the three tests
                    // below cover all four zero/non-zero combinations. When both are non-zero,
                    // they take the first two cells and the top two defensive stats take the last
                    // two.
                    if ((currentStats.shot_on_target != 0 && currentStats.successful_pass != 0)) {

                        // Shots on target go into the first cell.
                        tvChartTitle1.setText(context.getString(R.string.shot_on));
                        tvChartContent1.setText(currentStats.shot_on_target + "");

                        // Successful passes go into the second cell.
                        tvChartTitle2.setText(context.getString(R.string.passing_success));
                        tvChartContent2.setText(currentStats.successful_pass + "");

                        // The top-ranked defensive stat goes into the dataLayout4 cell.
                        if (list_Data.get(0).getKey().equals("1")) {

                            tvChartTitle3.setText(context.getString(R.string.tackle));
                            tvChartContent3.setText(currentStats.tackle_won + "");

                        } else if (list_Data.get(0).getKey().equals("2")) {

                            tvChartTitle3.setText(context.getString(R.string.interception));
                            tvChartContent3.setText(currentStats.interception + "");

                        } else if (list_Data.get(0).getKey().equals("3")) {

                            tvChartTitle3.setText(context.getString(R.string.clearance));
                            tvChartContent3.setText(currentStats.clearance + "");

                        } else if (list_Data.get(0).getKey().equals("4")) {

                            tvChartTitle3.setText(context.getString(R.string.block));
                            tvChartContent3.setText(currentStats.block + "");

                        }

                        // The second-ranked defensive stat goes into the dataLayout5 cell.
                        if (list_Data.get(1).getKey().equals("1")) {

                            tvChartTitle4.setText(context.getString(R.string.tackle));
                            tvChartContent4.setText(currentStats.tackle_won + "");

                        } else if (list_Data.get(1).getKey().equals("2")) {

                            tvChartTitle4.setText(context.getString(R.string.interception));
                            tvChartContent4.setText(currentStats.interception + "");

                        } else if (list_Data.get(1).getKey().equals("3")) {

                            tvChartTitle4.setText(context.getString(R.string.clearance));
                            tvChartContent4.setText(currentStats.clearance + "");

                        } else if (list_Data.get(1).getKey().equals("4")) {

                            tvChartTitle4.setText(context.getString(R.string.block));
                            tvChartContent4.setText(currentStats.block + "");

                        }
                    } else if ((currentStats.shot_on_target == 0 && currentStats.successful_pass == 0)) {

                        // Neither shots on target nor successful passes: all four defensive counts
                        // are shown in fixed key order, unranked.
                        tvChartTitle1.setText(context.getString(R.string.tackle));
                        tvChartTitle2.setText(context.getString(R.string.interception));
                        tvChartTitle3.setText(context.getString(R.string.clearance));
                        tvChartTitle4.setText(context.getString(R.string.block));
                        tvChartContent1.setText(currentStats.tackle_won + "");
                        tvChartContent2.setText(currentStats.interception + "");
                        tvChartContent3.setText(currentStats.clearance + "");
                        tvChartContent4.setText(currentStats.block + "");

                    } else if ((currentStats.shot_on_target != 0 && currentStats.successful_pass == 0)
                            || (currentStats.shot_on_target == 0 && currentStats.successful_pass != 0)) {

                        // Exactly one of the two is non-zero: that one takes the first cell, and
                        // the top three ranked defensive stats fill the remaining three cells.
                        if (currentStats.shot_on_target != 0) {

                            tvChartTitle1.setText(context.getString(R.string.shot_on));
                            tvChartContent1.setText(currentStats.shot_on_target + "");

                        } else {

                            tvChartTitle1.setText(context.getString(R.string.passing_success));
                            tvChartContent1.setText(currentStats.successful_pass + "");

                        }
                        // The first-ranked defensive stat goes into the second cell.
                        if (list_Data.get(0).getKey().equals("1")) {

                            tvChartTitle2.setText(context.getString(R.string.tackle));
                            tvChartContent2.setText(currentStats.tackle_won + "");

                        } else if (list_Data.get(0).getKey().equals("2")) {

                            tvChartTitle2.setText(context.getString(R.string.interception));
                            tvChartContent2.setText(currentStats.interception + "");

                        } else if (list_Data.get(0).getKey().equals("3")) {

                            tvChartTitle2.setText(context.getString(R.string.clearance));
                            tvChartContent2.setText(currentStats.clearance + "");

                        } else if (list_Data.get(0).getKey().equals("4")) {

                            tvChartTitle2.setText(context.getString(R.string.block));
                            tvChartContent2.setText(currentStats.block + "");

                        }

                        // The second-ranked defensive stat goes into the dataLayout4 cell.
                        if (list_Data.get(1).getKey().equals("1")) {

                            tvChartTitle3.setText(context.getString(R.string.tackle));
                            tvChartContent3.setText(currentStats.tackle_won + "");

                        } else if (list_Data.get(1).getKey().equals("2")) {

                            tvChartTitle3.setText(context.getString(R.string.interception));
                            tvChartContent3.setText(currentStats.interception + "");

                        } else if (list_Data.get(1).getKey().equals("3")) {

                            tvChartTitle3.setText(context.getString(R.string.clearance));
                            tvChartContent3.setText(currentStats.clearance + "");

                        } else if (list_Data.get(1).getKey().equals("4")) {

                            tvChartTitle3.setText(context.getString(R.string.block));
                            tvChartContent3.setText(currentStats.block + "");

                        }

                        // The third-ranked defensive stat goes into the dataLayout5 cell.
                        if (list_Data.get(2).getKey().equals("1")) {

                            tvChartTitle4.setText(context.getString(R.string.tackle));
                            tvChartContent4.setText(currentStats.tackle_won + "");

                        } else if (list_Data.get(2).getKey().equals("2")) {

                            tvChartTitle4.setText(context.getString(R.string.interception));
                            tvChartContent4.setText(currentStats.interception + "");

                        } else if (list_Data.get(2).getKey().equals("3")) {

                            tvChartTitle4.setText(context.getString(R.string.clearance));
                            tvChartContent4.setText(currentStats.clearance + "");

                        } else if (list_Data.get(2).getKey().equals("4")) {

                            tvChartTitle4.setText(context.getString(R.string.block));
                            tvChartContent4.setText(currentStats.block + "");

                        }
                    }
                }

                // 中场
                else if (currentStats.position.contains("M")) {

                    // Midfielder with no goals and no assists: a fixed set of successful passes,
                    // total passes, pass success rate and balls received. Unlike other rate cells,
                    // this rate has no "-" guard for zero passes.
                    tvChartTitle1.setText(context.getString(R.string.passing_success));
                    tvChartTitle2.setText(context.getString(R.string.passing));
                    tvChartTitle3.setText(context.getString(R.string.passing_success_rate));
                    tvChartTitle4.setText(context.getString(R.string.obtain_ball));
                    tvChartContent1.setText(currentStats.successful_pass + "");
                    tvChartContent2.setText((currentStats.successful_pass + currentStats.unsuccessful_pass) + "");
                    tvChartContent3.setText(BigDecimalUtil.format(currentStats.passing_accuracy, 0) + "%");
                    tvChartContent4.setText(currentStats.recived + "");

                }

                // 后卫
                else if (currentStats.position.contains("D")) {

                    // Defender with no goals and no assists: all four defensive stats in ranked
                    // order across the four cells. Example: tackle_won=1, interception=4,
                    // clearance=4, block=2 fills interception, clearance, block, tackle.
                    if (list_Data.get(0).getKey().equals("1")) {

                        tvChartTitle1.setText(context.getString(R.string.tackle));
                        tvChartContent1.setText(currentStats.tackle_won + "");

                    } else if (list_Data.get(0).getKey().equals("2")) {

                        tvChartTitle1.setText(context.getString(R.string.interception));
                        tvChartContent1.setText(currentStats.interception + "");

                    } else if (list_Data.get(0).getKey().equals("3")) {

                        tvChartTitle1.setText(context.getString(R.string.clearance));
                        tvChartContent1.setText(currentStats.clearance + "");

                    } else if (list_Data.get(0).getKey().equals("4")) {

                        tvChartTitle1.setText(context.getString(R.string.block));
                        tvChartContent1.setText(currentStats.block + "");

                    }

                    // The second-ranked defensive stat goes into the second cell.
                    if (list_Data.get(1).getKey().equals("1")) {

                        tvChartTitle2.setText(context.getString(R.string.tackle));
                        tvChartContent2.setText(currentStats.tackle_won + "");

                    } else if (list_Data.get(1).getKey().equals("2")) {

                        tvChartTitle2.setText(context.getString(R.string.interception));
                        tvChartContent2.setText(currentStats.interception + "");

                    } else if (list_Data.get(1).getKey().equals("3")) {

                        tvChartTitle2.setText(context.getString(R.string.clearance));
                        tvChartContent2.setText(currentStats.clearance + "");

                    } else if (list_Data.get(1).getKey().equals("4")) {

                        tvChartTitle2.setText(context.getString(R.string.block));
                        tvChartContent2.setText(currentStats.block + "");

                    }

                    // The third-ranked defensive stat goes into the dataLayout4 cell.
                    if (list_Data.get(2).getKey().equals("1")) {

                        tvChartTitle3.setText(context.getString(R.string.tackle));
                        tvChartContent3.setText(currentStats.tackle_won + "");

                    } else if (list_Data.get(2).getKey().equals("2")) {

                        tvChartTitle3.setText(context.getString(R.string.interception));
                        tvChartContent3.setText(currentStats.interception + "");

                    } else if (list_Data.get(2).getKey().equals("3")) {

                        tvChartTitle3.setText(context.getString(R.string.clearance));
                        tvChartContent3.setText(currentStats.clearance + "");

                    } else if (list_Data.get(2).getKey().equals("4")) {

                        tvChartTitle3.setText(context.getString(R.string.block));
                        tvChartContent3.setText(currentStats.block + "");

                    }

                    // The lowest-ranked defensive stat goes into the dataLayout5 cell.
                    if (list_Data.get(3).getKey().equals("1")) {

                        tvChartTitle4.setText(context.getString(R.string.tackle));
                        tvChartContent4.setText(currentStats.tackle_won + "");

                    } else if (list_Data.get(3).getKey().equals("2")) {

                        tvChartTitle4.setText(context.getString(R.string.interception));
                        tvChartContent4.setText(currentStats.interception + "");

                    } else if (list_Data.get(3).getKey().equals("3")) {

                        tvChartTitle4.setText(context.getString(R.string.clearance));
                        tvChartContent4.setText(currentStats.clearance + "");

                    } else if (list_Data.get(3).getKey().equals("4")) {

                        tvChartTitle4.setText(context.getString(R.string.block));
                        tvChartContent4.setText(currentStats.block + "");

                    }
                }

                // 守门员
                else if ("GK".equalsIgnoreCase(currentStats.position)) {

                    // Goalkeeper with no goals and no assists: saves and save rate in the first
                    // two cells, with the save rate shown as "-" when save plus goal_against is 0.
                    tvChartTitle1.setText(context.getString(R.string.save));
                    tvChartContent1.setText(currentStats.save + "");

                    tvChartTitle2.setText(context.getString(R.string.save_rate));
                    tvChartContent2.setText((currentStats.save + currentStats.goal_against == 0) ? "-" : BigDecimalUtil.format(currentStats.save_success, 0) + "%");

                    // Block is left out of this test. If only block is non-zero, control goes to
                    // the else path, where block ranks first and the second entry has value 0. The
                    // last cell then falls back to passing success rate.
                    if (currentStats.tackle_won == 0 && currentStats.interception == 0 && currentStats.clearance == 0) {

                        // No tackles, interceptions or clearances: the last two cells show total
                        // passes and pass success rate.
                        tvChartTitle3.setText(context.getString(R.string.passing));
                        tvChartTitle4.setText(context.getString(R.string.passing_success_rate));

                        tvChartContent3.setText((currentStats.successful_pass + currentStats.unsuccessful_pass) + "");
                        tvChartContent4.setText(BigDecimalUtil.format(currentStats.passing_accuracy, 0) + "%");

                    } else {

                        // The top-ranked defensive stat goes into the dataLayout4 cell.
                        if (list_Data.get(0).getKey().equals("1")) {

                            tvChartTitle3.setText(context.getString(R.string.tackle));
                            tvChartContent3.setText(currentStats.tackle_won + "");

                        } else if (list_Data.get(0).getKey().equals("2")) {

                            tvChartTitle3.setText(context.getString(R.string.interception));
                            tvChartContent3.setText(currentStats.interception + "");

                        } else if (list_Data.get(0).getKey().equals("3")) {

                            tvChartTitle3.setText(context.getString(R.string.clearance));
                            tvChartContent3.setText(currentStats.clearance + "");

                        } else if (list_Data.get(0).getKey().equals("4")) {

                            tvChartTitle3.setText(context.getString(R.string.block));
                            tvChartContent3.setText(currentStats.block + "");

                        }

                        // A second-ranked value of 0 means only one defensive stat is non-zero, so
                        // passing success rate is shown instead of a zero count.
                        if ((list_Data.get(1).getValue() == 0)) {

                            tvChartTitle4.setText(context.getString(R.string.passing_success_rate));
                            tvChartContent4.setText(BigDecimalUtil.format(currentStats.passing_accuracy, 0) + "%");

                        } else {

                            if (list_Data.get(1).getKey().equals("1")) {

                                tvChartTitle4.setText(context.getString(R.string.tackle));
                                tvChartContent4.setText(currentStats.tackle_won + "");

                            } else if (list_Data.get(1).getKey().equals("2")) {

                                tvChartTitle4.setText(context.getString(R.string.interception));
                                tvChartContent4.setText(currentStats.interception + "");

                            } else if (list_Data.get(1).getKey().equals("3")) {

                                tvChartTitle4.setText(context.getString(R.string.clearance));
                                tvChartContent4.setText(currentStats.clearance + "");

                            } else if (list_Data.get(1).getKey().equals("4")) {

                                tvChartTitle4.setText(context.getString(R.string.block));
                                tvChartContent4.setText(currentStats.block + "");

                            }
                        }
                    }
                }
            }

            // 2.3.有进球没助攻或没进球有助攻
            else {

                // This branch is reached only when exactly one of goal and goal_assist is
                // non-zero, so one of these two tests always fills the first cell.
                if (currentStats.goal != 0) {

                    tvChartTitle1.setText(context.getString(R.string.goal));
                    tvChartContent1.setText(currentStats.goal + "");

                } else if (currentStats.goal_assist != 0) {

                    tvChartTitle1.setText(context.getString(R.string.assists));
                    tvChartContent1.setText(currentStats.goal_assist + "");

                }

                // 前锋
                if (currentStats.position.contains("F")) {

                    // 1.有进球
                    if (currentStats.goal != 0) {

                        // Forward who scored: shots on target, total shots and shooting rate fill
                        // the other three cells.
                        tvChartTitle2.setText(context.getString(R.string.shot_on));
                        tvChartTitle3.setText(context.getString(R.string.shot));
                        tvChartTitle4.setText(context.getString(R.string.shot_rate));

                        tvChartContent2.setText(currentStats.shot_on_target + "");

                        // Total shots is on target plus off target plus woodwork plus blocked, the
                        // same sum used in the other branches.
                        int totalShots = currentStats.shot_on_target
                                + currentStats.shot_off_target + currentStats.woodwork
                                + currentStats.blocked;
                        tvChartContent3.setText(totalShots + "");
                        tvChartContent4.setText(BigDecimalUtil.format(currentStats.shooting_accuracy, 0) + "%");
                        // This assignment determines the displayed rate: "-" when no shots were
                        // recorded, otherwise the formatted shooting_accuracy with a percent sign.
                        tvChartContent4.setText(totalShots == 0 ? "-" : (BigDecimalUtil.format(currentStats.shooting_accuracy, 0) + "%"));

                    }

                    // 2.有助攻
                    else if (currentStats.goal_assist != 0) {

                        // Forward with an assist but no goal: successful passes, total passes and
                        // pass success rate.
                        tvChartTitle2.setText(context.getString(R.string.passing_success));
                        tvChartTitle3.setText(context.getString(R.string.passing));
                        tvChartTitle4.setText(context.getString(R.string.passing_success_rate));

                        // Total passes is the sum of successful and unsuccessful passes.
                        int totalPasses = currentStats.successful_pass
                                + currentStats.unsuccessful_pass;

                        tvChartContent2.setText(currentStats.successful_pass + "");
                        tvChartContent3.setText(totalPasses + "");
                        // With zero passes the rate shows "-".
                        tvChartContent4.setText(totalPasses == 0 ? "-" : (BigDecimalUtil.format(currentStats.passing_accuracy, 0) + "%"));

                    }

                }

                // 中场
                else if (currentStats.position.contains("M")) {

                    // Midfielder: the same pass trio as the assisting forward, regardless of
                    // whether the goal or the assist is the non-zero one.
                    tvChartTitle2.setText(context.getString(R.string.passing_success));
                    tvChartTitle3.setText(context.getString(R.string.passing));
                    tvChartTitle4.setText(context.getString(R.string.passing_success_rate));

                    tvChartContent2.setText(currentStats.successful_pass + "");

                    // Total passes is the sum of successful and unsuccessful passes.
                    int totalPasses = currentStats.successful_pass
                            + currentStats.unsuccessful_pass;

                    tvChartContent3.setText(totalPasses + "");
                    // With zero passes the rate shows "-".
                    tvChartContent4.setText(totalPasses == 0 ? "-" : (BigDecimalUtil.format(currentStats.passing_accuracy, 0) + "%"));

                }

                // 后卫
                else if (currentStats.position.contains("D")) {

                    // With all four defensive counts equal, the cells show tackle, interception
                    // and clearance in fixed order. The tie-broken sort would produce the same
                    // three keys. Otherwise the top three ranked stats are used.
                    if (currentStats.tackle_won == currentStats.interception &&
                            currentStats.interception == currentStats.clearance &&
                            currentStats.interception == currentStats.block) {

                        tvChartTitle2.setText(context.getString(R.string.tackle));
                        tvChartTitle3.setText(context.getString(R.string.interception));
                        tvChartTitle4.setText(context.getString(R.string.clearance));

                        tvChartContent2.setText(currentStats.tackle_won + "");
                        tvChartContent3.setText(currentStats.interception + "");
                        tvChartContent4.setText(currentStats.clearance + "");

                    } else {

                        // The first-ranked defensive stat goes into the second cell.
                        if (list_Data.get(0).getKey().equals("1")) {

                            tvChartTitle2.setText(context.getString(R.string.tackle));
                            tvChartContent2.setText(currentStats.tackle_won + "");

                        } else if (list_Data.get(0).getKey().equals("2")) {

                            tvChartTitle2.setText(context.getString(R.string.interception));
                            tvChartContent2.setText(currentStats.interception + "");

                        } else if (list_Data.get(0).getKey().equals("3")) {

                            tvChartTitle2.setText(context.getString(R.string.clearance));
                            tvChartContent2.setText(currentStats.clearance + "");

                        } else if (list_Data.get(0).getKey().equals("4")) {

                            tvChartTitle2.setText(context.getString(R.string.block));
                            tvChartContent2.setText(currentStats.block + "");

                        }

                        // The second-ranked defensive stat goes into the dataLayout4 cell.
                        if (list_Data.get(1).getKey().equals("1")) {

                            tvChartTitle3.setText(context.getString(R.string.tackle));
                            tvChartContent3.setText(currentStats.tackle_won + "");

                        } else if (list_Data.get(1).getKey().equals("2")) {

                            tvChartTitle3.setText(context.getString(R.string.interception));
                            tvChartContent3.setText(currentStats.interception + "");

                        } else if (list_Data.get(1).getKey().equals("3")) {

                            tvChartTitle3.setText(context.getString(R.string.clearance));
                            tvChartContent3.setText(currentStats.clearance + "");

                        } else if (list_Data.get(1).getKey().equals("4")) {

                            tvChartTitle3.setText(context.getString(R.string.block));
                            tvChartContent3.setText(currentStats.block + "");

                        }

                        // The third-ranked defensive stat goes into the dataLayout5 cell.
                        if (list_Data.get(2).getKey().equals("1")) {

                            tvChartTitle4.setText(context.getString(R.string.tackle));
                            tvChartContent4.setText(currentStats.tackle_won + "");

                        } else if (list_Data.get(2).getKey().equals("2")) {

                            tvChartTitle4.setText(context.getString(R.string.interception));
                            tvChartContent4.setText(currentStats.interception + "");

                        } else if (list_Data.get(2).getKey().equals("3")) {

                            tvChartTitle4.setText(context.getString(R.string.clearance));
                            tvChartContent4.setText(currentStats.clearance + "");

                        } else if (list_Data.get(2).getKey().equals("4")) {

                            tvChartTitle4.setText(context.getString(R.string.block));
                            tvChartContent4.setText(currentStats.block + "");

                        }
                    }
                }

                // 守门员
                else if ("GK".equalsIgnoreCase(currentStats.position)) {

                    // Goalkeeper with one goal or assist: saves and save rate follow the first
                    // cell.
                    tvChartTitle2.setText(context.getString(R.string.save));
                    tvChartContent2.setText(currentStats.save + "");

                    tvChartTitle3.setText(context.getString(R.string.save_rate));
                    // The save rate shows "-" when save plus goal_against is 0.
                    tvChartContent3.setText((currentStats.save + currentStats.goal_against == 0) ? "-" : BigDecimalUtil.format(currentStats.save_success, 0) + "%");

                    // As in the no-goal case, block is not part of this zero test. When the three
                    // others are all 0, the last cell shows pass success rate; otherwise it shows
                    // the top-ranked defensive stat, which may be block.
                    if (currentStats.tackle_won == 0 && currentStats.interception == 0 && currentStats.clearance == 0) {

                        tvChartTitle4.setText(context.getString(R.string.passing_success_rate));
                        tvChartContent4.setText(BigDecimalUtil.format(currentStats.passing_accuracy, 0) + "%");

                    } else {

                        if (list_Data.get(0).getKey().equals("1")) {

                            tvChartTitle4.setText(context.getString(R.string.tackle));
                            tvChartContent4.setText(currentStats.tackle_won + "");

                        } else if (list_Data.get(0).getKey().equals("2")) {

                            tvChartTitle4.setText(context.getString(R.string.interception));
                            tvChartContent4.setText(currentStats.interception + "");

                        } else if (list_Data.get(0).getKey().equals("3")) {

                            tvChartTitle4.setText(context.getString(R.string.clearance));
                            tvChartContent4.setText(currentStats.clearance + "");

                        } else if (list_Data.get(0).getKey().equals("4")) {

                            tvChartTitle4.setText(context.getString(R.string.block));
                            tvChartContent4.setText(currentStats.block + "");

                        }
                    }
                }
            }
        }

        // 2.当位置为空或为U时
        else {

            // Position null, empty or "U" in any case: goals, assists and both rates, each rate shown as
            // "-" when its total is 0.
            tvChartTitle1.setText(context.getString(R.string.goal));
            tvChartTitle2.setText(context.getString(R.string.assists));
            tvChartTitle3.setText(context.getString(R.string.passing_success_rate));
            tvChartTitle4.setText(context.getString(R.string.shot_rate));

            tvChartContent1.setText(currentStats.goal + "");
            tvChartContent2.setText(currentStats.goal_assist + "");

            int totalShots = currentStats.shot_on_target
                    + currentStats.shot_off_target + currentStats.woodwork
                    + currentStats.blocked;

            int totalPasses = currentStats.successful_pass
                    + currentStats.unsuccessful_pass;

            // The pass rate goes into the dataLayout4 cell and the shot rate into the dataLayout5
            // cell, each guarded by its own total.
            tvChartContent3.setText(totalPasses == 0 ? "-" : (BigDecimalUtil.format(currentStats.passing_accuracy, 0) + "%"));
            tvChartContent4.setText(totalShots == 0 ? "-" : (BigDecimalUtil.format(currentStats.shooting_accuracy, 0) + "%"));

        }

        // 球员信息
        if (playerData.get(position) != null && playerData.get(position).player != null) {
            // The header is shown only when the row and its player object exist; the else branch
            // hides it so a recycled card does not keep another player's header.
            holder.matchPerformanceLayout.setVisibility(View.VISIBLE);

            // 头像
            if (!TextUtils.isEmpty(playerData.get(position).player.avatar_uri)) {

                // Loads the avatar with a placeholder while the request runs, caching on disk and
                // in memory, without a fade animation.
                Glide
                        .with(context)
                        .load(playerData.get(position).player.avatar_uri)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .placeholder(R.drawable.ic_player_avatar)
                        .skipMemoryCache(false)
                        .dontAnimate()
                        .into(holder.avatarView);
            } else {
                // Clearing first cancels any Glide request still bound to this recycled view, so a
                // previous row's image cannot replace the placeholder after it is set.
                Glide.clear(holder.avatarView);
                holder.avatarView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_player_avatar));
            }

            // Name, team and shirt number are each reset to an empty string when missing, so text
            // from a previously bound row is not left on a reused card.
            if (!TextUtils.isEmpty(currentStats.player.name)) {

                holder.nameView.setText(currentStats.player.name);
            } else {

                holder.nameView.setText("");
            }

            if (!TextUtils.isEmpty(teamName)) {

                holder.teamView.setText(teamName);
            } else {

                holder.teamView.setText("");
            }

            if (!TextUtils.isEmpty(currentStats.shirt_number)) {

                // The shirt number is followed by a space and the localized number suffix.
                holder.numberView.setText(currentStats.shirt_number + " " + context.getString(R.string.number));
            } else {

                holder.numberView.setText("");
            }

            // Uses the same null, empty and "U" test as the stats branching above. sub2View is
            // shown and hidden together with the position.
            if (!TextUtils.isEmpty(currentStats.position) && !"U".equalsIgnoreCase(currentStats.position)) {

                holder.positionView.setText(MatchUtil.getPositionName(currentStats.position));
                holder.sub2View.setVisibility(View.VISIBLE);
            } else {

                holder.positionView.setText("");
                holder.sub2View.setVisibility(View.GONE);
            }
        } else {

            // Without player data the whole header block is hidden; the cells and rose chart above
            // are still filled.
            holder.matchPerformanceLayout.setVisibility(View.GONE);
        }

        // The tag appears only when motm equals 1; any other value hides it, which also resets
        // reused cards.
        if (currentStats.motm == 1) {

            holder.motmTag.setVisibility(View.VISIBLE);
        } else {

            holder.motmTag.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return playerData == null ? 0 : playerData.size();
    }

    /**
     * Replaces the rows and team name, then redraws every visible card, because
     * notifyDataSetChanged makes RecyclerView rebind them all.
     */
    public void updateData(ArrayList<MatchPlayerStatsContentBean> playerData, String teamName) {
        this.playerData = playerData;
        this.teamName = teamName;
        notifyDataSetChanged();

    }

    /**
     * Passing null stops click forwarding, because the listener in inflateViewHolder checks for
     * null.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds the views of one card, looked up once when the holder is created. Each dataLayout
     * contains a tv_data_title and a tv_data_content, which bindItem fetches on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout playerPerformanceLayout;
        RelativeLayout matchPerformanceLayout;
        CircleImageView avatarView;
        TextView nameView;
        TextView teamView;
        TextView numberView;
        TextView sub1View;
        TextView sub2View;
        TextView positionView;
        View dataLayout1;
        View dataLayout2;
        View dataLayout3;
        View dataLayout4;
        View dataLayout5;
        View dataLayout6;
        ImageView motmTag; // 最佳球员标
        PanelRoseChartView roseChart;

        public ViewHolder(final View itemView) {
            super(itemView);

            // This layout receives the position tag in bindItem.
            playerPerformanceLayout = (LinearLayout) itemView.findViewById(R.id.lly_player_performance);

            // Container for the avatar, name, team, number and position, which is hidden as a
            // whole when the row has no player.
            matchPerformanceLayout = (RelativeLayout) itemView.findViewById(R.id.rly_match_player_performance);
            avatarView = (CircleImageView) itemView.findViewById(R.id.img_player_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_single_player_name);
            teamView = (TextView) itemView.findViewById(R.id.tv_single_player_team);
            numberView = (TextView) itemView.findViewById(R.id.tv_single_player_num);
            sub1View = (TextView) itemView.findViewById(R.id.tv_single_player_sub1);
            sub2View = (TextView) itemView.findViewById(R.id.tv_single_player_sub2);
            positionView = (TextView) itemView.findViewById(R.id.tv_single_player_position);

            // Six stat cells: layouts 3 and 6 always show rating and minutes, while 1, 2, 4 and 5
            // are assigned per case in bindItem.
            dataLayout1 = itemView.findViewById(R.id.lly_data_1);
            dataLayout2 = itemView.findViewById(R.id.lly_data_2);
            dataLayout3 = itemView.findViewById(R.id.lly_data_3);
            dataLayout4 = itemView.findViewById(R.id.lly_data_4);
            dataLayout5 = itemView.findViewById(R.id.lly_data_5);
            dataLayout6 = itemView.findViewById(R.id.lly_data_6);

            motmTag = (ImageView) itemView.findViewById(R.id.iv_tag_most_player);
            // Chart that draws the five evaluation values set in bindItem.
            roseChart = (PanelRoseChartView) itemView.findViewById(R.id.pie_chart_player);

        }
    }

    /**
     * There is a single layout, so viewType is passed along but does not change the result.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {// 创建新View，被LayoutManager所调用
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The cast holds because onCreateViewHolder only returns this adapter's ViewHolder type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 将数据与界面进行绑定的操作
        bindItem((ViewHolder) holder, position);
    }
}
