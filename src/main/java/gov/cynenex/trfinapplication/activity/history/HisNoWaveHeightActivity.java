/*
 * Shows one historical near-ocean wave forecast at a time, and the prev/next buttons step through
 * the entries. onCreate reads the JSON and the location from the intent extras. setList parses the
 * wave3d_for array with Gson into waveList and sorts it by StartTime. setWaveData then fills the
 * screen for one index. itemSelected is the shared cursor: the buttons move it and then redraw,
 * and setDateTV reads it directly instead of taking an index, so it has to be updated before each
 * redraw.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.NearOceanWaveVO;
import gov.cynenex.trfinapplication.util.LogUtil;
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

public class HisNoWaveHeightActivity extends AppCompatActivity {
    TextView locationTV;
    ImageView weatherIV;
    TextView weatherTV;
    TextView dateTV;
    LinearLayout waveLayout1;
    ImageView waveIV1;
    TextView waveTV1;
    LinearLayout waveLayout2;
    ImageView waveIV2;
    TextView waveTV2;
    LinearLayout waveLayout3;
    ImageView waveIV3;
    TextView waveTV3;
    ImageView waveArrow1;
    ImageView waveArrow2;
    ImageView waveStatusIV;
    TextView waveStatusTV;
    /**
     * Stays null when the intent has no extras or parsing fails before assignment; the button
     * handlers then throw inside their try blocks and only log.
     */
    private List<NearOceanWaveVO> waveList;
    String dataJson;
    /**
     * Index into waveList of the entry on screen; the two button handlers keep it between 0 and
     * size-1 for a non-empty list.
     */
    int itemSelected = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_no_wave_height);
        locationTV = findViewById(R.id.locationTV);
        weatherIV = findViewById(R.id.weatherIV);
        weatherTV = findViewById(R.id.weatherTextTV);
        dateTV = findViewById(R.id.dateTV);
        waveLayout1 = findViewById(R.id.waveLayout1);
        waveIV1 = findViewById(R.id.waveIV1);
        waveTV1 = findViewById(R.id.waveTV1);
        waveLayout2 = findViewById(R.id.waveLayout2);
        waveIV2 = findViewById(R.id.waveIV2);
        waveTV2 = findViewById(R.id.waveTV2);
        waveLayout3 = findViewById(R.id.waveLayout3);
        waveIV3 = findViewById(R.id.waveIV3);
        waveTV3 = findViewById(R.id.waveTV3);
        waveArrow1 = findViewById(R.id.waveArrow1);
        waveArrow2 = findViewById(R.id.waveArrow2);
        waveStatusIV = findViewById(R.id.waveStatusIV);
        waveStatusTV = findViewById(R.id.waveStatusTV);

        findViewById(R.id.nextBtn).setOnClickListener(v -> clickNextBtn());
        findViewById(R.id.backBtn).setOnClickListener(v -> clickBackBtn());
        findViewById(R.id.infoBtn).setOnClickListener(v -> infoBtnClick());
        findViewById(R.id.bar_backBtn).setOnClickListener(v -> {
            back();
        });
        findViewById(R.id.saveBtn).setVisibility(View.GONE);
        findViewById(R.id.shareBtn).setVisibility(View.GONE);
        // Without extras the list is never loaded and the views keep their layout defaults.
        if (getIntent().getExtras() != null) {
            dataJson = getIntent().getStringExtra("dataJson");
            locationTV.setText(getIntent().getStringExtra("loc"));
            setList(dataJson);
        }
    }

    void back() {
        finish();
    }

    void infoBtnClick() {
        // Inflated without a parent; AlertDialog.setView attaches it inside the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wave_height_info, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("說明");
        builder.setView(view);

        // The listener is empty because an AlertDialog button dismisses the dialog by default,
        // which is all this button needs.
        builder.setNegativeButton("關閉", (dialog, which) -> {

        });
        builder.create().show();
    }

    /**
     * Parses the wave forecast list from the given JSON and shows the earliest entry.
     */
    private void setList(String res) {
        LogUtil.i("res", res);
        try {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(res);
            JsonObject dataObject = element.getAsJsonObject();
            // A missing wave3d_for key, or a null StartTime during the sort, ends in the outer
            // catch and its toast.
            JsonArray waveArray = dataObject.getAsJsonArray("wave3d_for");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // NearOceanWaveVO items and not plain maps.
            waveList = gson.fromJson(waveArray, new TypeToken<ArrayList<NearOceanWaveVO>>() {
            }.getType());
            // Compares StartTime as strings, so the order is lexicographic; it matches time order
            // only if every value uses the same fixed-width, year-first format.
            Collections.sort(waveList, new Comparator<NearOceanWaveVO>() {
                public int compare(NearOceanWaveVO s1, NearOceanWaveVO s2) {
                    return s1.StartTime.compareTo(s2.StartTime);
                }
            });
            // onCreate already runs on the UI thread, so this runs at once. It sits inside the
            // try, so a parse or sort failure shows no entry, and the outer catch shows the toast.
            // An empty list makes get(0) throw, which ends in the toast.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        itemSelected = 0;
                        setWaveData(itemSelected);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(HisNoWaveHeightActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(HisNoWaveHeightActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
        }
    }

    private void setWaveData(int listIndex) {
        // listIndex must be valid for a loaded list; an out-of-range index or a null list throws
        // out of this method to the caller's catch.
        NearOceanWaveVO nearOceanWaveVO = waveList.get(listIndex);
        // A WxValue of 0 shows the generic icon. Any other code builds a drawable name; for
        // example, 7 gives weather_7, and checkForNightImg may replace it with a night variant
        // based on the entry's start time.
        if(nearOceanWaveVO.WxValue!=0) {
            String weatherImgName = "weather_"+nearOceanWaveVO.WxValue;
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(HomeUtil.TIME_FORMAT.parse(nearOceanWaveVO.StartTime));
                weatherImgName = WeatherUtil.checkForNightImg(Integer.toString(nearOceanWaveVO.WxValue),weatherImgName,calendar);
            } catch (Exception e) {
                // keep the day icon when the time cannot be parsed
            }
            // The drawable is looked up by name at runtime, so every weather code needs a drawable
            // with the matching name.
            int resID = getResources().getIdentifier(weatherImgName , "drawable", getPackageName());
            weatherIV.setImageResource(resID);
        }else{
            weatherIV.setImageResource(R.drawable.icon_fish_weather);
        }
        // setDateTV catches only ParseException, so any other failure from the lunar conversion
        // propagates to this method's caller.
        setDateTV();
        weatherTV.setText((nearOceanWaveVO.Wx==null)?"":nearOceanWaveVO.Wx);
        // Every panel and arrow is hidden first, so an entry with fewer wave types does not keep
        // panels from the previous entry visible.
        waveLayout1.setVisibility(View.GONE);
        waveLayout2.setVisibility(View.GONE);
        waveLayout3.setVisibility(View.GONE);
        waveArrow1.setVisibility(View.GONE);
        waveArrow2.setVisibility(View.GONE);
        if (nearOceanWaveVO.SubWaveType!=null) {
            // For example, "A,B" shows panels 1 and 2 with arrow 1 between them, and parts after
            // the third are ignored. An empty string still yields one empty part, which shows
            // panel 1 with the none icon.
            String[] waveType = nearOceanWaveVO.SubWaveType.split(",");
            waveLayout1.setVisibility(View.VISIBLE);
            setWaveStat(waveTV1,waveIV1,waveType[0]);
            if (waveType.length>1){
                waveArrow1.setVisibility(View.VISIBLE);
                waveLayout2.setVisibility(View.VISIBLE);
                setWaveStat(waveTV2,waveIV2,waveType[1]);
            }
            if (waveType.length>2){
                waveArrow2.setVisibility(View.VISIBLE);
                waveLayout3.setVisibility(View.VISIBLE);
                setWaveStat(waveTV3,waveIV3,waveType[2]);
            }
        }
        try {
            // MaxWaveHeight is a number: 4 or more shows the alert icon, 2 up to below 4 the
            // warning icon, and below 2 the normal icon. A value that fails to parse clears the
            // icon.
            double waveHeight = Double.parseDouble(nearOceanWaveVO.MaxWaveHeight);
            if (waveHeight>=4){
                waveStatusIV.setImageResource(R.drawable.icon_wave_alert);
            }else if (waveHeight>=2){
                waveStatusIV.setImageResource(R.drawable.icon_wave_warning);
            }else{
                waveStatusIV.setImageResource(R.drawable.icon_wave_normal);
            }

        } catch (Exception e) {
            e.printStackTrace();
            waveStatusIV.setImageDrawable(null);
        }
        // The text comes from WaveHeight, while the icon above is chosen from MaxWaveHeight.
        waveStatusTV.setText(nearOceanWaveVO.WaveHeight);
    }

    /**
     * The label is checked against the terms in the listed order, so the first term found decides
     * the icon. A label containing none of them gets the none icon.
     */
    private void setWaveStat(TextView tv, ImageView iv, String waveType) {
        tv.setText(waveType);
        iv.setVisibility(View.VISIBLE);
        if (waveType.contains("小浪"))
            iv.setImageResource(R.drawable.icon_wave_small);
        else if (waveType.contains("中浪"))
            iv.setImageResource(R.drawable.icon_wave_mid);
        else if (waveType.contains("大浪"))
            iv.setImageResource(R.drawable.icon_wave_large);
        else if (waveType.contains("巨浪"))
            iv.setImageResource(R.drawable.icon_wave_huge);
        else if (waveType.contains("猛浪"))
            iv.setImageResource(R.drawable.icon_wave_vary_large);
        else if (waveType.contains("狂濤"))
            iv.setImageResource(R.drawable.icon_wave_vary_vary_large);
        else
            iv.setImageResource(R.drawable.icon_wave_none);
    }

    private void setDateTV() {
        try {
            // StartTime is parsed with TIME_FORMAT and shown again in TIME_FORMAT_4, followed by
            // the lunar month/day.
            Date date = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).StartTime);
            String dateStr = HomeUtil.TIME_FORMAT_4.format(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH is zero-based, so the +1 passes the converter a 1–12 month.
            Lunar solar2LunarResult = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).get();
            dateStr += (" 農曆 " + solar2LunarResult.getMonth() + "/" + solar2LunarResult.getDay());
            dateTV.setText(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the previous forecast entry.
     **/
    void clickBackBtn() {
        try {
            // At the first entry the click does nothing and the screen stays as it is.
            if (itemSelected == 0)
                return;
            else
                itemSelected--;
            setWaveData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the next forecast entry.
     **/
    void clickNextBtn() {
        try {
            // At the last entry the click does nothing; with three entries, index 2 returns
            // without a redraw.
            if (itemSelected == waveList.size() - 1)
                return;
            else
                itemSelected++;
            setWaveData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
