/*
 * Shows weather for each school the user keeps, using two ViewPager2 pagers: a selector strip of
 * school names and a data pager of weather cards, linked through OnPageChangeListernerSync, with
 * page dots and arrows below. doOnCreate opens the Room database, gets the view models and wires
 * the buttons, and seeds the city and town tables through MySchoolViewModel when a table is empty.
 * onResume rebuilds the school list from the JSON stored under "SchoolListFor", or from the school
 * nearest the default location, and hands that same list to both adapters. Weather reported by the
 * data adapter drives the background through changeBg, and the share button sends a screenshot of
 * that background.
 */
package gov.cynenex.trfinapp.activity.service.school;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.base.BaseCheckActivity;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.school.adapter.SchoolMainDataRoleAdapter;
import gov.cynenex.trfinapp.activity.service.school.adapter.SchoolMainSelectRoleAdapter;
import gov.cynenex.trfinapp.activity.service.school.custom.OnPageChangeListernerSync;
import gov.cynenex.trfinapp.activity.service.school.custom.SchoolLocationUtil;
import gov.cynenex.trfinapp.activity.service.school.custom.SchoolMainInfoTooltipWindow;
import gov.cynenex.trfinapp.activity.service.school.obj.CustomSchoolForAdapter;
import gov.cynenex.trfinapp.activity.service.school.obj.SchoolDataObj;
import gov.cynenex.trfinapp.activity.service.school.viewModel.SchoolWeatherModel;
import gov.cynenex.trfinapp.databinding.ActivitySchoolMainBinding;
import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.database.City;
import gov.cynenex.trfinapplication.database.CustomSchool;
import gov.cynenex.trfinapplication.database.EducationDatabase;
import gov.cynenex.trfinapplication.database.Town;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.viewModel.MySchoolViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SchoolMainActivity extends BaseCheckActivity {

    ActivitySchoolMainBinding mBinding;
    SchoolMainDataRoleAdapter mSchoolMainDataRoleAdapter;
    SchoolMainSelectRoleAdapter mSchoolMainSelectRoleAdapter;
    /**
     * One list shared by both adapters, the arrow-dimming logic and addBottomDots, so index i
     * means the same school everywhere; a new list is built on each onResume.
     */
    List<CustomSchoolForAdapter> mSchoolDataArray;
    MySchoolViewModel mMySchoolViewModel;
    private Gson mGson;
    private DialogUtil dialogUtil;
    private CountDownTimer mCountDownTimer; //倒數計時
    private TextView[] dots;    //下方點點

    /**
     * Opened in doOnCreate with main-thread queries allowed, because the DAO calls in doOnCreate,
     * onResume and the observers run on the UI thread; closed in doOnDestroy.
     */
    private EducationDatabase eduDatabase;

    /**
     * Kept so onResume can unregister the previous callbacks before adding new ones; without that,
     * every resume would stack one more callback on each pager.
     */
    private OnPageChangeListernerSync mSelectPageCallback;
    private OnPageChangeListernerSync mDataPageCallback;

    //by weather 變數
    private SchoolWeatherModel viewModel;

    private SchoolMainInfoTooltipWindow tipWindow;
    /**
     * Last value from the data adapter's 3-hour chart callback; it is pushed back into the adapter
     * on each data-page change, so the chart choice carries over from one school to the next.
     */
    private boolean isShow3HourData = true;

    @Override
    protected int getContentViewId() {
        // The content view comes from the view binding set in doOnCreate.
        return 0;
    }

    int lastPosition = 0;

    @Override
    protected boolean doCheck() {
        return doCheck(false);
    }

    @Override
    protected void doOnCreate() {
        super.doOnCreate();
        mBinding = ActivitySchoolMainBinding.inflate(getLayoutInflater());

        setContentView(mBinding.getRoot());

        mGson = new Gson();
        eduDatabase = Room.databaseBuilder(SchoolMainActivity.this, EducationDatabase.class, "education")
                .allowMainThreadQueries().build();

        viewModel = new ViewModelProvider(this).get(
                SchoolWeatherModel.class);
        mMySchoolViewModel = new ViewModelProvider(this).get(MySchoolViewModel.class);

        // Both calendars are parsed from the same date, so before() is false and seeding depends
        // only on whether the city, town or school table is empty; a ParseException skips seeding.
        try {
            Calendar cId = Calendar.getInstance();

            cId.setTime(HomeUtil.TIME_FORMAT_3.parse("2019-09-11"));

            Calendar today = Calendar.getInstance();
            today.setTime(HomeUtil.TIME_FORMAT_3.parse("2019-09-11"));

            if (cId.before(today) || eduDatabase.cityDao().getAll().isEmpty() ||
                    eduDatabase.townDao().getAll().isEmpty() ||
                    eduDatabase.schoolDao().getAll().isEmpty()) {
                // Only the city and town tables are filled here; the school table is not written
                // by this block.
                initCities();
                initTowns();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 返回鈕
        mBinding.backBtn.setOnClickListener(view -> finish());
        mBinding.addSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mActivity, SchoolSortActivity.class);
                // Together with FLAG_ACTIVITY_NO_ANIMATION, this opens the next screen without a
                // transition.
                mActivity.overridePendingTransition(0, 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        mBinding.SchoolMainNestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling the page closes any open tooltip on a card; the null check covers
                // scrolls before onResume has created the adapter.
                if(mSchoolMainDataRoleAdapter != null){
                    mSchoolMainDataRoleAdapter.closeTooltip();
                }
            }
        });

        /**
         * 搜尋按鈕
         */
        mBinding.schoolSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mActivity, SchoolSearchActivity.class);
                mActivity.overridePendingTransition(0, 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // Request code 501 is matched in onActivityResult.
                startActivityForResult(intent, 501);
            }
        });

        /**
         * 分享功能
         */
        mBinding.shareSchoolMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareClick();
            }
        });

        dialogUtil = DialogUtil.getInstance(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the result SchoolPreviewActivity sets after saving a school; the tooltip window
        // is created on first use and reused afterwards.
        if (requestCode == 501 && resultCode == 200) {
            if (tipWindow == null)
                tipWindow = new SchoolMainInfoTooltipWindow(mActivity, R.layout.tooltip_layout_01, 3000);
            tipWindow.showToolTip(mBinding.tipWindowCenter, "已新增學校！");
        }
    }

    /**
     * Day means an hour from 6 through 17, so at 18:00 the night image is used. Null or empty text
     * gives the day sunny image at any hour; text with the rain character picks rain, text with
     * the overcast character picks cloudy, and any other text picks sunny. The work goes through
     * runOnUiThread, so callers on any thread can use it.
     */
    private void changeBg(String schoolWeather) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 根據天氣更換背景
                if (TextUtils.isEmpty(schoolWeather)) {
                    mBinding.schoolLayerBg.setBackgroundResource(R.drawable.sc_bg_sunny);
                } else if (schoolWeather.contains("雨")) {
                    mBinding.schoolLayerBg.setBackgroundResource((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 6 &&
                            Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 18) ? R.drawable.sc_bg_rainy :
                            R.drawable.sc_bg_rainy_night);
                } else if (schoolWeather.contains("陰")) {
                    mBinding.schoolLayerBg.setBackgroundResource((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 6 &&
                            Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 18) ? R.drawable.sc_bg_cloudy :
                            R.drawable.sc_bg_cloud_night);
                } else {
                    mBinding.schoolLayerBg.setBackgroundResource((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 6 &&
                            Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 18) ? R.drawable.sc_bg_sunny :
                            R.drawable.sc_bg_sunny_night);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 暫存的學校資料
        SchoolLocationUtil.initialize(mActivity);
        // Rebuilt on every resume so changes to the stored list appear when the user returns to
        // this page.
        mSchoolDataArray = new ArrayList<>();

        String schoolGson = ProfileStorageUtil.getInstance().getSharedPreferencesData("SchoolListFor");
        try {
            // An empty string or "[]" skips parsing, and only entries with showWeather set are
            // kept; any parse error leaves an empty list so the fallback below runs.
            if (!TextUtils.isEmpty(schoolGson) && !schoolGson.equals("[]")) {
                List<SchoolDataObj> localSchoolDataObjList = mGson.fromJson(schoolGson, new TypeToken<ArrayList<SchoolDataObj>>() {
                }.getType());
                for (SchoolDataObj schoolDataObj : localSchoolDataObjList) {
                    if (schoolDataObj.showWeather) {
                        mSchoolDataArray.add(new CustomSchoolForAdapter(schoolDataObj));
                    }
                }
            }
        } catch (Exception e) {
            mSchoolDataArray = new ArrayList<>();
        }

        // 無暫存學校時，以預設位置最近的學校代替
        if (mSchoolDataArray == null || mSchoolDataArray.size() == 0) {
            Location selectLocation = SchoolLocationUtil.getSystemDefaultLocation();
            CustomSchool nearByUserCustomSchool = eduDatabase.schoolDao().selectByLatLng(selectLocation.getLatitude(), selectLocation.getLongitude());
            if (null != nearByUserCustomSchool) {
                SchoolDataObj schoolDataObj = new SchoolDataObj(nearByUserCustomSchool);

                mSchoolDataArray.add(new CustomSchoolForAdapter(schoolDataObj));
            }
        }

        // Both adapters get the same list object, which keeps positions in the two pagers in line.
        mSchoolMainSelectRoleAdapter = new SchoolMainSelectRoleAdapter();
        mBinding.schoolMainSelectViewPage.setAdapter(mSchoolMainSelectRoleAdapter);
        if (mSelectPageCallback != null) {
            mBinding.schoolMainSelectViewPage.unregisterOnPageChangeCallback(mSelectPageCallback);
        }
        // On a selector page change, this redraws the dots, closes the tooltip, refreshes that
        // card and dims an arrow at either end. Example: with three schools, item 0 dims the left
        // arrow, item 2 dims the right, and item 1 leaves both at full alpha.
        mSelectPageCallback = new OnPageChangeListernerSync(mBinding.schoolMainSelectViewPage, mBinding.schoolDataViewPage, new OnPageChangeListernerSync.OnPageSelectedCallback() {
            @Override
            public void onPageSelectedCallback(int newPosition) {
                addBottomDots(mBinding.schoolMainSelectViewPage.getCurrentItem());
                // 關閉tooltip
                if(mSchoolMainDataRoleAdapter != null) {
                    mSchoolMainDataRoleAdapter.closeTooltip();
                    // The selector's index is used on the data adapter, which relies on the two
                    // pagers sharing positions.
                    mSchoolMainDataRoleAdapter.notifyItemChanged(mBinding.schoolMainSelectViewPage.getCurrentItem());
                }

                if(mBinding.schoolMainSelectViewPage.getCurrentItem() == 0){
                    mBinding.leftArrow.setAlpha(0.4f);
                }else{
                    mBinding.leftArrow.setAlpha(1f);
                }

                if(mBinding.schoolMainSelectViewPage.getCurrentItem() == mSchoolDataArray.size() - 1){
                    mBinding.rightArrow.setAlpha(0.4f);
                }else{
                    mBinding.rightArrow.setAlpha(1f);
                }
            }
        });
        mBinding.schoolMainSelectViewPage.registerOnPageChangeCallback(mSelectPageCallback);

        mSchoolMainSelectRoleAdapter.updateData(mSchoolDataArray);

        //左右箭頭的透明度
        mBinding.leftArrow.setAlpha(0.4f);
        if(mSchoolDataArray.size() == 1){
            mBinding.rightArrow.setAlpha(0.4f);
        }else{
            mBinding.rightArrow.setAlpha(1f);
        }

        mBinding.leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An exception from moving before the first page is caught and ignored.
                    mBinding.schoolMainSelectViewPage.setCurrentItem(mBinding.schoolMainSelectViewPage.getCurrentItem() - 1);
                }catch (Exception e){
                    // can not move to the previous one
                }
            }
        });

        mBinding.rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An exception from moving past the last page is caught and ignored.
                    mBinding.schoolMainSelectViewPage.setCurrentItem(mBinding.schoolMainSelectViewPage.getCurrentItem() + 1);
                }catch (Exception e){
                    // can not move to the next one
                }
            }
        });

        // The data adapter is recreated on each resume with the shared weather view model, and it
        // receives its callback before it is attached.
        mSchoolMainDataRoleAdapter = new SchoolMainDataRoleAdapter(mActivity, viewModel);

        mSchoolMainDataRoleAdapter.setOnDataChangeCallback(new SchoolMainDataRoleAdapter.OnDataChangeCallback() {
            @Override
            public void onDataChangeCallback(HashMap<String, String> weatherData, int position) {
                LogUtil.i("myLog", mGson.toJson(weatherData));
                // Only the page on screen changes the background; data that arrives for other
                // positions is just logged.
                if (mBinding.schoolDataViewPage.getCurrentItem() == position) {
                    changeBg(weatherData.get("weather"));
                }
            }

            @Override
            public void on3HRChartCallback(boolean show3HRChart) {
                isShow3HourData = show3HRChart;
            }


        });
        mBinding.schoolDataViewPage.setAdapter(mSchoolMainDataRoleAdapter);

        if (mDataPageCallback != null) {
            mBinding.schoolDataViewPage.unregisterOnPageChangeCallback(mDataPageCallback);
        }
        // This mirrors the selector callback for the data pager and also hands the current 3-hour
        // chart choice to the adapter before the card is refreshed.
        mDataPageCallback = new OnPageChangeListernerSync(mBinding.schoolDataViewPage, mBinding.schoolMainSelectViewPage, new OnPageChangeListernerSync.OnPageSelectedCallback() {
            @Override
            public void onPageSelectedCallback(int newPosition) {
                addBottomDots(mBinding.schoolDataViewPage.getCurrentItem());
                // 關閉tooltip
                if(mSchoolMainDataRoleAdapter != null) {
                    mSchoolMainDataRoleAdapter.closeTooltip();
                    mSchoolMainDataRoleAdapter.setShow3HourData(isShow3HourData);
                    mSchoolMainDataRoleAdapter.notifyItemChanged(mBinding.schoolMainSelectViewPage.getCurrentItem());
                }
            }
        });
        mBinding.schoolDataViewPage.registerOnPageChangeCallback(mDataPageCallback);

        mSchoolMainDataRoleAdapter.updateData(mSchoolDataArray);

        mBinding.schoolDataViewPage.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });


        // A 100 ms total with a 100 ms interval gives one delayed onFinish that draws the dots for
        // page 0 after both pagers are set up; the catch simply tries the same call again.
        CountDownTimer countDownTimer = new CountDownTimer(100, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                try {
                    addBottomDots(0);
                } catch (Exception e) {
                    addBottomDots(0);
                }
            }
        };
        countDownTimer.start();

        // The "key" extra picks the starting school and defaults to 0.
        mBinding.schoolMainSelectViewPage.setCurrentItem(getIntent().getIntExtra("key", 0));
    }

    //下方點點
    private void addBottomDots(int currentPage) {
        // The dots are rebuilt from scratch, one TextView per adapter item, each tagged with its
        // index. currentPage must be below the item count, or the array access fails. Example:
        // three schools with currentPage 1 gives three dots, and dot 1 gets the highlight color.
        if (mSchoolMainSelectRoleAdapter == null || mSchoolDataArray.isEmpty())
            return;
        dots = new TextView[mSchoolMainSelectRoleAdapter.getItemCount()];
        mBinding.dotLayout.removeAllViews();
        int defDotMargin = 0;
        // Pixel size of distance_8, halved and passed to setTextSize as sp; for example, 16 px
        // gives a size of 8.
        int defDotTextSize = (int) getResources().getDimension(R.dimen.distance_8);
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(mActivity);
            dots[i].setTag(i);
            dots[i].setText("●");
            dots[i].setTextSize(defDotTextSize / 2.0f);
            dots[i].setTextColor(Color.parseColor("#219AAE"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(0, defDotMargin, 20, defDotMargin);
            dots[i].setLayoutParams(params);
            // This second setTextColor replaces the first, so every dot starts with this color and
            // only currentPage is recolored after the loop.
            dots[i].setTextColor(Color.parseColor("#FFFFFF"));

            mBinding.dotLayout.addView(dots[i]);
        }
        dots[currentPage].setText("●");
        dots[currentPage].setTextColor(Color.parseColor("#267DD5"));

        for (TextView dot : dots) {
            dot.setOnClickListener(dotClick);
        }

    }

    /**
     * The tag set in addBottomDots is the dot's position, so a tap scrolls the data pager smoothly
     * to that school.
     */
    View.OnClickListener dotClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mBinding.schoolDataViewPage.setCurrentItem(Integer.parseInt(view.getTag().toString()), true);
        }
    };

    @Override
    protected void doOnDestroy() {
        super.doOnDestroy();
        // Closes the database this activity opened in doOnCreate.
        if (eduDatabase != null) {
            eduDatabase.close();
        }
    }

    @Override
    public void neverAskAgain(String permission) {

    }

    public void shareClick() {
        // Captures schoolLayerBg as an image Uri; a null Uri shows a toast instead, and the
        // progress indicator is hidden on both paths.
        showProgress();
        Uri uri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), mBinding.schoolLayerBg, null);
        if (uri != null) {
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);// 設定分享行為
            share_intent.putExtra(Intent.EXTRA_STREAM, uri); // 將圖像傳入到 share_intent
            share_intent.setType("image/png");// 設置分享內容的類型

            startActivity(Intent.createChooser(share_intent, "選擇分享方式"));
        } else {
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
        }
        hideProgress();
    }

    private void initCities() {
        // Each list the LiveData emits is inserted into the city table; the observer is tied to
        // this activity's lifecycle.
        mMySchoolViewModel.initCities(this).observe(this, new Observer<List<City>>() {
            @Override
            public void onChanged(final List<City> cities) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        eduDatabase.cityDao().insertAll(cities);
                    }
                }.run();
            }
        });
    }

    private void initTowns() {
        // Each emitted town list is inserted directly in the observer, which depends on the
        // database allowing main-thread queries.
        mMySchoolViewModel.initTowns(this).observe(this, new Observer<List<Town>>() {
            @Override
            public void onChanged(List<Town> townList) {
                eduDatabase.townDao().insertAll(townList);
            }
        });
    }

}
