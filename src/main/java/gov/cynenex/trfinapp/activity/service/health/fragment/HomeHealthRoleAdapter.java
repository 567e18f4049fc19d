/*
 * Binds a list of role profiles to rows that each show an icon, a name and a location line, and
 * reports taps back to the listener given at construction. updateData swaps the list and redraws
 * every row. The icon comes from the profile's base64 image, or from a built-in drawable encoded
 * to base64 when the profile has none, and is then decoded and handed to Glide. The location text
 * is chosen per row from the profile itself, from the stored current location, or from a fixed
 * city and district pair.
 */
package gov.cynenex.trfinapp.activity.service.health.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.draranix.base.util.Base64Tool;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.RoleProfileObj;
import gov.cynenex.trfinapp.databinding.AdapterHomeHealthRoleBinding;

import java.util.List;

public class HomeHealthRoleAdapter extends RecyclerView.Adapter<HomeHealthRoleAdapter.ViewHolder> {

    public interface onClickListener{
        void onItemClick(int position);

        void onItemEditClick(int position);
    }

    /**
     * Holds the list passed to updateData as is; it is null until then, which getItemCount reports
     * as zero rows.
     */
    private List<RoleProfileObj> mData;

    private onClickListener mListener;

    /**
     * Read only for default roles that do not use a selected location; when null, or when both of
     * its names are null, the fixed pair is shown instead.
     */
    private CityTownInfo mNowCityTown;

    public void updateData(List<RoleProfileObj> result){
        mData = result;
        notifyDataSetChanged();
    }

    /**
     * No notify call is made, so rows already on screen keep their old location text until they
     * are bound again.
     */
    public void updateLocation(CityTownInfo cityInfo){
        this.mNowCityTown = cityInfo;
    }

    public HomeHealthRoleAdapter(CityTownInfo cityInfo, onClickListener listener){
        this.mListener = listener;
        this.mNowCityTown = cityInfo;
    }

    @NonNull
    @Override
    public HomeHealthRoleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterHomeHealthRoleBinding binding = AdapterHomeHealthRoleBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new HomeHealthRoleAdapter.ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        AdapterHomeHealthRoleBinding binding;

        public ViewHolder(AdapterHomeHealthRoleBinding view){
            super(view.getRoot());
            binding=view;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HomeHealthRoleAdapter.ViewHolder holder, int position) {
        // Any exception while binding, such as a null city name, is caught and logged, so that row
        // is left partly bound while the rest of the list still binds.
        try {
            RoleProfileObj roleProfileObj = mData.get(position);

            String userIcon64Str = "";

            // An empty or null imgBase64 falls back to the default user drawable, encoded to
            // base64 so both branches feed the same decode step below; if resources are null the
            // string stays empty.
            if(TextUtils.isEmpty(roleProfileObj.imgBase64)){
                if(holder.itemView.getResources() != null) {
                    userIcon64Str =  Base64Tool.encodeToBase64NoWrap(ResourcesCompat.getDrawable(holder.itemView.getResources(), R.drawable.icon_user_blue, null));
                }
            }else{
                userIcon64Str =  roleProfileObj.imgBase64;
            }

            Drawable iconDrawable = Base64Tool.decodeBase64(holder.itemView.getContext(), userIcon64Str);

            Glide.with(holder.itemView.getContext())
                    .load(iconDrawable)
                    .into(holder.binding.userIcon);

            holder.binding.name.setText(roleProfileObj.name);
            // Three cases: a default role with useSelectLoc uses its own city and region, a
            // default role without it uses mNowCityTown, and any other role always uses its own
            // city and region.
            if (roleProfileObj.isSysDefaultRole){

                if (roleProfileObj.useSelectLoc) {

                    // An empty region falls back to the fixed pair even when a city is set.
                    if (!TextUtils.isEmpty(roleProfileObj.region)) {
                        String city = roleProfileObj.city;
                        // Every occurrence of one character is swapped for another before display;
                        // the same swap is applied in the other two branches.
                        if(city.contains("\u53f0")){
                            city = city.replace("\u53f0", "\u81fa");
                        }
                        holder.binding.location.setText(String.format("%s %s", city, roleProfileObj.region));
                    } else {
                        holder.binding.location.setText(String.format("%s %s", "\u81fa\u5317\u5e02", "\u4e2d\u6b63\u5340"));
                    }

                }else{
                    // The fixed pair is used only when there is no location or both names are null.
                    if(mNowCityTown == null || (mNowCityTown.cityName == null && mNowCityTown.townName == null)){
                        holder.binding.location.setText(String.format("%s %s", "\u81fa\u5317\u5e02", "\u4e2d\u6b63\u5340"));
                    }else {
                        // A null city becomes empty, so with only a town name the text starts with
                        // a space.
                        String city = mNowCityTown.cityName != null ? mNowCityTown.cityName : "";
                        if(city.contains("\u53f0")){
                            city = city.replace("\u53f0", "\u81fa");
                        }
                        holder.binding.location.setText(String.format("%s %s", city, mNowCityTown.townName));
                    }
                }

            }else{
                // Unlike the default-role branch there is no fallback here, so an empty region
                // leaves the city followed by a trailing space.
                String city = roleProfileObj.city;
                if(city.contains("\u53f0")){
                    city = city.replace("\u53f0", "\u81fa");
                }

                holder.binding.location.setText(String.format("%s %s", city, roleProfileObj.region));
            }

            // The icon and the whole layer01 area both report onItemClick; the position is read at
            // tap time through getAbsoluteAdapterPosition, so it follows moves made since bind and
            // can be NO_POSITION (-1) while the row is being removed.
            holder.binding.userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null){
                        mListener.onItemClick(holder.getAbsoluteAdapterPosition());
                    }
                }
            });

            holder.binding.layer01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null){
                        mListener.onItemClick(holder.getAbsoluteAdapterPosition());
                    }
                }
            });

            // The edit button reports onItemEditClick with the same position read at tap time.
            holder.binding.editBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null){
                        mListener.onItemEditClick(holder.getAbsoluteAdapterPosition());
                    }
                }
            });
        }catch (Exception ex){
            LogUtil.e("iisi", "error : "+ ex.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }
}
