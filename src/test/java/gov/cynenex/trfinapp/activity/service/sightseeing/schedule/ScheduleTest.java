package gov.cynenex.trfinapp.activity.service.sightseeing.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static gov.cynenex.trfinapp.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draranix.base.util.ProfileStorageUtil;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import gov.cynenex.trfinapp.DeviceStart;
import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.AppStyle;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSAddSiteFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSCreateDetailFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSCreateFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSCreateResultFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSEditTitleFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSHisListFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSMainFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSUserCreateSightSeeing;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.dialog.QrShareDialog;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.fav.SSMSFavFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.filter.SSMSFilterFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.filter.SSMSFilterSearchResultFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionDataVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelSaveVO;
import stubserver.ApiStandIn;

/**
 * My schedules, opened from the sightseeing page's "my schedule" tab: a schedule is created, two
 * favourite sites are added, reordered by drag and saved; a trip that has started days ago shows in
 * the history; the share dialog shows the schedule's short link as a QR code and saves it to the
 * gallery; a schedule without a name is not sent; sites found by a keyword search are added; a
 * listed schedule's title is edited and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    private static final File DATA = new File("src/test/resources/api/sched");

    /**
     * Set by openMySchedule and stopped after each test.
     */
    private static ActivityController<? extends Activity> controller;

    /** Stops the started app (its destroy ends the process), so its pages leave the EventBus. */
    @After
    public void tearDown() {
        if (controller != null) {
            // Pausing then stopping brings down the app started by this test.
            controller.pause().stop();
            // Cleared so a later test that fails before launching does not stop this one again.
            controller = null;
        }
    }

    @Before
    public void setUp() {
        // Must precede launching, as the pages send requests as they open.
        ApiStandIn.useData(DATA);
        // the town picked in the location settings (the home tab opens first)
        ProfileStorageUtil.getInstance().setLocationSetting(new Gson().toJson(
                new LocationSetting(false, new CityTownInfo("花蓮縣", "花蓮市", "23.9769", "121.6044"))));
        // Empty strings stand for no saved schedules; savedList maps them to empty lists.
        ProfileStorageUtil.getInstance().setSharedPreferencesData("MY_SCHEDULE_SAVE_LIST", "");
        // History starts empty too, so the history test sees only the trip it moves there.
        ProfileStorageUtil.getInstance().setSharedPreferencesData("MY_SCHEDULE_HIS_LIST", "");
        // A theme list with one entry, stored as JSON before launch.
        ProfileStorageUtil.getInstance().setCustomTheme(new Gson().toJson(
                Collections.singletonList(new AppStyle(AppStyle.FreshGreen, true))));
        // two attractions marked as favourites on the travel pages
        List<AttractionDataVO> favs = new ArrayList<>();
        favs.add(attraction("A101", "福隆海水浴場"));
        favs.add(attraction("A102", "七星潭"));
        // Stored under the same key the travel pages use for favourites, so the favourites tab
        // lists these two.
        ProfileStorageUtil.getInstance().setSharedPreferencesData("DB_SS_FAV", new Gson().toJson(favs));
    }

    @Test
    public void scheduleWithTwoSitesIsSavedAndListedInHistory() throws Exception {
        MainActivity main = openMySchedule();
        // The true flag picks a start date in the past, so the trip can later move to the history.
        View detail = createWithTwoFavourites(main, "花東小旅行", true);
        assertTrue(hasText(detail, "福隆海水浴場"));
        assertTrue(hasText(detail, "七星潭"));

        // Confirming sends the schedule to the server and stores it locally.
        detail.findViewById(R.id.confirmBt).performClick();
        // Waits until the result page shows, meaning the save has finished.
        viewOf(main, SSMSCreateResultFragment.class);

        List<TravelSaveVO> saved = savedList("MY_SCHEDULE_SAVE_LIST");
        assertEquals(1, saved.size());
        assertEquals("T100", saved.get(0).travelId);
        assertEquals("花東小旅行", saved.get(0).name);
        // Both favourites were placed on the first day.
        assertEquals(2, saved.get(0).dayPlaces.get(0).size());
        // One day, holding the sites in the order they were ticked.
        assertEquals("[[A101, A102]]", serverOrder("T100"));

        // the trip started days ago, so once the list is opened again it moves to the history
        View list = openMySchedule(main);
        list.findViewById(R.id.his_schedule_btn).performClick();
        // The history list page opened by the history button.
        View history = viewOf(main, SSMSHisListFragment.class);
        assertTrue(hasText(history, "花東小旅行"));
        // Moving the trip to the history also removes it from the saved list.
        assertEquals(0, savedList("MY_SCHEDULE_SAVE_LIST").size());
    }

    @Test
    public void draggingASiteChangesTheSavedOrder() throws Exception {
        MainActivity main = openMySchedule();
        // No past date, so the trip stays a planned one.
        View detail = createWithTwoFavourites(main, "海邊一日");
        RecyclerView sites = detail.findViewById(R.id.site_recycler_view);
        // The result is not checked; the call comes before the rows are read.
        hasText(detail, "七星潭");

        // the first site's handle is dragged below the second site
        View first = sites.getChildAt(0);
        // The test takes child 2, not child 1, as the second site's row.
        View second = sites.getChildAt(2);
        View handle = first.findViewById(R.id.menu_btn);
        // Centre of the drag handle in the list's coordinates, from the row's offset plus the
        // handle's offset within it.
        float x = first.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        // For example a row at top 0 with a handle at top 10 and height 40 gives y = 30.
        float y = first.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // Past the second row's centre by one row height; with the second row at top 200 and both
        // rows 100 high, to = 200 + 50 + 100 = 350.
        float to = second.getTop() + second.getHeight() / 2f + first.getHeight();
        // All events share this down time, and each move is 20 ms later than the one before.
        long t = SystemClock.uptimeMillis();
        sites.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten small moves, so the drag is seen moving over the second row rather than jumping
        // there.
        for (int i = 1; i <= 10; i++) {
            // Step i is i tenths of the way; with y = 30 and to = 350, step 5 is at 190.
            sites.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + (to - y) * i / 10, 0));
            // Idling after each move lets the list run its drag handling and swap the rows.
            idle();
        }
        // Released at the end point, 100 ms after the last move.
        sites.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, to, 0));
        idle();

        // Saving after the drag sends the new order.
        detail.findViewById(R.id.confirmBt).performClick();
        viewOf(main, SSMSCreateResultFragment.class);

        // The server now holds the second favourite first.
        assertEquals("[[A102, A101]]", serverOrder("T100"));
        TravelSaveVO saved = savedList("MY_SCHEDULE_SAVE_LIST").get(0);
        assertEquals("七星潭", saved.dayPlaces.get(0).get(0).travelAttractionsName);
        // The stored copy has the same swapped order.
        assertEquals("福隆海水浴場", saved.dayPlaces.get(0).get(1).travelAttractionsName);
    }

    @Test
    public void shareDialogQrCodeDecodesToTheShareLink() throws Exception {
        // The dialog of a stored trip, opened from its list row.
        QrShareDialog dialog = openQrShareOfATrip();
        ImageView qr = dialog.getView().findViewById(R.id.qrCodeImage);
        // The QR view holds a bitmap drawable, whose pixels are read directly.
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        assertEquals("https://trip-share.example/Xy7Qa", decode(bitmap));
        // the link asked for is the schedule's itinerary page
        assertTrue(get("v1/shortLinks").contains("travelId=T200"));
        dialog.getView().findViewById(R.id.closeBtn).performClick();
        // Lets the dialog close before the test ends.
        idle();
    }

    @Test
    public void downloadFromTheShareDialogSavesThePictureUnderTheTripName() throws Exception {
        // Granted before the dialog opens, so the download click finds the permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QrShareDialog dialog = openQrShareOfATrip();
        dialog.getView().findViewById(R.id.downloadBtn).performClick();
        // Lets the save and its toast run.
        idle();

        List<ShadowContentResolver.InsertStatement> inserts =
                shadowOf(dialog.requireContext().getContentResolver()).getInsertStatements();
        // The last insert is the one made by the download.
        ShadowContentResolver.InsertStatement saved = inserts.get(inserts.size() - 1);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        // The picture is stored under the trip's name.
        assertEquals("北海岸", saved.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        // The success toast follows the insert.
        assertEquals("下載成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scheduleWithoutNameIsNotCreated() throws Exception {
        MainActivity main = openMySchedule();
        // Opens the create form with the name left empty.
        viewOf(main, SSMSMainFragment.class).findViewById(R.id.addBtn).performClick();
        View create = viewOf(main, SSMSCreateFragment.class);
        create.findViewById(R.id.confirmBt).performClick();
        // Lets the form's check run after the click.
        idle();

        // The name title turns opaque red to mark the missing name.
        assertEquals(0xFFFF0000, ((TextView) create.findViewById(R.id.sc_name_title)).getCurrentTextColor());
        // The form is still on the stack, so nothing moved on to the detail page.
        assertTrue(find(main.getSupportFragmentManager(), SSMSCreateFragment.class) != null);
        assertEquals("[]", get("api/v2.0/travel/schedule"));
    }

    @Test
    public void sitesFoundByKeywordAreAddedToTheSchedule() throws Exception {
        MainActivity main = openMySchedule();
        // one header per city, each followed by its site: 新北市, 白沙灣, 宜蘭縣, 外澳海灣
        View result = searchSites(main, "海灣");
        assertTrue(hasText(result, "外澳海灣"));
        RecyclerView rows = result.findViewById(R.id.content_list);
        // Child 1 is the first site, just after the first city header.
        rows.getChildAt(1).performClick();
        idle();
        // The result is not checked; only the call is made before the next row is clicked.
        hasText(result, "");
        // Child 3 is the second site, after the second city header.
        rows.getChildAt(3).performClick();
        idle();
        // Adds the ticked sites and returns to the schedule detail.
        result.findViewById(R.id.addItemBtn).performClick();

        View detail = viewOf(main, SSMSCreateDetailFragment.class);
        assertTrue(hasText(detail, "白沙灣"));
        assertTrue(hasText(detail, "外澳海灣"));
        detail.findViewById(R.id.confirmBt).performClick();
        viewOf(main, SSMSCreateResultFragment.class);
        // Both found sites are kept, in the order they were ticked.
        assertEquals("[[A201, A202]]", serverOrder("T100"));
    }

    @Test
    public void siteTickedAgainAfterLeavingForTheOwnSitePageIsAddedOnce() throws Exception {
        MainActivity main = openMySchedule();
        View result = searchSites(main, "海灣");
        // The result is not checked; the call comes before the row is clicked.
        hasText(result, "");
        ((RecyclerView) result.findViewById(R.id.content_list)).getChildAt(1).performClick();
        // Lets the tick register before leaving the page.
        idle();
        // the own-site page opens above the list, and its back arrow returns to it, unticked
        result.findViewById(R.id.addUserDefBtn).performClick();
        // The own-site page's back arrow returns to the result list.
        viewOf(main, SSMSUserCreateSightSeeing.class).findViewById(R.id.leftVw).performClick();
        idle();
        // Looked up again because the result page's view may have been rebuilt on return.
        result = viewOf(main, SSMSFilterSearchResultFragment.class);
        hasText(result, "");
        ((RecyclerView) result.findViewById(R.id.content_list)).getChildAt(1).performClick();
        // Ticks the same site again, since the returned list shows it unticked.
        idle();
        result.findViewById(R.id.addItemBtn).performClick();
        viewOf(main, SSMSCreateDetailFragment.class).findViewById(R.id.confirmBt).performClick();
        viewOf(main, SSMSCreateResultFragment.class);
        // The site ticked twice across the visit is sent once.
        assertEquals("[[A201]]", serverOrder("T100"));
    }

    @Test
    public void editedTitleOfAScheduleWithoutDateIsSentAndSaved() throws Exception {
        // A stored trip with a far-future start, so it stays in the saved list and is not moved to
        // the history.
        TravelSaveVO trip = new TravelSaveVO();
        trip.travelId = "T200";
        trip.name = "北海岸";
        trip.startDt = "2099-01-01";
        trip.dayPlaces = new ArrayList<>();
        // One day with one site, built from an attraction record.
        trip.dayPlaces.add(new ArrayList<>(Collections.singletonList(new TravelPlaceVO(attraction("A101", "福隆海水浴場")))));
        ProfileStorageUtil.getInstance().setSharedPreferencesData("MY_SCHEDULE_SAVE_LIST",
                new Gson().toJson(Collections.singletonList(trip)));
        MainActivity main = openMySchedule();
        View list = viewOf(main, SSMSMainFragment.class);
        // The result is not checked; the call comes before the edit button is pressed.
        hasText(list, "北海岸");
        // Opens the detail page of the listed trip.
        list.findViewById(R.id.editBtn).performClick();
        // The title's edit control opens the title editor.
        viewOf(main, SSMSCreateDetailFragment.class).findViewById(R.id.sc_edit_title).performClick();

        View edit = viewOf(main, SSMSEditTitleFragment.class);
        ((EditText) edit.findViewById(R.id.sc_name)).setText("北海岸二日");
        // Confirming sends the new title to the server.
        edit.findViewById(R.id.confirmBt).performClick();
        // The editor closes once the request has finished.
        waitFor(() -> find(main.getSupportFragmentManager(), SSMSEditTitleFragment.class) == null);
        assertTrue(get("api/v2.0/travel/modify").contains("\"name\":\"北海岸二日\""));

        View detail = viewOf(main, SSMSCreateDetailFragment.class);
        // The detail page shows the new title.
        assertTrue(hasText(detail, "北海岸二日"));
        detail.findViewById(R.id.confirmBt).performClick();
        viewOf(main, SSMSCreateResultFragment.class);
        List<TravelSaveVO> saved = savedList("MY_SCHEDULE_SAVE_LIST");
        assertEquals(1, saved.size());
        // Saving again stores the trip under its new name, still as a single entry.
        assertEquals("北海岸二日", saved.get(0).name);
        // The site list on the server is unchanged by the title edit.
        assertEquals("[[A101]]", serverOrder("T200"));
    }

    /** The create form, then the detail's add-site page on its first tab, the filter. */
    /** Searches the add-site page of the trip 山海行 by keyword and returns the result list. */
    private static View searchSites(MainActivity main, String keyword) {
        // The create form with a name, then the add-site page, whose first tab is returned.
        View filter = openAddSite(main, "山海行");
        filter.findViewById(R.id.inputEditor).performClick();
        idle();
        // The search box's input field sits inside its layout.
        EditText input = filter.findViewById(R.id.search_input).findViewById(R.id.input);
        input.setText(keyword);
        // Sends the search action directly, which opens the result page.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return viewOf(main, SSMSFilterSearchResultFragment.class);
    }

    private static View openAddSite(MainActivity main, String name) {
        // The add button opens the create form.
        viewOf(main, SSMSMainFragment.class).findViewById(R.id.addBtn).performClick();
        View create = viewOf(main, SSMSCreateFragment.class);
        ((EditText) create.findViewById(R.id.sc_name)).setText(name);
        // With a name given, confirming moves on to the detail page.
        create.findViewById(R.id.confirmBt).performClick();
        View detail = viewOf(main, SSMSCreateDetailFragment.class);
        detail.findViewById(R.id.sc_add_site_btn).performClick();
        // Looked up so the add-site page is known to be open before its first tab is fetched.
        viewOf(main, SSMSAddSiteFragment.class);
        // The filter fragment is the add-site page's first tab.
        return viewOf(main, SSMSFilterFragment.class);
    }

    /** The create form, then the detail's add-site page, its favourites tab, both rows checked. */
    private static View createWithTwoFavourites(MainActivity main, String name) {
        // Without a past start the form keeps its default start date.
        return createWithTwoFavourites(main, name, false);
    }

    private static View createWithTwoFavourites(MainActivity main, String name, boolean pastStart) {
        viewOf(main, SSMSMainFragment.class).findViewById(R.id.addBtn).performClick();
        View create = viewOf(main, SSMSCreateFragment.class);
        ((EditText) create.findViewById(R.id.sc_name)).setText(name);
        if (pastStart) {
            // Only the history test picks a past date.
            pickPastStartDate(main, create);
        }
        create.findViewById(R.id.confirmBt).performClick();

        View detail = viewOf(main, SSMSCreateDetailFragment.class);
        detail.findViewById(R.id.sc_add_site_btn).performClick();
        View addSite = viewOf(main, SSMSAddSiteFragment.class);
        ((ViewPager) addSite.findViewById(R.id.view_pager)).setCurrentItem(1);
        View favs = viewOf(main, SSMSFavFragment.class);
        // The rows are loaded from the stored favourites plus server data, so the test waits for
        // the second name.
        waitFor(() -> hasText(favs, "七星潭"));
        RecyclerView rows = favs.findViewById(R.id.recycler_view);
        // Ticks the first favourite; idling lets the tick register before the next click.
        rows.getChildAt(0).performClick();
        idle();
        // The result is not checked; the call comes before the second row is clicked.
        hasText(favs, "七星潭");
        rows.getChildAt(1).performClick();
        idle();
        // Confirming adds both ticked sites and returns to the detail page.
        favs.findViewById(R.id.confirmBt).performClick();
        idle();
        // The detail page is looked up again after returning.
        return viewOf(main, SSMSCreateDetailFragment.class);
    }

    /** The start-date picker: a day of the previous month, then its confirm button. */
    private static void pickPastStartDate(MainActivity main, View create) {
        // Opens the material date picker as a child of the form.
        create.findViewById(R.id.startDateLayout).performClick();
        idle();
        Fragment form = find(main.getSupportFragmentManager(), SSMSCreateFragment.class);
        // Found by the tag string the form uses when showing it.
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) form.getChildFragmentManager().findFragmentByTag("出發日期");
        View pickerView = picker.getView();
        // The previous month has days at least three days back.
        pickerView.findViewById(com.google.android.material.R.id.month_navigation_previous).performClick();
        // The condition never holds, so the call is used only for its 500 limit while the month
        // changes.
        waitFor(() -> false, 500);
        hasText(pickerView, "");
        // Any day strictly before now minus three days counts; three days is 259,200,000 ms.
        long before = new Date().getTime() - Duration.ofDays(3).toMillis();
        List<View> grids = new ArrayList<>();
        // Every month grid inside the picker, as a month view may be showing more than one.
        collectGrids(pickerView, grids);
        for (View view : grids) {
            GridView grid = (GridView) view;
            for (int pos = 0; pos < grid.getAdapter().getCount(); pos++) {
                // Day cells hold their time in milliseconds as a Long; other cells are skipped.
                Object day = grid.getAdapter().getItem(pos);
                if (day instanceof Long && (Long) day < before) {
                    // Child views are numbered from the first visible cell, so the adapter
                    // position is shifted by it.
                    grid.performItemClick(grid.getChildAt(pos - grid.getFirstVisiblePosition()), pos, grid.getItemIdAtPosition(pos));
                    // The day only takes effect once the picker is confirmed.
                    pickerView.findViewById(com.google.android.material.R.id.confirm_button).performClick();
                    idle();
                    return;
                }
            }
        }
        // Reached only when no grid shows a past day.
        throw new AssertionError("no past day in the date picker");
    }

    private static void collectGrids(View view, List<View> out) {
        // Month grids are matched by simple class name; other grid views are ignored.
        if (view instanceof GridView && view.getClass().getSimpleName().equals("MaterialCalendarGridView")) {
            out.add(view);
        }
        // Depth-first over all children, so grids nested at any level are found.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectGrids(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A saved trip 北海岸 on the "my schedule" list, its share button pressed. */
    private static QrShareDialog openQrShareOfATrip() throws Exception {
        // A stored trip with a far-future start and one empty day, so it shows in the saved list.
        TravelSaveVO trip = new TravelSaveVO();
        trip.travelId = "T200";
        trip.name = "北海岸";
        trip.startDt = "2099-01-01";
        trip.dayPlaces = new ArrayList<>();
        // One day with no sites; the share dialog needs only the trip id and name.
        trip.dayPlaces.add(new ArrayList<>());
        ProfileStorageUtil.getInstance().setSharedPreferencesData("MY_SCHEDULE_SAVE_LIST",
                new Gson().toJson(Collections.singletonList(trip)));
        MainActivity main = openMySchedule();
        View list = viewOf(main, SSMSMainFragment.class);
        // The trip's row must be listed before its share button is pressed.
        assertTrue(hasText(list, "北海岸"));

        list.findViewById(R.id.qrBtn).performClick();
        // The dialog appears after the short-link request answers.
        waitFor(() -> find(main.getSupportFragmentManager(), QrShareDialog.class) != null);
        QrShareDialog dialog = (QrShareDialog) find(main.getSupportFragmentManager(), QrShareDialog.class);
        assertNotNull(dialog);
        return dialog;
    }

    /** The sightseeing page opened on its "my schedule" tab, as the home tab's shortcut does. */
    private static MainActivity openMySchedule() throws Exception {
        // A fresh launch per call, replacing the controller tearDown will stop.
        controller = DeviceStart.launch();
        MainActivity main = (MainActivity) controller.get();
        // The returned list view is not needed here; only the activity is returned.
        openMySchedule(main);
        return main;
    }

    private static View openMySchedule(MainActivity main) {
        // The list page already on the stack, if any, so it can be told apart from the new one.
        Fragment before = find(main.getSupportFragmentManager(), SSMSMainFragment.class);
        HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
        event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SIGHTSEEING_MY_SCHEDULE;
        // The home stack opens a new list page for this event.
        EventBus.getDefault().post(event);
        // the new page's list, not the one left below it on the stack
        waitFor(() -> {
            List<Fragment> shown = new ArrayList<>();
            findAll(main.getSupportFragmentManager(), SSMSMainFragment.class, shown);
            // Removing the earlier page leaves only a newly shown list page.
            shown.remove(before);
            return !shown.isEmpty();
        });
        // The search is repeated after the wait to pick up the fragment it found.
        List<Fragment> shown = new ArrayList<>();
        findAll(main.getSupportFragmentManager(), SSMSMainFragment.class, shown);
        shown.remove(before);
        assertFalse("SSMSMainFragment is not shown", shown.isEmpty());
        // The first match is taken if more than one appears.
        return shown.get(0).getView();
    }

    private static void findAll(FragmentManager manager, Class<? extends Fragment> type, List<Fragment> out) {
        for (Fragment fragment : manager.getFragments()) {
            // Only fragments with a view that are resumed count, so pages hidden below the stack
            // are left out.
            if (type.isInstance(fragment) && fragment.getView() != null && fragment.isResumed()) {
                out.add(fragment);
            }
            // Child managers are read only for added fragments, so nested pages are searched too.
            if (fragment.isAdded()) {
                findAll(fragment.getChildFragmentManager(), type, out);
            }
        }
    }

    private static AttractionDataVO attraction(String id, String name) {
        AttractionDataVO vo = new AttractionDataVO();
        vo.travelAttractionsId = id;
        // Only the id and name are set; the other fields keep their defaults.
        vo.name = name;
        return vo;
    }

    private static List<TravelSaveVO> savedList(String key) {
        String json = ProfileStorageUtil.getInstance().getSharedPreferencesData(key);
        // The empty string stored by setUp means no list at all.
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        // Gson needs the type token to build TravelSaveVO items instead of plain maps.
        return new Gson().fromJson(json, new TypeToken<List<TravelSaveVO>>() {
        }.getType());
    }

    /** The attraction ids per day of the schedule the stand-in server keeps for travelId. */
    @SuppressWarnings("unchecked")
    private static String serverOrder(String travelId) throws Exception {
        List<Map<String, Object>> kept = new Gson().fromJson(get("api/v2.0/travel/schedule?travelId=" + travelId),
                new TypeToken<List<Map<String, Object>>>() {
                }.getType());
        // Exactly one kept schedule matches the id.
        assertEquals(1, kept.size());
        List<List<String>> days = new ArrayList<>();
        // "travels" is a list of days, each a list of site objects.
        for (List<Map<String, Object>> day : (List<List<Map<String, Object>>>) kept.get(0).get("travels")) {
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> site : day) {
                // Ids are JSON strings and come back unchanged; a numeric id would read as a
                // Double such as 101.0.
                ids.add(String.valueOf(site.get("attrId")));
            }
            days.add(ids);
        }
        // Nested list printing gives text such as [[A101, A102]] for one day with two sites.
        return days.toString();
    }

    private static String get(String path) {
        try (InputStream in = new URL(ApiStandIn.baseUrl() + "/" + path).openStream()) {
            // Reads the whole body as UTF-8 text.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure to reach or read the server fails the test.
            throw new AssertionError(e);
        }
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // One ARGB int per pixel, read row by row with the bitmap width as the stride.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Pixels become luminance, then black and white, then the QR reader's text; zxing throws
        // when no code is found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
