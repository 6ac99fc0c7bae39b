/*
 * Launches the app as the launcher would: it asks the package manager for the launch intent,
 * resolves its component to an Activity class, builds it through setup and lets posted work
 * finish. It then draws the window's decor view into a bitmap and writes that PNG to disk.
 */
package com.zalmera.mememaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (mvn -q test -Dtest=Start): opens the manifest's launcher activity through the
 * application, as the host does, and writes what it shows to target/screens/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idles the main looper so work posted during launch shows in the capture.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = home.getWindow().getDecorView();
        // Sized to the laid-out decor view; a zero size would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File out = new File("target/screens/home.png");
        // The path is relative to the working directory the tests run in.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Home screen written to " + out.getAbsolutePath());
    }
}
