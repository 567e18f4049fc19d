/*
 * Hosts a stack of child fragments inside one fragment: pages are added or swapped into
 * R.id.stack_fragment_container through the child fragment manager, and each one is pushed onto
 * its back stack under its tag. The pop methods then unwind that stack. popFragment does so by the
 * mode that setBackStackMode returns, so a subclass chooses how far one back press goes.
 * fragmentManager and mBackStackMode are set in onViewCreated, so every stack call needs the view
 * to exist first. Lifecycle callbacks are forwarded to the empty doOn hooks for subclasses.
 */
package com.draranix.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.draranix.base.R;
import com.draranix.base.util.LogUtil;

public abstract class BaseStackFragment extends Fragment {

    /**
     * Child fragment manager, assigned in onViewCreated; it stays null before then.
     */
    protected FragmentManager fragmentManager;

    //back stack container mode
    /**
     * 清空所有Fragments
     */
    public static final int POP_MODE_CLEAR_ALL = 0x00;
    /**
     * 最底Fragment不清空，其他清空
     */
    public static final int POP_MODE_FILO = 0x01;
    /**
     * 清空到指定的Fragments
     */
    public static final int POP_MODE_TO_SPECIFIC = 0x02;
    /**
     * One of the POP_MODE constants, read by popFragment; any other value behaves like
     * POP_MODE_CLEAR_ALL.
     */
    protected int mBackStackMode;
    /**
     * Used only in POP_MODE_TO_SPECIFIC, where toSpecificPageNum + 1 entries are kept, for example
     * 3 of 5 when it is 2.
     */
    protected int toSpecificPageNum = 0;

    /**
     * 增加fragment到當前頁面
     */
    public void addStackFragments(Fragment fragment, String tag, boolean isAdd) {
        LogUtil.e("iisi", "addStackFragments : " + tag);
        // A fragment already added is left alone, so calling twice with the same instance does not
        // push a second entry.
        if (!fragment.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (isAdd) {
                // Add keeps the current page under the new one; replace removes it, and popping
                // the entry brings it back.
                ft.add(R.id.stack_fragment_container, fragment, tag);
            } else {
                ft.replace(R.id.stack_fragment_container, fragment, tag);
            }
            // The tag names both the fragment and the back stack entry, which backFragment looks
            // up by name.
            ft.show(fragment).addToBackStack(tag);
            // Commits even after the host state is saved, in which case the change can be lost if
            // that state is later restored.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 增加fragment到當前頁面
     */
    public void addStackFragments(Fragment fragment, String tag) {
        LogUtil.e("iisi", "addStackFragments : " + tag);
        if (!fragment.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Always replaces, the same as the other overload with isAdd false.
            ft.replace(R.id.stack_fragment_container, fragment, tag);
            ft.show(fragment).addToBackStack(tag);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 從fragment 堆疊中 pop 回上一個頁面
     */
    protected void popFragment() {
        int backStackCount = fragmentManager.getBackStackEntryCount();
        if (backStackCount >= 1) {
            LogUtil.e("iisi", "BackStack count : " + fragmentManager.getBackStackEntryCount());
            // FILO pops exactly one entry per call.
            if (mBackStackMode == POP_MODE_FILO) {
                fragmentManager.popBackStackImmediate();
            } else if (mBackStackMode == POP_MODE_TO_SPECIFIC) {
                // Pops backStackCount - toSpecificPageNum - 1 entries: with 5 entries and
                // toSpecificPageNum 2 the loop runs for i = 1 and 2, leaving 3.
                for (int i = 1; i < backStackCount - toSpecificPageNum; i++) {
                    fragmentManager.popBackStackImmediate();
                }
            } else {
                // Pops every entry but the oldest: with 4 entries it pops 3, so the first page
                // stays.
                for (int i = 1; i < backStackCount; i++) {
                    fragmentManager.popBackStackImmediate();
                }
            }
        }
    }

    /**
     * 從fragment 堆疊中 pop所有的頁面
     */
    protected void popAllFragment() {
        int backStackCount = fragmentManager.getBackStackEntryCount();
        if (backStackCount >= 1) {
            // Like the default branch of popFragment, this pops count - 1 entries, so the bottom
            // entry remains.
            for (int i = 1; i < backStackCount; i++) {
                fragmentManager.popBackStackImmediate();
            }
        }
    }

    /***
     *  從fragment 堆疊中 pop回上一個頁面
     * @param tag 堆疊的位置
     */
    protected void backFragment(String tag) {
        int backstackcount=fragmentManager.getBackStackEntryCount();
        if (backstackcount >= 1) {
            // Flag 0 pops the entries above the newest entry named tag and keeps that entry
            // itself.
            fragmentManager.popBackStackImmediate(tag, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doOnCreate();
    }

    /**
     * On create view.
     *
     * @param inflater           the inflater
     * @param container          the container
     * @param savedInstanceState the saved instance state
     * @return the view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The returned layout must contain R.id.stack_fragment_container, since the child
        // transactions place pages there.
        return getContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child manager keeps this fragment's stack apart from the activity's and from the
        // other pages' stacks.
        fragmentManager = getChildFragmentManager();
        // Read once here, so the subclass's mode takes effect when the view is created.
        mBackStackMode = setBackStackMode();
        doOnViewCreated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        doOnDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        doOnDestroy();
    }

    /**
     * Gets the content view.
     *
     * @param inflater           the inflater
     * @param container          the container
     * @param savedInstanceState the saved instance state
     * @return the content view
     */
    protected abstract View getContentView(LayoutInflater inflater,
                                           ViewGroup container, Bundle savedInstanceState);

    protected void doOnCreate() {

    }

    protected View doOnCreateView() {
        return null;
    }

    protected void doOnViewCreated() {

    }

    protected void doOnDestroyView() {

    }

    protected void doOnDestroy() {

    }

    /**
     * @return use BaseStackFragment.POP_MODE_FILO
     *
     */
    protected int setBackStackMode() {
        // Default mode; override to return another POP_MODE constant.
        return POP_MODE_FILO;
    }


}
