package com.draranix.component.listdraggable;

/**
 * Optional for view holders. The callback calls these methods only when the holder implements this
 * interface.
 */
public interface ItemTouchHelperViewHolder {

    /**
     * Called when the {@link android.support.v7.widget.helper.ItemTouchHelper} first
     * registers Item view is selected for touch.
     */
    void onItemSelected();

    /**
     * Called when the {@link android.support.v7.widget.helper.ItemTouchHelper} has
     * completed cancel drag or swipe operation.
     */
    void onItemClear();
}
