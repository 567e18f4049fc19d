/*
 * Lays out a warning calendar where mData is a list of rows and each adapter item is one time
 * column. getItemCount takes the column count from the first row, and each bound column shows an
 * hour label taken from the first row's timestamp, then stacks one alert icon per row. Tapping an
 * icon passes that cell's bean to the listener, which may be set at construction or replaced later
 * through addClickListener. Every row must hold at least as many entries as the first, since each
 * column index is read from every row.
 */
package gov.cynenex.trfinapp.activity.service.health.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.vo.HomeMainInfoVO;
import gov.cynenex.trfinapp.databinding.AdapterHomeHealthWarningCalendarBinding;
import gov.cynenex.trfinapp.databinding.ViewWarningCalendarItemBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class HomeHealthWarningCalendarAdapter extends RecyclerView.Adapter<HomeHealthWarningCalendarAdapter.ViewHolder> {

    public interface onItemClickListener {
        void onClick(HomeMainInfoVO.DailyHealthBean bean);
    }

    /**
     * The outer list is rows and each inner list is columns in display order; row 0 also supplies
     * the time labels.
     */
    private List<List<HomeMainInfoVO.DailyHealthBean>> mData;

    public void addClickListener(onItemClickListener listener){
        this.mListener = listener;
    }

    private onItemClickListener mListener;


    public void updateData(List<List<HomeMainInfoVO.DailyHealthBean>> result) {
        mData = result;
        notifyDataSetChanged();
    }

    public HomeHealthWarningCalendarAdapter(onItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public HomeHealthWarningCalendarAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterHomeHealthWarningCalendarBinding binding = AdapterHomeHealthWarningCalendarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HomeHealthWarningCalendarAdapter.ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterHomeHealthWarningCalendarBinding binding;

        public ViewHolder(AdapterHomeHealthWarningCalendarBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HomeHealthWarningCalendarAdapter.ViewHolder holder, int position) {

        try {

            Context context = holder.itemView.getContext();

            List<HomeMainInfoVO.DailyHealthBean> dailyHealthBeans = mData.get(0);
            // dt must match yyyy-MM-dd HH:mm:ss; a value whose time is 14:30:00 yields 14. On a
            // parse failure the stack trace is printed and the label shows only the suffix.
            String dt = dailyHealthBeans.get(position).dt;

            // Parsing and formatting both use the default time zone, so the hour shown matches the
            // hour written in dt.
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat hourFormat = new SimpleDateFormat("HH");

            String hourStr = "";
            try {
                hourStr = hourFormat.format(dateTimeFormat.parse(dt));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.binding.time.setText(String.format("%s\u6642", hourStr));

            // Recycled holders still carry the alert views of their previous column, so without
            // clearing first the icons would pile up.
            holder.binding.alertLayout.removeAllViews();

            // one alert row per data list, all at this column
            for (int i = 0; i < mData.size(); i++) {
                // With 3 rows this adds 3 icon views top to bottom, with row i reading
                // mData.get(i).get(col).
                addAlertView(context, i, holder.getAbsoluteAdapterPosition(), holder.binding.alertLayout);
            }

        } catch (Exception ex) {
            LogUtil.e("iisi", "Error :\u3000" + ex.toString());
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty outer list gives no columns, and so does an empty first row, whatever
        // the other rows hold.
        if (mData != null && mData.size() > 0) {
            return mData.get(0).size();
        } else {
            return 0;
        }
    }

    private void addAlertView(Context context, int row, int col, LinearLayout ll) {

        // Declared final so the click listener below captures this exact bean rather than a row
        // and column pair looked up later.
        final HomeMainInfoVO.DailyHealthBean dailyHealthBean = mData.get(row).get(col);

        ViewWarningCalendarItemBinding binding = ViewWarningCalendarItemBinding.inflate(LayoutInflater.from(context),ll, false);

        int iconId = 0;

        int warnStatus = dailyHealthBean.warnStatus;
        // Only statuses 1 to 4 map to an icon; any other value leaves iconId at 0.
        switch(warnStatus){
            case 1:{
                iconId = R.drawable.icon_alert_level_1;
            }
            break;

            case 2:{
                iconId = R.drawable.icon_alert_level_2;
            }
            break;

            case 3:{
                iconId = R.drawable.icon_alert_level_3;
            }
            break;

            case 4:{
                iconId = R.drawable.icon_alert_level_4;
            }
            break;
        }

        if(iconId > 0){
            binding.warningImg.setImageResource(iconId);
        }

        // A status outside 1 to 4 hides the icon with INVISIBLE rather than GONE, so the view
        // still takes its space and the rows line up across columns; the click listener is
        // attached either way.
        binding.warningImg.setVisibility(iconId > 0 ? View.VISIBLE: View.INVISIBLE);
        binding.warningImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null ){
                    mListener.onClick(dailyHealthBean);
                }
            }
        });

        ll.addView(binding.getRoot());
    }
}
