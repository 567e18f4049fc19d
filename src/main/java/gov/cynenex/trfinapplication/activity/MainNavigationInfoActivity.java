/*
 * Full-screen onboarding slideshow in a ViewPager. The page intent extra picks the variant: 0
 * gives five fishing slides that end at MainActivity, and any other value gives six campus slides
 * that end at eduMainActivity. Every slide inflates the same layout and differs only in the
 * drawable it loads by name. A row of dots is rebuilt on each page change, and Next or Skip
 * launches the variant's home screen and finishes this activity.
 */
package gov.cynenex.trfinapplication.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.activity.education.eduMainActivity;
import gov.cynenex.trfinapplication.util.LogUtil;

public class MainNavigationInfoActivity extends AppCompatActivity {
    public Button btnSkip, btnNext;
    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    private MyViewPagerAdapter myViewPagerAdapter;
    private TextView[] dots;
    private int[] layouts;
    /**
     * Variant selector read from the intent; it defaults to 0 when the extra is absent.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_navigation_info);

        viewPager = findViewById(R.id.view_pager);
        btnSkip = findViewById(R.id.bt_skip);
        btnNext = findViewById(R.id.bt_next);
        dotsLayout = findViewById(R.id.dot_layout);
        page = getIntent().getIntExtra("page", 0);

        if (page == 0) {
            // Only the array length matters, since every entry is the same layout. It sets the
            // slide count, the number of dots and the last index, where Next becomes a close
            // button.
            layouts = new int[]{
                    R.layout.view_slide_for_main_info_01,
                    R.layout.view_slide_for_main_info_01,
                    R.layout.view_slide_for_main_info_01,
                    R.layout.view_slide_for_main_info_01,
                    R.layout.view_slide_for_main_info_01,};
        } else {
            layouts = new int[]{
                    R.layout.view_slide_for_main_info_01,
                    R.layout.view_slide_for_main_info_01,
                    R.layout.view_slide_for_main_info_01,
                    R.layout.view_slide_for_main_info_01,
                    R.layout.view_slide_for_main_info_01,
                    R.layout.view_slide_for_main_info_01};
        }

        // Draws the dots for slide 0 before the adapter and page-change listener are attached.
        addBottomDots(0);
        changeStatusBarColor();
        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchHomeScreen();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index of the next slide. On the last of five slides, index 4 gives 5, which
                // fails the bound check, so the home screen is launched instead of paging.
                int current = getItem(+1);
                if (current < layouts.length) {
                    viewPager.setCurrentItem(current);
                } else {
                    launchHomeScreen();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void addBottomDots(int currentPage) {
        // The dots are rebuilt from scratch on every call, after the layout is cleared.
        dots = new TextView[layouts.length];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            // Every dot takes the inactive color at index currentPage, then the current dot takes
            // the active color at the same index. Both color arrays therefore need at least as
            // many entries as there are slides, which is six for the campus variant.
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    private void launchHomeScreen() {
        Intent intent = new Intent();
        if (page == 0) {
            intent.setClass(this, MainActivity.class);
        } else {
            intent.setClass(this, eduMainActivity.class);
        }

        // CLEAR_TOP removes activities above an existing instance of the target in the task.
        // finish() then drops this screen so Back does not return to the slides.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
            // On the last slide Next reads close (關閉) and Skip is hidden, matching the onClick
            // branch that launches home when no slide follows.
            if (position == layouts.length - 1) {
                btnNext.setText("關閉");
                btnSkip.setVisibility(View.GONE);
            } else {
                btnNext.setText("下一頁");
                btnSkip.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    /**
     * View pager adapter
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(layouts[position], container, false);

            ImageView imgV = view.findViewById(R.id.image);
            // Image names are 1-based and resolved by name at runtime. For example, position 2 of
            // the fishing variant loads drawable fish_info_3.
            String imgStr = ((page == 0) ? "fish_info_" : "edu_info_") + (position + 1);

            LogUtil.e("imgStr", imgStr);
            LogUtil.e("imgV", imgV.toString());
            imgV.setImageResource(getResources().getIdentifier(imgStr, "drawable", getPackageName()));

            // The adapter must add the view to the container itself. The view is also returned as
            // the page key that isViewFromObject compares by identity.
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

    private void changeStatusBarColor() {
    }
}
