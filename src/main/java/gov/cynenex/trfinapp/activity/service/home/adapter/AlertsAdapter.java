/*
 * Binds a list of city alert entries to ItemAlertBinding rows. Each row shows the city name, a
 * background chosen from the adapter-wide alert type plus the entry's level, and an arrow shown
 * only when the city has towns. Because the type string is fixed at construction, one adapter
 * instance renders a single alert type. Tapping a row hands its CityLevel to the
 * OnItemClickListener.
 */
package gov.cynenex.trfinapp.activity.service.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.vo.NotificationOverviewVO;
import gov.cynenex.trfinapp.databinding.ItemAlertBinding;

import java.util.List;

public class AlertsAdapter extends RecyclerView.Adapter<AlertsAdapter.ViewHolder> {

    /**
     * Held by reference as passed in. getItemCount and every bind read it directly, so a caller
     * that changes the list must notify the adapter.
     */
    private List<NotificationOverviewVO.CityLevel> items;
    /**
     * Compared by exact string equality against six type strings in onBindViewHolder. Any other
     * value, null included, skips the background step and leaves the row's background as it was.
     */
    private String type;

    private Activity activity;
    private OnItemClickListener mOnItemClickListener;

    public AlertsAdapter(List<NotificationOverviewVO.CityLevel> items, String type, OnItemClickListener mOnItemClickListener) {
        this.items = items;
        this.type = type;
        this.mOnItemClickListener = mOnItemClickListener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAlertBinding binding = ItemAlertBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The lambda captures the bind position, so a tap looks up whatever sits at that index in
        // items at click time.
        holder.binding.cityBg.setOnClickListener(view -> mOnItemClickListener.onItemClick(items.get(position)));

        holder.binding.cityName.setText(items.get(position).cityName);
        // Reset to white on every bind because holders are recycled and the lowest-level branches
        // below switch the text to black. Without this reset, a reused row could keep black text
        // on a darker background.
        holder.binding.cityName.setTextColor(Color.WHITE);

        // The fog and wind types use one fixed background whatever the level. The other four map
        // level strings onto bg_alert_level_1 to bg_alert_level_3, and each type has its own
        // thresholds. For example, level "3" gives level_3 under "雨量" and "高溫" but level_2 under
        // "低溫".
        if("濃霧".equals(type)){
            holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_fog);
        }else if("強風".equals(type)){
            holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_wind);
        }else if("浪況".equals(type)){
            if("2".equals(items.get(position).level)){
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_2);
            }else{
                // Any level other than "2", including null or an unexpected code, lands here, and
                // the level-1 background pairs with black text.
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_1);
                holder.binding.cityName.setTextColor(Color.BLACK);
            }
        }else if("雨量".equals(type)){
//            雨量要判斷是否為黑色
            if("4".equals(items.get(position).level)||"3".equals(items.get(position).level)){
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_3);
            }else if("2".equals(items.get(position).level)){
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_2);
            }else{
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_1);
                holder.binding.cityName.setTextColor(Color.BLACK);
            }
        }else if("低溫".equals(type)){
            // Only "4" reaches the top background for this type; "2" and "3" share the middle one.
            if("4".equals(items.get(position).level)){
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_3);
            }else if("2".equals(items.get(position).level)||"3".equals(items.get(position).level)){
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_2);
            }else{
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_1);
                holder.binding.cityName.setTextColor(Color.BLACK);
            }
        }else if("高溫".equals(type)){
            if("3".equals(items.get(position).level)){
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_3);
            }else if("2".equals(items.get(position).level)){
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_2);
            }else{
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_1);
                holder.binding.cityName.setTextColor(Color.BLACK);
            }
        }

        // A null towns list is treated the same as an empty one, so the arrow is hidden unless at
        // least one town exists.
        if(items.get(position).towns != null && !items.get(position).towns.isEmpty()){
            holder.binding.townArrow.setVisibility(View.VISIBLE);
        }else{
            holder.binding.townArrow.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ItemAlertBinding binding;
        public ViewHolder(ItemAlertBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(NotificationOverviewVO.CityLevel data);
    }
}
