/*
 * Hosts the guide flow: it inflates the stack layout and pushes GuideMainFragment onto its stack
 * under that tag. Back handling uses the base class's first-in-last-out mode.
 */
package gov.cynenex.trfinapp.activity.service.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draranix.base.base.BaseStackFragment;

import gov.cynenex.trfinapp.databinding.FragmentSettingStackBinding;

public class GuideStackFragment extends BaseStackFragment {
    private FragmentSettingStackBinding binding;

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingStackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void doOnViewCreated() {
        // The base setup runs before the first fragment is added.
        super.doOnViewCreated();

        initView();
    }

    private void initView() {
        addStackFragments(new GuideMainFragment(), "GuideMainFragment");
    }


    @Override
    protected int setBackStackMode() {
        // First in, last out: back pops the most recently added fragment first.
        return POP_MODE_FILO;
    }
}
