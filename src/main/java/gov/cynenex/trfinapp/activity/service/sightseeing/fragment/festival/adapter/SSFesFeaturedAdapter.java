/*
 * Shows featured festival attractions as a list of cards, each with a title and an image that
 * Glide loads, center-crops and rounds. The list stays null unless it is passed to the
 * constructor, and updateData swaps it and redraws every row. A tap on a row hands that row's data
 * object to the FeatureClickListener.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.festival.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionFeaturedDataVO;
import gov.cynenex.trfinapp.databinding.ItemSsFesMainBinding;
import gov.cynenex.trfinapp.utils.StyleDrawableUtil;

import java.util.List;

public class SSFesFeaturedAdapter extends RecyclerView.Adapter<SSFesFeaturedAdapter.ViewHolder>{

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSsFesMainBinding binding;

        public ViewHolder(ItemSsFesMainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Null until the constructor or updateData supplies a list, and while it is null getItemCount
     * reports 0 rows.
     */
    private List<AttractionFeaturedDataVO> dataList;
    private FeatureClickListener listener;

    public SSFesFeaturedAdapter(FeatureClickListener listener) {
        this.listener = listener;
    }

    public SSFesFeaturedAdapter(List<AttractionFeaturedDataVO> dataList, FeatureClickListener listener) {
        this.dataList = dataList;
        this.listener = listener;
    }

    /**
     * Replaces the reference without copying and redraws all rows, because no per-item change is
     * worked out.
     */
    public void updateData(List<AttractionFeaturedDataVO> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public SSFesFeaturedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSsFesMainBinding binding = ItemSsFesMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(
                view -> listener.onItemClicked(dataList.get(position))
        );

        // The same drawable, taken from a style attribute of the current theme, shows while the
        // image loads and again if the load fails.
        int emptyImage = StyleDrawableUtil.getDrawableId(holder.binding.image.getContext(), R.attr.style_attr_img_ss_empty);
        // Center-crop runs before rounding, so the 10 dp corners are cut on the cropped bounds.
        RequestOptions options = new RequestOptions()
                .error(emptyImage)
                .placeholder(emptyImage)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(dp2pixel(holder.itemView.getContext(), 10))));

        Glide.with(holder.itemView.getContext())
                .load(dataList.get(position).actImg)
                .apply(options)
                .into(holder.binding.image);

        holder.binding.name.setText(dataList.get(position).actTitle);

        // Reads the holder's position at tap time rather than the bound position, so the item
        // passed still matches the row after rows move. A tap does nothing when there is no
        // listener.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClicked(dataList.get(holder.getAbsoluteAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Converts density-independent pixels using the display metrics and then truncates, so 10 dp
     * at density 2.75 gives 27.5, which is stored as 27 px.
     */
    private int dp2pixel(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public interface FeatureClickListener {
        public void onItemClicked(AttractionFeaturedDataVO item);
    }

}
