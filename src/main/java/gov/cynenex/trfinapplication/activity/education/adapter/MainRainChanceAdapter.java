/*
 * Turns a list of EduTempVO forecast entries into rows. Each row shows a month/day hour label, a
 * weather icon, a temperature with its unit and a rain chance percentage. onCreateViewHolder
 * inflates the row layout and stores the parent's Context. onBindViewHolder later uses that
 * Context to look up icon drawables by name, so a holder must have been created before binding.
 * Each field is read from dataList by the holder's adapter position, not by the position argument.
 */
package gov.cynenex.trfinapplication.activity.education.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.education.EduTempVO;
import gov.cynenex.trfinapplication.util.WeatherUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainRainChanceAdapter extends RecyclerView.Adapter<MainRainChanceAdapter.ViewHolder> {
    List<EduTempVO> dataList;
    Context context;
    public MainRainChanceAdapter(List<EduTempVO> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_edu_rain_for, parent, false);
        // Kept for the drawable lookup in onBindViewHolder and overwritten each time a new holder
        // is created.
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        try{
            // dt is parsed with the shared TIME_FORMAT. On a ParseException the label is blanked,
            // so a recycled row does not keep its old time.
            Date date = HomeUtil.TIME_FORMAT.parse(dataList.get(adapterPosition).dt);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            // Calendar.MONTH is zero-based, hence the +1. For example, an entry at 14:00 on the
            // 5th of March shows "3/5 14時".
            holder.timeTV.setText( String.format("%s/%s %s時",cal.get(Calendar.MONTH)+1, cal.get(Calendar.DATE), cal.get(Calendar.HOUR_OF_DAY)));
        }catch (ParseException e){
            holder.timeTV.setText("");
        }

        // A null code, "0" or any code with non-digit characters clears the icon. This also
        // guarantees that Integer.parseInt below only ever sees digits.
        if (dataList.get(adapterPosition).weather_code == null ||
                dataList.get(adapterPosition).weather_code.equals("0") ||
                !TextUtils.isDigitsOnly(dataList.get(adapterPosition).weather_code)){
            holder.weatherIV.setImageDrawable(null);
        }else{
            //查詢圖示
            String weather = dataList.get(adapterPosition).weather_code;
            // For codes below 10 every zero is stripped, so "03" becomes "3" and maps to the
            // drawable name "weather_3". Codes of 10 or more are used unchanged.
            if (Integer.parseInt(dataList.get(adapterPosition).weather_code) <10)
                weather = dataList.get(adapterPosition).weather_code.replace("0","");
            String weatherImgName = "weather_"+weather;
            //是否是晚上圖示
            Calendar calendar = Calendar.getInstance();
            try {
                Date date = HomeUtil.TIME_FORMAT.parse(dataList.get(adapterPosition).dt);
                calendar.setTime(date);
                // checkForNightImg gets the code, the day name and the entry's time, and its
                // return value becomes the drawable name. If dt cannot be parsed, the exception is
                // swallowed and the day name is kept.
                weatherImgName = WeatherUtil.checkForNightImg(weather, weatherImgName, calendar);
            }catch (Exception e){}
            //取得圖示
            Resources resources = context.getResources();
            // The drawable is resolved by name at runtime. A name with no matching drawable gives
            // 0.
            final int resId = resources.getIdentifier(weatherImgName, "drawable",context.getPackageName());
            holder.weatherIV.setImageResource(resId);
        }
        holder.tempTV.setText(String.format("%s%s",WeatherUtil.getTemp(dataList.get(adapterPosition).temp), WeatherUtil.getTempUnit()));

        try {
            // pop6 is parsed as a double and truncated toward zero, so "40.0" shows as "40%". Any
            // failure, including a null pop6, falls back to the raw string followed by a percent
            // sign.
            int popValue = (int) Double.parseDouble(dataList.get(adapterPosition).pop6);
            holder.chanceTV.setText(String.format("%s%%", popValue));
        }catch (Exception e){
            holder.chanceTV.setText(String.format("%s%%", dataList.get(adapterPosition).pop6));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeTV;
        TextView tempTV;
        TextView chanceTV;
        ImageView weatherIV;
        public ViewHolder(@NonNull View v) {
            super(v);
            timeTV = v.findViewById(R.id.timeTV);
            weatherIV = v.findViewById(R.id.weatherIV);
            chanceTV = v.findViewById(R.id.chanceTV);
            tempTV = v.findViewById(R.id.tempTV);
        }
    }
}
