/*
 * Declares a RelativeLayout subclass whose only constructor passes the context to its parent.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.widget.RelativeLayout;

public class BestPlayerView extends RelativeLayout {
	
	public BestPlayerView(Context context) {

		super(context);
		
	}
	
	private void initView() {
		
	}
	
}
