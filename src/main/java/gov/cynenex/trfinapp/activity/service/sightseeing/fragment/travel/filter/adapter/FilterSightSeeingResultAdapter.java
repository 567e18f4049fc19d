/*
 * Lays out city groups as an expandable RecyclerView list. Each city has a header row and, while
 * expanded, exactly one child row; a view for each of the city's sights is inflated into that
 * child row on bind. setDataList takes the city list and the category map built by the caller,
 * then derives the city names and a status list with every city expanded; it must run before
 * onlyOpenFirstCity. getItemCount and getItemStatusByPosition both read mGroupItemStatus to map an
 * adapter position to a city and a row type, and header clicks change that list. Each sight row
 * shows weather, sea warning or surfing details according to its webType, and reports taps through
 * onItemClickListener.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.filter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.util.ILog;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.sightseeing.adapter.expandable.ViewType;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.SearchSightSeeingResult;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.SightSeeingResultGroupVO;
import gov.cynenex.trfinapp.databinding.ItemSsTravelFilterChildBinding;
import gov.cynenex.trfinapp.databinding.ItemSsTravelFilterGroupBinding;
import gov.cynenex.trfinapp.databinding.ItemSsTravelFilterSubChildBinding;
import gov.cynenex.trfinapp.utils.WeatherUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FilterSightSeeingResultAdapter extends RecyclerView.Adapter {

    // 大分類群組資料
    private List<String> groupList;
    // 最外層分類資訊（縣市名稱）
    private List<SightSeeingResultGroupVO> dataList;
    // 內層裡面的資料（觀光景點類別）
    private HashMap<String, List<SightSeeingResultGroupVO>> subDataList;
    // 子item顯示狀態
    private List<Boolean> mGroupItemStatus;

    private String style;
    private String pkName;

    /**
     * May be null, in which case row taps do nothing.
     */
    private onItemClickListener mListener;

    /**
     * The lists are kept by reference, not copied, so the caller's later changes to them show up
     * on the next bind.
     */
    public void setDataList(List<SightSeeingResultGroupVO> dataList, HashMap<String, List<SightSeeingResultGroupVO>> subDataList) {
        this.dataList = dataList;
        this.subDataList = subDataList;

        //取得所有大分類名稱
        this.groupList = new ArrayList<>();
        for (SightSeeingResultGroupVO vo : dataList) {
            this.groupList.add(vo.item);
        }

        // 子item顯示狀態
        initGroupItemStatus();

        notifyDataSetChanged();
    }

    private void initGroupItemStatus() {
        mGroupItemStatus = new ArrayList<>();
        for (int i = 0; i < this.groupList.size(); i++) {
            mGroupItemStatus.add(true);
        }
    }

    /**
     * Expects at least one city, because set(0) throws on an empty list. The fragment only calls
     * this when the sight total reaches 2000, so at least one city exists.
     */
    public void onlyOpenFirstCity() {
        mGroupItemStatus.set(0, true);
        for (int i = 1; i < mGroupItemStatus.size(); i++) {
            mGroupItemStatus.set(i, false);
        }
        notifyDataSetChanged();
    }

    public FilterSightSeeingResultAdapter(String style, String pkName, onItemClickListener listener) {
        this.style = style;
        this.pkName = pkName;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Type 0 is a city header. Any other type gets a child row that will hold all of a city's
        // sight views.
        if (viewType == 0) {
            ItemSsTravelFilterGroupBinding binding = ItemSsTravelFilterGroupBinding.inflate(inflater, parent, false);
            return new HeaderViewHolder(binding);
        } else {
            ItemSsTravelFilterChildBinding binding = ItemSsTravelFilterChildBinding.inflate(inflater, parent, false);
            return new SubViewHolder(binding);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        // Both this call and getItemViewType walk the city list, so each bind costs time
        // proportional to the number of cities.
        ViewType itemStatus = getItemStatusByPosition(position);

        if (viewType == 1) {
            bindChildViewHolder(holder, itemStatus);
        } else {
            bindHeaderViewHolder(holder, position, itemStatus);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItemStatusByPosition(position).getViewType();
    }

    @Override
    public int getItemCount() {

        // Each city adds one header row, plus one child row when expanded. For example, three
        // cities with statuses true, false, true give 3 + 2 = 5 rows.
        int count = 0;

        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                count ++;
                if (mGroupItemStatus.get(i)) {
                    count ++;
                }
            }
        }

        return count;
    }

    /**
     * 取得目前的item位置
     */
    private ViewType getItemStatusByPosition(int position) {

        ViewType viewType = new ViewType();

        // pos is the adapter position of city index's header as the loop advances.
        int pos = 0;
        int index = 0;
        // 算出index，要切換成哪個item
        for (; index < mGroupItemStatus.size(); index ++) {
            // 如果pos正好等position就是大分類
            if (pos == position) {
                viewType.setViewType(0);
                viewType.setGroupItemIndex(index);
                break;
            } else if (pos > position) {
                // pos has already passed position, so position is the child row right after the
                // previous city's header.
                viewType.setViewType(1);
                viewType.setGroupItemIndex(index - 1);
                viewType.setSubItemIndex(1);
                break;
            } else {
                // 計算位置
                pos++;
                // A collapsed city occupies only its header, so pos moves by one instead of two.
                if (mGroupItemStatus.get(index)) {
                    pos++;
                }
            }
        }

        // Reached only when the loop did not break, meaning position lies after the last header,
        // so it is the last city's child row. Trace with statuses true, false, true: positions 0
        // and 1 belong to city 0, 2 is city 1's header, 3 is city 2's header, and 4 falls through
        // here as city 2's child.
        if (index >= mGroupItemStatus.size()) {
            viewType.setViewType(1);
            viewType.setGroupItemIndex(index -1);
            viewType.setSubItemIndex(position - (pos - dataList.get(index -1).sightSeeing.size()));
        }

        return viewType;
    }

    /**
     * 處理大分類資料
     */
    private void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position, ViewType itemStatus) {
        int groupIndex = itemStatus.getGroupItemIndex();
        HeaderViewHolder groupHolder = (HeaderViewHolder) holder;

        // 設定item內容
        groupHolder.binding.title.setText(this.groupList.get(groupIndex));
        // 判斷展開或收合
        if (mGroupItemStatus.get(groupIndex)) {
            groupHolder.binding.siteClassificationMore.setText("∧");
        } else {
            groupHolder.binding.siteClassificationMore.setText("∨");
        }
        // 點擊切換展開或收合
        groupHolder.binding.getRoot().setOnClickListener(view -> {
            if (mGroupItemStatus.get(groupIndex)) {
                // The flag changes before the notify call, so the row count and position mapping
                // already reflect the collapsed state when the single child row after the header
                // is removed.
                mGroupItemStatus.set(groupIndex, false);
                groupHolder.binding.siteClassificationMore.setText("∨");
                notifyItemRangeRemoved(groupHolder.getAbsoluteAdapterPosition() + 1, 1);
            } else {
                groupHolder.binding.siteClassificationMore.setText("∧");
                // Expanding sets the flag first, so the child row is again counted right after
                // this header.
                mGroupItemStatus.set(groupIndex, true);
                notifyDataSetChanged();
                notifyItemRangeInserted(groupHolder.getAbsoluteAdapterPosition() + 1, 1);
            }
        });
    }

    /**
     * adapter item 綁定資料
     */
    private void bindChildViewHolder(RecyclerView.ViewHolder holder, ViewType itemStatus) {
        try {
            SubViewHolder childHolder = (SubViewHolder) holder;
            Context context = childHolder.itemView.getContext();
            // Holders are recycled, so sight views from the previous city are removed before the
            // new ones are added.
            childHolder.binding.subChildLayout.removeAllViews();

            // 取得當下item詳細資料
            int groupIndex = itemStatus.getGroupItemIndex();
            String title = this.dataList.get(groupIndex).item;
            // Looked up by city name. A missing key gives null, and the loop below then adds no
            // rows.
            List<SightSeeingResultGroupVO> subDataList = this.subDataList.get(title);

            for (int inIndex = 0; inIndex < (subDataList != null ? subDataList.size() : 0); inIndex++) {
                SightSeeingResultGroupVO data = subDataList.get(inIndex);

                for (int sightIndex = 0; sightIndex < data.sightSeeing.size(); sightIndex++) {
                    SearchSightSeeingResult item = data.sightSeeing.get(sightIndex);
                    ItemSsTravelFilterSubChildBinding infoBinding = ItemSsTravelFilterSubChildBinding.inflate(LayoutInflater.from(context), childHolder.binding.subChildLayout, false);
                    // The item is stored on the view's tag so the click handler reads the item of
                    // the exact view that was tapped.
                    infoBinding.getRoot().setTag(item);
                    // 設定文字
                    infoBinding.title.setText(item.name);
                    infoBinding.region.setText(item.town);
                    // 點擊事件
                    infoBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SearchSightSeeingResult tapped = (SearchSightSeeingResult) view.getTag();
                            LogUtil.e("iisi", "city : " + tapped.city + " town : " + tapped.town);
                            if (mListener != null) {
                                mListener.onItemClick(tapped, tapped.webType);
                            }
                        }
                    });

                    // 不同的type顯示不同的畫面
                    String icon = null;

                    // Each row shows exactly one of the three detail layouts. An unknown webType
                    // hides all three.
                    if (item.webType.equals("attractions")) {
                        // 景點天氣
                        try {
                            infoBinding.attractionLayout.setVisibility(View.VISIBLE);
                            infoBinding.warningLayout.setVisibility(View.GONE);
                            infoBinding.surfingLayout.setVisibility(View.GONE);

                            // 顯示溫度
                            String tempStr = String.format(context.getString(R.string.temperature_range),
                                    String.valueOf(WeatherUtil.getTemp(item.minT)), String.valueOf(WeatherUtil.getTemp(item.maxT)));
                            infoBinding.temperature.setText(tempStr);

                            // 顯示降雨機率
                            String rainStr = String.format(context.getString(R.string.percentage), String.valueOf(item.rain));
                            infoBinding.rainPercent.setText(rainStr);

                            // If anything above throws, icon stays null and the row keeps whatever
                            // text was set before the failure.
                            icon = item.weather;
                        } catch (Exception e) {
                        }

                        // A weather code of "0", or a lookup that throws, falls back to the
                        // generic weather icon.
                        if (!"0".equals(icon)) {
                            try {
                                int resId = WeatherUtil.getWeatherCode(context, icon);
                                infoBinding.weatherIcon.setImageResource(resId);
                            } catch (Exception e) {
                                infoBinding.weatherIcon.setImageResource(R.drawable.icon_big_weather);
                            }
                        } else {
                            infoBinding.weatherIcon.setImageResource(R.drawable.icon_big_weather);
                        }
                    } else if (item.webType.equals("warning")) {
                        // warning 海域警示
                        infoBinding.attractionLayout.setVisibility(View.GONE);
                        infoBinding.warningLayout.setVisibility(View.VISIBLE);
                        infoBinding.surfingLayout.setVisibility(View.GONE);
                        try {
                            setWarningItem(infoBinding, item);
                        } catch (Exception ignore) {
                        }
                    } else if (item.webType.equals("surfing")) {
                        // surfing 衝浪指數
                        infoBinding.attractionLayout.setVisibility(View.GONE);
                        infoBinding.warningLayout.setVisibility(View.GONE);
                        infoBinding.surfingLayout.setVisibility(View.VISIBLE);
                        try {
                            setSurfingItem(infoBinding, item);
                        } catch (Exception ignore) {
                        }
                    } else {
                        infoBinding.attractionLayout.setVisibility(View.GONE);
                        infoBinding.warningLayout.setVisibility(View.GONE);
                        infoBinding.surfingLayout.setVisibility(View.GONE);
                    }

                    // 顯示最上面的分類
                    if (sightIndex == 0) {
                        infoBinding.subMainTitle.setVisibility(View.VISIBLE);
                        infoBinding.subMainTitle.setText(data.item);
                    } else {
                        infoBinding.subMainTitle.setVisibility(View.GONE);
                    }

                    // The last sight of a category gets a solid black line and the others a dashed
                    // one. For example, with categories A (2 sights) and B (1 sight), A's first
                    // row is dashed, A's second is black, and B's only row hides its line under
                    // the rule below.
                    if (sightIndex == data.sightSeeing.size() - 1) {
                        infoBinding.line.setBackgroundResource(R.color.black);
                    } else {
                        infoBinding.line.setBackgroundResource(R.drawable.bg_dash_line);
                    }
                    // 最後一個item不顯示線條
                    if (inIndex == subDataList.size()-1 && sightIndex == data.sightSeeing.size() - 1) {
                        infoBinding.line.setVisibility(View.GONE);
                    } else {
                        infoBinding.line.setVisibility(View.VISIBLE);
                    }

                    childHolder.binding.subChildLayout.addView(infoBinding.getRoot());
                }
            }

        } catch(Exception e) {
            ILog.w("iisi", "[bindChildViewHolder]", e);
        }
    }

    /**
     * 設定海浪警告資料
     */
    private void setWarningItem(ItemSsTravelFilterSubChildBinding infoBinding, SearchSightSeeingResult item) {

        // Alert null, 0 or -1 means no warning. 1 flags swimming only, and 2 flags both swimming
        // and play. Any other value leaves the icons as the freshly inflated row has them.
        if (item.alert == null || item.alert == 0 || item.alert == -1) {
            infoBinding.alertSwimIcon.setImageResource(R.drawable.icon_ocean_swim_normal);
            infoBinding.alertPlayIcon.setImageResource(R.drawable.icon_ocean_play_normal);
        } else if (item.alert == 1) {
            infoBinding.alertSwimIcon.setImageResource(R.drawable.icon_ocean_swim_warning);
            infoBinding.alertPlayIcon.setImageResource(R.drawable.icon_ocean_play_normal);
        } else if (item.alert == 2) {
            infoBinding.alertSwimIcon.setImageResource(R.drawable.icon_ocean_swim_warning);
            infoBinding.alertPlayIcon.setImageResource(R.drawable.icon_ocean_play_warning);
        }
    }

    /**
     * 設定衝浪指數資料
     */
    private void setSurfingItem(ItemSsTravelFilterSubChildBinding binding, SearchSightSeeingResult item) {

        // With no index, the row shows the lowest band icon and no text.
        if (item.surfingIndex == null) {
            // 初始預設
            binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_1_3);
            binding.surfingIndexText.setText("");
        } else {
            // A global typhoon status of 1 switches to the alert icon set, using the same bands.
            if (WeatherUtil.typhoonAlertStatus == 1) {

                // Bands are above 6, 4 to 6, and 3 or below. For example, 5 is not above 6 but is
                // above 3, so it gets the 4-6 icon; 0 or negative values get the 1-3 icon.
                if (item.surfingIndex > 6) {
                    binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_7_10_alert);
                } else if (item.surfingIndex > 3) {
                    binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_4_6_alert);
                } else {
                    binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_1_3_alert);
                }
            } else {

                if (item.surfingIndex > 6) {
                    binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_7_10);
                } else if (item.surfingIndex > 3) {
                    binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_4_6);
                } else {
                    binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_1_3);
                }
            }

            // The fixed Locale.TAIWAN makes the %d digits independent of the device locale.
            binding.surfingIndexText.setText(String.format(Locale.TAIWAN, "衝浪指數 %d", item.surfingIndex));
        }
    }

    /**
     * Header row for one city, holding its title and the expand or collapse arrow.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        ItemSsTravelFilterGroupBinding binding;

        public HeaderViewHolder(ItemSsTravelFilterGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The single child row of an expanded city. Its subChildLayout receives one view per sight in
     * that city.
     */
    public static class SubViewHolder extends RecyclerView.ViewHolder {
        ItemSsTravelFilterChildBinding binding;

        public SubViewHolder(ItemSsTravelFilterChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Called for a tapped sight. The adapter passes the item's own webType as the second argument.
     */
    public interface onItemClickListener {
        void onItemClick(SearchSightSeeingResult data, String webType);
    }
}
