/*
 * Flattens groups of attractions into one list of header rows, each followed by its attraction
 * rows, and a tap on a header collapses or expands that group. No positions are stored:
 * getItemCount and getItemStatusByPosition recompute the layout on each call from the per-group
 * expanded flags, which share indices with dataList and groupList. setDataList must run before any
 * binding, since it builds the header titles and the flags, with every group starting expanded.
 * View type 0 is a header and 1 an attraction row, and taps on an attraction row go to the
 * SiteClickListener.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.adapter.expandable;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.draranix.base.util.MiscUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.sightseeing.adapter.SiteClickListener;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionDataVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionGroupVO;
import gov.cynenex.trfinapp.databinding.ItemSsTravelClassGroupBinding;
import gov.cynenex.trfinapp.databinding.ItemSsTravelClassSubBinding;
import gov.cynenex.trfinapp.utils.StyleDrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class SSTravelClassAdapter extends RecyclerView.Adapter {

    private SiteClickListener siteClickListener;
    private List<AttractionGroupVO> dataList;
    private List<String> groupList;
    /**
     * One flag per group, true meaning expanded; its indices must stay aligned with dataList.
     */
    private List<Boolean> mGroupItemStatus;

    public SSTravelClassAdapter(SiteClickListener clickListener) {
        this.siteClickListener = clickListener;
    }

    /**
     * data must be non-null. Each group's item field becomes its header title, and all groups
     * reset to expanded.
     */
    public void setDataList(List<AttractionGroupVO> data) {
        dataList = data;
        groupList = new ArrayList<>();
        for (AttractionGroupVO item : data) {
            groupList.add(item.item);
        }
        initGroupItemStatus();
        this.notifyDataSetChanged();
    }

    private void initGroupItemStatus() {
        mGroupItemStatus = new ArrayList<>();
        for (int i = 0; i < groupList.size(); i++) {
            mGroupItemStatus.add(true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                ItemSsTravelClassGroupBinding headerBind = ItemSsTravelClassGroupBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false);
                return new HeaderViewHolder(headerBind);
            default:
                ItemSsTravelClassSubBinding subBind = ItemSsTravelClassSubBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false);
                return new SubViewHolder(subBind);
        }
    }

    /**
     * 根据position位置 将分组头/子布局分类出来，包括是否展开收缩状态
     */
    private ViewType getItemStatusByPosition(int position) {
        // Walks the groups while sum holds the position of the current group's header. For
        // example, with group sizes 2 and 3 both expanded, position 3 hits sum 3 at i 1 and is
        // header 1, while position 2 sees sum 3 greater than 2 at i 1 and becomes group 0, item 2
        // minus (3 minus 2), which is 1.
        ViewType itemStatus = new ViewType();
        int sum = 0;
        int i;
        for (i = 0; i < mGroupItemStatus.size(); i++) {
            if (sum == position) { //判断当前位置是分组头还是子成员
                itemStatus.setViewType(0);
                itemStatus.setGroupItemIndex(i);
                break;
            }

            if (sum > position) { //大于 说明属于子布局
                itemStatus.setViewType(1);
                itemStatus.setGroupItemIndex(i - 1);
                itemStatus.setSubItemIndex(position - (sum - dataList.get(i - 1).datas.size()));
                break;
            }

            sum++;
            //判断当前组是收缩还是展开状态,如果是展开状态，则把当前条目(也就是当前组头存储在adapter当中的position值)...
            //...与当前组的子条目数量加起来
            if (mGroupItemStatus.get(i)) sum += dataList.get(i).datas.size();
        }
        // The loop ended without a break, so the position lies past the last header, among the
        // last group's items. With sizes 2 and 3, position 5 ends with sum 7 and gives group 1,
        // item 5 minus (7 minus 3), which is 1.
        if (i == mGroupItemStatus.size()) { //位置落在最后一组的子成员中
            itemStatus.setViewType(1);
            itemStatus.setGroupItemIndex(i - 1);
            itemStatus.setSubItemIndex(position - (sum - dataList.get(i - 1).datas.size()));
        }
        return itemStatus;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        ViewType itemStatus = getItemStatusByPosition(position);
        if (viewType == 1) {
            bindSubViewHolder(holder, itemStatus);
        } else {
            bindHeaderViewHolder(holder, position, itemStatus);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItemStatusByPosition(position).getViewType();
    }

    private void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position, ViewType itemStatus) {
        int groupIndex = itemStatus.getGroupItemIndex();
        HeaderViewHolder holderNew = (HeaderViewHolder) holder;
        holderNew.binding.siteClassificationTitle.setText(groupList.get(groupIndex));

        if (Boolean.TRUE.equals(mGroupItemStatus.get(groupIndex))) {
            holderNew.binding.siteClassificationMore.setText(R.string.expandable_list_close);
        } else {
            holderNew.binding.siteClassificationMore.setText(R.string.expandable_list_open);
        }
        // The handler keeps the group index from bind time but reads the header's current adapter
        // position, so the range changed starts right after the header and spans that group's item
        // count. Each branch updates the flag before notifying, so getItemCount already matches
        // the new layout when RecyclerView asks.
        holderNew.binding.getRoot().setOnClickListener(v -> {
            if (Boolean.TRUE.equals(mGroupItemStatus.get(groupIndex))) { //用户对已经展开的分组点击进行收缩
                mGroupItemStatus.set(groupIndex, false);
                holderNew.binding.siteClassificationMore.setText(R.string.expandable_list_open);
                notifyItemRangeRemoved(holderNew.getAdapterPosition() + 1, dataList.get(groupIndex).datas.size());
            } else { //用户对已经收缩的分组点击进行展开
                holderNew.binding.siteClassificationMore.setText(R.string.expandable_list_close);
                mGroupItemStatus.set(groupIndex, true);
                notifyItemRangeInserted(holderNew.getAdapterPosition() + 1, dataList.get(groupIndex).datas.size());
            }
        });
    }

    private void bindSubViewHolder(RecyclerView.ViewHolder holder, ViewType itemStatus) {
        // Group and item indices come from the position walk, so they are valid only while the
        // expanded flags match what RecyclerView was last told.
        AttractionDataVO vo = dataList.get(itemStatus.getGroupItemIndex())
                .datas.get(itemStatus.getSubItemIndex());

        SubViewHolder holderNew = (SubViewHolder) holder;
        // A tap passes the attraction bound to this row to the listener.
        holderNew.itemView.setOnClickListener(v -> siteClickListener.onItemClicked(vo));
        holderNew.binding.siteName.setText(vo.name);
        holderNew.binding.siteLoc.setText(String.format("%s %s", vo.city, vo.town));

        int defaultImg = StyleDrawableUtil.getDrawableId(holderNew.itemView.getContext(), R.attr.style_attr_img_ss_empty);
        // When an image URL is present, Glide shows the themed default image as placeholder and on
        // error, then centre-crops the picture and rounds its corners by 10 dp.
        if (vo.imgUrl != null && !vo.imgUrl.isEmpty()) {
            RequestOptions options = new RequestOptions().error(defaultImg).placeholder(defaultImg)
                    .transform(new MultiTransformation(
                            new CenterCrop(), new RoundedCorners(MiscUtil.dp2pixel(holderNew.itemView.getContext(), 10))
                    ));
            Glide.with(holderNew.itemView.getContext()).load(vo.imgUrl).apply(options).into(holderNew.binding.siteImage);
        } else {
            // Clearing cancels any earlier load still pending for this recycled view, so a stale
            // picture cannot replace the default image set next.
            Glide.with(holderNew.itemView.getContext()).clear(holderNew.binding.siteImage);
            holderNew.binding.siteImage.setImageResource(defaultImg);
        }
    }

    @Override
    public int getItemCount() {
        // 注意计算总个数，需自己定义计算规则
        if (dataList != null) {
            // Each group counts its header, plus its items only when expanded. For example, sizes
            // 2 and 3 with the second group collapsed give 1 plus 2 plus 1, which is 4; before
            // setDataList this returns 0.
            int count = 0;
            for (int i = 0; i < dataList.size(); i++) {
                count++; //添加分组总个数
                if (mGroupItemStatus.get(i)) { //如果此分组已经展开
                    //那么加上此分组拥有的子成员的条目总数
                    count += dataList.get(i).datas.size();
                }
            }
            return count;
        } else {
            return 0;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        ItemSsTravelClassGroupBinding binding;

        public HeaderViewHolder(ItemSsTravelClassGroupBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public class SubViewHolder extends RecyclerView.ViewHolder {
        ItemSsTravelClassSubBinding binding;

        public SubViewHolder(ItemSsTravelClassSubBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

}
