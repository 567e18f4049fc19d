package com.draranix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.draranix.base.base.BaseStackFragment;
import com.draranix.base.base.BaseStackFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The base stack activity keeps a back stack per tab: pages are pushed and back pops them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseStackFragmentActivityTest {

    /** A tab of two, hosted in the app's main layout like MainActivity does. */
    public static class TwoTabActivity extends BaseStackFragmentActivity {
        @Override
        protected int getContentViewId() {
            return gov.cynenex.trfinapp.R.layout.activity_main;
        }

        @Override
        protected List<BaseStackFragment> addFragments() {
            mBottomNavigationView.getMenu().add(0, 1, 0, "A");
            mBottomNavigationView.getMenu().add(0, 2, 1, "B");
            List<BaseStackFragment> list = new ArrayList<>();
            list.add(new Tab());
            list.add(new Tab());
            return list;
        }
    }

    public static class Tab extends BaseStackFragment {
        @Override
        protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.setId(R.id.stack_fragment_container);
            return frame;
        }

        @Override
        protected int setBackStackMode() {
            return POP_MODE_FILO;
        }
    }

    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView tv = new TextView(inflater.getContext());
            tv.setText(getTag());
            return tv;
        }
    }

    @Test
    public void pushesAndPopsPagesOfTheCurrentTab() {
        ActivityController<TwoTabActivity> controller =
                Robolectric.buildActivity(TwoTabActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TwoTabActivity activity = controller.get();
        BaseStackFragment tab = (BaseStackFragment) activity.getSupportFragmentManager().getFragments().get(0);

        tab.addStackFragments(new Page(), "first", false);
        tab.addStackFragments(new Page(), "second", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tab.getChildFragmentManager().getBackStackEntryCount());
        assertEquals("second", tab.getChildFragmentManager()
                .findFragmentById(R.id.stack_fragment_container).getTag());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tab.getChildFragmentManager().getBackStackEntryCount());
        assertEquals("first", tab.getChildFragmentManager()
                .findFragmentById(R.id.stack_fragment_container).getTag());
        assertFalse(activity.isFinishing());

        // The bottom page stays; two more presses leave the app.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
