/*
 * Builds a tabbed screen: a ViewPager2 shows the BaseStackFragment pages that addFragments
 * supplies, and a BottomNavigationView picks the page. The page-change callback keeps
 * mSelectedPage, the checked menu item and the exit flag in step with the pager, and each menu
 * item's order is used as its page index. Back presses go first to the selected page's child back
 * stack. When that stack holds one entry or fewer, a second press is needed to leave the activity.
 */
package com.draranix.base.base;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.draranix.base.R;
import com.draranix.base.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStackFragmentActivity extends BaseActivity {

    /**
     * Static, so every instance and any code that assigns it share one value; "DigitalTour" sends
     * back presses on deeper stacks straight to the activity.
     */
    public static String FRAGMENT_TYPE = "Home";
    //bottom navi bar
    protected BottomNavigationView mBottomNavigationView;

    //fragment holder
    protected ViewPager2 mMainViewPager;
    protected FragmentAdapter mMainFragmentAdapter;
    protected List<BaseStackFragment> mFragmentList = new ArrayList<>();

    /**
     * Index of the current page in both the pager and the menu; set from the intent, then by
     * onPageSelected.
     */
    protected int mSelectedPage = 0;

    protected boolean isChangeStyle;
    /**
     * Set by a first back press on a page with nothing to pop; cleared when a page is popped or
     * another page is selected.
     */
    protected boolean isExitAPP;

    private BottomNavigationListener mBottomNavigationListener;
    private ViewPager2.OnPageChangeCallback mOnPageChangeCallback;

    @Override
    public void onBackPressed() {
        try {
            // More than one entry means the page has something above its first page to pop.
            if (mFragmentList.get(mSelectedPage).getChildFragmentManager().getBackStackEntryCount() > 1) {
                if(!FRAGMENT_TYPE.equals("DigitalTour"))
                {
                    mFragmentList.get(mSelectedPage).popFragment();
                    isExitAPP = false;
                }
               else{
                    super.onBackPressed();
                }
            } else {
                if (isExitAPP) {
                    LogUtil.e("iisi", "exit app ");
                    super.onBackPressed(); //退出APP
                    return;
                }
                // The first press only arms the exit and shows a toast; the next press with
                // nothing to pop leaves.
                isExitAPP = true;
                Toast.makeText(this, "再按一次退出APP", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any exception, such as an mSelectedPage outside the list, is logged and the press is
            // ignored.
            LogUtil.e("iisi", "onBackPress error : " + e.toString());
        }
    }

    protected void addBottomNavigationListener(BottomNavigationListener listener) {
        mBottomNavigationListener = listener;
    }

    @Override
    protected void doOnCreate() {

        super.doOnCreate();

        if (getIntent() != null) {
            isChangeStyle = getIntent().getBooleanExtra("changeStyle", false);
            if (isChangeStyle) {
                LogUtil.e("iisi", "isChangeStyle !!!!");
                // changeStyle opens the screen on the third page, so the list needs at least three
                // pages.
                mSelectedPage = 2;
            }
        }

        mBottomNavigationView = findViewById(R.id.bottom_navi_bar);
        mMainViewPager = findViewById(R.id.stack_fragment_view_pager);
        if (mMainViewPager == null) {
            throw new ExceptionInInitializerError("" +
                    "init view pager, layout id must be R.id.stack_fragment_view_pager");
        }

        // This list replaces the field's initial empty one and is then shared with the adapter by
        // reference.
        mFragmentList = addFragments();
        // After a re-creation the fragment manager has brought back the pages the pager added
        // (tagged "f" + position), and the pager shows those, not the new ones built above.
        for (int i = 0; i < mFragmentList.size(); i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + i);
            if (restored instanceof BaseStackFragment) {
                mFragmentList.set(i, (BaseStackFragment) restored);
            }
        }

        mMainFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), getLifecycle(), mFragmentList);
        mMainViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mMainViewPager.setAdapter(mMainFragmentAdapter);
        // Pages up to four positions from the current one stay created, so their child back stacks
        // survive tab switches.
        mMainViewPager.setOffscreenPageLimit(4);
        // Swiping is off; pages change only through the bottom bar or setCurrentItem.
        mMainViewPager.setUserInputEnabled(false);

        mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                mSelectedPage = position;
                isExitAPP = false;
                mBottomNavigationView.getMenu().getItem(position).setChecked(true);

            }
        };

        mMainViewPager.registerOnPageChangeCallback(mOnPageChangeCallback);

        // false jumps to the page without the slide animation.
        mMainViewPager.setCurrentItem(mSelectedPage, false);

        //set bottom navi bar
        if (mBottomNavigationView == null) {
            LogUtil.e("iisi", "cant find bottom navigation view");
            throw new ExceptionInInitializerError("" +
                    "init bottom navigation view fail, layout id must be R.id.bottom_navi_bar");
        }

        mBottomNavigationView.getMenu().getItem(mSelectedPage).setChecked(true);

        mBottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        if (mBottomNavigationListener != null) {
                            mBottomNavigationListener.onNavigationItemSelected(item);
                        }
                        // A menu item's order must equal its page position in the list.
                        mMainViewPager.setCurrentItem(item.getOrder());
                        // Returning true shows the item as selected.
                        return true;
                    }
                });
    }

    @Override
    protected void doOnDestroy() {
        super.doOnDestroy();
        // The callback refers to this activity, so it is removed when the activity is destroyed.
        mMainViewPager.unregisterOnPageChangeCallback(mOnPageChangeCallback);
    }

    /**
     * Called once in doOnCreate; the list order sets the page positions.
     */
    protected abstract List<BaseStackFragment> addFragments();

    /**
     * Hands out the instances in the shared list instead of building new ones, so pages restored
     * into that list are the ones shown.
     */
    private static class FragmentAdapter extends FragmentStateAdapter {


        private List<BaseStackFragment> fragments = new ArrayList<>();

        public FragmentAdapter(FragmentActivity fragmentActivity, List<BaseStackFragment> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        public FragmentAdapter(@NonNull FragmentManager fragmentManager,
                               @NonNull Lifecycle lifecycle, List<BaseStackFragment> fragments) {
            super(fragmentManager, lifecycle);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    public interface BottomNavigationListener {
        /**
         * Called before the pager moves to the selected item's page.
         */
        void onNavigationItemSelected(MenuItem item);
    }


}
