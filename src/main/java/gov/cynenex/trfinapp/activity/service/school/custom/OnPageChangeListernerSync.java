/*
 * Keeps a second ViewPager2 in step with a first one, and is meant to be registered as the
 * page-change callback of the master pager. While the user drags the master, the slave is scrolled
 * by the same fraction of its own width. When scrolling settles, the slave jumps to the master's
 * page without animation. Page selections are passed on to an optional callback.
 */
package gov.cynenex.trfinapp.activity.service.school.custom;

import androidx.viewpager2.widget.ViewPager2;

public class OnPageChangeListernerSync  extends ViewPager2.OnPageChangeCallback {

    private ViewPager2 master, slave;
    /**
     * Holds the master's latest scroll state. It starts idle, so scroll events that arrive before
     * any drag or settle state are ignored.
     */
    private int mScrollState = ViewPager2.SCROLL_STATE_IDLE;
    private OnPageSelectedCallback mOnMyPageChangeCallback;

    public OnPageChangeListernerSync(ViewPager2 master, ViewPager2 slave, OnPageSelectedCallback onMyPageChangeCallback) {
        this.master = master;
        this.slave = slave;
        mOnMyPageChangeCallback = onMyPageChangeCallback;
    }

    /**
     * Replaces the callback given to the constructor; passing null stops forwarding.
     */
    public void setOnItemClickListener(OnPageSelectedCallback callback) {
        this.mOnMyPageChangeCallback = callback;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) { // Page is being scrolled
        if (mScrollState == ViewPager2.SCROLL_STATE_IDLE) { // scrolling was triggered programatically, ignore
            return;
        }

        // Scales by the width ratio: a master 1000 px wide scrolled to 500 moves a 500 px slave to
        // 250.
        slave.scrollTo((master.getScrollX() * slave.getWidth() / master.getWidth()), 0);
    }

    @Override
    public void onPageSelected(final int position) {
        if(mOnMyPageChangeCallback != null) {
            mOnMyPageChangeCallback.onPageSelectedCallback(position);
        }
    }


    @Override
    public void onPageScrollStateChanged(final int state) {
        mScrollState = state;
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            // Snaps the slave to the master's final page, which corrects any drift left by the
            // integer scaling above.
            slave.setCurrentItem(master.getCurrentItem(),false);
        }
    }

    public interface OnPageSelectedCallback {
        void onPageSelectedCallback(int position);
    }
}
