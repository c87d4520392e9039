/*
 * Shows a team's starting lineup as a 25-cell grid of players and draws passing lines between
 * them. A lineup update copies the starting list and places each player in its grid cell by
 * station position. Then, after a fixed delay or at the next pre-draw, it turns each passing
 * connection into a raw line between the two players' cells. onDraw has buildVisibleLines merge
 * the raw lines per pair of shirt numbers and keep the 12 with most passes, drawing each with a
 * stroke as wide as its pass count. A generation counter, shared by the update methods and their
 * deferred callbacks, makes a callback from an older update do nothing; tapping a cell pops up
 * that player's avatar and name.
 */
package com.velbetix.openplayer.view.stadiumstation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.DensityUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchTeamPassingConnectionTeamBean;
import com.velbetix.openplayer.http.entity.MatchTeamPassingToBean;
import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;
import com.velbetix.openplayer.player.PlayerManger;
import com.velbetix.openplayer.util.CommUtil;
import com.velbetix.openplayer.view.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Listens for clicks on its own grid, so one view both lays out the lineup and shows the player
 * tip.
 */
public class StadiumStationView extends RelativeLayout implements AdapterView.OnItemClickListener {
    /**
     * Left null if the inflated layout has no gv_player view; the update and click code
     * dereference it directly, so the layout must provide it.
     */
    @Nullable
    @BindView(R.id.gv_player)
    GridView gvPlayer;

    /**
     * Starting players, padded to 25 entries; the deferred line builders read this list when they
     * run, not when they were scheduled.
     */
    private ArrayList<MatchTeamStartingTeamBean> players = new ArrayList<>();
    private PlayerStationAdapter adapter;
    /**
     * Width and height passed to the adapter for each cell; the 51 added to every line end point
     * equals half of it.
     */
    private final int itemSize = 102;
    /**
     * Raw lines, one per passing direction per matched pair, so A to B and B to A can both be
     * present.
     */
    private ArrayList<DrawLineEntity> lines = new ArrayList<>();
    /**
     * Merged and trimmed lines that onDraw paints; rebuilt only while linesBuilt is false.
     */
    private ArrayList<DrawLineEntity> visibleLines = new ArrayList<>();
    /**
     * Built in initView with a 240 dp width and a transparent background.
     */
    private PopupWindow popupWindow;
    private Paint linePaint = new Paint();
    /**
     * Keys are sets of two shirt numbers, and set equality ignores order, so the key for A to B
     * equals the key for B to A.
     */
    private HashMap<Set<String>, DrawLineEntity> linesByPlayers = new HashMap<>();
    /**
     * Cache flag for buildVisibleLines; each update and each finished deferred build resets it so
     * the next onDraw merges again.
     */
    private boolean linesBuilt = false;
    /**
     * Bumped by each lineup update; a deferred callback keeps the value it was scheduled with and
     * returns early once a newer update has changed it.
     */
    private int lineupGeneration = 0;
    /**
     * Set only by the delayed builder of updateLineupWithDelay, once it adds a line.
     */
    private boolean lineDelayed = false;


    /**
     * Two-argument constructor, the one used when the view is inflated from XML.
     */
    public StadiumStationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        // ViewGroup subclasses skip onDraw by default; clearing this flag is what lets the passing
        // lines paint.
        setWillNotDraw(false);

    }

    private void initView() {
        // Inflating with this as root attaches the layout's children to this view, and the
        // returned view is this view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_stadium_station, this);
        // Fills gvPlayer; this must happen before any update touches the grid.
        ButterKnife.bind(this, view);
        initPaint();
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(DensityUtil.dp2px(240));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Rebuilds the grid and passing lines for one team: isCreatePlayer picks createVisitingPlayers
     * over createHomePlayers, and drawLineWithDelay picks a 300 ms timer over the next pre-draw
     * for building lines. A null manager leaves everything as it was.
     */
    public synchronized void updateLineup(PlayerManger manger, final ArrayList<MatchTeamPassingConnectionTeamBean> passings, boolean isCreatePlayer, boolean drawLineWithDelay) {
        if (manger != null) {
            players.clear();
            players.addAll(manger.startingList);
            // Old lines are dropped at once, so a redraw before the new lines are built shows
            // none.
            lines.clear();
            visibleLines.clear();
            linesBuilt = false;
            // Example: two updates 100 ms apart both schedule a 300 ms build; the first callback
            // sees generation 1 against lineupGeneration 2 and returns, so only the second builds
            // lines.
            final int generation = ++lineupGeneration;
            // An IndexOutOfBoundsException from the manager call is only logged; the grid is still
            // filled from the copy already taken.
            try {
                if (isCreatePlayer) {
                    manger.createVisitingPlayers();
                } else {
                    manger.createHomePlayers();
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            // Pads players to 25 entries with placeholder beans; a longer list keeps all its
            // entries.
            for (int i = players.size(); i < 25; i++)
                players.add(new MatchTeamStartingTeamBean(-1));
            // temp has one slot per grid cell, pre-filled with placeholders so cells without a
            // player still have an item.
            ArrayList<MatchTeamStartingTeamBean> temp = new ArrayList<>();
            for (int i = 0; i < 25; i++)
                temp.add(new MatchTeamStartingTeamBean(-1));
            for (MatchTeamStartingTeamBean bean : players) {
                // 按球员站位放入对应的格子
                if (bean.stationPosition != -1) {
                    // stationPosition must lie within 0 to 24 or set throws; when two players
                    // share a position, the later one keeps the cell.
                    temp.set(bean.stationPosition, bean);
                }
            }
            // A fresh adapter per update, built on the application context.
            adapter = new PlayerStationAdapter(App.getInstance(), temp);
            adapter.setItemSize(itemSize, itemSize);

            gvPlayer.setAdapter(adapter);
            gvPlayer.setOnItemClickListener(this);

            if (drawLineWithDelay) {
                // new Handler binds to the calling thread's looper, so the build runs on that
                // thread 300 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != lineupGeneration) return;
                        // For each passer, finds the starting player with the same id, case
                        // ignored, whose cell has a child view. It then finds each receiver the
                        // same way and records one line per passer and receiver; a bean with a
                        // null player never matches.
                        for (MatchTeamPassingConnectionTeamBean parent : passings) {
                            for (MatchTeamStartingTeamBean start : players) {
                                if (start != null && start.player != null) {
                                    if (gvPlayer.getChildAt(start.stationPosition) != null && parent.player_id.equalsIgnoreCase(start.player.id)) {
                                        // Start point: the cell child's position minus the two
                                        // CommUtil offsets for that station, plus 51; getChildAt
                                        // gives null for an index with no child, which the check
                                        // above filters out.
                                        float startX = gvPlayer.getChildAt(start.stationPosition).getX() - CommUtil.getRankColorOffset(start.stationPosition) + 51;
                                        float startY = gvPlayer.getChildAt(start.stationPosition).getY() - CommUtil.getPositionColorOffset(start.stationPosition) +51;
                                        for (MatchTeamPassingToBean toBean : parent.passing_to) {
                                            for (MatchTeamStartingTeamBean targetStart : players) {
                                                if (targetStart != null && targetStart.player != null && toBean.target_id.equalsIgnoreCase(targetStart.player.id)) {
                                                    // A receiver without a cell child is skipped while
                                                    // the search for other receivers goes on.
                                                    if (gvPlayer.getChildAt(targetStart.stationPosition) == null)
                                                        continue;
                                                    float stopX = gvPlayer.getChildAt(targetStart.stationPosition).getX() - CommUtil.getRankColorOffset(targetStart.stationPosition) + 51;
                                                    float stopY = gvPlayer.getChildAt(targetStart.stationPosition).getY() - CommUtil.getPositionColorOffset(targetStart.stationPosition) + 51;
                                                    int passing = toBean.passing;
                                                    // The two shirt numbers form the pair key; if both
                                                    // players share one number the set holds a single
                                                    // element.
                                                    Set<String> playerNumbers = new HashSet<>();
                                                    playerNumbers.add(start.shirt_number);
                                                    playerNumbers.add(targetStart.shirt_number);
                                                    DrawLineEntity lineEntity = new DrawLineEntity(startX, startY, stopX, stopY, passing, playerNumbers);
                                                    lines.add(lineEntity);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Lines were added since the last build, so the cache must be dropped
                        // before invalidate leads to onDraw.
                        linesBuilt = false;
                        invalidate();
                    }
                }, 300);

            } else {
                final ViewTreeObserver viewTreeObserver = getViewTreeObserver();
                // One-shot listener that runs before the next draw of the view tree.
                viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed first so it fires only once, even when the generation check
                        // returns early.
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        // A stale listener returns true and lets the draw go on untouched.
                        if (generation != lineupGeneration) return true;
                        for (MatchTeamPassingConnectionTeamBean parent : passings) {
                            for (MatchTeamStartingTeamBean start : players) {
                                if (start != null && start.player != null) {
                                    if (gvPlayer.getChildAt(start.stationPosition) != null && parent.player_id.equalsIgnoreCase(start.player.id)) {
                                        float startX = gvPlayer.getChildAt(start.stationPosition).getX() - CommUtil.getRankColorOffset(start.stationPosition) + 51;
                                        float startY = gvPlayer.getChildAt(start.stationPosition).getY() -  CommUtil.getPositionColorOffset(start.stationPosition) + 51;
                                        for (MatchTeamPassingToBean toBean : parent.passing_to) {
                                            for (MatchTeamStartingTeamBean targetStart : players) {
                                                if (targetStart != null && targetStart.player != null && toBean.target_id.equalsIgnoreCase(targetStart.player.id)) {
                                                    if (gvPlayer.getChildAt(targetStart.stationPosition) == null)
                                                        continue;
                                                    float stopX = gvPlayer.getChildAt(targetStart.stationPosition).getX() - CommUtil.getRankColorOffset(targetStart.stationPosition) + 51;
                                                    float stopY = gvPlayer.getChildAt(targetStart.stationPosition).getY() - CommUtil.getPositionColorOffset(targetStart.stationPosition) + 51;
                                                    int passing = toBean.passing;
                                                    Set<String> playerNumbers = new HashSet<>();
                                                    playerNumbers.add(start.shirt_number);
                                                    playerNumbers.add(targetStart.shirt_number);
                                                    DrawLineEntity lineEntity = new DrawLineEntity(startX, startY, stopX, stopY, passing, playerNumbers);
                                                    lines.add(lineEntity);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Returning false cancels this drawing pass; linesBuilt is still false
                        // from the reset above, so the next onDraw merges the lines just added.
                        return false;
                    }
                });
                // Requests a draw so the pre-draw listener actually fires.
                invalidate();
            }
        }

    }


    /**
     * 更新阵容
     *
     * @param manger  创建球员对象
     * @param passings 球员之间的传球数据
     * @param isCreatePlayer 是否创建客队球员
     * @param drawLineWithDelay 是否延时操作
     */
    public void updateLineupWithDelay(PlayerManger manger, final ArrayList<MatchTeamPassingConnectionTeamBean> passings, boolean isCreatePlayer, final boolean drawLineWithDelay) {
        // Without the delay the lines are built at the next pre-draw, as updateLineup does.
        if (!drawLineWithDelay) {
            updateLineup(manger, passings, isCreatePlayer, false);
            return;
        }
        // Same setup as updateLineup, but the lines are built 200 ms later and lineDelayed is
        // recorded.
        if (manger != null) {
            players.clear();
            players.addAll(manger.startingList);
            lines.clear();
            visibleLines.clear();
            linesBuilt = false;
            final int generation = ++lineupGeneration;
            try {
                if (isCreatePlayer) {
                    manger.createVisitingPlayers();
                } else {
                    manger.createHomePlayers();
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            for (int i = players.size(); i < 25; i++)
                players.add(new MatchTeamStartingTeamBean(-1));
            ArrayList<MatchTeamStartingTeamBean> temp = new ArrayList<>();
            for (int i = 0; i < 25; i++)
                temp.add(new MatchTeamStartingTeamBean(-1));
            for (MatchTeamStartingTeamBean bean : players) {
                // 按球员站位放入对应的格子
                if (bean.stationPosition != -1) {
                    temp.set(bean.stationPosition, bean);
                }
            }
            adapter = new PlayerStationAdapter(App.getInstance(), temp);
            adapter.setItemSize(itemSize, itemSize);

            gvPlayer.setAdapter(adapter);
            gvPlayer.setOnItemClickListener(this);


            // Always true here, since a false flag returned early above.
            if (drawLineWithDelay) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same stale-update guard as in updateLineup.
                        if (generation != lineupGeneration) return;
                        for (MatchTeamPassingConnectionTeamBean parent : passings) {
                            for (MatchTeamStartingTeamBean start : players) {
                                if (start != null && start.player != null) {
                                    if (gvPlayer.getChildAt(start.stationPosition) != null && parent.player_id.equalsIgnoreCase(start.player.id)) {
                                        float startX = gvPlayer.getChildAt(start.stationPosition).getX() - CommUtil.getRankColorOffset(start.stationPosition) + 51;
                                        float startY = gvPlayer.getChildAt(start.stationPosition).getY() - CommUtil.getPositionColorOffset(start.stationPosition) + 51;
                                        for (MatchTeamPassingToBean toBean : parent.passing_to) {
                                            for (MatchTeamStartingTeamBean targetStart : players) {
                                                if (targetStart != null && targetStart.player != null && toBean.target_id.equalsIgnoreCase(targetStart.player.id)) {
                                                    if (gvPlayer.getChildAt(targetStart.stationPosition) == null)
                                                        continue;
                                                    float stopX = gvPlayer.getChildAt(targetStart.stationPosition).getX() - CommUtil.getRankColorOffset(targetStart.stationPosition) + 51;
                                                    float stopY = gvPlayer.getChildAt(targetStart.stationPosition).getY() - CommUtil.getPositionColorOffset(targetStart.stationPosition) + 51;
                                                    int passing = toBean.passing;
                                                    Set<String> playerNumbers = new HashSet<>();
                                                    playerNumbers.add(start.shirt_number);
                                                    playerNumbers.add(targetStart.shirt_number);
                                                    DrawLineEntity lineEntity = new DrawLineEntity(startX, startY, stopX, stopY, passing, playerNumbers);
                                                    lines.add(lineEntity);
                                                    // Written inside the match, so the flag changes only
                                                    // when at least one line is found.
                                                    lineDelayed = drawLineWithDelay;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        linesBuilt = false;
                        invalidate();
                    }
                }, 200);

            }
        }

    }

    /**
     * Stroke style and round joins; the width set here is replaced for each line in onDraw.
     */
    private void initPaint() {
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(5);
        linePaint.setColor(Color.RED);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }


    /**
     * Each click inflates a new focusable popup for the tapped cell, separate from the popupWindow
     * field.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        View contentView;
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_player_tips, null);
        final PopupWindow popup = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        CircleImageView imgPlayerAvater = (CircleImageView) contentView.findViewById(R.id.img_tips_player_avatar);
        TextView tvPlayerName = (TextView) contentView.findViewById(R.id.tv_tips_player_name);

        // The avatar loads through Glide with the default avatar as placeholder, full disk caching
        // and no fade. It is skipped when the cell has no player or an empty avatar URI.
        if (adapter.getPlayer(position) != null && !TextUtils.isEmpty(adapter.getPlayer(position).player.avatar_uri)) {
            Glide.with(App.getInstance()).load(adapter.getPlayer(position).player.avatar_uri).placeholder(R.drawable.ic_player_avatar).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(imgPlayerAvater);
        }

        if (adapter.getPlayer(position) != null && !TextUtils.isEmpty(adapter.getPlayer(position).player.name)) {
            tvPlayerName.setText(adapter.getPlayer(position).player.name);
        }
        // Tapping the tip itself closes it.
        contentView.findViewById(R.id.lly_player_tips).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        // A background drawable, here one without a bitmap, together with outside touch lets a
        // touch outside the tip dismiss it.
        popup.setBackgroundDrawable(new BitmapDrawable(getResources(),
                (Bitmap) null));
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(android.R.style.Animation_Dialog);

        // Receives this view's position in the window; only its y part is used.
        int[] location = new int[2];
        getLocationInWindow(location);

        // x is the cell's x inside the grid; y is this view's window top plus the cell's y, minus
        // 120, which moves the tip up from the cell.
        popup.showAtLocation(this, Gravity.NO_GRAVITY, (int) gvPlayer.getChildAt(position).getX(),
                location[1] + (int) gvPlayer.getChildAt(position).getY() - 120);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        buildVisibleLines();
        if (visibleLines != null && visibleLines.size() > 0) {
            for (DrawLineEntity line : visibleLines) {
                // Stroke width in pixels equals the merged pass count: a pair with 5 and 3 passes
                // draws an 8-pixel line.
                linePaint.setStrokeWidth(line.passing);
                canvas.drawLine(line.startX, line.startY, line.stopX, line.stopY, linePaint);
            }
        }
    }

    /**
     * Turns the raw lines into at most 12 visible ones, doing the work once per reset of
     * linesBuilt.
     */
    private void buildVisibleLines() {
        if (linesBuilt) {
            return;
        } else {
            linesByPlayers.clear();
            // Lines with equal shirt-number sets fold into the first one seen. A to B with 5
            // passes and B to A with 3 give one line of 8 at A to B's coordinates, and the sum is
            // written into that entity in lines itself.
            for (DrawLineEntity curLine : lines) {
                if (linesByPlayers.keySet().contains(curLine.playerNumbers)) {
                    DrawLineEntity existLine = linesByPlayers.get(curLine.playerNumbers);
                    // 两个球员间的传球次数等于相互传球次数之和
                    existLine.passing = existLine.passing + curLine.passing;
                } else {
                    linesByPlayers.put(curLine.playerNumbers, curLine);
                }
            }

            ArrayList<DrawLineEntity> sortLines = new ArrayList<>();
            sortLines.addAll(linesByPlayers.values());
            visibleLines.clear();
            // Above 12 pairs, sorts by pass count from highest down (rhs minus lhs) and keeps the
            // first 12; ties keep HashMap iteration order, which has no fixed order.
            if (sortLines.size() > 12) {
                Collections.sort(sortLines, new Comparator<DrawLineEntity>() {
                    @Override
                    public int compare(DrawLineEntity lhs, DrawLineEntity rhs) {
                        return rhs.passing - lhs.passing;
                    }
                });
                visibleLines.addAll(sortLines.subList(0, 12));
            } else {
                visibleLines.addAll(sortLines);
            }
            // Stays true until an update or a finished deferred build resets it.
            linesBuilt = true;
        }
    }
}
