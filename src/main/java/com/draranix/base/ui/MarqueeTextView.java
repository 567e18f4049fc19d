/*
 * Single-line TextView that scrolls text too long to fit as a marquee without needing focus.
 */
package com.draranix.base.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee runs only on single-line text.
        this.setSingleLine();
    }

    @Override
    public boolean isSelected() {
        // TextView runs its marquee only while selected or focused, so always reporting selected
        // keeps it scrolling.
        return true;
    }
}
