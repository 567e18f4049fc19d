/* Stand-in for MagicIndicator's IPagerIndicator (not served): marks the tab of the current page. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {
    /** The row that holds the title views, whose bounds the indicator follows. */
    void attach(ViewGroup titles);

    void onPageScrolled(int position, float positionOffset);
}
