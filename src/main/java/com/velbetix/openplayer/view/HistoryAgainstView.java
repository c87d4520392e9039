package com.velbetix.openplayer.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.openplayer.R;

/**
 * Head-to-head block: a title and the list of earlier matches between the two teams, both taken
 * from the children it is given in XML.
 */
public class HistoryAgainstView extends LinearLayout {
    @Nullable
    @BindView(R.id.tv_history_against)
    TextView tvHistoryAgainst;
    @Nullable
    @BindView(R.id.list_history_against)
    ListView listHistoryAgainst;

    public HistoryAgainstView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
