/*
 * Shows travel places as checkable rows, each with the place name over its city and town.
 * Selection lives in a Boolean list that runs parallel to the place list, and setDataList supplies
 * both lists together. Tapping a row flips its entry and rebinds only that row, so the check icon
 * follows the tap.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceVO;
import gov.cynenex.trfinapp.databinding.ItemSsScheduleFilterSearchResultChildBinding;

import java.util.List;

public class SSMSCreateSiteAdapter extends RecyclerView.Adapter<SSMSCreateSiteAdapter.ViewHolder> {

    /**
     * Stays null until setDataList receives a non-empty list; until then getItemCount reports zero
     * rows.
     */
    private List<TravelPlaceVO> dataList;

    //List<Boolean>的索引值與dataList的索引值一一對應，用來標記該景點是否被選中
    private List<Boolean> selectStatus;

    /**
     * Keeps both lists by reference, so row taps write straight into the caller's selected list.
     * selected must hold at least as many entries as data, because binding reads selectStatus at
     * each data index. A null or empty data leaves the previous lists and the display unchanged.
     */
    public void setDataList(List<TravelPlaceVO> data, List<Boolean> selected) {
        if (data != null && !data.isEmpty()) {
            this.dataList = data;
            selectStatus = selected;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSsScheduleFilterSearchResultChildBinding binding = ItemSsScheduleFilterSearchResultChildBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        TravelPlaceVO data = dataList.get(pos);

        boolean isSelected = selectStatus.get(pos);
        //選中/未選中
        if (isSelected) {
            holder.binding.checked.setImageResource(R.drawable.icon_select);
        } else {
            holder.binding.checked.setImageResource(R.drawable.icon_select_s);
        }

        // A tap flips this row's entry in the shared list, for example from false to true.
        // notifyItemChanged then rebinds only this row, so its check icon switches to the selected
        // drawable.
        holder.itemView.setOnClickListener(view -> {
            if (selectStatus.get(pos)) {
                selectStatus.set(pos, false);
            } else {
                selectStatus.set(pos, true);
            }
            notifyItemChanged(pos);
        });

        holder.binding.title.setText(data.travelAttractionsName);
        holder.binding.name.setText(String.format("%s %s", data.city, data.town));
    }

    @Override
    public int getItemCount() {
        return (null == dataList) ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSsScheduleFilterSearchResultChildBinding binding;

        public ViewHolder(ItemSsScheduleFilterSearchResultChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
