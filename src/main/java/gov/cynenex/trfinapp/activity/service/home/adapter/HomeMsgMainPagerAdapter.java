package gov.cynenex.trfinapp.activity.service.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager of the message centre tabs: one prepared view per page, titled by the entry of titles at
 * the same index.
 */
public class HomeMsgMainPagerAdapter extends PagerAdapter {
    private final List<View> mPages;
    private final String[] mTitles;

    public HomeMsgMainPagerAdapter(List<View> pages, String[] titles) {
        mPages = pages;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mPages == null ? 0 : mPages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = mPages.get(position);
        // A page view may still sit in the layout it was inflated with; it is moved to the pager.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return (mTitles != null && position < mTitles.length) ? mTitles[position] : null;
    }
}
