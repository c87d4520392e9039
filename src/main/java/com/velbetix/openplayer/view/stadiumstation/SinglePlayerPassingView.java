/*
 * Draws one player's passing partners as a star. The player's own shirt number sits in a large red
 * circle at the centre, and partners sit at fixed slots around it, each joined to the centre by a
 * line. setData builds the partner list from passing_connection, counting passes in both
 * directions and merging repeats for the same partner id, then invalidates. onDraw ranks partners
 * by their totals and turns those totals into one of three line widths. Partners missing from
 * team_formation are dropped, and after sorting only the first ten get a slot.
 */
package com.velbetix.openplayer.view.stadiumstation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchPlayerDetailBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 功能： 球员传球路线 控件
 *
 */

public class SinglePlayerPassingView extends View {
    /**
     * Set by setData. While it is null, nothing is drawn.
     */
    private MatchPlayerDetailBean playerDetail ;//传球分析数据
    private Paint paint;
    /**
     * Radius in pixels of each partner circle.
     */
    private int radius = 40;
    /**
     * In each entry, playerName holds the partner's id, playerId holds their shirt number as text,
     * and positionIndex first holds the pass total, then is overwritten with a line width during
     * drawing.
     */
    private ArrayList<PassPlayer> passPlayers = new ArrayList<>();

    public SinglePlayerPassingView(Context context) {
        super(context);
        initPaint();
    }

    public SinglePlayerPassingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    @SuppressLint("NewApi")
    private void initPaint() {
        // Software rendering lets the shadow layer set below apply to lines and circles as well as
        // text, which hardware acceleration does not do on older platform versions.
        setLayerType(LAYER_TYPE_SOFTWARE,null);
        paint = new Paint();
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);
        paint.setTextSize(40);
        paint.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(),"fonts/JohnstonITCStd-Bold.otf"));
        // A blur of 5 with no x or y offset gives a soft glow around every shape and label drawn
        // with this paint.
        paint.setShadowLayer(5,0,0,0xFFFCDCDC);
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //传球分析路线
        drawPassing(canvas, playerDetail);
    }
    /**
     * 功能：绘制传球分析
     * @param canvas 画布
     */
    private void drawPassing(Canvas canvas, MatchPlayerDetailBean playerDetailBean) {
        // Nothing is drawn until setData has given a detail with player_stat and at least one
        // partner that appears in the formation.
        if (playerDetailBean == null
                || playerDetailBean.player_stat == null
                || passPlayers == null
                || passPlayers.size() == 0){
            return;
        }
        // The text size is reset because the centre label at the end of this method leaves the
        // shared paint at 60.
        paint.setTextSize(40);
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;

        // Sorts by positionIndex from largest to smallest, so the partners with the most passes
        // take slots 0, 1 and so on. On a later redraw these values are already widths, and
        // because the sort is stable the slot order does not change.
        Collections.sort(passPlayers, new Comparator() {
            @Override
            public int compare(Object o, Object o1) {
                return comparePlayers((PassPlayer) o, (PassPlayer) o1);
            }

            public int comparePlayers(PassPlayer p1, PassPlayer p2){
                return p2.positionIndex - p1.positionIndex;
            }
        });

        //按传球次数划分线宽
        int maxPassingTime = passPlayers.get(0).positionIndex;
        // Maps totals to widths against the largest total, using integer division. With a maximum
        // of 9 the cut-offs are 6 and 3, so 7 passes give 12, 5 give 8, and 3 give 4. On a redraw
        // the maximum is 12, the cut-offs are 8 and 4, and each width maps to itself.
        for (PassPlayer passPlayer : passPlayers){
            if (passPlayer.positionIndex > maxPassingTime * 2 /3){
                //线宽
                passPlayer.positionIndex = 12;
            }else if (passPlayer.positionIndex > maxPassingTime / 3){
                passPlayer.positionIndex = 8;
            }else {
                passPlayer.positionIndex = 4;
            }
        }

        // Each index from 0 to 9 has a fixed spot given in fractions of the view size, such as
        // index 0 at three eighths of the width and a quarter of the height. Any index of 10 or
        // more matches no branch and is not drawn.
        for (int index = 0 ; index< passPlayers.size(); index++){
            paint.setStrokeWidth(passPlayers.get(index).positionIndex);
            PassPlayer player = passPlayers.get(index);
            // The width is measured at size 40 so each label can be centred on its circle by
            // moving left half that width.
            float textWidth = paint.measureText(player.playerId);

            // In every branch the line is drawn first, so the circle covers its outer end. The
            // label is drawn white with its baseline 10 pixels below the circle's centre, which
            // centres size-40 digits vertically. getWidth() / 8 * 2 divides before multiplying, so
            // the result is truncated to whole eighths.
            if (index == 9){
                paint.setColor(0xffff0000);
                canvas.drawLine(getWidth() / 8 * 2, getHeight() / 4 * 3 - 50, cx, cy, paint);
                canvas.drawCircle(getWidth() / 8 * 2, getHeight() / 4 * 3 - 50, radius, paint);
                paint.setColor(0xFFFFFFFF);
                canvas.drawText(player.playerId,  getWidth() / 8 * 2-textWidth / 2,  getHeight() / 4 * 3 +10-50, paint);
            }
            else if (index == 8){
                paint.setColor(0xffff0000);
                canvas.drawLine(getWidth() / 8 * 6, getHeight() / 4 + 50, cx, cy, paint);
                canvas.drawCircle(getWidth() / 8 * 6, getHeight() / 4 + 50, radius, paint);
                paint.setColor(0xFFFFFFFF);
                canvas.drawText(player.playerId,  getWidth() / 8 * 6-textWidth / 2,  getHeight() / 4 +10+50, paint);
            }
            else if (index == 7){
                paint.setColor(0xffff0000);
                canvas.drawLine(getWidth() / 8 * 6, getHeight() / 4 * 3 - 50, cx, cy, paint);
                canvas.drawCircle(getWidth() / 8 * 6, getHeight() / 4 * 3 - 50, radius, paint);
                paint.setColor(0xFFFFFFFF);
                canvas.drawText(player.playerId,  getWidth() / 8 * 6-textWidth / 2,  getHeight() / 4 * 3 +10-50, paint);
            }
            else if (index == 6){
                paint.setColor(0xffff0000);
                canvas.drawLine(getWidth() / 8 * 2, getHeight() / 4 + 50, cx, cy, paint);
                canvas.drawCircle(getWidth() / 8 * 2, getHeight() / 4 + 50, radius, paint);
                paint.setColor(0xFFFFFFFF);
                canvas.drawText(player.playerId,  getWidth() / 8 * 2-textWidth / 2,  getHeight() / 4 +10+50, paint);
            }
            else if (index == 5){
                paint.setColor(0xffff0000);
                canvas.drawLine(getWidth() / 2, getHeight() - 80, cx, cy, paint);
                canvas.drawCircle(getWidth() / 2, getHeight() - 80, radius, paint);
                paint.setColor(0xFFFFFFFF);
                canvas.drawText(player.playerId, getWidth() / 2-textWidth / 2, getHeight() - 80 +10, paint);
            }
            else if (index == 4){
                paint.setColor(0xffff0000);
                canvas.drawLine(getWidth() / 2, 80, cx, cy, paint);
                canvas.drawCircle(getWidth() / 2, 80, radius, paint);
                paint.setColor(0xFFFFFFFF);
                canvas.drawText(player.playerId,  getWidth() / 2-textWidth / 2,  90, paint);
            }
            else if (index == 3){
                paint.setColor(0xffff0000);
                canvas.drawLine(getWidth() / 8 * 3, getHeight() / 4 * 3, cx, cy, paint);
                canvas.drawCircle(getWidth() / 8 * 3, getHeight() / 4 * 3, radius, paint);
                paint.setColor(0xFFFFFFFF);
                canvas.drawText(player.playerId,  getWidth() / 8 * 3-textWidth / 2,  getHeight() / 4 * 3 +10, paint);
            }
            else if (index == 2){
                paint.setColor(0xffff0000);
                canvas.drawLine(getWidth()/8 * 5 , getHeight() / 4, cx, cy, paint);
                canvas.drawCircle(getWidth()/8 * 5 , getHeight() / 4, radius, paint);
                paint.setColor(0xFFFFFFFF);
                canvas.drawText(player.playerId,  getWidth() / 8 * 5-textWidth / 2,  getHeight() / 4 +10, paint);
            }
            else if (index == 1){
                paint.setColor(0xffff0000);
                canvas.drawLine(getWidth() / 8 * 5, getHeight() / 4 * 3, cx, cy, paint);
                canvas.drawCircle(getWidth() / 8 * 5, getHeight() / 4 * 3, radius, paint);
                paint.setColor(0xFFFFFFFF);
                canvas.drawText(player.playerId,  getWidth() / 8 * 5-textWidth / 2,  getHeight() / 4 * 3 +10, paint);
            }
            else if (index == 0){
                paint.setColor(0xffff0000);
                canvas.drawLine(getWidth()/8 * 3 , getHeight() / 4, cx, cy, paint);
                canvas.drawCircle(getWidth()/8 * 3 , getHeight() / 4, radius, paint);
                paint.setColor(0xFFFFFFFF);
                canvas.drawText(player.playerId,  getWidth() / 8 * 3-textWidth / 2,  getHeight() / 4 +10, paint);
            }
        }

        // Only shirt_number is used from this object, as the centre label.
        MatchPlayerDetailBean.PassingToBean playerDetail = new MatchPlayerDetailBean.PassingToBean();
        playerDetail.shirt_number = playerDetailBean.player_stat.shirt_number;

        // Loads the same font asset as initPaint, then enlarges the text for the centre number.
        paint.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(),"fonts/JohnstonITCStd-Bold.otf"));
        paint.setTextSize(60);
        float textWidth = paint.measureText(playerDetail.shirt_number);
        paint.setColor(0xffff0000);
        // The centre circle has radius 70 and sits 10 pixels above the true centre. The text
        // baseline at cy + 20 lines the number up inside it.
        canvas.drawCircle(cx, cy-10, 70, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawText(playerDetail.shirt_number, cx-textWidth / 2, cy + 20, paint);
    }

    /**
     * 功能:找到该球员的球衣号码
     * @param id id
     * @param list 阵容列表
     * @return 球衣号码，找不到时为 "-1"
     */
    private String findShirtNumber(String id, ArrayList<MatchPlayerDetailBean.TeamFormationBean> list) {
        // The id match ignores case. Callers treat the "-1" result as "not in the formation" and
        // skip that partner.
        for ( MatchPlayerDetailBean.TeamFormationBean bean: list) {
            if (id.equalsIgnoreCase(bean.id)){
                return bean.shirt_number+"";
            }
        }
        return "-1";
    }

    /**
     * 功能:按 id 查找已记录的传球对象
     * @param id  id
     * @param list 已记录的传球对象
     * @return 找到的对象，找不到时为 null
     */
    private PassPlayer findPassPlayer(String id, ArrayList<PassPlayer> list) {
        // Matches against playerName, because that field holds the partner's id, not a name.
        for ( PassPlayer passPlayer: list) {
            if (id.equalsIgnoreCase(passPlayer.playerName)){
                return passPlayer;
            }
        }
        return null;
    }

    /**
     * playerDetailBean and its player_stat.player must be non-null, since both are read before any
     * null check.
     */
    public void setData(MatchPlayerDetailBean playerDetailBean) {
        playerDetail = playerDetailBean;
        // The list is cleared first, so repeated calls rebuild the list instead of adding to it.
        passPlayers.clear();
        // Holds the partner ids already added, so repeats are merged instead of listed twice.
        Set<String> passingToPlayerIds = new HashSet<>();
        String playerId = playerDetailBean.player_stat.player.id;

        if (playerDetailBean.passing_connection != null){
            for (MatchPlayerDetailBean.PassingConnectionBean passingConnectionBean : playerDetailBean.passing_connection){
                for (MatchPlayerDetailBean.PassingToBean bean : passingConnectionBean.passing_to){
                    // This branch handles passes made by the selected player, so the partner is
                    // the target.
                    if (passingConnectionBean.player_id.equalsIgnoreCase(playerId)){
                        PassPlayer passPlayer = new PassPlayer();
                        passPlayer.playerName = bean.target_id;
                        passPlayer.positionIndex = bean.passing;
                        passPlayer.playerId = findShirtNumber(bean.target_id,playerDetailBean.team_formation);

                        // A partner's first valid pass adds a new entry, and later passes add to
                        // that entry's total. For example, 5 passes to X plus 3 passes from X give
                        // X a total of 8.
                        if (!passingToPlayerIds.contains(passPlayer.playerName) && !passPlayer.playerId.equals("-1")){
                            passingToPlayerIds.add(passPlayer.playerName);
                            passPlayers.add(passPlayer);//设置球员名字，放置位置（后面设置）
                        }else {
                            if (!passPlayer.playerId.equals("-1")){
                                PassPlayer onePlayer = findPassPlayer(bean.target_id, passPlayers);
                                onePlayer.positionIndex = onePlayer.positionIndex + passPlayer.positionIndex;
                            }
                        }
                    }else if (bean.target_id.equalsIgnoreCase(playerId)){
                        // This branch handles passes received by the selected player, so the
                        // partner is the connection's source.
                        PassPlayer passPlayer = new PassPlayer();
                        passPlayer.playerName = passingConnectionBean.player_id;
                        passPlayer.positionIndex = bean.passing;
                        passPlayer.playerId = findShirtNumber(passingConnectionBean.player_id,playerDetailBean.team_formation);

                        if (!passingToPlayerIds.contains(passPlayer.playerName) && !passPlayer.playerId.equals("-1")){
                            passingToPlayerIds.add(passPlayer.playerName);
                            passPlayers.add(passPlayer);//设置球员名字，放置位置（后面设置）
                        }else {
                            if (!passPlayer.playerId.equals("-1")){
                                PassPlayer twoPlayer = findPassPlayer(passPlayer.playerName, passPlayers);
                                twoPlayer.positionIndex = twoPlayer.positionIndex + passPlayer.positionIndex;
                            }
                        }
                    }
                }
            }
        }
        // Asks for a redraw so onDraw ranks and draws the new partners.
        invalidate();
    }
}
