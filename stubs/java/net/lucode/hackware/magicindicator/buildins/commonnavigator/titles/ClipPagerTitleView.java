/* Stand-in for MagicIndicator's ClipPagerTitleView (not served): a centred tab title, bold when selected. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A centred TextView tab that only turns bold when selected, unlike MagicIndicator's, which
 * repaints its text in a clip colour as the page scrolls.
 */
public class ClipPagerTitleView extends TextView implements IPagerTitleView {
    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTypeface(null, Typeface.BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTypeface(null, Typeface.NORMAL);
    }
}
