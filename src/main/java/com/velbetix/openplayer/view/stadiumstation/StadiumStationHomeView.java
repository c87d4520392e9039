/*
 * Shows a team's starting players on a 25-cell grid and draws red lines over it for passes between
 * them. updateLineup puts each starter in the cell given by its stationPosition and fills the rest
 * with -1 placeholders. It then installs a new PlayerStationAdapter, and 200 ms later reads where
 * the cells were laid out to build one line per pass link. onDraw merges links between the same
 * two shirt numbers, adding their counts, keeps the twelve busiest pairs and draws each with a
 * stroke width equal to its count. A generation counter makes delayed work from an earlier call do
 * nothing.
 */
package com.velbetix.openplayer.view.stadiumstation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.foundationmoudle.utils.DensityUtil;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchTeamPassingConnectionTeamBean;
import com.velbetix.openplayer.http.entity.MatchTeamPassingToBean;
import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;
import com.velbetix.openplayer.player.PlayerManger;
import com.velbetix.openplayer.util.CommUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class StadiumStationHomeView extends RelativeLayout{


    /**
     * Replaced with a new adapter on every updateLineup.
     */
    private PlayerStationAdapter stationAdapter;



    /**
     * Each cell is 102 pixels square. The 51 added to line ends is half of this, which puts each
     * end at a cell's centre.
     */
    final private int cellSize = 102;
    /**
     * Bound as optional, so it stays null if the layout has no view with this id.
     */
    @Nullable
    @BindView(R.id.gv_player)
    GridView gvPlayer;

    /**
     * The starters, padded with -1 placeholders up to 25 entries.
     */
    private ArrayList<MatchTeamStartingTeamBean> startingPlayers = new ArrayList<>();

    private PopupWindow popupWindow;

    /**
     * Holds one entry per pass link found by the delayed task in updateLineup, before merging.
     */
    private ArrayList<DrawLineEntity> homeLines = new ArrayList<>();
    /**
     * The merged lines that onDraw actually paints, at most 12 of them.
     */
    private ArrayList<DrawLineEntity> visibleLines = new ArrayList<>();

    private Paint linePaint = new Paint();



    /**
     * The key is the set of both shirt numbers, so A to B and B to A share one key and merge into
     * one line.
     */
    private HashMap<Set<String>,DrawLineEntity> lineMap = new HashMap<>();

    /**
     * Once true, onDraw reuses visibleLines instead of merging homeLines again. updateLineup
     * resets it.
     */
    private boolean linesBuilt = false;

    /**
     * Increased on every updateLineup, so a delayed task can tell whether a newer call came after
     * it.
     */
    private int lineupGeneration = 0;





    public StadiumStationHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default. Without this call the pass lines would never be
        // painted.
        setWillNotDraw(false);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_stadium_station,this);
        ButterKnife.bind(this,view);

        initLinePaint();
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(DensityUtil.dp2px(240));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));


    }




    /**
     * passingConnectionTeam must be non-null by the time the delayed task runs, since it is
     * iterated without a check.
     */
    public synchronized void updateLineup(PlayerManger playerManger, final ArrayList<MatchTeamPassingConnectionTeamBean> passingConnectionTeam, boolean visiting){
        // A null manager leaves the current grid and lines as they are.
        if (playerManger == null) return ;

        startingPlayers.clear();
        startingPlayers.addAll(playerManger.startingList);

        // Old lines are cleared and the merge is marked as pending, so the previous team's lines
        // are not drawn over the new grid.
        homeLines.clear();
        visibleLines.clear();
        linesBuilt = false;

        // An IndexOutOfBoundsException from building the players is printed and ignored, so the
        // grid is still shown.
        try {
            if (visiting){
                playerManger.createVisitingPlayers();
            }else {
                playerManger.createHomePlayers();
            }

        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }

        for (int index = startingPlayers.size(); index < 25 ;index ++){
            startingPlayers.add(new MatchTeamStartingTeamBean(-1));
        }


        ArrayList<MatchTeamStartingTeamBean> showPlayers = new ArrayList<>();
        for (int index = 0 ; index < 25 ;index ++){
            showPlayers.add(new MatchTeamStartingTeamBean(-1));
        }

        // Each starter goes into the cell its stationPosition names, which must be from 0 to 24. A
        // later starter with the same position replaces an earlier one.
        for (MatchTeamStartingTeamBean startingStadiumBean : startingPlayers) {
            if (startingStadiumBean.stationPosition != -1) {
                showPlayers.set(startingStadiumBean.stationPosition, startingStadiumBean);
            }
        }

        stationAdapter = new PlayerStationAdapter(App.getInstance(),showPlayers);
        // The size is set before setAdapter, so every cell is inflated at 102 by 102.
        stationAdapter.setItemSize(cellSize,cellSize);

        gvPlayer.setAdapter(stationAdapter);

        //设置画线数据
        final int generation = ++lineupGeneration;
        // The delay gives the grid time to lay out its cells so their positions can be read. The
        // task runs on the looper of the thread that calls this method. If the method is called
        // again within 200 ms, only the newest task builds lines.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (generation != lineupGeneration) return;
                for (MatchTeamPassingConnectionTeamBean player : passingConnectionTeam) {
                    for (MatchTeamStartingTeamBean startingPlayer : startingPlayers) {
                        // getChildAt returns null for an index out of range, so placeholders at -1
                        // and cells not laid out are skipped. It counts on-screen children, which
                        // match cell positions only while the grid shows from its first cell.
                        if (startingPlayer != null && startingPlayer.player != null && gvPlayer.getChildAt(startingPlayer.stationPosition) != null) {
                            if (player.player_id.equalsIgnoreCase(startingPlayer.player.id)){
                                // The line end is the cell's position minus the same per-position
                                // offsets the adapter scrolls each frame by, plus half a cell. For
                                // example, a child at x 204 with an offset of 0 gives 255.
                                float startX = 51+(gvPlayer.getChildAt(startingPlayer.stationPosition).getX()- CommUtil.getRankColorOffset(startingPlayer.stationPosition));
                                float startY = 51+(gvPlayer.getChildAt(startingPlayer.stationPosition).getY()-CommUtil.getPositionColorOffset(startingPlayer.stationPosition));

                                for (MatchTeamPassingToBean passingToPlayer : player.passing_to) {
                                    for (MatchTeamStartingTeamBean whichPlayer : startingPlayers){
                                        if (whichPlayer != null &&whichPlayer.player != null && passingToPlayer.target_id.equalsIgnoreCase(whichPlayer.player.id)) {
                                            if (gvPlayer.getChildAt(whichPlayer.stationPosition) != null) {
                                                float stopX = gvPlayer.getChildAt(whichPlayer.stationPosition).getX() - CommUtil.getRankColorOffset(whichPlayer.stationPosition)+51;
                                                float stopY = gvPlayer.getChildAt(whichPlayer.stationPosition).getY() - CommUtil.getPositionColorOffset(whichPlayer.stationPosition)+51;

                                                int passingTime = passingToPlayer.passing;
                                                // The key is the two shirt numbers as a set, so the
                                                // direction of the pass does not matter.
                                                Set<String> numbers = new HashSet<String>();
                                                numbers.add(startingPlayer.shirt_number);
                                                numbers.add(whichPlayer.shirt_number);
                                                homeLines.add(new DrawLineEntity(startX,startY,stopX,stopY,passingTime,numbers));
                                                LogUtil.debug("add home lines");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    LogUtil.debug("add home lines end");
                    // invalidate only schedules a redraw. Calling it for each connection still
                    // leads to a draw that sees every line added by this task, and since
                    // linesBuilt is still false, onDraw merges them.
                    invalidate();
                }
            }
        }, 200);
    }

    private void initLinePaint() {
        linePaint.setAntiAlias(true);
        // This width is replaced for each line in onDraw.
        linePaint.setStrokeWidth(5);
        linePaint.setColor(Color.RED);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtil.debug("draw home lines");
        buildVisibleLines();
        if (visibleLines != null && visibleLines.size() > 0){
            for (DrawLineEntity line : visibleLines){
                // The stroke width in pixels equals the merged pass count. For example, 4 passes
                // one way and 3 the other give a 7-pixel line.
                linePaint.setStrokeWidth(line.passing);
                canvas.drawLine(line.startX,line.startY, line.stopX,line.stopY,linePaint);
            }
        }

    }


    private void buildVisibleLines() {

        // The merge runs only when flagged, so ordinary redraws reuse the last result.
        if (!linesBuilt){
            lineMap.clear();
            for (DrawLineEntity line : homeLines){
                // A repeated pair adds its count to the first line stored for that pair. The
                // merged line keeps that first line's end points, and the stored entity itself is
                // changed.
                if (lineMap.keySet().contains(line.playerNumbers)){
                    DrawLineEntity oldLine = lineMap.get(line.playerNumbers);
                    oldLine.passing += line.passing;
                }else {
                    lineMap.put(line.playerNumbers,line);
                }

                // The flag is set inside the loop, so when homeLines is empty it stays false. The
                // next draw then tries again and picks up lines the delayed task adds later.
                linesBuilt = true;
            }

            ArrayList<DrawLineEntity> lines = new ArrayList<>();
            lines.addAll(lineMap.values());

            visibleLines.clear();
            // With more than twelve pairs, lines are sorted by count from largest to smallest and
            // the top twelve are kept. With twelve or fewer, all are kept, in the map's own order.
            if (lines.size() > 12){
                Collections.sort(lines, new Comparator() {
                    @Override
                    public int compare(Object o, Object t1) {
                        return compareByPassing((DrawLineEntity) o,(DrawLineEntity) t1);
                    }

                    public int compareByPassing(DrawLineEntity o, DrawLineEntity t1) {
                        return t1.passing - o.passing ;
                    }
                });

                visibleLines.addAll(lines.subList(0,12));
            }else {
                visibleLines.addAll(lines);
            }
        }
    }

}
