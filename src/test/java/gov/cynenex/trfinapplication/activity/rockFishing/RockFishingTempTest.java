/*
 * Robolectric tests that open rfTempActivity with a MODE extra against server data read from a
 * test resource folder, then check the location, temperature and weather texts, or the toast shown
 * on failure. setUp loads the fishery-sea data, initializes ProfileStorageUtil with the test
 * application and resets the stored rock-fishing area, so each test starts from the same state. A
 * test can load another data folder after setUp and before opening the screen.
 */
package gov.cynenex.trfinapplication.activity.rockFishing;

import static gov.cynenex.trfinapp.Screens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import stubserver.ApiStandIn;

/** The rock-fishing temperature screen, started as MainActivity.intentRfTemp() starts it. */
@RunWith(RobolectricTestRunner.class)
public class RockFishingTempTest {

    @Before
    public void setUp() {
        ApiStandIn.useData(new File("src/test/resources/api/fishery-sea"));
        ProfileStorageUtil.initialize(RuntimeEnvironment.getApplication());
        HomeUtil.selectedRockFishingArea = "";
    }

    @Test
    public void showsServerTemperatures() {
        rfTempActivity temp = open();
        TextView value = temp.findViewById(R.id.locationTempTV);
        // The texts are filled in only after the request returns, so the test waits for the
        // temperature field to be non-empty before it reads any view.
        waitUntil(() -> value.getText().length() > 0);
        assertEquals("新北市|鼻頭角", ((TextView) temp.findViewById(R.id.locationTV)).getText().toString());
        // opens on the first forecast point, after the two observations
        assertEquals("18°C", value.getText().toString());
        assertEquals("晴時多雲", ((TextView) temp.findViewById(R.id.weatherTextTV)).getText().toString());
        // The click changes the shown point, and in this data that point reads 19°C. The next line
        // reads the same TextView with no wait, so the click must update it at once.
        temp.findViewById(R.id.backBtn).performClick();
        assertEquals("19°C", value.getText().toString());
    }

    @Test
    public void fishingPortModeWithNoPortSavedOpensFirstPort() {
        // what MainActivity.intentFpTemp() starts, before any port is chosen or saved
        HomeUtil.selectedFishingPortArea = "";
        // MODE 4 is the fishing-port mode, unlike the MODE 3 that open() uses.
        rfTempActivity temp = Robolectric.buildActivity(rfTempActivity.class, new Intent().putExtra("MODE", 4)).setup().get();
        assertEquals("基隆市|八斗子漁港", ((TextView) temp.findViewById(R.id.locationTV)).getText().toString());
    }

    @Test
    public void failedRequestShowsNetworkMessage() {
        // Loads this folder in place of the fishery-sea data from setUp, so the screen's request
        // fails.
        ApiStandIn.useData(new File("src/test/resources/api/fishery-empty"));
        rfTempActivity temp = open();
        // The toast appears only after the failed request, so the test polls for it instead of
        // asserting right after setup.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("網路異常，請稍後再試", ShadowToast.getTextOfLatestToast());
    }

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private static rfTempActivity open() {
        return Robolectric.buildActivity(rfTempActivity.class, new Intent().putExtra("MODE", 3)).setup().get();
    }
}
