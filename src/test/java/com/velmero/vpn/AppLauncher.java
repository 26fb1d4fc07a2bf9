/*
 * main runs the single run method through JUnitCore, prints any failure traces and exits with 0 or
 * 1; run starts BackendServer on a free port, sets api.base.url, builds the launcher activity
 * found through the package manager, pumps the main looper, then prints the view tree and saves
 * the screenshot.
 */
package com.velmero.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * Not a test (surefire's includes skip it): starts the backend stand-in on this machine, points the
 * app at it and launches the manifest's launcher activity in Robolectric, then prints the screen's
 * texts and writes target/app.png. Run: mvn -q test-compile exec:java@run-app
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
  public static void main(String[] args) {
    // Running through JUnit lets the Robolectric runner set up the Android environment that a
    // plain main would lack.
    Result result = new JUnitCore().run(AppLauncher.class);
    result.getFailures().forEach(f -> System.err.println(f.getTrace()));
    // Robolectric's main thread is not a daemon: without exit, exec:java waits for it forever
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void run() throws Exception {
    BackendServer backend = new BackendServer(0);
    // Set before the activity is built so the app talks to this server.
    System.setProperty("api.base.url", backend.url());
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    // The launcher activity class is read from the manifest's launch intent at run time, not named
    // here.
    Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, launch).setup().visible().get();
    // let the backend's answers and the flag image arrive
    for (int i = 0; i < 40; i++) {
      // Forty rounds of idle and a 50 ms sleep give background responses about 2 seconds to arrive
      // and run their main-looper callbacks.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    View root = activity.getWindow().getDecorView();
    dump(root, "");
    // Uses the size laid out by visible(); a zero width or height would make createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The app.screenshot system property overrides the output path.
    String out = System.getProperty("app.screenshot", "target/app.png");
    try (FileOutputStream file = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
    }
    System.out.println("screenshot: " + out + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    backend.stop();
  }

  /**
   * Prints the tree depth-first, indenting two spaces per level and adding each TextView's text in
   * quotes.
   */
  private static void dump(View view, String indent) {
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + text);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        dump(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
