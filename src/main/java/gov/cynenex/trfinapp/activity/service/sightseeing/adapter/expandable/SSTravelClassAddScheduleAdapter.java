/*
 * Shows attraction groups as one flat RecyclerView list, where each group's header row is followed
 * by its attraction rows while that group is expanded. setDataList stores the groups, builds a
 * parallel list of header titles and marks every group expanded, then redraws. getItemCount and
 * getItemStatusByPosition both walk the groups with their expanded flags, so each flat position
 * maps to a header or to an item inside a group. The view-type and binding calls rely on that
 * mapping. Tapping a header flips its flag and reports the row range that appeared or vanished,
 * and tapping an item's add button hands that attraction to the SiteClickListener.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.adapter.expandable;

import android.view.LayoutInflater;
import android.view.View;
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

/**
 * View type 0 is a group header and 1 is an attraction row, and onCreateViewHolder and
 * getItemStatusByPosition must agree on these values.
 */
public class SSTravelClassAddScheduleAdapter extends RecyclerView.Adapter {
    private List<AttractionGroupVO> dataList;//父级数据源
    /**
     * Header titles taken from each group's item field, in the same order as dataList.
     */
    private List<String> groupList;
    /**
     * One flag per group, in dataList order, read by getItemCount and by the position mapping, so
     * it must be rebuilt whenever dataList changes.
     */
    private List<Boolean> mGroupItemStatus;

    private SiteClickListener siteClickListener;

    public SSTravelClassAddScheduleAdapter(SiteClickListener siteClickListener) {
        this.siteClickListener = siteClickListener;
    }

    /**
     * The titles and flags are rebuilt before notifyDataSetChanged, so the count and the mapping
     * never read flags sized for the old groups; datas must not be null because the loop
     * dereferences it.
     */
    public void setDataList(List<AttractionGroupVO> datas) {
        dataList = datas;

        groupList = new ArrayList<>();

        for (AttractionGroupVO vo : datas) {
            groupList.add(vo.item);
        }
        initGroupItemStatus();
        this.notifyDataSetChanged();
    }

    //初始化父条目状态
    private void initGroupItemStatus() {
        mGroupItemStatus = new ArrayList<>();
        for (int i = 0; i < groupList.size(); i++) {
            boolean isOpen = true;               //默認全部顯示
            mGroupItemStatus.add(isOpen);       //false:折疊，true展開
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemSsTravelClassGroupBinding binding = ItemSsTravelClassGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewHolder(binding);
        } else {
            ItemSsTravelClassSubBinding binding = ItemSsTravelClassSubBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SubViewHolder(binding);
        }
    }

    //  根据位置返回状态和index
    private ViewType getItemStatusByPosition(int position) {
        // Walks the groups in order, keeping headerPosition as the flat position of the current
        // group's header. With groups of 3 and 2 items, both expanded, the headers sit at 0 and 4
        // and the items at 1-3 and 5-6, so position 4 matches on the second pass and returns the
        // header of group 1.
        ViewType vType = new ViewType();
        //遍历整个展示的list
        int headerPosition = 0;
        int index = 0;
        for (; index < mGroupItemStatus.size(); index++) {
            if (headerPosition == position) {
                vType.setViewType(0);
                vType.setGroupItemIndex(index);
                return vType;
            }

            // While the header is not past the target, this step skips the header and, if the
            // group is expanded, its items, which gives the next header's position.
            if (headerPosition <= position) {
                headerPosition++;
                if (mGroupItemStatus.get(index)) {
                    headerPosition += dataList.get(index).datas.size();
                }
            } else {
                // The next header lies beyond the target, so the target is an item of the previous
                // group: for position 2, headerPosition is 4 at group 1, giving group 0, item 2 -
                // (4 - 3) = 1.
                vType.setViewType(1);
                vType.setGroupItemIndex(index - 1);
                vType.setSubItemIndex(position - (headerPosition - dataList.get(index - 1).datas.size()));
                return vType;
            }
        }

        // The position lies past the last header, so it belongs to the last group's items. With
        // the same groups, position 6 ends with headerPosition 7, giving item 6 - (7 - 2) = 1.
        if (index >= mGroupItemStatus.size()) {
            vType.setViewType(1);
            vType.setGroupItemIndex(index - 1);
            vType.setSubItemIndex(position - (headerPosition - dataList.get(index - 1).datas.size()));
            return vType;
        }

        return vType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both calls run the same walk: the type decides which binder casts the holder, and vType
        // supplies the group and item indexes.
        int itemViewType = getItemViewType(position);
        ViewType vType = getItemStatusByPosition(position);
        if (itemViewType == 1) {
            bindSubViewHolder(holder, vType);
        } else {
            bindHeaderViewHolder(holder, position, vType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItemStatusByPosition(position).getViewType();
    }

    /**
     * The click handler captures groupItemIndex from this bind but reads the holder's adapter
     * position at click time, so the changed range starts just below wherever the header sits now.
     */
    private void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position, ViewType type) {
        int groupItemIndex = type.getGroupItemIndex();
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

        headerViewHolder.binding.siteClassificationTitle.setText(groupList.get(groupItemIndex));
        if (mGroupItemStatus.get(groupItemIndex)) {
            headerViewHolder.binding.siteClassificationMore.setText(R.string.expandable_list_close);
        } else {
            headerViewHolder.binding.siteClassificationMore.setText(R.string.expandable_list_open);
        }

        headerViewHolder.binding.getRoot().setOnClickListener(v -> {
            // Each flag is changed before its notify call, because the RecyclerView then queries
            // getItemCount and the mapping, and these must already see the new state; the range is
            // exactly the group's item count.
            if (mGroupItemStatus.get(groupItemIndex)) {
                mGroupItemStatus.set(groupItemIndex, false);
                headerViewHolder.binding.siteClassificationMore.setText(R.string.expandable_list_open);
                //刪除指定item
                notifyItemRangeRemoved(headerViewHolder.getAdapterPosition() + 1, dataList.get(groupItemIndex).datas.size());
            } else {
                headerViewHolder.binding.siteClassificationMore.setText(R.string.expandable_list_close);
                mGroupItemStatus.set(groupItemIndex, true);
                //增加指定item
                notifyItemRangeInserted(headerViewHolder.getAdapterPosition() + 1, dataList.get(groupItemIndex).datas.size());
            }
        });
    }

    private void bindSubViewHolder(RecyclerView.ViewHolder holder, ViewType type) {
        AttractionDataVO vo = dataList.get(type.getGroupItemIndex()).datas.get(type.getSubItemIndex());
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.binding.addBtn.setVisibility(View.VISIBLE);
        // The listener captures the attraction object itself rather than a position.
        subViewHolder.binding.addBtn.setOnClickListener(v -> {
            siteClickListener.onItemClicked(vo);
        });
        subViewHolder.binding.siteName.setText(vo.name);
        subViewHolder.binding.siteLoc.setText(String.format("%s %s", vo.city, vo.town));

        // A drawable resolved from a theme attribute, used as the placeholder, the error image and
        // the no-URL image.
        int styleEmptyImage = StyleDrawableUtil.getDrawableId(subViewHolder.itemView.getContext(), R.attr.style_attr_img_ss_empty);

        if (vo.imgUrl != null && !vo.imgUrl.isEmpty()) {
            // Center-crop runs before the corner rounding, so the corners are cut on the cropped
            // bitmap; the radius is 10 passed through MiscUtil.dp2pixel.
            RequestOptions requestOptions = new RequestOptions()
                    .error(styleEmptyImage)
                    .placeholder(styleEmptyImage)
                    .transform(new MultiTransformation(
                            new CenterCrop(),
                            new RoundedCorners(MiscUtil.dp2pixel(subViewHolder.itemView.getContext(), 10))
                    ));
            Glide.with(subViewHolder.itemView.getContext())
                    .load(vo.imgUrl)
                    .apply(requestOptions)
                    .into(subViewHolder.binding.siteImage);
        } else {
            // Clearing cancels any Glide load still tied to this recycled ImageView, so an earlier
            // row's image cannot land after the empty image is set.
            Glide.with(subViewHolder.itemView.getContext()).clear(subViewHolder.binding.siteImage);
            subViewHolder.binding.siteImage.setImageResource(styleEmptyImage);
        }

    }

    @Override
    public int getItemCount() {
        // Each group counts one header plus its items only when expanded: groups of 3 and 2 with
        // the second collapsed give 1 + 3 + 1 = 5, and a null dataList gives 0.
        int count = 0;

        if (dataList != null) {
            int index = 0;
            for (; index < dataList.size(); index++) {
                count++; //父布局
                if (mGroupItemStatus.get(index)) {
                    count += dataList.get(index).datas.size();//展开的才添加子布局
                }
            }

        }
        return count;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        ItemSsTravelClassGroupBinding binding;

        public HeaderViewHolder(ItemSsTravelClassGroupBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    public class SubViewHolder extends RecyclerView.ViewHolder {

        ItemSsTravelClassSubBinding binding;

        public SubViewHolder(ItemSsTravelClassSubBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
