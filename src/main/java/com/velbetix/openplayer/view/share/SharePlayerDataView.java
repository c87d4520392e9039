/*
 * Fills the views of the share_player_data layout with one player's profile and statistics. The
 * one-argument constructor inflates the layout, looks up each view and gives the numeric value
 * views a font loaded from an asset. bind then fills the header, the match-record block and the
 * rating row. It hands off to showAverageStats or showTotalStats depending on
 * playerInfoBean.isAverage. The average path divides counters by attend_match_count and hides all
 * teammate-connection rows, while the total path prints raw counts and shows a connection row only
 * when its data exists. Both paths toggle the same sub views, so any visibility a later bind does
 * not set stays as an earlier bind left it.
 */
package com.velbetix.openplayer.view.share;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.velbetix.foundationmoudle.utils.BigDecimalUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.view.switchbutton.SwitchButton;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.entity.PlayerInfoBean;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.FontTextView;

public class SharePlayerDataView extends RelativeLayout {
    @Nullable
    @BindView(R.id.civ_player_avatar_pass_give)
    CircleImageView civPlayerAvatarPassGive;
    @Nullable
    @BindView(R.id.civ_player_avatar_pass_given)
    CircleImageView civPlayerAvatarPassGiven;
    @Nullable
    @BindView(R.id.lly_player_club)
    LinearLayout llyPlayerClub;
    @Nullable
    @BindView(R.id.lly_player_data_title)
    LinearLayout llyPlayerDataTitle;
    @Nullable
    @BindView(R.id.lly_player_win_rate)
    LinearLayout llyPlayerWinRate;
    @Nullable
    @BindView(R.id.lly_player_win_rate_content)
    LinearLayout llyPlayerWinRateContent;
    @Nullable
    @BindView(R.id.sub_1)
    View sub1;
    @Nullable
    @BindView(R.id.switch_player)
    SwitchButton switchPlayer;
    @Nullable
    @BindView(R.id.tv_assist_to_gender)
    TextView tvAssistToGender;
    @Nullable
    @BindView(R.id.tv_data_defense2_name1)
    TextView tvDataDefense2Name1;
    @Nullable
    @BindView(R.id.tv_data_defense2_name2)
    TextView tvDataDefense2Name2;
    @Nullable
    @BindView(R.id.tv_data_defense2_name3)
    TextView tvDataDefense2Name3;
    @Nullable
    @BindView(R.id.tv_data_defense_name1)
    TextView tvDataDefenseName1;
    @Nullable
    @BindView(R.id.tv_data_defense_name2)
    TextView tvDataDefenseName2;
    @Nullable
    @BindView(R.id.tv_data_defense_name3)
    TextView tvDataDefenseName3;
    @Nullable
    @BindView(R.id.tv_data_goal_name1)
    TextView tvDataGoalName1;
    @Nullable
    @BindView(R.id.tv_data_goal_name2)
    TextView tvDataGoalName2;
    @Nullable
    @BindView(R.id.tv_data_goal_name3)
    TextView tvDataGoalName3;
    @Nullable
    @BindView(R.id.tv_data_passing_name1)
    TextView tvDataPassingName1;
    @Nullable
    @BindView(R.id.tv_data_passing_name2)
    TextView tvDataPassingName2;
    @Nullable
    @BindView(R.id.tv_data_passing_name3)
    TextView tvDataPassingName3;
    @Nullable
    @BindView(R.id.tv_data_shot_name1)
    TextView tvDataShotName1;
    @Nullable
    @BindView(R.id.tv_data_shot_name2)
    TextView tvDataShotName2;
    @Nullable
    @BindView(R.id.tv_data_shot_name3)
    TextView tvDataShotName3;
    @Nullable
    @BindView(R.id.tv_player_assist_from_content)
    TextView tvPlayerAssistFromContent;
    @Nullable
    @BindView(R.id.tv_player_assist_from_des)
    TextView tvPlayerAssistFromDes;
    @Nullable
    @BindView(R.id.tv_player_attend_name1)
    TextView tvPlayerAttendName1;
    @Nullable
    @BindView(R.id.tv_player_attend_name2)
    TextView tvPlayerAttendName2;
    @Nullable
    @BindView(R.id.tv_player_attend_name3)
    TextView tvPlayerAttendName3;
    @Nullable
    @BindView(R.id.tv_player_attend_value1)
    TextView tvPlayerAttendValue1;
    @Nullable
    @BindView(R.id.tv_player_attend_value2)
    TextView tvPlayerAttendValue2;
    @Nullable
    @BindView(R.id.tv_player_attend_value3)
    TextView tvPlayerAttendValue3;
    @Nullable
    @BindView(R.id.tv_player_averaging)
    TextView tvPlayerAveraging;
    @Nullable
    @BindView(R.id.tv_player_content_pass_give)
    TextView tvPlayerContentPassGive;
    @Nullable
    @BindView(R.id.tv_player_content_pass_given)
    TextView tvPlayerContentPassGiven;
    @Nullable
    @BindView(R.id.tv_player_des_assist_to)
    TextView tvPlayerDesAssistTo;
    @Nullable
    @BindView(R.id.tv_player_des_pass_give_1)
    TextView tvPlayerDesPassGive1;
    @Nullable
    @BindView(R.id.tv_player_des_pass_give_2)
    TextView tvPlayerDesPassGive2;
    @Nullable
    @BindView(R.id.tv_player_des_pass_give_3)
    TextView tvPlayerDesPassGive3;
    @Nullable
    @BindView(R.id.tv_player_des_pass_given_1)
    TextView tvPlayerDesPassGiven1;
    @Nullable
    @BindView(R.id.tv_player_des_pass_given_2)
    TextView tvPlayerDesPassGiven2;
    @Nullable
    @BindView(R.id.tv_player_name_assist_from)
    TextView tvPlayerNameAssistFrom;
    @Nullable
    @BindView(R.id.tv_player_name_assist_to)
    TextView tvPlayerNameAssistTo;
    @Nullable
    @BindView(R.id.tv_player_name_pass_give)
    TextView tvPlayerNamePassGive;
    @Nullable
    @BindView(R.id.tv_player_name_pass_given)
    TextView tvPlayerNamePassGiven;
    @Nullable
    @BindView(R.id.tv_player_num)
    TextView tvPlayerNum;
    @Nullable
    @BindView(R.id.tv_player_total)
    TextView tvPlayerTotal;

    /**
     * Context from the one-argument constructor; bind and showTotalStats use it for Glide requests
     * and for string resources.
     */
    private Context context;
    @Nullable
    @BindView(R.id.civ_player_avatar)
    CircleImageView civPlayerAvatar;
    @Nullable
    @BindView(R.id.tv_player_name)
    TextView tvPlayerName;
    @Nullable
    @BindView(R.id.tv_player_personal_info)
    TextView tvPlayerPersonalInfo;
    @Nullable
    @BindView(R.id.tv_player_club)
    TextView tvPlayerClub;
    @Nullable
    @BindView(R.id.tv_player_club_name)
    TextView tvPlayerClubName;
    @Nullable
    @BindView(R.id.tv_player_year)
    TextView tvPlayerYear;
    @Nullable
    @BindView(R.id.lly_player_data)
    LinearLayout llyPlayerData;
    @Nullable
    @BindView(R.id.fly_player_data_year)
    FrameLayout flyPlayerDataYear;
    @Nullable
    @BindView(R.id.tv_share_player_title)
    TextView tvSharePlayerTitle;
    @Nullable
    @BindView(R.id.progress_attend)
    ProgressBar progressAttend;
    @Nullable
    @BindView(R.id.tv_player_match_count)
    FontTextView tvPlayerMatchCount;
    @Nullable
    @BindView(R.id.tv_player_starting)
    TextView tvPlayerStarting;
    @Nullable
    @BindView(R.id.tv_player_win_count)
    TextView tvPlayerWinCount;
    @Nullable
    @BindView(R.id.tv_player_draw_count)
    TextView tvPlayerDrawCount;
    @Nullable
    @BindView(R.id.tv_player_lose_count)
    TextView tvPlayerLoseCount;
    /**
     * The private fields from here on point at the same layout ids as some annotated fields
     * (assistFromName and tv_player_name_assist_from, for example). The constructor assigns only
     * the private field of each such pair, and showTotalStats writes through it.
     */
    private TextView assistFromName;
    private TextView assistFromContent;
    private TextView assistToName;
    private TextView assistToGender;
    private TextView passGivenName;
    private CircleImageView passGivenAvatar;
    /**
     * civAssistFrom and civAssistTo are annotated fields that the constructor does assign;
     * showTotalStats puts the avatars of the two assist partners into them.
     */
    @Nullable
    @BindView(R.id.civ_assist_from)
    CircleImageView civAssistFrom;
    @Nullable
    @BindView(R.id.civ_assist_to)
    CircleImageView civAssistTo;
    private TextView passGivenDesc;
    private TextView passGivenContent;
    private TextView passGiveDesc;
    private CircleImageView passGiveAvatar;
    private TextView passGiveName;
    private TextView passGiveContent;
    @Nullable
    @BindView(R.id.tv_player_assist_from_gender)
    TextView tvPlayerAssistFromGender;
    @Nullable
    @BindView(R.id.lly_assists_from)
    LinearLayout llyAssistsFrom;
    @Nullable
    @BindView(R.id.tv_player_content_assist_to)
    TextView tvPlayerContentAssistTo;
    @Nullable
    @BindView(R.id.lly_assists_to)
    LinearLayout llyAssistsTo;
    @Nullable
    @BindView(R.id.lly_pass_from)
    LinearLayout llyPassFrom;
    @Nullable
    @BindView(R.id.lly_pass_to)
    LinearLayout llyPassTo;
    /**
     * sub13 is shown by showTotalStats only when neither pass partner row has data.
     */
    @Nullable
    @BindView(R.id.sub_13)
    ImageView sub13;
    @Nullable
    @BindView(R.id.tv_data_goal_value1)
    TextView tvDataGoalValue1;
    @Nullable
    @BindView(R.id.tv_data_goal_value2)
    TextView tvDataGoalValue2;
    @Nullable
    @BindView(R.id.tv_data_goal_value3)
    TextView tvDataGoalValue3;
    /**
     * These show goal, goal_assist and playing_minutes, either divided per attended match or as
     * plain totals, depending on which show method ran.
     */
    @Nullable
    @BindView(R.id.tv_data_sub_2_value1)
    TextView tvDataSub2Value1;
    @Nullable
    @BindView(R.id.tv_data_sub_2_value2)
    TextView tvDataSub2Value2;
    @Nullable
    @BindView(R.id.tv_data_sub_2_value3)
    TextView tvDataSub2Value3;
    @Nullable
    @BindView(R.id.tv_data_shot_value1)
    TextView tvDataShotValue1;
    @Nullable
    @BindView(R.id.tv_data_shot_value2)
    TextView tvDataShotValue2;
    @Nullable
    @BindView(R.id.tv_data_shot_value3)
    TextView tvDataShotValue3;
    /**
     * sub2 and sub3 are visible only after showAverageStats and are hidden by showTotalStats. sub4
     * through sub11 are the reverse and come in pairs, two per connection row.
     */
    @Nullable
    @BindView(R.id.sub_2)
    ImageView sub2;
    @Nullable
    @BindView(R.id.sub_3)
    ImageView sub3;
    @Nullable
    @BindView(R.id.sub_4)
    View sub4;
    @Nullable
    @BindView(R.id.sub_5)
    View sub5;
    @Nullable
    @BindView(R.id.sub_6)
    View sub6;
    @Nullable
    @BindView(R.id.sub_7)
    View sub7;
    @Nullable
    @BindView(R.id.sub_8)
    View sub8;
    @Nullable
    @BindView(R.id.sub_9)
    View sub9;
    @Nullable
    @BindView(R.id.sub_10)
    View sub10;
    @Nullable
    @BindView(R.id.sub_11)
    View sub11;
    /**
     * sub12 is shown by showTotalStats only when neither assist partner row has data;
     * showAverageStats leaves both sub12 and sub13 in whatever state they were in.
     */
    @Nullable
    @BindView(R.id.sub_12)
    View sub12;
    @Nullable
    @BindView(R.id.tv_data_passing_value1)
    TextView tvDataPassingValue1;
    @Nullable
    @BindView(R.id.tv_data_passing_value2)
    TextView tvDataPassingValue2;
    @Nullable
    @BindView(R.id.tv_data_passing_value3)
    TextView tvDataPassingValue3;
    @Nullable
    @BindView(R.id.tv_data_defense_value1)
    TextView tvDataDefenseValue1;
    @Nullable
    @BindView(R.id.tv_data_defense_value2)
    TextView tvDataDefenseValue2;
    @Nullable
    @BindView(R.id.tv_data_defense_value3)
    TextView tvDataDefenseValue3;
    @Nullable
    @BindView(R.id.tv_data_defense2_value1)
    TextView tvDataDefense2Value1;
    @Nullable
    @BindView(R.id.tv_data_defense2_value2)
    TextView tvDataDefense2Value2;
    @Nullable
    @BindView(R.id.tv_data_defense2_value3)
    TextView tvDataDefense2Value3;

    /**
     * Inflates share_player_data with attachToRoot set to true, so the inflated views become
     * children of this RelativeLayout before findViewById runs against them.
     */
    public SharePlayerDataView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.share_player_data, this, true);
        // The typeface is created from the asset each time the view is constructed, and below it
        // is applied only to views that display numbers; other text keeps the font the layout
        // gives it.
        Typeface fontNUM = Typeface.createFromAsset(context.getAssets(), "fonts/JohnstonITCStd-Bold.otf");
        civPlayerAvatar = (CircleImageView) findViewById(R.id.civ_player_avatar);
        tvPlayerName = (TextView) findViewById(R.id.tv_player_name);
        tvPlayerPersonalInfo = (TextView) findViewById(R.id.tv_player_personal_info);
        tvPlayerClub = (TextView) findViewById(R.id.tv_player_club);
        tvPlayerClubName = (TextView) findViewById(R.id.tv_player_club_name);
        tvPlayerYear = (TextView) findViewById(R.id.tv_player_year);
        llyPlayerData = (LinearLayout) findViewById(R.id.lly_player_data);
        flyPlayerDataYear = (FrameLayout) findViewById(R.id.fly_player_data_year);
        tvSharePlayerTitle = (TextView) findViewById(R.id.tv_share_player_title);
        progressAttend = (ProgressBar) findViewById(R.id.progress_attend);
        tvPlayerMatchCount = (FontTextView) findViewById(R.id.tv_player_match_count);
        tvPlayerStarting = (TextView) findViewById(R.id.tv_player_starting);
        tvPlayerWinCount = (TextView) findViewById(R.id.tv_player_win_count);
        tvPlayerDrawCount = (TextView) findViewById(R.id.tv_player_draw_count);
        tvPlayerLoseCount = (TextView) findViewById(R.id.tv_player_lose_count);

        assistFromName = (TextView) findViewById(R.id.tv_player_name_assist_from);
        assistFromContent = (TextView) findViewById(R.id.tv_player_assist_from_content);
        assistToName = (TextView) findViewById(R.id.tv_player_name_assist_to);
        assistToGender = (TextView) findViewById(R.id.tv_assist_to_gender);

        passGivenName = (TextView) findViewById(R.id.tv_player_name_pass_given);
        passGivenAvatar = (CircleImageView) findViewById(R.id.civ_player_avatar_pass_given);

        civAssistFrom = (CircleImageView) findViewById(R.id.civ_assist_from);
        civAssistTo = (CircleImageView) findViewById(R.id.civ_assist_to);
        passGivenDesc = (TextView) findViewById(R.id.tv_player_des_pass_given_1);
        passGivenContent = (TextView) findViewById(R.id.tv_player_content_pass_given);
        passGiveDesc = (TextView) findViewById(R.id.tv_player_des_pass_give_1);
        passGiveAvatar = (CircleImageView) findViewById(R.id.civ_player_avatar_pass_give);
        passGiveName = (TextView) findViewById(R.id.tv_player_name_pass_give);
        passGiveContent = (TextView) findViewById(R.id.tv_player_content_pass_give);

        tvPlayerAssistFromGender = (TextView) findViewById(R.id.tv_player_assist_from_gender);
        llyAssistsFrom = (LinearLayout) findViewById(R.id.lly_assists_from);
        tvPlayerContentAssistTo = (TextView) findViewById(R.id.tv_player_content_assist_to);
        llyAssistsTo = (LinearLayout) findViewById(R.id.lly_assists_to);
        llyPassFrom = (LinearLayout) findViewById(R.id.lly_pass_from);
        llyPassTo = (LinearLayout) findViewById(R.id.lly_pass_to);
        sub13 = (ImageView) findViewById(R.id.sub_13);
        tvDataGoalValue1 = (TextView) findViewById(R.id.tv_data_goal_value1);
        tvDataGoalValue2 = (TextView) findViewById(R.id.tv_data_goal_value2);
        tvDataGoalValue3 = (TextView) findViewById(R.id.tv_data_goal_value3);

        tvDataSub2Value1 = (TextView) findViewById(R.id.tv_data_sub_2_value1);
        tvDataSub2Value2 = (TextView) findViewById(R.id.tv_data_sub_2_value2);
        tvDataSub2Value3 = (TextView) findViewById(R.id.tv_data_sub_2_value3);

        tvDataShotValue1 = (TextView) findViewById(R.id.tv_data_shot_value1);
        tvDataShotValue2 = (TextView) findViewById(R.id.tv_data_shot_value2);
        tvDataShotValue3 = (TextView) findViewById(R.id.tv_data_shot_value3);

        sub2 = (ImageView) findViewById(R.id.sub_2);
        sub3 = (ImageView) findViewById(R.id.sub_3);
        sub4 = findViewById(R.id.sub_4);
        sub5 = findViewById(R.id.sub_5);
        sub6 = findViewById(R.id.sub_6);
        sub7 = findViewById(R.id.sub_7);
        sub8 = findViewById(R.id.sub_8);
        sub9 = findViewById(R.id.sub_9);
        sub10 = findViewById(R.id.sub_10);
        sub11 = findViewById(R.id.sub_11);
        sub12 = findViewById(R.id.sub_12);

        tvDataPassingValue1 = (TextView) findViewById(R.id.tv_data_passing_value1);
        tvDataPassingValue2 = (TextView) findViewById(R.id.tv_data_passing_value2);
        tvDataPassingValue3 = (TextView) findViewById(R.id.tv_data_passing_value3);

        tvDataDefenseValue1 = (TextView) findViewById(R.id.tv_data_defense_value1);
        tvDataDefenseValue2 = (TextView) findViewById(R.id.tv_data_defense_value2);
        tvDataDefenseValue3 = (TextView) findViewById(R.id.tv_data_defense_value3);

        tvDataDefense2Value1 = (TextView) findViewById(R.id.tv_data_defense2_value1);
        tvDataDefense2Value2 = (TextView) findViewById(R.id.tv_data_defense2_value2);
        tvDataDefense2Value3 = (TextView) findViewById(R.id.tv_data_defense2_value3);

        // Each value view that shows a number gets the asset typeface, so a new numeric TextView
        // needs a line here to look like the others.
        tvPlayerMatchCount.setTypeface(fontNUM);
        tvPlayerStarting.setTypeface(fontNUM);
        tvPlayerWinCount.setTypeface(fontNUM);
        tvPlayerDrawCount.setTypeface(fontNUM);
        tvPlayerLoseCount.setTypeface(fontNUM);
        tvDataGoalValue1.setTypeface(fontNUM);
        tvDataGoalValue2.setTypeface(fontNUM);
        tvDataGoalValue3.setTypeface(fontNUM);
        tvDataSub2Value1.setTypeface(fontNUM);
        tvDataSub2Value2.setTypeface(fontNUM);
        tvDataSub2Value3.setTypeface(fontNUM);
        tvDataShotValue1.setTypeface(fontNUM);
        tvDataShotValue2.setTypeface(fontNUM);
        tvDataShotValue3.setTypeface(fontNUM);
        tvDataPassingValue1.setTypeface(fontNUM);
        tvDataPassingValue2.setTypeface(fontNUM);
        tvDataPassingValue3.setTypeface(fontNUM);
        tvDataDefenseValue1.setTypeface(fontNUM);
        tvDataDefenseValue2.setTypeface(fontNUM);
        tvDataDefenseValue3.setTypeface(fontNUM);
        tvDataDefense2Value1.setTypeface(fontNUM);
        tvDataDefense2Value2.setTypeface(fontNUM);
        tvDataDefense2Value3.setTypeface(fontNUM);
        assistFromContent.setTypeface(fontNUM);
        tvPlayerContentAssistTo.setTypeface(fontNUM);
        passGivenContent.setTypeface(fontNUM);
        passGiveContent.setTypeface(fontNUM);
    }

    /**
     * Runs only the superclass constructor, with no inflation and no view lookups, so the view
     * fields stay null; bind needs an instance from the one-argument constructor.
     */
    public SharePlayerDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same as the two-argument form: only the superclass constructor runs.
     */
    public SharePlayerDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads playerBean for avatar, name and the personal-info line, and playerInfoBean for club,
     * year, stats and connections. Both arguments are dereferenced without a null check. When
     * playerInfoBean.stats is null, the match-count and rating views keep the text from a previous
     * bind.
     */
    public void bind(PlayerBean playerBean, PlayerInfoBean playerInfoBean) {
        //设置相关数据
        Glide.with(context).load(playerBean.avatar_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.drawable.ic_player_avatar).into(new SimpleTarget<GlideDrawable>() {
            // Glide delivers the avatar to this callback once the load finishes, which can be
            // after bind returns. Integer.MIN_VALUE for both sides requests the original image
            // size, and DiskCacheStrategy.ALL caches both source and transformed data on disk.
            @Override
            public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // Runs only on success; a failed load calls nothing here, so civPlayerAvatar keeps
                // whatever drawable it already had.
                civPlayerAvatar.setImageDrawable(glideDrawable);
            }
        });
        tvPlayerName.setText(playerBean.name);
        // infoAge, infoHeight and infoWeight default to empty and are set only when the matching
        // playerBean field is non-empty; they are the pieces appended to temp.
        String infoAge="";
        String infoCity="";
        String infoHeight="";
        String infoWeight="";
        // When area is null, the personal-info line holds only age, height and weight. When area
        // exists but both city and country are empty, the text starts with " | ".
        {
            // temp builds the line in a fixed order: place, age, height, weight. For example, with
            // an empty city, a set country, age "25", no height and weight "70", it holds the
            // country, " | ", the formatted age with the age string, then " | " and the formatted
            // weight with "kg".
            StringBuffer temp = new StringBuffer();
            if (playerBean.area != null) {
                // City wins over country, and country is used only when city is null or empty,
                // since TextUtils.isEmpty treats both the same.
                if (!TextUtils.isEmpty(playerBean.area.city)) {

                    temp.append(playerBean.area.city);
                } else if (!TextUtils.isEmpty(playerBean.area.country)) {
                    temp.append(playerBean.area.country);
                }
            }
            if (!TextUtils.isEmpty(playerBean.age)) {
                // StringUtil.formatNumber receives the raw age string, and the text from
                // R.string.age follows it.
                infoAge = " | " + StringUtil.formatNumber(playerBean.age) + context.getString(R.string.age);
                temp.append(infoAge);
            }
            if (!TextUtils.isEmpty(playerBean.height)) {
                // Height and weight get fixed "cm" and "kg" suffixes rather than string resources.
                infoHeight = " | " + StringUtil.formatNumber(playerBean.height) + "cm";
                temp.append(infoHeight);
            }
            if (!TextUtils.isEmpty(playerBean.weight)) {
                infoWeight = " | " + StringUtil.formatNumber(playerBean.weight) + "kg";
                temp.append(infoWeight);
            }
            tvPlayerPersonalInfo.setText(temp);
        }

        // The club label is cleared on every bind; the selected club name goes to tvPlayerClubName
        // below.
        tvPlayerClub.setText("");
        // The data block is shown only when stats exist and attend_match_count is non-zero. The
        // else branch does not touch flyPlayerDataYear, so it keeps the visibility it had from the
        // layout or an earlier bind.
        if (playerInfoBean.stats != null && playerInfoBean.stats.attend_match_count != 0) {
            llyPlayerData.setVisibility(VISIBLE);
            flyPlayerDataYear.setVisibility(VISIBLE);
        } else {
            llyPlayerData.setVisibility(GONE);
        }
        // selectedClub and selectedYear are shown as they are, with no empty check.
        tvPlayerClubName.setText(playerInfoBean.selectedClub);
        tvPlayerYear.setText(playerInfoBean.selectedYear);

        // Picks one of two fixed titles using isAverage, the same flag that chooses
        // showAverageStats or showTotalStats at the end of bind.
        if (playerInfoBean.isAverage) {
            tvSharePlayerTitle.setText("历史平均数据");
        } else {
            tvSharePlayerTitle.setText("历史总计数据");
        }
        if (playerInfoBean.stats != null) {
            // The bar's max is attended matches, primary progress is wins and secondary progress
            // is wins plus draws. For example, 10 attended, 6 won and 2 drawn put the primary at 6
            // of 10, the secondary at 8, and leave the last 2 unfilled.
            progressAttend.setMax(playerInfoBean.stats.attend_match_count);
            progressAttend.setProgress(playerInfoBean.stats.won);
            progressAttend.setSecondaryProgress(playerInfoBean.stats.won + playerInfoBean.stats.draw);

            // The ints are joined with "" to make strings, because passing an int to setText would
            // be taken as a string resource id.
            tvPlayerMatchCount.setText(playerInfoBean.stats.attend_match_count + "");
            tvPlayerStarting.setText("" + playerInfoBean.stats.starting);
            tvPlayerWinCount.setText(playerInfoBean.stats.won + "");
            tvPlayerDrawCount.setText(playerInfoBean.stats.draw + "");
            tvPlayerLoseCount.setText(playerInfoBean.stats.lost + "");
        }
        if (playerInfoBean.stats!=null){
            // Rating (formatted with 1) and win rate (formatted with 0, plus "%") show "-" when
            // total_match_count is 0. This check uses total_match_count, while the block
            // visibility above uses attend_match_count.
            tvDataGoalValue1.setText(playerInfoBean.stats.total_match_count==0?"-":BigDecimalUtil.format(playerInfoBean.stats.avg_rating,1)+"");
            tvDataGoalValue2.setText(playerInfoBean.stats.total_match_count==0?"-":BigDecimalUtil.format(playerInfoBean.stats.win_rate,0)+"%");
            // motm is printed as an integer in both modes, with no zero-match check.
            tvDataGoalValue3.setText(playerInfoBean.stats.motm+"");
        }

        if (playerInfoBean.isAverage) {
            showAverageStats(playerInfoBean);
        } else {
            showTotalStats(playerInfoBean);
        }
    }

    /**
     * Writes per-match figures: each counter goes to BigDecimalUtil.divide with attend_match_count
     * and an argument of 1, and the result is formatted with 1. Afterwards it hides every
     * connection row and its separators, which only the totals path shows.
     */
    private void showAverageStats(PlayerInfoBean playerInfoBean) {
        // When stats is null, the value views keep their previous text, but the visibility changes
        // below still run.
        if (null!=playerInfoBean.stats){
            //进球相关
            tvDataSub2Value1.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playerInfoBean.stats.goal,
                    playerInfoBean.stats.attend_match_count,1), 1));
            // Assists and playing minutes follow the same divide-then-format pattern as goals,
            // each against attend_match_count.
            tvDataSub2Value2.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playerInfoBean.stats.goal_assist,
                    playerInfoBean.stats.attend_match_count,1),1));
            tvDataSub2Value3.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playerInfoBean.stats.playing_minutes,
                    playerInfoBean.stats.attend_match_count,1),1));

            //射门相关
            tvDataShotValue1.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playerInfoBean.stats.shot_off_target+playerInfoBean.stats.shot_on_target+
            playerInfoBean.stats.blocked+playerInfoBean.stats.woodwork,
                    playerInfoBean.stats.attend_match_count,1), 1));
            // The shot total above sums shot_off_target, shot_on_target, blocked and woodwork
            // before dividing. With 3, 5, 2 and 1 over 4 attended matches, 11 is divided by 4
            // there, while this line divides only the 5 on-target shots.
            tvDataShotValue2.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playerInfoBean.stats.shot_on_target,
                    playerInfoBean.stats.attend_match_count,1),1));
            // Accuracy is not divided per match. It shows "-" when total_match_count is 0,
            // otherwise the stored value formatted with 0 plus a "%" suffix.
            tvDataShotValue3.setText(playerInfoBean.stats.total_match_count==0?"-":BigDecimalUtil.format(playerInfoBean.stats.shooting_accuracy,0)+"%");

            //传球相关
            tvDataPassingValue1.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playerInfoBean.stats.successful_pass+playerInfoBean.stats.unsuccessful_pass,
                    playerInfoBean.stats.attend_match_count,1), 1));
            // Attempted passes above are successful_pass plus unsuccessful_pass. This line uses
            // divideDefaultScale instead of divide with 1, then formats with 1 like its
            // neighbours.
            tvDataPassingValue2.setText(BigDecimalUtil.format(BigDecimalUtil.divideDefaultScale(playerInfoBean.stats.successful_pass,
                    playerInfoBean.stats.attend_match_count),1));
            // Same rule as shooting accuracy: "-" for zero total_match_count, otherwise a
            // whole-number percentage.
            tvDataPassingValue3.setText(playerInfoBean.stats.total_match_count==0?"-":BigDecimalUtil.format(playerInfoBean.stats.passing_accuracy,0)+"%");
        }

        //ui改变
        sub2.setVisibility(VISIBLE);
        // sub4 through sub11 are the separators paired with the four connection rows, so they are
        // hidden together with those rows; sub12 and sub13 are left untouched in this mode.
        sub3.setVisibility(VISIBLE);
        sub4.setVisibility(GONE);
        sub5.setVisibility(GONE);
        sub6.setVisibility(GONE);
        sub7.setVisibility(GONE);
        sub8.setVisibility(GONE);
        sub9.setVisibility(GONE);
        sub10.setVisibility(GONE);
        sub11.setVisibility(GONE);

        // Only visibility changes here; the text and avatars inside these rows stay as the last
        // totals bind set them.
        llyAssistsFrom.setVisibility(GONE);
        llyAssistsTo.setVisibility(GONE);
        llyPassFrom.setVisibility(GONE);
        llyPassTo.setVisibility(GONE);

        //防守相关
        if (null!=playerInfoBean.stats){
            // Tackles won, interceptions and blocks are each divided by attend_match_count and
            // formatted with 1.
            tvDataDefenseValue1.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playerInfoBean.stats.tackle_won,
                    playerInfoBean.stats.attend_match_count,1), 1));
            tvDataDefenseValue2.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playerInfoBean.stats.interception,
                    playerInfoBean.stats.attend_match_count,1),1));
            tvDataDefenseValue3.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playerInfoBean.stats.block,
                    playerInfoBean.stats.attend_match_count,1),1));

            // Clearances and saves use the same per-match division.
            tvDataDefense2Value1.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playerInfoBean.stats.clearance,
                    playerInfoBean.stats.attend_match_count,1), 1));
            // The card line after this one joins two separate per-match quotients, red first and
            // yellow second, with "/" between them.
            tvDataDefense2Value2.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playerInfoBean.stats.save,
                    playerInfoBean.stats.attend_match_count,1),1));
            //判罚相关
            tvDataDefense2Value3.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playerInfoBean.stats.red_card,
                    playerInfoBean.stats.attend_match_count,1),1)+"/"+BigDecimalUtil.format(BigDecimalUtil.divide(playerInfoBean.stats.yellow_card,
                    playerInfoBean.stats.attend_match_count,1),1));
        }
    }

    /**
     * Writes career totals and the four connection rows from most_assist_from, most_assist_to,
     * most_pass_from and most_pass_to. Each row is shown only when connection, its entry and that
     * entry's player are all non-null; otherwise the row and its two separators are hidden. gender
     * 1 and 0 choose the wording for each row, and for any other value the wording view keeps its
     * previous text.
     */
    private void showTotalStats(PlayerInfoBean playerInfoBean) {
        if (null!=playerInfoBean) {
            // All three links are checked before use, because connection, the entry and its player
            // can each be null.
            if (null!=playerInfoBean.connection&&null!=playerInfoBean.connection.most_assist_from&&null!=playerInfoBean.connection.most_assist_from.player){
                PlayerBean assistFrom = playerInfoBean.connection.most_assist_from.player;
                // Same Glide request shape as the main avatar: original size, full disk cache,
                // drawable applied in the callback only on success.
                Glide.with(context).load(assistFrom.avatar_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.drawable.ic_player_avatar).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        civAssistFrom.setImageDrawable(glideDrawable);
                    }
                });
                assistFromName.setText(assistFrom.name);
                // Only gender values 1 and 0 set this label.
                if(playerInfoBean.gender==1){
                    tvPlayerAssistFromGender.setText(context.getString(R.string.provide_for_he));
                }else if(playerInfoBean.gender==0){
                    tvPlayerAssistFromGender.setText(context.getString(R.string.provide_for_she));
                }
                // The count is joined with "" so setText gets a string, not a resource id.
                assistFromContent.setText(playerInfoBean.connection.most_assist_from.count + "");
                llyAssistsFrom.setVisibility(VISIBLE);
                sub4.setVisibility(VISIBLE);
                sub5.setVisibility(VISIBLE);
            }else {
                llyAssistsFrom.setVisibility(GONE);
                sub4.setVisibility(GONE);
                sub5.setVisibility(GONE);
            }

            // sub8 to sub11 are set visible here, but the pass-row blocks further down set them
            // again, so their final state comes from those blocks. sub2 and sub3 belong to the
            // average layout only.
            sub2.setVisibility(GONE);
            sub3.setVisibility(GONE);
            sub8.setVisibility(VISIBLE);
            sub9.setVisibility(VISIBLE);
            sub10.setVisibility(VISIBLE);
            sub11.setVisibility(VISIBLE);

            // Mirrors the assist-from block for most_assist_to, using civAssistTo, assistToName,
            // assistToGender and separators sub6 and sub7.
            if (null!=playerInfoBean.connection&&null!=playerInfoBean.connection.most_assist_to&&null!=playerInfoBean.connection.most_assist_to.player){
                PlayerBean assistTo = playerInfoBean.connection.most_assist_to.player;
                Glide.with(context).load(assistTo.avatar_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.drawable.ic_player_avatar).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        civAssistTo.setImageDrawable(glideDrawable);
                    }
                });
                assistToName.setText(assistTo.name);
                if(playerInfoBean.gender==1){
                    // The he/she wording for this row comes from R.string.he_assist and
                    // R.string.she_assist.
                    assistToGender.setText(context.getString(R.string.he_assist));
                }else if(playerInfoBean.gender==0){
                    assistToGender.setText(context.getString(R.string.she_assist));
                }
                tvPlayerContentAssistTo.setText(playerInfoBean.connection.most_assist_to.count + "");
                llyAssistsTo.setVisibility(VISIBLE);
                sub6.setVisibility(VISIBLE);
                sub7.setVisibility(VISIBLE);
            }else {
                llyAssistsTo.setVisibility(GONE);
                sub6.setVisibility(GONE);
                sub7.setVisibility(GONE);
            }


            // sub12 appears only when both assist rows are absent, for example when connection is
            // null, or when most_assist_to has a null player and most_assist_from is null. Each
            // side repeats the three-part null test of the blocks above, so a change to those
            // conditions has to be made here too.
            if ((null==playerInfoBean.connection||null==playerInfoBean.connection.most_assist_to||null==playerInfoBean.connection.most_assist_to.player)&&
                    (null==playerInfoBean.connection||null==playerInfoBean.connection.most_assist_from||null==playerInfoBean.connection.most_assist_from.player)){
                sub12.setVisibility(VISIBLE);
            }else {
                sub12.setVisibility(GONE);
            }
            // Totals are written as plain integers with no zero-match check. Only the two accuracy
            // rates still use "-" for zero matches.
            if (null!=playerInfoBean.stats){
                // Nothing in this block uses attend_match_count; each counter is printed as it is.
                tvDataSub2Value1.setText(playerInfoBean.stats.goal+"");
                tvDataSub2Value2.setText(playerInfoBean.stats.goal_assist+"");
                tvDataSub2Value3.setText(playerInfoBean.stats.playing_minutes+"");
                //射门数据
                tvDataShotValue1.setText((playerInfoBean.stats.shot_off_target+playerInfoBean.stats.shot_on_target+
                        playerInfoBean.stats.blocked+playerInfoBean.stats.woodwork)+"");
                // The shot total above is the same four-part sum as in the average path, shown
                // unreduced: 3 off target, 5 on target, 2 blocked and 1 woodwork show as 11 there
                // and 5 here.
                tvDataShotValue2.setText(playerInfoBean.stats.shot_on_target+"");
                tvDataShotValue3.setText(playerInfoBean.stats.total_match_count==0?"-":BigDecimalUtil.format(playerInfoBean.stats.shooting_accuracy,0)+"%");

                //传球数据
                tvDataPassingValue1.setText((playerInfoBean.stats.successful_pass +playerInfoBean.stats.unsuccessful_pass)+"");
                // Attempted passes above are successful plus unsuccessful, so 40 successful and 10
                // unsuccessful show 50 above and 40 here.
                tvDataPassingValue2.setText(playerInfoBean.stats.successful_pass+"");
                tvDataPassingValue3.setText(playerInfoBean.stats.total_match_count==0?"-":BigDecimalUtil.format(playerInfoBean.stats.passing_accuracy,0)+"%");

                //防守数据
                tvDataDefenseValue1.setText(playerInfoBean.stats.tackle_won+"");
                tvDataDefenseValue2.setText(playerInfoBean.stats.interception+"");
                // Defensive counters are printed as raw integers, matching the other totals.
                tvDataDefenseValue3.setText(playerInfoBean.stats.block+"");

                //二次防守
                tvDataDefense2Value1.setText(playerInfoBean.stats.clearance+"");
                tvDataDefense2Value2.setText(playerInfoBean.stats.save+"");
                // Cards appear as "red/yellow", so 1 red and 4 yellow show "1/4".
                tvDataDefense2Value3.setText(playerInfoBean.stats.red_card+"/"+playerInfoBean.stats.yellow_card);

            }

            // most_pass_from fills the passGiven* views together with sub8 and sub9. The
            // from/given and to/give pairing is crossed between data and views, so keep it when
            // editing.
            if (null!=playerInfoBean.connection&&null!=playerInfoBean.connection.most_pass_from&&null!=playerInfoBean.connection.most_pass_from.player){
                PlayerBean passFrom = playerInfoBean.connection.most_pass_from.player;
                Glide.with(context).load(passFrom.avatar_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.drawable.ic_player_avatar).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        passGivenAvatar.setImageDrawable(glideDrawable);
                    }
                });
                passGivenName.setText(passFrom.name);
                if (playerInfoBean.gender == 1) {
                    // pass_for_he and pass_for_she are chosen by the same gender rule as the
                    // assist rows.
                    passGivenDesc.setText(context.getString(R.string.pass_for_he));
                } else if (playerInfoBean.gender == 0) {
                    passGivenDesc.setText(context.getString(R.string.pass_for_she));
                }
                passGivenContent.setText(playerInfoBean.connection.most_pass_from.count + "");
                llyPassFrom.setVisibility(VISIBLE);
                sub8.setVisibility(VISIBLE);
                sub9.setVisibility(VISIBLE);
            }else {
                llyPassFrom.setVisibility(GONE);
                sub8.setVisibility(GONE);
                sub9.setVisibility(GONE);
            }

            // most_pass_to fills the passGive* views together with sub10 and sub11. Here the
            // wording is set before the avatar request, which makes no difference because the
            // image arrives later in its callback anyway.
            if (null!=playerInfoBean.connection&&null!=playerInfoBean.connection.most_pass_to&&null!=playerInfoBean.connection.most_pass_to.player){
                PlayerBean passTo = playerInfoBean.connection.most_pass_to.player;
                if (playerInfoBean.gender == 1) {
                    passGiveDesc.setText(context.getString(R.string.he_give));
                } else if (playerInfoBean.gender == 0) {
                    passGiveDesc.setText(context.getString(R.string.she_give));
                }
                Glide.with(context).load(passTo.avatar_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.drawable.ic_player_avatar).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        passGiveAvatar.setImageDrawable(glideDrawable);
                    }
                });
                passGiveName.setText(passTo.name);
                // The count is joined with "" so setText gets a string.
                passGiveContent.setText("" + playerInfoBean.connection.most_pass_to.count);
                llyPassTo.setVisibility(VISIBLE);
                sub10.setVisibility(VISIBLE);
                sub11.setVisibility(VISIBLE);
            }else {
                sub10.setVisibility(GONE);
                sub11.setVisibility(GONE);
                llyPassTo.setVisibility(GONE);
            }

            // sub13 follows the same rule as sub12, for the two pass rows: it is visible only when
            // both are absent, and the conditions must stay in step with the two blocks above.
            if((null==playerInfoBean.connection||null==playerInfoBean.connection.most_pass_from||null==playerInfoBean.connection.most_pass_from.player)&&
                    (null==playerInfoBean.connection||null==playerInfoBean.connection.most_pass_to||null==playerInfoBean.connection.most_pass_to.player)){
                sub13.setVisibility(VISIBLE);
            }else {
                sub13.setVisibility(GONE);
            }
        }
    }
}
