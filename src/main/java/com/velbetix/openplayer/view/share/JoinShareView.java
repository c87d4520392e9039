/*
 * A plain View that stacks two bitmaps vertically into one new bitmap at construction and draws it
 * at its top-left until detach recycles it.
 */
package com.velbetix.openplayer.view.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class JoinShareView extends View{

    private Bitmap bitmap;

    public JoinShareView(Context context, Bitmap topBitmap, Bitmap bottomBitmap) {
        super(context);
        bitmap = join(topBitmap, bottomBitmap);
    }

    private Bitmap join(Bitmap topBitmap, Bitmap bottomBitmap){
        // Width comes from the top bitmap only, so a wider bottom bitmap is cropped; e.g. top
        // 720x400 and bottom 720x600 give 720x1000.
        Bitmap newBitmap = Bitmap.createBitmap(topBitmap.getWidth(), topBitmap.getHeight()+bottomBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(topBitmap, 0, 0, null);
        canvas.drawBitmap(bottomBitmap, 0, topBitmap.getHeight(), null);
        return newBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        bitmap.recycle();
    }
}
