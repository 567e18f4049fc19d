/*
 * Drives MainActivity against the fishery data, opened either as the home tab's land card does or
 * through the module's own MainMenuActivity button. Tests wait with waitUntil for the server
 * values to reach the screen. They then check the labels for land, fishing port and rock fishing
 * modes, the eight screens of the land menu, the placeholder after a failed request, and
 * conversion to °F. setUp clears the static HomeUtil.selectedLandArea so that a selection cannot
 * carry over from one test to the next.
 */
package gov.cynenex.trfinapplication.activity;

import static gov.cynenex.trfinapp.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import gov.cynenex.trfinapp.DeviceStart;
import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.activity.rockFishing.rfTempActivity;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import stubserver.ApiStandIn;

/** The fishery main screen, opened as the home tab's land aquaculture card opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        ApiStandIn.useData(new File("src/test/resources/api/fishery"));
        HomeUtil.selectedLandArea = "";
    }

    @Test
    public void showsServerWeatherOfLandArea() {
        MainActivity main = openFromHomeCard();
        TextView temp = main.findViewById(R.id.TempText);
        // The reading arrives after setup, so the test polls until the temperature text is filled.
        waitUntil(() -> temp.getText().length() > 0);

        // Location reads as county and area joined by |.
        assertEquals("彰化縣|王功區", ((TextView) main.findViewById(R.id.locationTV)).getText().toString());
        assertEquals("18.6°C", temp.getText().toString());
        assertEquals("多雲", ((TextView) main.findViewById(R.id.weatherText)).getText().toString());
        assertEquals("72%", ((TextView) main.findViewById(R.id.RHPercentVal)).getText().toString());
        assertEquals("0.5mm", ((TextView) main.findViewById(R.id.rainFallVal)).getText().toString());
        assertEquals("更新時間: 2024/02/10    農曆1/1   14:00", ((TextView) main.findViewById(R.id.updateTimeTV)).getText().toString());
    }

    @Test
    public void landMenuOpensEachWeatherMapScreen() {
        MainActivity main = openFromHomeCard();
        // buttons and screens are paired by index, so both arrays must keep the same length and
        // order.
        int[] buttons = {R.id.radarBtn, R.id.satBtn, R.id.rainfallBtn, R.id.tempBtn, R.id.windSpeedBtn,
                R.id.pressureBtn, R.id.tideBtn, R.id.sunshineBtn};
        Class<?>[] screens = {RadarActivity.class, SatActivity.class, RainfallActivity.class, TempWarningMainActivity.class,
                WindSpeedActivity.class, PressureActivity.class, TideActivity.class, DurationOfSunshineActivity.class};
        main.findViewById(R.id.menu_layout_btn).performClick();
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The array holds Class<?>, hence the unchecked cast for buildActivity.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i], started).setup().get();
            // Idling runs posted work, so a screen that finishes itself after setup is caught by
            // the next assert.
            idle();
            assertFalse(screens[i].getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void failedWeatherRequestShowsPlaceholders() {
        // Replaces the data chosen in setUp before the screen opens.
        ApiStandIn.useData(new File("src/test/resources/api/fishery-empty"));
        MainActivity main = openFromHomeCard();
        waitUntil(() -> "網路異常，請稍後再試".equals(ShadowToast.getTextOfLatestToast()));
        // Without a reading, the temperature shows a placeholder starting with --.
        assertTrue(((TextView) main.findViewById(R.id.TempText)).getText().toString().startsWith("--"));
    }

    @Test
    public void fishingPortModeShowsServerWeatherOfPort() {
        MainActivity main = openFromHomeCard();
        TextView temp = main.findViewById(R.id.TempText);
        // The land reading is awaited first, so the port click comes after the first request has
        // filled the screen.
        waitUntil(() -> "18.6°C".equals(temp.getText().toString()));

        main.findViewById(R.id.fishingPortBtn).performClick();
        waitUntil(() -> "21.3°C".equals(temp.getText().toString()));
        assertEquals("基隆市|八斗子漁港", ((TextView) main.findViewById(R.id.locationTV)).getText().toString());
        assertEquals("晴時多雲", ((TextView) main.findViewById(R.id.weatherText)).getText().toString());
    }

    @Test
    public void moduleStartOpensLandModeWithItsLabel() throws Exception {
        MainActivity main = openFromModuleMenu();
        TextView weather = main.findViewById(R.id.weatherText);
        waitUntil(() -> weather.getText().length() > 0);
        assertEquals("多雲", weather.getText().toString());
        assertEquals("陸上", ((TextView) main.findViewById(R.id.rightMenuTV)).getText().toString());
        assertEquals("18.6°C", ((TextView) main.findViewById(R.id.TempText)).getText().toString());
    }

    @Test
    public void moduleStartKeepsUnitTheMainAppPassed() throws Exception {
        // the main app's home card opened this screen earlier with its unit, "F"
        Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("tempUnit", "F")).setup();
        // Opened from the module menu, the screen still shows °F, so the unit from the launch
        // above was kept; 18.6 × 9/5 + 32 = 65.48, rounded to 65.
        MainActivity main = openFromModuleMenu();
        TextView temp = main.findViewById(R.id.TempText);
        waitUntil(() -> temp.getText().length() > 0);
        // converted and rounded: 18.6 °C on land, 21.3 °C at the port, -3 °C at the rock fishing spot
        assertEquals("65°F", temp.getText().toString());
        main.findViewById(R.id.fishingPortBtn).performClick();
        // 21.3 × 9/5 + 32 = 70.34, rounded to 70.
        waitUntil(() -> "70°F".equals(temp.getText().toString()));
        main.findViewById(R.id.rockFishingBtn).performClick();
        // -3 × 9/5 + 32 = 26.6, rounded to 27.
        waitUntil(() -> "27°F".equals(temp.getText().toString()));
        // its 溫度 page labels the converted forecast (18 °C) with the same unit
        ApiStandIn.useData(new File("src/test/resources/api/fishery-sea"));
        // The data is switched before this click, so the 溫度 page's request reads fishery-sea.
        main.findViewById(R.id.rfTempBtn).performClick();
        TextView rfTemp = Robolectric.buildActivity(rfTempActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get().findViewById(R.id.locationTempTV);
        // 18 × 9/5 + 32 = 64.4, rounded to 64.
        waitUntil(() -> "64°F".equals(rfTemp.getText().toString()));
    }

    /** The module's own launcher entry, then its 漁業氣象 button. */
    private static MainActivity openFromModuleMenu() throws Exception {
        // DeviceStart.launch starts MainMenuActivity by class name.
        Activity menu = DeviceStart.launch(MainMenuActivity.class.getName()).get();
        menu.findViewById(R.id.fishingWeatherBtn).performClick();
        // Built from the intent the button started, so the screen gets exactly the extras the menu
        // passed.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /** What HomeFishingFragment does for its land card: store the mode, then start the screen. */
    private static MainActivity openFromHomeCard() {
        // initialize must run before getInstance, and the stored mode is set before the screen
        // reads it at setup.
        ProfileStorageUtil.initialize(RuntimeEnvironment.getApplication());
        ProfileStorageUtil.getInstance().setInitMode(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tempUnit", "C");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
