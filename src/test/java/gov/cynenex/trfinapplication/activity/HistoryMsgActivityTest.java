/*
 * Opens HistoryMsgActivity against the fishery data and checks that its ListView shows the two
 * received messages, newest first, and that NotificationDatabase holds both of them. The second
 * test fills the database with a first run, switches to the fishery-empty data and opens the
 * screen again, so the two rows it expects can only come from the database.
 */
package gov.cynenex.trfinapplication.activity;

import static gov.cynenex.trfinapp.Screens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.room.Room;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.database.NotificationDatabase;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import stubserver.ApiStandIn;

/** Received messages are stored in NotificationDatabase and listed, newest first. */
@RunWith(RobolectricTestRunner.class)
public class HistoryMsgActivityTest {

    @Before
    public void setUp() {
        // ProfileStorageUtil must be initialized before getInstance, and the auth code is set
        // before any activity starts.
        ProfileStorageUtil.initialize(RuntimeEnvironment.getApplication());
        ProfileStorageUtil.getInstance().setAuthCode("fishery-auth");
    }

    @Test
    public void listsReceivedMessagesFromDatabase() {
        ApiStandIn.useData(new File("src/test/resources/api/fishery"));
        HistoryMsgActivity history = Robolectric.buildActivity(HistoryMsgActivity.class).setup().get();
        ListView list = history.findViewById(R.id.listView);
        // Polls until the adapter is set and holds two rows, instead of asserting straight after
        // setup.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // Position 0 is the newest message, whose content and date format are checked below.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("王功區 時雨量超過 40 毫米", ((TextView) newest.findViewById(R.id.msgContentTV)).getText().toString());
        assertEquals("2024-02-11 15:30", ((TextView) newest.findViewById(R.id.dateTV)).getText().toString());
        assertEquals(2, database().historyMsgDao().getAll().size());
    }

    @Test
    public void storedMessagesStayListedWhenRequestFails() {
        ApiStandIn.useData(new File("src/test/resources/api/fishery"));
        Robolectric.buildActivity(HistoryMsgActivity.class).setup();
        // This first run only fills the database, so it waits on the DAO rather than on the list.
        waitUntil(() -> database().historyMsgDao().getAll().size() == 2);

        // The second run reads no messages from the data, so its rows must come from what the
        // first run stored.
        ApiStandIn.useData(new File("src/test/resources/api/fishery-empty"));
        HistoryMsgActivity history = Robolectric.buildActivity(HistoryMsgActivity.class).setup().get();
        ListView list = history.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
    }

    private static NotificationDatabase database() {
        // Opens the database file named notification; allowMainThreadQueries lets the DAO be
        // called from the test's main thread.
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), NotificationDatabase.class, "notification")
                .allowMainThreadQueries().build();
    }
}
