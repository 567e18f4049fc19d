/*
 * Shows a grid of image tiles where only the first two positions can be selected, one at a time.
 * selectedPos is shared between binding and the click handler. Tapping an unselected tile among
 * the first two selects it and reports its title through onItemClick. Tapping the selected tile
 * clears selectedPos to -1 and calls showDefault. Taps on other positions do nothing. Titles and
 * images are parallel lists: the count comes from the titles, and images are read at the same
 * index, so the image list must be at least as long.
 */
package gov.cynenex.trfinapp.activity.service.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.databinding.AdapterGuideMainBinding;

import java.util.List;

public class GuideMainAdapter extends RecyclerView.Adapter<GuideMainAdapter.ViewHolder> {
    private List<String> mTitle;
    private List<Integer> mImg;
    /**
     * -1 means no tile is selected. It only ever holds -1, 0 or 1.
     */
    private int selectedPos = -1;
    private onItemClickListener mListener;

    public GuideMainAdapter(List<String> title, List<Integer> img, onItemClickListener listener) {
        mTitle = title;
        mImg = img;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterGuideMainBinding binding = AdapterGuideMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the first two positions can be selected; the rest are always cleared.
        if (position < 2) {
            if (position == selectedPos) {
                holder.itemView.setSelected(true);
            } else {
                holder.itemView.setSelected(false);
            }
        } else {
            holder.itemView.setSelected(false);
        }

        holder.binding.image.setImageResource(mImg.get(position));
        holder.binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position at click time rather than the position
                // captured at bind, which may be stale after changes.
                int position = holder.getAbsoluteAdapterPosition();
                if(position < 2) {
                    if (position == selectedPos) {
                        selectedPos = -1;
                        if (mListener != null) {
                            mListener.showDefault();
                        }
                        // A full redraw, so the old and new tiles both rebind their selected
                        // state.
                        GuideMainAdapter.this.notifyDataSetChanged();
                    } else {
                        selectedPos = position;
                        String name = mTitle.get(position);
                        if (mListener != null) {
                            mListener.onItemClick(name);
                        }

                        GuideMainAdapter.this.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mTitle != null ? mTitle.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterGuideMainBinding binding;

        public ViewHolder(AdapterGuideMainBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            binding = itemViewBinding;
        }
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface onItemClickListener {
        void onItemClick(String name);

        void showDefault();
    }
}
