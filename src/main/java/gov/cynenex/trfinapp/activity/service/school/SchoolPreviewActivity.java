/*
 * Previews the weather card for one school, passed in as CustomSchool JSON in the "data" extra,
 * before the user adds it. A one-item SchoolMainDataRoleAdapter fills the data pager, and the
 * weather it reports sets the background through changeBg. Add appends the school to the
 * "SchoolListFor" JSON and finishes with result 200, which SchoolMainActivity checks for; cancel
 * finishes with 201.
 */
package gov.cynenex.trfinapp.activity.service.school;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.base.BaseCheckActivity;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.school.adapter.SchoolMainDataRoleAdapter;
import gov.cynenex.trfinapp.activity.service.school.obj.CustomSchoolForAdapter;
import gov.cynenex.trfinapp.activity.service.school.obj.SchoolDataObj;
import gov.cynenex.trfinapp.activity.service.school.viewModel.SchoolWeatherModel;
import gov.cynenex.trfinapp.databinding.ActivitySchoolPreviewBinding;
import gov.cynenex.trfinapplication.database.CustomSchool;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SchoolPreviewActivity extends BaseCheckActivity {

    ActivitySchoolPreviewBinding mBinding;
    private CustomSchool mCustomSchool;
    SchoolMainDataRoleAdapter mSchoolMainDataRoleAdapter;
    private Gson mGson;

    //by weather 變數
    private SchoolWeatherModel viewModel;

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected boolean doCheck() {
        return doCheck(false);
    }

    @Override
    protected void doOnCreate() {
        super.doOnCreate();
        mBinding = ActivitySchoolPreviewBinding.inflate(getLayoutInflater());

        setContentView(mBinding.getRoot());

        viewModel = new ViewModelProvider(this).get(
                SchoolWeatherModel.class);
        // 返回鈕
        mBinding.backBtn.setOnClickListener(view -> finish());
        mGson = new Gson();
        // The school must arrive as JSON in the "data" extra; its name and its city and town names
        // fill the header and the selector card.
        mCustomSchool = mGson.fromJson(getIntent().getStringExtra("data"), CustomSchool.class);
        mBinding.schoolPreviewName.setText(mCustomSchool.name);

        mBinding.schoolArea.schoolMainSelectName.setText(mCustomSchool.name);
        mBinding.schoolArea.schoolMainSelectArea.setText(mCustomSchool.cityName + mCustomSchool.townName);

        mBinding.schoolPreviewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is saved before the result is set, so the stored list already holds the
                // school when the caller resumes.
                saveToStorage();
                setResult(200);
                finish();
            }
        });

        mBinding.cancelPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(201);
                finish();
            }
        });

        mSchoolMainDataRoleAdapter = new SchoolMainDataRoleAdapter(mActivity, viewModel);
        mBinding.schoolDataViewPage.setAdapter(mSchoolMainDataRoleAdapter);

        // A one-item list, so the pager has a single page at position 0.
        List<CustomSchoolForAdapter> schoolDataArray = new ArrayList<>();
        schoolDataArray.add(new CustomSchoolForAdapter(new SchoolDataObj(mCustomSchool)));
        mSchoolMainDataRoleAdapter.updateData(schoolDataArray);
        mSchoolMainDataRoleAdapter.setOnDataChangeCallback(new SchoolMainDataRoleAdapter.OnDataChangeCallback() {
            @Override
            public void onDataChangeCallback(HashMap<String, String> weatherData, int position) {
                LogUtil.i("myLog", mGson.toJson(weatherData));
                // Only position 0 exists, so this matches the current item once the card's weather
                // arrives.
                if (mBinding.schoolDataViewPage.getCurrentItem() == position) {
                    changeBg(weatherData.get("weather"));
                }
            }

            @Override
            public void on3HRChartCallback(boolean show3HRChart) {

            }
        });
    }

    /**
     * Same mapping as SchoolMainActivity.changeBg: hours 6 through 17 count as day, and rain or
     * overcast text picks those images, otherwise sunny.
     */
    private void changeBg(String weather) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 根據天氣更換背景
                if (TextUtils.isEmpty(weather)) {
                    mBinding.schoolLayerBg.setBackgroundResource(R.drawable.sc_bg_sunny);
                } else if (weather.contains("雨")) {
                    mBinding.schoolLayerBg.setBackgroundResource((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 6 &&
                            Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 18) ? R.drawable.sc_bg_rainy :
                            R.drawable.sc_bg_rainy_night);
                } else if (weather.contains("陰")) {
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

    /**
     * Duplicates are matched by id. Example: with stored [A, B], adding B writes nothing, while
     * adding C stores [A, B, C]. A stored "[]" is not empty text, so it parses to an empty list
     * and the school is appended. With nothing stored, a new one-item list is written.
     */
    private void saveToStorage() {
        String schoolOldListGson = ProfileStorageUtil.getInstance().getSharedPreferencesData("SchoolListFor");
        if (!TextUtils.isEmpty(schoolOldListGson)) {
            List<SchoolDataObj> schoolOldListGsonObj = mGson.fromJson(schoolOldListGson, new TypeToken<ArrayList<SchoolDataObj>>() {
            }.getType());
            // 已存在的學校不重複加入
            boolean alreadySaved = false;
            for (SchoolDataObj customSchool : schoolOldListGsonObj) {
                if (TextUtils.equals(customSchool.id, mCustomSchool.id)) {
                    alreadySaved = true;
                    break;
                }
            }
            if (!alreadySaved) {
                schoolOldListGsonObj.add(new SchoolDataObj(mCustomSchool));
                ProfileStorageUtil.getInstance().setSharedPreferencesData("SchoolListFor", mGson.toJson(schoolOldListGsonObj));
            }
        } else {
            List<SchoolDataObj> schoolNewListGsonObj = new ArrayList<>();
            schoolNewListGsonObj.add(new SchoolDataObj(mCustomSchool));

            ProfileStorageUtil.getInstance().setSharedPreferencesData("SchoolListFor", mGson.toJson(schoolNewListGsonObj));

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void doOnDestroy() {
        super.doOnDestroy();
    }

    @Override
    public void neverAskAgain(String permission) {

    }
}
