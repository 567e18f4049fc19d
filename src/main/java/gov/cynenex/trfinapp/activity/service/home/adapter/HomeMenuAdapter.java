package gov.cynenex.trfinapp.activity.service.home.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.customMainSetting.SettingObj;

import java.util.HashMap;
import java.util.List;

/**
 * Menu grid whose icons are looked up by the item's title string.
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder>
{
    private HashMap<String, Integer> mIconMapping = new HashMap<>();

    private List<SettingObj> mData;
    private RecyclerViewClickListener mListener;
    private String mStyle;
    private Activity mActivity;

    /**
     * act must be non-null because onCreateViewHolder reads the screen width from its window.
     */
    public HomeMenuAdapter(Activity act, List<SettingObj> mData, RecyclerViewClickListener listener, String style) {
        this.mData = mData;
        this.mListener = listener;
        this.mStyle = style;
        this. mActivity = act;
        // The icon map is filled before any bind can run.
        fillIconMapping();
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder  {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        TextView name;
        ImageView icon;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            name = itemView.findViewById(R.id.name);
            icon = itemView.findViewById(R.id.icon);
        }
    }

    @Override
    public HomeMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View menuItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_menu, parent, false);
        ViewGroup.LayoutParams params = menuItemView.getLayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();

        // Width comes from the activity's display, not the parent RecyclerView, so it ignores
        // padding around the list.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // On a 1080 px wide screen this gives 950, and each item is then 190 px wide.
        int menuWidth = (int) (metrics.widthPixels * 0.88);
        // Set item width to a fifth of 88% of the screen width
        params.width = (int) (menuWidth*0.2);
        menuItemView.setLayoutParams(params);
        // Return a new holder instance
        return new ViewHolder(menuItemView);
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try{
            // A title missing from mIconMapping returns null, and unboxing it to int throws. The
            // catch turns that into an empty icon, which also clears any icon left on a recycled
            // view.
            holder.icon.setImageResource(mIconMapping.get(mData.get(position).getTitle()));
        }catch(Exception e){
            holder.icon.setImageDrawable(null);
        }
        // The click passes the title rather than the position, so handlers key on the same string
        // as the icon map.
        holder.itemView.setOnClickListener(v -> mListener.onItemClicked(mData.get(position).getTitle()));
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Keys must match SettingObj titles exactly. "觀光旅遊" and "休閒旅遊" share one icon, as do "教育氣象"
     * and "校園氣象".
     */
    private void fillIconMapping(){
        // set menuItem button icon
        this.mIconMapping.put("健康氣象", R.drawable.icon_menu_health_weather);
        this.mIconMapping.put("數位科普", R.drawable.icon_digital_science);
        this.mIconMapping.put("觀光旅遊", R.drawable.icon_travel);
        this.mIconMapping.put("休閒旅遊", R.drawable.icon_travel);
        this.mIconMapping.put("數位導覽", R.drawable.icon_digital_tour_app);
        this.mIconMapping.put("語音氣象", R.drawable.icon_voice_weather);
        this.mIconMapping.put("漁業氣象", R.drawable.icon_menu_fishy_weather);
        this.mIconMapping.put("教育氣象", R.drawable.icon_menu_school_weather);
        this.mIconMapping.put("校園氣象", R.drawable.icon_menu_school_weather);
        this.mIconMapping.put("風場預報", R.drawable.icon_menu_wind_field);
        this.mIconMapping.put("圖資專區", R.drawable.icon_menu_picture_information_area);
    }



    public interface RecyclerViewClickListener {
        void onItemClicked(String title);
    }


}
