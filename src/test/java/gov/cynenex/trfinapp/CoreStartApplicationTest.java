/*
 * Robolectric creates the manifest's application before each test, so StartApplication.onCreate
 * has already run when a test body starts. The tests read what it stored and call onCreate a
 * second time to check that a repeat leaves existing data alone. The settings are stored as JSON
 * and read back with Gson into SettingObj lists.
 */
package gov.cynenex.trfinapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.draranix.base.util.ProfileStorageUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gov.cynenex.trfinapp.activity.service.customMainSetting.SettingObj;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.room.attractionName.AttractionNameDao;

import java.util.Collections;
import java.util.List;

/** The manifest's StartApplication, as the host starts it before the first activity. */
@RunWith(RobolectricTestRunner.class)
public class CoreStartApplicationTest {

    @Test
    public void startWritesDefaultMainPageSettingsOnce() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof StartApplication);
        ProfileStorageUtil ps = ProfileStorageUtil.getInstance();
        // The version is stored as the string "7", not as a number.
        assertEquals("7", ps.getSharedPreferencesData("settingVersion"));
        List<SettingObj> main = new Gson().fromJson(ps.getMainPageSetting(), new TypeToken<List<SettingObj>>() {
        }.getType());
        assertEquals(10, main.size());
        assertEquals("快捷設定", main.get(0).getTitle());
        // Index 7 is the eighth main page group; its third sub-setting is checked by function
        // name.
        assertEquals("沿近海", main.get(7).getSubSetting().get(2).getFunName());
        List<SettingObj> shortcuts = new Gson().fromJson(ps.getShortCutSetting(), new TypeToken<List<SettingObj>>() {
        }.getType());
        assertEquals("健康氣象", shortcuts.get(0).getTitle());

        // the user's own layout survives the next start
        ps.setMainPageSetting("[]");
        // A second start, as a restart would do; the user's "[]" must not be replaced by the
        // defaults.
        app.onCreate();
        assertEquals("[]", ps.getMainPageSetting());
    }

    @Test
    public void startLoadsAttractionNamesForSearch() {
        AttractionNameDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getAttractionNameDao();
        assertEquals(8, dao.getAttractionNameCount());
        // A partial name finds the one full name that contains it.
        assertEquals(Collections.singletonList("九份老街"), dao.searchAttractionName("九份"));

        // a second start keeps one row per name
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(8, dao.getAttractionNameCount());
    }
}
