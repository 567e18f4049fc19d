package gov.cynenex.trfinapp.activity.service.sightseeing.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback for the schedule detail list: vertical drags are handed to the
 * adapter's onViewMoved, swipes (left or right, when enabled) to onViewSwiped.
 */
public class ScheduleDetailSwipeAndDragHelper extends ItemTouchHelper.Callback {

    private final ActionCompletionContract contract;
    private final boolean dragEnabled;
    private final boolean swipeEnabled;

    /**
     * @param contract     接收移動及滑動結果的 adapter
     * @param dragEnabled  是否可上下拖曳
     * @param swipeEnabled 是否可左右滑動
     */
    public ScheduleDetailSwipeAndDragHelper(ActionCompletionContract contract, boolean dragEnabled, boolean swipeEnabled) {
        this.contract = contract;
        this.dragEnabled = dragEnabled;
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = dragEnabled ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        int swipeFlags = swipeEnabled ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        contract.onViewMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        contract.onViewSwiped(viewHolder.getAdapterPosition());
    }

    /**
     * 拖曳由 adapter 的把手觸發 (OnStartDragListener)，不用長按。
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    /**
     * Implemented by the adapter whose rows are moved or swiped.
     */
    public interface ActionCompletionContract {
        void onViewMoved(int oldPosition, int newPosition);

        void onViewSwiped(int position);
    }
}
