/*
 * Lists schedule dates as rows and, in edit mode, shows a delete button on every row. The adapter
 * only renders rows and reports taps. Each tap passes the current edit mode and the row position
 * to the listener, which decides what happens. updateDate and setEditMode both rebind every row.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.databinding.ItemSsScheduleDateBinding;

import java.util.List;

public class SSScheduleDateAdapter extends RecyclerView.Adapter<SSScheduleDateAdapter.ViewHolder> {

    private List<String> dateList;
    private boolean editMode = false;
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClicked(boolean isEditMode, int position);
    }

    /**
     * dateList and listener must not be null: getItemCount reads the list size and a click calls the
     * listener directly.
     */
    public SSScheduleDateAdapter(List<String> dateList, ItemClickListener listener) {
        this.dateList = dateList;
        itemClickListener = listener;
    }

    /**
     * Swaps in the new list and rebinds everything, because rows may have been added, removed or
     * changed.
     */
    public void updateDate(List<String> data) {
        dateList = data;
        notifyDataSetChanged();
    }

    /**
     * Rebinding all rows updates the visibility of every delete button. The click listeners read
     * the field when the tap happens, so they see the new mode at once.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSsScheduleDateBinding binding = ItemSsScheduleDateBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        holder.binding.date.setText(dateList.get(pos));

        // Reports the position captured at bind time, together with editMode as it stands at the
        // moment of the tap.
        holder.itemView.setOnClickListener(view -> {
            itemClickListener.onItemClicked(editMode, pos);
        });

        if (editMode) {
            holder.binding.delBtn.setVisibility(View.VISIBLE);
        } else {
            holder.binding.delBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dateList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSsScheduleDateBinding binding;

        public ViewHolder(ItemSsScheduleDateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
