package gov.cynenex.trfinapplication.activity.history;

import gov.cynenex.trfinapplication.R;

/**
 * History view of a saved 沿近海-海溫 entry, shown in noOceanTempActivity's local page.
 */
public class HisNoOceanTempActivity extends HisNoOceanCurrentActivity {
    {
        linkUrl = "file:///android_asset/ocean_temp.html";
        barTitle = "表層海溫";
        layoutId = R.layout.activity_his_no_ocean_temp;
    }
}
