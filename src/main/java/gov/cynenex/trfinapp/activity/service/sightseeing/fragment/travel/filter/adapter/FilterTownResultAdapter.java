/*
 * Shows a two-level list of towns grouped by city, where each group is one header row and, when
 * expanded, exactly one child row that stacks a sub-row per town with its temperature range, rain
 * chance and weather icon. setDataList copies each group's label into groupList and resets a
 * parallel list of open/closed flags, so dataList, groupList and mGroupItemStatus stay
 * index-aligned. getItemCount, getItemViewType and onBindViewHolder each map a flat adapter
 * position back to a group through getItemStatusByPosition, which walks those flags. Tapping a
 * header flips its flag and notifies a one-row insert or removal, and tapping a town sub-row
 * passes that town to the listener.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.sightseeing.adapter.expandable.ViewType;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.CityTownResultGroupVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.SearchCityTownsResult;
import gov.cynenex.trfinapp.databinding.ItemSsTravelFilterCityChildBinding;
import gov.cynenex.trfinapp.databinding.ItemSsTravelFilterCityGroupBinding;
import gov.cynenex.trfinapp.databinding.ItemSsTravelFilterCitySubChildBinding;
import gov.cynenex.trfinapp.utils.WeatherUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterTownResultAdapter extends RecyclerView.Adapter {

    private String style;
    private String pkName;

    /**
     * Groups in display order. It stays null until setDataList is called, which keeps getItemCount
     * at 0 before any data arrives.
     */
    private List<CityTownResultGroupVO> dataList;
    private List<String> groupList; // 第一層 集合
    /**
     * One flag per group, true when expanded, with indexes matching dataList and groupList; each
     * true flag adds exactly one row to the count.
     */
    private List<Boolean> mGroupItemStatus; // 紀錄 開關

    /**
     * Replaces all data and collapses every group. A null list throws in the loop below, and an
     * empty one yields zero rows.
     */
    public void setDataList(List<CityTownResultGroupVO> dataList) {
        this.dataList = dataList;

        groupList = new ArrayList<>();
        for (CityTownResultGroupVO groupVO : dataList) {
            groupList.add(groupVO.item);
        }

        // The flags must exist before notifyDataSetChanged, since the count and the position
        // mapping read one flag per group.
        initGroupItemStatus();
        notifyDataSetChanged();
    }

    private void initGroupItemStatus() {
        mGroupItemStatus = new ArrayList<>();

        for (int i = 0; i < groupList.size(); i++) {
            mGroupItemStatus.add(false);
        }
    }

    public FilterTownResultAdapter(String style, String pkName, onItemClickListener mListener) {
        this.style = style;
        this.pkName = pkName;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 0 is a group header and 1 its child row, matching the codes set in
        // getItemStatusByPosition; any other value also builds a child holder.
        switch (viewType) {
            case 0:
                ItemSsTravelFilterCityGroupBinding groupBinding = ItemSsTravelFilterCityGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new HeaderViewHolder(groupBinding);
            case 1:
            default:
                ItemSsTravelFilterCityChildBinding childBinding = ItemSsTravelFilterCityChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ChildViewHolder(childBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // 位置轉換
        ViewType itemStatus = getItemStatusByPosition(position);
        // The type and the group index both come from the same position walk, so a child row is
        // bound from dataList at its own group's index.
        if (viewType == 1) {
            bindChildViewHolder(holder, itemStatus);
        } else {
            bindHeaderViewHolder(holder, position, itemStatus);
        }
    }

    @Override
    public int getItemCount() {
        // Each group counts one header plus one more row if expanded; e.g. three groups with only
        // the second expanded give 1 + 2 + 1 = 4 rows.
        int count = 0;
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                // 第一層 資料
                count += 1;
                if (mGroupItemStatus.get(i)) {
                    // 第二層 資料
                    count += 1;
                }
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        ViewType vtTmp = getItemStatusByPosition(position);
        return vtTmp.getViewType();
    }

    // 控制父類(第一層)
    private void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position, ViewType vtTmp) {
        LogUtil.e("applog", "bindHeaderViewHolder");

        // groupPosition is fixed at bind time and captured by the click lambda below. It stays
        // valid because toggling only adds or removes the child row after this header and never
        // shifts group indexes.
        final int groupPosition = vtTmp.getGroupItemIndex();
        final HeaderViewHolder vh = (HeaderViewHolder) holder;

        // 縣市
        vh.binding.title.setText(groupList.get(groupPosition));

        // Expanded headers show ∧ and collapsed ones show ∨, each with its own background; the
        // click handler applies the same pairs, so the header updates without a rebind.
        if (mGroupItemStatus.get(groupPosition)) {
            vh.binding.siteClassificationMore.setText("\u2227");
            vh.binding.getRoot().setBackgroundResource(R.drawable.bg_corner_top_white);
        } else {
            vh.binding.siteClassificationMore.setText("\u2228");
            vh.binding.getRoot().setBackgroundResource(R.drawable.bg_corner_white_t80_r18);
        }

        vh.binding.getRoot().setOnClickListener(view -> {
            // The flag changes before each notify call because RecyclerView reads getItemCount and
            // the position mapping right after it. The affected row is always the one directly
            // below this header, since a group has at most one child row.
            if (mGroupItemStatus.get(groupPosition)) {
                mGroupItemStatus.set(groupPosition, false);
                vh.binding.siteClassificationMore.setText("\u2228");
                vh.binding.getRoot().setBackgroundResource(R.drawable.bg_corner_white_t80_r18);
                notifyItemRangeRemoved(vh.getAbsoluteAdapterPosition() + 1, 1);
            } else {
                vh.binding.siteClassificationMore.setText("\u2227");
                vh.binding.getRoot().setBackgroundResource(R.drawable.bg_corner_top_white);
                mGroupItemStatus.set(groupPosition, true);
                notifyItemRangeInserted(vh.getAbsoluteAdapterPosition() + 1, 1);
            }
        });
    }

    // 控制子類(第二層)
    private void bindChildViewHolder(RecyclerView.ViewHolder holder, ViewType vtTmp) {

        try {
            final CityTownResultGroupVO child = dataList.get(vtTmp.getGroupItemIndex());
            final ChildViewHolder vh = (ChildViewHolder) holder;
            Context context = vh.itemView.getContext();

            // Holders are recycled, so sub-rows left from a previously bound group are cleared
            // before this group's towns are added.
            vh.binding.subChildLayout.removeAllViews();

            ItemSsTravelFilterCitySubChildBinding subChildBinding;
            int subChildCount = child.cityTowns.size();
            for (int i = 0; i < subChildCount; i++) {
                subChildBinding = ItemSsTravelFilterCitySubChildBinding.inflate(LayoutInflater.from(context), vh.binding.subChildLayout, false);
                // The town object is stored in the view tag and read back in the click handler, so
                // each sub-row's listener reports its own town.
                subChildBinding.getRoot().setTag(child.cityTowns.get(i));
                // 區域
                subChildBinding.region.setText(child.cityTowns.get(i).town);
                // 氣溫
                String trMinT = String.valueOf(WeatherUtil.getTemp( Integer.valueOf(child.cityTowns.get(i).minT)));
                String trMaxT = String.valueOf(WeatherUtil.getTemp( Integer.valueOf(child.cityTowns.get(i).maxT)));
                subChildBinding.temperature.setText(String.format(context.getString(R.string.temperature_range), trMinT, trMaxT));
                // 降雨機率
                subChildBinding.rainPercent.setText(String.format(context.getString(R.string.percentage), String.valueOf(child.cityTowns.get(i).rain)));

                // 天氣概況
                String  weather = child.cityTowns.get(i).weather;
                // A weather value of "0", or one that makes getWeatherCode throw, falls back to
                // the default icon.
                if (!"0".equals(weather)) {
                    try {

                        int idImg = WeatherUtil.getWeatherCode(context, weather);
                        subChildBinding.weatherIcon.setImageResource(idImg);
                    }catch (Exception e){
                        subChildBinding.weatherIcon.setImageResource(R.drawable.icon_big_weather);
                    }
                } else {
                    subChildBinding.weatherIcon.setImageResource(R.drawable.icon_big_weather);
                }


                // 判斷是否為最後一筆不畫虛線(空白)
                if (i == (subChildCount - 1)) {
                    subChildBinding.line.setVisibility(View.GONE);
                } else {
                    subChildBinding.line.setVisibility(View.VISIBLE);
                }
                subChildBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchCityTownsResult cityTowns = (SearchCityTownsResult) v.getTag();
                        LogUtil.e("applog", "city : " + cityTowns.city+" town : "+cityTowns.town);
                        if (mListener != null)
                            mListener.onItemClick(cityTowns);
                    }
                });
                vh.binding.subChildLayout.addView(subChildBinding.getRoot());
            }

        } catch (Exception e) {
            LogUtil.e("applog", "Error : " + e.toString());
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ItemSsTravelFilterCityGroupBinding binding;

        public HeaderViewHolder(ItemSsTravelFilterCityGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        ItemSsTravelFilterCityChildBinding binding;

        public ChildViewHolder(ItemSsTravelFilterCityChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // 位置轉換
    private ViewType getItemStatusByPosition(int position) {
        int pos = 0;
        ViewType vt = new ViewType();
        int i;

        for (i = 0; i < mGroupItemStatus.size(); i++) {
            if (pos == position) {
                vt.setViewType(0);
                vt.setGroupItemIndex(i);
                break;
            } else if (pos <= position) {
                pos += 1;
                if (mGroupItemStatus.get(i)) {
                    pos += 1;
                }
            } else {
                // pos has passed the requested position, so the row is the single child row of the
                // previous group, i - 1.
                vt.setViewType(1);
                vt.setGroupItemIndex(i - 1);
                dataList.get(i - 1).cityTowns.size();
                vt.setSubItemIndex(1);
                break;
            }
        }
        // 迴圈走完仍未定位，視為最後一個群組的子項
        if (i >= mGroupItemStatus.size()) {
            vt.setViewType(1);
            vt.setGroupItemIndex(i - 1);
            int childCount = dataList.get(i - 1).cityTowns.size();
            vt.setSubItemIndex(position - (pos - childCount));
        }
        return vt;
    }

    /**
     * ---------------------Item點擊事件-----------------------
     **/

    public interface onItemClickListener {
        void onItemClick(SearchCityTownsResult cityTowns);
    }

    /**
     * Set only by the constructor and may be null, in which case sub-row taps are only logged.
     */
    private onItemClickListener mListener;

}
