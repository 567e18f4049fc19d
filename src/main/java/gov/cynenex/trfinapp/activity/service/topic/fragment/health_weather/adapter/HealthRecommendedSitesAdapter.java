/*
 * Shows recommended sites as image cards loaded with Glide from each card's picture URL. Taps are
 * passed to the listener with the position and the card, but only for cards that have a link. The
 * constructor keeps the given list, and updateData refills it and redraws every row.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.HealthCard;
import gov.cynenex.trfinapp.databinding.AdapterHealthRecommendedSitesBinding;

import java.util.ArrayList;

public class HealthRecommendedSitesAdapter extends RecyclerView.Adapter<HealthRecommendedSitesAdapter.ViewHolder>{
    Context c;
    /**
     * Must be non-null, since getItemCount reads its size directly.
     */
    ArrayList<HealthCard.CustomCard> dataList;
    public interface OnItemClickListener {
        void onItemClick(int position, HealthCard.CustomCard cardsDTO);
    }
    OnItemClickListener listener;
    public HealthRecommendedSitesAdapter(Context c, ArrayList<HealthCard.CustomCard> dataList, OnItemClickListener listener) {
        this.c = c;
        this.dataList = dataList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterHealthRecommendedSitesBinding binding = AdapterHealthRecommendedSitesBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HealthCard.CustomCard cardsDTO = dataList.get(position);
        // An empty or null URL cancels any pending Glide load and clears the image, so a recycled
        // row cannot show a stale picture.
        if(cardsDTO.picURL!=null && !cardsDTO.picURL.isEmpty()) {
            Glide.with(c).load(cardsDTO.picURL).into(holder.binding.img);
        } else {
            Glide.with(c).clear(holder.binding.img);
            holder.binding.img.setImageDrawable(null);
        }
        holder.binding.img.setOnClickListener(v -> {
            // Cards without a link are not clickable, so the listener only ever receives cards
            // with a non-empty link.
            if (cardsDTO.link == null || cardsDTO.link.isEmpty()) return;
            // The position is read at tap time, while the card is the one captured when the row
            // was bound.
            final int currentPosition = holder.getAbsoluteAdapterPosition();
            listener.onItemClick(currentPosition,cardsDTO);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    public void updateData(ArrayList<HealthCard.CustomCard> customCardArrayList) {
        // Replaces the contents of the list passed to the constructor and redraws all rows.
        dataList.clear();
        dataList.addAll(customCardArrayList);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        AdapterHealthRecommendedSitesBinding binding;
        public ViewHolder(@NonNull AdapterHealthRecommendedSitesBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;

        }
    }
}
