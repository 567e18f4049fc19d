/*
 * Shows the stored custom theme list as a three-column grid. On a pick, it saves the list back and
 * relaunches MainActivity with changeStyle set to true. The list is parsed from ProfileStorageUtil
 * JSON with Gson before the adapter is built, and the same list is written back as JSON when
 * StyleAdapter reports a click.
 */
package gov.cynenex.trfinapp.activity.service.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.setting.fragment.adapter.StyleAdapter;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.AppStyle;
import gov.cynenex.trfinapp.databinding.FragmentStyleSettingBinding;

import java.util.ArrayList;
import java.util.List;

public class StyleSettingFragment extends Fragment implements StyleAdapter.onClickListener{
    private FragmentStyleSettingBinding binding;
    /**
     * Starts empty but is replaced by the parsed list in initMenu, so any reference taken before
     * initMenu points at the old empty list.
     */
    private List<AppStyle> mMenuList = new ArrayList<>();
    private Gson gson = new Gson();

    public StyleSettingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStyleSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarMask();
        initView();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void initView() {
        // initMenu must run before the adapter is created, since the adapter is handed whatever
        // mMenuList reference exists at that moment.
        initMenu();
        binding.titleVw.title.setText(R.string.setting_style);
        binding.titleVw.leftVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
                // The host is cast to MainActivity; a detached fragment skips the back call.
                if (getActivity() != null){
                    ((MainActivity) getActivity()).onBackPressed();
                }
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.styleList.setLayoutManager(layoutManager);
        StyleAdapter adapter = new StyleAdapter(mMenuList, this);
        binding.styleList.setAdapter(adapter);
    }

    private void initMenu() {
        String customThemes = ProfileStorageUtil.getInstance().getCustomTheme();
        mMenuList = gson.fromJson(customThemes, new TypeToken<List<AppStyle>>(){}.getType());
    }

    @Override
    public void onItemClick(String styleName){
        // styleName is not read here. What is persisted is mMenuList as it stands at click time.
        ProfileStorageUtil.getInstance().setCustomTheme(gson.toJson(mMenuList));
        final Bundle b = new Bundle();
        // changeStyle is the same key SettingStackFragment reads from its arguments to open the
        // style page again.
        b.putBoolean("changeStyle", true);
        final Intent intent = new Intent(getContext(), MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses a running MainActivity and closes activities above it,
        // and overridePendingTransition(0, 0) removes the switch animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(b);
        startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
    }

    private void setStatusBarMask(){
        int statusHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams params = binding.dummyView.getLayoutParams();
        // Sizes the spacer to the status bar height plus 3 pixels, so a height of 72 becomes 75
        // and content starts below the status bar.
        params.height = statusHeight + 3;
        binding.dummyView.setLayoutParams(params);
    }
}
