/*
 * Draws a selected player's passing network on a grid of cells, with the player in the centre cell
 * and up to ten teammates around it. setPassingData gathers passes in both directions between the
 * player and each teammate, places each teammate in a fixed cell and hands the 25-cell list to
 * PlayerPassingAdapter. After the grid lays out, a one-shot pre-draw listener measures cell
 * centres into lines, and onDraw strokes each line with a width equal to its pass count. Cell
 * centres are computed from itemSize, not from measured view sizes.
 */
package com.velbetix.openplayer.view.stadiumstation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchPlayerDetailBean;
import com.velbetix.openplayer.util.CommUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayerPassingView extends RelativeLayout {
    /**
     * Optional bindings stay null when the inflated layout lacks these ids.
     */
    @Nullable
    @BindView(R.id.rly_passing)
    FrameLayout rlyPassing;

    @Nullable
    @BindView(R.id.gv_player)
    GridView gvPlayer;

    private PlayerPassingAdapter adapter;
    /**
     * Cell width and height in pixels, given to the adapter and used to find cell centres
     * (itemSize / 2 is 51 in integer division).
     */
    private final int itemSize = 102;

    private Paint paint = new Paint();

    /**
     * Rebuilt in the pre-draw listener and read by onDraw.
     */
    private ArrayList<DrawLineEntity> lines = new ArrayList<>();

    public PlayerPassingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
        setWillNotDraw(false);  // 如果你继承的是ViewGroup，需要添加这一行代码
    }

    private void bindViews() {
        // Inflating with this as the root attaches the layout before ButterKnife binds its fields.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.view_player_passing, this));
        initPaint();
    }

    /**
     * Keys teammates by id; does nothing when the bean or its player_stat is null.
     */
    public void setPassingData(MatchPlayerDetailBean playerDetailBean) {
        if(null != playerDetailBean && null != playerDetailBean.player_stat){
            String playerId = playerDetailBean.player_stat.player.id;
            HashMap<String, MatchPlayerDetailBean.PassingToBean> teamPlayerPass = new HashMap<>();
            if(null != playerDetailBean.passing_connection) {
                for (MatchPlayerDetailBean.PassingConnectionBean teamPlayer : playerDetailBean.passing_connection) {
                    for (MatchPlayerDetailBean.PassingToBean teamPass : teamPlayer.passing_to) {
                        // Passes made by the selected player are keyed by their target's id and
                        // combined through CommUtil.mergePassing.
                        if (teamPlayer.player_id.equalsIgnoreCase(playerId)) {
                            teamPlayerPass = CommUtil.mergePassing(teamPlayerPass, teamPass.target_id, teamPass);
                        } else if (teamPass.target_id.equalsIgnoreCase(playerId)) {
                            // Passes received from a teammate are rewritten to name that teammate
                            // as target, so every map entry's target_id names the teammate; this
                            // changes the input bean.
                            teamPass.target_id = teamPlayer.player_id;
                            teamPlayerPass = CommUtil.mergePassing(teamPlayerPass, teamPlayer.player_id, teamPass);
                        }
                    }
                }
            }

            // Slots follow HashMap iteration order, which has no defined order. Slots 0 to 9 get
            // fixed cells, and any later slot gets cell 0, so those share one cell and the last
            // one set there wins.
            int slot = 0;
            for (MatchPlayerDetailBean.PassingToBean teamPass : teamPlayerPass.values()) {
                teamPass.position = positionForIndex(slot);
                // A teammate missing from team_formation gets shirt number "-1".
                teamPass.shirt_number = shirtNumberOf(teamPass.target_id, playerDetailBean.team_formation);
                slot++;
            }

            // Every cell starts as a blank PassingToBean, so the adapter never receives a null
            // entry.
            final ArrayList<MatchPlayerDetailBean.PassingToBean> positions = new ArrayList<>(25);
            for (int i = 0; i < 25; i++) {
                positions.add(new MatchPlayerDetailBean.PassingToBean());
            }
            for (MatchPlayerDetailBean.PassingToBean teamPass : teamPlayerPass.values()) {
                if (teamPass.position != -1) {
                    positions.set(teamPass.position, teamPass);
                }
            }

            //处理数据，加入自己
            MatchPlayerDetailBean.PassingToBean selfPass = new MatchPlayerDetailBean.PassingToBean();
            selfPass.shirt_number = playerDetailBean.player_stat.shirt_number;
            // Cell 12 is the one the adapter enlarges; it is set after the teammates, so the
            // selected player holds it.
            selfPass.position = 12;
            positions.set(12, selfPass);

            // Built with the application context rather than this view's context.
            adapter = new PlayerPassingAdapter(App.getInstance(), positions);
            adapter.setItemSize(itemSize, itemSize);
            gvPlayer.setAdapter(adapter);


            final ViewTreeObserver observer = getViewTreeObserver();
            // Cell positions exist only after the GridView lays out its children, so measuring
            // waits for the next pre-draw.
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed on the first call so the lines are measured once for each
                    // setPassingData call.
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    lines.clear();
                    // Line start is the centre cell's centre shifted 15 pixels right; for a cell
                    // at (204, 204) this gives startX 204 + 51 + 15 = 270 and startY 255.
                    float startX = gvPlayer.getChildAt(12).getX() + itemSize / 2 + 15;
                    float startY = gvPlayer.getChildAt(12).getY() + itemSize / 2;
                    for (MatchPlayerDetailBean.PassingToBean temp : positions) {
                        // Skips blank cells, the player's own cell and cells that have no child
                        // view at that index.
                        if (temp == null
                                || temp.position == -1
                                || temp.position == 12
                                || gvPlayer.getChildAt(temp.position) == null) {
                            continue;
                        }
                        float stopX = gvPlayer.getChildAt(temp.position).getX() + itemSize / 2;
                        float stopY = gvPlayer.getChildAt(temp.position).getY() + itemSize / 2;
                        // The pass count later becomes the stroke width in pixels.
                        int passing = temp.passing;
                        LogUtil.debug("player " + temp.shirt_number + "; position: " + temp.position + "; temp.passing: " + temp.passing + "; startX: " + startX + "; startY: " + startY + "; stopX: " + stopX + "; stopY: " + stopY);
                        lines.add(new DrawLineEntity(startX, startY, stopX, stopY, passing));
                    }
                    // Returning false cancels the current drawing pass so no frame is drawn before
                    // lines is filled.
                    return false;
                }
            });
        }
    }




    private void initPaint() {
        paint.setAntiAlias(true);//去除锯齿
        // Each line overrides this width in onDraw.
        paint.setStrokeWidth(20f);//画笔宽度
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);//空心
        paint.setStrokeJoin(Paint.Join.ROUND);//定义交界的形状
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(lines != null && lines.size() > 0) {
            for (DrawLineEntity entity : lines) {
                // A teammate with more passes draws a thicker line; a count of 0 gives Paint's
                // hairline width.
                paint.setStrokeWidth(entity.passing);
                canvas.drawLine(entity.startX, entity.startY, entity.stopX, entity.stopY, paint);
            }
        }
    }


    /**
     * Matches ids case-insensitively and returns the first match's number as text, or "-1" when
     * none matches; playerId and the list must be non-null.
     */
    private String shirtNumberOf(String playerId, ArrayList<MatchPlayerDetailBean.TeamFormationBean> team_formation) {
        for (MatchPlayerDetailBean.TeamFormationBean player : team_formation) {
            if (playerId.equalsIgnoreCase(player.id)) {
                return "" + player.shirt_number;
            }
        }
        return "-1";
    }


    /**
     * Maps slots 0 to 9 to the fixed cells 11, 13, 2, 22, 6, 16, 8, 18, 1 and 21, and any other
     * slot to cell 0.
     */
    private int positionForIndex(int slot) {
        int position = 0;
        if (slot == 0) {
            position = 11;
        } else if (slot == 1) {
            position = 13;
        } else if (slot == 2) {
            position = 2;
        } else if (slot == 3) {
            position = 22;
        } else if (slot == 4) {
            position = 6;
        } else if (slot == 5) {
            position = 16;
        } else if (slot == 6) {
            position = 8;
        } else if (slot == 7) {
            position = 18;
        } else if (slot == 8) {
            position = 1;
        } else if (slot == 9) {
            position = 21;
        }
        return position;
    }
}
