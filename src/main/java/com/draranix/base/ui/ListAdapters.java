/*
 * Provides a RecyclerView adapter base and view holders for rows with click, long-press menu and
 * swipe-to-delete. When a holder is built with a RecyclerView, it stores each click listener in
 * the view's tag instead of registering it. The gesture detector that enableGesture attaches then
 * finds the view under a tap or fling and runs that tagged listener itself. A left fling runs the
 * delete image's listener, which reveals the delete button; tapping that button reports
 * TYPE_DELETE, while tapping the row hides it again. Clicks reach the caller as a position and
 * type, which VersatileListAdapter turns into the item at that position.
 */
package com.draranix.base.ui;

import android.graphics.Rect;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.R;
import com.draranix.base.util.ILog;

import java.util.ArrayList;
import java.util.List;

public final class ListAdapters {
    private ListAdapters() {
    }

    /**
     * clickType is one of TYPE_CLICK, TYPE_DELETE or TYPE_INFO; item is null when the position is
     * outside the list.
     */
    public interface ListOnItemClickListener {
        void onItemClick(Object item, int position, int clickType);
    }

    /**
     * Turns taps and horizontal flings over a list into calls on the listeners stored in its row
     * views' tags; a null list turns it off.
     */
    private static class ListSwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
        private RecyclerView mRv;
        /**
         * Speed in pixels per second that a fling must exceed in either horizontal direction.
         */
        private float mVelocityXThreshold = 1000;

        private ListSwipeGestureDetector(RecyclerView rv) {
            mRv = rv;
        }

        protected boolean isEnabled() {
            return mRv != null;
        }

        public void setEnabled(RecyclerView rv) {
            mRv = rv;
        }

        public void setVelocityXThreshold(float threshold) {
            mVelocityXThreshold = threshold;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only the X speed is tested, so a fast diagonal fling also counts.
            if (isEnabled() && (velocityX < -mVelocityXThreshold || velocityX > mVelocityXThreshold)) {
                // The row is found from the fling's starting point, so the swipe acts on the row
                // where it began.
                View onSelectedView = findItemByCoordinate(mRv, e1);
                if (onSelectedView != null) {
                    // Negative X speed means the finger moved left.
                    return flingAction(onSelectedView, velocityX < 0);
                }
            }
            // Falls back to the base result, which does not consume the event.
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (isEnabled()) {
                // The view under the tap may be a direct child of the row, the row itself, or null
                // when no row is there.
                return singleTapUpAction(findViewInItemByCoordinate(mRv, e));
            }
            return super.onSingleTapUp(e);
        }

        /**
         * 子類如果有自己的左右滑動事件處理，可繼承 override 這個方法。
         * flingAction 動作觸發時，如果不想要觸發滑動delete事件，請return true
         *
         * @param selectedView
         * @param isToLeft
         * @return true 中斷後續Action, false 繼續執行後續 Action
         */
        protected boolean flingAction(View selectedView, boolean isToLeft) {
            if (selectedView != null) {
                // Left reveals the delete button through the delete image's listener; right runs
                // the main item's listener, which hides a revealed button or else reports a click.
                int targetId = isToLeft ? R.id.swipe_del_img : R.id.swipe_del_main_item;
                return performClick(selectedView.findViewById(targetId));
            }
            return false;
        }

        /**
         * 子類如果有自己的單擊事件處理，可繼承 override 這個方法。
         * singleTapUpAction 動作觸發時，如果不想要觸發滑動delete事件，請return true
         *
         * @param selectedView
         * @return true 中斷後續Action, false 繼續執行後續 Action
         */
        protected boolean singleTapUpAction(View selectedView) {
            //若指定點找不到view 則取消顯示所有delete 按鈕, 返回中斷動作
            if (selectedView == null) {
                boolean isInterrupted = false;
                // A tap outside every row closes any revealed delete buttons by clicking each such
                // row's main item.
                int len = mRv.getChildCount();
                for (int i = 0; i < len; i++) {
                    View v = mRv.getChildAt(i);
                    if (v != null) {
                        View itemView = v.findViewById(R.id.swipe_del_main_item);
                        View delText = v.findViewById(R.id.swipe_del_btn);
                        if (delText != null && delText.getVisibility() == View.VISIBLE) {
                            if (itemView != null) {
                                // The result is overwritten per row, so the value returned comes
                                // from the last row that had a revealed button.
                                isInterrupted = performClick(itemView);
                            }
                        }
                    }
                }
                return isInterrupted;
            } else {
                // Returns false after running the listener, so the touch listener does not
                // intercept the tap.
                performClick(selectedView);
                return false;
            }
        }

        private static View findItemByCoordinate(View list, MotionEvent motion) {
            if (list != null && motion != null) {
                if (list instanceof RecyclerView) {
                    // The motion coordinates are relative to the list, which is what
                    // findChildViewUnder expects.
                    return ((RecyclerView) list).findChildViewUnder(motion.getX(), motion.getY());
                } else {
                    if (list instanceof ListView) {
                        ListView lv = (ListView) list;
                        int position = lv.pointToPosition((int) motion.getX(), (int) motion.getY());
                        return lv.getChildAt(position);
                    }
                }
            }
            return null;
        }

        private static View findViewInItemByCoordinate(View list, MotionEvent motion) {
            if (list == null) {
                return null;
            }
            int pos[] = new int[2];
            list.getLocationOnScreen(pos);
            // Moves the tap into screen coordinates to compare with each child's screen bounds,
            // e.g. a list at screen (0, 200) and a tap at (50, 30) give (50, 230).
            int motionX = (int) motion.getX() + pos[0];
            int motionY = (int) motion.getY() + pos[1];
            View item = findItemByCoordinate(list, motion);
            if (item instanceof ViewGroup) {
                ViewGroup itemViewGroup = (ViewGroup) item;
                int count = itemViewGroup.getChildCount();
                // Only direct children of the row are tested; the first whose bounds contain the
                // point wins, otherwise the row itself is returned.
                for (int i = 0; i < count; i++) {
                    View v = itemViewGroup.getChildAt(i);
                    if (v != null) {
                        v.getLocationOnScreen(pos);
                        Rect tempRect = new Rect(pos[0], pos[1], pos[0] + v.getWidth(), pos[1] + v.getHeight());
                        if (tempRect.contains(motionX, motionY)) {
                            return v;
                        }
                    }
                }
            }
            return item;
        }

        private static boolean performClick(View view) {
            Object tag;
            // Only a View.OnClickListener stored as the tag is run; a view without one gives
            // false.
            if (view != null && (tag = view.getTag()) instanceof View.OnClickListener) {
                ((View.OnClickListener) tag).onClick(view);
                return true;
            }
            return false;
        }
    }

    public interface ListViewHolderOnClickListener {
        void onViewClick(int position, int clickType);
    }

    public static abstract class VersatileListAdapter<T, VH extends RecyclerView.ViewHolder>
            extends RecyclerView.Adapter<VH> {
        /**
         * Click types passed to the listeners; TYPE_INFO comes only from the long-press menu.
         */
        public static final int TYPE_CLICK = 0;
        public static final int TYPE_DELETE = 1;
        public static final int TYPE_INFO = 2;

        /**
         * List given to enableGesture; null while gestures are not enabled.
         */
        protected RecyclerView mRv;
        private boolean mIsEditable = false;
        /**
         * The caller's list itself, so addItem and removeItem change it too.
         */
        protected List<? extends T> mItemList;
        /**
         * Wrapped form of the constructor's listener, for subclasses to pass to their holders;
         * null when no listener was given.
         */
        protected ListViewHolderOnClickListener mListener;
        /**
         * Stored by enableLongClick; a value above zero turns on the popup menu in ClickListVH.
         */
        protected int mPopMenuId;

        public VersatileListAdapter(final ListOnItemClickListener l) {
            if (l != null) {
                mListener = new ListViewHolderOnClickListener() {
                    @Override
                    public void onViewClick(int position, int clickType) {
                        if (ILog.isLoggable(Log.DEBUG)) {
                            ILog.i(getClass().getSimpleName(), "[onViewClick] position="
                                    + position + ", type=" + clickType);
                        }
                        // A holder no longer bound reports RecyclerView.NO_POSITION (-1), which
                        // maps to a null item here.
                        int size = (mItemList != null) ? mItemList.size() : 0;
                        Object item = (position >= 0 && position < size) ? mItemList.get(position) : null;
                        l.onItemClick(item, position, clickType);
                    }
                };
            }
        }

        @Override
        public int getItemCount() {
            return getRealItemCount();
        }

        /**
         * Counts only list items; handleSwipeDelListVH compares against this, not getItemCount, to
         * decide on the delete image.
         */
        protected int getRealItemCount() {
            return (mItemList != null) ? mItemList.size() : 0;
        }

        protected void handleSwipeDelListVH(SwipeDelListVH holder, int position) {
            // The delete image shows only in edit mode and only for a position inside the list.
            boolean displayDelImg = (position < getRealItemCount()) && isEditable();
            holder.mDelImg.setVisibility(displayDelImg ? View.VISIBLE : View.GONE);
            // Hides the delete button on every bind, so a recycled holder does not keep one
            // revealed for an earlier row.
            holder.mDelText.setVisibility(View.GONE);
        }

        public void setEditable(boolean isEditable) {
            mIsEditable = isEditable;
            // Rebinds every row so the delete images follow the new mode.
            notifyDataSetChanged();
        }

        public boolean isEditable() {
            return mIsEditable;
        }

        public void setItemList(List<? extends T> itemList) {
            mItemList = itemList;
            notifyDataSetChanged();
        }

        public void addItem(T newItem) {
            if (newItem != null) {
                if (mItemList == null) {
                    mItemList = new ArrayList<>();
                }
                // The raw cast lets a T be added to a List<? extends T>; only a successful add
                // refreshes the rows.
                if (((List) mItemList).add(newItem)) {
                    notifyDataSetChanged();
                }
            }
        }

        public void removeItem(T toRemoveItem) {
            if (toRemoveItem != null && mItemList != null) {
                // remove matches by equals and takes out the first match only.
                if (mItemList.remove(toRemoveItem)) {
                    notifyDataSetChanged();
                }
            }
        }

        public void enableLongClick(int popMenuResId) {
            mPopMenuId = popMenuResId;
        }

        /**
         * Holders built with this same list store their listeners as tags, so without this call
         * their clicks never run.
         */
        public void enableGesture(RecyclerView rv) {
            mRv = rv;
            if (rv == null) {
                return;
            }
            final GestureDetectorCompat gdc = new GestureDetectorCompat(rv.getContext(),
                    new ListSwipeGestureDetector(mRv) {
                        @Override
                        protected boolean flingAction(View selectedView, boolean isToLeft) {
                            // Only left flings are handled; a right fling returns false and is not
                            // consumed.
                            return isToLeft && super.flingAction(selectedView, true);
                        }
                    });
            rv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                    // A true result intercepts the event, so the rows do not handle the rest of it.
                    return gdc.onTouchEvent(event);
                }
            });
        }

        public static class ClickListVH extends RecyclerView.ViewHolder {
            /**
             * Only decides whether click listeners are registered directly or stored as tags.
             */
            private RecyclerView mRv;
            private View.OnLongClickListener mLcl;

            public ClickListVH(View itemView, ListViewHolderOnClickListener l) {
                this(itemView, 0, null, l);
            }

            public ClickListVH(View itemView, final int popMenuResId, RecyclerView rv,
                               final ListViewHolderOnClickListener l) {
                super(itemView);
                mRv = rv;
                // With no listener the holder sets up neither click nor long-press handling.
                if (l != null) {
                    setOnClickListener(itemView, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time, so it follows moves.
                            l.onViewClick(getAdapterPosition(), TYPE_CLICK);
                        }
                    });
                    // A menu resource id of zero or below leaves long press off.
                    if (popMenuResId > 0 && mLcl == null) {
                        mLcl = new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
                                popupMenu.getMenuInflater().inflate(popMenuResId, popupMenu.getMenu());
                                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        int itemId = item.getItemId();
                                        int type;
                                        // Menu ids map to the click types; any other id is not
                                        // handled and returns false.
                                        if (itemId == R.id.list_item_menu_click) {
                                            type = TYPE_CLICK;
                                        } else if (itemId == R.id.list_item_menu_delete) {
                                            type = TYPE_DELETE;
                                        } else if (itemId == R.id.list_item_menu_info) {
                                            type = TYPE_INFO;
                                        } else {
                                            type = -1;
                                        }
                                        if (type >= 0) {
                                            l.onViewClick(getAdapterPosition(), type);
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                                popupMenu.show();
                                // true consumes the long press, so no click follows it.
                                return true;
                            }
                        };
                    }
                    // Registered directly even in gesture mode, so long press works without the
                    // detector.
                    setLongClick(itemView);
                }
            }

            protected void setLongClick(View v) {
                if (mLcl != null) {
                    v.setOnLongClickListener(mLcl);
                }
            }

            protected void setOnClickListener(View v, View.OnClickListener l) {
                if (v != null && l != null) {
                    // 前處理給ListSwipeGestureDetector使用
                    if (mRv != null) {
                        // setTag replaces any tag the view already had.
                        v.setTag(l);
                    } else {
                        v.setOnClickListener(l);
                    }
                }
            }
        }

        /**
         * Expects the row to contain R.id.swipe_del_main_item, R.id.swipe_del_btn and
         * R.id.swipe_del_img.
         */
        public static class SwipeDelListVH extends ClickListVH {
            View mDelText;
            View mDelImg;

            public SwipeDelListVH(View itemView, final ListViewHolderOnClickListener l) {
                this(itemView, 0, null, l);
            }

            public SwipeDelListVH(View itemView, int popMenuResId, RecyclerView rv,
                                  final ListViewHolderOnClickListener l) {
                super(itemView, popMenuResId, rv, l);
                View mainItem = itemView.findViewById(R.id.swipe_del_main_item);
                mDelText = itemView.findViewById(R.id.swipe_del_btn);
                setOnClickListener(mainItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While the delete button is shown, a tap on the main item only hides it
                        // instead of reporting a click.
                        if (mDelText.getVisibility() == View.VISIBLE) {
                            mDelText.setVisibility(View.GONE);
                        } else if (l != null) {
                            l.onViewClick(getAdapterPosition(), TYPE_CLICK);
                        }
                    }
                });
                mDelImg = itemView.findViewById(R.id.swipe_del_img);
                setOnClickListener(mDelImg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDelText != null) {
                            // Reveals the delete button, so deleting needs a second tap on it.
                            mDelText.setVisibility(View.VISIBLE);
                        }
                    }
                });
                if (l != null) {
                    setOnClickListener(mDelText, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports TYPE_DELETE for the row; removing the item is left to the
                            // listener.
                            l.onViewClick(getAdapterPosition(), TYPE_DELETE);
                        }
                    });
                    // The main item gets the long-press menu as well as the row.
                    setLongClick(mainItem);
                }
            }
        }
    }
}
