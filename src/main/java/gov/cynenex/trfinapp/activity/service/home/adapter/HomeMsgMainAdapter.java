/*
 * Lists stored HisMessage records with subject, send time and an unread marker. Taps are reported
 * only as the row position, and the listener resolves the message from it. Subjects that contain
 * the alert marker text are shortened before display.
 */
package gov.cynenex.trfinapp.activity.service.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.databinding.ItemHomeMsgMainBinding;
import gov.cynenex.trfinapp.room.message.HisMessage;

import java.util.List;

public class HomeMsgMainAdapter extends RecyclerView.Adapter<HomeMsgMainAdapter.ViewHolder> {

    private List<HisMessage> mData;
    private RecyclerViewClickListener mListener;


    public HomeMsgMainAdapter(List<HisMessage> mData, RecyclerViewClickListener listener) {
        this.mData = mData;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeMsgMainBinding binding = ItemHomeMsgMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A subject containing the marker has everything up to and including the first "-"
        // dropped, so "A-B-C" shows "B-C". With no "-", indexOf returns -1 and substring(0) keeps
        // the whole subject.
        if (mData.get(position).subject.contains("警特報通知")) {
            int index = mData.get(position).subject.indexOf("-");
            String subject = mData.get(position).subject.substring(index + 1);
            holder.binding.title.setText(subject);
        } else {
            holder.binding.title.setText(mData.get(position).subject);
        }
        holder.binding.sendTime.setText(mData.get(position).sendTime);
        // The hint is set in both branches so a recycled row that was unread does not keep showing
        // it after binding a read message.
        if (mData.get(position).isRead) {
            holder.binding.newHint.setVisibility(View.GONE);
        } else {
            holder.binding.newHint.setVisibility(View.VISIBLE);
        }


        holder.itemView.setOnClickListener(v -> {
            // The position captured at bind time is passed on as is, so the listener must index
            // the same list this adapter reads.
            mListener.onItemClicked(position);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemHomeMsgMainBinding binding;

        public ViewHolder(ItemHomeMsgMainBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }




    public interface RecyclerViewClickListener {
        void onItemClicked(int position);
    }
}
