package gov.cynenex.trfinapp.activity.service.sightseeing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static gov.cynenex.trfinapp.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draranix.base.util.ProfileStorageUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import gov.cynenex.trfinapp.DeviceStart;
import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.SightseeingMainFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.favorite.SSFavMainFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.festival.SSFestivalMainFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.nearOcean.SSNOMainFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.SSTravelDetailWebFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.SSTravelMainFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.filter.SSTFSightSeeingResultFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionDataVO;
import stubserver.ApiStandIn;

/**
 * The sightseeing pages the home tab opens: keyword search of attractions, the favourites list, the
 * festivals of a region and the coast-warning and surfing panels of the near-ocean tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SightseeingTest {

    private static final File DATA = new File("src/test/resources/api/sightseeing");

    /**
     * Static so the static helpers can set it when they launch; it is null again after each
     * tearDown.
     */
    private static ActivityController<? extends Activity> controller;

    /** Stops the started app (its destroy ends the process), so its pages leave the EventBus. */
    @After
    public void tearDown() {
        // A test that failed before launching leaves this null, so the check keeps tearDown from
        // throwing over that failure.
        if (controller != null) {
            controller.pause().stop();
            // Cleared so the next test, if it never launches, does not stop this already stopped
            // activity again.
            controller = null;
        }
    }

    @Before
    public void setUp() {
        // Must come before any launch, since the pages start their requests as soon as they open.
        ApiStandIn.useData(DATA);
        // Favourites start empty, so the stored list checked later holds only what the test itself
        // added.
        ProfileStorageUtil.getInstance().setSharedPreferencesData("DB_SS_FAV", "");
        // the town picked in the location settings
        ProfileStorageUtil.getInstance().setLocationSetting(new Gson().toJson(
                new LocationSetting(false, new CityTownInfo("宜蘭縣", "頭城鎮", "24.8597", "121.8231"))));
    }

    @Test
    public void keywordSearchListsServerAttractions() {
        // Each test launches its own activity through the helper below.
        MainActivity main = openSightseeing();

        // Types the keyword and presses the keyboard's search key, which opens the result page.
        search(main, "海灣");

        // The result page's fragment view, looked up after the search has switched to it.
        View results = viewOf(main, SSTFSightSeeingResultFragment.class);
        // The rows come from a server answer, so the assertions wait until the first expected name
        // is shown.
        waitFor(() -> hasText(results, "福隆海水浴場"));
        assertTrue(hasText(results, "福隆海水浴場"));
        assertTrue(hasText(results, "白沙灣"));
        // With rows present, the empty-state view is hidden.
        assertEquals(View.GONE, results.findViewById(R.id.emptyVw).getVisibility());
    }

    @Test
    public void keywordWithoutMatchesShowsEmptyResult() {
        // Same start as the matching search; only the keyword differs.
        MainActivity main = openSightseeing();

        search(main, "沙漠");

        View results = viewOf(main, SSTFSightSeeingResultFragment.class);
        // No wait here: the empty-state view is expected to be visible straight after the search.
        assertEquals(View.VISIBLE, results.findViewById(R.id.emptyVw).getVisibility());
        // A name that the matching search does list must be absent.
        assertFalse(hasText(results, "福隆海水浴場"));
    }

    @Test
    public void favouriteAddedShowsInListAndIsGoneOnceRemoved() {
        MainActivity main = openSightseeing();

        // an attraction row of the result lists opens its detail page
        AttractionDataVO attraction = new AttractionDataVO();
        attraction.travelAttractionsId = "A101";
        HomeStackFragment.HomeStackMsgEvent detail = new HomeStackFragment.HomeStackMsgEvent();
        detail.msgType = 301;
        detail.content = new Gson().toJson(attraction);
        // Posting on the default bus reaches the home stack, which opens the detail page.
        EventBus.getDefault().post(detail);
        // Pressing the heart stores the attraction under the favourites key.
        viewOf(main, SSTravelDetailWebFragment.class).findViewById(R.id.favBtn).performClick();
        // The stored value is JSON, so a plain contains check on the id is enough.
        assertTrue(ProfileStorageUtil.getInstance().getSharedPreferencesData("DB_SS_FAV").contains("A101"));

        // Back leaves the detail page and returns to the sightseeing page below it.
        main.onBackPressed();
        View sightseeing = viewOf(main, SightseeingMainFragment.class);
        ((ViewPager) sightseeing.findViewById(R.id.view_pager)).setCurrentItem(4);
        // The favourites tab's fragment, reached by switching the pager to its fifth page.
        View favourites = viewOf(main, SSFavMainFragment.class);
        // The list is filled from the stored favourites plus server data, so the test waits for
        // the name.
        waitFor(() -> hasText(favourites, "福隆海水浴場"));
        assertTrue(hasText(favourites, "福隆海水浴場"));

        // edit mode, then the row's delete button and the confirmation
        TextView edit = sightseeing.findViewById(R.id.titleVw).findViewById(R.id.rightText);
        // The title bar's right-hand text is the edit switch; it must be showing before it is
        // pressed.
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        // a frame, so the rows re-bound for edit mode have their adapter positions again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Only one favourite exists, so the first delete button found belongs to that row.
        View del = favourites.findViewById(R.id.delBtn);
        assertEquals(View.VISIBLE, del.getVisibility());
        del.performClick();
        // The page uses the appcompat dialog, so the latest dialog is cast to that type before
        // pressing its positive button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the deletion and list refresh run before the checks.
        idle();

        assertFalse(hasText(favourites, "福隆海水浴場"));
        // The emptied list is stored as an empty JSON array, not as the empty string setUp wrote.
        assertEquals("[]", ProfileStorageUtil.getInstance().getSharedPreferencesData("DB_SS_FAV"));
    }

    @Test
    public void choosingSurfAreaShowsItsData() {
        // Near-ocean tab, third page of the sightseeing pager.
        View ocean = openNearOcean();
        TextView city = ocean.findViewById(R.id.surfLocCitySelectText);
        TextView area = ocean.findViewById(R.id.surfLocAreaSelectText);
        // The default area name shows that the first server answers have been handled.
        waitFor(() -> "金山中角灣".equals(area.getText().toString()));

        city.performClick();
        // The picker dialog's second entry; the next assertion names the city it must be.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("宜蘭縣", city.getText().toString());
        // the city's first area answers before another area is chosen
        waitFor(() -> "0.5m".equals(((TextView) ocean.findViewById(R.id.swellHeightText)).getText().toString()));
        // Opens the area picker, now listing the chosen city's areas.
        area.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The second area of the chosen city.
        assertEquals("蜜月灣", area.getText().toString());

        TextView swell = ocean.findViewById(R.id.swellHeightText);
        // A new request follows the area choice, so the test waits for its swell height.
        waitFor(() -> "1.2m".equals(swell.getText().toString()));
        assertEquals("1.2m", swell.getText().toString());
        assertEquals("8s", ((TextView) ocean.findViewById(R.id.swellPeriodText)).getText().toString());
        assertEquals("2026-07-01T09:00:00+08:00", ((TextView) ocean.findViewById(R.id.surfTimeText)).getText().toString());
        // the next forecast of the same area
        ocean.findViewById(R.id.surfTimeNext).performClick();
        // Checked without waiting, so the next forecast is expected to come from data already
        // loaded.
        assertEquals("1.5m", swell.getText().toString());
    }

    @Test
    public void failedSurfRequestShowsNoData() {
        // Set before launching, so every request of this test gets the failure answers.
        ApiStandIn.useData(new File(DATA, "none"));
        View ocean = openNearOcean();
        TextView area = ocean.findViewById(R.id.surfLocAreaSelectText);
        // Area names still appear, so the area list does not depend on the failed request.
        waitFor(() -> "金山中角灣".equals(area.getText().toString()));
        TextView swell = ocean.findViewById(R.id.swellHeightText);
        // "--" marks a forecast that could not be loaded.
        waitFor(() -> "--".equals(swell.getText().toString()));

        assertEquals("--", swell.getText().toString());
        assertEquals("--", ((TextView) ocean.findViewById(R.id.surfTimeText)).getText().toString());
        // With no forecasts there is no next one, so the step button is hidden.
        assertEquals(View.GONE, ocean.findViewById(R.id.surfTimeNext).getVisibility());
    }

    @Test
    public void monitorPickersWithoutMonitorDataOpenNothing() {
        // Failure data again, this time for the monitor panel.
        ApiStandIn.useData(new File(DATA, "none"));
        View ocean = openNearOcean();
        TextView swell = ocean.findViewById(R.id.swellHeightText);
        // Waiting for the surf panel's "--" ensures the failed answers have been handled before
        // the pickers are pressed.
        waitFor(() -> "--".equals(swell.getText().toString()));

        // the monitor request failed as well, so its area and city pickers have nothing to offer
        ocean.findViewById(R.id.monitorLocAreaSelectText).performClick();
        // Both pickers are pressed in this order; neither may open a list.
        ocean.findViewById(R.id.monitorLocCitySelectText).performClick();
        // Lets any dialog or selection the clicks would post run before the check.
        idle();

        // The area text stays empty because nothing was picked.
        assertEquals("", ((TextView) ocean.findViewById(R.id.monitorLocAreaSelectText)).getText().toString());
    }

    @Test
    public void deletingTheOnlySearchHistoryEntryRemovesItsRow() {
        // The search history is stored as a JSON list of keywords before launch, so the search box
        // reads it on opening.
        ProfileStorageUtil.getInstance().setTravelSearchHis(new Gson().toJson(Collections.singletonList("白沙灣")));
        MainActivity main = openSightseeing();
        View travel = viewOf(main, SSTravelMainFragment.class);
        // Opening the search box shows the stored history as rows.
        travel.findViewById(R.id.search_text).performClick();
        idle();
        View box = travel.findViewById(R.id.search_input);
        // The single history entry is listed.
        assertTrue(hasText(box, "白沙灣"));

        // the row's delete button
        ((RecyclerView) box.findViewById(R.id.result_list)).getChildAt(0).findViewById(R.id.closeBtn).performClick();
        // Lets the row removal and storage update run.
        idle();

        assertFalse(hasText(box, "白沙灣"));
        // The history is rewritten as an empty JSON array.
        assertEquals("[]", ProfileStorageUtil.getInstance().getTravelSearchHis());
    }

    @Test
    public void festivalsOfChosenRegionAreListed() {
        // The festivals page is the pager's second page.
        MainActivity main = openSightseeing();
        ((ViewPager) viewOf(main, SightseeingMainFragment.class).findViewById(R.id.view_pager)).setCurrentItem(1);
        View festivals = viewOf(main, SSFestivalMainFragment.class);
        // the first region (北部) is chosen when the server's festivals arrive
        waitFor(() -> hasText(festivals, "淡水區 | 淡水漁人碼頭"));
        assertTrue(hasText(festivals, "宜蘭童玩節"));
        // An eastern festival is hidden while the first region is chosen.
        assertFalse(hasText(festivals, "新城鄉 | 七星潭賞月"));

        // the second region tab
        TextView east = ((RecyclerView) festivals.findViewById(R.id.region_list)).getChildAt(1).findViewById(R.id.text);
        // The second region tab's label is checked before it is clicked, so the click is known to
        // choose the eastern region.
        assertEquals("東部", east.getText().toString());
        east.performClick();

        // No wait: changing the region filters the festivals already loaded.
        assertTrue(hasText(festivals, "新城鄉 | 七星潭賞月"));
        assertFalse(hasText(festivals, "淡水區 | 淡水漁人碼頭"));
    }

    @Test
    public void coastWarningsOfChosenAreaShow() {
        // The coast-warning panel is on the near-ocean page.
        View ocean = openNearOcean();
        TextView time = ocean.findViewById(R.id.warningTimeText);
        // The first area's warning time shows the initial answers are in.
        waitFor(() -> "2026-07-01T09:00:00+08:00".equals(time.getText().toString()));

        ocean.findViewById(R.id.warningLocCitySelectText).performClick();
        // The second city of the picker; its first area is chosen along with it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Choosing a city fills in that city's first coast area.
        assertEquals("外澳沿海", ((TextView) ocean.findViewById(R.id.warningLocAreaSelectText)).getText().toString());
        // The new area's warnings come from a new answer.
        waitFor(() -> "2026-07-02T09:00:00+08:00".equals(time.getText().toString()));

        assertEquals("2026-07-02T09:00:00+08:00", time.getText().toString());
        ImageView seaActivities = ocean.findViewById(R.id.warningSeaActAlertImg);
        // The sea-activity icon is identified by the drawable resource it was created from.
        assertEquals(R.drawable.icon_ocean_play_warning, shadowOf(seaActivities.getDrawable()).getCreatedFromResId());
        // the area's next warning
        ocean.findViewById(R.id.warningTimeNext).performClick();
        assertEquals("2026-07-02T12:00:00+08:00", time.getText().toString());
        // The later warning lifts the sea-activity alert, so the icon returns to normal.
        assertEquals(R.drawable.icon_ocean_play_normal, shadowOf(seaActivities.getDrawable()).getCreatedFromResId());
        // It is the area's last warning, so the step button is hidden.
        assertEquals(View.GONE, ocean.findViewById(R.id.warningTimeNext).getVisibility());
    }

    @Test
    public void areaPickedOnCoastMapShowsItsWarnings() throws Exception {
        View ocean = openNearOcean();
        TextView time = ocean.findViewById(R.id.warningTimeText);
        waitFor(() -> "2026-07-01T09:00:00+08:00".equals(time.getText().toString()));

        // The map button starts the area-selection activity for a result.
        ocean.findViewById(R.id.warningMapBtn).performClick();
        // The same activity the sightseeing page runs in.
        Activity main = controller.get();
        // Robolectric records the intent instead of starting the map, so the test builds that
        // activity itself.
        ShadowActivity.IntentForResult toMap = shadowOf(main).getNextStartedActivityForResult();
        SSNoAreaSelectActivity map = Robolectric.buildActivity(SSNoAreaSelectActivity.class, toMap.intent).setup().get();
        // maps don't run here: set what the click listener sets for the polygon tagged 外澳
        Field loc = SSNoAreaSelectActivity.class.getDeclaredField("loc");
        // The field is private, so reflection opens it before setting.
        loc.setAccessible(true);
        // Formats to the same area name the picker test shows for the second city.
        loc.set(map, String.format("%s沿海", "外澳"));
        // Confirming sets the map activity's result from the chosen area.
        map.findViewById(R.id.confirmBtn).performClick();
        // Robolectric does not pass results between activities by itself, so the result is handed
        // back by hand.
        shadowOf(main).receiveResult(toMap.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        assertEquals("宜蘭縣", ((TextView) ocean.findViewById(R.id.warningLocCitySelectText)).getText().toString());
        // The chosen area and its city are both filled in from the map's result.
        assertEquals("外澳沿海", ((TextView) ocean.findViewById(R.id.warningLocAreaSelectText)).getText().toString());
        // The map choice also triggers a request for that area's warnings.
        waitFor(() -> "2026-07-02T09:00:00+08:00".equals(time.getText().toString()));
        assertEquals("2026-07-02T09:00:00+08:00", time.getText().toString());
    }

    /** The home tab's travel entry posts this event to the home stack. */
    private static MainActivity openSightseeing() {
        // Launch problems are rethrown as AssertionError, so callers need no throws clause.
        try {
            controller = DeviceStart.launch();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The launched activity is the main activity, which hosts the home stack.
        MainActivity main = (MainActivity) controller.get();
        HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
        event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SIGHTSEEING;
        // The home stack receives this event and opens the sightseeing page.
        EventBus.getDefault().post(event);
        // The returned view is discarded; the call reaches the travel tab before returning.
        viewOf(main, SSTravelMainFragment.class);
        return main;
    }

    /**
     * Opens the sightseeing page and switches its pager to the third page.
     */
    private static View openNearOcean() {
        MainActivity main = openSightseeing();
        ((ViewPager) viewOf(main, SightseeingMainFragment.class).findViewById(R.id.view_pager)).setCurrentItem(2);
        // Returns the near-ocean fragment's view for the panel lookups.
        return viewOf(main, SSNOMainFragment.class);
    }

    /** Opens the travel tab's search box and searches the keyword as the keyboard's search key does. */
    private static EditText search(MainActivity main, String keyword) {
        // The search box lives in the travel tab's layout.
        View travel = viewOf(main, SSTravelMainFragment.class);
        travel.findViewById(R.id.search_text).performClick();
        // Lets the box open before its input is looked up.
        idle();
        EditText input = travel.findViewById(R.id.search_input).findViewById(R.id.input);
        input.setText(keyword);
        // Sends the search action directly instead of a key event; the returned input is unused by
        // the tests shown.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return input;
    }
}
