/*
 * Starts the Xtream server, launches MainActivity through its full setup lifecycle and checks that
 * live_button, vod_button and series_button are visible and exit_button is enabled. It then
 * renders the window into a PNG file. Native graphics mode lets drawing produce real pixels, and
 * the server is stopped in finally even when an assertion fails.
 */
package com.garvevo.iptvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garvevo.iptvplayer.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import xtream.XtreamServer;

/**
 * Starts the app as its host does: the stand-in Xtream server runs on 127.0.0.1 and MainActivity
 * is launched; what is on screen is written to target/main-screen.png. README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void mainActivityStartsAndShowsItsMainMenu() throws Exception {
        XtreamServer server = XtreamServer.start(0);
        try {
            ActivityController<MainActivity> controller =
                    Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.live_button).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.vod_button).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.series_button).getVisibility());
            assertTrue(activity.findViewById(R.id.exit_button).isEnabled());

            View root = activity.getWindow().getDecorView();
            // The decor view is measured and laid out to exactly 1280×720 so drawing fills the
            // bitmap of the same size.
            root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1280, 720);
            Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/main-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // A non-empty file shows that compress wrote output; the image content itself is not
            // checked.
            assertTrue(png.length() > 0);
            // The activity is wound down before finally stops the server.
            controller.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }
}
