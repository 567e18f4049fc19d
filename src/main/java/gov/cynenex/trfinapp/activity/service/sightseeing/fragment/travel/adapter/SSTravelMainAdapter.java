/*
 * Adapter that shows a list of names, each paired by position with an image resource, in one of
 * two row layouts chosen once through the constructor's type. Tapping a row toggles its name in a
 * selection list, updates the row's selected state and passes the whole selection and the tapped
 * name to the listener. The region layout also shows a triangle on rows whose name equals the one
 * set through updateTriangle. The image list must be at least as long as the name list; otherwise
 * binding fails for the extra rows, and the error is caught and logged.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.activity.service.sightseeing.adapter.SiteClickListener;
import gov.cynenex.trfinapp.databinding.ItemSsTravelMainBinding;
import gov.cynenex.trfinapp.databinding.ItemSsTravelMainRegionBinding;

import java.util.ArrayList;
import java.util.List;

public class SSTravelMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface MoreClickListener {
        void onItemClicked(int position);
    }

    public static final int ITEM_TYPE_SIGHTSEEING = 0x01;
    public static final int ITEM_TYPE_REGION = 0x02;


    /**
     * getItemViewType returns this value for every position, so an adapter never mixes the two
     * layouts.
     */
    private int mType;
    private MoreClickListener moreClickListener;
    private SiteClickListener siteClickListener;
    private List<String> data;
    private List<Integer> imgResourceId;
    /**
     * Selection is keyed by name, not position, so it carries over through updateData for names
     * that remain. Rows with the same name show the same selected state.
     */
    private List<String> mSelected = new ArrayList<>();
    private OnItemCLickListener mListener;
    public interface OnItemCLickListener{
        /**
         * selected is the adapter's own live list, so later taps change what a listener that kept
         * it holds.
         */
        void onItemClick(List<String> selected,String clickedName);
    }
    /**
     * Starts empty, which matches no row unless a row's name is itself empty.
     */
    private String showTriangleName = "";


    public SSTravelMainAdapter(List<String> names,List<Integer> imgIds,int type, OnItemCLickListener listener) {
        this.data = names;
        this.imgResourceId = imgIds;
        this.mListener = listener;
        this.mType = type;
        this.mSelected = new ArrayList<>();
        showTriangleName = "";
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<String> newData) {
        // Keeps the given list reference and the current selection; rows are then matched against
        // the new names.
        this.data = newData;
        notifyDataSetChanged();
    }

    /**
     * Shows the triangle on the row whose name equals name. name must not be null, or binding throws
     * and the error is logged.
     */
    public void updateTriangle(String name) {
        this.showTriangleName = name;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == ITEM_TYPE_SIGHTSEEING){
            ItemSsTravelMainBinding itemBinding = ItemSsTravelMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SightSeeingViewHolder(itemBinding);
        } else {
            ItemSsTravelMainRegionBinding regionBinding = ItemSsTravelMainRegionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RegionViewHolder(regionBinding);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The selected state is set again on every bind because a recycled view keeps the
            // state of the row it showed before.
            holder.itemView.setSelected(mSelected.contains(data.get(position)));
            if (mType == ITEM_TYPE_SIGHTSEEING) {
                SightSeeingViewHolder item = (SightSeeingViewHolder) holder;
                ItemSsTravelMainBinding binding = item.binding;
                binding.siteName2.setText(data.get(position));//景點名稱
                binding.siteImage1.setImageResource(imgResourceId.get(position));//套背景
                binding.getRoot().setOnClickListener(v -> {
                    // The holder's position is read at click time rather than the bound position,
                    // so the right name is toggled after rows shift.
                    String clickedName = data.get(holder.getAbsoluteAdapterPosition());
                    if (mSelected.contains(clickedName)) {

                        mSelected.remove(clickedName);
                        holder.itemView.setSelected(false);
                    } else {
                        mSelected.add(clickedName);
                        holder.itemView.setSelected(true);
                    }
                    if (mListener != null) mListener.onItemClick(mSelected, data.get(holder.getAbsoluteAdapterPosition()));
                });
            } else {
                RegionViewHolder item = (RegionViewHolder) holder;
                ItemSsTravelMainRegionBinding binding = item.binding;
                String name = data.get(position);
                binding.siteName2.setText(name);
                binding.siteImage1.setImageResource(imgResourceId.get(position));
                if(showTriangleName.equals(name)) binding.triangle.setVisibility(View.VISIBLE);
                else  binding.triangle.setVisibility(View.GONE);
                binding.getRoot().setOnClickListener(v -> {
                    String clickedName = data.get(holder.getAbsoluteAdapterPosition());
                    if (mSelected.contains(clickedName)) {
                        mSelected.remove(clickedName);
                        holder.itemView.setSelected(false);
                    } else {
                        mSelected.add(clickedName);
                        holder.itemView.setSelected(true);
                    }
                    if (mListener != null) mListener.onItemClick(mSelected, data.get(holder.getAbsoluteAdapterPosition()));
                });
            }
        }catch (Exception e){
            // Binding errors, such as a null triangle name or a missing image for a position, are
            // only logged, and the row stays partly bound.
            com.draranix.base.util.LogUtil.e("iisi","Error : " + e.toString());
        }
    }

    @Override
    public int getItemCount() {return data != null ? data.size() : 0;}

    @Override
    public int getItemViewType(int position) {
        return mType;
    }

    public static class SightSeeingViewHolder extends RecyclerView.ViewHolder {
        public SightSeeingViewHolder(ItemSsTravelMainBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
        ItemSsTravelMainBinding binding;
    }

    public static class RegionViewHolder extends RecyclerView.ViewHolder {
        public RegionViewHolder(ItemSsTravelMainRegionBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
        ItemSsTravelMainRegionBinding binding;
    }
}
