/*
 * Binds a numbered sequence of TravelWeatherVO locations into rows whose connector lines are
 * hidden at the two ends, then shows one of three detail panels chosen by each item's webType.
 * updateData refills the list in place and sets the shared showWeather flag, which setAttrItem
 * reads to decide whether the weather widgets appear, and then redraws every row. Taps on a row
 * and on its alert icon go to the ItemClickListener given at construction. Each detail binder runs
 * inside a catch that discards exceptions, so a bad field leaves that panel partly filled instead
 * of failing the whole bind.
 */
package gov.cynenex.trfinapp.activity.service.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.vo.TravelWeatherVO;
import gov.cynenex.trfinapp.databinding.ItemMtsLocationBinding;
import gov.cynenex.trfinapp.utils.WeatherUtil;

import java.util.List;
import java.util.Locale;

public class MTSContentAdapter extends RecyclerView.Adapter<MTSContentAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself; updateData clears and refills it, so the list passed to the
     * constructor must be mutable and is changed by every later update.
     */
    private List<TravelWeatherVO> dataList;
    private ItemClickListener itemClickListener;
    /**
     * Starts false, so attraction weather stays hidden until the first updateData call sets it.
     */
    private boolean showWeather;

    public MTSContentAdapter(List<TravelWeatherVO> dataList, ItemClickListener itemClickListener) {
        this.dataList = dataList;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Copies into the existing list rather than swapping the reference. If data is the same object
     * as dataList, clear empties it before addAll runs, and the adapter ends up with no items.
     */
    public void updateData(List<TravelWeatherVO> data, boolean showWeather) {
        this.dataList.clear();
        this.dataList.addAll(data);
        this.showWeather = showWeather;
        // A full refresh is needed because the line visibility depends on position and the flag
        // change affects every row, not only the changed items.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMtsLocationBinding binding = ItemMtsLocationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are recycled, so each branch sets visibility both ways; a holder reused from the
        // first row would otherwise keep its hidden left line.
        if (position == 0) {
            //第一個沒有左線
            holder.binding.leftLine.setVisibility(View.GONE);
        } else {
            holder.binding.leftLine.setVisibility(View.VISIBLE);
        }
        // The shown number is one-based, so position 0 shows "1".
        holder.binding.num.setText(String.valueOf(position + 1));
        // With a single item, position 0 is both first and last, so both lines and the space under
        // it are hidden.
        if (position == getItemCount() - 1) {
            //最後一個沒有右線，沒有下面空間
            holder.binding.rightLine.setVisibility(View.GONE);
            holder.binding.rightSpace.setVisibility(View.GONE);
        } else {
            holder.binding.rightLine.setVisibility(View.VISIBLE);
            holder.binding.rightSpace.setVisibility(View.VISIBLE);
        }

        // The alert icon appears only when notification is exactly "1"; TextUtils.isEmpty also
        // covers null, so equals is never called on null.
        if (!TextUtils.isEmpty(dataList.get(position).notification) &&
                dataList.get(position).notification.equals("1")) {
            holder.binding.alertImg.setVisibility(View.VISIBLE);
        } else {
            holder.binding.alertImg.setVisibility(View.GONE);
        }
        // The listener is set again on every bind, replacing the one left on a recycled holder.
        holder.binding.alertImg.setOnClickListener(v -> {
            if (itemClickListener == null) return;
            itemClickListener.onAlertItemClicked();
        });
        holder.binding.name.setText(dataList.get(position).travelAttractionsName);

        holder.binding.contentLayer.setOnClickListener(v -> {
            // Reports the item and the position captured when this row was bound.
            itemClickListener.onItemClicked(dataList.get(position), position);
        });

        //webType: attractions, warning, surfing
        if (dataList.get(position).webType.equals("attractions")) {
            // Exactly one of the three panels is made visible per known webType, and the others
            // are hidden because holders are reused across types.
            holder.binding.attractionLayout.setVisibility(View.VISIBLE);
            holder.binding.warningLayout.setVisibility(View.GONE);
            holder.binding.surfingLayout.setVisibility(View.GONE);
            try {
                setAttrItem(holder, dataList.get(position));
            } catch (Exception e) {
            }
        } else if (dataList.get(position).webType.equals("warning")) {
            holder.binding.attractionLayout.setVisibility(View.GONE);
            holder.binding.warningLayout.setVisibility(View.VISIBLE);
            holder.binding.surfingLayout.setVisibility(View.GONE);
            try {
                setWarningItem(holder, dataList.get(position));
            } catch (Exception e) {
            }
        } else if (dataList.get(position).webType.equals("surfing")) {
            holder.binding.attractionLayout.setVisibility(View.GONE);
            holder.binding.warningLayout.setVisibility(View.GONE);
            holder.binding.surfingLayout.setVisibility(View.VISIBLE);
            try {
                setSurfingItem(holder, dataList.get(position));
            } catch (Exception e) {
            }
        } else {
            // Any other webType hides all three panels, leaving only the number, name and alert
            // icon.
            holder.binding.attractionLayout.setVisibility(View.GONE);
            holder.binding.warningLayout.setVisibility(View.GONE);
            holder.binding.surfingLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setAttrItem(@NonNull ViewHolder holder, TravelWeatherVO data) {
        // Stays true only when rain and temperature are both null or empty; the texts are then
        // left untouched but hidden by the visibility check at the end.
        boolean isEmpty = true;
        if (!(TextUtils.isEmpty(data.rain) && TextUtils.isEmpty(data.temperature))) {
            isEmpty = false;
            // The literal string "null" counts as missing. For example rain "30" shows "30%",
            // while "null" or "" shows "--".
            if (data.rain != null && !data.rain.isEmpty()
                    && !"null".equals(data.rain)) {
                holder.binding.rainText.setText(String.format("%s%%", data.rain));
            } else {
                holder.binding.rainText.setText("--");
            }

            String temp = "--";
            if (data.temperature != null && !data.temperature.isEmpty()
                    && !"null".equals(data.temperature)) {
                temp = data.temperature;
            }
            // Only a real value goes through WeatherUtil.getTemp; the "--" placeholder is kept but
            // still gets the unit appended.
            if (!temp.equals("--")) {
                temp = WeatherUtil.getTemp(temp);
            }
            holder.binding.weatherText.setText(temp + WeatherUtil.getTempUnit());
        }

        try {
            // Null, "0" and codes with any non-digit all fall back to the default icon; only
            // digit-only codes are looked up by context.
            if (data.weatherCode != null && !data.weatherCode.equals("0")) {
                if (TextUtils.isDigitsOnly(data.weatherCode)) {
                    int img = WeatherUtil.getWeatherCode(holder.itemView.getContext(),
                            data.weatherCode);
                    holder.binding.weatherIcon.setImageResource(img);
                } else {
                    holder.binding.weatherIcon.setImageResource(WeatherUtil
                            .getDefaultWeatherCode());
                }
            } else {
                holder.binding.weatherIcon.setImageResource(WeatherUtil
                        .getDefaultWeatherCode());
            }
        } catch (Exception e) {
        }

        // Weather widgets show only when updateData enabled weather and at least one of rain or
        // temperature was present.
        if (showWeather && !isEmpty) {
            holder.binding.rainText.setVisibility(View.VISIBLE);
            holder.binding.weatherText.setVisibility(View.VISIBLE);
            holder.binding.weatherIcon.setVisibility(View.VISIBLE);
            holder.binding.rainIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.rainText.setVisibility(View.GONE);
            holder.binding.weatherText.setVisibility(View.GONE);
            holder.binding.weatherIcon.setVisibility(View.GONE);
            holder.binding.rainIcon.setVisibility(View.GONE);
        }
    }

    private void setWarningItem(@NonNull ViewHolder holder, TravelWeatherVO data) {
        // "0" and "-1" show both icons normal, "1" warns only for swimming, and "2" warns for
        // both. Any other value shows no icon.
        if ("0".equals(data.alert) || "-1".equals(data.alert)) {
            //0 和 -1 顯示normal icon
            holder.binding.alertSwimIcon.setImageResource(R.drawable.icon_ocean_swim_normal);
            holder.binding.alertPlayIcon.setImageResource(R.drawable.icon_ocean_play_normal);
        } else if ("1".equals(data.alert)) {
            holder.binding.alertSwimIcon.setImageResource(R.drawable.icon_ocean_swim_warning);
            holder.binding.alertPlayIcon.setImageResource(R.drawable.icon_ocean_play_normal);
        } else if ("2".equals(data.alert)) {
            holder.binding.alertSwimIcon.setImageResource(R.drawable.icon_ocean_swim_warning);
            holder.binding.alertPlayIcon.setImageResource(R.drawable.icon_ocean_play_warning);
        } else {
            holder.binding.alertSwimIcon.setImageDrawable(null);
            holder.binding.alertPlayIcon.setImageDrawable(null);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setSurfingItem(@NonNull ViewHolder holder, TravelWeatherVO data) {
        // A null index clears the icon and text. The bands are above 6, 4 to 6, and 3 or
        // below, so an index of 5 picks the 4_6 icon. A typhoonAlertStatus of 1 selects the alert
        // set.
        if (data.surfingIndex != null) {
            // typhoonAlertStatus is a static value in WeatherUtil read at bind time, so rows bound
            // before it changes keep their old icon set until they are rebound.
            if (WeatherUtil.typhoonAlertStatus == 1) {//海警狀態
                if (data.surfingIndex > 6) {
                    holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_7_10_alert);
                } else if (data.surfingIndex > 3) {
                    holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_4_6_alert);
                } else {
                    holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_1_3_alert);
                }
            } else {
                if (data.surfingIndex > 6) {
                    holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_7_10);
                } else if (data.surfingIndex > 3) {
                    holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_4_6);
                } else {
                    holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_1_3);
                }
            }
            // Formats the integer index after the label, so an index of 5 ends in "5".
            holder.binding.surfingIndexText.setText(String.format(Locale.TAIWAN, "衝浪指數 %d",
                    data.surfingIndex));
        } else {
            holder.binding.surfingIndexIcon.setImageDrawable(null);
            // Clearing both matters because a recycled holder would otherwise show the previous
            // item's index.
            holder.binding.surfingIndexText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Keeps the generated binding so bind code reaches child views without lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemMtsLocationBinding binding;

        public ViewHolder(ItemMtsLocationBinding item) {
            super(item.getRoot());
            binding = item;
        }
    }

    /**
     * Callbacks for a row tap, carrying the item and its bound position, and for a tap on the
     * alert icon.
     */
    public interface ItemClickListener {
        void onItemClicked(TravelWeatherVO data, int position);

        void onAlertItemClicked();
    }
}
