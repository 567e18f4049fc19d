/*
 * Binds forecast entries into rows in one of two modes, three-hour or daily, chosen by updateData.
 * Daily rows show UV, air quality and a moon-phase drawable. Three-hour rows hide those and show
 * the hour instead, with the date label only on the first row bound for each day, tracked in
 * dayString. Each row's datetime is parsed by trying formats from most to least precise, and in
 * three-hour mode the parsed hour also goes into the weather icon lookup. Any exception during
 * binding is printed and leaves the row partly filled.
 */
package gov.cynenex.trfinapp.activity.service.school.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.util.DateUtil;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.activity.service.school.util.WeatherStatusUtil;
import gov.cynenex.trfinapp.activity.service.school.vo.SchoolWeatherWeekVO;
import gov.cynenex.trfinapp.databinding.AdapterSchoolMainForecastBinding;
import gov.cynenex.trfinapp.utils.WeatherUtil;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;

public class SchoolMainForecastAdapter extends RecyclerView.Adapter<SchoolMainForecastAdapter.ViewHolder> {
    private List<SchoolWeatherWeekVO.WeatherData> mItems;
    private Activity mActivity;
    private boolean is3Hour;
    /**
     * Holds "listHash_MM/dd" keys for days that already got their label, and a
     * "listHash_MM/dd_position" key for the row that shows it, so only that row per day shows it.
     */
    private TreeSet<String> dayString;

    public SchoolMainForecastAdapter(Activity activity) {
        mActivity = activity;
        dayString = new TreeSet<>();
    }

    public void updateData(List<SchoolWeatherWeekVO.WeatherData> items, boolean is3Hour) {
        mItems = items;
        this.is3Hour = is3Hour;
        // Reset so day labels are worked out again for the new list; keys also carry the list's
        // hashCode as a prefix.
        dayString = new TreeSet<>();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterSchoolMainForecastBinding binding = AdapterSchoolMainForecastBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try{
            if (is3Hour) {
                holder.binding.fUVLayer.setVisibility(View.GONE);
                holder.binding.fQuality.setVisibility(View.GONE);
                holder.binding.fMoon.setVisibility(View.GONE);
            }else{
                holder.binding.fUVLayer.setVisibility(View.VISIBLE);
                holder.binding.fQuality.setVisibility(View.VISIBLE);
                holder.binding.fMoon.setVisibility(View.VISIBLE);
                WeatherStatusUtil.setUVI(holder.binding.fUV, holder.binding.fUVTxt, mItems.get(position).uvi);
                WeatherStatusUtil.setAQI(holder.binding.fQualityImg, holder.binding.fQualityTxt, mItems.get(position).aqi);
                // Builds a drawable name from the moon phase, with '-' replaced by '_'. For
                // example, a phase of "3-2" gives "forecast_fullmoon_3_2", and an empty phase
                // falls back to the "1_1" image. The name is resolved to a resource id at runtime.
                String fullMoon = "forecast_fullmoon_";
                fullMoon += TextUtils.isEmpty(mItems.get(position).moonPhase) ? "1_1" : mItems.get(position).moonPhase.replace("-","_");
                holder.binding.fMoon.setImageResource(mActivity.getResources().getIdentifier(fullMoon, "drawable", Objects.requireNonNull(mActivity).getPackageName()));
            }
            holder.binding.fWindTxt.setText(TextUtils.isEmpty(mItems.get(position).windScale) ? "--" : mItems.get(position).windScale);
            WeatherStatusUtil.setWindRotation(holder.binding.fWindImg, mItems.get(position).windDirection);
            // The humidity text is taken from the rain field with a percent sign appended, or
            // shows "--%" when that field is empty.
            String humidityTxt = (TextUtils.isEmpty(mItems.get(position).rain) ? "--%" : mItems.get(position).rain + "%");
            holder.binding.fHumidityTxt.setText(humidityTxt);
            // try each datetime format in turn until one parses
            Date date = null;
            // Each later attempt runs only while date is still null, and a parse that throws is
            // swallowed so the next, shorter format gets its turn. An empty datetime leaves date
            // null through all four attempts.
            try{
                date = TextUtils.isEmpty(mItems.get(position).datetime) ? null : DateUtil.stringToDate(mItems.get(position).datetime, "yyyy-MM-dd HH:mm:ss");
            }catch(Exception e){}
            try{
                if(date==null) {
                    date = TextUtils.isEmpty(mItems.get(position).datetime) ? null : DateUtil.stringToDate(mItems.get(position).datetime, "yyyy-MM-dd HH:mm");
                }
            }catch(Exception e){}
            try{
                if(date==null) {
                    date = TextUtils.isEmpty(mItems.get(position).datetime) ? null : DateUtil.stringToDate(mItems.get(position).datetime, "yyyy-MM-dd HH");
                }
            }catch(Exception e){}
            try{
                if(date==null) {
                    date = TextUtils.isEmpty(mItems.get(position).datetime) ? null : DateUtil.stringToDate(mItems.get(position).datetime, "yyyy-MM-dd");
                }
            }catch(Exception e){
            }

            // With no usable date both texts are cleared. The week view stays visible but empty in
            // three-hour mode and is hidden in daily mode.
            if(date==null){
                holder.binding.fDate.setText("");
                holder.binding.fWeek.setText("");
                holder.binding.fWeek.setVisibility(is3Hour?View.VISIBLE:View.GONE);
            }else {
                if (is3Hour) {
                    String monthDay = DateUtil.dateToString(date, "MM/dd");
                    String dayKey = mItems.hashCode()+"_"+monthDay;
                    // The first row bound for a day adds the day key, records its own position key
                    // and gets true. Later rows of that day fail the add and count as first only
                    // if their position key was recorded, so rebinding the first row after
                    // scrolling still shows the label. Example: rows 0 and 1 share a day; row 0
                    // adds "h_MM/dd" and "h_MM/dd_0" and is visible, while row 1 finds no "_1" key
                    // and is hidden.
                    boolean isFirst = dayString.add(dayKey) ? dayString.add(dayKey+"_"+position) : dayString.contains(dayKey+"_"+position);
                    LogUtil.i("myLog", "add "+monthDay + " is " + isFirst);
                    holder.binding.fDate.setText(DateUtil.dateToString(date, "HH") + "時");
                    holder.binding.fWeek.setText(DateUtil.dateToString(date, "MM/dd\n(EEEEE)"));
                    // INVISIBLE rather than GONE keeps the label's space in the layout on rows
                    // that do not show it.
                    holder.binding.fWeek.setVisibility(isFirst ? View.VISIBLE : View.INVISIBLE);
                } else {
                    holder.binding.fDate.setText(DateUtil.dateToString(date, "MM/dd\n(EEEEE)"));
                    holder.binding.fWeek.setVisibility(View.GONE);
                }
            }
            if(is3Hour && date != null) {
                // Passes the parsed hour, 0 to 23, along with the weather code. Daily rows and
                // rows without a date use the overload that takes no hour.
                holder.binding.fWeather.setImageResource(WeatherUtil.getWeatherCode(mActivity, mItems.get(position).weatherCode, Integer.parseInt(DateUtil.dateToString(date, "HH"))));
            }else{
                holder.binding.fWeather.setImageResource(WeatherUtil.getWeatherCode(mActivity, mItems.get(position).weatherCode));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterSchoolMainForecastBinding binding;

        public ViewHolder(AdapterSchoolMainForecastBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
