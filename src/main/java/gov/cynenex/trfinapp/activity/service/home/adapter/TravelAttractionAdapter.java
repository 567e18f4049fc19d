/*
 * Binds home-screen attraction cards showing city name, date, name, weather with temperature and
 * an image, and turns a tap into a navigation event. City names come from the bundled
 * manage_city_old.json asset, parsed on first bind and cached in cityList for later binds.
 * setDatas merges newer weather and temperature into the existing beans by attraction id and
 * redraws. A tap stores a marker in profile storage and posts a HomeStackMsgEvent whose content is
 * the attraction serialized as JSON.
 */
package gov.cynenex.trfinapp.activity.service.home.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.JsonUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.home.vo.HomeMainInfoVO;
import gov.cynenex.trfinapp.activity.service.home.vo.ManageCityOldVO;
import gov.cynenex.trfinapp.activity.service.home.vo.RecreationTravelVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionDataVO;
import gov.cynenex.trfinapp.api.ApiList;
import gov.cynenex.trfinapp.databinding.ItemHomeTravelAttractionBinding;
import gov.cynenex.trfinapp.utils.WeatherUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TravelAttractionAdapter extends RecyclerView.Adapter<TravelAttractionAdapter.ViewHolder> {
    private List<HomeMainInfoVO.TravelAttractionsBean> travelAttractions;
    /**
     * Passed as the second value into the attraction web URL format.
     */
    private String style;
    private ManageCityOldVO cityList;
    /**
     * Holds the raw text of the city asset after it is first loaded.
     */
    private String mManageCityJson = "";

    public TravelAttractionAdapter(List<HomeMainInfoVO.TravelAttractionsBean> travelAttractions, String style) {
        this.travelAttractions = travelAttractions;
        this.style = style;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeTravelAttractionBinding binding = ItemHomeTravelAttractionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is looked up at tap time from the position captured during this bind.
        holder.itemView.setOnClickListener(v -> {
            HomeMainInfoVO.TravelAttractionsBean item = travelAttractions.get(position);

            // Fills the ApiList template with the attraction id, style and the stored temperature
            // unit setting.
            String url = String.format(ApiList.TRAVEL_ATTRACTIONS_WEB,
                    item.travelAttractionsId,
                    style,
                    ProfileStorageUtil.getInstance().getSharedPreferencesData("SETTING_TEMP_UNIT"));

            AttractionDataVO vo = AttractionDataVO.setDataFromHome(item);
            Gson gson = new Gson();

            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_TRAVEL_DETAIL_WEB;
            event.content = gson.toJson(vo);
            // Stored before the event is posted, so whatever handles the event can already read
            // it.
            ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME",
                    "home");
            EventBus.getDefault().post(event);
        });

        ItemHomeTravelAttractionBinding binding = holder.binding;

        HomeMainInfoVO.TravelAttractionsBean item = travelAttractions.get(position);

        if (holder.itemView.getContext() != null) {
            // The asset is read again whenever the cache is missing or has no rows.
            if (cityList == null || cityList.rows.isEmpty()) {
                mManageCityJson = JsonUtil.loadJSONFile(holder.itemView.getContext(), "manage_city_old.json");
                Gson gson = new Gson();
                cityList = gson.fromJson(mManageCityJson, new TypeToken<ManageCityOldVO>() {
                }.getType());
            }
        }
        // Cleared first so a recycled card does not keep the previous attraction's city.
        binding.cityName.setText("");
        if (cityList != null) {
            // If no row id matches item.city, the city text stays empty for this bind.
            for (ManageCityOldVO.RowsBean rb : cityList.rows) {
                if (rb.id.equals(item.city)) {
                    binding.cityName.setText(rb.cname);
                    break;
                }
            }
        }
        binding.date.setText(item.dataTime);
        binding.name.setText(item.travelAttractionsName);

        // A range like "20-25" is split and each end passed through WeatherUtil.getTemp, then
        // rejoined with "-"; a single value like "22" gives one element and is shown as stored.
        String weather = TextUtils.isEmpty(item.weather) ? "--" : item.weather;
        String temp = item.temperature;
        if (!TextUtils.isEmpty(temp)) {
            String[] temps = temp.split("-");
            if (temps.length > 1) {
                temp = WeatherUtil.getTemp(temps[0]) + "-" + WeatherUtil.getTemp(temps[1]);
            }
        } else {
            temp = "--";
        }
        // With empty weather and temperature this shows "--/--" followed by the unit.
        binding.weatherText.setText(String.format("%s/%s%s", weather, temp, WeatherUtil.getTempUnit()));

        // Decodes toward a 200 by 120 target, and RGB_565 uses two bytes per pixel instead of
        // four, at the cost of transparency.
        ImageSize targetSize = new ImageSize(200, 120);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // loadImage only fetches the bitmap, and the callbacks put it on this holder while it is
        // still bound to the same url. A failure shows the empty placeholder.
        holder.binding.image.setImageDrawable(null);
        // The tag records which url this holder is waiting for, so the callbacks below can ignore
        // results for a url it no longer shows.
        holder.binding.image.setTag(item.imgUrl);
        ImageLoader.getInstance().loadImage(item.imgUrl, targetSize, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (TextUtils.equals(imageUri, (String) holder.binding.image.getTag())) {
                    holder.binding.image.setImageResource(R.drawable.img_ss_empty);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (TextUtils.equals(imageUri, (String) holder.binding.image.getTag())) {
                    holder.binding.image.setImageBitmap(loadedImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return travelAttractions == null ? 0 : travelAttractions.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemHomeTravelAttractionBinding binding;

        public ViewHolder(ItemHomeTravelAttractionBinding item) {
            super(item.getRoot());
            binding = item;
        }
    }

    /**
     * Every matching pair overwrites, so with duplicate ids in tartBeans the last one wins;
     * attractions with no match keep their previous weather and temperature.
     */
    public void setDatas(List<RecreationTravelVO.TravelAttractionRecreationTravelBean> tartBeans) {
        for (HomeMainInfoVO.TravelAttractionsBean attr : travelAttractions) {
            for (RecreationTravelVO.TravelAttractionRecreationTravelBean tart : tartBeans) {
                if (attr.travelAttractionsId.equals(tart.travelAttractionId)) {
                    attr.weather = tart.weather;
                    attr.temperature = tart.temp;
                }
            }
        }
        notifyDataSetChanged();
    }
}
