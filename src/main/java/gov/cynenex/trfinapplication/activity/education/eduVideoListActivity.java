/*
 * Shows educational videos grouped into swipeable pages with a matching tab strip. onCreate
 * registers the view model observers and then requests the list. When the list arrives, a
 * VideoPageAdapter gets the groups and a MagicIndicator navigator is built with one tab per group
 * name. Tabs and pager are linked both ways: a tab tap moves the pager, and pager events are
 * forwarded to the indicator. A loading dialog covers the request and is closed on result, error,
 * thrown exception or destruction.
 */
package gov.cynenex.trfinapplication.activity.education;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.education.EduVideoVO;
import gov.cynenex.trfinapplication.activity.education.adapter.VideoPageAdapter;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.viewModel.EduVideoViewModel;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class eduVideoListActivity extends AppCompatActivity {

    public MagicIndicator mMagicIndicator;

    public ViewPager viewPager;

    private CommonNavigator commonNavigator;

    private CommonNavigatorAdapter mCommonNavigatorAdapter;

    private EduVideoViewModel viewModel;

    /**
     * Shown by reqVideoList. onDestroy dismisses it if still showing, so closing the activity
     * mid-load does not leave it attached to a finished window.
     */
    private ProgressDialog loadingPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_video_list);

        mMagicIndicator = findViewById(R.id.magic_indicator);

        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { back();}
        });

        viewPager = findViewById(R.id.view_pager);

        // Observers are registered first so the result of the load started next has a receiver.
        initVM();
        reqVideoList();
    }

    void back() {  finish();}

    @Override
    protected void onDestroy() {
        if (loadingPage != null && loadingPage.isShowing()) {
            loadingPage.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Both observers use the activity as lifecycle owner, so the adapter and indicator are only
     * touched while the activity is started.
     */
    private void initVM(){
        viewModel = ViewModelProviders.of(this).get(EduVideoViewModel.class);

        viewModel.initError().observe(this, error -> {
            LogUtil.e(eduTempActivity.class, error);
            loadingPage.dismiss();
        });

        // Each delivered list replaces the pager adapter and rebuilds the indicator from the same
        // list, keeping tab order equal to page order.
        viewModel.initVideo().observe(this, list -> {
            VideoPageAdapter adapter = new VideoPageAdapter(getSupportFragmentManager(), list);
            viewPager.setAdapter(adapter);
            setIndicator(list);
            loadingPage.dismiss();
        });
    }

    /**
     * Creates a new navigator and adapter on every call. Adjust mode spreads the tabs across the
     * indicator width instead of scrolling.
     */
    private void setIndicator(List<EduVideoVO> videoGroupList){
        mMagicIndicator.setBackgroundColor(Color.WHITE);

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);

        mCommonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs instead of throwing.
                return videoGroupList == null ? 0 : videoGroupList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(videoGroupList.get(index).groupName);
                clipPagerTitleView.setTextColor(Color.BLACK);

                // The tapped tab's index is captured, so tab i always jumps to page i.
                clipPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // WRAP_CONTENT makes the underline as wide as the title text rather than the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#686CFF"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(mCommonNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);

        // Forwarding scroll, selection and state events lets the indicator follow swipes as well
        // as taps.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    private void reqVideoList() {
        // The dialog is back-cancelable. Exceptions from loadVideoList are logged and close the
        // dialog; otherwise it closes by cancel or an observer.
        loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        try {
            viewModel.loadVideoList();
        }
        catch (Exception ex){
            Log.e("eduVideoListActivity", "loadVideoList failed", ex);
            loadingPage.dismiss();
        }
    }
}
