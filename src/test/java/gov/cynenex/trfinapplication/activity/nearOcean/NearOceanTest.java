/*
 * Exercises the near-ocean and rock-fishing screens with ApiStandIn serving the fishery-sea
 * folder. The location tests pick a place in a setting screen, confirm it, wait for the screen to
 * finish with the saved toast, and then check that a fresh data screen shows that place. The
 * fishery-empty folder covers a failed subscription. The cross-wave test checks that the page URL
 * carries a JWT signed with the stored auth code, and the wind test follows a saved snapshot
 * through history. setUp clears the static area choices so one test's pick does not reach the
 * next.
 */
package gov.cynenex.trfinapplication.activity.nearOcean;

import static gov.cynenex.trfinapp.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;

import com.draranix.base.util.SpUtil;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.activity.history.HisNoWindSpeedActivity;
import gov.cynenex.trfinapplication.activity.history.HistoryDataMainActivity;
import gov.cynenex.trfinapplication.activity.rockFishing.rfLocSettingActivity;
import gov.cynenex.trfinapplication.activity.rockFishing.rfTempActivity;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;
import stubserver.ApiStandIn;

/** Near-ocean screens as the fishery main screen's near-ocean menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class NearOceanTest {

    @Before
    public void setUp() {
        ApiStandIn.useData(new File("src/test/resources/api/fishery-sea"));
        ProfileStorageUtil.initialize(RuntimeEnvironment.getApplication());
        HomeUtil.selectedNearOceanArea = "";
        HomeUtil.selectedRockFishingArea = "";
    }

    @Test
    public void locationSetIsTheOneWaveHeightShows() {
        noLocSettingActivity setting = Robolectric.buildActivity(noLocSettingActivity.class).setup().get();
        setting.findViewById(R.id.addBtn).performClick();
        // The add button starts the area picker for a result, so the intent is read from the
        // for-result queue.
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(noAreaSelectActivity.class.getName(), pick.getComponent().getClassName());
        // Delivers the picked area name in the "result" extra, the same way the picker returns it.
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", "宜蘭蘇澳沿海"));
        // Confirming saves the area and subscribes. The screen finishes only after that succeeds.
        setting.findViewById(R.id.confirmBtn).performClick();
        waitUntil(setting::isFinishing);
        assertEquals("儲存成功", ShadowToast.getTextOfLatestToast());

        noWaveHeightActivity wave = Robolectric.buildActivity(noWaveHeightActivity.class).setup().get();
        TextView status = wave.findViewById(R.id.waveStatusTV);
        waitUntil(() -> status.getText().length() > 0);
        assertEquals("宜蘭蘇澳沿海", ((TextView) wave.findViewById(R.id.locationTV)).getText().toString());
        // the earliest period of FM004's forecast
        assertEquals("東北，1.0~2.0 公尺", status.getText().toString());
        assertEquals("多雲", ((TextView) wave.findViewById(R.id.weatherTextTV)).getText().toString());
        assertEquals("中浪", ((TextView) wave.findViewById(R.id.waveTV1)).getText().toString());
    }

    @Test
    public void failedSubscriptionKeepsSettingOpen() {
        // In this folder the subscription fails, so the screen shows the error toast and stays
        // open.
        ApiStandIn.useData(new File("src/test/resources/api/fishery-empty"));
        noLocSettingActivity setting = Robolectric.buildActivity(noLocSettingActivity.class).setup().get();
        setting.findViewById(R.id.confirmBtn).performClick();
        waitUntil(() -> "網路異常，訂閱失敗".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!setting.isFinishing());
    }

    @Test
    public void crossWavePageCarriesSignedToken() {
        String authCode = "0123456789abcdef0123456789abcdef-auth";
        // The same authCode is used below as the HMAC key, so the token only checks out if the
        // screen signs with the value stored here.
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).handleStr(false, "nasdjlkqweuo9cxvnjkLKJDLASsjdefs", authCode);
        noCrossWaveActivity cross = Robolectric.buildActivity(noCrossWaveActivity.class,
                new Intent().putExtra("pageType", "沿近海-交錯波浪")).setup().get();
        WebView web = cross.findViewById(R.id.webview);
        // The page URL is built after background work, so the test waits until it contains the
        // token parameter.
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().contains("token="));

        // Takes everything after "token=", so this expects the token to be the last parameter in
        // the URL.
        String token = shadowOf(web).getLastLoadedUrl().split("token=")[1];
        // parseClaimsJws throws when the signature does not match the key, so reaching the date
        // check shows the token was signed with authCode.
        Claims claims = Jwts.parserBuilder()
                .setSigningKey(Keys.hmacShaKeyFor(authCode.getBytes(StandardCharsets.UTF_8)))
                .build().parseClaimsJws(token).getBody();
        // The date claim is written as yyyyMMdd HH, here the 10 o'clock period.
        assertEquals("20240210 10", claims.get("date"));
    }

    @Test
    public void windSpeedSavedIsReopenedFromHistory() {
        noWindSpeedActivity wind = Robolectric.buildActivity(noWindSpeedActivity.class).setup().get();
        TextView dir = wind.findViewById(R.id.windDirTextTV);
        waitUntil(() -> dir.getText().length() > 0);
        // no area set: the default area's earliest period
        assertEquals("彭佳嶼基隆海面", ((TextView) wind.findViewById(R.id.locationTV)).getText().toString());
        assertEquals("北風", dir.getText().toString());
        assertEquals("5-6 級", ((TextView) wind.findViewById(R.id.windScaleTV)).getText().toString());
        wind.findViewById(R.id.saveBtn).performClick();

        HistoryDataMainActivity history = Robolectric.buildActivity(HistoryDataMainActivity.class).setup().get();
        ((RecyclerView) history.findViewById(R.id.recycleView)).getChildAt(0).performClick();
        Intent started = shadowOf(history).getNextStartedActivity();
        assertEquals(HisNoWindSpeedActivity.class.getName(), started.getComponent().getClassName());
        HisNoWindSpeedActivity saved = Robolectric.buildActivity(HisNoWindSpeedActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("彭佳嶼基隆海面", ((TextView) saved.findViewById(R.id.locationTV)).getText().toString());
        assertEquals("02/10 農曆 1/1", ((TextView) saved.findViewById(R.id.dateTV)).getText().toString());
        // The next button moves to the following saved period, which has a different wind
        // direction.
        saved.findViewById(R.id.nextBtn).performClick();
        assertEquals("東北風", ((TextView) saved.findViewById(R.id.windDirTextTV)).getText().toString());
    }

    @Test
    public void rockFishingLocationCheckedIsTheOneTemperatureShows() {
        // MODE 3 is passed to both the setting screen and the temperature screen, so both work
        // with the same kind of location.
        rfLocSettingActivity setting = Robolectric.buildActivity(rfLocSettingActivity.class, new Intent().putExtra("MODE", 3)).setup().get();
        ExpandableListView list = setting.findViewById(R.id.expandableListview);
        // The row view comes straight from the adapter, giving the second location of the first
        // group without any layout.
        View row = list.getExpandableListAdapter().getChildView(0, 1, false, null, list);
        ((CheckBox) row.findViewById(R.id.checkbox)).setChecked(true);
        // The name is kept so the temperature screen can be checked against the exact place that
        // was ticked.
        String name = ((TextView) row.findViewById(R.id.locationName)).getText().toString();
        setting.findViewById(R.id.confirmBtn).performClick();
        waitUntil(setting::isFinishing);
        assertEquals("儲存成功", ShadowToast.getTextOfLatestToast());

        rfTempActivity temp = Robolectric.buildActivity(rfTempActivity.class, new Intent().putExtra("MODE", 3)).setup().get();
        assertEquals(name, ((TextView) temp.findViewById(R.id.locationTV)).getText().toString());
    }
}
