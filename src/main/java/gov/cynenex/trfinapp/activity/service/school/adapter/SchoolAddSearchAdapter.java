/*
 * Lists schools from a search and lets the user toggle which ones are subscribed. When enabled,
 * each row also shows the school's distance from the last known location. setSubscribeSchool seeds
 * a map keyed by school id, and onBindViewHolder reads that map to choose the add or check icon.
 * The icon's click listener then adds or removes entries in the same map, which callers read back
 * through getSubscribeMaps. updateData swaps the list on the UI thread, while setLocation and
 * setShowDis only take effect on the next bind.
 */
package gov.cynenex.trfinapp.activity.service.school.adapter;

import android.app.Activity;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.school.obj.SchoolDataObj;
import gov.cynenex.trfinapp.databinding.AdapterSchoolAddSearchBinding;
import gov.cynenex.trfinapplication.database.CustomSchool;
import gov.cynenex.trfinapplication.util.LocationUtil;

import java.util.HashMap;
import java.util.List;

public class SchoolAddSearchAdapter extends RecyclerView.Adapter<SchoolAddSearchAdapter.ViewHolder> {
    /**
     * Distance text appears only when this is true and a location has been set; otherwise the
     * distance view is cleared on each bind.
     */
    private boolean showDis = false;
    private List<CustomSchool> mData;
    /**
     * Subscribed schools keyed by school id; the presence of a row's id is what marks it as
     * subscribed.
     */
    private HashMap<String, SchoolDataObj> mSubscribeMaps;
    private Activity mActivity;
    private Gson mGson;
    private Location mLastLocation;

    public void setShowDis(boolean isShow){
        showDis = isShow;
    }

    public void setSubscribeSchool(List<SchoolDataObj> cCustomSchools){
        // Always builds a fresh map, so a null or empty list clears every subscription, and a
        // repeated id keeps only the last SchoolDataObj given for it.
        mSubscribeMaps = new HashMap<>();
        if(cCustomSchools!=null && cCustomSchools.size()>0){
            for (SchoolDataObj school : cCustomSchools)
                mSubscribeMaps.put(school.id, school);
        }
    }

    public HashMap<String, SchoolDataObj> getSubscribeMaps(){
        return mSubscribeMaps;
    }

    public void setLocation(Location location) {
        mLastLocation = location;
    }

    public SchoolAddSearchAdapter(Activity activity) {
        this.mActivity = activity;
        this.mGson = new Gson();
    }

    /**
     * mData is replaced on the UI thread together with the refresh, so this may be called from a
     * background thread.
     */
    public void updateData(List<CustomSchool> data) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mData = data;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterSchoolAddSearchBinding binding = AdapterSchoolAddSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.schoolName.setText(mData.get(position).name);
        holder.binding.townName.setText(mData.get(position).cityName + mData.get(position).townName);

        // the tag holds the drawable shown, which marks whether the school is subscribed
        if(mSubscribeMaps!=null && mSubscribeMaps.get(mData.get(position).id)!=null) {
            holder.binding.addArea.setImageResource(R.drawable.icon_check_school);
            holder.binding.addArea.setTag(R.drawable.icon_check_school);
        }else {
            holder.binding.addArea.setImageResource(R.drawable.icon_add_school_for_search);
            holder.binding.addArea.setTag(R.drawable.icon_add_school_for_search);
        }

        if(mLastLocation!=null && showDis) {
            try{
                // Example: 1234 meters becomes 1.234 km, formatted as "1.2" followed by the unit
                // suffix. A lat or lng that is null or not numeric makes parseDouble throw, and
                // the catch shows "--" with the suffix instead.
                int meters = LocationUtil.getDistanceOfMeterInt(
                        mLastLocation.getLatitude(), mLastLocation.getLongitude(),
                        Double.parseDouble(mData.get(position).lat), Double.parseDouble(mData.get(position).lng));
                double km = meters * 0.001;
                String distance = String.format("%.1f", km) + "公里";
                holder.binding.schoolDistance.setText(distance);
            }catch(Exception e){
                holder.binding.schoolDistance.setText("--公里");
            }
        }else{
            holder.binding.schoolDistance.setText("");
        }

        holder.binding.addArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag set at bind time, not the map, decides which way the toggle goes. A row
                // showing the add icon is stored as a new SchoolDataObj built from its
                // CustomSchool; otherwise its id is removed.
                if(holder.binding.addArea.getTag().equals(R.drawable.icon_add_school_for_search)){
                    // Created on demand because setSubscribeSchool may never have been called
                    // before the first click.
                    if(mSubscribeMaps==null)
                        mSubscribeMaps = new HashMap<>();
                    mSubscribeMaps.put(mData.get(position).id, new SchoolDataObj(mData.get(position)));
                    holder.binding.addArea.setImageResource(R.drawable.icon_check_school);
                    holder.binding.addArea.setTag(R.drawable.icon_check_school);
                }else{
                    mSubscribeMaps.remove(mData.get(position).id);
                    holder.binding.addArea.setImageResource(R.drawable.icon_add_school_for_search);
                    holder.binding.addArea.setTag(R.drawable.icon_add_school_for_search);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before the first updateData the list is null, so the view shows no rows.
        return mData != null ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterSchoolAddSearchBinding binding;

        public ViewHolder(AdapterSchoolAddSearchBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
