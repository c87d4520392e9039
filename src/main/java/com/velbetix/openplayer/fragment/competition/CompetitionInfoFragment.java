/*
 * Shows a competition's details (organizer, area, match format, website and description) from the
 * host CompetitionActivity. Each optional row is hidden together with its separator view when its
 * value is empty. onCreateView binds the views and fills them at once if the host already holds
 * the bean; bindCompetitionInfo can be called again with new data. A click on the website row
 * opens the URL in a viewer, and a click on the introduction row opens a separate screen with the
 * description text.
 */
package com.velbetix.openplayer.fragment.competition;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.competition.CompetitionActivity;
import com.velbetix.openplayer.activity.competition.CompetitionIntroduceActivity;
import com.velbetix.openplayer.fragment.BaseFragment;
import com.velbetix.openplayer.http.entity.CompetitionBaseBean;
import com.velbetix.openplayer.util.CommUtil;

public class CompetitionInfoFragment extends BaseFragment {

    @Nullable
    @BindView(R.id.tv_competition_organize_name)
    TextView tvCompetitionOrganizeName;
    @Nullable
    @BindView(R.id.tv_competition_organize_area)
    TextView tvCompetitionOrganizeArea;
    @Nullable
    @BindView(R.id.tv_competition_organize_type)
    TextView tvCompetitionOrganizeType;
    @Nullable
    @BindView(R.id.tv_competition_organize_website)
    TextView tvCompetitionOrganizeWebsite;
    @Nullable
    @BindView(R.id.rly_competition_website)
    RelativeLayout rlyCompetitionWebsite;
    @Nullable
    @BindView(R.id.tv_competition_introduction_title)
    TextView tvCompetitionIntroductionTitle;
    @Nullable
    @BindView(R.id.tv_competition_organize_introduction)
    TextView tvCompetitionOrganizeIntroduction;
    @Nullable
    @BindView(R.id.rly_competition_introduction)
    RelativeLayout rlyCompetitionIntroduction;
    /**
     * Read from the host on each bind, not from the competition bean.
     */
    private int matchType;
    /**
     * Saved by bindCompetitionInfo for onClick; null until the first bind.
     */
    private String description;
    private String officialUrl;
    @Nullable
    @BindView(R.id.lly_competition_organize)
    LinearLayout llyCompetitionOrganize;
    /**
     * sub1, sub4 and sub5 are shown and hidden together with the organizer, website and
     * description rows.
     */
    @Nullable @BindView(R.id.sub_1) View sub1;
    @Nullable @BindView(R.id.sub_4) View sub4;
    @Nullable @BindView(R.id.sub_5) View sub5;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.frag_competition_info , container , false);
        ButterKnife.bind(this , rootView);
        // Needs a CompetitionActivity host; if its bean is not loaded yet, the fields stay empty
        // until bindCompetitionInfo is called.
        if (((CompetitionActivity)getActivity()).getCompetitionBean()!=null){
            bindCompetitionInfo(((CompetitionActivity)getActivity()).getCompetitionBean());
        }
        return rootView;
    }

    /**
     * A null competition changes nothing. Otherwise the bound views and an attached host are
     * required, because both are dereferenced below.
     */
    public void bindCompetitionInfo(CompetitionBaseBean competition){
        if (competition != null) {
            if (!TextUtils.isEmpty(competition.organization)){
                llyCompetitionOrganize.setVisibility(View.VISIBLE);
                tvCompetitionOrganizeName.setText(competition.organization);
                sub1.setVisibility(View.VISIBLE);
            }else{
                sub1.setVisibility(View.GONE);
                llyCompetitionOrganize.setVisibility(View.GONE);
            }

            // The area is set unconditionally, formatted by CommUtil.formatArea.
            tvCompetitionOrganizeArea.setText(CommUtil.formatArea(competition.area));
            matchType = ((CompetitionActivity)getActivity()).getMatchType();
            // 5 selects match_type_five and 11 selects match_type_elven; any other value,
            // including 0, falls back to match_type_seven.
            if (matchType == 5) {
                tvCompetitionOrganizeType.setText(getString(R.string.match_type_five));
            } else if (matchType == 11) {
                tvCompetitionOrganizeType.setText(getString(R.string.match_type_elven));
            } else {
                tvCompetitionOrganizeType.setText(getString(R.string.match_type_seven));
            }
            if (!TextUtils.isEmpty(competition.official_url)) {
                tvCompetitionOrganizeWebsite.setText(competition.official_url);
                rlyCompetitionWebsite.setVisibility(View.VISIBLE);
                sub4.setVisibility(View.VISIBLE);
            } else {
                sub4.setVisibility(View.GONE);
                rlyCompetitionWebsite.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(competition.description)) {
                tvCompetitionOrganizeIntroduction.setText(competition.description);
                rlyCompetitionIntroduction.setVisibility(View.VISIBLE);
                sub5.setVisibility(View.VISIBLE);
            } else {
                sub5.setVisibility(View.GONE);
                rlyCompetitionIntroduction.setVisibility(View.GONE);
            }
            // Stored even when empty, so clicks after a rebind use the current values.
            description = competition.description;
            officialUrl = competition.official_url;
        }
    }

    @OnClick({R.id.rly_competition_website, R.id.rly_competition_introduction})
    @Optional
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rly_competition_website:
                // Only text beginning with "http", which includes "https", is opened; other
                // non-empty URLs make the click do nothing.
                if (!TextUtils.isEmpty(officialUrl) && officialUrl.startsWith("http")) {
                    Uri uri = Uri.parse(officialUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
            case R.id.rly_competition_introduction:
                // The row is hidden when the description is empty, so this normally passes the
                // non-empty text saved at bind time.
                startActivity(new Intent(getActivity(), CompetitionIntroduceActivity.class).putExtra("competition_info", description));
                break;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        LogUtil.debug(this + "1114 ---->" + isVisible);
    }
}
