/*
 * Shows a list of strings as plain single-line rows and reports each tap to an OnItemClickListener
 * with the row's position and text. The list is held by reference and read again on every bind and
 * tap.
 */
package gov.cynenex.trfinapp.utils.custom_spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of SpinnerFragment: one text per row; a tap reports its position and text.
 */
public class SpinnerRecycleAdapter extends RecyclerView.Adapter<SpinnerRecycleAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, String value);
    }

    private final Context mContext;
    private final List<String> mDataList;
    private final OnItemClickListener mListener;

    public SpinnerRecycleAdapter(Context context, List<String> dataList, OnItemClickListener listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform's simple_list_item_1 layout has a single TextView with the id
        // android.R.id.text1, which ViewHolder looks up.
        View view = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(mDataList.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens rather than taken from onBindViewHolder,
            // because rows can move after binding. NO_POSITION means the row is being removed, so
            // the tap is ignored.
            int pos = holder.getAdapterPosition();
            if (mListener != null && pos != RecyclerView.NO_POSITION) {
                mListener.onItemClick(pos, mDataList.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return mDataList != null ? mDataList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
