/*
 * Shows home banner pages, one per CarouselBean, loading each bean's picURL into the page image
 * with Glide. Tapping a page passes that bean to the onClickListener given at construction. The
 * row count and each bind use bannerImgList only.
 */
package gov.cynenex.trfinapp.activity.service.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import gov.cynenex.trfinapp.activity.service.home.vo.HomeBannerVO;
import gov.cynenex.trfinapp.databinding.ItemHomeBannerBinding;

import java.util.List;

public class HomeBannerAdapter extends RecyclerView.Adapter<HomeBannerAdapter.ViewHolder> {


    private List<Drawable> fakeImgList;
    private List<HomeBannerVO.CarouselBean> bannerImgList;
    private onClickListener mListener;

    /**
     * The banner list comes first and the listener last; the Drawable list is stored alongside
     * them.
     */
    public HomeBannerAdapter(List<HomeBannerVO.CarouselBean> bannerImgList,List<Drawable> fakeImgList,onClickListener mListener) {
        this.fakeImgList = fakeImgList;
        this.bannerImgList = bannerImgList;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public HomeBannerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeBannerBinding binding = ItemHomeBannerBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeBannerAdapter.ViewHolder holder, int position) {
        // Glide.with needs a context. When none is available, the page keeps its previous image
        // and click handler.
        if(holder.itemView.getContext() != null){
            Glide.with(holder.itemView.getContext()).load(bannerImgList.get(position).picURL).into(holder.binding.image);
            // The bind position is captured, so the tap reports the bean at that index in
            // bannerImgList at click time.
            holder.binding.image.setOnClickListener(view -> mListener.onItemClick(bannerImgList.get(position)));
        }
    }


    @Override
    public int getItemCount() {
        // The page count comes from the banner beans; an empty list shows no pages.
        return bannerImgList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemHomeBannerBinding binding;

        public ViewHolder(ItemHomeBannerBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            binding = itemViewBinding;
        }
    }

    public interface onClickListener {
        void onItemClick(HomeBannerVO.CarouselBean data);
    }
}
