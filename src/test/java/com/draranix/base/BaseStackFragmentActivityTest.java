/*
 * Each test drives a stack activity through Robolectric and idles the main looper after every push
 * or back, because fragment transactions are committed on that looper and their effect only shows
 * once the queued work has run. The first test builds the app's MainActivity over the answers in
 * src/test/resources/api/base. It finds the current tab by the tag "f" plus the adapter's item id
 * for the current page, and compares back stack counts against a baseline taken before any push.
 * The second test uses Tabs, recreates it, and checks that back still reaches the restored tab's
 * stack.
 */
package com.draranix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.draranix.base.base.BaseStackFragment;
import com.draranix.base.base.BaseStackFragmentActivity;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gov.cynenex.trfinapp.activity.MainActivity;
import stubserver.ApiStandIn;

/**
 * The app's stack activity (MainActivity on BaseStackFragmentActivity) keeps a back stack per tab:
 * a page pushed on the home tab shows on top, back pops it, and only back on the bottom page (twice)
 * leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseStackFragmentActivityTest {

    /**
     * A bare fragment whose text repeats the tag it was added under; the assertions compare that
     * tag.
     */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView tv = new TextView(inflater.getContext());
            tv.setText(getTag());
            return tv;
        }
    }

    /** A stack activity of three tabs that, unlike MainActivity, keeps its saved state. */
    public static class Tabs extends BaseStackFragmentActivity {
        @Override
        protected int getContentViewId() {
            // Reuses the app's main layout, so Tabs gets the same containers as MainActivity,
            // including the view pager.
            return R.layout.activity_main;
        }

        @Override
        protected List<BaseStackFragment> addFragments() {
            // Three fresh tabs; the second test only touches the first, found under the tag "f0".
            return new ArrayList<>(Arrays.asList(new Tab(), new Tab(), new Tab()));
        }
    }

    public static class Tab extends BaseStackFragment {
        @Override
        protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout stack = new FrameLayout(inflater.getContext());
            // The tab's whole view is the container that findFragmentById reads the top page from
            // in both tests.
            stack.setId(R.id.stack_fragment_container);
            return stack;
        }
    }

    @Test
    public void pushesAndPopsPagesOfTheCurrentTab() {
        // Set before the activity is built, so any request it makes at start gets these answers.
        ApiStandIn.useData(new File("src/test/resources/api/base"));
        // A device creates the manifest's providers at process start; Robolectric leaves that out.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "gov.cynenex.trfinapp.firebaseinitprovider");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() leaves posted work queued; idling lets the tabs and their first pages attach
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = activity.findViewById(R.id.stack_fragment_view_pager);
        BaseStackFragment tab = (BaseStackFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("f" + pager.getAdapter().getItemId(pager.getCurrentItem()));
        // The tab may already hold pages when it starts, so counts are checked relative to this
        // baseline, not to zero.
        int bottom = tab.getChildFragmentManager().getBackStackEntryCount();

        tab.addStackFragments(new Page(), "page", false);
        // Without this idle the push is still pending and the count would still equal bottom.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(bottom + 1, tab.getChildFragmentManager().getBackStackEntryCount());
        assertEquals("page", tab.getChildFragmentManager()
                .findFragmentById(R.id.stack_fragment_container).getTag());

        // Back is sent to the activity, which must hand it to the current tab's stack before
        // acting on itself.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(bottom, tab.getChildFragmentManager().getBackStackEntryCount());
        assertFalse("page".equals(tab.getChildFragmentManager()
                .findFragmentById(R.id.stack_fragment_container).getTag()));
        // Popping a page must not finish the activity.
        assertFalse(activity.isFinishing());

        // The bottom page stays; two more presses leave the app.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPopsPageOfTheCurrentTabAfterRotation() {
        // setup() runs the activity up to resumed; recreate() then rebuilds it from its saved
        // state, as a configuration change does, so the tab fragments are restored, not new.
        ActivityController<Tabs> controller = Robolectric.buildActivity(Tabs.class).setup();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // controller.get() is used because recreate() replaces the activity instance; the restored
        // first tab is found under "f0".
        BaseStackFragment tab = (BaseStackFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f0");
        tab.addStackFragments(new Page(), "bottom", false);
        // Two pushes, so one back should leave "bottom" on top rather than an empty container.
        tab.addStackFragments(new Page(), "page", false);
        shadowOf(Looper.getMainLooper()).idle();

        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back after recreation must reach the restored tab's child stack and pop only its top
        // entry.
        assertEquals("bottom", tab.getChildFragmentManager()
                .findFragmentById(R.id.stack_fragment_container).getTag());
    }
}
