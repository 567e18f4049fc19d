/*
 * Shows a row of string tags with single selection: selectPosition decides which tag gets the
 * selected background and text color. Tapping a tag stores its position, redraws all tags so the
 * previous choice reverts to normal, and then reports the position to the listener.
 */
package gov.cynenex.trfinapp.activity.service.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.databinding.ItemMtsTagBinding;

import java.util.List;

public class MTSTagAdapter extends RecyclerView.Adapter<MTSTagAdapter.ViewHolder> {
    private List<String> tagList;
    private ItemClickListener itemClickListener;
    /**
     * Starts at 0, so the first tag appears selected before any tap; it is never bounded against
     * the list size.
     */
    private int selectPosition = 0;

    public MTSTagAdapter(List<String> tagList, ItemClickListener itemClickListener) {
        this.tagList = tagList;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMtsTagBinding binding = ItemMtsTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tagText.setText(tagList.get(position));

        holder.binding.tagText.setOnClickListener(v -> {
            // The selection is stored and redrawn before the callback runs, so the listener sees
            // the new highlight already requested.
            selectPosition = position;
            notifyDataSetChanged();
            itemClickListener.onItemClicked(position);
        });

        // Both branches set background and color because holders are reused and would otherwise
        // keep the previous tag's style.
        if (position == selectPosition) {
            holder.binding.tagText.setBackgroundResource(R.drawable.bg_corner_mts_tag_selected);
            holder.binding.tagText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.lohas_g_green_1));
        } else {
            holder.binding.tagText.setBackgroundResource(R.drawable.bg_corner_mts_tag_normal);
            holder.binding.tagText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray_e7));
        }
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemMtsTagBinding binding;

        public ViewHolder(ItemMtsTagBinding item) {
            super(item.getRoot());
            binding = item;
        }
    }

    public interface ItemClickListener {
        void onItemClicked(int position);
    }
}
