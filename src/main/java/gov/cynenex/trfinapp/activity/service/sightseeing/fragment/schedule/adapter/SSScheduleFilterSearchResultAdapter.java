/*
 * Shows search results as one flat list of group headers, each followed by its places while the
 * group is expanded. Parallel structures index the same groups: dataList holds the places,
 * groupList the header titles and mGroupItemStatus each group's expanded flag, while
 * selectedStatus mirrors the places one to one. Each adapter position is mapped back to a group
 * index and a child index by walking the groups, so row counts, view types and binding all depend
 * on the expansion flags. Tapping a header collapses or expands its group. Tapping a place toggles
 * it in add mode or selects it alone in edit mode.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.sightseeing.adapter.expandable.ViewType;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.SearchSightSeeingResult;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.SightSeeingResultGroupVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceLiveData;
import gov.cynenex.trfinapp.databinding.ItemSsScheduleFilterSearchResultChildBinding;
import gov.cynenex.trfinapp.databinding.ItemSsScheduleFilterSearchResultGroupBinding;

import java.util.ArrayList;
import java.util.List;

public class SSScheduleFilterSearchResultAdapter extends RecyclerView.Adapter {

    private List<SightSeeingResultGroupVO> dataList;
    private List<String> groupList;
    /**
     * Holds one flag per group, where true means expanded; initGroupItemStatus resets every flag
     * to true.
     */
    private List<Boolean> mGroupItemStatus;

    private String style, pkName;

    //外層索引對應dataList的群組，內層索引對應群組內的景點，用來標記該景點是否被選中
    private ArrayList<ArrayList<Boolean>> selectedStatus;
    /**
     * Holds the adapter position of the row last toggled in add mode, whose next bind shows the
     * added or removed message; it is -1 when no message is pending.
     */
    int showTextPos = -1;
    private int mode;
    private onItemClickListener mListener;

    public interface onItemClickListener {
        void onItemClick(SearchSightSeeingResult obj);
    }

    public SSScheduleFilterSearchResultAdapter(int mode, onItemClickListener listener) {
        this.mode = mode;
        mListener = listener;
    }

    /**
     * A null or empty data keeps everything as it was. Otherwise every group starts expanded and
     * every place starts unselected. selectedStatus is cleared and refilled rather than replaced,
     * so a list obtained earlier from getSelectedStatus stays the live one.
     */
    public void setDataList(List<SightSeeingResultGroupVO> data) {
        if (data != null && !data.isEmpty()) {
            dataList = data;

            groupList = new ArrayList<>();
            for (SightSeeingResultGroupVO vo : data) {
                groupList.add(vo.item);
            }
            initGroupItemStatus();

            if (selectedStatus == null) {
                selectedStatus = new ArrayList<>();
            }
            selectedStatus.clear();
            for (int i = 0; i < data.size(); i++) {
                ArrayList<Boolean> selected = new ArrayList<>();
                selectedStatus.add(selected);
                int size = data.get(i).sightSeeing.size();
                for (int j = 0; j < size; j++) {
                    selected.add(false);
                }
            }

            notifyDataSetChanged();
        }
    }

    private void initGroupItemStatus() {
        mGroupItemStatus = new ArrayList<>();
        for (int i = 0; i < groupList.size(); i++) {
            mGroupItemStatus.add(true);
        }
    }

    public ArrayList<ArrayList<Boolean>> getSelectedStatus() {
        return selectedStatus;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 builds a header; any other value builds a place row, which matches the 1
        // that getItemStatusByPosition gives to children.
        if (viewType == 0) {
            ItemSsScheduleFilterSearchResultGroupBinding binding = ItemSsScheduleFilterSearchResultGroupBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewHolder(binding);
        } else {
            ItemSsScheduleFilterSearchResultChildBinding binding = ItemSsScheduleFilterSearchResultChildBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new SubViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        int type = getItemViewType(pos);
        ViewType status = getItemStatusByPosition(pos);
        if (type == 1) {
            bindSubViewHolder(holder, pos, status);
        } else {
            bindHeaderViewHolder(holder, pos, status);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ViewType status = getItemStatusByPosition(position);
        return status.getViewType();
    }

    /**
     * Counts one row per header plus the group's places when it is expanded. Groups of 2 and 3
     * places, both expanded, give 1+2+1+3 = 7 rows; collapsing the first group gives 1+1+3 = 5.
     */
    @Override
    public int getItemCount() {
        int i = 0, cnt = 0;
        if (dataList != null) {
            while (i < dataList.size()) {
                //group item
                cnt++;
                if (mGroupItemStatus.get(i)) {
                    cnt += dataList.get(i).sightSeeing.size();
                }
                i++;
            }
        }
        return cnt;
    }

    /**
     * Walks the groups with cnt as the position of the next header. A match gives a header.
     * Overshooting means the position falls among the previous group's children, and the child
     * index comes from subtracting that group's start. With expanded groups of 2 and 3: position 3
     * matches the second header; position 2 overshoots at cnt 3, giving group 0, child 2-(3-2) =
     * 1; position 4 passes the last group with cnt 7, giving group 1, child 4-(7-3) = 0.
     */
    private ViewType getItemStatusByPosition(int position) {
        ViewType status = new ViewType();
        int i = 0, cnt = 0;
        while (i < mGroupItemStatus.size()) {
            if (cnt == position) {
                status.setViewType(0);
                status.setGroupItemIndex(i);
                break;
            } else if (cnt <= position) {
                cnt++;
                if (mGroupItemStatus.get(i)) {
                    cnt += dataList.get(i).sightSeeing.size();
                }
            } else {
                status.setViewType(1);
                int index = i - 1;
                status.setGroupItemIndex(index);
                int subItemIndex = position - (cnt - dataList.get(index).sightSeeing.size());
                status.setSubItemIndex(subItemIndex);
                break;
            }
            i++;
        }

        // Runs only when the loop used up every group without a break, so the position is a child
        // of the last group.
        if (i >= mGroupItemStatus.size()) {
            status.setViewType(1);
            int index = i - 1;
            status.setGroupItemIndex(index);
            int subItemIndex = position - (cnt - dataList.get(index).sightSeeing.size());
            status.setSubItemIndex(subItemIndex);
        }

        return status;
    }

    private void bindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos, ViewType status) {
        final int index = status.getGroupItemIndex();

        HeaderViewHolder mHolder = (HeaderViewHolder) holder;

        mHolder.binding.title.setText(groupList.get(index));

        if (mGroupItemStatus.get(index)) {
            mHolder.binding.siteClassificationMore.setText("∧");
        } else {
            mHolder.binding.siteClassificationMore.setText("∨");
        }

        // Collapsing removes only this group's child rows, which sit right after the header.
        // Expanding resets every group to expanded through initGroupItemStatus and rebinds the
        // whole list, so opening one group also reopens any other collapsed group.
        mHolder.binding.getRoot().setOnClickListener(v -> {
            if (mGroupItemStatus.get(index)) {
                mGroupItemStatus.set(index, false);
                mHolder.binding.siteClassificationMore.setText("∨");
                notifyItemRangeRemoved(mHolder.getAbsoluteAdapterPosition() + 1, dataList.get(index).sightSeeing.size());
            } else {
                initGroupItemStatus();
                mHolder.binding.siteClassificationMore.setText("∧");
                mGroupItemStatus.set(index, true);
                notifyDataSetChanged();
            }
        });
    }

    private void bindSubViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos, ViewType status) {
        final int index = status.getGroupItemIndex();
        final int subIndex = status.getSubItemIndex();
        SearchSightSeeingResult vo = dataList.get(index).sightSeeing.get(subIndex);

        SubViewHolder mHolder = (SubViewHolder) holder;

        Context context = mHolder.itemView.getContext();

        // Reads the selection as it stands at this bind. The message below uses this value, so
        // after a toggle and its rebind the message reflects the new state.
        boolean isSelected = selectedStatus.get(index).get(subIndex);
        //選中/未選中
        if (isSelected) {
            mHolder.binding.checked.setImageResource(R.drawable.icon_select);
        } else {
            mHolder.binding.checked.setImageResource(R.drawable.icon_select_s);
        }

        // In add mode a tap flips this place, stores the row's position in showTextPos and rebinds
        // only that row so its bind shows the message. In edit mode every place in every group is
        // cleared, then only this one is set, and all rows rebind. Any other mode ignores taps.
        mHolder.itemView.setOnClickListener(view -> {
            if (mode == TravelPlaceLiveData.MODE_ADD) {
                //多選
                int p = status.getSubItemIndex();
                if (selectedStatus.get(index).get(subIndex)) {
                    selectedStatus.get(index).set(p, false);
                } else {
                    selectedStatus.get(index).set(p, true);
                }
                showTextPos = mHolder.getAbsoluteAdapterPosition();
                notifyItemChanged(showTextPos);
            } else if (mode == TravelPlaceLiveData.MODE_EDIT) {
                for (int j = 0; j < selectedStatus.size(); j++) {
                    List<Boolean> selected = selectedStatus.get(j);
                    for (int k = 0; k < selected.size(); k++) {
                        selected.set(k, false);
                    }
                }
                selectedStatus.get(index).set(subIndex, true);
                LogUtil.e("iisi", "debug");
                notifyDataSetChanged();
            }
        });

        //文字改變
        if (!TextUtils.isEmpty(vo.actTitle)) {
            mHolder.binding.title.setText(vo.actTitle);
            mHolder.binding.name.setText(vo.actLocation);
        } else {
            mHolder.binding.title.setText(vo.name);
            mHolder.binding.name.setText(String.format("%s | %s", vo.city, vo.town));
        }

        //文字選中/取消的提醒(兩秒後隱藏，沒使用toast)
        if (showTextPos >= 0 && pos == showTextPos) {
            mHolder.binding.msgText.setText(isSelected ? "已加入景點" : "已取消加入");
            mHolder.binding.msgText.setVisibility(View.VISIBLE);
            mHolder.binding.msgText.postDelayed(() -> {
                mHolder.binding.msgText.setVisibility(View.GONE);
                showTextPos = -1;
            }, 2000);
        } else {
            mHolder.binding.msgText.setVisibility(View.GONE);
        }

    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        ItemSsScheduleFilterSearchResultGroupBinding binding;

        public HeaderViewHolder(ItemSsScheduleFilterSearchResultGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class SubViewHolder extends RecyclerView.ViewHolder {
        ItemSsScheduleFilterSearchResultChildBinding binding;

        public SubViewHolder(ItemSsScheduleFilterSearchResultChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
