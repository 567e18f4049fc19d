/*
 * Shows one historical near-ocean wind forecast at a time: weather icon and text, the date with
 * its lunar month/day, wind direction and wind speed. onCreate takes the JSON and the location
 * from the intent extras. setList parses the wind3d_for array into windList, sorted by StartTime,
 * and displays index 0. The prev/next buttons move itemSelected and redraw through setWindData.
 * setDateTV reads itemSelected itself, and each caller sets that field before redrawing.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import gov.cynenex.trfinapplication.VO.NearOceanWindVO;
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

public class HisNoWindSpeedActivity extends AppCompatActivity {
    TextView locationTV;
    ImageView weatherIV;
    TextView weatherTV;
    TextView dateTV;
    TextView windScaleTV;
    TextView windDirTextTV;
    /**
     * Stays null when the extras are absent or parsing fails before assignment.
     */
    private List<NearOceanWindVO> windList;
    String dataJson;
    /**
     * Index into windList of the entry on screen, changed only by setList and the two button
     * handlers.
     */
    int itemSelected = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_no_wind_speed);
        locationTV = findViewById(R.id.locationTV);
        weatherIV = findViewById(R.id.weatherIV);
        weatherTV = findViewById(R.id.weatherTextTV);
        dateTV = findViewById(R.id.dateTV);
        windDirTextTV = findViewById(R.id.windDirTextTV);
        windScaleTV = findViewById(R.id.windScaleTV);

        findViewById(R.id.nextBtn).setOnClickListener(v -> clickNextBtn());
        findViewById(R.id.backBtn).setOnClickListener(v -> clickBackBtn());
        findViewById(R.id.bar_backBtn).setOnClickListener(v -> {
            back();
        });
        findViewById(R.id.saveBtn).setVisibility(View.GONE);
        findViewById(R.id.shareBtn).setVisibility(View.GONE);
        if (getIntent().getExtras() != null) {
            dataJson = getIntent().getStringExtra("dataJson");
            locationTV.setText(getIntent().getStringExtra("loc"));
            setList(dataJson);
        }
    }

    void back() {
        finish();
    }

    /**
     * Parses the wind forecast list from the given JSON and shows the earliest entry.
     */
    private void setList(String res) {
        LogUtil.i("res", res);
        try {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(res);
            JsonObject dataObject = element.getAsJsonObject();
            JsonArray windArray = dataObject.getAsJsonArray("wind3d_for");
            Gson gson = new Gson();
            windList = gson.fromJson(windArray, new TypeToken<ArrayList<NearOceanWindVO>>() {
            }.getType());
            // Compares StartTime as strings, so the order is chronological only for a fixed-width,
            // year-first format.
            Collections.sort(windList, new Comparator<NearOceanWindVO>() {
                public int compare(NearOceanWindVO s1, NearOceanWindVO s2) {
                    return s1.StartTime.compareTo(s2.StartTime);
                }
            });

        } catch (Exception e) {
            // A parse failure is only logged here, and the display step below still runs.
            e.printStackTrace();
        }
        // This step sits outside the try. After a failed parse windList is null, so get throws and
        // ends in the toast below; if only the sort failed, the unsorted first entry is shown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    itemSelected = 0;
                    setWindData(itemSelected);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HisNoWindSpeedActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setWindData(int listIndex) {
        NearOceanWindVO nearOceanWindVO = windList.get(listIndex);
        // A WxValue of 0 shows the generic icon. Any other code, for example 7, builds weather_7,
        // and checkForNightImg may switch it to a night variant based on the start time.
        if(nearOceanWindVO.WxValue!=0) {
            String weatherImgName = "weather_"+nearOceanWindVO.WxValue;
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(HomeUtil.TIME_FORMAT.parse(nearOceanWindVO.StartTime));
                weatherImgName = WeatherUtil.checkForNightImg(Integer.toString(nearOceanWindVO.WxValue),weatherImgName,calendar);
            } catch (Exception e) {
                // keep the day icon when the time cannot be parsed
            }
            int resID = getResources().getIdentifier(weatherImgName , "drawable", getPackageName());
            weatherIV.setImageResource(resID);
        }else{
            weatherIV.setImageResource(R.drawable.icon_fish_weather);
        }
        // setDateTV catches only ParseException, so other lunar conversion failures propagate to
        // this method's caller.
        setDateTV();
        weatherTV.setText((nearOceanWindVO.Wx==null)?"":nearOceanWindVO.Wx);
        // A null direction or speed is shown as an empty string.
        windDirTextTV.setText((nearOceanWindVO.WindDir==null)?"":nearOceanWindVO.WindDir);
        windScaleTV.setText((nearOceanWindVO.WindSpeed!=null)?nearOceanWindVO.WindSpeed:"");
    }

    private void setDateTV() {
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(windList.get(itemSelected).StartTime);
            String dateStr = HomeUtil.TIME_FORMAT_4.format(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH is zero-based, so +1 hands the converter a 1–12 month.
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
            // At index 0 the click returns without a redraw.
            if (itemSelected == 0)
                return;
            else
                itemSelected--;
            setWindData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the next forecast entry.
     **/
    void clickNextBtn() {
        try {
            // With an empty list, size()-1 is -1, so this check never matches; the increment then
            // leads to a get that throws and is only logged.
            if (itemSelected == windList.size() - 1)
                return;
            else
                itemSelected++;

            setWindData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
