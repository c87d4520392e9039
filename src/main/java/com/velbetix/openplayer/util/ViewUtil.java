/*
 * Forces a view to measure at exactly the screen width with unbounded height, then lays it out at
 * the origin at that measured size.
 */
package com.velbetix.openplayer.util;

import android.util.DisplayMetrics;
import android.view.View;

import com.velbetix.openplayer.common.App;

public class ViewUtil {

	public static void measureAndLayout(View view) {
		
        DisplayMetrics metrics = App.getInstance().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // UNSPECIFIED lets the view choose any height, so the screen height passed here does not
        // cap it.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.UNSPECIFIED)
        );
        
        
        view.layout(0, 0,view.getMeasuredWidth(),view.getMeasuredHeight());
    }
	
}
