/*
 * Displays one conditions record for a place, passed in as a JSON string together with "loc" and
 * "subject" extras. onCreate binds the views and sets the menu icon from the subject's prefix; for
 * the two ocean subjects it also relabels the two side indicators. setData then parses the JSON
 * into one of three VO types: ocean wave data for sea farming, wind data for coastal waters, or
 * general weather data for any other subject. Each branch fills the main readout, the two side
 * values and an update-time line that adds the lunar month and day.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.NearOceanWindVO;
import gov.cynenex.trfinapplication.VO.OceanMainWaveVO;
import gov.cynenex.trfinapplication.VO.weather.WeatherMainVO;
import gov.cynenex.trfinapplication.util.WeatherUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HisHomeActivity extends AppCompatActivity {
    TextView locationTV;
    TextView tempTextTV;
    TextView weatherTextTV;
    ImageView weatherIV;
    ImageView RHPercentIV;
    TextView RHPercentValue;
    ImageView rainFallIV;
    TextView RHPercentTV;
    TextView rainFallTV;
    TextView rainFallValue;
    TextView updateTimeTV;
    TextView rightMenuTV;
    ImageView rightMenuIcon;
    ConstraintLayout weatherLayout;
    TextView ocWeatherText;
    ImageView ocWeatherIV;
    TextView obsTimeTV;
    /**
     * Raw JSON from the "dataJson" extra, parsed by setData as the type the subject selects.
     */
    String dataJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_home);
        locationTV = findViewById(R.id.locationTV);
        tempTextTV = findViewById(R.id.TempText);
        weatherTextTV = findViewById(R.id.weatherText);
        weatherIV = findViewById(R.id.weatherIV);
        RHPercentIV = findViewById(R.id.RHPercentIV);
        RHPercentTV = findViewById(R.id.RHPercentTV);
        RHPercentValue = findViewById(R.id.RHPercentVal);
        rainFallIV = findViewById(R.id.rainFallIV);
        rainFallTV = findViewById(R.id.rainFallTV);
        rainFallValue = findViewById(R.id.rainFallVal);
        updateTimeTV = findViewById(R.id.updateTimeTV);
        rightMenuTV = findViewById(R.id.rightMenuTV);
        rightMenuIcon = findViewById(R.id.rightMenuIcon);
        weatherLayout = findViewById(R.id.weatherLayout);
        ocWeatherText = findViewById(R.id.ocWeatherText);
        ocWeatherIV = findViewById(R.id.ocWeatherIV);
        obsTimeTV = findViewById(R.id.obsTimeTV);

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // With no extras at all, nothing is parsed and the screen keeps its layout defaults. When
        // extras exist, the "subject" extra must be present for the split below.
        if (getIntent().getExtras() !=null){
            dataJson = getIntent().getStringExtra("dataJson");
            locationTV.setText(getIntent().getStringExtra("loc"));

            // Only the text before the first "-" selects the layout. For example, a subject
            // "沿近海-A" is treated as "沿近海".
            String[] subjectArray = getIntent().getStringExtra("subject").split("-");
            String subject = subjectArray[0];
            rightMenuTV.setText(subject);
            // Unmatched subjects keep the layout's default icon and labels. The coastal case
            // relabels the humidity and rainfall slots as wind direction and wind-wave; the
            // sea-farming case relabels them as wave direction and sea temperature.
            switch (subject){
                case "漁港":
                    rightMenuIcon.setImageResource(R.drawable.icon_fishing_port);
                    break;
                case "磯釣":
                    rightMenuIcon.setImageResource(R.drawable.icon_rock_fishing);
                    break;
                case "沿近海":
                    rightMenuIcon.setImageResource(R.drawable.icon_near_ocean);
                    RHPercentIV.setImageResource(R.drawable.icon_wind_dir);
                    RHPercentTV.setText("風向");
                    rainFallIV.setImageResource(R.drawable.icon_wave_type);
                    rainFallTV.setText("風浪");
                    break;
                case "海面養殖":
                    rightMenuIcon.setImageResource(R.drawable.icon_ocean);
                    RHPercentTV.setText("浪向");
                    rainFallIV.setImageResource(R.drawable.icon_oc_temp);
                    rainFallTV.setText("海溫");
                    break;
                case "陸上養殖":
                    rightMenuIcon.setImageResource(R.drawable.icon_land);
                    break;
            }
            setData(subject, dataJson);
        }
    }

    public void back(){
        finish();
    }

    /**
     * The two ocean subjects hide the weather block and show the ocean icon and text; every other
     * subject does the reverse. A JsonSyntaxException is only printed, leaving the views as
     * onCreate set them.
     */
    private void setData(String subject, String data) {
        Gson gson = new Gson();
        try {
            if (subject.equals("海面養殖")) {
                weatherLayout.setVisibility(View.GONE);
                ocWeatherIV.setVisibility(View.VISIBLE);
                ocWeatherText.setVisibility(View.VISIBLE);
                OceanMainWaveVO oceanMainWaveVO = gson.fromJson(data, OceanMainWaveVO.class);
                setOceanWave(oceanMainWaveVO);
            } else if (subject.equals("沿近海")) {
                weatherLayout.setVisibility(View.GONE);
                ocWeatherIV.setVisibility(View.VISIBLE);
                ocWeatherText.setVisibility(View.VISIBLE);
                // Resets any vertical offset on the two ocean views so they sit at their laid-out
                // positions. Only this branch does so.
                ocWeatherText.setTranslationY(0);
                ocWeatherIV.setTranslationY(0);
                NearOceanWindVO nearOceanWindVO = gson.fromJson(data, NearOceanWindVO.class);
                setNearOceanWind(nearOceanWindVO);
            } else {
                weatherLayout.setVisibility(View.VISIBLE);
                ocWeatherIV.setVisibility(View.GONE);
                ocWeatherText.setVisibility(View.GONE);
                WeatherMainVO weatherMainVO = gson.fromJson(data, WeatherMainVO.class);
                setWeather(weatherMainVO);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the general readout with temperature in °C, the weather description, humidity and
     * rainfall. It also sets the update and observation time lines and chooses an icon from the
     * observation code.
     */
    public void setWeather(WeatherMainVO weatherMainVO) {
        tempTextTV.setText(weatherMainVO.getWeather().getTemp() + "\u00B0C");
        weatherTextTV.setText(weatherMainVO.getWeather_map().getWeather_zhtw());
        RHPercentValue.setText(weatherMainVO.getWeather().getRH() + "%");
        rainFallValue.setText(weatherMainVO.getWeather().getRain() + "mm");

        //日期
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(weatherMainVO.getWeather().getTime());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // The month is shifted to 1-12 before the solar-to-lunar conversion. The lunar month
            // and day are appended after the formatted date.
            Lunar lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).get();

            updateTimeTV.setText("更新時間: " + HomeUtil.TIME_FORMAT_7.format(date) + "    農曆" + lunar.getMonth() + "/" + lunar.getDay() + "   " + HomeUtil.TIME_FORMAT_6.format(date));
        } catch (ParseException | NullPointerException e) {
            updateTimeTV.setText("更新時間: " + weatherMainVO.getWeather().getTime());
        }
        try {
            // The "T" between date and time is replaced with a space so TIME_FORMAT can parse the
            // observation time. On failure the raw value is shown unchanged.
            String observeTime = weatherMainVO.getWeather_map().getObserveTime().replace("T", " ");
            Date observeDate = HomeUtil.TIME_FORMAT.parse(observeTime);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(observeDate);
            obsTimeTV.setText(String.format("觀測時間: %s %s", HomeUtil.TIME_FORMAT_7.format(observeDate), HomeUtil.TIME_FORMAT_6.format(observeDate)));

        } catch (ParseException | NullPointerException e) {
            obsTimeTV.setText(String.format("觀測時間: %s", weatherMainVO.getWeather_map().getObserveTime()));
        }

        //天氣圖示
        if (weatherMainVO.getWeather_map().getCode() == null ||
                weatherMainVO.getWeather_map().getCode().equals("0")) {
            weatherIV.setImageResource(R.drawable.icon_fish_weather);
        } else {
            if (TextUtils.isDigitsOnly(weatherMainVO.getWeather_map().getCode()) && WeatherUtil.checkObsCode(weatherMainVO.getWeather_map().getCode())) {
                String weatherImgName1 = "weather_obs_" + weatherMainVO.getWeather_map().getCode();
                // The name starts as "weather_obs_" plus the code (e.g. "weather_obs_1" for code
                // "1"). checkObsNightImg's return value becomes the drawable name that is then
                // looked up.
                weatherImgName1 = WeatherUtil.checkObsNightImg(weatherMainVO.getWeather_map().getCode(), weatherImgName1);
                final int resId1 = getResources().getIdentifier(weatherImgName1, "drawable", getPackageName());
                weatherIV.setImageResource(resId1);
            } else {
                weatherIV.setImageResource(R.drawable.icon_fish_weather);
            }
        }
    }

    /**
     * Fills the coastal readout with wind speed text and an icon chosen from SubWindSpeed, and
     * puts wind direction and wave type in the two side slots. The update time comes from
     * StartTime with the same lunar suffix as the weather case.
     */
    void setNearOceanWind(NearOceanWindVO nearOceanWindVO) {

        ocWeatherText.setText(nearOceanWindVO.WindSpeed);
        WeatherUtil.setWindWeather(nearOceanWindVO.SubWindSpeed, ocWeatherIV);

        RHPercentValue.setText(nearOceanWindVO.WindDir);
        rainFallValue.setText(nearOceanWindVO.WaveType);

        //日期
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(nearOceanWindVO.StartTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            Lunar lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).get();

            updateTimeTV.setText("更新時間: " + HomeUtil.TIME_FORMAT_7.format(date) + "    農曆" + lunar.getMonth() + "/" + lunar.getDay() + "   " + HomeUtil.TIME_FORMAT_6.format(date));
        } catch (ParseException | NullPointerException e) {
            updateTimeTV.setText("更新時間: " + nearOceanWindVO.StartTime);
        }
    }

    private void setOceanWave(OceanMainWaveVO waveVO) {
        // An Hs above 0 is shown in metres, and zero or negative shows "---". The icon below is
        // still chosen from the raw Hs either way.
        if (waveVO.Hs > 0)
            ocWeatherText.setText(String.format("%s 公尺", waveVO.Hs));
        else
            ocWeatherText.setText("---");

        WeatherUtil.setOceanWave(waveVO.Hs, ocWeatherIV);
        //波向 DirText
        if (!TextUtils.isEmpty(waveVO.DirText)) {
            WeatherUtil.setOceanWaveDir(waveVO.DirText, RHPercentIV);
        } else {
            RHPercentIV.setImageDrawable(null);
        }
        // The wave direction appears only as an icon, so the text slot under it is cleared.
        RHPercentValue.setText("");

        //海溫 Temp
        if (waveVO.Temp == -99)
            rainFallValue.setText("--");
        else
            rainFallValue.setText(String.format(Locale.TAIWAN, "%.1f °C", waveVO.Temp));

        //時間 Time
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(waveVO.Time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            Lunar lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).get();

            updateTimeTV.setText("更新時間: " + HomeUtil.TIME_FORMAT_7.format(date) + "    農曆" + lunar.getMonth() + "/" + lunar.getDay() + "   " + HomeUtil.TIME_FORMAT_6.format(date));
        } catch (Exception e) {
            e.printStackTrace();
            updateTimeTV.setText("更新時間: " + waveVO.Time);
        }
    }

}
