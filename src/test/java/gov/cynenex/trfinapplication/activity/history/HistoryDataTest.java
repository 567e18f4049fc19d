/*
 * Checks the history screens using saved snapshots and JSON passed in directly. saveTide opens the
 * tide screen in mode 0, waits for the first date to load from the fishery data and presses save.
 * The history tests then build HistoryDataMainActivity, which lists that entry, and either follow
 * its row into HisTideActivity or delete it with the checkbox and the confirm dialog. Two tests
 * build history detail screens straight from a dataJson extra to cover the fish list and rainfall
 * chart cases. setUp resets the data folder, profile storage and the static land area.
 */
package gov.cynenex.trfinapplication.activity.history;

import static gov.cynenex.trfinapp.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.activity.TideActivity;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import stubserver.ApiStandIn;

/** A tide screen saved with its save button, then listed, opened and deleted in the history screen. */
@RunWith(RobolectricTestRunner.class)
public class HistoryDataTest {

    @Before
    public void setUp() {
        ApiStandIn.useData(new File("src/test/resources/api/fishery"));
        ProfileStorageUtil.initialize(RuntimeEnvironment.getApplication());
        HomeUtil.selectedLandArea = "";
    }

    @Test
    public void savedTideIsListedAndOpensWithSavedValues() {
        saveTide();
        HistoryDataMainActivity history = Robolectric.buildActivity(HistoryDataMainActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recycleView);
        // Only one save was made, so the list holds exactly one entry.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("陸上養殖-潮汐", ((TextView) row.findViewById(R.id.subjectTV)).getText().toString());
        assertEquals("彰化縣|王功區", ((TextView) row.findViewById(R.id.locTV)).getText().toString());

        row.performClick();
        Intent started = shadowOf(history).getNextStartedActivity();
        assertEquals(HisTideActivity.class.getName(), started.getComponent().getClassName());
        HisTideActivity tide = Robolectric.buildActivity(HisTideActivity.class, started).setup().get();
        // Runs the tasks the screen posted while starting, before the table is read.
        idle();
        assertEquals("彰化縣|王功區", ((TextView) tide.findViewById(R.id.locationTV)).getText().toString());
        assertEquals("02/10 農曆 1/1", ((TextView) tide.findViewById(R.id.dateTV1)).getText().toString());
        // Row 1 of the first table is read. Cell 1 is expected to hold the time and cell 2 the
        // height saved with the entry.
        TableRow low = (TableRow) ((TableLayout) tide.findViewById(R.id.tablelayout1)).getChildAt(1);
        assertEquals("11:30", ((TextView) low.getChildAt(1)).getText().toString());
        assertEquals("-182", ((TextView) low.getChildAt(2)).getText().toString());
    }

    @Test
    public void deletingAnEntryRemovesIt() {
        saveTide();
        HistoryDataMainActivity history = Robolectric.buildActivity(HistoryDataMainActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recycleView);
        history.findViewById(R.id.delBtn).performClick();
        // Runs the work posted by the delete button before the checkbox of row 0 is set.
        idle();
        ((CheckBox) list.getChildAt(0).findViewById(R.id.checkBox)).setChecked(true);
        history.findViewById(R.id.saveDelBtn).performClick();
        // The cast is to the appcompat AlertDialog, which matches the dialog class the screen
        // uses. The positive button confirms the delete.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.noDataLayout).getVisibility());
        // A screen opened again reads the stored history, so an empty list here shows the delete
        // was saved and not only taken out of the adapter.
        HistoryDataMainActivity reopened = Robolectric.buildActivity(HistoryDataMainActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) reopened.findViewById(R.id.recycleView)).getAdapter().getItemCount());
    }

    @Test
    public void savedLandTempRowOpensTheFishOfThatRow() {
        // the first followed id has no fish, so the list shows only S002
        RuntimeEnvironment.getApplication().getSharedPreferences(HomeUtil.appName, Context.MODE_PRIVATE).edit()
                .putString("J044-spec", "[\"S999\",\"S002\"]").commit();
        // The saved snapshot holds the location id and one forecast point.
        String json = "{\"locationId\":\"J044\",\"localTemp\":\"20\","
                + "\"temp3h_for\":[{\"Time\":\"2024-02-10 00:00:00\",\"Temp\":\"20\"}]}";
        HisLandTempMainActivity temp = Robolectric.buildActivity(HisLandTempMainActivity.class,
                new Intent().putExtra("dataJson", json).putExtra("loc", "彰化縣")).setup().get();
        ListView fish = temp.findViewById(R.id.listView);
        assertEquals(1, fish.getAdapter().getCount());
        // The ListView has no laid-out children, so the row view is made by the adapter itself for
        // the click.
        fish.performItemClick(fish.getAdapter().getView(0, null, fish), 0, 0);
        // Confirms the row maps to the second saved id, not to the first entry in the followed
        // list.
        assertEquals("S002", shadowOf(temp).getNextStartedActivity().getStringExtra("fishId"));
    }

    @Test
    public void savedRainfallWithoutMidnightHourStillGetsLabelArray() {
        // Two hourly observations at 13:00 and 14:00 with no midnight row, and an empty PoP6h_for
        // list.
        String json = "{\"rain1h_obs\":[{\"Time\":\"2024-02-10 13:00:00\",\"Rain\":1.5},"
                + "{\"Time\":\"2024-02-10 14:00:00\",\"Rain\":0}],\"PoP6h_for\":[]}";
        HisRainfallActivity rain = Robolectric.buildActivity(HisRainfallActivity.class,
                new Intent().putExtra("dataJson", json).putExtra("loc", "彰化縣")).setup().get();
        WebView web = rain.findViewById(R.id.webview);
        // Robolectric loads no page, so the finish callback is called by hand to send the chart
        // data.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String chart = shadowOf(web).getLastLoadedUrl();
        assertTrue(chart, chart.endsWith(",[0,20.0],[])"));
    }

    /** What MainActivity.intentTide() opens, then its save button. */
    private static void saveTide() {
        // This is the intent that MainActivity.intentTide() builds. MODE 0 selects the land tide
        // mode that the saved entry's subject reflects.
        TideActivity tide = Robolectric.buildActivity(TideActivity.class, new Intent().putExtra("MODE", 0)).setup().get();
        TextView date1 = tide.findViewById(R.id.dateTV1);
        // The save is pressed only after the date is filled, so the snapshot holds loaded data.
        waitUntil(() -> date1.getText().length() > 0);
        tide.findViewById(R.id.saveBtn).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
