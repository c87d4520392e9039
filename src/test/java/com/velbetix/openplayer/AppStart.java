/*
 * Drives the app from its splash screen against a StubBackend and follows it screen by screen.
 * Each loop pass launches the intent it holds, lets the main looper and background work run for a
 * fixed spell, then prints and saves that screen. It then takes the next intent the app started,
 * and the loop ends when none comes within the wait. The backend is stopped in a finally, so a
 * failing launch still frees it.
 */
package com.velbetix.openplayer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.velbetix.openplayer.activity.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.StubBackend;

/**
 * The start: `mvn test -Dtest=AppStart`. Starts the backend stand-in, points the app at it, launches SplashActivity
 * under Robolectric and follows each activity the app starts, printing each screen and saving it as a PNG under
 * target/screens/, until the app waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StubBackend backend = new StubBackend().start().apply();
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class);
            // n numbers the screens from 1 and goes into both the printout and the PNG name, so
            // the files sort in the order they were shown.
            for (int n = 1; intent != null; n++) {
                Activity screen = Screens.launch(intent);
                // A condition that never holds makes waitFor run its whole time, 500 ms times
                // Screens' slack, so network answers land before the capture.
                Screens.waitFor(() -> false, 500);
                show(n, screen);
                intent = Screens.nextStarted(5000);
            }
        } finally {
            backend.stop();
        }
    }

    private static void show(int n, Activity screen) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println("== screen " + n + ": " + name);
        for (String text : Screens.texts(screen)) System.out.println("   " + text);
        View root = screen.getWindow().getDecorView();
        // A window not yet laid out has zero size, which Bitmap.createBitmap rejects, hence the
        // floor of 1 pixel each way.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, n + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png);
    }
}
