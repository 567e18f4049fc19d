/*
 * Shows a near-ocean wind forecast for one sea area, one forecast period at a time. At start,
 * setLocation picks an area name, looks up its id in HomeUtil.nolocationIdName, and
 * requestWindSpeed fetches JSON. setList parses the wind3d_for array into windList sorted by
 * StartTime, then shows period 0 on the UI thread through setWindData. The back and next buttons
 * move itemSelected inside windList. The area dialog and onSuccess both start a new request. The
 * raw response kept in saveJson is what saveData stores, and shareScreen shares a screenshot of
 * the page.
 */
package gov.cynenex.trfinapplication.activity.nearOcean;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.NearOceanWindVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.util.CustomCallback;
import gov.cynenex.trfinapplication.util.HisImageUtil;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.WeatherUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Implements CustomCallback so that another component can hand over a chosen area name through
 * onSuccess, which then reloads the forecast.
 */
public class noWindSpeedActivity extends AppCompatActivity implements CustomCallback {
    TextView locationTV, weatherTV, dateTV, windDirTextTV, windScaleTV;
    ImageView weatherIV;
    // 解析自 wind3d_for 陣列，依 StartTime 排序
    private List<NearOceanWindVO> windList;
    /**
     * Index into windList of the period on screen; reset to 0 for each new response and kept
     * between 0 and the last index by the back and next buttons.
     */
    int itemSelected = 0;
    /**
     * Raw body of the latest response, stored before parsing so it is kept even when parsing
     * fails; empty until the first response arrives.
     */
    String saveJson = "";
    /**
     * Loading dialog of the most recent request; dismissed either in setList's UI task or in
     * onConnectionError.
     */
    ProgressDialog loadingPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocean_wind_speed);

        locationTV = findViewById(R.id.locationTV);
        weatherIV = findViewById(R.id.weatherIV);
        weatherTV = findViewById(R.id.weatherTextTV);
        dateTV = findViewById(R.id.dateTV);
        windDirTextTV = findViewById(R.id.windDirTextTV);
        windScaleTV = findViewById(R.id.windScaleTV);

        findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });
        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareScreen();
            }
        });
        findViewById(R.id.nextBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickNextBtn();
            }
        });
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickBackBtn();
            }
        });
        findViewById(R.id.locationTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLocation();
            }
        });
        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        // Starts the first request; the screen stays empty until its callback runs.
        setLocation();
    }

    /**
     * Every branch ends the same way: it finds the row of nolocationIdName whose column 1 equals
     * the chosen name and requests column 0 as the id. If no row matches, no request is sent and
     * no loading dialog appears.
     */
    private void setLocation() {
        List<String[]> nearOcean = ProfileStorageUtil.getInstance().getNearOceanIdName();
        // With no saved areas, a fixed default area is used and also becomes the shared selection.
        if (nearOcean.isEmpty()) {
            locationTV.setText("彭佳嶼基隆海面");
            HomeUtil.selectedNearOceanArea = "彭佳嶼基隆海面";
            for (int i = 0; i < HomeUtil.nolocationIdName.length; i++) {
                if (HomeUtil.selectedNearOceanArea.equals(HomeUtil.nolocationIdName[i][1])) {
                    try {
                        requestWindSpeed(HomeUtil.nolocationIdName[i][0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        } else {
            // An empty shared selection means no area has been picked yet, so the first saved area
            // is taken.
            if (HomeUtil.selectedNearOceanArea.equals("")) {
                locationTV.setText(nearOcean.get(0)[1]);
                HomeUtil.selectedNearOceanArea = nearOcean.get(0)[1];
                for (int i = 0; i < HomeUtil.nolocationIdName.length; i++) {
                    if (HomeUtil.selectedNearOceanArea.equals(HomeUtil.nolocationIdName[i][1])) {
                        try {
                            requestWindSpeed(HomeUtil.nolocationIdName[i][0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            } else {
                // Otherwise the area picked earlier, held in the static HomeUtil field, is shown
                // again.
                locationTV.setText(HomeUtil.selectedNearOceanArea);
                for (int i = 0; i < HomeUtil.nolocationIdName.length; i++) {
                    if (HomeUtil.selectedNearOceanArea.equals(HomeUtil.nolocationIdName[i][1])) {
                        try {
                            requestWindSpeed(HomeUtil.nolocationIdName[i][0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }
    }

    void back() {
        finish();
    }

    /**
     * Lists the saved areas in a dialog. Unlike setLocation, it sends the id from the saved entry
     * itself instead of looking it up in nolocationIdName.
     */
    void selectLocation() {
        List<String> list = new ArrayList<>();
        List<String[]> nearOcean = ProfileStorageUtil.getInstance().getNearOceanIdName();
        if (nearOcean.isEmpty()) {
            // Falls back to one default pair so the dialog is never empty.
            nearOcean.add(new String[]{"FM007", "彭佳嶼基隆海面"});
        }
        for (String[] area : nearOcean) {
            list.add(area[1]);
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("請選擇區域");
        // Dialog position which maps to nearOcean.get(which) because list was built from nearOcean
        // in the same order.
        alertDialog.setItems(list.toArray(new String[list.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                locationTV.setText(list.get(which));
                try {
                    HomeUtil.selectedNearOceanArea = list.get(which);
                    requestWindSpeed(nearOcean.get(which)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        alertDialog.create().show();
    }

    /**
     * The URL is domain + id + "?v=wind3d_for"; for example, id FM007 gives domain +
     * "FM007?v=wind3d_for". The loading dialog is indeterminate and can be cancelled.
     */
    private void requestWindSpeed(String locationId) throws Exception {
        loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        ApiRequest.connectionApi(this,
                ApiList.getDomain() + locationId + "?v=wind3d_for",
                null,
                ApiList.getHeader(),
                new ApiRequest.Callback() {
                    @Override
                    public void onRequestResult(int requestCode, String requestResult) {
                        // setList does its own hand-off to the UI thread, so it can be called from
                        // the callback thread.
                        setList(requestResult);
                    }

                    @Override
                    public void onConnectionError(int requestCode, String errorMsg) {
                        // The callback may run off the main thread, so the dismiss and the toast
                        // are posted to it.
                        runOnUiThread(() -> {
                            loadingPage.dismiss();
                            Toast.makeText(noWindSpeedActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
                        });
                    }
                },
                ApiRequest.HttpConnectType.HTTP_GET,
                null);
    }

    /**
     * If parsing fails for any reason, windList is set to null. The later setWindData call then
     * throws, and that error is caught and shown as a toast. The sort compares the StartTime
     * strings lexicographically, so it follows time order only when all the strings share one
     * fixed-width format.
     */
    private void setList(String jsonString) {
        LogUtil.i("res", jsonString);
        saveJson = jsonString;
        try {
            JsonObject jsonObject = new JsonParser().parse(jsonString).getAsJsonObject();
            JsonArray jsonArray = jsonObject.getAsJsonArray("wind3d_for");
            windList = new Gson().fromJson(jsonArray, new TypeToken<ArrayList<NearOceanWindVO>>() {
            }.getType());
            Collections.sort(windList, new Comparator<NearOceanWindVO>() {
                @Override
                public int compare(NearOceanWindVO s1, NearOceanWindVO s2) {
                    return s1.StartTime.compareTo(s2.StartTime);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            windList = null;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each new response starts from its first period, so the bounds used by back
                    // and next apply to the new list.
                    itemSelected = 0;
                    setWindData(itemSelected);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(noWindSpeedActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                }
                // Runs after both the success path and the failure path, so the dialog never stays
                // open once a response is handled.
                loadingPage.dismiss();
            }
        });
    }

    /**
     * The icon name is "weather_" plus WxValue; for example, WxValue 4 gives "weather_4".
     * WeatherUtil may swap it for a night variant based on the period's StartTime. If StartTime
     * does not parse, the day name is kept. A WxValue of 0 uses the generic fish-weather icon.
     */
    private void setWindData(int index) {
        NearOceanWindVO windVO = windList.get(index);
        // 依 WxValue 取天氣圖示，夜間時段改用夜間圖示
        if (windVO.WxValue != 0) {
            String iconSrc = "weather_" + windVO.WxValue;
            Calendar c = Calendar.getInstance();
            try {
                c.setTime(HomeUtil.TIME_FORMAT.parse(windVO.StartTime));
                iconSrc = WeatherUtil.checkForNightImg(Integer.toString(windVO.WxValue), iconSrc, c);
            } catch (Exception ignored) {
            }
            int resIconID = getResources().getIdentifier(iconSrc, "drawable", getPackageName());
            weatherIV.setImageResource(resIconID);
        } else {
            weatherIV.setImageResource(R.drawable.icon_fish_weather);
        }

        // setDateTV reads itemSelected rather than index; every caller passes itemSelected, so
        // both point to the same period.
        setDateTV();
        // Null text fields are shown as empty strings rather than "null".
        weatherTV.setText(windVO.Wx == null ? "" : windVO.Wx);
        windDirTextTV.setText(windVO.WindDir == null ? "" : windVO.WindDir);
        windScaleTV.setText(windVO.WindSpeed == null ? "" : windVO.WindSpeed);
    }

    /**
     * Formats StartTime with TIME_FORMAT_4 and appends the lunar month/day for the same Gregorian
     * date. Only ParseException is caught here; any other error goes up to the caller's catch.
     */
    private void setDateTV() {
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(windList.get(itemSelected).StartTime);
            String dateStr = HomeUtil.TIME_FORMAT_4.format(date);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Calendar.MONTH counts from zero, so March gives 2 + 1 = 3 before the lunar
            // conversion.
            Lunar ld = LunarUtil.solar2Lunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE)).get();
            dateStr += " 農曆 " + ld.getMonth() + "/" + ld.getDay();
            dateTV.setText(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    void clickBackBtn() {
        try {
            // Already at the first period; nothing earlier to show.
            if (itemSelected == 0) {
                return;
            }
            itemSelected--;
            setWindData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void clickNextBtn() {
        try {
            // Stops at the last period. If windList is null, the exception this throws is caught
            // below.
            if (itemSelected == windList.size() - 1) {
                return;
            }
            itemSelected++;
            setWindData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * responseObj is cast to String as the area name; any other type throws ClassCastException.
     * The id lookup then works the same way as in setLocation.
     */
    @Override
    public void onSuccess(int responseCode, Object responseObj) {
        String area = (String) responseObj;
        locationTV.setText(area);
        HomeUtil.selectedNearOceanArea = area;
        locationTV.setText(HomeUtil.selectedNearOceanArea);
        for (int j = 0; j < HomeUtil.nolocationIdName.length; j++) {
            if (HomeUtil.selectedNearOceanArea.equals(HomeUtil.nolocationIdName[j][1])) {
                try {
                    requestWindSpeed(HomeUtil.nolocationIdName[j][0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Captures page_content_layout as a cached image. A null URI means the capture failed;
     * otherwise the image is sent as image/png through a system chooser. The local loadingPage
     * hides the field of the same name.
     */
    void shareScreen() {
        View v = this.findViewById(R.id.page_content_layout);
        ProgressDialog loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        Uri uri = ScreenshotUtil.cacheViewFromView(this.getApplicationContext(), v, null);
        if (uri == null) {
            loadingPage.dismiss();
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
        } else {
            loadingPage.dismiss();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/png");
            startActivity(Intent.createChooser(shareIntent, "選擇分享方式"));
        }
    }

    /**
     * Stores the whole last response, not only the period on screen, together with the area label
     * shown and the current time formatted with TIME_FORMAT.
     */
    void saveData() {
        HistoryData historyData = new HistoryData();
        historyData.subject = "沿近海-風速";
        historyData.contentJson = saveJson;
        historyData.loc = locationTV.getText().toString();
        historyData.icon_Identifier = "menu_btn_ocean_wind";
        historyData.send_time = HomeUtil.TIME_FORMAT.format(new Date());
        HisImageUtil.saveData(this, historyData);
        Toast.makeText(this, "儲存成功", Toast.LENGTH_SHORT).show();
    }
}
