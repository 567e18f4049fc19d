/*
 * Shows a list of disease name strings as tappable image tiles, picking each tile's image by exact
 * string match and passing the tapped string to the listener. updateData replaces the list and
 * redraws all tiles, and addClickListener can swap the listener given at construction.
 */
package gov.cynenex.trfinapp.activity.service.health.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.databinding.AdapterHomeHealthWarningDiseaseBinding;

import java.util.List;

public class HomeHealthWarningDiseaseAdapter extends RecyclerView.Adapter<HomeHealthWarningDiseaseAdapter.ViewHolder> {

    public interface OnDiseaseItemClickListener{
        void onItemClick(String disease);
    }

    /**
     * The list passed to updateData is held as is; it is null until then, which getItemCount
     * counts as zero items.
     */
    private List<String> mData;

    private OnDiseaseItemClickListener mListener;

    public void addClickListener(OnDiseaseItemClickListener listener){
        this.mListener = listener;
    }

    public void updateData(List<String> diseases){
        mData = diseases;
        notifyDataSetChanged();
    }

    public HomeHealthWarningDiseaseAdapter(OnDiseaseItemClickListener listener){
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        AdapterHomeHealthWarningDiseaseBinding binding = AdapterHomeHealthWarningDiseaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        AdapterHomeHealthWarningDiseaseBinding binding;

        public ViewHolder(AdapterHomeHealthWarningDiseaseBinding view){
            super(view.getRoot());
            binding=view;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String disease = mData.get(position);


        // Only four exact names set an image, and three of them share icon_hd_normal; any other
        // name sets nothing, so a recycled holder keeps the image of the item it showed before.
        if("\u71b1\u50b7\u5bb3".equals(disease)){
            holder.binding.image.setImageResource(R.drawable.selector_img_disease1);

        }else if("\u5fc3\u8840\u7ba1".equals(disease)){
            holder.binding.image.setImageResource(R.drawable.icon_hd_normal);

        }else if("\u95dc\u7bc0\u708e".equals(disease)){
            holder.binding.image.setImageResource(R.drawable.icon_hd_normal);

        }else if("\u6c23\u5598".equals(disease)){
            holder.binding.image.setImageResource(R.drawable.icon_hd_normal);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured from bind, and it is used
                // directly as the index into the current mData.
                int position = holder.getAbsoluteAdapterPosition();
                if (mListener != null) {
                    mListener.onItemClick(mData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }
}
