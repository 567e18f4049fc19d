/*
 * Shows a list of cross-wave forecast records as RecyclerView rows, each with an alert icon, a
 * month/day date, a weekday label and an hour. onCreateViewHolder inflates a row, and ViewHolder
 * looks up its views once. onBindViewHolder fills the row from the record at the bound position,
 * and a tap passes that record to the listener given at construction.
 */
package gov.cynenex.trfinapplication.activity.nearOcean.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.util.DateUtil;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.CrossWaveForecastVO;

import java.util.Date;
import java.util.List;

public class CrossWaveAdapter extends RecyclerView.Adapter<CrossWaveAdapter.ViewHolder> {

    /**
     * The caller's list is stored as given, and getItemCount and every bind read it directly.
     */
    private List<CrossWaveForecastVO> waveList;
    private OnCWItemClickListener listener;


    public CrossWaveAdapter (List<CrossWaveForecastVO> list ,OnCWItemClickListener listener) {
        waveList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_cross_wave , parent ,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The listener is called with no null check, so it must be non-null. The record is fetched
        // at tap time, using the position captured when the row was bound.
        holder.itemView.setOnClickListener(v -> listener.itemClick(waveList.get(position)));


        // Only the exact string "1" shows the icon. Any other value, including null, hides it,
        // which also resets a recycled row.
        if ("1".equals(waveList.get(position).alert)) {
            holder.hintIcon.setVisibility(View.VISIBLE);
        } else {
            holder.hintIcon.setVisibility(View.GONE);
        }

        try {
            // crossDateTime is expected as three space-separated tokens: date, weekday label,
            // time. Tokens 0 and 2 are rejoined and parsed. For tokens "yyyy-MM-dd", "Fri" and
            // "15:30:00", the row shows MM/dd, "Fri" and "15H".
            String[] dataTime = waveList.get(position).crossDateTime.split(" ");
            String dateString = dataTime[0]+ " " + dataTime[2];
            Date date = DateUtil.stringToDate(dateString , "yyyy-MM-dd HH:mm:ss");
            holder.dateText.setText(DateUtil.dateToString(date , "MM/dd"));
            holder.weekDateText.setText(dataTime[1]);
            holder.hourText.setText(String.format("%sH" , DateUtil.dateToString(date , "HH")));
        }catch (Exception e){
            holder.dateText.setText("");
            holder.weekDateText.setText("");
            holder.hourText.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return waveList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView hintIcon;
        TextView dateText;
        TextView weekDateText;
        TextView hourText;

        public ViewHolder(View v) {
            super(v);
            hintIcon = v.findViewById(R.id.hintIcon);
            dateText = v.findViewById(R.id.dateText);
            weekDateText = v.findViewById(R.id.weekDateText);
            hourText = v.findViewById(R.id.hourText);
        }
    }

    public interface OnCWItemClickListener{
        void itemClick(CrossWaveForecastVO vo);
    }


}
