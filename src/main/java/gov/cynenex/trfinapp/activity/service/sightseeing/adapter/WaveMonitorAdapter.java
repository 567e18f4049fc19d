/*
 * Binds monitor entries to rows showing each name and an icon that changes when the entry's alert
 * is 1, and forwards row taps and alert notices to a single listener. The listener's init callback
 * runs once in the constructor, before any row is bound, while its alert callback runs on every
 * bind of an alerted row. That means the alert callback can fire many times as such rows scroll
 * back into view.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.WaveMonitorVO;
import gov.cynenex.trfinapp.databinding.ItemSsNoMonitorBinding;

import java.util.List;

public class WaveMonitorAdapter extends RecyclerView.Adapter<WaveMonitorAdapter.ViewHolder> {

    /**
     * The list is kept by reference, and getItemCount reads its size directly, so changes to it
     * need a notify call to show.
     */
    private List<WaveMonitorVO.DataDTO> items;
    private WaveMonitorAdapter.OnItemClickListener mOnItemClickListener;

    public WaveMonitorAdapter(List<WaveMonitorVO.DataDTO> items, WaveMonitorAdapter.OnItemClickListener listener) {
        this.items = items;
        this.mOnItemClickListener = listener;
        if (null != listener) {
            listener.OnAlertInitCallBack();
        }
    }

    @NonNull
    @Override
    public WaveMonitorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSsNoMonitorBinding itemBinding = ItemSsNoMonitorBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull WaveMonitorAdapter.ViewHolder holder, int position) {
        holder.binding.name.setText(items.get(position).monitorName);
        // alert is boxed, so the null check comes first to avoid unboxing null; only exactly 1
        // shows the alert icon.
        if (null != items.get(position).alert && items.get(position).alert == 1) {
            holder.binding.surfIndexIcon.setImageResource(R.drawable.icon_ss_monitor_y);
            if (null != mOnItemClickListener) {
                mOnItemClickListener.OnAlertCallBack();
            }
        } else {
            holder.binding.surfIndexIcon.setImageResource(R.drawable.icon_ss_monitor);
        }
        holder.itemView.setOnClickListener(v -> {
            if (null != mOnItemClickListener) {
                // The listener receives the entry at the position this row was bound with.
                mOnItemClickListener.onItemClick(items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSsNoMonitorBinding binding;

        public ViewHolder(ItemSsNoMonitorBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(WaveMonitorVO.DataDTO monitor);
        void OnAlertCallBack();
        void OnAlertInitCallBack();
    }

}
