/*
 * Shows a two-wheel picker of cities and their towns read from the local education Room database,
 * and hands the chosen pair to a callback. The constructor opens the database, fills the main
 * wheel with sorted city names and the sub wheel with the towns of the selected city. It then
 * joins the wheels so the town list follows the city selection through a map from city name to
 * towns. The cities field, set by createMainData, is read by createSubData and submit, so it must
 * be loaded before either runs. The database stays open until onStop closes it.
 */
package gov.cynenex.trfinapplication.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.room.Room;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.database.City;
import gov.cynenex.trfinapplication.database.EducationDatabase;
import gov.cynenex.trfinapplication.database.Town;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class WheelAreaEduDialog extends Dialog {
    private CustomCallback callback;
    private WheelView mainWheelView, subWheelView;
    private List<City> cities;
    private EducationDatabase eduDatabase;

    public WheelAreaEduDialog(final Context context, CustomCallback callback) {
        super(context);
        setContentView(R.layout.dialog_wheel_area);

        this.callback = callback;

        findViewById(R.id.submitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        // Any failure while opening the database or filling the wheels is only printed, and the
        // dialog keeps whatever wheels were set up before the failure.
        try {
            // Main-thread queries are allowed because the DAO calls in this class run
            // synchronously from the constructor and the click handlers.
            eduDatabase = Room.databaseBuilder(context, EducationDatabase.class, "education")
                    .allowMainThreadQueries().build();

            mainWheelView = findViewById(R.id.main_wheelview);
            mainWheelView.setWheelAdapter(new ArrayWheelAdapter(context)); // 文本数据源
            mainWheelView.setSkin(WheelView.Skin.Holo); // Holo皮肤
            mainWheelView.setWheelData(createMainData());  // 数据集合

            WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
            style.selectedTextSize = 16;
            style.selectedTextColor = Color.parseColor("#33ccff");
            style.textSize = 16;
            mainWheelView.setStyle(style);

            subWheelView = findViewById(R.id.sub_wheelview);
            subWheelView.setWheelAdapter(new ArrayWheelAdapter(context)); // 文本数据源
            subWheelView.setSkin(WheelView.Skin.Holo); // Holo皮肤
            // The first town list is looked up by the name of the currently selected city;
            // createMainData and createSubData run again here, re-reading and re-sorting cities
            // from the database.
            subWheelView.setWheelData(createSubData().get(createMainData().get(mainWheelView.getSelection())));
            subWheelView.setStyle(style);

            mainWheelView.join(subWheelView);
            // The map is keyed by city name, the same strings shown in the main wheel, so the
            // joined wheel can find the town list for each selected city.
            mainWheelView.joinDatas(createSubData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private List<String> createMainData() {
        List<String> data = new ArrayList<>();
        cities = eduDatabase.cityDao().getAll();
        String[] city = new String[]{"基隆市", "臺北市", "台北市", "新北市", "桃園市", "新竹縣", "新竹市", "苗栗縣", "台中市", "臺中市",
                "彰化縣", "雲林縣", "嘉義縣", "嘉義市", "台南市", "臺南市", "高雄市",  "屏東縣", "宜蘭縣", "花蓮縣", "台東縣", "臺東縣",
                "南投縣", "澎湖縣", "金門縣", "連江縣"};
        // Cities are ordered by their position in the fixed name list. A name not in the list
        // keeps index -1 and sorts before every listed one; for indexes 5 and 2 the result is 3,
        // so the second city comes first.
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City o1, City o2) {
                int index1 = -1;
                int index2 = -1;
                for (int i = 0; i < city.length; i++) {
                    if (o1.cname.equals(city[i])) {
                        index1 = i;
                    }
                    if (o2.cname.equals(city[i])) {
                        index2 = i;
                    }
                }
                return index1 - index2;
            }
        });
        for (City c : cities) {
            data.add(c.cname);
        }
        return data;
    }

    private HashMap<String, List<String>> createSubData() {
        HashMap<String, List<String>> data = new HashMap<>();
        for (City c : cities) {
            List<String> towns = new ArrayList<>();
            for (Town t : eduDatabase.townDao().getTownsByCityId(c.id)) {
                // A town whose name equals its city's name is left out of that city's list.
                if (!t.cname.equals(c.cname)) towns.add(t.cname);

            }
            data.put(c.cname, towns);
        }
        return data;
    }

    // 點選確認，回傳 {縣市名+鄉鎮名, 縣市代碼, 鄉鎮代碼}
    void submit() {
        // Finds the city by name, then its town by name, and sends the combined name plus both ids
        // as strings with result code 5. If either name has no match, the callback is not called,
        // but the dialog still closes.
        for (City c : cities) {
            if (c.cname.equals(mainWheelView.getSelectionItem())) {
                for (Town t : eduDatabase.townDao().getTownsByCityId(c.id)) {
                    if (t.cname.equals(subWheelView.getSelectionItem())) {
                        callback.onSuccess(5, new String[]{c.cname + t.cname, c.id + "", t.id + ""});
                        break;
                    }
                }
                break;
            }
        }

        dismiss();
    }

    // 點選關閉
    void close() {
        dismiss();
    }

    @Override
    protected void onStop() {
        // Closes the database opened in the constructor, which submit also queries, so no submit
        // may run after onStop.
        eduDatabase.close();
        super.onStop();
    }
}
