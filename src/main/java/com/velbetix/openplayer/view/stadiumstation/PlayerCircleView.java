/*
 * Draws one team's starting players as red numbered circles and joins them with red lines whose
 * widths rank how often each pair passed to each other; tapping a circle opens a popup with that
 * player's avatar and name. loadPassingData must run first: it takes formation counts and the
 * starting list from the player manager, builds PassPlayer entries and raw PassingLine records,
 * then invalidates. onDraw then merges and ranks the lines once per load, draws them under the
 * circles, and records each circle's centre for onTouchEvent to hit-test. Pixel positions come
 * from getPlayerX and getPlayerY, which map a station number through formationType, the two
 * formation counts and the home flag.
 */
package com.velbetix.openplayer.view.stadiumstation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchTeamPassingConnectionTeamBean;
import com.velbetix.openplayer.http.entity.MatchTeamPassingToBean;
import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;
import com.velbetix.openplayer.player.PlayerManger;
import com.velbetix.openplayer.view.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PlayerCircleView extends View {

    /**
     * Cap on how many merged passing pairs are drawn; only the pairs with the highest combined
     * counts survive the sort in updateTopPassingLines.
     */
    private static final int MAX_LINE_COUNT = 12;

    /**
     * Set with formationBack in loadPassingData from the manager's defender and middle counts;
     * getPlayerX and getPlayerY use the pair to pick a layout branch such as 2 and 3 or 3 and 1,
     * and any other pair falls to that method's last branch.
     */
    private int formationFront;
    private int formationBack;
    private Paint paint;
    /**
     * Radius in pixels of each circle; it also sets the text size in initPaint and the half-width
     * of the square tap box in onTouchEvent, so changing it scales all three.
     */
    private int playerRadius = 40;
    /**
     * Only the values 5 and 7 select formation-specific coordinates; with any other value the
     * lookups place just the fixed edge stations and return 0 for every other station.
     */
    private int formationType = 7;
    private PlayerManger playerManager;
    /**
     * Chooses the home or visiting branch both in loadPassingData, for which counts are read, and
     * in the coordinate lookups.
     */
    private boolean isHome;

    /**
     * One entry per starting player in the manager's starting-list order, which is also the order
     * circles are drawn, so a later circle paints over an earlier one where they overlap.
     */
    private ArrayList<PassPlayer> passPlayers = new ArrayList<>();
    /**
     * Centres of the circles drawn by the latest onDraw; onTouchEvent reads only this list, so a
     * tap before the first draw matches nothing.
     */
    private ArrayList<PlayerPosition> playerPositions = new ArrayList<>();
    /**
     * 传球信息按添加顺序存放
     */
    private ArrayList<PassingLine> passingLines = new ArrayList<>();
    /**
     * Filled by updateTopPassingLines with at most MAX_LINE_COUNT merged lines, largest count
     * first; after that step each line's passing field holds a width bucket of 2, 4 or 6 instead
     * of a count.
     */
    private ArrayList<PassingLine> topPassingLines = new ArrayList<>();
    /**
     * 用于存放合并后的connection(connection 两两成对)
     */
    private HashMap<Set<String>, PassingLine> linesByPlayerPair
            = new HashMap<>();

    /**
     * 传球连接线数据准备是否完毕
     */
    private boolean linesReady = false;

    /**
     * Both constructors share initPaint, so a view built in code and one inflated from XML through
     * the two-argument form draw the same way.
     */
    public PlayerCircleView(Context context) {
        super(context);
        initPaint();
    }

    public PlayerCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Prepares the single Paint shared by lines, circles and text; each draw step sets its own
     * colour, and each line sets its own stroke width, before drawing.
     */
    @SuppressLint("NewApi")
    private void initPaint() {
        // Software rendering keeps the shadow layer below visible on lines and circles, which
        // hardware-accelerated canvases skip for non-text drawing on older platform versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);
        // Text size equals the radius in pixels, so a shirt number is about half the circle's
        // diameter tall.
        paint.setTextSize(playerRadius * 1.0F);
        // A soft glow of radius 5 surrounds every shape drawn with this paint, including the white
        // numbers.
        paint.setShadowLayer(5, 0, 0, 0xFFFCDCDC);
        // Being clickable makes the default touch handling accept ACTION_DOWN, which is what lets
        // the ACTION_UP that onTouchEvent waits for arrive.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit-tests only on finger lift, against a square of side twice playerRadius around each
        // stored centre rather than the circle itself: with radius 40 and a centre at (580, 210),
        // a lift at (610, 245) is 30 and 35 away and opens that player's popup. The first match in
        // draw order wins; a miss or any other action falls through to the default handling.
        switch (event.getAction()) {

            case MotionEvent.ACTION_UP:
                float touchX = event.getX();
                float touchY = event.getY();

                for (PlayerPosition position : playerPositions) {
                    if (Math.abs(position.x - touchX) <= playerRadius
                            && Math.abs(position.y - touchY) <= playerRadius) {
                        showPlayerTips(position);
                        return true;
                    }
                }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Builds a new focusable popup on every tap, fills it from the tapped position's player data
     * and places it just above that circle.
     */
    private void showPlayerTips(PlayerPosition position) {

        // Inflated with no parent, so the wrap-content size given to the popup decides its
        // dimensions rather than any root layout parameters in the layout file.
        View tipsView = LayoutInflater.from(getContext()).inflate(R.layout.view_player_tips,
                null);
        final PopupWindow popupWindow = new PopupWindow(tipsView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        CircleImageView avatar = (CircleImageView) tipsView.findViewById(R.id.img_tips_player_avatar);
        TextView name = (TextView) tipsView.findViewById(R.id.tv_tips_player_name);
        // Avatar and name are each set only when the player data and that field are present,
        // otherwise the layout's own content stays; the image request is bound to the application
        // context, not to this view.
        if (position.playerInfo != null
                && !TextUtils.isEmpty(position.playerInfo.avatar_uri))
            Glide.with(App.getInstance())
                    .load(position.playerInfo.avatar_uri)
                    .placeholder(R.drawable.ic_player_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(avatar);
        if (position.playerInfo != null
                && !TextUtils.isEmpty(position.playerInfo.name))
            name.setText(position.playerInfo.name);

        // Tapping the popup's own content closes it, alongside the outside-touch dismissal set up
        // below.
        tipsView.findViewById(R.id.lly_player_tips).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // A background drawable, even one wrapping no bitmap, is what lets outside touches dismiss
        // the popup on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // 设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

        // The view's window offset is added only to y, so the x passed below is the circle's x
        // inside this view and lines up with the window x only when the view starts at the
        // window's left edge.
        int[] location = new int[2];
        getLocationInWindow(location);

        // The popup's top sits 120 pixels above the circle centre in window coordinates: a view at
        // window y 300 with a circle at y 210 gives 300 + 210 - 120 = 390.
        popupWindow.showAtLocation(this,
                Gravity.NO_GRAVITY, (int) position.x, location[1] +  (int) position.y - 120);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // 每次绘制时重新记录球员位置
        playerPositions.clear();

        // Lines are drawn before circles so the circles and numbers paint over the line ends.
        drawPassingLines(canvas);

        // Each call to drawPlayerCircle appends to playerPositions, so this loop rebuilds the tap
        // targets for the current size and data.
        for (PassPlayer player: passPlayers) {
            drawPlayerCircle(canvas, player, formationFront, formationBack);
        }
    }

    /**
     * 画传球连线
     */
    private void drawPassingLines(Canvas canvas) {
        // Merging and ranking run only once per load; after that each call just redraws
        // topPassingLines.
        updateTopPassingLines();
        //画带权值的线
        Iterator iterator = topPassingLines.iterator();
        while (iterator.hasNext()) {
            PassingLine line = (PassingLine) iterator.next();
            // Colour and width are reset per line because drawPlayerCircle leaves the paint white;
            // the width buckets 2, 4 and 6 give strokes of 6, 12 and 18 pixels.
            paint.setColor(Color.RED);
            paint.setStrokeWidth(line.passing * 3); // line width represents the passing width
            int startX = getPlayerX(line.playerStation, formationFront, formationBack);
            int startY = getPlayerY(line.playerStation, formationFront, formationBack);
            int endX = getPlayerX(line.targetStation, formationFront, formationBack);
            int endY = getPlayerY(line.targetStation, formationFront, formationBack);

            // 0 is what the lookups return for a station they do not place, so a line with any
            // such end is skipped; an end that truly lies at x or y 0 would be skipped too.
            if (startX != 0 && startY != 0 && endX != 0 && endY != 0) {
                canvas.drawLine(startX, startY, endX, endY, paint);
            }
        }
    }

    /**
     * 更新传球数据，只保留topPassingLines
     */
    private void updateTopPassingLines() {
        // Runs only while linesReady is false, which loadPassingData sets together with reloading
        // passingLines; the merge and the bucketing overwrite passing inside the PassingLine
        // objects themselves, so this must not run twice over the same loaded data.
        if (!linesReady) {
            linesByPlayerPair.clear();

            //合并passingLines中相同的connection连接
            for (PassingLine  line : passingLines) {
                // Keys are sets of the two player ids, so A to B and B to A share one key: if A
                // passed to B 5 times and B to A 3 times, the first of the two lines seen keeps
                // its stations and ends with 8, and the other is dropped.
                if (linesByPlayerPair.keySet().contains(line.playerNumbers)) {
                    PassingLine oldLine = linesByPlayerPair.get(line.playerNumbers);
                    oldLine.passing = oldLine.passing + line.passing;
                } else {
                    linesByPlayerPair.put(line.playerNumbers, line);
                }
            }

            // The map's iteration order is arbitrary, and the sort below is stable, so lines with
            // equal counts keep that arbitrary order and which of them fall past MAX_LINE_COUNT
            // can vary.
            ArrayList<PassingLine> leftPassingLines = new ArrayList<PassingLine>();
            leftPassingLines.addAll(linesByPlayerPair.values());
            topPassingLines.clear();

            //按passing从大到小排序
            Collections.sort(leftPassingLines, new Comparator<PassingLine>() {
                @Override
                public int compare(PassingLine leftPassingLine, PassingLine RightPassingLine) {
                    // Subtracting left from right orders the largest count first.
                    return RightPassingLine.passing - leftPassingLine.passing;
                }
            });

            // 只取前MAX_LINE_COUNT个connection数据
            if (leftPassingLines.size() > MAX_LINE_COUNT) {
                // addAll copies the elements out of the subList view, so topPassingLines does not
                // depend on the local list afterwards.
                topPassingLines.addAll(leftPassingLines.subList(0, MAX_LINE_COUNT));
            } else {
                topPassingLines.addAll(leftPassingLines);
            }
            int arraySize = topPassingLines.size();
            // With no lines the method returns before setting linesReady, so it repeats on every
            // draw until new data is loaded; each repeat is cheap because passingLines is then
            // empty.
            if (arraySize == 0) {
                return;
            }
            // After the descending sort these are the largest and smallest kept counts, captured
            // before the loop below overwrites any passing field.
            int highMax = topPassingLines.get(0).passing;
            int lowMax = topPassingLines.get(arraySize - 1).passing;

            //根据上限值最高passing值，下限值最高passing值，将passing × 3作为线的宽度
            for (PassingLine line : topPassingLines) {
                // Integer cuts split the range into thirds: with largest 12 and smallest 3, the
                // upper cut is 12*2/3 + 3/3 = 9 and the lower cut is 12/3 + 3*2/3 = 6, so counts
                // of 10, 7 and 6 become 6, 4 and 2.
                if (line.passing > highMax * 2 / 3 + lowMax / 3) {
                    line.passing = 6;
                } else if (line.passing > highMax / 3 + lowMax * 2 / 3) {
                    line.passing = 4;
                } else {
                    line.passing = 2;
                }
            }
            linesReady = true;
        }
    }

    /**
     * Works in layers: the fixed edge stations get an x first, then the branch for formationType,
     * the formation pair and the home flag may overwrite it, and a station no step names returns
     * 0. Most values are fractions of the current width, so they follow the view size; with width
     * 1080 in the 2 and 2 home branch, station 7 gives 540 + 40 = 580 and station 8 gives 1080/4*3
     * = 810, and dividing first means width 1081 still gives 810.
     */
    private int getPlayerX (int playerStationPosition, int formationFront, int formationBack) {
        int x = 0;

        // 靠近两端的固定位置
        if (playerStationPosition == 10
                || playerStationPosition == 5
                || playerStationPosition == 15) {
            // Stations 5, 10 and 15 share the left column and 9, 14 and 19 the right one;
            // getPlayerY separates them into rows.
            x = 90;
        }

        if (playerStationPosition == 14
                || playerStationPosition == 9
                || playerStationPosition == 19) {
            x = getWidth() - 90;
        }

        // formationType 5 places a different set of stations per side: home overrides 1, 8, 18, 21
        // and 10, visiting overrides 3, 6, 16, 23 and 14.
        if (formationType == 5 && isHome) {
            if (playerStationPosition == 1) {
                x = getWidth() / 2 - 150;
            } else if (playerStationPosition == 8) {
                x = getWidth() / 4 * 3;
            } else if (playerStationPosition == 18) {
                x = getWidth() / 4 * 3;
            } else if (playerStationPosition == 21) {
                x = getWidth() / 2 - 150;
            } else if (playerStationPosition == 10) {
                x = 90;
            }
        } else if (formationType == 5 && !isHome) {
            if (playerStationPosition == 3) {
                x = getWidth() / 3 * 2;
            } else if (playerStationPosition == 6) {
                x = getWidth() / 4;
            } else if (playerStationPosition == 16) {
                x = getWidth() / 4;
            } else if (playerStationPosition == 23) {
                x = getWidth() / 3 * 2;
            } else if (playerStationPosition == 14) {
                x = getWidth() - 90;
            }
        } else if (formationType == 7) {
            // Inside formationType 7 each branch pairs formationFront and formationBack with the
            // home flag; the pairs 2-2, 2-3, 3-1, 3-2 and 3-3 have their own tables.
            if (formationFront == 2 && formationBack == 2 && isHome) {
                if (playerStationPosition == 6) {
                    x = getWidth() / 2 - 180;
                } else if (playerStationPosition == 16) {
                    x = getWidth() / 2 - 180;
                } else if (playerStationPosition == 1) {
                    x = getWidth() / 2 - 180;
                } else if (playerStationPosition == 21) {
                    x = getWidth() / 2 - 180;
                } else if (playerStationPosition == 7) {
                    x = getWidth() / 2 + 40;
                } else if (playerStationPosition == 17) {
                    x = getWidth() / 2 + 40;
                } else if (playerStationPosition == 8) {
                    x = getWidth() / 4 * 3;
                } else if (playerStationPosition == 18) {
                    x = getWidth() / 4 * 3;
                }
            } else if (formationFront == 2 && formationBack == 2 && !isHome) {
                if (playerStationPosition == 8) {
                    x = getWidth() / 4 * 3;
                } else if (playerStationPosition == 18) {
                    x = getWidth() / 4 * 3;
                } else if (playerStationPosition == 23) {
                    x = getWidth() / 4 * 3;
                } else if (playerStationPosition == 3) {
                    x = getWidth() / 4 * 3;
                } else if (playerStationPosition == 7) {
                    x = getWidth() / 2 + 40;
                } else if (playerStationPosition == 17) {
                    x = getWidth() / 2 + 40;
                } else if (playerStationPosition == 6) {
                    x = getWidth() / 2 - 180;
                } else if (playerStationPosition == 16) {
                    x = getWidth() / 2 - 180;
                }

                // 2 - 3
            } else if (formationFront == 2 && formationBack == 3 && isHome) {
                if (playerStationPosition == 6) {
                    x = getWidth() / 2 - 220;
                } else if (playerStationPosition == 16) {
                    x = getWidth() / 2 - 180;
                } else if (playerStationPosition == 1) {
                    x = getWidth() / 2 - 220;
                } else if (playerStationPosition == 21) {
                    x = getWidth() / 2 - 180;
                } else if (playerStationPosition == 12) {
                    x = getWidth() / 2 - 10;
                } else if (playerStationPosition == 7) {
                    x = getWidth() / 2 + 40;
                } else if (playerStationPosition == 17) {
                    x = getWidth() / 2 + 100;
                } else if (playerStationPosition == 13) {
                    x = getWidth() / 2 + 300;
                }

            } else if (formationFront == 2 && formationBack == 3 && !isHome) {
                if (playerStationPosition == 18) {
                    x = getWidth() / 4 * 3;
                } else if (playerStationPosition == 8) {
                    x = getWidth() / 4 * 3;
                } else if (playerStationPosition == 23) {
                    x = getWidth() / 4 * 3;
                } else if (playerStationPosition == 3) {
                    x = getWidth() / 4 * 3;
                } else if (playerStationPosition == 12) {
                    x = getWidth() / 2 - 10;
                } else if (playerStationPosition == 7) {
                    x = getWidth() / 2 + 40;
                } else if (playerStationPosition == 17) {
                    x = getWidth() / 2 + 100;
                } else if (playerStationPosition == 11) {
                    x = getWidth() / 5;
                } else if (playerStationPosition == 22) {
                    x = getWidth() / 2 + 20;
                } else if (playerStationPosition == 2) {
                    x = getWidth() / 2;
                }

                // 3 - 1
            } else if (formationFront == 3 && formationBack == 1 && isHome) {
                if (playerStationPosition == 11) {
                    x = getWidth() / 4;
                } else if (playerStationPosition == 6) {
                    x = getWidth() / 2 - 180;
                } else if (playerStationPosition == 16) {
                    x = getWidth() / 2 - 180;
                } else if (playerStationPosition == 12) {
                    x = getWidth() / 2 + 50;
                } else if (playerStationPosition == 8) {
                    x = getWidth() / 4 * 3;
                } else if (playerStationPosition == 18) {
                    x = getWidth() / 4 * 3;
                }
            } else if (formationFront == 3 && formationBack == 1 && !isHome) {
                if (playerStationPosition == 13) {
                    x = getWidth() / 5 * 4;
                } else if (playerStationPosition == 8) {
                    x = getWidth() / 4 * 3;
                } else if (playerStationPosition == 18) {
                    x = getWidth() / 4 * 3;
                } else if (playerStationPosition == 12) {
                    x = getWidth() / 2 - 50;
                } else if (playerStationPosition == 16) {
                    x = getWidth() / 4;
                } else if (playerStationPosition == 6) {
                    x = getWidth() / 4;
                } else if (playerStationPosition == 11) {
                    x = getWidth() / 2 - 200;
                }

                // 3 - 2
            } else if (formationFront == 3 && formationBack == 2 && isHome) {
                if (playerStationPosition == 11) {
                    x = getWidth() / 4;
                } else if (playerStationPosition == 6) {
                    x = getWidth() / 2 - 180;
                } else if (playerStationPosition == 16) {
                    x = getWidth() / 2 - 180;
                } else if (playerStationPosition == 7) {
                    x = getWidth() / 2 + 40;
                } else if (playerStationPosition == 17) {
                    x = getWidth() / 2 + 40;
                } else if (playerStationPosition == 13) {
                    x = getWidth() / 2 + 300;
                }
            } else if (formationFront == 3 && formationBack == 2 && !isHome) {
                if (playerStationPosition == 13) {
                    x = getWidth() / 5 * 4;
                } else if (playerStationPosition == 8) {
                    x = getWidth() / 4 * 3;
                } else if (playerStationPosition == 18) {
                    x = getWidth() / 4 * 3;
                } else if (playerStationPosition == 7) {
                    x = getWidth() / 2 + 40;
                } else if (playerStationPosition == 17) {
                    x = getWidth() / 2 + 40;
                } else if (playerStationPosition == 11) {
                    x = getWidth() / 4;
                }

                // 3 - 3
            } else if (formationFront == 3 && formationBack == 3 && isHome) {
                if (playerStationPosition == 11) {
                    x = getWidth() / 4;
                } else if (playerStationPosition == 6) {
                    x = getWidth() / 2 - 180;
                } else if (playerStationPosition == 16) {
                    x = getWidth() / 2 - 180;
                } else if (playerStationPosition == 12) {
                    x = getWidth() / 2 + 100;
                } else if (playerStationPosition == 7) {
                    x = getWidth() / 2 + 150;
                } else if (playerStationPosition == 17) {
                    x = getWidth() / 2 + 220;
                }
            } else if (formationFront == 3 && formationBack == 3 && !isHome) {
                if (playerStationPosition == 13) {
                    x = getWidth() / 5 * 4;
                } else if (playerStationPosition == 18) {
                    x = getWidth() / 4 * 3;
                } else if (playerStationPosition == 8) {
                    x = getWidth() / 4 * 3;
                } else if (playerStationPosition == 12) {
                    x = getWidth() / 2 - 10;
                } else if (playerStationPosition == 7) {
                    x = getWidth() / 2 + 100;
                } else if (playerStationPosition == 17) {
                    x = getWidth() / 2 + 40;
                }

            } else {
                // Any other formation pair under formationType 7 lands here, with one wider
                // station table per side.
                if (isHome) {
                    System.out.println("x playerStationPosition: " + playerStationPosition);
                    if (playerStationPosition == 11) {
                        x = getWidth() / 4;
                    } else if (playerStationPosition == 6) {
                        x = getWidth() / 2 - 180;
                    } else if (playerStationPosition == 16) {
                        x = getWidth() / 2 - 180;
                    } else if (playerStationPosition == 1) {
                        x = getWidth() / 4 - 50;
                    } else if (playerStationPosition == 21) {
                        x = getWidth() / 2 - 180;
                    } else if (playerStationPosition == 7) {
                        x = getWidth() / 2 + 40;
                    } else if (playerStationPosition == 17) {
                        x = getWidth() / 2 + 40;
                    } else if (playerStationPosition == 13) {
                        x = getWidth() / 2 + 300;
                    } else if (playerStationPosition == 12) {
                        x = getWidth() / 2 - 100;
                    } else if (playerStationPosition == 22) {
                        x = getWidth() / 2 - 100;
                    } else if (playerStationPosition == 2) {
                        x = getWidth() / 2 - 40;
                    } else if (playerStationPosition == 8) {
                        x = getWidth() / 4 * 3;
                    } else if (playerStationPosition == 18) {
                        x = getWidth() / 4 * 3;
                    }
                } else {
                    if (playerStationPosition == 13) {
                        x = getWidth() / 4 * 3;
                    } else if (playerStationPosition == 8) {
                        x = getWidth() / 4 * 3 - 100;
                    } else if (playerStationPosition == 18) {
                        x = getWidth() / 4 * 3 - 100;
                    } else if (playerStationPosition == 23) {
                        x = getWidth() / 4 * 3;
                    } else if (playerStationPosition == 3) {
                        x = getWidth() / 4 * 3;
                    } else if (playerStationPosition == 12) {
                        x = getWidth() / 2;
                    } else if (playerStationPosition == 7) {
                        x = getWidth() / 2 - 150;
                    } else if (playerStationPosition == 17) {
                        x = getWidth() / 2 - 100;
                    } else if (playerStationPosition == 11) {
                        x = getWidth() / 4;
                    } else if (playerStationPosition == 22) {
                        x = getWidth() / 2 - 20;
                    } else if (playerStationPosition == 16) {
                        x = getWidth() / 2 + 20;
                    } else if (playerStationPosition == 6) {
                        x = getWidth() / 2 - 20;
                    }
                }
            }
        }

        return x;
    }

    /**
     * Uses the same layering as getPlayerX but on the height. Unlike getPlayerX, the 2 and 2
     * branch ignores the home flag, so both sides share its rows; with height 800 there, station 7
     * gives 800/4 + 10 = 210 and station 17 gives 800*3/4 = 600.
     */
    private int getPlayerY(int playerStationPosition, int formationFront, int formationBack) {
        int y = 0;

        // Rows for the edge columns: 10 and 14 at mid height, 5 and 9 at one fifth, 15 and 19 at
        // four fifths, which for height 800 are 400, 160 and 640.
        if (playerStationPosition == 10
                || playerStationPosition == 14) {
            y = getHeight() / 2;
        } else if (playerStationPosition == 15
                || playerStationPosition == 19) {
            y = getHeight() / 5 * 4;
        } else if (playerStationPosition == 5
                || playerStationPosition == 9) {
            y = getHeight() / 5;
        }

        if (formationType == 5 && isHome) {
            if (playerStationPosition == 1) {
                y = getHeight() / 5;
            } else if (playerStationPosition == 8) {
                // Fixed 150 and 100 pixel insets from the top or bottom stay the same at any
                // height, unlike the fractional rows.
                y = 150;
            } else if (playerStationPosition == 18) {
                y = getHeight() - 150;
            } else if (playerStationPosition == 21) {
                y = getHeight() - 100;
            } else if (playerStationPosition == 10) {
                y = getHeight() / 2;
            }
        } else if (formationType == 5 && !isHome) {
            if (playerStationPosition == 3) {
                y = getHeight() / 5;
            } else if (playerStationPosition == 6) {
                y = 150;
            } else if (playerStationPosition == 16) {
                y = getHeight() - 150;
            } else if (playerStationPosition == 23) {
                y = getHeight() - 100;
            } else if (playerStationPosition == 14) {
                y = getHeight() / 2;
            }
        } else if (formationType == 7) {
            if (formationFront == 2 && formationBack == 2) {
                if (playerStationPosition == 6) {
                    y = getHeight() / 5;
                } else if (playerStationPosition == 16) {
                    y = getHeight() - 100;
                } else if (playerStationPosition == 1) {
                    y = getHeight() / 5;
                } else if (playerStationPosition == 21) {
                    y = getHeight() - 100;
                } else if (playerStationPosition == 7) {
                    y = getHeight() / 4 + 10;
                } else if (playerStationPosition == 17) {
                    y = getHeight() * 3 / 4;
                } else if (playerStationPosition == 8) {
                    y = getHeight() / 5;
                } else if (playerStationPosition == 18) {
                    y = getHeight() - 100;
                }
            } else if (formationFront == 2 && formationBack == 3 && isHome) {
                if (playerStationPosition == 6 || playerStationPosition == 1) {
                    y = getHeight() / 5 + 20;
                } else if (playerStationPosition == 16
                        || playerStationPosition == 21
                        || playerStationPosition == 11) {
                    y = getHeight() - 100;
                } else if (playerStationPosition == 12) {
                    y = getHeight() / 2 - 30;
                } else if (playerStationPosition == 7) {
                    y = getHeight() / 6;
                } else if (playerStationPosition == 17) {
                    y = getHeight() * 5 / 6;
                } else if (playerStationPosition == 13) {
                    y = getHeight() / 2 + 20;
                }

            } else if (formationFront == 2 && formationBack == 3 && !isHome) {
                if (playerStationPosition == 8) {
                    y = getHeight() / 5 + 20;
                } else if (playerStationPosition == 18) {
                    y = getHeight() - 100;
                } else if (playerStationPosition == 23) {
                    y = getHeight() - 100;
                } else if (playerStationPosition == 3) {
                    y = getHeight() / 5 + 20;
                } else if (playerStationPosition == 12) {
                    y = getHeight() / 2 - 30;
                } else if (playerStationPosition == 7) {
                    y = getHeight() / 6;
                } else if (playerStationPosition == 17) {
                    y = getHeight() * 5 / 6;
                } else if (playerStationPosition == 11) {
                    y = getHeight() / 2 + 20;
                } else if (playerStationPosition == 22) {
                    y = getHeight() - 100;
                } else if (playerStationPosition == 2) {
                    y = getHeight() / 5 + 20;
                }

                // 3 - 1
            } else if (formationFront == 3 && formationBack == 1 && isHome) {
                if (playerStationPosition == 11) {
                    y = getHeight() / 2 - 20;
                } else if (playerStationPosition == 6) {
                    y = getHeight() / 5;
                } else if (playerStationPosition == 16) {
                    y = getHeight() - 100;
                } else if (playerStationPosition == 12) {
                    y = getHeight() / 2;
                } else if (playerStationPosition == 8) {
                    y = getHeight() / 5;
                } else if (playerStationPosition == 18) {
                    y = getHeight() - 100;
                }
            } else if (formationFront == 3 && formationBack == 1 && !isHome) {
                if (playerStationPosition == 13) {
                    y = getHeight() / 2 - 20;
                } else if (playerStationPosition == 8) {
                    y = getHeight() / 5;
                } else if (playerStationPosition == 18) {
                    y = getHeight() - 100;
                } else if (playerStationPosition == 12) {
                    y = getHeight() / 2;
                } else if (playerStationPosition == 16) {
                    y = getHeight() - 100;
                } else if (playerStationPosition == 6) {
                    y = getHeight() / 5;
                } else if (playerStationPosition == 11) {
                    y = getHeight() / 2 - 20;
                }

                // 3 - 2
            } else if (formationFront == 3 && formationBack == 2 && isHome) {
                if (playerStationPosition == 11) {
                    y = getHeight() / 2 - 20;
                } else if (playerStationPosition == 6) {
                    y = getHeight() / 5;
                } else if (playerStationPosition == 16) {
                    y = getHeight() - 100;
                } else if (playerStationPosition == 7) {
                    y = getHeight() / 4;
                } else if (playerStationPosition == 17) {
                    y = getHeight() * 3 / 4;
                } else if (playerStationPosition == 13) {
                    y = getHeight() / 2 + 20;
                }
            } else if (formationFront == 3 && formationBack == 2 && !isHome) {
                if (playerStationPosition == 13) {
                    y = getHeight() / 2 - 20;
                } else if (playerStationPosition == 8) {
                    y = getHeight() / 5;
                } else if (playerStationPosition == 18) {
                    y = getHeight() - 100;
                } else if (playerStationPosition == 7) {
                    y = getHeight() / 4;
                } else if (playerStationPosition == 17) {
                    y = getHeight() * 3 / 4;
                } else if (playerStationPosition == 11) {
                    y = getHeight() / 2 + 20;
                }

                // 3 - 3
            } else if (formationFront == 3 && formationBack == 3 && isHome) {
                if (playerStationPosition == 11) {
                    y = getHeight() / 2 - 20;
                } else if (playerStationPosition == 6) {
                    y = getHeight() / 5;
                } else if (playerStationPosition == 16) {
                    y = getHeight() - 100;
                } else if (playerStationPosition == 12) {
                    y = getHeight() / 2;
                } else if (playerStationPosition == 7) {
                    y = getHeight() / 6;
                } else if (playerStationPosition == 17) {
                    y = getHeight() * 5 / 6;
                }
            } else if (formationFront == 3 && formationBack == 3 && !isHome) {
                if (playerStationPosition == 13) {
                    y = getHeight() / 2 - 20;
                } else if (playerStationPosition == 8) {
                    y = getHeight() / 5;
                } else if (playerStationPosition == 18) {
                    y = getHeight() - 100;
                } else if (playerStationPosition == 12) {
                    y = getHeight() / 2;
                } else if (playerStationPosition == 7) {
                    y = getHeight() / 6;
                } else if (playerStationPosition == 17) {
                    y = getHeight() * 5 / 6;
                }
            } else {
                // Any other formation pair under formationType 7 lands here, again with one table
                // per side.
                if (isHome) {
                    System.out.println("y playerStationPosition: " + playerStationPosition);
                    if (playerStationPosition == 11) {
                        y = getHeight() / 2 - 20;
                    } else if (playerStationPosition == 6) {
                        y = getHeight() / 5;
                    } else if (playerStationPosition == 16) {
                        y = getHeight() - 100;
                    } else if (playerStationPosition == 1) {
                        y = getHeight() / 5 - 30;
                    } else if (playerStationPosition == 21) {
                        y = getHeight() - 100;
                    } else if (playerStationPosition == 7) {
                        y = getHeight() / 4 + 20;
                    } else if (playerStationPosition == 17) {
                        y = getHeight() * 3 / 4;
                    } else if (playerStationPosition == 8) {
                        y = getHeight() / 5;
                    } else if (playerStationPosition == 18) {
                        y = getHeight() - 100;
                    } else if (playerStationPosition == 13) {
                        y = getHeight() / 2 + 20;
                    } else if (playerStationPosition == 2) {
                        y = getHeight() / 6 - 20;
                    } else if (playerStationPosition == 22) {
                        y = getHeight() / 6 * 5;
                    } else if (playerStationPosition == 12) {
                        y = getHeight() / 2;
                    }
                } else {
                    if (playerStationPosition == 13) {
                        y = getHeight() / 2 - 20;
                    } else if (playerStationPosition == 8) {
                        y = getHeight() / 5;
                    } else if (playerStationPosition == 18) {
                        y = getHeight() - 100;
                    } else if (playerStationPosition == 23) {
                        y =getHeight() / 5 + 20;
                    } else if (playerStationPosition == 3) {
                        y = getHeight() - 100;
                    } else if (playerStationPosition == 12) {
                        y = getHeight() / 2;
                    } else if (playerStationPosition == 7) {
                        y = getHeight() / 6;
                    } else if (playerStationPosition == 17) {
                        y =getHeight() * 5 / 6;
                    } else if (playerStationPosition == 11) {
                        y = getHeight() / 2;
                    } else if (playerStationPosition == 22) {
                        y = getHeight() - 40;
                    } else if (playerStationPosition == 16) {
                        y = getHeight() - 100;
                    } else if (playerStationPosition == 6) {
                        y = getHeight() / 5 - 20;
                    }
                }
            }
        }

        return y;
    }

    /**
     * Draws a single line from a player's own station to the station stored in goals, using
     * positionIndex as the stroke width; loadPassingData overwrites both fields for every target,
     * so they hold the last target handled. A zero width or any unplaced end skips the line.
     */
    private void drawPassLine(Canvas canvas, PassPlayer playerData, int formationFront, int formationBack) {
        if (playerData == null) {
            return;
        }

        paint.setColor(Color.RED);
        paint.setStrokeWidth(playerData.positionIndex);
        int startX = getPlayerX(playerData.startX, formationFront, formationBack);
        int startY = getPlayerY(playerData.startX, formationFront, formationBack);
        int endX = getPlayerX(playerData.goals, formationFront, formationBack);
        int endY = getPlayerY(playerData.goals, formationFront, formationBack);

        if (playerData.positionIndex != 0 && startX != 0 && startY != 0 && endX != 0 && endY != 0) {
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }

    /**
     * Draws the circle and centred shirt number at the player's station and records that centre
     * with the player data; this is the only place playerPositions is filled.
     */
    private void drawPlayerCircle(Canvas canvas, PassPlayer playerData, int formationFront, int formationBack) {

        if (playerData == null) {
            return;
        }
        paint.setColor(Color.RED);
        // Half of this width is subtracted from x below so the number sits centred horizontally.
        float textLength = paint.measureText(playerData.playerId);
        int x = getPlayerX(playerData.startX, formationFront, formationBack);
        int y = getPlayerY(playerData.startX, formationFront, formationBack);

        canvas.drawCircle(x, y, playerRadius, paint);

        paint.setColor(Color.WHITE);
        // A new Typeface is created from the app's assets on every call, once per circle per draw.
        paint.setTypeface(Typeface.createFromAsset(
                App.getInstance().getAssets()
                , "fonts/JohnstonITCStd-Bold.otf"));
        // A baseline 10 pixels below the centre puts the 40-pixel digits roughly in the middle of
        // the circle.
        canvas.drawText(playerData.playerId, x - textLength / 2, y + 10, paint);

        // Stores the same centre used for drawing, so the tap box in onTouchEvent lines up with
        // what is on screen.
        PlayerPosition playerPosition = new PlayerPosition();
        playerPosition.passingIndex = playerData.startX;
        playerPosition.x = x;
        playerPosition.y = y;
        playerPosition.playerInfo = playerData.playerInfo;

        playerPositions.add(playerPosition);

    }

    /**
     * Replaces all data for one team: it clears earlier players and lines, resets linesReady so
     * the next draw recomputes, builds one PassPlayer per starting player and one PassingLine per
     * pass target that is also a starting player, then requests a redraw.
     */
    public void loadPassingData(int formationType,
                                ArrayList<MatchTeamPassingConnectionTeamBean> playerPassings,
                                PlayerManger playerManager, boolean isHome) {

        passingLines.clear();
        topPassingLines.clear();
        passPlayers.clear();
        linesReady = false;

        this.formationType = formationType;
        this.playerManager = playerManager;
        this.isHome = isHome;

        // create data
        try {
            // If the manager throws IndexOutOfBoundsException here, it is only printed:
            // formationFront and formationBack keep their previous values and the starting list
            // below is still read.
            if (isHome) {
                this.playerManager.createHomePlayers();
                formationFront = playerManager.defenderCount;
                formationBack = playerManager.middleCount;
            } else {
                this.playerManager.createVisitingPlayers();
                formationFront = playerManager.visitingDefenderCount;
                formationBack = playerManager.visitingMiddleCount;
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        // For each starting player the shirt number becomes the drawn label and is left unset when
        // empty, player.id becomes the key used to match passes, and stationPosition becomes the
        // draw position.
        for (MatchTeamStartingTeamBean startingPlayer : playerManager.startingList) {
            PassPlayer passPlayer = new PassPlayer();
            if (!StringUtil.isEmpty(startingPlayer.shirt_number)) {
                passPlayer.playerId = startingPlayer.shirt_number;
            }
            passPlayer.playerInfo = startingPlayer.player;
            passPlayer.playerName = startingPlayer.player.id;
            passPlayer.startX = startingPlayer.stationPosition;
            passPlayers.add(passPlayer);
        }

        // Each passing record is matched to starting players by id ignoring case, and each of its
        // targets to a starting player's station; a target outside the starting list gives -1 and
        // is skipped, as is a passer whose own station is -1.
        for (MatchTeamPassingConnectionTeamBean playerPassing : playerPassings) {
            for (PassPlayer passPlayer : passPlayers) {
                if (passPlayer.playerName.equalsIgnoreCase(playerPassing.player_id)) {
                    for (MatchTeamPassingToBean target : playerPassing.passing_to) {
                        // shirtNumber and goals are overwritten for every target, so after the
                        // loop they describe only the last target handled.
                        passPlayer.shirtNumber = target.target_id;
                        passPlayer.goals = getStationPositionById(target.target_id, passPlayers);
                        if (passPlayer.goals == -1) {
                            continue;
                        } else {
                            if (passPlayer.startX != -1) {
                                passPlayer.positionIndex = target.passing;
                                // The key holds the passer's id and the target's id; for a pass to
                                // oneself both ids match, giving a one-element set that merges
                                // only with other such passes by that player.
                                Set<String> playerNumbers = new HashSet<>();
                                playerNumbers.add(passPlayer.playerName);
                                playerNumbers.add(passPlayer.shirtNumber);
                                //保存传球数据
                                passingLines.add(
                                        new PassingLine(passPlayer.startX,
                                                passPlayer.goals,
                                                playerNumbers,
                                                target.passing));
                            }
                        }
                    }
                }
            }
        }
        // The redraw runs the merge and ranking against the new lines, since linesReady was reset
        // above.
        invalidate();
    }

    /**
     * Linear search over the given players by id, ignoring case; the first match wins, and -1
     * means no player in the list has that id.
     */
    private int getStationPositionById(String targetId, ArrayList<PassPlayer> targetPlayers) {
        for (PassPlayer passPlayer : targetPlayers) {
            if (passPlayer.playerName.equalsIgnoreCase(targetId)) {
                return passPlayer.startX;
            }
        }

        return -1;
    }

}
