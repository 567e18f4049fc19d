package com.draranix.component.listdraggable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives the view holder whose drag should begin, so the listener can start dragging that row.
 */
public interface OnStartDragListener {

    /**
     * Called when an {@link android.support.v7.widget.RecyclerView.ViewHolder} is being long pressed
     * and after the seconds this method is triggered on start drag on item in recyclerview.
     * @param viewHolder 各列的 Layout
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
