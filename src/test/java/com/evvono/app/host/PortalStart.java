/*
 * Launches MainActivity under Robolectric with either a launcher intent or, when the url system
 * property is set, a VIEW intent carrying that link, after DeviceStandIns.install() has run. It
 * then idles the main looper so queued work settles before anything is read. It prints the portal
 * state, the last URL loaded into the activity's WebView and the texts ScreenTexts finds. Finally
 * it draws the decor view into a bitmap of the window's laid-out size and writes that as PNG.
 */
package com.evvono.app.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.evvono.app.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: the host's part of launching MainActivity under Robolectric, optionally with
 * the deep link given as -Durl=..., printing what the screen shows and writing target/portal.png.
 * Run it with `mvn -B -q test -Dtest=PortalStart`; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class PortalStart {
    @Test
    public void start() throws Exception {
        DeviceStandIns.install();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // The empty default means a run without -Durl keeps the MAIN intent; any non-empty value,
        // even a malformed one, is parsed and sent as ACTION_VIEW.
        String url = System.getProperty("url", "");
        if (!url.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // setup() drives the activity to resumed; idling afterwards runs the tasks it posted, so
        // the printed state includes their effects.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Portal state: " + activity.getPortalState());
        System.out.println("WebView loaded: " + shadowOf(activity.webView).getLastLoadedUrl());
        System.out.println("On screen: " + ScreenTexts.of(activity));

        View root = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view, which the w411dp-h891dp qualifier fixes; a
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist there; PNG is lossless, so the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/portal.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window drawn to target/portal.png");
    }
}
