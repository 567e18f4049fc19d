/*
 * Exercises SpeciesSettingActivity and its two detail screens, each built from the intent that a
 * row of the area list started for result. A species switched on in SpeciesSettingDetailActivity
 * is saved on confirming the back dialog. It is then read back by a second detail instance and by
 * SpeciesNotificationDetailActivity. Checking the area and confirming subscribes it and writes
 * SaveLocation to the HomeUtil.appName preferences. setUp selects the fishery data and an auth
 * code, and wanggongRow and fishSwitch find the row and the switches the tests act on.
 */
package gov.cynenex.trfinapplication.activity;

import static gov.cynenex.trfinapp.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import stubserver.ApiStandIn;

/** Species chosen for a land area are saved, listed again, and the area is subscribed. */
@RunWith(RobolectricTestRunner.class)
public class SpeciesSettingTest {

    @Before
    public void setUp() {
        // Every test starts from the fishery data; failedSubscriptionKeepsScreenOpen replaces it
        // with the empty set.
        ApiStandIn.useData(new File("src/test/resources/api/fishery"));
        ProfileStorageUtil.initialize(RuntimeEnvironment.getApplication());
        ProfileStorageUtil.getInstance().setAuthCode("fishery-auth");
    }

    @Test
    public void savedSpeciesIsListedAgain() {
        // opened from the main screen's menu, 物種設定
        SpeciesSettingActivity setting = Robolectric.buildActivity(SpeciesSettingActivity.class).setup().get();
        // The same row view is used for all later clicks in this test.
        View wanggong = wanggongRow(setting);
        assertEquals("彰化縣|王功區", ((TextView) wanggong.findViewById(R.id.locationName)).getText().toString());

        wanggong.findViewById(R.id.settingSpecLayout).performClick();
        // The row starts the detail for result, so the intent is taken from the for-result queue.
        Intent toDetail = shadowOf(setting).getNextStartedActivityForResult().intent;
        // J044 is the id the detail screen receives for 王功區.
        assertEquals("J044", toDetail.getStringExtra("locationId"));
        SpeciesSettingDetailActivity detail = Robolectric.buildActivity(SpeciesSettingDetailActivity.class, toDetail).setup().get();
        // Only the species at position 0 is switched on, which the checks on the reopened screen
        // rely on.
        fishSwitch(detail, 0).setChecked(true);
        // Going back raises a dialog, and its positive button confirms saving before the screen
        // finishes.
        detail.findViewById(R.id.backBtn).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work queued by the confirm run, so isFinishing reflects it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());

        // the detail screen opened again shows the saved species switched on
        SpeciesSettingDetailActivity again = Robolectric.buildActivity(SpeciesSettingDetailActivity.class, toDetail).setup().get();
        // A new instance built from the same intent shows position 0 on and position 1 off, so
        // only the switched species was saved.
        assertTrue(fishSwitch(again, 0).isChecked());
        assertFalse(fishSwitch(again, 1).isChecked());

        // and the notice list of the area lists it, with its notice on
        wanggong.findViewById(R.id.settingNotificationLayout).performClick();
        Intent toNotice = shadowOf(setting).getNextStartedActivityForResult().intent;
        SpeciesNotificationDetailActivity notice = Robolectric.buildActivity(SpeciesNotificationDetailActivity.class, toNotice).setup().get();
        ListView list = notice.findViewById(R.id.listView);
        // One row, because only one species was set for the area.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("台灣鯛", ((TextView) row.findViewById(R.id.fishNameTV)).getText().toString());
        // A newly saved species has its notice switched on.
        assertTrue(((Switch) row.findViewById(R.id.switch1)).isChecked());

        // checking the area and saving subscribes it
        ((CheckBox) wanggong.findViewById(R.id.checkbox)).setChecked(true);
        // Confirming with the area checked subscribes it; the test waits for the screen to finish.
        setting.findViewById(R.id.confirmBtn).performClick();
        waitUntil(setting::isFinishing);
        assertEquals("儲存成功", ShadowToast.getTextOfLatestToast());
        // The saved list is a JSON array holding only J044.
        assertEquals("[\"J044\"]", setting.getSharedPreferences(HomeUtil.appName, Context.MODE_PRIVATE).getString("SaveLocation", ""));
    }

    @Test
    public void openedWarningPanelShowsItsRows() {
        SpeciesSettingActivity setting = Robolectric.buildActivity(SpeciesSettingActivity.class).setup().get();
        wanggongRow(setting).findViewById(R.id.settingSpecLayout).performClick();
        Intent toDetail = shadowOf(setting).getNextStartedActivityForResult().intent;
        SpeciesSettingDetailActivity detail = Robolectric.buildActivity(SpeciesSettingDetailActivity.class, toDetail).setup().get();
        Switch fish = fishSwitch(detail, 0);
        fish.setChecked(true);
        // Three parents up from the switch reach its card, so this depends on the item layout's
        // nesting.
        View card = (View) fish.getParent().getParent().getParent();
        card.findViewById(R.id.settingBottomLayout).performClick();
        // Idling lets the expanded panel lay out, so the heights checked next are real.
        shadowOf(Looper.getMainLooper()).idle();

        TextView pressure = card.findViewById(R.id.pressureTV);
        View plus = card.findViewById(R.id.pressurePlusBtn);
        // Non-zero heights on the row and its plus button show that the panel is actually shown,
        // not just present.
        assertTrue(((View) plus.getParent()).getHeight() > 0 && plus.getHeight() > 0);
        assertEquals("20", pressure.getText().toString());
        plus.performClick();
        // Each plus click adds 1, from 20 to 21.
        assertEquals("21", pressure.getText().toString());
    }

    @Test
    public void noticesOfAreaWithoutSpeciesAreNotOpened() {
        SpeciesSettingActivity setting = Robolectric.buildActivity(SpeciesSettingActivity.class).setup().get();
        // The area has no stored species, so the click only raises a toast and starts nothing.
        wanggongRow(setting).findViewById(R.id.settingNotificationLayout).performClick();
        assertEquals("尚未設定物種", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(setting).getNextStartedActivity());
    }

    @Test
    public void failedSubscriptionKeepsScreenOpen() {
        ApiStandIn.useData(new File("src/test/resources/api/fishery-empty"));
        // Stores one notice species under the area's J044-noti key before the screen opens.
        setting().edit().putString("J044-noti", "[\"S001\"]").apply();
        SpeciesSettingActivity setting = Robolectric.buildActivity(SpeciesSettingActivity.class).setup().get();
        ((CheckBox) wanggongRow(setting).findViewById(R.id.checkbox)).setChecked(true);
        setting.findViewById(R.id.confirmBtn).performClick();
        waitUntil(() -> "網路異常，訂閱失敗".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed subscription, the screen stays open.
        assertFalse(setting.isFinishing());
    }

    private static android.content.SharedPreferences setting() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(HomeUtil.appName, Context.MODE_PRIVATE);
    }

    /** The row of 彰化縣|王功區: first area of the central group (group 1). */
    private static View wanggongRow(SpeciesSettingActivity setting) {
        // Group 1 must be 中部 and its child 0 王功區; the assert fails early if the list order
        // changes.
        ExpandableListView list = setting.findViewById(R.id.expandableListview);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals("中部", adapter.getGroup(1));
        // getChildView with no view to reuse builds a new row from the adapter.
        return adapter.getChildView(1, 0, false, null, list);
    }

    private static Switch fishSwitch(SpeciesSettingDetailActivity detail, int position) {
        RecyclerView list = detail.findViewById(R.id.recycleView);
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid out that
        // position, hence the wait.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fishStatusSwitch);
    }
}
