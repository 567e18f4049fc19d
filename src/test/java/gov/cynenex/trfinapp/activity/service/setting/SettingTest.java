package gov.cynenex.trfinapp.activity.service.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.util.ProfileStorageUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.function.BooleanSupplier;

import gov.cynenex.trfinapp.DeviceStart;
import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import stubserver.ApiStandIn;

/**
 * The Setting tab of the launcher activity: the default town, the app style and the main-page
 * items.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private static final File DATA = new File("src/test/resources/api/setting");

    @Before
    public void setUp() {
        ApiStandIn.useData(DATA);
        ProfileStorageUtil.getInstance().setLocationSetting(new Gson().toJson(
                new LocationSetting(false, new CityTownInfo("花蓮縣", "花蓮市", "23.9769", "121.6044"))));
    }

    @Test
    public void searchedTownSetAsDefaultIsShownOnHomeTab() throws Exception {
        MainActivity main = (MainActivity) DeviceStart.launch().get();
        waitForText(main, R.id.weatherAddrText, "花蓮縣 花蓮市");

        main.findViewById(R.id.core_tab_setting).performClick();
        idle();
        main.findViewById(R.id.my_locationVw).performClick();
        idle();
        EditText input = main.findViewById(R.id.inputEditor);
        input.setText("新北市");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.result_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView result = main.findViewById(R.id.result_list);
        layout(result);
        clickText(result, "板橋區");
        idle();

        main.findViewById(R.id.core_tab_home).performClick();
        TextView addr = waitForText(main, R.id.weatherAddrText, "新北市 板橋區");
        assertEquals("新北市 板橋區", addr.getText().toString());
        waitForText(main, R.id.tempText, "24");
        assertEquals("24", ((TextView) main.findViewById(R.id.tempText)).getText().toString());
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    static void clickText(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no view shows " + text, v);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing clickable around " + text, v);
        v.performClick();
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView waitForText(Activity activity, int id, String prefix) {
        waitFor(() -> {
            TextView v = activity.findViewById(id);
            return v != null && v.getText().toString().startsWith(prefix);
        });
        return activity.findViewById(id);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10000);
    }

    static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        idle();
    }
}
