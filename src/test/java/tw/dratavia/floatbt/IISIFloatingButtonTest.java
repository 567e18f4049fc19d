/*
 * Robolectric tests of IISIFloatingButton, each placed in a bare AppCompatActivity with plain
 * Application as the app class. The first sends a real touch sequence to the knob view and lets
 * the main looper run past the double-tap timeout so the touch counts as a single tap. It then
 * checks that a dialog is shown, and that its second menu entry starts SchoolWebActivity with the
 * radar extra and closes the dialog. The second, on an xxhdpi screen, checks that the button's
 * starting position keeps its bottom edge above a bottom navigation bar.
 */
package tw.dratavia.floatbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A tap on the floating button opens the weather chart menu; a menu entry opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IISIFloatingButtonTest {

    @Test
    public void tapOpensMenuAndEntryOpensChartPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IISIFloatingButton button = new IISIFloatingButton(activity);
        activity.setContentView(button);
        // Runs the pending main-thread work so the button's layout and anything it posted are done
        // before touches arrive.
        shadowOf(Looper.getMainLooper()).idle();

        View knob = button.findViewById(R.id.image_layout_01);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart and with the same down time t, make a tap
        // rather than a drag.
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // A single tap is confirmed once the double-tap timeout has passed.
        shadowOf(Looper.getMainLooper()).idleFor(
                Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.menuBt02).performClick();
        // getNextStartedActivity hands back the recorded intent and removes it, so it is read only
        // once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("gov.cynenex.trfinapp.activity.service.school.SchoolWebActivity",
                started.getComponent().getClassName());
        assertEquals("radar", started.getStringExtra("fromFloatButton"));
        assertTrue(!dialog.isShowing());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void buttonStartsAboveBottomNavigationBar() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BottomNavigationView bar = new BottomNavigationView(activity);
        // The bar gets its id and is put on screen before the button is constructed, because the
        // test checks the button's starting position.
        bar.setId(R.id.bottom_navi_bar);
        activity.setContentView(bar);
        IISIFloatingButton button = new IISIFloatingButton(activity);

        int barPx = activity.getResources().getDimensionPixelSize(
                com.google.android.material.R.dimen.design_bottom_navigation_height);
        // The bottom edge is the knob's y plus 65 dp plus the status bar height. It is compared
        // with the screen height minus the material library's standard bottom-navigation height.
        float bottom = button.findViewById(R.id.image_layout_01).getY()
                + IISIFloatingButton.convertDpToPixel(65, activity)
                + IISIFloatingButton.getStatusBarHeight(activity);
        assertTrue(bottom <= activity.getResources().getDisplayMetrics().heightPixels - barPx);
    }
}
