/*
 * Shows saved search terms, each with a remove icon and two show triggers: the search icon and the
 * term text itself. Clicks are forwarded with the term string to the single OnRemoveDataListener.
 * The adapter never changes its own list, so the caller has to change the data and call updateData
 * for a removal to appear.
 */
package gov.cynenex.trfinapp.activity.service.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.databinding.AdapterSchoolSearchRecordBinding;

import java.util.List;

public class SchoolSearchRecordAdapter extends RecyclerView.Adapter<SchoolSearchRecordAdapter.ViewHolder> {
    private List<String> mData;
    private OnRemoveDataListener mOnRemoveDataListener;

    public void updateData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * onRemoveData is fired by the remove icon; onShowData is fired by both the search icon and
     * the term text.
     */
    public interface OnRemoveDataListener {
        public void onRemoveData(String data);
        public void onShowData(String data);
    }

    public void setOnRemoveDataListener(OnRemoveDataListener onRemoveDataListener){
        mOnRemoveDataListener = onRemoveDataListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterSchoolSearchRecordBinding binding = AdapterSchoolSearchRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try{
            holder.binding.schoolMainSelectName.setText(mData.get(position));

            // All three listeners are set again on every bind, so a recycled holder does not keep
            // the callbacks of the row it showed before.
            holder.binding.img01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are ignored until a listener has been set.
                    if(mOnRemoveDataListener!=null) mOnRemoveDataListener.onRemoveData(mData.get(position));
                }
            });
            holder.binding.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnRemoveDataListener!=null) mOnRemoveDataListener.onShowData(mData.get(position));
                }
            });
            holder.binding.schoolMainSelectName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnRemoveDataListener!=null) mOnRemoveDataListener.onShowData(mData.get(position));
                }
            });

        }catch (Exception e) {
            LogUtil.e("iisi", "error : " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterSchoolSearchRecordBinding binding;

        public ViewHolder(AdapterSchoolSearchRecordBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
