/*
 * Checks the start chain end to end under Robolectric. The application is the manifest's
 * StartApplication, and DeviceStart opens MainActivity. After the main looper idles, the bottom
 * navigation has three tabs with the home tab selected, and the first ViewPager2 page holds a
 * resumed HomeStackFragment.
 */
package gov.cynenex.trfinapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;

/** The app starts as a device starts it: the manifest's application, then its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherOpensMainActivityOnTheHomeTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the manifest's application before the test body runs, so this checks
        // that the manifest names StartApplication.
        assertTrue(app instanceof StartApplication);

        Activity launched = DeviceStart.launch().get();
        // Compared by class-name string rather than instanceof, so a subclass of MainActivity
        // would fail.
        assertEquals("gov.cynenex.trfinapp.activity.MainActivity", launched.getClass().getName());
        FragmentActivity activity = (FragmentActivity) launched;
        // Idling runs the fragment transactions queued during launch before the tabs and pager are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();

        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navi_bar);
        assertEquals(3, tabs.getMenu().size());
        assertEquals("首頁", tabs.getMenu().getItem(0).getTitle().toString());
        assertEquals(R.id.core_tab_home, tabs.getSelectedItemId());

        ViewPager2 pager = activity.findViewById(R.id.stack_fragment_view_pager);
        assertEquals(0, pager.getCurrentItem());
        // FragmentStateAdapter tags each page fragment with "f" followed by its item id. Building
        // that tag for item 0 finds the first page's fragment through the activity's fragment
        // manager.
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(0));
        assertTrue(shown instanceof HomeStackFragment);
        assertTrue(shown.isResumed());
    }
}
