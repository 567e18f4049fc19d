/*
 * RecyclerView adapter listing hospitals with name, address, phone number and theme-chosen icons.
 * The list comes from the constructor and may later be replaced through updateData. A null list
 * shows 0 rows. Tapping the phone icon hands that row's number to the listener.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.databinding.AdapterHospitalBinding;
import gov.cynenex.trfinapp.room.hospital.Hospital;
import gov.cynenex.trfinapp.utils.StyleDrawableUtil;

import java.util.List;

public class HospitalAdapter extends RecyclerView.Adapter<HospitalAdapter.ViewHolder> {
    private List<Hospital> mData;

    private itemClickListener mListener;

    public void updateData(List<Hospital> mData){
        // The old list is emptied only when a different list object replaces it, so passing the
        // held list back just redraws it.
        if (this.mData != null && this.mData != mData)this.mData.clear();
        this.mData = mData;
        notifyDataSetChanged();
    }

    public interface itemClickListener {
        void onTelClick(String num);
    }

    /**
     * data may be null; getItemCount then reports 0 rows until updateData supplies a list.
     */
    public HospitalAdapter(List<Hospital> data, itemClickListener listener){
        mData = data;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public HospitalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterHospitalBinding binding = AdapterHospitalBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new HospitalAdapter.ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull HospitalAdapter.ViewHolder holder, int position) {
        holder.binding.title.setText(mData.get(position).name);
        holder.binding.address.setText(mData.get(position).addr);
        holder.binding.tel.setText(mData.get(position).num);

        // Icons are resolved from theme attributes on every bind, so each row takes the drawable
        // for the Context's current style.
        holder.binding.img.setImageResource(
                StyleDrawableUtil.getDrawableId(holder.itemView.getContext(), R.attr.style_attr_icon_hospital_location)
        );
        holder.binding.telImg.setImageResource(
                StyleDrawableUtil.getDrawableId(holder.itemView.getContext(), R.attr.style_attr_icon_phone)
        );
        holder.binding.telImg.setOnClickListener((v)->{
            // The position is read when the tap happens rather than captured at bind time, so it
            // points at the row's current entry; NO_POSITION, as while the row is being removed,
            // sends nothing.
            int position_tel = holder.getAdapterPosition();
            if (mListener != null && position_tel != RecyclerView.NO_POSITION){
                mListener.onTelClick(mData.get(position_tel).num);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AdapterHospitalBinding binding;

        public ViewHolder(AdapterHospitalBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
