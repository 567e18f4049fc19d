package com.draranix.component.listdraggable;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An implementation of {@link ItemTouchHelper.Callback} that enables basic drag & drop and
 * swipe-to-dismiss. Drag events are automatically started by an item long-press.<br/>
 * <br/>
 * Expects the <code>RecyclerView.Adapter</code> to listen for {@link
 * ItemTouchHelperAdapter} callbacks and the <code>RecyclerView.ViewHolder</code> to implement
 * {@link ItemTouchHelperViewHolder}.
 * @desc SimpleItemTouchHelperCallback
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    // 滑動時，常數的透明度表示滑動前item view 的透明度。
    public static final float ALPHA_FULL = 1.0f;

    // 滑動及滑出 RecyclerView 觸發事件使用的 interface
    private final ItemTouchHelperAdapter mAdapter;


    /**
     * 移動及滑動 RecyclerView 觸發事件所需的 interface
     * @param adapter 滑動及滑出 RecyclerView 觸發事件使用的 interface
     */
    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {

        // Must not be null, because onMove and onSwiped call it without a check.
        mAdapter = adapter;
    }

    /**
     * 設置可以移動及滑動的方向
     * @param recyclerView {@link RecyclerView}
     * @param viewHolder   {@link android.support.v7.widget.RecyclerView.ViewHolder}
     * @return make Movement Flags
     */
    @Override
    public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {

        // Grid items have neighbours to the side as well, so they can be dragged in all four
        // directions. List items only move up and down.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {

            // 設置為多欄式水平或垂直移動 RecyclerView
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // A swipe flag of 0 allows no swipe direction, so onSwiped is not reached for grid
            // items.
            return makeMovementFlags(dragFlags, 0);
        }

        // 設置為單欄式垂直移動 RecyclerView
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

        // 不支持像 iOS 在 UITableView 向左或向右滑動 item 顯示刪除鈕
        final int swipeFlags = 0;
        // Swipe is also 0 here, so isItemViewSwipeEnabled returning true has no effect until these
        // flags are non-zero.
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * RecyclerView 垂直移動時觸發動作
     * @param recyclerView       {@link RecyclerView}
     * @param source             {@link android.support.v7.widget.RecyclerView.ViewHolder}
     * @param target             {@link android.support.v7.widget.RecyclerView.ViewHolder}
     * @return 表示 drag 動作是否有效，通知 adapter 更新移動後的項目位置狀態
     */
    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder source, final RecyclerView.ViewHolder target) {

        // Only items of the same view type can trade places. Returning false tells ItemTouchHelper
        // the move is rejected, and the dragged view keeps its slot.
        if (source.getItemViewType() != target.getItemViewType()) {

            return false;
        }

        // 通知 adapter 更新移動後的項目位置狀態
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());

        // Reported as done whatever onItemMove returns.
        return true;
    }

    /**
     * RecyclerView 水平滑動時觸發動作
     * @param viewHolder         {@link android.support.v7.widget.RecyclerView.ViewHolder}
     * @param direction          swipe
     */
    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {

        // remove current item from recyclerview
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    /**
     * 拖曳及滑動移動物件透明度會隨移動距離D值增減，D值為0時透明度為預設 1.0f，D值最大時透明度為0.0f
     * @param c                  Canvas
     * @param recyclerView       {@link RecyclerView}
     * @param viewHolder         {@link android.support.v7.widget.RecyclerView.ViewHolder}
     * @param dX                 拖曳及滑動移動距離
     * @param dY                 拖曳及滑動移動距離
     * @param actionState        動作狀態 {@link ItemTouchHelper.Callback#ACTION_STATE_DRAG} or
     *                           {@link ItemTouchHelper.Callback#ACTION_STATE_SWIPE} or
     *                           	{@link ItemTouchHelper.Callback#ACTION_STATE_IDLE}
     * @param isCurrentlyActive  拖曳及滑動是否正由使用者操作中
     */
    @Override
    public void onChildDraw(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {

        // During a swipe this draws the translation itself instead of calling super. For example,
        // with width 400 and dX -100, alpha is 1 - 100/400 = 0.75, and at dX ±400 the view is
        // fully transparent.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = ALPHA_FULL - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);

        } else {

            // Drag and idle use the default drawing, which translates by both dX and dY.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * 開始拖曳或左右滑動時觸發動作，呼叫 ItemTouchHelperViewHolder interface 處理相關事件.
     * @param viewHolder         {@link android.support.v7.widget.RecyclerView.ViewHolder}
     * @param actionState        {@link ItemTouchHelper}
     */
    @Override
    public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, final int actionState) {

        // IDLE means the selection has ended. clearView handles that case, so only a starting drag
        // or swipe notifies the holder.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {

            if (viewHolder instanceof ItemTouchHelperViewHolder) {

                // Let the view holder know that this item is being moved or dragged
                final ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }

        // Runs for every state, after the holder has been notified.
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 拖曳解除長按或左右滑動解除時觸發動作，呼叫 ItemTouchHelperViewHolder interface 處理相關事件.
     * @param recyclerView       {@link RecyclerView}
     * @param viewHolder         {@link android.support.v7.widget.RecyclerView.ViewHolder}
     */
    @Override
    public void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {

        super.clearView(recyclerView, viewHolder);

        // onChildDraw lowers alpha during a swipe. Without this reset, the view would keep that
        // fade when it is reused.
        viewHolder.itemView.setAlpha(ALPHA_FULL);

        if (viewHolder instanceof ItemTouchHelperViewHolder) {

            // Tell the view holder it's time to restore the idle state
            final ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

    /**
     * long press 啟動拖曳移動 RecyclerView.
     */
    @Override
    public boolean isLongPressDragEnabled() {

        // A long press starts dragging without any call to OnStartDragListener.
        return true;
    }

    /**
     * 滑動觸發移除 RecyclerView item.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {

        return true;
    }
}
