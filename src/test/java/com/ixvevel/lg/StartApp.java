package com.ixvevel.lg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stub.StubServer;

/**
 * The start command (see README): starts the stand-in server, launches the app from its launcher
 * under Robolectric, follows it to the home screen and prints what the screen shows, then writes
 * target/home.png. Not part of the test run (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = AppTestSupport.startServer();
        try {
            MainActivity home = AppTestSupport.startHome();
            View root = home.getWindow().getDecorView();
            System.out.println("== home screen (" + home.getClass().getName() + ") ==");
            System.out.print(AppTestSupport.visibleTexts(root));
            System.out.println("== shown views ==");
            printViews(root, "");
            // createBitmap throws on a zero width or height, so the decor view must already be
            // laid out.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream fails if the target folder does not exist.
            File out = new File("target", "home.png");
            try (FileOutputStream os = new FileOutputStream(out)) {
                // PNG is lossless, so the quality of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("== screenshot: " + out.getAbsolutePath() + " ==");
        } finally {
            // Stopping the server in finally frees its port even when the start fails.
            AppTestSupport.stop(server);
        }
    }

    private static void printViews(View v, String indent) {
        // A hidden view is skipped with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids above 0x7f000000, the app's own, are printed and indented. Children of other
        // views stay at the same depth.
        if (v.getId() != View.NO_ID && v.getId() > 0x7f000000) {
            System.out.println(indent + v.getResources().getResourceEntryName(v.getId()) + " (" + v.getClass().getSimpleName() + ")");
            indent = indent + "  ";
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printViews(g.getChildAt(i), indent);
            }
        }
    }
}
