/*
 * Binds WebActivity's web view and swipe-refresh layout by optional lookup, so a layout missing
 * either id leaves that field null. unbind() clears both once the base binding has unbound.
 */
package com.velbetix.openplayer.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class WebActivity_ViewBinding<T extends WebActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public WebActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.webView = Utils.findOptionalViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.srlWeb = Utils.findOptionalViewAsType(source, R.id.srl_web, "field 'srlWeb'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.webView = null;
    target.srlWeb = null;
  }
}
