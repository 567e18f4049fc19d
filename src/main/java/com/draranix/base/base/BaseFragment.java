/*
 * Gives fragments a fixed lifecycle: the getContentViewId layout is inflated, ButterKnife binds
 * its views, and empty doOnCreate, doOnViewCreated and doOnResume hooks run after the matching
 * framework step. Bindings are released in onDestroyView so that views of a discarded layout are
 * not kept.
 */
package com.draranix.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    /**
     * Inflated without attaching to the container, because the framework adds the returned view
     * itself.
     */
    public abstract int getContentViewId();

    private Unbinder mUnBinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doOnCreate();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);

        // The binding holds references to views in this layout until onDestroyView releases it.
        mUnBinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        doOnViewCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        doOnResume();
    }

    protected void doOnCreate(){
        // leave empty for sub classes
    }

    protected void doOnViewCreated() {
        // leave empty for sub classes
    }

    protected void doOnResume() {
        // leave empty for sub classes
    }

    @Override
    public void onDestroyView() {
        if(mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Normally released in onDestroyView; a recreated view rebinds in onCreateView,
        // and that sets mUnBinder again.
        if(mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }
}
