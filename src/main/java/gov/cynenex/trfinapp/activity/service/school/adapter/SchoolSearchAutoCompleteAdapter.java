/*
 * Shows search suggestions as school rows followed by one trailing text row, all held in one mixed
 * list of CustomSchool and String entries. updateData rebuilds that list, and onBindViewHolder
 * checks each entry's type to show either the school layer or the count layer. Clicking a school
 * row passes its CustomSchool to the registered listener.
 */
package gov.cynenex.trfinapp.activity.service.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.util.DateUtil;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.databinding.AdapterSchoolSearchAutocompleteBinding;
import gov.cynenex.trfinapplication.database.CustomSchool;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SchoolSearchAutoCompleteAdapter extends RecyclerView.Adapter<SchoolSearchAutoCompleteAdapter.ViewHolder> {
    private List<Object> mData; //String or CustomSchool

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;
    /**
     * Called only for school rows; the trailing count row has no click handler.
     */
    public interface OnItemClickListener {
        public void onItemClickListener(CustomSchool data);
    }

    public void updateData(List<CustomSchool> data, String countText) {
        // The list is reused and cleared rather than replaced. The count text is always appended
        // last, so three schools give four rows, and a null or empty result still gives one row.
        if(mData==null) mData = new ArrayList<>();
        mData.clear();
        if(data != null && data.size() != 0)
            mData.addAll(data);
        mData.add(countText);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterSchoolSearchAutocompleteBinding binding = AdapterSchoolSearchAutocompleteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try{
            // Both layers are reset first because a recycled holder may have shown the other kind
            // of row.
            holder.binding.itemLayer1.setVisibility(View.VISIBLE);
            holder.binding.itemLayer2.setVisibility(View.GONE);
            // A null countText is not an instance of String, so it falls to the school branch,
            // throws on the field access and is only logged.
            if (mData.get(position) instanceof String) {
                holder.binding.itemLayer1.setVisibility(View.GONE);
                holder.binding.itemLayer2.setVisibility(View.VISIBLE);
                holder.binding.schoolSearchRecyclerViewCount.setText((String)mData.get(position));
            } else {
                CustomSchool school = (CustomSchool)mData.get(position);
                holder.binding.schoolMainSelectName.setText(school.name);
                holder.binding.schoolMainSelectArea.setText(school.cityName + school.townName);
                // The listener captures school rather than the position, so a click reports the
                // school that was bound to this row.
                holder.binding.itemLayer1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mOnItemClickListener!=null) mOnItemClickListener.onItemClickListener(school);
                    }
                });
            }
            // Logs each bind time to the millisecond under the "logTime" tag.
            LogUtil.i("logTime", "onBindViewHolder "+DateUtil.dateToString(new Date(), "HH:mm:ss.SSS"));
        }catch (Exception e) {
            LogUtil.e("iisi", "error : " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterSchoolSearchAutocompleteBinding binding;

        public ViewHolder(AdapterSchoolSearchAutocompleteBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
