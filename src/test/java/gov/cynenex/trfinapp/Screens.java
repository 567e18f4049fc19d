/*
 * Helpers for screen tests. They find a resumed fragment anywhere in the fragment tree, search a
 * laid-out view tree for visible text, and run the main looper while polling. Robolectric's main
 * looper runs posted work only when a test idles it, so every wait loop idles each round. waitFor
 * gives up quietly when time runs out, and waitUntil fails.
 */
package gov.cynenex.trfinapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import gov.cynenex.trfinapp.activity.MainActivity;

/** Finding the app's screens and texts in tests, and letting the main looper run while waiting. */
public final class Screens {
    private Screens() {
    }


    /** The view of the shown fragment of that class, once it is there. */
    public static View viewOf(MainActivity main, Class<? extends Fragment> type) {
        // waitFor returns quietly on timeout, so a second find plus the assert below turns a
        // timeout into a named failure.
        waitFor(() -> find(main.getSupportFragmentManager(), type) != null);
        Fragment fragment = find(main.getSupportFragmentManager(), type);
        assertTrue(type.getSimpleName() + " is not shown", fragment != null);
        return fragment.getView();
    }

    public static Fragment find(FragmentManager manager, Class<? extends Fragment> type) {
        // Depth first: a fragment of the type counts only once it has a view and is resumed.
        // Otherwise its children are searched, and only for added fragments, as
        // getChildFragmentManager throws for a fragment not yet attached.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null && fragment.isResumed()) {
                return fragment;
            }
            Fragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static boolean hasText(View root, String text) {
        // Lays the tree out at 1080 by 1920 first, since lists such as RecyclerView create their
        // child views only during layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return containsText(root, text);
    }

    public static boolean containsText(View view, String text) {
        // A hidden or gone view hides its whole subtree, so the search stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The whole text must match, not a part of it; EditText is left out so typed input does
        // not count as shown text.
        if (view instanceof TextView && !(view instanceof EditText)
                && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier done) {
        waitFor(done, 10000);
    }

    public static void waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // idleFor moves the looper clock 20 ms each round, so delayed posts become due as the
            // wait goes on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, without the final idle.
                return;
            }
        }
        // Runs whatever is due once more; done is not checked again, so the caller must check it.
        idle();
    }

    /** Lets the main looper run its due work until done holds; fails when it doesn't within 10 s. */
    public static void waitUntil(BooleanSupplier done) {
        // Unlike waitFor, each round only runs work already due without moving the looper clock,
        // and a timeout fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The flag is set again and the loop keeps polling until time runs out.
                Thread.currentThread().interrupt();
            }
        }
        idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
