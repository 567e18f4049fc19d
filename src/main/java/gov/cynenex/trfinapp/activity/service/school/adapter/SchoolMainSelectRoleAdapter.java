/*
 * Shows a list of schools with name and city plus town. getData lets a caller fetch the entry
 * behind a clicked position. updateData replaces the list and refreshes at once, so it has to be
 * called on the UI thread.
 */
package gov.cynenex.trfinapp.activity.service.school.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.activity.service.school.obj.CustomSchoolForAdapter;
import gov.cynenex.trfinapp.databinding.AdapterSchoolMainSelectBinding;

import java.util.List;

public class SchoolMainSelectRoleAdapter extends RecyclerView.Adapter<SchoolMainSelectRoleAdapter.ViewHolder> {
    private List<CustomSchoolForAdapter> mData;

    /**
     * No bounds or null check, so pos must be a valid row of data already set through updateData.
     */
    public CustomSchoolForAdapter getData(int pos){
        return mData.get(pos);
    }

    public void updateData(List<CustomSchoolForAdapter> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterSchoolMainSelectBinding binding = AdapterSchoolMainSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try{
            // If mCustomSchool is null this throws; the error is logged and the row keeps whatever
            // text it held from an earlier bind.
            holder.binding.schoolMainSelectName.setText(mData.get(position).mCustomSchool.name);
            holder.binding.schoolMainSelectArea.setText(mData.get(position).mCustomSchool.cityName + mData.get(position).mCustomSchool.townName);
        }catch (Exception e) {
            LogUtil.e("iisi", "error : " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterSchoolMainSelectBinding binding;

        public ViewHolder(AdapterSchoolMainSelectBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
