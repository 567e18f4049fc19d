/*
 * Lists saved favourite places as checkable rows whose text and extra panel depend on the kind of
 * entry. Selection is a Boolean list parallel to the data. In add mode a tap toggles one row, and
 * in edit mode a tap selects that row alone. Either way the whole list is rebound and the listener
 * receives the selection list itself. Which activity and name fields are empty decides the row
 * text, and webType picks one of three panels: weather for attractions, ocean alerts for warnings,
 * or a surfing index.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionDataVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionFavVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceLiveData;
import gov.cynenex.trfinapp.databinding.ItemSsFavMainBinding;
import gov.cynenex.trfinapp.utils.WeatherUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SSScheduleFavAdapter extends RecyclerView.Adapter<SSScheduleFavAdapter.ViewHolder> {

    /**
     * Stays null until updateData is called; until then getItemCount reports zero rows.
     */
    private List<AttractionFavVO.dataBeans> dataList;
    //List<Boolean>的索引值與dataList的索引值一一對應，用來標記該景點是否被選中
    private ArrayList<Boolean> selectedStatus;
    /**
     * May be null, in which case taps update the selection without notifying anyone.
     */
    private onItemClickListener listener;
    /**
     * Compared with TravelPlaceLiveData.MODE_ADD and MODE_EDIT on each tap; any other value makes
     * taps do nothing.
     */
    private int mode;

    public interface onItemClickListener {
        void onItemClick(ArrayList<Boolean> status);
    }

    public SSScheduleFavAdapter(int mode, onItemClickListener listener) {
        this.mode = mode;
        this.listener =listener;
    }

    /**
     * Creates selectedStatus on first use, appends one false entry per item to it and rebinds all
     * rows. Binding reads selectedStatus at each data index, so it must hold at least
     * dataList.size() entries.
     */
    public void updateData(List<AttractionFavVO.dataBeans> data) {
        dataList = data;
        if (selectedStatus == null) {
            selectedStatus = new ArrayList<>();
        }
        for (int i=0; i < dataList.size(); i++) {
            selectedStatus.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the field itself rather than a copy, so the caller sees later taps, and any change
     * it makes appears at the next bind.
     */
    public ArrayList<Boolean> getSelectedStatus() {
        return selectedStatus;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSsFavMainBinding binding = ItemSsFavMainBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        String webType = dataList.get(pos).webType;
        String actTitle = dataList.get(pos).actTitle;
        String actLocation = dataList.get(pos).actLocation;
        String actTime = dataList.get(pos).actTime;
        String name = dataList.get(pos).name;
        String city = dataList.get(pos).city;
        String town = dataList.get(pos).town;

        // Hidden first because a recycled holder may still show it from an activity row; only the
        // activity branch below turns it back on.
        holder.binding.date.setVisibility(View.GONE);

        //選中/未選中
        if (selectedStatus.get(pos)) {
            holder.binding.checked.setImageResource(R.drawable.icon_select);
        } else {
            holder.binding.checked.setImageResource(R.drawable.icon_select_s);
        }

        // Reads getAbsoluteAdapterPosition at tap time instead of using pos, so the index matches
        // where the row currently sits.
        holder.itemView.setOnClickListener(view -> {
            if (mode == TravelPlaceLiveData.MODE_ADD) {
                //多選
                int adapterPos = holder.getAbsoluteAdapterPosition();
                if (selectedStatus.get(adapterPos)) {
                    selectedStatus.set(adapterPos, false);
                } else {
                    selectedStatus.set(adapterPos, true);
                }
                notifyDataSetChanged();
                if (listener != null) listener.onItemClick(selectedStatus);
            } else if (mode == TravelPlaceLiveData.MODE_EDIT) {
                //單選
                int adapterPos = holder.getAbsoluteAdapterPosition();
                // Single selection: a tap at position 2 in a list of four leaves the entries as
                // false, false, true, false.
                for (int i=0; i < selectedStatus.size(); i++) {
                    if (adapterPos == i) {
                        selectedStatus.set(i, true);
                    } else {
                        selectedStatus.set(i, false);
                    }
                }
                notifyDataSetChanged();
                if (listener != null) listener.onItemClick(selectedStatus);
            }
        });

        // Which fields are empty decides the row text. With no activity fields and no name, the
        // row is a typed-in place and shows city and town joined without a space. With only a
        // name, it is an attraction showing the name over city and town. With any activity field
        // present, it is a facility showing title, location and time.
        if (TextUtils.isEmpty(actTitle) && TextUtils.isEmpty(actLocation) && TextUtils.isEmpty(actTime) && TextUtils.isEmpty(name)) {
            //輸入的地點
            holder.binding.title.setText(String.format("%s%s", city, town));
            holder.binding.location.setText("");
        } else if (TextUtils.isEmpty(actTitle) && TextUtils.isEmpty(actLocation) && TextUtils.isEmpty(actTime)) {
            //觀光景點
            holder.binding.title.setText(name);
            holder.binding.location.setText(String.format("%s %s", city, town));
        } else {
            //設施地點
            holder.binding.date.setVisibility(View.VISIBLE);
            holder.binding.title.setText(actTitle);
            holder.binding.location.setText(actLocation);
            holder.binding.date.setText(actTime);
        }

        // Each row keeps only one of the three panels visible, and setting all three every time
        // clears whatever a recycled holder showed. Exceptions from the setters are caught and
        // dropped, so a bad field leaves the panel visible with whatever was set before the throw.
        if (webType.equals("attractions")) {
            holder.binding.attractionLayout.setVisibility(View.VISIBLE);
            holder.binding.warningLayout.setVisibility(View.GONE);
            holder.binding.surfingLayout.setVisibility(View.GONE);
            try {
                setAttrItem(holder, dataList.get(pos));
            } catch (Exception e) {

            }
        } else if (webType.equals("warning")){
            holder.binding.attractionLayout.setVisibility(View.GONE);
            holder.binding.warningLayout.setVisibility(View.VISIBLE);
            holder.binding.surfingLayout.setVisibility(View.GONE);
            try {
                setWarningItem(holder, dataList.get(pos));
            } catch (Exception e) {

            }
        } else if (webType.equals("surfing")){
            holder.binding.attractionLayout.setVisibility(View.GONE);
            holder.binding.warningLayout.setVisibility(View.GONE);
            holder.binding.surfingLayout.setVisibility(View.VISIBLE);
            try {
                setSurfingItem(holder, dataList.get(pos));
            } catch (Exception e) {

            }
        } else {
            holder.binding.attractionLayout.setVisibility(View.GONE);
            holder.binding.warningLayout.setVisibility(View.GONE);
            holder.binding.surfingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the weather fields and sets the default icon before parsing, so a recycled row never
     * keeps another place's weather. maxT and minT pass through WeatherUtil.getTemp and fill the
     * temperature_range string with the minimum first, then the maximum.
     */
    private void setAttrItem(ViewHolder holder, AttractionFavVO.dataBeans data) {
        Context context = holder.itemView.getContext();
        holder.binding.temperature.setText("");
        holder.binding.rainPercent.setText("");
        holder.binding.weatherIcon.setImageResource(R.drawable.icon_big_weather);
        // maxT and minT are parsed as integers. A null or non-numeric value throws here, and the
        // rest of the weather fields then stay cleared.
        String tMax = String.valueOf(WeatherUtil.getTemp(Integer.valueOf(data.maxT)));
        String tMin = String.valueOf(WeatherUtil.getTemp(Integer.valueOf(data.minT)));
        String rain = String.valueOf(data.rain);
        holder.binding.temperature.setText(context.getString(R.string.temperature_range, tMin, tMax));
        holder.binding.rainPercent.setText(context.getString(R.string.percentage, rain));
        String weatherCode = data.weather;
        // A null or "0" weather code, or a lookup that throws, falls back to the default big
        // weather icon.
        if ((weatherCode == null) || (weatherCode.equals("0"))) {
            holder.binding.weatherIcon.setImageResource(R.drawable.icon_big_weather);
        } else {
            try {
                int iconRes = WeatherUtil.getWeatherCode(context, weatherCode);
                holder.binding.weatherIcon.setImageResource(iconRes);
            } catch (Exception e) {
                holder.binding.weatherIcon.setImageResource(R.drawable.icon_big_weather);
            }
        }
    }

    /**
     * Sets the swim and play icons from alert: 0 or -1 makes both normal, 1 makes only swim a
     * warning, and 2 makes both warnings. A null alert returns before any change, and any other
     * value leaves the icons the recycled holder already had.
     */
    private void setWarningItem(ViewHolder holder, AttractionFavVO.dataBeans data) {
        if (data.alert == null) return;

        if ((data.alert == 0) || (data.alert == -1)) {
            holder.binding.alertSwimIcon.setImageResource(R.drawable.icon_ocean_swim_normal);
            holder.binding.alertPlayIcon.setImageResource(R.drawable.icon_ocean_play_normal);
        } else if (data.alert == 1) {
            holder.binding.alertSwimIcon.setImageResource(R.drawable.icon_ocean_swim_warning);
            holder.binding.alertPlayIcon.setImageResource(R.drawable.icon_ocean_play_normal);
        } else if (data.alert == 2) {
            holder.binding.alertSwimIcon.setImageResource(R.drawable.icon_ocean_swim_warning);
            holder.binding.alertPlayIcon.setImageResource(R.drawable.icon_ocean_play_warning);
        }
    }

    /**
     * Sorts the index into three icon buckets: above 6, 4 to 6, and 3 or below. An index of 5, for
     * example, picks the 4_6 drawable. When WeatherUtil.typhoonAlertStatus is 1, the alert
     * variants of the same buckets are used instead. A null index returns before the icon or the
     * text changes.
     */
    private void setSurfingItem(ViewHolder holder, AttractionFavVO.dataBeans data) {
        if (data.surfingIndex == null) return;
        //颱風資訊發布中，衝浪指數以"暫停作業(圖示)"表示
        if (WeatherUtil.typhoonAlertStatus == 1) {
            //暫停作業圖示
            if (data.surfingIndex > 6) {
                holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_7_10_alert);
            } else if (data.surfingIndex > 3) {
                holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_4_6_alert);
            } else {
                holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_1_3_alert);
            }
        } else {
            //一般圖示
            if (data.surfingIndex > 6) {
                holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_7_10);
            } else if (data.surfingIndex > 3) {
                holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_4_6);
            } else {
                holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_1_3);
            }
        }
        holder.binding.surfingIndexText.setText(String.format(Locale.TAIWAN, "衝浪指數 %d", data.surfingIndex));
    }

    @Override
    public int getItemCount() {
        return (dataList != null) ? dataList.size() : 0;
    }

    private List<AttractionDataVO> reformatData(List<AttractionFavVO.dataBeans> data) {
        List<AttractionDataVO> list = new ArrayList<>();
        AttractionDataVO vo;

        for (AttractionFavVO.dataBeans bean : data) {
            vo = new AttractionDataVO();
            vo.travelAttractionsId = bean.id;
        }

        return list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSsFavMainBinding binding;

        public ViewHolder(ItemSsFavMainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
