/*
 * Home-page card that shows current weather for the user's schools, one school per page of a
 * ViewPager2. The pages come from a JSON list in shared preferences, keeping only entries flagged
 * showWeather. If none are kept, it uses the nearest school in a local Room database, measured
 * from the last known location or a fixed fallback coordinate. Selecting a page requests that
 * school's weather through SchoolWeatherModel and fills the views through showWeatherData, while
 * the arrows dim at either end. The index argument alternates the background color. Tapping the
 * card opens SchoolMainActivity at the current page, and the add button opens SchoolSortActivity.
 */
package gov.cynenex.trfinapp.activity.service.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.DateUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.FirebaseAnalyticsMgr;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.school.SchoolMainActivity;
import gov.cynenex.trfinapp.activity.service.school.SchoolSortActivity;
import gov.cynenex.trfinapp.activity.service.school.adapter.SchoolMainSelectRoleAdapter;
import gov.cynenex.trfinapp.activity.service.school.custom.SchoolLocationUtil;
import gov.cynenex.trfinapp.activity.service.school.obj.CustomSchoolForAdapter;
import gov.cynenex.trfinapp.activity.service.school.obj.SchoolDataObj;
import gov.cynenex.trfinapp.activity.service.school.viewModel.SchoolWeatherModel;
import gov.cynenex.trfinapp.activity.service.school.vo.SchoolWeatherVO;
import gov.cynenex.trfinapp.databinding.FragmentHomeSchoolBinding;
import gov.cynenex.trfinapp.utils.WeatherUtil;
import gov.cynenex.trfinapplication.database.CustomSchool;
import gov.cynenex.trfinapplication.database.EducationDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 首頁 校園氣象區塊列表
 *
 */
public class HomeSchoolFragment extends Fragment {

    /**
     * Read from the arguments in onCreateView; only its parity is used.
     */
    private int index;
    SchoolMainSelectRoleAdapter mSchoolMainSelectRoleAdapter;
    private FragmentHomeSchoolBinding mBinding;
    private Activity mActivity;
    /**
     * Also serves as the page count for the right-arrow check in the page callback.
     */
    private List<CustomSchoolForAdapter> mSchoolDataArray;
    private SchoolWeatherModel viewModel;
    private Gson mGson;
    private EducationDatabase eduDatabase;

    /**
     * Used by the system when it re-creates the fragment; index then comes back from the
     * arguments.
     */
    public HomeSchoolFragment() {
    }

    /**
     * 依傳入index決定背景色
     *
     * @param index : will use this param for set page color
     */
    public HomeSchoolFragment(int index) {
        // The index goes into the arguments bundle, which onCreateView reads back with
        // requireArguments.
        Bundle args = new Bundle();
        args.putInt("index", index);
        setArguments(args);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        mBinding = FragmentHomeSchoolBinding.inflate(inflater, container, false);
        // requireArguments throws if no arguments were set. Even indexes get a white background
        // and odd ones green: for example, 0 and 2 are white, while 1 and 3 are green.
        index = requireArguments().getInt("index");
        if (index % 2 == 0) { // set page color
            mBinding.pageContentLayout.setBackground(getResources().
                    getDrawable(R.color.white));
        } else {
            mBinding.pageContentLayout.setBackground(getResources().
                    getDrawable(R.color.home_bg_color_green));
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Main-thread queries are enabled because selectByLatLng runs synchronously inside
        // initView.
        eduDatabase = Room.databaseBuilder(getContext(),
                        EducationDatabase.class, "education")
                .allowMainThreadQueries()
                .build();
        viewModel = new ViewModelProvider(this).get(SchoolWeatherModel.class);
        mActivity = getActivity();
        mGson = new Gson();
        String formatDate;

        // Any formatting exception shows "--" in place of the date.
        try {
            formatDate = DateUtil.dateToString(new Date(), "yyyy/MM/dd(EEEEE) HH:mm");
        } catch (Exception e) {
            formatDate = "--";
        }

        mBinding.sfDateTime.setText(formatDate);
        initView();
    }


    private void initView() {
        //left arrow onClick
        mBinding.leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Exceptions from moving the pager are swallowed, so a failed move leaves the
                    // page unchanged.
                    mBinding.sfSchoolMainSelectViewPage.setCurrentItem(mBinding.sfSchoolMainSelectViewPage.getCurrentItem() - 1);
                } catch (Exception e) {
                    // do nothing
                }
            }
        });
        //right arrow onClick
        mBinding.rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mBinding.sfSchoolMainSelectViewPage.setCurrentItem(mBinding.sfSchoolMainSelectViewPage.getCurrentItem() + 1);
                } catch (Exception e) {
                    // do nothing
                }

            }
        });
        mBinding.sfAddSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mActivity, SchoolSortActivity.class);
                // The zero transition and the NO_ANIMATION flag together open the sort screen
                // without an animation.
                mActivity.overridePendingTransition(0, 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
        mBinding.pageContentLayout.setOnClickListener(v -> {
            // Records the screen view, then opens SchoolMainActivity with "from" set to "home" and
            // "key" set to the current page index.
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁-校園氣象", "HomeFragment");
            Intent intent = new Intent();
            intent.putExtra("from", "home");
            intent.putExtra("key", mBinding.sfSchoolMainSelectViewPage.getCurrentItem());
            intent.setClass(getActivity(), SchoolMainActivity.class);
            getActivity().overridePendingTransition(0, 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        });
        //init school list
        SchoolLocationUtil.initialize(getActivity());
        mSchoolDataArray = new ArrayList<>();
        String listStr = ProfileStorageUtil.getInstance().getSharedPreferencesData("SchoolListFor");
        // A null, empty or "[]" string skips parsing. Otherwise the schools are kept in stored
        // order, and only those with showWeather true become pages.
        if (!TextUtils.isEmpty(listStr) && !listStr.equals("[]")){
            List<SchoolDataObj> mList = mGson.fromJson(listStr,new TypeToken<ArrayList<SchoolDataObj>>(){}.getType());
            for (SchoolDataObj s: mList) {
                if (s.showWeather)
                    mSchoolDataArray.add(new CustomSchoolForAdapter(s));
            }
        }

        // no saved schools: use the school nearest to the last known location
        if (mSchoolDataArray == null || mSchoolDataArray.size() == 0) {
            Location mCurrentLocation = SchoolLocationUtil.getLastLocation();
            // With no last known location, a fixed fallback coordinate is used.
            if (mCurrentLocation == null) {
                mCurrentLocation = new Location("");
                mCurrentLocation.setLatitude(25.03809918369481);
                mCurrentLocation.setLongitude(121.52053427473611);
            }
            CustomSchool school = eduDatabase.schoolDao().selectByLatLng(
                    mCurrentLocation.getLatitude(),
                    mCurrentLocation.getLongitude()
            );
            // If the query finds no school, the list stays empty and the pager has no pages.
            if (school != null) {
                SchoolDataObj schoolDataObj = new SchoolDataObj(school);
                mSchoolDataArray.add(new CustomSchoolForAdapter(schoolDataObj));
            }
        }
        mSchoolMainSelectRoleAdapter = new SchoolMainSelectRoleAdapter();
        mBinding.sfSchoolMainSelectViewPage.setAdapter(mSchoolMainSelectRoleAdapter);
        // Registered before updateData, so selections that follow from setting the data reach this
        // callback.
        mBinding.sfSchoolMainSelectViewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    // The school's id, as a string, is the request key for the weather call.
                    CustomSchoolForAdapter data = mSchoolMainSelectRoleAdapter.getData(position);
                    HomeSchoolFragment.this.viewModel.getSchoolWeatherInfo(
                            String.valueOf(data.mCustomSchool.id),
                            new Response.Listener<SchoolWeatherVO.Output>() {
                                @Override
                                public void onResponse(SchoolWeatherVO.Output response) {
                                    // Only a status of 200 shows data, posted to the UI thread;
                                    // any other response shows the placeholders.
                                    if (response != null && response.status == 200) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                showWeatherData(response);
                                            }
                                        });
                                    } else {//no data
                                        showWeatherData(null);
                                    }

                                }
                            }
                    );


                    // The arrows dim to 0.4 at the ends. With 3 schools, page 0 gives left 0.4 and
                    // right 1.0, while page 2 gives left 1.0 and right 0.4.
                    if (mBinding.sfSchoolMainSelectViewPage.getCurrentItem() == 0) {
                        mBinding.leftArrow.setAlpha(.4f);
                    } else {
                        mBinding.leftArrow.setAlpha(1.0f);
                    }
                    if (mBinding.sfSchoolMainSelectViewPage.getCurrentItem() == mSchoolDataArray.size() - 1) {
                        mBinding.rightArrow.setAlpha(.4f);
                    } else {
                        mBinding.rightArrow.setAlpha(1.0f);
                    }
                } catch (Exception e) {
                    // do nothing
                }
            }
        });

        mSchoolMainSelectRoleAdapter.updateData(mSchoolDataArray);
        // The pager starts at page 0, so the left arrow starts dimmed. The right arrow dims only
        // for exactly one school; any other count, including zero, leaves it at full opacity.
        mBinding.leftArrow.setAlpha(.4f);
        if (mSchoolDataArray.size() == 1) {
            mBinding.rightArrow.setAlpha(.4f);
        } else {
            mBinding.rightArrow.setAlpha(1.0f);
        }
    }

    /**
     * A null output fills every field with placeholders. Otherwise each field falls back to "--"
     * when its value is empty.
     */
    private void showWeatherData(SchoolWeatherVO.Output output) {
        if (output == null) {//show placeholders
            // The drawable is resolved by name at runtime; getIdentifier returns 0 when no
            // drawable has that name.
            mBinding.sfMoon.setImageResource(mActivity.getResources().getIdentifier(
                    "forecast_fullmoon_1_1", "drawable",
                    Objects.requireNonNull(mActivity).getPackageName()));
            mBinding.sfWeatherImg.setImageResource(R.drawable.weather_icon_01);
            mBinding.sfTemperature.setText("--");
            mBinding.sfTemperatureUnit.setText(WeatherUtil.getTempUnit());
            mBinding.sfWeatherTxt.setText("--");
            mBinding.sfBodyTemperature.setText(
                    "體感 --" + WeatherUtil.getTempUnit()
            );
            mBinding.sfHumidity.setText("濕度 --%");
        } else {
            String moonID = "forecast_fullmoon_1_1";
            if (!TextUtils.isEmpty(output.moonPhase)) {
                // Hyphens become underscores to form the drawable name, so a moonPhase of "1-1"
                // yields "forecast_fullmoon_1_1".
                moonID = "forecast_fullmoon_"
                        + output.moonPhase.replace("-", "_");
            }

            mBinding.sfMoon.setImageResource(mActivity.getResources().getIdentifier(
                    moonID, "drawable", Objects.requireNonNull(mActivity).getPackageName()));

            mBinding.sfWeatherImg.setImageResource(WeatherUtil.getObsWeatherCode(mActivity, output.weatherCode));
            String temperature;
            // temp must be an integer string. It is parsed with Integer.valueOf and converted by
            // WeatherUtil.getTemp, and a parse failure is not caught here.
            temperature = TextUtils.isEmpty(output.temp) ? "--" : String.valueOf(WeatherUtil.getTemp(Integer.valueOf(output.temp)));
            mBinding.sfTemperature.setText(temperature);
            mBinding.sfTemperatureUnit.setText(WeatherUtil.getTempUnit());
            mBinding.sfWeatherTxt.setText(
                    !TextUtils.isEmpty(output.weather) ? output.weather : "--"
            );
            // apt follows the same parsing rule as temp, and the unit is appended in both
            // branches.
            mBinding.sfBodyTemperature.setText(
                    (TextUtils.isEmpty(output.apt) ?
                            "體感 --"
                            : ("體感 " + WeatherUtil.getTemp(Integer.valueOf(output.apt))))
                            + WeatherUtil.getTempUnit());
            // Humidity is shown as received, with a percent sign added.
            String humidity = TextUtils.isEmpty(output.humidity) ? "濕度 --%"
                    : ("濕度 " + output.humidity + "%");
            mBinding.sfHumidity.setText(humidity);
        }
    }
}
