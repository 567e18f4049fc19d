/*
 * Launches the app once under Robolectric and records what ends up on screen. The Runner's static
 * block settles the graphics mode before any test runs, unless a mode is already set. start() then
 * launches through DeviceStart, pumps the main looper, and takes the activity's decor view plus
 * any showing dialog's decor view as roots. It writes their visible texts and an image of them.
 * The image route reads the same system property the Runner set: NATIVE renders the real views
 * onto an Android Bitmap, otherwise sketch and sketchView trace backgrounds, outlines and texts
 * with AWT.
 */
package gov.cynenex.trfinapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Start harness (README "Start the app"): plays the device's part only. Robolectric creates the
 * manifest's application; DeviceStart starts the manifest's providers and its launcher activity (the
 * main app's, or the launcher entry that -Dstart.launcher names by class name); the main looper then
 * runs for a while; then writes the texts the screen shows (screen.txt) and a picture of it (screen.png)
 * to target/start-app. Run it by name: mvn test -Dtest=StartAppHarness; it is not part of the test suite.
 */
@RunWith(StartAppHarness.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppHarness {

    /** Draws with Robolectric's native graphics where its native runtime exists. */
    public static class Runner extends RobolectricTestRunner {
        static {
            // The empty default means a missing property falls through the checks below to LEGACY
            // instead of failing on null.
            String os = System.getProperty("os.name", "").toLowerCase();
            String arch = System.getProperty("os.arch", "");
            // Native graphics is picked on macOS, on Windows, and on Linux only for x86-64
            // (reported as amd64 or x86_64). Linux on aarch64, for example, gets LEGACY.
            boolean nativeGraphics = os.contains("mac") || os.contains("windows")
                    || (os.contains("linux") && (arch.equals("amd64") || arch.equals("x86_64")));
            // A mode given on the command line wins, because the property is only set when absent.
            // Being a static initializer, this runs once when the Runner class loads, before any
            // Runner is constructed.
            if (System.getProperty("robolectric.graphicsMode") == null) {
                System.setProperty("robolectric.graphicsMode", nativeGraphics ? "NATIVE" : "LEGACY");
            }
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @Test
    public void start() throws Exception {
        // The path is relative, so output lands under the working directory the test runs from.
        // mkdirs simply returns false when the directory already exists.
        File outDir = new File("target/start-app");
        outDir.mkdirs();

        Application app = RuntimeEnvironment.getApplication();
        // The controller's get() hands back the activity that launch() started.
        Activity activity = DeviceStart.launch().get();
        // Thirty rounds of idling, with a real 100 ms sleep between them, give about three seconds
        // of wall time for work posted from other threads to reach the main looper. The final idle
        // runs whatever arrived during the last sleep.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();

        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        // Only the most recently created dialog is looked at, and only while it is still showing,
        // so earlier dialogs are not captured.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }

        StringBuilder texts = new StringBuilder();
        // The first two lines of screen.txt name the running application and activity classes, so
        // the report shows which ones the manifest resolved to.
        texts.append("application: ").append(app.getClass().getName()).append('\n');
        texts.append("activity: ").append(activity.getClass().getName()).append('\n');
        for (View root : roots) {
            collectTexts(root, texts);
        }
        // The texts are written as UTF-8, so non-ASCII labels survive whatever the platform's
        // default encoding is. The same text is also echoed to standard out.
        Files.write(new File(outDir, "screen.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        System.out.print(texts);

        // The picture takes its size from the activity's decor view, so any part of a dialog lying
        // outside it is cut off.
        View decor = activity.getWindow().getDecorView();
        File png = new File(outDir, "screen.png");
        // This reads the property the Runner settled on, so the drawing route matches the mode
        // Robolectric was started in.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            // createBitmap rejects a zero width or height, so the decor view must be laid out by
            // now. The AWT route instead clamps both sizes to at least 1.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A white base fills any area that no view paints.
            canvas.drawColor(android.graphics.Color.WHITE);
            for (View root : roots) {
                int[] at = new int[2];
                // Each root is drawn at its own screen offset, so a dialog's decor view lands over
                // the activity at its window position. save and restore keep one root's
                // translation from carrying over into the next.
                root.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                root.draw(canvas);
                canvas.restore();
            }
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } else {
            // Without native graphics, the AWT sketch is written instead, at the same size.
            ImageIO.write(sketch(decor.getWidth(), decor.getHeight(), roots), "png", png);
        }
    }

    /**
     * Depth-first walk that appends each shown TextView's trimmed text as its own line, in child
     * order. TextView subclasses such as buttons count too. A group that is hidden or has no
     * visible rectangle is skipped along with its whole subtree.
     */
    private static void collectTexts(View view, StringBuilder out) {
        // only what is on screen (the other tabs' pages are laid out beside it)
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Trimming before the length test keeps whitespace-only labels from adding empty
            // lines.
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** Without native graphics: plain colour backgrounds, view outlines and texts, drawn with AWT. */
    private static BufferedImage sketch(int width, int height, List<View> roots) {
        // Math.max with 1 keeps the BufferedImage constructor from throwing when a size is zero,
        // as it is for a decor view that was never laid out.
        BufferedImage image = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        for (View root : roots) {
            sketchView(root, g);
        }
        g.dispose();
        return image;
    }

    /**
     * Paints one view at its screen location, then its children, so children and later siblings
     * paint over earlier ones. Zero-sized or hidden views are skipped together with their subtree.
     * Only ColorDrawable backgrounds are filled; any other drawable leaves just the outline.
     */
    private static void sketchView(View view, Graphics2D g) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            // The hasAlpha flag makes AWT read the top byte of Android's ARGB int as alpha. For
            // example, 0x80FF0000 fills half-transparent red.
            g.setColor(new Color(((ColorDrawable) background).getColor(), true));
            g.fillRect(at[0], at[1], view.getWidth(), view.getHeight());
        }
        // The outline is light grey. Width and height are reduced by one because AWT's drawRect
        // covers width plus one pixels.
        g.setColor(new Color(0xFFDDDDDD, true));
        g.drawRect(at[0], at[1], view.getWidth() - 1, view.getHeight() - 1);
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            g.setColor(new Color(tv.getCurrentTextColor(), true));
            // The font size follows the text size in pixels, with a floor of 8. For example, 42.0f
            // gives 42, while 3.0f gives 8.
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(8, Math.round(tv.getTextSize()))));
            // drawString puts the baseline at y, so adding the text size to the top padding sets
            // the baseline about one line below the view's padded top. The text is drawn on a
            // single line, with no wrapping or clipping.
            g.drawString(tv.getText().toString(), at[0] + tv.getPaddingLeft(),
                    at[1] + tv.getPaddingTop() + Math.round(tv.getTextSize()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sketchView(group.getChildAt(i), g);
            }
        }
    }
}
