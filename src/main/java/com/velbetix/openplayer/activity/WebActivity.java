package com.velbetix.openplayer.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.velbetix.openplayer.R;

/**
 * Shows a web page in the app. With "redirect_type" "url" it loads "notification_url". The title is
 * "notification_title" when given, otherwise the page's own title. Pulling down reloads the page.
 */
public class WebActivity extends BaseActivity {
    @Nullable
    @BindView(R.id.web_view)
    WebView webView;
    @Nullable
    @BindView(R.id.srl_web)
    SwipeRefreshLayout srlWeb;

    private String title;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_web);
        title = getIntent().getStringExtra("notification_title");
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        srlWeb.setColorSchemeColors(getResources().getColor(R.color.op_theme_red));
        srlWeb.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                srlWeb.setRefreshing(false);
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
                    setTitleText(view.getTitle());
                }
            }
        });
        if ("url".equals(getIntent().getStringExtra("redirect_type"))) {
            srlWeb.setRefreshing(true);
            webView.loadUrl(getIntent().getStringExtra("notification_url"));
        }
    }
}
