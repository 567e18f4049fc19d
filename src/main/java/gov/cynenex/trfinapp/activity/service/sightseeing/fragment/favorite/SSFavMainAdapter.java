/*
 * Renders the saved favorites as RecyclerView rows and lets the user delete them. Each row's text
 * comes from whichever of the activity, name or city/town fields are filled. Its webType picks one
 * of three detail panels (weather, coastal alert, surfing index) or none. Row taps go to the
 * FavSiteClickListener unless edit mode is on. Edit mode, set through updateMode, shows a delete
 * button; a confirmed removal rewrites the stored favorites under the "DB_SS_FAV" key as id-only
 * records. updateData and updateMode both redraw every row.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.favorite;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionDataVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionFavVO;
import gov.cynenex.trfinapp.databinding.ItemSsFavMainNewBinding;
import gov.cynenex.trfinapp.utils.WeatherUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SSFavMainAdapter extends RecyclerView.Adapter<SSFavMainAdapter.ViewHolder> {

    private String style;
    private List<AttractionFavVO.dataBeans> dataList;
    private FavSiteClickListener siteClickListener;
    /**
     * When true, rows show the delete button and ignore taps.
     */
    private boolean editMode;

    public void updateMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public SSFavMainAdapter(String style, FavSiteClickListener siteClickListener) {
        this.style = style;
        this.siteClickListener = siteClickListener;
    }

    /**
     * Keeps the given list itself rather than a copy, so deletions below also remove items from
     * the caller's list.
     */
    public void updateData(List<AttractionFavVO.dataBeans> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSsFavMainNewBinding binding = ItemSsFavMainNewBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        String webType = dataList.get(position).webType;
        String actTitle = dataList.get(position).actTitle;
        String actLocation = dataList.get(position).actLocation;
        String actTime = dataList.get(position).actTime;
        String name = dataList.get(position).name;
        String city = dataList.get(position).city;
        String town = dataList.get(position).town;

        // The date is hidden first so that a recycled row stays hidden unless the activity branch
        // below shows it again.
        holder.binding.date.setVisibility(View.GONE);

        // Only the id and webType reach the listener. The receiver builds its detail request from
        // those two values.
        holder.itemView.setOnClickListener(v -> {
            if (!editMode) {
                AttractionFavVO.dataBeans data = dataList.get(position);
                AttractionDataVO vo = new AttractionDataVO();
                vo.travelAttractionsId = data.id;
                siteClickListener.onItemClicked(vo, dataList.get(position).webType);
            }
        });

        // Example with city A and town B. If actTitle, actLocation, actTime and name are all
        // empty, the title is "AB" and the location is blank. If only the three act fields are
        // empty, the title is the name and the location is "A B". Otherwise the activity title,
        // location and date are shown, with the date made visible.
        if (TextUtils.isEmpty(actTitle) && TextUtils.isEmpty(actLocation) &&
                TextUtils.isEmpty(actTime) && TextUtils.isEmpty(name)) {

            holder.binding.title.setText(String.format("%s%s", city, town));
            holder.binding.location.setText("");

        } else if (TextUtils.isEmpty(actTitle) && TextUtils.isEmpty(actLocation) && TextUtils.isEmpty(actTime)) {

            holder.binding.title.setText(name);
            holder.binding.location.setText(String.format("%s %s", city, town));

        } else {

            holder.binding.date.setVisibility(View.VISIBLE);
            holder.binding.title.setText(actTitle);
            holder.binding.location.setText(actLocation);
            holder.binding.date.setText(actTime);
        }

        if (webType.equals("attractions")) {
            holder.binding.attractionLayout.setVisibility(View.VISIBLE);
            holder.binding.warningLayout.setVisibility(View.GONE);
            holder.binding.surfingLayout.setVisibility(View.GONE);

            // Exceptions in a panel setter are swallowed so the row still shows its text. The
            // panel then keeps whatever the setter had set before it failed.
            try {
                setAttrItem(holder, dataList.get(position));
            } catch (Exception ignored) {
            }
        } else if (webType.equals("warning")) {
            holder.binding.attractionLayout.setVisibility(View.GONE);
            holder.binding.warningLayout.setVisibility(View.VISIBLE);
            holder.binding.surfingLayout.setVisibility(View.GONE);

            try {
                setWarningItem(holder, dataList.get(position));
            } catch (Exception ignored) {
            }
        } else if (webType.equals("surfing")) {
            holder.binding.attractionLayout.setVisibility(View.GONE);
            holder.binding.warningLayout.setVisibility(View.GONE);
            holder.binding.surfingLayout.setVisibility(View.VISIBLE);

            try {
                setSurfingItem(holder, dataList.get(position));
            } catch (Exception ignored) {
            }
        } else {
            // A webType other than the three known ones shows none of the panels.
            holder.binding.attractionLayout.setVisibility(View.GONE);
            holder.binding.warningLayout.setVisibility(View.GONE);
            holder.binding.surfingLayout.setVisibility(View.GONE);
        }

        if (editMode) {
            holder.binding.delBtn.setVisibility(View.VISIBLE);
        } else {
            holder.binding.delBtn.setVisibility(View.GONE);
        }

        // Deletion is confirmed in a dialog. Nothing changes if the user cancels.
        holder.binding.delBtn.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.itemView.getContext());

            builder.setMessage("景點將會被刪除，確定要繼續嗎?");

            builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // The position is re-read at confirmation instead of using the bind-time
                    // position, because earlier deletions shift the rows. NO_POSITION means the
                    // row has since left the adapter.
                    int pos = holder.getBindingAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    dataList.remove(pos);
                    notifyDataSetChanged();

                    // Persists the remaining favorites in the same id-only JSON form that
                    // SSFavMainFragment reads back from this key.
                    ProfileStorageUtil.getInstance().setSharedPreferencesData("DB_SS_FAV",
                            new Gson().toJson(reformatData(dataList)));
                }
            });


            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {


                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();

        });

    }

    private void setAttrItem(ViewHolder holder, AttractionFavVO.dataBeans data) {
        Context context = holder.itemView.getContext();

        // These are reset first. If maxT or minT cannot be converted by Integer.valueOf, the row
        // then shows blank texts and the default icon instead of values from a recycled row.
        holder.binding.temperature.setText("");
        holder.binding.rainPercent.setText("");
        holder.binding.weatherIcon.setImageResource(R.drawable.icon_big_weather);

        String maxTemp = String.valueOf(WeatherUtil.getTemp(Integer.valueOf(data.maxT)));
        String minTemp = String.valueOf(WeatherUtil.getTemp(Integer.valueOf(data.minT)));
        String rainRate = String.valueOf(data.rain);

        holder.binding.temperature.setText(context.getString(R.string.temperature_range, minTemp, maxTemp));
        holder.binding.rainPercent.setText(context.getString(R.string.percentage, rainRate));

        int resId = R.drawable.icon_big_weather; // Default icon

        // A null or "0" weather value uses the default icon. Any other value goes to
        // WeatherUtil.getWeatherCode, whose result is used as a drawable id, with the default icon
        // again if that call throws.
        if (data.weather == null || data.weather.equals("0")) {
            holder.binding.weatherIcon.setImageResource(resId);
            return;
        }

        try {
            int weatherCode = WeatherUtil.getWeatherCode(context, data.weather);
            holder.binding.weatherIcon.setImageResource(weatherCode);
        } catch (Exception innerException) {
            holder.binding.weatherIcon.setImageResource(resId);
        }
    }

    private void setWarningItem(ViewHolder holder, AttractionFavVO.dataBeans data) {
        if (data.alert == null)
            return;

        // Alert level maps to icons as follows: 0 or -1 both normal, 1 swim warning only, 2 both
        // warnings. A null alert or any other value leaves the icons as they were.
        if (data.alert.intValue() == 0 || data.alert.intValue() == -1) {
            holder.binding.alertSwimIcon.setImageResource(R.drawable.icon_ocean_swim_normal);
            holder.binding.alertPlayIcon.setImageResource(R.drawable.icon_ocean_play_normal);
        } else if (data.alert.intValue() == 1) {
            holder.binding.alertSwimIcon.setImageResource(R.drawable.icon_ocean_swim_warning);
            holder.binding.alertPlayIcon.setImageResource(R.drawable.icon_ocean_play_normal);
        } else if (data.alert.intValue() == 2) {
            holder.binding.alertSwimIcon.setImageResource(R.drawable.icon_ocean_swim_warning);
            holder.binding.alertPlayIcon.setImageResource(R.drawable.icon_ocean_play_warning);
        }
    }

    private void setSurfingItem(ViewHolder holder, AttractionFavVO.dataBeans data) {
        if (data.surfingIndex == null)
            return;

        // Index buckets are above 6, 4 to 6, and 3 or below; for example, 5 gets the 4-6 icon.
        // When typhoonAlertStatus is 1, the alert icon set is used with the same buckets.
        if (WeatherUtil.typhoonAlertStatus == 1) {
            if (data.surfingIndex.intValue() > 6) {
                holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_7_10_alert);
            } else if (data.surfingIndex.intValue() > 3) {
                holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_4_6_alert);
            } else {
                holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_1_3_alert);
            }
        } else {
            if (data.surfingIndex.intValue() > 6) {
                holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_7_10);
            } else if (data.surfingIndex.intValue() > 3) {
                holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_4_6);
            } else {
                holder.binding.surfingIndexIcon.setImageResource(R.drawable.icon_surf_index_1_3);
            }
        }

        holder.binding.surfingIndexText.setText(String.format(Locale.TAIWAN, "衝浪指數 %d", data.surfingIndex));
    }

    @Override
    public int getItemCount() {
        // Shows zero rows until updateData has supplied a list.
        return (dataList != null) ? dataList.size() : 0;
    }

    /**
     * Keeps only the ids, because the detail fields are fetched from the server each time the
     * favorites are loaded.
     */
    private List<AttractionDataVO> reformatData(List<AttractionFavVO.dataBeans> data) {
        List<AttractionDataVO> list = new ArrayList<>();
        for (AttractionFavVO.dataBeans fav : data) {
            AttractionDataVO vo = new AttractionDataVO();
            vo.travelAttractionsId = fav.id;
            list.add(vo);
        }
        return list;
    }

    /**
     * Receives the tapped row's id and webType. It is called only outside edit mode.
     */
    public interface FavSiteClickListener {
        void onItemClicked(AttractionDataVO data, String webType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSsFavMainNewBinding binding;

        public ViewHolder(ItemSsFavMainNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
