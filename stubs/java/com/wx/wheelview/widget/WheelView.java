/*
 * Stand-in for the WheelView library's WheelView (com.wx.wheelview, not served by the registry).
 * Own small implementation: a vertical picker that draws a few rows around the selected item,
 * scrolls by drag and fling, snaps to a row, selects a tapped row, and can drive a joined wheel
 * whose items depend on this wheel's selection.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * A vertical picker that keeps one scroll offset in pixels, with row i centred when the offset is
 * i times the row height, and draws only the rows near that offset, giving the centred row the
 * selected colour and size. A drag moves the offset between 0 and the last row. A fast release
 * flings through the OverScroller, while a slow release, a cancel or a tap snaps to the nearest or
 * tapped row. computeScroll steps the offset and snaps again if a fling stops between rows. Each
 * selection change, including setWheelData resetting to row 0, hands the joined wheel the list
 * that joinDatas maps to the selected item's toString(), which resets that wheel in turn and
 * empties it when nothing matches.
 */
public class WheelView<T> extends View {

    /** Look of the wheel: Holo draws two lines around the selected row. */
    public enum Skin {
        Common, Holo, None
    }

    /** Colours in ARGB, text sizes in sp. */
    public static class WheelViewStyle {
        public int backgroundColor = Color.TRANSPARENT;
        public int holoBorderColor = Color.parseColor("#83CDE6");
        public int textColor = Color.parseColor("#9E9E9E");
        public int selectedTextColor = Color.parseColor("#212121");
        public int textSize = 16;
        public int selectedTextSize = 18;
    }

    /** Rows shown at once; the selected one is in the middle. */
    private static final int WHEEL_SIZE = 5;

    private ArrayWheelAdapter<T> mAdapter;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mSelection = 0;
    /** Scroll position in pixels: row i is centred when mOffset == i * rowHeight. */
    private float mOffset = 0f;

    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;
    private final int mMinFling;

    private WheelView mJoinWheel;
    private HashMap<String, List<T>> mJoinMap;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setStrokeWidth(dp(1));
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        mAdapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        requestLayout();
        invalidate();
    }

    /** Replaces the items and selects the first one. */
    public void setWheelData(List<T> list) {
        if (mAdapter == null) {
            mAdapter = new ArrayWheelAdapter<>(getContext());
        }
        mAdapter.setData(list);
        mScroller.forceFinished(true);
        mSelection = 0;
        mOffset = 0f;
        invalidate();
        onSelectionChanged();
    }

    public int getSelection() {
        return mSelection;
    }

    public T getSelectionItem() {
        return mAdapter == null ? null : mAdapter.getItem(mSelection);
    }

    public void setSelection(int selection) {
        if (count() == 0) {
            return;
        }
        int target = Math.max(0, Math.min(count() - 1, selection));
        mScroller.forceFinished(true);
        mOffset = target * rowHeight();
        invalidate();
        if (target != mSelection) {
            mSelection = target;
            onSelectionChanged();
        }
    }

    /** The joined wheel shows the list that joinDatas maps to this wheel's selected item. */
    public void join(WheelView wheelView) {
        mJoinWheel = wheelView;
    }

    public void joinDatas(HashMap<String, List<T>> data) {
        mJoinMap = data;
    }

    @SuppressWarnings("unchecked")
    private void onSelectionChanged() {
        if (mJoinWheel != null && mJoinMap != null) {
            T item = getSelectionItem();
            mJoinWheel.setWheelData(item == null ? null : mJoinMap.get(item.toString()));
        }
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    private float rowHeight() {
        return sp(Math.max(mStyle.textSize, mStyle.selectedTextSize)) + dp(24);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (rowHeight() * WHEEL_SIZE) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(mStyle.backgroundColor);
        float row = rowHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;

        if (mSkin == Skin.Holo) {
            mLinePaint.setColor(mStyle.holoBorderColor);
            canvas.drawLine(0, centerY - row / 2f, getWidth(), centerY - row / 2f, mLinePaint);
            canvas.drawLine(0, centerY + row / 2f, getWidth(), centerY + row / 2f, mLinePaint);
        }

        int n = count();
        int first = (int) Math.floor(mOffset / row) - WHEEL_SIZE / 2 - 1;
        int last = (int) Math.ceil(mOffset / row) + WHEEL_SIZE / 2 + 1;
        for (int i = Math.max(0, first); i <= Math.min(n - 1, last); i++) {
            float y = centerY + i * row - mOffset;
            boolean selected = Math.abs(y - centerY) < row / 2f;
            mTextPaint.setColor(selected ? mStyle.selectedTextColor : mStyle.textColor);
            mTextPaint.setTextSize(sp(selected ? mStyle.selectedTextSize : mStyle.textSize));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText(mAdapter.getText(i), centerX, y - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = mDownY = event.getY();
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mOffset = clampOffset(mOffset + (mLastY - event.getY()));
                    mLastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFling) {
                        mScroller.fling(0, (int) mOffset, 0, (int) -velocity, 0, 0, 0, (int) maxOffset());
                        postInvalidateOnAnimation();
                    } else {
                        snapTo(Math.round(mOffset / rowHeight()));
                    }
                } else {
                    // a tap picks the row under the finger
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    snapTo(Math.round((mOffset + event.getY() - centerY) / rowHeight()));
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                snapTo(Math.round(mOffset / rowHeight()));
                recycleTracker();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void recycleTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mDragging = false;
    }

    private float maxOffset() {
        return Math.max(0, count() - 1) * rowHeight();
    }

    private float clampOffset(float offset) {
        return Math.max(0f, Math.min(maxOffset(), offset));
    }

    private void snapTo(int index) {
        int target = Math.max(0, Math.min(count() - 1, index));
        int dy = (int) (target * rowHeight() - mOffset);
        mScroller.startScroll(0, (int) mOffset, 0, dy, 200);
        postInvalidateOnAnimation();
        if (target != mSelection) {
            mSelection = target;
            onSelectionChanged();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mOffset = clampOffset(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                int index = Math.round(mOffset / rowHeight());
                if (Math.abs(index * rowHeight() - mOffset) > 0.5f) {
                    snapTo(index);
                } else if (index != mSelection) {
                    mSelection = index;
                    onSelectionChanged();
                }
            }
            postInvalidateOnAnimation();
        }
    }
}
