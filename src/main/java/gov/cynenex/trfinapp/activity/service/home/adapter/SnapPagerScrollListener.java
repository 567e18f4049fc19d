/*
 * Turns RecyclerView scroll callbacks into the adapter position chosen by a PagerSnapHelper. Both
 * callbacks lead into notifyIfChanged. It looks up the current snap view through the layout
 * manager and compares its position with snapPosition, the last one reported. The listener is
 * called only when that position differs.
 */
package gov.cynenex.trfinapp.activity.service.home.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells which adapter position a PagerSnapHelper has snapped to. With ON_SCROLL the position is
 * reported while scrolling, with ON_SETTLED once the list comes to rest; notifyOnInit also reports
 * the first position before any scroll.
 */
public class SnapPagerScrollListener extends RecyclerView.OnScrollListener {

    /**
     * These are the values for type. Any other value stops both callbacks from reporting, except
     * for the init case.
     */
    public static final int ON_SCROLL = 0;
    public static final int ON_SETTLED = 1;

    public interface OnChangeListener {
        void onSnapped(int position);
    }

    private final PagerSnapHelper snapHelper;
    private final int type;
    private final boolean notifyOnInit;
    private final OnChangeListener listener;
    /**
     * Holds the last reported position, which is NO_POSITION until the first report. If the snap
     * view is later lost, NO_POSITION is reported and stored, and the init branch can fire again.
     */
    private int snapPosition = RecyclerView.NO_POSITION;

    public SnapPagerScrollListener(PagerSnapHelper snapHelper, int type, boolean notifyOnInit, OnChangeListener listener) {
        this.snapHelper = snapHelper;
        this.type = type;
        this.notifyOnInit = notifyOnInit;
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // RecyclerView calls onScrolled(0, 0) after its first layout, which serves as the init.
        if ((type == ON_SCROLL) || (notifyOnInit && snapPosition == RecyclerView.NO_POSITION)) {
            notifyIfChanged(recyclerView);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (type == ON_SETTLED && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyIfChanged(recyclerView);
        }
    }

    private void notifyIfChanged(RecyclerView recyclerView) {
        int position = getSnapPosition(recyclerView);
        // Under ON_SCROLL, a swipe from page 2 to page 3 brings many onScrolled calls, but the
        // listener hears 3 only once, when the snapped view changes.
        if (position != snapPosition) {
            snapPosition = position;
            if (listener != null) {
                listener.onSnapped(position);
            }
        }
    }

    private int getSnapPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a layout manager nothing can snap. NO_POSITION then counts as unchanged while
        // snapPosition is still NO_POSITION, so no report is made.
        if (layoutManager == null) {
            return RecyclerView.NO_POSITION;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return RecyclerView.NO_POSITION;
        }
        return layoutManager.getPosition(snapView);
    }
}
