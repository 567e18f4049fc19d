/*
 * Lists city-and-town search results and passes the tapped CityTownInfo to a listener. Each row
 * shows the town name alone and a combined label built from a format string resource. The context
 * needed to read that resource is captured when a holder is created, and RecyclerView creates a
 * holder before binding any row.
 */
package gov.cynenex.trfinapp.activity.service.setting.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.databinding.AdapterSearchLocResultBinding;

import java.util.List;

public class SearchLocResultAdapter extends RecyclerView.Adapter<SearchLocResultAdapter.ViewHolder> {
    private Context mCtx;
    private List<CityTownInfo> mData;
    private ClickListener mListener;

    public SearchLocResultAdapter(List<CityTownInfo> mData, ClickListener listener) {
        this.mData = mData;
        this.mListener = listener;
    }


    @Override
    public SearchLocResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept so onBindViewHolder can resolve R.string.city_with_region; each new holder
        // overwrites it with the parent's context.
        mCtx = parent.getContext();
        AdapterSearchLocResultBinding binding = AdapterSearchLocResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String cityName = mData.get(position).cityName;
        String townName = mData.get(position).townName;
        holder.binding.region.setText(townName);
        // The format receives the city first and then the town.
        holder.binding.regionCity.setText(String.format(mCtx.getString(R.string.city_with_region), cityName, townName));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than at bind time, so the reported item
                // still matches the row after the list has shifted.
                int pos = holder.getAdapterPosition();
                if (mListener != null) mListener.onItemClick(mData.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mData != null ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterSearchLocResultBinding binding;

        public ViewHolder(AdapterSearchLocResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ClickListener {

        void onItemClick(CityTownInfo cityTownInfo);
    }
}
