/*
 * Lists role profiles as cards showing name, city and region, icon and selected disease tags. The
 * default role is drawn at full opacity and the others are dimmed. Taps are reported through
 * onClickListener with the holder's position at click time. A system default role using automatic
 * location derives its city and region from mNowLocation, so updateSystemDefaultInfo must supply a
 * position before such a row is bound.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.draranix.base.util.Base64Tool;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.RoleProfileObj;
import gov.cynenex.trfinapp.databinding.AdapterChangeRoleBinding;
import gov.cynenex.trfinapp.utils.CityTownUtil;

import java.util.ArrayList;
import java.util.List;

public class ChangeRoleAdapter extends RecyclerView.Adapter<ChangeRoleAdapter.ViewHolder> {
    /**
     * Same list object the caller passed in; updateData changes it in place.
     */
    private List<RoleProfileObj> mData;
    private onClickListener mListener;
    private boolean editMode;
    /**
     * Read only when binding a system role that does not use a chosen address.
     */
    private Location mNowLocation;
    private LocationSetting mLocSetting;
    private Activity mActivity;

    public final static int ITEM_TYPE_SYSTEM_DEFAULT_ROLE = 0;
    public final static int ITEM_TYPE_NORMAL = 1;

    public void updateMode(boolean isEditMode) {
        editMode=isEditMode;
        notifyDataSetChanged();
    }

    /**
     * Stores the setting and position, then rebinds every row so automatic-location rows show the
     * new place.
     */
    public void updateSystemDefaultInfo(LocationSetting system_default, Location nowLocation)
    {
        mLocSetting = system_default;
        mNowLocation = nowLocation;
        notifyDataSetChanged();
    }

    /**
     * Each method receives the adapter position read when the tap happens, not the position at
     * bind time.
     */
    public interface onClickListener {
        void onDefaultClick(int position);
        void onEditClick(int position);
        void onItemDeleted(int position);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterChangeRoleBinding binding;

        public ViewHolder(@NonNull AdapterChangeRoleBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

    }
    /**
     * Clears and refills the shared list without notifying the adapter, so the caller has to
     * trigger a redraw.
     */
    public void updateData(List<RoleProfileObj> roleProfileObjList) {
        mData.clear();
        mData.addAll(roleProfileObjList);
    }
    public ChangeRoleAdapter(Activity activity,List<RoleProfileObj> data, onClickListener listener) {
        mData = data;
        mListener = listener;
        mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterChangeRoleBinding binding = AdapterChangeRoleBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Only the default role keeps full opacity; every other card's top view drops to 0.3.
        boolean isDefault = mData.get(position).defaultRole;
        boolean isSystem_Role = mData.get(position).isSysDefaultRole;
        int itemType = getItemViewType(position);
        if(!isDefault) {
            holder.binding.topView.setAlpha(0.3f);
        } else {
            holder.binding.topView.setAlpha(1.0f);
        }
        holder.binding.name.setText(mData.get(position).name);


        // Ordinary roles can be deleted and always show their stored address; the system role
        // hides the delete button.
        if(!isSystem_Role) {
            //一般角色 一律依地址
            holder.binding.deleteBt.setVisibility(View.VISIBLE);
            holder.binding.city.setText(mData.get(position).city);
            holder.binding.region.setText(mData.get(position).region);
        } else {
            //系統預設角色
            holder.binding.deleteBt.setVisibility(View.GONE);

            if(mData.get(position).useSelectLoc)  //判斷自選地址或自動定位
            {
                //自選地址
                holder.binding.city.setText(mData.get(position).city);
                holder.binding.region.setText(mData.get(position).region);
            } else {
                //自動定位 ->以目前位置對應的縣市鄉鎮做為顯示
                CityTownInfo codes =  CityTownUtil.getCityTownCode(holder.itemView.getContext(),mNowLocation.getLatitude(),mNowLocation.getLongitude());
                if(codes.cityName==null && codes.townName ==null) {
                    holder.binding.city.setText("臺北市");
                    holder.binding.region.setText("中正區");
                } else {
                    holder.binding.city.setText(codes.cityName);
                    holder.binding.region.setText(codes.townName);
                }

            }
        }



        holder.binding.topView.setOnClickListener(v -> {
            // Reads the position at click time, so a row that moved after binding still reports
            // its current index.
            int currentPosition = holder.getAdapterPosition();
            if(mListener != null) {
                mListener.onDefaultClick(currentPosition);
            }
        });

        holder.binding.editBt.setOnClickListener(v -> {
            int currentPosition = holder.getAbsoluteAdapterPosition();
            if(mListener != null) {
                mListener.onEditClick(currentPosition);
            }
        });

        String iconBase64;
        // An empty stored image falls back to the bundled user icon, encoded to Base64 so both
        // paths share the same decode step; with no activity an empty string is decoded instead.
        if(TextUtils.isEmpty(mData.get(position).imgBase64)  ) {
            if(mActivity!=null) {
                iconBase64 = Base64Tool.encodeToBase64NoWrap(ResourcesCompat.getDrawable(mActivity.getResources(),R.drawable.icon_user_blue, null));
            } else {
                iconBase64 = "";
            }
        } else {
            iconBase64 = mData.get(position).imgBase64;
        }
        Drawable icon = Base64Tool.decodeBase64(holder.itemView.getContext(),iconBase64);

        // Loads the decoded drawable into the icon view through Glide.
        Glide.with(holder.itemView.getContext()).load(icon).into(holder.binding.userIcon);




        holder.binding.deleteBt.setOnClickListener(v -> {
            if(mListener!=null) {
                int currentPosition = holder.getAbsoluteAdapterPosition();
                mListener.onItemDeleted(currentPosition);
            }
        });


        // Keeps only diseases flagged as selected, in list order.
        List<RoleProfileObj.Disease> diseaseList = mData.get(position).disease;
        List<String> selectedDiseaseNames = new ArrayList<>();
        for(int i=0;i<diseaseList.size();i++) {
            if(diseaseList.get(i).isSelected) selectedDiseaseNames.add(diseaseList.get(i).name);
        }

        // A recycled holder still holds the previous role's tags, so they are removed before new
        // ones are added.
        holder.binding.diseaseList.removeAllViews();

        for(int i=0;i<selectedDiseaseNames.size();i++) {
            LinearLayout item = (LinearLayout) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.view_wrap_layout_item,holder.binding.diseaseList,false);
            item.setSelected(true);
            TextView tvDisease = item.findViewById(R.id.name);
            // Pads each tag 3 dp left and right and 2 dp top and bottom, converted to pixels;
            // setTextSize(16) is in sp.
            tvDisease.setPadding(dp2pixel(holder.itemView.getContext(),3),dp2pixel(holder.itemView.getContext(),2),dp2pixel(holder.itemView.getContext(),3),dp2pixel(holder.itemView.getContext(),2));
            tvDisease.setTextSize(16);
            tvDisease.setText(selectedDiseaseNames.get(i));
            holder.binding.diseaseList.addView(item);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Converts dp to pixels for the current screen and truncates: 3 dp at density 2.0 gives 6 px,
     * and 3 dp at 1.5 gives 4 px.
     */
    private int dp2pixel(Context ctx,int dip) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dip,ctx.getResources().getDisplayMetrics());
    }
}
