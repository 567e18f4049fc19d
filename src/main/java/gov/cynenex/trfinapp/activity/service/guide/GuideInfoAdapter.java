/*
 * Shows a list of drawable resource ids as a list of images, one per page or row. The constructor
 * keeps the caller's list as is, while updateData copies the given list, so later changes to the
 * caller's list do not reach the adapter. A null list yields a count of 0.
 */
package gov.cynenex.trfinapp.activity.service.guide;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.databinding.AdapterGuideInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class GuideInfoAdapter extends RecyclerView.Adapter<GuideInfoAdapter.ViewHolder> {
    private List<Integer> mData;

    public void updateData(List<Integer> imgs) {
        mData = new ArrayList<>(imgs);
        notifyDataSetChanged();
    }

    public GuideInfoAdapter(List<Integer> imgs) {
        mData = imgs;
    }

    @NonNull
    @Override
    public GuideInfoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterGuideInfoBinding binding = AdapterGuideInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GuideInfoAdapter.ViewHolder holder, int position) {
        // Each entry must be a valid drawable resource id.
        holder.binding.image.setImageResource(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        AdapterGuideInfoBinding binding;

        public ViewHolder(AdapterGuideInfoBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            binding = itemViewBinding;
        }
    }
}
