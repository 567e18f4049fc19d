package com.draranix.component.listdraggable;

/**
 * Implemented by the adapter. SimpleItemTouchHelperCallback reports drag moves and swipe
 * dismissals here as adapter positions.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Called when an {@link android.support.v7.widget.RecyclerView.ViewHolder} is moving
     * item in another position.
     * @param from 移動前的位置
     * @param to 移動後的位置
     */
    boolean onItemMove(int from, int to);

    /**
     * Called when an {@link android.support.v7.widget.RecyclerView.ViewHolder} is swipe
     * item from the RecyclerView
     * @param position 移區前的位置
     */
    void onItemDismiss(int position);
}
