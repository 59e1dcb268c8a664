/*
 * Launches MainActivity, follows at most one activity it starts, and reports the screen reached.
 * The picture comes from drawing the decor view into a bitmap, which the NATIVE graphics mode
 * fills with real pixels.
 */
package com.qualaro.rentcar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): the customer-API stand-in, then LQApp and MainActivity under
 * Robolectric; prints the screen reached with its texts and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppHarness {

    @Test
    public void start() throws Exception {
        System.out.println("customer-API stand-in: " + server.url());
        Activity screen = launch(MainActivity.class, new Intent());
        // Only one hop is followed: when MainActivity starts another screen, such as the login,
        // that class is launched with the very intent it was started with.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            screen = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        await("the screen settles", () -> true);
        View root = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        System.out.println("texts: " + visibleTexts(root));
        // The bitmap takes the root's laid-out size, so a zero width or height makes createBitmap
        // throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The target folder must already exist, or the stream cannot be opened.
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("picture: target/start.png");
    }
}
