/*
 * Shows a list of beacon station records, one row per record with only the station name, and
 * passes the tapped record to the OnItemClickListener. The adapter holds the caller's list
 * reference rather than a copy. After construction, updateData swaps in a new list and redraws
 * every row.
 */
package gov.cynenex.trfinapp.activity.service.digitalTour.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.VO.BeaconStationInfoData;
import gov.cynenex.trfinapp.databinding.AdapterDigitalTourItemBinding;

import java.util.ArrayList;

public class DigitalTourItemAdapter extends RecyclerView.Adapter<DigitalTourItemAdapter.ViewHolder> {

    ArrayList<BeaconStationInfoData.Output> itemList;

    Context context;

    OnItemClickListener onItemClickListener;

    public DigitalTourItemAdapter(Context context, ArrayList<BeaconStationInfoData.Output> itemList, OnItemClickListener listener) {
        this.context = context;
        this.itemList = itemList;
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public DigitalTourItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterDigitalTourItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull DigitalTourItemAdapter.ViewHolder holder, int position) {
        BeaconStationInfoData.Output data = itemList.get(position);

        holder.binding.stationName.setText(data.stationName);
        // The lambda captures the record bound at this position. The listener is called without a
        // null check, so it must be non-null whenever rows can be tapped.
        holder.binding.itemLayout.setOnClickListener(view->onItemClickListener.onItemClick(data));
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each row its own type, so RecyclerView
        // never recycles a holder from one position into another. onCreateViewHolder ignores
        // viewType, so every row still uses the same layout.
        return position;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public AdapterDigitalTourItemBinding binding;

        public ViewHolder(AdapterDigitalTourItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BeaconStationInfoData.Output data);
    }

    /**
     * Stores the new reference as given, so later edits to that list show up on the next bind.
     * notifyDataSetChanged rebinds every visible row, because no finer change information is
     * tracked.
     */
    public void updateData(ArrayList<BeaconStationInfoData.Output> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();

    }
}
