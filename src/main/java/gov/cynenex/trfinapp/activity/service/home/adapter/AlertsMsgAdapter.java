/*
 * Binds town-level alert entries to the same ItemAlertBinding row layout used for cities, showing
 * each town name and a background chosen from the adapter's alert type and the town's level. The
 * type-to-background branches match AlertsAdapter one for one, so a change to either set should be
 * mirrored in the other to keep city and town rows consistent. These rows register no click
 * handler and never touch the town arrow.
 */
package gov.cynenex.trfinapp.activity.service.home.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.vo.NotificationOverviewVO;
import gov.cynenex.trfinapp.databinding.ItemAlertBinding;

import java.util.List;

public class AlertsMsgAdapter extends RecyclerView.Adapter<AlertsMsgAdapter.ViewHolder> {

    private List<NotificationOverviewVO.Town> items;
    private String type;


    /**
     * Takes the type first and the list second, which is the reverse of AlertsAdapter's argument
     * order.
     */
    public AlertsMsgAdapter(String type,List<NotificationOverviewVO.Town> items) {
        this.type = type;
        this.items = items;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAlertBinding binding = ItemAlertBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.binding.cityName.setText(items.get(position).townName);
        // Set back to white before the branches run, since a recycled holder may still carry black
        // text from a low-level row.
        holder.binding.cityName.setTextColor(Color.WHITE);
        if("濃霧".equals(type)){
            holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_fog);
        }else if("強風".equals(type)){
            holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_wind);
        }else if("浪況".equals(type)){
            // For this type only "2" counts as raised. "1", null or anything else falls to the
            // level-1 background with black text.
            if("2".equals(items.get(position).level)){
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_2);
            }else{
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_1);
                holder.binding.cityName.setTextColor(Color.BLACK);
            }
        }else if("雨量".equals(type)){
//            雨量要判斷是否為黑色
            if("4".equals(items.get(position).level)||"3".equals(items.get(position).level)){
                // Both "3" and "4" map to bg_alert_level_3 here, so for this type the two levels
                // look identical.
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_3);
            }else if("2".equals(items.get(position).level)){
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_2);
            }else{
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_1);
                holder.binding.cityName.setTextColor(Color.BLACK);
            }
        }else if("低溫".equals(type)){
            // Worked example: a town at level "3" gets bg_alert_level_2 under this type, but under
            // "雨量" the same level gives bg_alert_level_3.
            if("4".equals(items.get(position).level)){
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_3);
            }else if("2".equals(items.get(position).level)||"3".equals(items.get(position).level)){
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_2);
            }else{
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_1);
                holder.binding.cityName.setTextColor(Color.BLACK);
            }
        }else if("高溫".equals(type)){
            // Level "3" is the highest check for this type, so a "4" falls through to the level-1
            // branch.
            if("3".equals(items.get(position).level)){
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_3);
            }else if("2".equals(items.get(position).level)){
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_2);
            }else{
                holder.binding.cityBg.setBackgroundResource(R.drawable.bg_alert_level_1);
                holder.binding.cityName.setTextColor(Color.BLACK);
            }
        }
    }


    @Override
    public int getItemCount() {
        // The row count follows the list passed in; an empty list shows no rows.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ItemAlertBinding binding;
        public ViewHolder(ItemAlertBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

}
