/*
 * Runs the app once for a picture: the server from StandIn is loaded with the sample data file,
 * the home activity starts, and once its first screen shows the expected texts the decor view is
 * drawn to a bitmap and written as a PNG.
 */
package com.evratix.thinksnsplus;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evratix.thinksnsplus.modules.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import apistub.ApiServer;

/**
 * Starts the app (README): the API stand-in with its sample data, the launcher activity under
 * Robolectric, and a screenshot of the first screen in app/target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ApiServer server = StandIn.start(new String(Files.readAllBytes(Paths.get("../stubs/apistub/data.json")), "UTF-8"));
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Both texts come from the sample data, so their presence means the data was loaded and
        // shown.
        StandIn.waitFor(() -> StandIn.hasText(root, "Runners") && StandIn.hasText(root, "Club news"));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; PNG is lossless, so the quality of 100
        // has no effect.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }
}
