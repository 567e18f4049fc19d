/*
 * A ViewGroup that places chips in wrapping rows and tracks which of them are selected. setContent
 * creates one child per item and seeds the selection list. onClick toggles a chip and sends the
 * new list to the listener. resetDefaultStatus and clickAfterDefault manage the first chip. Every
 * mutator updates each child's selected state and mSelectedContent together. Chips are identified
 * by their TextView text. onMeasure and onLayout apply the same wrapping rule, so the measured
 * height matches the rows that get laid out.
 */
package gov.cynenex.trfinapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.utils.vo.FlowLayoutContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-choice chips placed left to right, wrapping to a new row when the next one would pass the
 * width. The chips come from setContent, one item layout (with a TextView @id/name) each; the
 * first one is the "default" chip (e.g. 全部) that clickAfterDefault and resetDefaultStatus work
 * with. The selected names are kept in the order they were picked.
 */
public class FlowLayout extends ViewGroup implements View.OnClickListener {
    /**
     * Stores names, not views. Two chips with the same text therefore share entries, and remove
     * drops only the first match.
     */
    private final ArrayList<String> mSelectedContent = new ArrayList<>();
    private int mItemLayout = R.layout.view_wrap_layout_item;
    private OnWrapLayoutClick mListener;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Item layout used by the next setContent. Its root holds a TextView with id name.
     */
    public void setLayout(int layoutId) {
        // Only later setContent calls use the new layout; chips that already exist keep theirs.
        mItemLayout = layoutId;
    }

    public void setClickListener(OnWrapLayoutClick listener) {
        mListener = listener;
    }

    /**
     * Replaces the chips; the selected ones are those marked isSelected.
     */
    public void setContent(List<FlowLayoutContent> contentList) {
        // Both the children and the selection are cleared, so no name from the previous content
        // survives.
        removeAllViews();
        mSelectedContent.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (FlowLayoutContent content : contentList) {
            // Inflating against this, without attaching, makes generateLayoutParams build
            // MarginLayoutParams from the item XML. That is the type onMeasure and onLayout cast
            // to.
            View item = inflater.inflate(mItemLayout, this, false);
            // The item layout must contain a TextView with id name, or setText throws
            // NullPointerException.
            TextView name = item.findViewById(R.id.name);
            name.setText(content.name);
            item.setSelected(content.isSelected);
            if (content.isSelected) {
                mSelectedContent.add(content.name);
            }
            // Every chip shares this view as its click listener; onClick tells chips apart by
            // their text.
            item.setOnClickListener(this);
            addView(item);
        }
    }

    /**
     * A copy of the selected names, in the order they were picked.
     */
    public ArrayList<String> getSelectedContent() {
        return new ArrayList<>(mSelectedContent);
    }

    /**
     * Selects only the default (first) chip.
     */
    public void resetDefaultStatus() {
        mSelectedContent.clear();
        for (int i = 0; i < getChildCount(); i++) {
            // Only child 0 ends up selected.
            getChildAt(i).setSelected(i == 0);
        }
        if (getChildCount() > 0) {
            // This runs after the clear, so the list becomes exactly [default name].
            mSelectedContent.add(getName(getChildAt(0)));
        }
    }

    /**
     * Called after a pick while the default chip is selected: picking the default chip itself
     * leaves it alone selected, picking another chip unselects the default one.
     */
    public void clickAfterDefault(String clickItem) {
        if (getChildCount() == 0) {
            return;
        }
        View defaultItem = getChildAt(0);
        String defaultName = getName(defaultItem);
        // Example with chips [全部, A] and 全部 selected. Tapping A makes onClick add A, giving [全部,
        // A]; clickAfterDefault("A") then unselects 全部, leaving [A]. Tapping 全部 instead makes
        // onClick unselect it, and clickAfterDefault("全部") restores [全部].
        if (defaultName.equals(clickItem)) {
            resetDefaultStatus();
        } else {
            defaultItem.setSelected(false);
            // remove(Object) does nothing when the default name is not in the list.
            mSelectedContent.remove(defaultName);
        }
    }

    @Override
    public void onClick(View v) {
        String name = getName(v);
        // A tap flips the chip's state. The name is added or removed at the same time, so the list
        // keeps the order in which chips were picked.
        if (v.isSelected()) {
            v.setSelected(false);
            mSelectedContent.remove(name);
        } else {
            v.setSelected(true);
            mSelectedContent.add(name);
        }
        if (mListener != null) {
            // The listener gets its own copy; changing it does not touch mSelectedContent.
            mListener.onItemClick(new ArrayList<>(mSelectedContent));
        }
    }

    private static String getName(View item) {
        // Throws NullPointerException for a child without an R.id.name TextView.
        TextView name = item.findViewById(R.id.name);
        return name.getText().toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width available for a row is the spec size minus horizontal padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The used sizes passed are 0, so each chip may measure up to the full width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int cHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 check puts a chip wider than the row on a row of its own instead
            // of leaving an empty row first. Example: maxWidth 300 and chips 120, 120, 120 give
            // rows [240] and [120], so the height is two row heights.
            if (lineWidth > 0 && lineWidth + cWidth > maxWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cWidth;
            lineHeight = Math.max(lineHeight, cHeight);
            widest = Math.max(widest, lineWidth);
        }
        // The last row is added after the loop; with no visible chips, the height is just the
        // padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // The width is the spec size for EXACTLY and AT_MOST; only UNSPECIFIED shrinks it to the
        // widest row.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? widest + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        // resolveSize keeps the content height within the parent's height spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The same wrap test as onMeasure is used, with the actual laid-out width, so the chips
        // fall into the same rows.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int left = 0;
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int cHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (left > 0 && left + cWidth > maxWidth) {
                top += lineHeight;
                left = 0;
                lineHeight = 0;
            }
            // left counts from the padding edge; each chip's own left and top margins offset it
            // inside its slot.
            int cl = getPaddingLeft() + left + lp.leftMargin;
            int ct = top + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            left += cWidth;
            lineHeight = Math.max(lineHeight, cHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated with this as root get MarginLayoutParams, which the measure and layout
        // casts require.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Any other params type is converted through generateLayoutParams(LayoutParams) when a
        // child is added.
        return p instanceof MarginLayoutParams;
    }

    /**
     * Receives a copy of the selected names after each tap.
     */
    public interface OnWrapLayoutClick {
        void onItemClick(ArrayList<String> content);
    }
}
