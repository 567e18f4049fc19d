package gov.cynenex.trfinapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.room.town.NewTownDao;
import gov.cynenex.trfinapp.utils.CityTownUtil;

/** The city and town tables the app fills from its bundled files, as the screens look places up. */
@RunWith(RobolectricTestRunner.class)
public class CoreCityTownTest {

    @Test
    public void townsComeFromTheBundledFiles() {
        Context app = RuntimeEnvironment.getApplication();
        NewTownDao towns = AppDatabase.getInstance(app).NewTownDao();
        assertEquals(368, towns.getTownCount());
        assertEquals("6300500", towns.getCity2ndTownCode("臺北市", "中正區").townId);
        assertEquals("26.155449", towns.getTownLatLng("連江縣", "南竿鄉").lat);
        // a search for 臺東 lists every town of 臺東縣
        assertEquals(16, towns.getTownLatLngByCity("臺東").size());
        assertEquals("臺北市", AppDatabase.getInstance(app).NewCityDao().getAllCityName().get(0));

        // nearest towns first, for naming a GPS fix
        CityTownInfo near = towns.getNearTowns(23.99, 121.60).get(0);
        assertEquals("花蓮縣", near.cityName);
        assertEquals("花蓮市", near.townName);

        // without a geocoder answer the app falls back to 臺北市 中正區
        assertEquals("中正區", CityTownUtil.getCityTownCode(app, 23.99, 121.60).townName);
    }

    @Test
    public void unknownTownHasNoCode() {
        NewTownDao towns = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).NewTownDao();
        assertNull(towns.getCity2ndTownCode("臺北市", "不存在區"));
        assertNull(towns.getTownLatLng("臺中市", "中正區"));
    }
}
