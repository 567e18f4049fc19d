/*
 * RecyclerView adapter that shows health warning entries, one row each, coloured and labelled by
 * warning status. updateData swaps in a new list and redraws every row. onBindViewHolder then
 * reads the entry at each position to set colours, the level label, which time layout or
 * no-warning image is visible, and the name and remark texts. A tap anywhere on a row passes that
 * entry's health name to the listener given to the constructor.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.databinding.AdapterHealthWarningBinding;
import gov.cynenex.trfinapp.viewModel.HealthWeatherViewModel;

import java.util.List;

public class HealthWarningAdapter extends RecyclerView.Adapter<HealthWarningAdapter.ViewHolder> {

    /**
     * Null until the first updateData call, and getItemCount reports 0 rows while it is null, so
     * onBindViewHolder never reads a missing list.
     */
    private List<HealthWeatherViewModel.HealthWeatherMainInfoResult.HealthBean> mData;

    /**
     * Set once by the constructor and may be null, so each tap checks it before calling out.
     */
    private onClickListener mListener;

    /**
     * Empties the previously held list, keeps a reference to the given one and redraws every row;
     * passing null leaves the adapter with 0 rows.
     */
    public void updateData(List<HealthWeatherViewModel.HealthWeatherMainInfoResult.HealthBean> mData){
        if (this.mData != null)this.mData.clear();
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Receives the health name of the tapped row's entry.
     */
    public interface onClickListener{
        void onItemClick(String healthName);
    }
    public HealthWarningAdapter(onClickListener mListener){
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public HealthWarningAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        AdapterHealthWarningBinding binding = AdapterHealthWarningBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HealthWarningAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HealthWarningAdapter.ViewHolder holder, int position) {
        // Picks the colour and label set below; for example status 3 gives alert_level_3 text and
        // the warning_status_level_3 label, while 0 or 5 falls to default.
        int warnStatus = mData.get(position).getWarnStatus();

        // The entry is looked up when the tap happens, using the position captured when this row
        // was bound.
        holder.binding.wholeVw.setOnClickListener(view -> {
            if (mListener != null)mListener.onItemClick(mData.get(position).getHealthName());
        });

        // Statuses 1 to 4 set their level's colour and label; any other status restores the
        // layout's. At each level the four time views and the label share one colour.
        switch (warnStatus) {
            case 1:
                holder.binding.startTime.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_1));
                holder.binding.endTime.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_1));
                holder.binding.tilde.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_1));
                holder.binding.singleTime.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_1));

                holder.binding.warnLevel.setText(R.string.warning_status_level_1);
                holder.binding.warnLevel.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_1));
                break;
            case 2:
                holder.binding.startTime.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_2));
                holder.binding.endTime.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_2));
                holder.binding.tilde.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_2));
                holder.binding.singleTime.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_2));

                holder.binding.warnLevel.setText(R.string.warning_status_level_2);
                holder.binding.warnLevel.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_2));
                break;
            case 3:
                holder.binding.startTime.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_3));
                holder.binding.endTime.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_3));
                holder.binding.tilde.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_3));
                holder.binding.singleTime.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_3));

                holder.binding.warnLevel.setText(R.string.warning_status_level_3);
                holder.binding.warnLevel.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_3));
                break;
            case 4:
                holder.binding.startTime.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_4));
                holder.binding.endTime.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_4));
                holder.binding.tilde.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_4));
                holder.binding.singleTime.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_4));

                holder.binding.warnLevel.setText(R.string.warning_status_level_4);
                holder.binding.warnLevel.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.alert_level_4));
                break;
            default:
                // No label and the layout's text colour, also in a row recycled from a level 1 to 4
                // warning.
                holder.binding.startTime.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black_text_color));
                holder.binding.endTime.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black_text_color));
                holder.binding.tilde.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black_text_color));
                holder.binding.singleTime.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black_text_color));

                holder.binding.warnLevel.setText("");
                holder.binding.warnLevel.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black_text_color));
                break;
        }

        // A warnTime equal to the level-0 string text means there is no warning time to show: both
        // time layouts hide and the no-warning image shows instead.
        if (holder.itemView.getContext().getString(R.string.warning_status_level_0).equals(mData.get(position).getWarnTime())){
            holder.binding.timeVw.setVisibility(View.GONE);
            holder.binding.singleTime.setVisibility(View.GONE);
            holder.binding.noWaringImg.setVisibility(View.VISIBLE);
        } else {
            // Visibilities are set in every branch because a recycled row may still show the image
            // or time views of the entry it held before.
            holder.binding.timeVw.setVisibility(View.VISIBLE);
            holder.binding.noWaringImg.setVisibility(View.GONE);
            // warnTime is either "start~end" or a single time
            String[] split = mData.get(position).getWarnTime().split("~");
            // For example "08:00~12:00" splits into two parts shown as start and end; "08:00"
            // gives one part shown in singleTime; "a~b~c" gives three parts, also takes the
            // single-time branch and shows only "a".
            if (split.length == 2) {
                holder.binding.timeVw.setVisibility(View.VISIBLE);
                holder.binding.singleTime.setVisibility(View.GONE);
                holder.binding.startTime.setText(split[0]);
                holder.binding.endTime.setText(split[1]);
            } else {
                holder.binding.timeVw.setVisibility(View.GONE);
                holder.binding.singleTime.setVisibility(View.VISIBLE);
                holder.binding.singleTime.setText(split[0]);
            }
        }

        // Name and remark are set for every status, whatever branch the time views took.
        holder.binding.warningName.setText(mData.get(position).getHealthName());
        holder.binding.tip.setText(mData.get(position).getRemark());
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Keeps the inflated binding so onBindViewHolder reaches each child view through it without
     * looking views up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        AdapterHealthWarningBinding binding;

        public ViewHolder(AdapterHealthWarningBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

    }

}
