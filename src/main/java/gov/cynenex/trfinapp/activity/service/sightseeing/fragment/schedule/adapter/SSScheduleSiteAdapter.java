/*
 * Shows a list of places in a RecyclerView, with a separator row after every place, and lets the
 * user reorder the places by dragging. setDisplayList builds displayList from placeList by
 * inserting a type-1 TravelPlaceVO after each place, so place i sits at display index 2i and its
 * separator at 2i + 1. Place rows show the name, or city and town, a 1-based number, and in edit
 * mode edit and delete buttons that report place indexes. Touching the menu handle starts a drag
 * through OnStartDragListener, the drag helper calls onViewMoved to swap places in displayList,
 * and getPlaceList returns the places in their new order without separators.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draranix.component.listdraggable.OnStartDragListener;

import gov.cynenex.trfinapp.activity.service.sightseeing.util.ScheduleDetailSwipeAndDragHelper;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceVO;
import gov.cynenex.trfinapp.databinding.ItemSsScheduleSiteBinding;
import gov.cynenex.trfinapp.databinding.ItemSsScheduleSiteLineBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SSScheduleSiteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScheduleDetailSwipeAndDragHelper.ActionCompletionContract {
    /**
     * Holds the caller's list as given. Reordering changes only displayList, so the new order must
     * be read through getPlaceList.
     */
    List<TravelPlaceVO> placeList;
    /**
     * Places sit at even indexes and separators (type 1) at odd ones. setDisplayList rebuilds it
     * from placeList.
     */
    List<TravelPlaceVO> displayList;
    ItemClickListener itemClickListener;
    private OnStartDragListener mDragStartListener;
    private boolean editMode;

    /**
     * getItemViewType maps TravelPlaceVO.type 0 to data and any other type to line.
     */
    public final static int ITEM_TYPE_DATA = 0;
    public final static int ITEM_TYPE_LINE = 1;
    /**
     * setDisplayList iterates placeList, so placeList must be non-null.
     */
    public SSScheduleSiteAdapter(List<TravelPlaceVO> placeList, ItemClickListener itemClickListener, OnStartDragListener dragStartListener) {
        this.placeList = placeList;
        setDisplayList();
        this.itemClickListener = itemClickListener;
        mDragStartListener = dragStartListener;
    }

    /**
     * Edit and delete report the place index (adapter position / 2), not the display position.
     * onItemMovedDone fires after each move onto an even position.
     */
    public interface ItemClickListener {
        void onItemEditClicked(int position);
        void onItemDelClicked(int position);
        void onItemMovedDone();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSsScheduleSiteBinding binding;
        public ViewHolder(ItemSsScheduleSiteBinding _binding) {
            super(_binding.getRoot());
            binding = _binding;
        }
    }

    public class LineViewHolder extends RecyclerView.ViewHolder {
        ItemSsScheduleSiteLineBinding binding;

        public LineViewHolder(ItemSsScheduleSiteLineBinding _binding) {
            super(_binding.getRoot());
            binding = _binding;
        }
    }

    /**
     * Rebuilding displayList from the new placeList discards any reorder not yet read through
     * getPlaceList.
     */
    public void updateData(List<TravelPlaceVO> placeList) {
        this.placeList = placeList;
        setDisplayList();
        notifyDataSetChanged();
    }

    public void updateMode(boolean editMode){
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than ITEM_TYPE_LINE inflates a place row.
        if(viewType != ITEM_TYPE_LINE){
            return new ViewHolder(ItemSsScheduleSiteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }else{
            return new LineViewHolder(ItemSsScheduleSiteLineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public int getItemViewType(int position) {
        return (displayList.get(position).type == 0 ? ITEM_TYPE_DATA : ITEM_TYPE_LINE);
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder argHolder, int argPosition) {
        int type = getItemViewType(argPosition);
        if(type == ITEM_TYPE_DATA){
            ViewHolder holder = (ViewHolder) argHolder;
            int position = argPosition;
            ItemSsScheduleSiteBinding binding = holder.binding;

            if (editMode) {
                binding.editBt.setVisibility(View.VISIBLE);
                binding.deleteBt.setVisibility(View.VISIBLE);
            }
            else {
                binding.editBt.setVisibility(View.GONE);
                binding.deleteBt.setVisibility(View.GONE);
            }

            // With no attraction name, the name field shows city and town joined with no space and
            // the location line is hidden. Otherwise the location line shows "city town".
            if(TextUtils.isEmpty(displayList.get(position).travelAttractionsName)){
                binding.name.setText(String.format("%s%s", displayList.get(position).city,
                        displayList.get(position).town));
                binding.loc.setVisibility(View.GONE);
            }
            else{
                binding.name.setText(displayList.get(position).travelAttractionsName);
                binding.loc.setVisibility(View.VISIBLE);
            }
            binding.loc.setText(String.format("%s %s", displayList.get(position).city,
                    displayList.get(position).town));

            // 每個景點後面都有一條分隔線，序號以兩格為一單位計算
            binding.num.setText(String.format(Locale.TAIWAN,"%d", position/2 + 1));
            // The position is read on tap, so after a drag the index matches the row's current
            // place: display position 4 reports place 2.
            binding.editBt.setOnClickListener(v -> itemClickListener.onItemEditClicked(holder.getAdapterPosition()/2));
            binding.deleteBt.setOnClickListener(v -> itemClickListener.onItemDelClicked(holder.getAdapterPosition()/2));

            // ACTION_DOWN on the handle starts the drag at once. Returning false leaves the touch
            // event to other handlers.
            binding.menuBtn.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN){
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            });
        }else if(type == ITEM_TYPE_LINE) {
            // Separator rows carry no data, so nothing is bound.
            LineViewHolder holder = (LineViewHolder) argHolder;
            ItemSsScheduleSiteLineBinding binding = holder.binding;
        }
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }

    @Override
    public void onViewMoved(int oldPosition, int newPosition) {
        // Only moves onto even (place) positions are applied. A drop onto a separator index
        // changes nothing and does not call onItemMovedDone.
        if (newPosition%2==0) {
            if (oldPosition < newPosition) {
                TravelPlaceVO movedItem = displayList.get(oldPosition);
                TravelPlaceVO targetItem = displayList.get(newPosition);

                // Removes the moved item by index and the target as an object, then reinserts
                // both. For old 0 and new 2 on [A, line, B, line], the steps give [line, B, line],
                // then [line, line], then [B, line, line], and finally [B, line, A, line]: a swap
                // that keeps separators at odd indexes.
                displayList.remove(oldPosition);
                displayList.remove(targetItem);
                displayList.add(oldPosition, targetItem);
                displayList.add(newPosition, movedItem);

                notifyItemMoved(oldPosition, newPosition);
                // The full refresh renumbers every row, since each row's number comes from its
                // position.
                this.notifyDataSetChanged();
            }
            else if (oldPosition > newPosition) {
                TravelPlaceVO movedItem = displayList.get(oldPosition);
                TravelPlaceVO targetItem = displayList.get(newPosition);

                // For old 2 and new 0 on [A, line, B, line], the result is also [B, line, A,
                // line].
                displayList.remove(oldPosition);
                displayList.remove(targetItem);
                displayList.add(newPosition, movedItem);
                displayList.add(oldPosition, targetItem);


                notifyItemMoved(oldPosition, newPosition);
                this.notifyDataSetChanged();
            }
            // Called after either branch, including when old and new positions are equal.
            itemClickListener.onItemMovedDone();
        }

    }

    @Override
    public void onViewSwiped(int position) {
        // A swipe changes no data, and rebinding the row puts it back in place.
        notifyItemChanged(position);
    }

    private void setDisplayList(){
        // Three places give six rows: each place followed by a new separator whose type is 1.
        displayList = new ArrayList<>();
        for (TravelPlaceVO tmp : placeList) {
            displayList.add(tmp);
            TravelPlaceVO line = new TravelPlaceVO();
            line.type = 1;
            displayList.add(line);
        }
    }

    /**
     * Builds a new list of the non-separator entries in display order, so it reflects any drags.
     */
    public ArrayList<TravelPlaceVO> getPlaceList() {
        ArrayList<TravelPlaceVO> list = new ArrayList<>();
        for (TravelPlaceVO tmp : displayList) {
            if (tmp.type != 1)
                list.add(tmp);
        }
        return list;
    }
}
