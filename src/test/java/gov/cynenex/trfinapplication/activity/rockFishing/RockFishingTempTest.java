package gov.cynenex.trfinapplication.activity.rockFishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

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
        waitFor(() -> value.getText().length() > 0);
        assertEquals("新北市|鼻頭角", ((TextView) temp.findViewById(R.id.locationTV)).getText().toString());
        // opens on the first forecast point, after the two observations
        assertEquals("18°C", value.getText().toString());
        assertEquals("晴時多雲", ((TextView) temp.findViewById(R.id.weatherTextTV)).getText().toString());
        temp.findViewById(R.id.backBtn).performClick();
        assertEquals("19°C", value.getText().toString());
    }

    @Test
    public void failedRequestShowsNetworkMessage() {
        ApiStandIn.useData(new File("src/test/resources/api/fishery-empty"));
        rfTempActivity temp = open();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("網路異常，請稍後再試", ShadowToast.getTextOfLatestToast());
    }

    private static rfTempActivity open() {
        return Robolectric.buildActivity(rfTempActivity.class, new Intent().putExtra("MODE", 3)).setup().get();
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
