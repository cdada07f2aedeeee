/*
 * Robolectric run that starts the app as a launcher would and saves a picture of its first screen.
 * The launch intent is looked up for the package, and the activity class named in it is built and
 * brought up. The main looper is then given time to finish pending work, and the decor view is
 * drawn into a bitmap written as PNG. Native graphics mode makes the drawing produce real pixels.
 */
package com.raldera.txt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

// The start: MainActivity from the manifest's launcher intent, its window drawn to target/screenshot.png
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.raldera.txt");
        // getLaunchIntentForPackage returns null when the package declares no launcher activity,
        // and this line would then fail.
        Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        View window = Robolectric.buildActivity(main, intent).setup().get().getWindow().getDecorView();
        // Ten rounds of real sleep plus looper idling give background work, such as image loads,
        // time to post results before drawing.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        // createBitmap rejects a zero width or height, so the window must have been laid out by
        // now.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
