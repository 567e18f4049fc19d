/*
 * Places its children left to right and starts a new row when the next child would pass the
 * layout's width, so it works as a tag picker. Each child must be a LinearLayout whose first child
 * is a TextView, which is what setWrapList inflates. onLayout styles each item, sets this view as
 * its click listener and records preselected items. onClick then toggles selection and keeps
 * mContent, the texts of the selected items, in step before passing it to the listener.
 */
package gov.cynenex.trfinapp.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.draranix.base.util.MiscUtil;

import gov.cynenex.trfinapp.R;

import java.util.ArrayList;
import java.util.List;

public class WrapLayout extends ViewGroup implements View.OnClickListener {
    /**
     * Holds the texts of the selected items in the order they were chosen. The listener receives
     * this list object itself.
     */
    private final ArrayList<String> mContent = new ArrayList<>();
    private boolean mEnableMultiChoose;
    private ColorStateList mTextColor;
    private int mTextBackground;
    private OnWrapLayoutClick mListener;

    public WrapLayout(Context context) {
        this(context, null);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Reads the multi-choice flag (false by default), the text colour and the item background from
     * attributes. A missing colour or background falls back to the layout's default resource.
     */
    public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WrapLayout);
        mEnableMultiChoose = a.getBoolean(R.styleable.WrapLayout_wrapEnableMultiChoose, false);
        mTextColor = a.getColorStateList(R.styleable.WrapLayout_wrapTextColor);
        if (mTextColor == null) {
            mTextColor = AppCompatResources.getColorStateList(context, R.color.wraplayout_default_text_color);
        }
        mTextBackground = a.getResourceId(R.styleable.WrapLayout_wrapTextBackground, R.drawable.wraplayout_default_bg);
        a.recycle();
    }

    public void setClickListener(OnWrapLayoutClick ls) {
        this.mListener = ls;
    }

    /**
     * Appends one item per string to the children wl already has. The item at index def starts
     * selected, so a def of -1 or list.size() selects none. Padding is given in dp and textSize in
     * dip. The items are inflated with wl as parent, so they carry WrapLayoutParams, which
     * measuring and layout cast to.
     */
    public static void setWrapList(WrapLayout wl, List<String> list, int def, int paddingH, int paddingV, int textSize) {
        Context context = wl.getContext();
        for (int i = 0; i < list.size(); i++) {
            View customView = LayoutInflater.from(context).inflate(R.layout.view_wrap_layout_item, wl, false);
            TextView textView = customView.findViewById(R.id.name);
            textView.setPadding(MiscUtil.dp2pixel(context, paddingH), MiscUtil.dp2pixel(context, paddingV),
                    MiscUtil.dp2pixel(context, paddingH), MiscUtil.dp2pixel(context, paddingV));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            textView.setText(list.get(i));
            if (def == i) {
                customView.setSelected(true);
            }
            wl.addView(customView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first because getWrapHeight reads their measured sizes.
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        int pHeight = getWrapHeight(widthMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), pHeight);
    }

    /**
     * Counts rows the same way onLayout places children. It returns the row count times the last
     * child's height, so all rows are taken to be equally tall. Example: width 300 and three
     * children 120 wide give line widths 120 and 240; then 360 > 300 starts row 2 at 120, and the
     * height is twice a child's height. With no children it returns 0.
     */
    private int getWrapHeight(int widthMeasureSpec) {
        //自定义的ViewGroup宽度大小
        int pWidth = MeasureSpec.getSize(widthMeasureSpec);
        int row = 1;//记录自定ViewGroup行数，初始化为1行
        int lineWidth = 0;//记录当前行宽
        int pHeight = 0;//记录自定义的ViewGroup高度
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            WrapLayoutParams lp = (WrapLayoutParams) child.getLayoutParams();
            //1.获取子view宽度、高度
            //2.获取lp的上下左右margin属性 边距
            int cWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int cHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            //累加子view宽度
            lineWidth += cWidth;
            //当累加后的lineWidth大于自定义ViewGroup测量宽度,lineWidth = cWidth 换行
            if (lineWidth > pWidth) {
                row++;
                lineWidth = cWidth;
            }
            //更新自定义ViewGroup高度
            pHeight = cHeight * row;
        }
        return pHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cLeft = 0;//初始化子view左边距
        int row = 0;//记录行数
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setOnClickListener(this);

            LinearLayout ll = (LinearLayout) child;
            TextView tv = (TextView) ll.getChildAt(0);
            tv.setBackgroundResource(mTextBackground);
            tv.setTextColor(mTextColor);

            //default selected
            if (child.isSelected()) {
                // A child selected before layout, such as the def item from setWrapList, has its
                // text added here. The contains check stops repeated layout passes from adding it
                // twice.
                String def = tv.getText().toString();
                if (!mContent.contains(def)) {
                    mContent.add(def);
                }
            }

            WrapLayoutParams lp = (WrapLayoutParams) child.getLayoutParams();
            int cWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int cHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            int cRight = cLeft + cWidth;//子view右边距等于子view自身宽度加左边距
            //当前的cRight大于ViewGroup宽度 换行
            if (cRight > r - l) {
                cLeft = 0;//换行后，子view左边距重置
                row++;//换行，行数+1
            }
            int cTop = row * cHeight;//记录子view上边距
            int cBottom = cTop + cHeight;//记录子view 下边距
            //当前子view右边距重置
            cRight = cLeft + cWidth;
            child.layout(cLeft + lp.leftMargin, cTop + lp.topMargin, cRight - lp.rightMargin, cBottom - lp.bottomMargin);
            //保证下一布局左边从当前的布局右边继续
            cLeft += cWidth;
        }
    }

    /**
     * Gives children inflated with this view as parent WrapLayoutParams, which the casts in
     * getWrapHeight and onLayout require.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new WrapLayoutParams(this.getContext(), attrs);
    }

    @Override
    public void onClick(View v) {
        // In single-choice mode every item is deselected first. The clicked item is therefore
        // never still selected below, so it always ends up selected, and a second click does not
        // clear it.
        if (!mEnableMultiChoose) {
            resetSelectedStatus();
        }

        LinearLayout ll = (LinearLayout) v;
        TextView tv = (TextView) ll.getChildAt(0);
        String s = tv.getText().toString();
        if (v.isSelected()) {
            v.setSelected(false);
            tv.setSelected(false);
            mContent.remove(s);
        } else {
            v.setSelected(true);
            tv.setSelected(true);
            mContent.add(s);
        }

        refreshDrawableState();
        if (mListener != null) {
            mListener.onItemClick(mContent);
        }
    }

    /**
     * Empties mContent and deselects every item, so only the next click's item stays chosen.
     */
    private void resetSelectedStatus() {
        mContent.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isSelected()) {
                child.setSelected(false);
            }
        }
    }

    public interface OnWrapLayoutClick {
        void onItemClick(ArrayList<String> content);
    }

    public static class WrapLayoutParams extends MarginLayoutParams {

        public WrapLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }
}
