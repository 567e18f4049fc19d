/*
 * Shows a row of region names in which one row, tracked by index, is highlighted through the
 * view's selected state. A tap moves the highlight, reports that region string to the
 * FesRegionListener and redraws every row. updateRegion swaps in a new list.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.festival.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.databinding.AdapterFesRegionBinding;

import java.util.ArrayList;

public class SSFesRegionAdapter extends RecyclerView.Adapter<SSFesRegionAdapter.ViewHolder>{

    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterFesRegionBinding binding;

        public ViewHolder(AdapterFesRegionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private ArrayList<String> regions;
    /**
     * Index of the highlighted row. It starts at 0, so the first region is highlighted at first.
     * updateRegion does not reset it, so the same index stays highlighted in a new list, or no row
     * is highlighted if the new list is shorter.
     */
    private int selectedPos = 0;
    private FesRegionListener listener;

    public SSFesRegionAdapter(FesRegionListener listener) {
        this.listener = listener;
    }

    public void updateRegion(ArrayList<String> region) {
        // An old list that differs from the new one is cleared in place, so any other reference to
        // that same list object also becomes empty.
        if(this.regions != null && this.regions != region) {
            this.regions.clear();
        }
        this.regions = region;
        notifyDataSetChanged();
    }

    @Override
    public SSFesRegionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterFesRegionBinding binding = AdapterFesRegionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.binding.text.setText(regions.get(position));
        // Both branches are needed because a recycled view keeps the selected state of the row it
        // showed before.
        if(position ==  selectedPos) {
            holder.binding.text.setSelected(true);
        }
        else {
            holder.binding.text.setSelected(false);
        }

        holder.binding.text.setOnClickListener(view -> {
            // Reads the position at tap time so a row that has moved still reports its own region.
            // Redrawing every row then clears the old highlight and sets the new one.
            selectedPos = holder.getAbsoluteAdapterPosition();
            if(listener != null) {
                listener.onRegion(regions.get(selectedPos));
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return regions != null ? regions.size() : 0;
    }

    public interface FesRegionListener {
        public void onRegion(String region);
    }

}
