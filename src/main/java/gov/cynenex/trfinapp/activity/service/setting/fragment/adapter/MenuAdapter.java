/*
 * Shows a list of menu titles in a RecyclerView, one row per string, and passes the tapped title
 * to a listener given at construction. The list is stored as given, not copied, so the caller's
 * later changes show only after the adapter is notified.
 */
package gov.cynenex.trfinapp.activity.service.setting.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.databinding.AdapterSettingMenuBinding;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {
    private List<String> mData;
    private onClickListener mListener;

    public MenuAdapter(List<String> mData, onClickListener listener) {
        this.mData = mData;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterSettingMenuBinding binding = AdapterSettingMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click handler reports the title at the position captured when this row was bound,
        // and a null listener makes taps do nothing.
        holder.binding.title.setText(mData.get(position));
        holder.binding.itemVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) mListener.onItemClick(mData.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return mData == null ? 0 : mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterSettingMenuBinding binding;

        public ViewHolder(AdapterSettingMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface onClickListener {

        void onItemClick(String title);
    }
}
