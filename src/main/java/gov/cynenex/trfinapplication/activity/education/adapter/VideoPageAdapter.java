/*
 * Feeds a pager one eduVideoListFragment per EduVideoVO group and passes the group as a serialized
 * argument. Each tab is titled with its group's name.
 */
package gov.cynenex.trfinapplication.activity.education.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import gov.cynenex.trfinapplication.VO.education.EduVideoVO;
import gov.cynenex.trfinapplication.activity.education.eduVideoListFragment;

/**
 * One eduVideoListFragment page per video group; each page gets its group as the "eduVideo"
 * argument.
 */
public class VideoPageAdapter extends FragmentStatePagerAdapter {

    private final List<EduVideoVO> groups;

    public VideoPageAdapter(FragmentManager fm, List<EduVideoVO> groups) {
        // Only the page on screen is resumed; the others stop at started, so work a page does in
        // onResume runs only while it is shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.groups = groups;
    }

    @Override
    public Fragment getItem(int position) {
        eduVideoListFragment fragment = new eduVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("eduVideo", groups.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // getItem and this method index the same list, so the tab order matches the page order.
        return groups.get(position).groupName;
    }
}
