/*
 * Builds the usage-guide screen: a three-column grid of topic tiles above an image pager, with a
 * hint image shown while no topic is chosen. Tile titles and images come from two parallel
 * resource arrays. Selecting a tile hides the hint, shows the pager at its first item and loads
 * that topic's images. Deselecting a tile shows the hint again and hides the pager. Topics are
 * matched by literal title strings, so the entries in the guild_title array must equal the switch
 * cases exactly. onViewCreated sizes the status-bar spacer before building the lists.
 */
package gov.cynenex.trfinapp.activity.service.guide;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draranix.base.util.LogUtil;
import com.draranix.fcm.FirebaseAnalyticsMgr;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.databinding.FragmentGuideMainBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuideMainFragment extends Fragment {
    private FragmentGuideMainBinding binding;
    private GuideInfoAdapter infoAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentGuideMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarMask();
        initView();
    }

    private void initView() {
        // The screen title is fixed text, and the left image is hidden.
        binding.titleVw.title.setText("使用說明");
        binding.titleVw.leftImg.setVisibility(View.GONE);

        String[] title = getResources().getStringArray(R.array.guild_title);

        // Resolves each array entry to a drawable id. An entry that is not a resource gives 0. The
        // TypedArray is recycled once read.
        TypedArray ts = getResources().obtainTypedArray(R.array.guild_img);
        int len = ts.length();
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            list.add(ts.getResourceId(i, 0));
        }
        ts.recycle();
        // The listener reads infoAdapter only when a tile is tapped, and initView has assigned it
        // by the end of this method.
        GuideMainAdapter adapter = new GuideMainAdapter(Arrays.asList(title), list, new GuideMainAdapter.onItemClickListener() {
            @Override
            public void onItemClick(String name) {
                LogUtil.e("devlog", "name : " + name);
                binding.hintImage.setVisibility(View.GONE);
                binding.viewpager.setVisibility(View.VISIBLE);
                // Resets the pager to its first item before new images are loaded.
                binding.viewpager.setCurrentItem(0);
                if (!TextUtils.isEmpty(name)) {
                    // A title matching neither case leaves the pager visible with the images it
                    // already holds.
                    switch (name) {
                        case "健康氣象":
                            Integer[] healths = new Integer[]{
                                    R.drawable.info_health_01,
                                    R.drawable.info_health_02,
                                    R.drawable.info_health_03,
                                    R.drawable.info_health_04
                            };
                            infoAdapter.updateData(Arrays.asList(healths));
                            // Each topic is logged to analytics under its own screen name.
                            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "說明-健康氣象", "MainActivity");
                            break;
                        case "休閒旅遊":
                            Integer[] attractions = new Integer[]{
                                    R.drawable.info_attraction_01,
                                    R.drawable.info_attraction_02,
                                    R.drawable.info_attraction_03,
                                    R.drawable.info_attraction_04,
                                    R.drawable.info_attraction_05
                            };
                            infoAdapter.updateData(Arrays.asList(attractions));
                            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "說明-休閒旅遊", "MainActivity");
                            break;
                    }
                } else {
                    // An empty title hides the pager, and the hint stays hidden as well.
                    binding.viewpager.setVisibility(View.GONE);
                }
            }

            @Override
            public void showDefault() {
                binding.hintImage.setVisibility(View.VISIBLE);
                binding.viewpager.setVisibility(View.GONE);
            }
        });
        // Three tiles per grid row.
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.list.setAdapter(adapter);
        // The pager starts with the health images, matching the first topic.
        Integer[] imgs = new Integer[]{
                R.drawable.info_health_01,
                R.drawable.info_health_02,
                R.drawable.info_health_03,
                R.drawable.info_health_04
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        infoAdapter = new GuideInfoAdapter(Arrays.asList(imgs));
        binding.viewpager.setAdapter(infoAdapter);
    }

    private void setStatusBarMask() {
        int statusBarHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams layoutParams = binding.dummyView.getLayoutParams();
        // The spacer is the status bar height plus 3 px, for example 72 becomes 75.
        layoutParams.height = statusBarHeight + 3;
        binding.dummyView.setLayoutParams(layoutParams);
    }
}
