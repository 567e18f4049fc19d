/*
 * Shows recent sunrise, sunset and sunshine-hour history for a location passed in the launching
 * Intent. onCreate reads the "dataJson" and "loc" extras. setData then parses the JSON into two
 * lists, sorts each by its date string and cuts the sunshine list to seven entries.
 * setSunriseTable fills three sunrise/sunset rows and seven sunshine rows, using setDateText for
 * solar plus lunar dates, setTimeText for clock times and setHourNum for durations. Any parse or
 * index failure is caught and printed in setData, and the views not yet filled keep their layout
 * values.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.SunriseVO;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HisSunshineActivity extends AppCompatActivity {

    private String linkUrl = "file:///android_asset/sunshine.html";
    String dataJson;
    TextView locationTV;
    SharedPreferences prefs;
    /**
     * Each entry is {date string, sunshine hours as text}, so that setHourNum can turn the text
     * "NaN" into a dash.
     */
    List<String[]> sunshineList = new ArrayList<>();
    List<SunriseVO> sunriseList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_sunshine);

        locationTV = findViewById(R.id.locationTV);

        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        findViewById(R.id.saveBtn).setVisibility(View.GONE);
        findViewById(R.id.shareBtn).setVisibility(View.GONE);

        prefs = getSharedPreferences(HomeUtil.appName, MODE_PRIVATE);

        // With no extras nothing is parsed and the rows keep their layout defaults.
        if(getIntent().getExtras() != null){
            dataJson = getIntent().getStringExtra("dataJson");
            locationTV.setText(getIntent().getStringExtra("loc"));
            setData();
        }
    }

    void back(){
        finish();
    }

    private void setData(){
        // Both lists are rebuilt on each call, so parsed entries never build up across calls.
        sunshineList = new ArrayList<>();
        sunriseList = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(dataJson);

            //解析日照
            JSONArray sunshineArray = data.getJSONArray("sunshine_obs");
            for (int i = 0; i < sunshineArray.length(); i++) {
                String date = sunshineArray.getJSONObject(i).optString("Date");
                // optDouble gives NaN when "Sunshine" is missing or not numeric, and the
                // concatenation turns that into the text "NaN".
                sunshineList.add(new String[]{date,sunshineArray.getJSONObject(i).optDouble("Sunshine")+""});
            }
            Collections.sort(sunshineList, new Comparator<String[]>() {
                @Override
                public int compare(String[] o1, String[] o2) {
                    // Dates are compared as plain strings, so the list ends up in ascending string
                    // order.
                    return o1[0].compareTo(o2[0]);
                }
            });

            //解析日出日沒
            JSONArray sunriseArray = data.getJSONArray("sunrise");
            for (int i = 0; i < sunriseArray.length(); i++) {
                SunriseVO sunriseVO = new SunriseVO();
                sunriseVO.setDate(sunriseArray.getJSONObject(i).optString("Date"));
                sunriseVO.setSunrise(sunriseArray.getJSONObject(i).optString("Sunrise"));
                sunriseVO.setSunset(sunriseArray.getJSONObject(i).optString("Sunset"));

                sunriseList.add(sunriseVO);
            }

            Collections.sort(sunriseList, new Comparator<SunriseVO>() {
                @Override
                public int compare(SunriseVO o1, SunriseVO o2) {
                    return o1.getDate().compareTo(o2.getDate());
                }
            });

            // Removing from the front of the ascending list keeps the seven latest dates. For
            // example, 10 entries lose their first 3. Lists of seven or fewer are left as they
            // are.
            while(sunshineList.size() > 7){
                sunshineList.remove(0);
            }

            setSunriseTable();

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    private void setSunriseTable() throws Exception {
        // Only a null or empty sunrise list is checked here. The fixed indices below need at least
        // three sunrise entries and seven sunshine entries. A shorter list throws
        // IndexOutOfBoundsException into setData's catch, and every view after that point stays
        // unfilled.
        if(sunriseList == null || sunriseList.isEmpty()) return;

        //設定日沒日升時間
        setDateText(sunriseList.get(0).getDate(), findViewById(R.id.riseDateTV1));
        setDateText(sunriseList.get(1).getDate(), findViewById(R.id.riseDateTV2));
        setDateText(sunriseList.get(2).getDate(), findViewById(R.id.riseDateTV3));

        setTimeText(sunriseList.get(0).getSunrise(), findViewById(R.id.sunriseTV1));
        setTimeText(sunriseList.get(0).getSunset(), findViewById(R.id.sunsetTV1));

        setTimeText(sunriseList.get(1).getSunrise(), findViewById(R.id.sunriseTV2));
        setTimeText(sunriseList.get(1).getSunset(), findViewById(R.id.sunsetTV2));

        setTimeText(sunriseList.get(2).getSunrise(), findViewById(R.id.sunriseTV3));
        setTimeText(sunriseList.get(2).getSunset(), findViewById(R.id.sunsetTV3));

        //設定日照時間
        setDateText(sunshineList.get(0)[0], findViewById(R.id.sunshineDateTV1));
        setDateText(sunshineList.get(1)[0], findViewById(R.id.sunshineDateTV2));
        setDateText(sunshineList.get(2)[0], findViewById(R.id.sunshineDateTV3));
        setDateText(sunshineList.get(3)[0], findViewById(R.id.sunshineDateTV4));
        setDateText(sunshineList.get(4)[0], findViewById(R.id.sunshineDateTV5));
        setDateText(sunshineList.get(5)[0], findViewById(R.id.sunshineDateTV6));
        setDateText(sunshineList.get(6)[0], findViewById(R.id.sunshineDateTV7));

        setHourNum(sunshineList.get(0)[1], findViewById(R.id.sunshineTimeTV1));
        setHourNum(sunshineList.get(1)[1], findViewById(R.id.sunshineTimeTV2));
        setHourNum(sunshineList.get(2)[1], findViewById(R.id.sunshineTimeTV3));
        setHourNum(sunshineList.get(3)[1], findViewById(R.id.sunshineTimeTV4));
        setHourNum(sunshineList.get(4)[1], findViewById(R.id.sunshineTimeTV5));
        setHourNum(sunshineList.get(5)[1], findViewById(R.id.sunshineTimeTV6));
        setHourNum(sunshineList.get(6)[1], findViewById(R.id.sunshineTimeTV7));
    }

    private void setDateText(String dateStr, TextView view) throws Exception {
        // dateStr must match TIME_FORMAT_3 or parse throws. The Calendar only splits the date into
        // year, month and day for the lunar conversion.
        Date date = HomeUtil.TIME_FORMAT_3.parse(dateStr);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        String formatDate = HomeUtil.TIME_FORMAT_4.format(date);
        // Calendar.MONTH is zero-based, so one is added to pass a month from 1 to 12. The lunar
        // month and day are then appended after the TIME_FORMAT_4 text.
        Lunar lunarCalendar = LunarUtil.solar2Lunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE)).get();
        view.setText(formatDate + " 農曆"+lunarCalendar.getMonth() + "/" + lunarCalendar.getDay());
    }

    private void setTimeText(String timeStr, TextView view) throws Exception {
        // timeStr is parsed with TIME_FORMAT and rewritten with TIME_FORMAT_6. A parse failure
        // throws out through setSunriseTable.
        Date time = HomeUtil.TIME_FORMAT.parse(timeStr);
        Calendar c = Calendar.getInstance();
        c.setTime(time);
        String formatTime = HomeUtil.TIME_FORMAT_6.format(time);
        view.setText(formatTime);
    }

    /**
     * Turns decimal hours into whole hours and minutes. It shows a dash for "NaN" or for text that
     * is not a number.
     */
    private void setHourNum(String hoursNumStr, TextView view) {
        try {
            Double hoursNum = Double.parseDouble(hoursNumStr);
            if (hoursNum.isNaN()) {
                view.setText("-");
                return;
            }
            // Dividing by 1 keeps the value, intValue below cuts it to whole hours, and % 1 keeps
            // the fraction. For example, 7.5 gives 7 hours and 0.5 × 60 = 30 minutes, shown as
            // 7小時30分.
            Double hours = hoursNum / 1;
            Double minutes = hoursNum % 1 * 60;
            view.setText(hours.intValue() + "小時"+ Math.round(minutes) +"分");
        } catch (NumberFormatException e){
            view.setText("-");
        }
    }
}
