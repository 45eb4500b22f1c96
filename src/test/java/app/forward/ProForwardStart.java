/*
 * Runs the screen outside a test suite: main passes its arguments to a nested Robolectric test
 * through system properties and runs that test with JUnitCore. System properties are the channel
 * because JUnitCore creates Screen itself and gives it no arguments. The test opens the host
 * activity, draws the whole window into target/proforward.png and prints the input field's text.
 */
package app.forward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.ui.ExampleHostActivity;

/**
 * The start: opens the screen as the host does, under Robolectric, for the message text in its
 * arguments (a photo with that caption after --media). Writes target/proforward.png and prints
 * the input field's text.
 */
public class ProForwardStart {
    public static void main(String[] args) {
        // --media counts only as the first argument. Anywhere else it stays part of the text.
        boolean media = args.length > 0 && args[0].equals("--media");
        System.setProperty("proforward.media", String.valueOf(media));
        // Strips a leading --media and at most one following space. For example, the arguments
        // --media Hi #x give the text "Hi #x". With no arguments the text is empty.
        System.setProperty("proforward.text", String.join(" ", args).replaceFirst("^--media ?", ""));
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only when the test passed, and the traces of any failures have
        // already gone to stderr.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Screen {
        @Test
        public void open() throws Exception {
            ExampleHostActivity activity = ProForwardFragmentTest.open(System.getProperty("proforward.text"), Boolean.getBoolean("proforward.media"));
            View root = activity.getWindow().getDecorView();
            // Depends on setup() having laid out the decor view. createBitmap throws if the width
            // or height is 0.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream throws if the target directory does not exist, so the run must
            // start from a directory that contains target.
            try (FileOutputStream out = new FileOutputStream("target/proforward.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(ProForwardFragmentTest.input(activity));
        }
    }
}
