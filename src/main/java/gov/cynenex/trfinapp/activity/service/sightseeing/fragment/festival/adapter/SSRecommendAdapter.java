/*
 * Shows recommended attractions as an expandable list: each group is a header row followed, while
 * the group is expanded, by one row per attraction. Rows are not stored flat. Instead getItemCount
 * and getItemStatusByPosition walk the groups and their expanded flags to map each adapter
 * position to a header or to a child index, so mGroupItemStatus needs one entry per group before
 * they run. updateData builds the group titles, the expanded flags and the per-child selection
 * flags together, and a tap on a child passes its data to the RecommendActListener.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.festival.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.sightseeing.adapter.expandable.ViewType;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttrRecommendDataGroupVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionRecommendDataVO;
import gov.cynenex.trfinapp.databinding.AdapterRecommendItemBinding;
import gov.cynenex.trfinapp.databinding.ItemSsRecommendGroupBinding;
import gov.cynenex.trfinapp.utils.WeatherUtil;

import java.util.ArrayList;
import java.util.List;

public class SSRecommendAdapter extends RecyclerView.Adapter {
    private List<AttrRecommendDataGroupVO> dataList;
    private List<String> groupList;
    /**
     * Expanded flag for each group, kept parallel to dataList and groupList, and every group
     * starts expanded.
     */
    private List<Boolean> mGroupItemStatus;
    private String style;
    private String pkName;
    private RecommendActListener listener;
    /**
     * One list per group holding a false flag for each attraction. Nothing in this adapter changes
     * them, and they are only handed out by getSelectedStatus.
     */
    private ArrayList<ArrayList<Boolean>> selectedStatus;

    public void updateData(List<AttrRecommendDataGroupVO> dataList) {
        // Null or empty input is ignored, which leaves the previous data and rows on screen.
        if(dataList != null && !dataList.isEmpty()) {
            this.dataList = dataList;

            this.groupList = new ArrayList<>();
            // Header titles come from each group's item field, in group order.
            this.dataList.forEach(group -> groupList.add(group.item));
            initGroupItemStatus();

            if(selectedStatus == null) {
                selectedStatus = new ArrayList<>();
            }
            // Cleared and refilled in the same list object, so a list obtained earlier from
            // getSelectedStatus also takes on the new shape.
            selectedStatus.clear();

            for(int idx = 0; idx < this.dataList.size(); idx++) {
                ArrayList<Boolean> list = new ArrayList<>();
                selectedStatus.add(list);
                int sightCount = this.dataList.get(idx).sightSeeing.size();
                for(int jdx = 0; jdx < sightCount; jdx++) {
                    list.add(false);
                }
            }

            notifyDataSetChanged();
        }
    }

    private void initGroupItemStatus() {
        mGroupItemStatus = new ArrayList<>();
        for (int i = 0; i < groupList.size(); ++i) {
            mGroupItemStatus.add(true);
        }
    }

    public ArrayList<ArrayList<Boolean>> getSelectedStatus() {
        return selectedStatus;
    }

    public SSRecommendAdapter(String style, String pkName, RecommendActListener listener) {
        this.style = style;
        this.pkName = pkName;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a group header and any other value is an attraction row, matching the
        // types that getItemStatusByPosition returns.
        if(viewType == 0) {
            ItemSsRecommendGroupBinding binding = ItemSsRecommendGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewHolder(binding);
        } else {
            AdapterRecommendItemBinding binding = AdapterRecommendItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        ViewType viewStatus = getItemStatusByPosition(position);

        if (viewType == 1) {
            bindSubViewHolder(holder, position, viewStatus);
        } else {
            bindHeaderViewHolder(holder, position, viewStatus);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItemStatusByPosition(position).getViewType();
    }

    @Override
    public int getItemCount() {
        // Each group adds one header row, plus its attraction count only while it is expanded, so
        // groups of 2 and 3 attractions that are both expanded give 7 rows.
        int count = 0;
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); ++i) {
                ++count;
                if (mGroupItemStatus.get(i)) {
                    count += dataList.get(i).sightSeeing.size();
                }
            }
        }
        return count;
    }

    // Maps an adapter position to a group header (type 0) or a child item (type 1) of an expanded group.
    private ViewType getItemStatusByPosition(int position) {
        ViewType viewType = new ViewType();
        int sumCount = 0;
        int groupIndex;
        // Walks the groups, adding up the first position of each following group. With expanded
        // groups of 2 and 3 attractions, position 2 stops at group 1 with sumCount 3 and becomes
        // child 2 - (3 - 2) = 1 of group 0.
        for (groupIndex = 0; groupIndex < mGroupItemStatus.size(); ++groupIndex) {
            if (sumCount == position) {
                viewType.setViewType(0);
                viewType.setGroupItemIndex(groupIndex);
                break;
            } else if (sumCount > position) {
                viewType.setViewType(1);
                viewType.setGroupItemIndex(groupIndex - 1);
                viewType.setSubItemIndex(position - (sumCount - dataList.get(groupIndex - 1).sightSeeing.size()));
                break;
            } else {
                ++sumCount;
                if (mGroupItemStatus.get(groupIndex)) {
                    sumCount += dataList.get(groupIndex).sightSeeing.size();
                }
            }
        }
        // Reached when the position lies among the last group's children. Position 5 ends the loop
        // with sumCount 7, giving child 5 - (7 - 3) = 1 of group 1.
        if (groupIndex >= mGroupItemStatus.size()) {
            viewType.setViewType(1);
            viewType.setGroupItemIndex(groupIndex - 1);
            viewType.setSubItemIndex(position - (sumCount - dataList.get(groupIndex - 1).sightSeeing.size()));
        }
        return viewType;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        ItemSsRecommendGroupBinding binding;

        public HeaderViewHolder(ItemSsRecommendGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterRecommendItemBinding binding;

        public ViewHolder(AdapterRecommendItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private void bindHeaderViewHolder(RecyclerView.ViewHolder holder, final int position, ViewType viewType) {
        final int groupIndex = viewType.getGroupItemIndex();
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.binding.title.setText(groupList.get(groupIndex));
        // The up arrow marks an expanded group and the down arrow a collapsed one.
        if (mGroupItemStatus.get(groupIndex)) {
            headerViewHolder.binding.siteClassificationMore.setText("∧");
        } else {
            headerViewHolder.binding.siteClassificationMore.setText("∨");
        }

        headerViewHolder.binding.getRoot().setOnClickListener(v -> {
            // Collapsing removes only this group's child rows, starting just after the header at
            // the header's current position.
            if (mGroupItemStatus.get(groupIndex)) {
                mGroupItemStatus.set(groupIndex, false);
                headerViewHolder.binding.siteClassificationMore.setText("∨");
                notifyItemRangeRemoved(headerViewHolder.getAbsoluteAdapterPosition() + 1, dataList.get(groupIndex).sightSeeing.size());
            } else {
                // Expanding resets every group to expanded, not just this one, so the whole list
                // is redrawn instead of a range being inserted.
                initGroupItemStatus();
                headerViewHolder.binding.siteClassificationMore.setText("∧");
                mGroupItemStatus.set(groupIndex, true);
                notifyDataSetChanged();
            }
        });
    }

    private void bindSubViewHolder(RecyclerView.ViewHolder holder, final int position, ViewType viewType) {
        final int groupIndex = viewType.getGroupItemIndex();
        final int subItemIndex = viewType.getSubItemIndex();
        ViewHolder itemHolder = (ViewHolder) holder;
        final Context mContext = itemHolder.itemView.getContext();

        AttractionRecommendDataVO attrRecommendData = dataList.get(groupIndex).sightSeeing.get(subItemIndex);

        StringBuilder titleBuilder = new StringBuilder();
        // The title puts the separator between town name and recommendation title only when both
        // exist, so a town name alone is shown as just that name.
        if(attrRecommendData.townName != null) {
            titleBuilder.append(attrRecommendData.townName);
        }

        if(attrRecommendData.townName != null && attrRecommendData.recTitle != null) {
            titleBuilder.append(" | ");
        }

        if(attrRecommendData.recTitle != null) {
            titleBuilder.append(attrRecommendData.recTitle);
        }

        itemHolder.binding.title.setText(titleBuilder.toString());

        // The format string takes the minimum and then the maximum, each first converted by
        // WeatherUtil.getTemp.
        String recTemp = String.format(mContext.getString(R.string.temperature_range), String.valueOf(WeatherUtil.getTemp(Integer.valueOf(attrRecommendData.recMinT))), String.valueOf(WeatherUtil.getTemp(Integer.valueOf(attrRecommendData.recMaxT))));
        itemHolder.binding.tempText.setText(recTemp);

        itemHolder.binding.precipitation.setText(attrRecommendData.actRain + "%");

        int recWeatherCode = attrRecommendData.recWeather;
        // A code of 0, or any exception while mapping the code to a drawable, shows the default
        // weather icon.
        if(recWeatherCode != 0) {
            try {
                int weatherCode = WeatherUtil.getWeatherCode(itemHolder.itemView.getContext(), Integer.toString(recWeatherCode));
                itemHolder.binding.weatherIcon.setImageResource(weatherCode);
            }catch (Exception e) {
                itemHolder.binding.weatherIcon.setImageResource(R.drawable.weather_obs_1_green);
            }
        }
        else  {
            itemHolder.binding.weatherIcon.setImageResource(R.drawable.weather_obs_1_green);
        }

        // The listener receives the data object captured when the row was bound.
        itemHolder.binding.itemVw.setOnClickListener(view -> {
            if(listener != null) {
                listener.onActivity(attrRecommendData);
            }
        });

    }

    public interface RecommendActListener {
        public void onActivity(AttractionRecommendDataVO data);
    }

}
