/*
 * Shows a three-day tide table for one location in one of four modes (land, ocean, fishing port or
 * rock fishing), chosen by the launching intent's MODE extra. onCreate wires the buttons and sets
 * up the WebView, then setLocation picks a starting location and calls requestTide. The response's
 * raw array is kept in saveJson and mapped into tideList, and on the UI thread it is either drawn
 * into three tables by setData or replaced by a tide chart image in the WebView. selectLocation
 * lets the user switch locations through a dialog whose last entry always opens the chart instead
 * of a table. The current choice per mode is shared through static HomeUtil fields that this class
 * both reads and writes, and saveData and shareScreen record or share whatever is on screen.
 */
package gov.cynenex.trfinapplication.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.IdNameVO;
import gov.cynenex.trfinapplication.VO.OcIdNameVO;
import gov.cynenex.trfinapplication.VO.TideDataVO;
import gov.cynenex.trfinapplication.VO.TideVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.util.CustomCallback;
import gov.cynenex.trfinapplication.util.HisImageUtil;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Also serves as a CustomCallback, whose onSuccess only updates the location label and, for
 * response code 1, the ocean default.
 */
public class TideActivity extends AppCompatActivity implements CustomCallback {
    TextView title, locationTV, tideTitle;
    WebView webView;
    View formLayout, imageLayout, saveBtn;
    RadioButton tideRBtn01,tideRBtn02;
    SharedPreferences prefs;
    /**
     * Land-mode choices, each entry {area id, display label}; setLocation fills it and appends a
     * final entry with an empty id that stands for the chart image, and selectLocation reads it in
     * that order.
     */
    List<String[]> checkList = new ArrayList<>();
    /**
     * Replaced by each tide response; an empty list means no forecast and makes the screen fall
     * back to the chart image.
     */
    List<TideVO> tideList = new ArrayList<>();

        /**
         * Chart image loaded into the WebView when tideRBtn02 becomes checked, which every
         * fallback path triggers.
         */
        String fullUrl =  ApiList.getDomain() + "static/2D/tide/full_0.png";

         /**
          * Chart image loaded when tideRBtn01 becomes checked.
          */
         String neapUrl = ApiList.getDomain() + "static/2D/tide/neap_0.png";
                        /**
                         * Values compared with the MODE intent extra in onCreate and with
                         * SELECT_MODE everywhere else.
                         */
                        final int LAND_MODE = 0;
    final int ROCK_FISHING_MODE = 3;
    final int FISHING_PORT_MODE = 4;
    final int OCEAN_MODE = 1;
    /**
     * Starts as LAND_MODE, so a missing or unknown MODE extra leaves the screen in land mode after
     * the log line in onCreate.
     */
    int SELECT_MODE = 0;
    /**
     * Stays empty until a response parses; saveData stores whatever it holds at that moment, even
     * if the table shown came from an earlier location.
     */
    String saveJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tide);
        title = findViewById((R.id.bar_title));
        locationTV = findViewById(R.id.locationTV);
        webView = findViewById(R.id.webview);
        tideRBtn01 = findViewById(R.id.tideRBtn01);
        tideRBtn02 = findViewById(R.id.tideRBtn02);
        imageLayout = findViewById(R.id.imageLayout);
        formLayout = findViewById(R.id.formLayout);
        tideTitle = findViewById(R.id.tideTitle);
        saveBtn = findViewById(R.id.saveBtn);

        // The save and share handlers only start work on click, so they can be wired before any
        // data has loaded.
        findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareScreen();
            }
        });

        findViewById(R.id.local_Layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLocation();
            }
        });
        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // 99 matches none of the four cases, so an absent extra reaches the default branch and
        // SELECT_MODE keeps its initial value.
        int mode = getIntent().getIntExtra("MODE", 99);
        switch (mode) {
            case FISHING_PORT_MODE:
                SELECT_MODE = FISHING_PORT_MODE;
                break;
            case ROCK_FISHING_MODE:
                SELECT_MODE = ROCK_FISHING_MODE;

                break;
            case LAND_MODE:
                SELECT_MODE = LAND_MODE;

                break;
            case OCEAN_MODE:
                SELECT_MODE = OCEAN_MODE;

                break;
            default:
                LogUtil.e("TideActivity","SELECT_MODE no value.");
        }
        title.setText("");
        // Must be set before setLocation, because land mode reads the saved id list from these
        // preferences.
        prefs = getSharedPreferences(HomeUtil.appName, Context.MODE_PRIVATE);

        // The WebView is configured first so any chart loaded later uses these settings;
        // setLocation then issues the first requestTide.
        setWebView();
        setLocation();

        // A checked-change listener fires only when the state actually changes, so
        // setChecked(true) on a button that is already checked does not reload the image.
        tideRBtn01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    webView.loadUrl(neapUrl);
                }
            }
        });
        tideRBtn02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    webView.loadUrl(fullUrl);
                }
            }
        });

    }

    void back() {
        finish();
    }

    /**
     * Builds a pick list for the current mode and shows it as a dialog; choosing a real location
     * switches to the table form and requests its tides, while the last item switches to the chart
     * image and hides the save button.
     */
    void selectLocation() {
        List<String> list = new ArrayList<>();

        // In LAND_MODE HomeUtil.selectedLandArea holds the area id, while the other modes store the
        // displayed label.
        if (SELECT_MODE == LAND_MODE) {
            // checkList already ends with the chart entry added by setLocation, so no extra item
            // is appended here and the indices of list and checkList line up.
            for (String[] strings : checkList) {
                list.add(strings[1]);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(list.toArray(new String[list.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    locationTV.setText(checkList.get(which)[1]);
                    try {
                        // An empty id marks the chart entry that setLocation appended.
                        if (checkList.get(which)[0].equals("")) {
                            imageLayout.setVisibility(View.VISIBLE);
                            formLayout.setVisibility(View.GONE);

                            tideRBtn02.setChecked(true);
                            tideTitle.setText("滿潮預報圖");
                            saveBtn.setVisibility(View.GONE);

                        } else {
                            imageLayout.setVisibility(View.GONE);
                            formLayout.setVisibility(View.VISIBLE);
                            // Stored before the request so that setLocation reopens this area the
                            // next time the screen opens.
                            HomeUtil.selectedLandArea = checkList.get(which)[0];
                            requestTide(checkList.get(which)[0]);
                            tideTitle.setText("潮汐狀況");
                            saveBtn.setVisibility(View.VISIBLE);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.create().show();
        } else if (SELECT_MODE == ROCK_FISHING_MODE) {
            // If the user's rock-fishing list is empty, the only choice offered is the entry from
            // the full list whose "County|locationName" label equals the saved selection; with no
            // match the dialog shows just the chart item.
            List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();

            if (checkRFList.isEmpty()) {
                for (IdNameVO vo :
                        ProfileStorageUtil.getInstance().getAllRockFishingIdName(this)) {
                    if ((vo.County + "|" + vo.locationName).equals(HomeUtil.selectedRockFishingArea)) {
                        checkRFList.add(vo);
                        break;
                    }
                }
            }
            for (IdNameVO vo :
                    checkRFList) {
                list.add(vo.County + "|" + vo.locationName);
            }
            // The chart item is always appended last, so its index equals the list size; for two
            // areas, indices 0 and 1 are areas and 2 is the chart.
            list.add("滿潮預報圖");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("請選擇區域");
            builder.setItems(list.toArray(new String[list.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Compared with the list size rather than the label text, so an area that
                    // happened to share the chart's label would still be treated as an area.
                    if (which == checkRFList.size()) {
                        locationTV.setText("滿潮預報圖");
                        imageLayout.setVisibility(View.VISIBLE);
                        formLayout.setVisibility(View.GONE);

                        tideRBtn02.setChecked(true);
                        tideTitle.setText("滿潮預報圖");
                        saveBtn.setVisibility(View.GONE);
                    } else {
                        locationTV.setText(checkRFList.get(which).County + "|" + checkRFList.get(which).locationName);
                        try {
                            // Saved in the same "County|locationName" format that setLocation and
                            // the fallback lookup above compare against.
                            HomeUtil.selectedRockFishingArea = checkRFList.get(which).County + "|" + checkRFList.get(which).locationName;

                            imageLayout.setVisibility(View.GONE);
                            formLayout.setVisibility(View.VISIBLE);
                            tideTitle.setText("潮汐狀況");
                            saveBtn.setVisibility(View.VISIBLE);
                            // The request uses the entry's id, while the label is only for display
                            // and for matching.
                            requestTide(checkRFList.get(which).id);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            builder.create().show();

        } else if (SELECT_MODE == FISHING_PORT_MODE) {
            // Same flow as rock fishing, but it reads and writes the fishing-port list and the
            // fishing-port default.
            List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
            if (checkFPList.isEmpty()) {
                for (IdNameVO vo :
                        ProfileStorageUtil.getInstance().getAllFishingPortIdName(this)) {
                    if ((vo.County + "|" + vo.locationName).equals(HomeUtil.selectedFishingPortArea)) {
                        checkFPList.add(vo);
                        break;
                    }
                }
            }

            for (IdNameVO vo :
                    checkFPList) {
                list.add(vo.County + "|" + vo.locationName);
            }
            list.add("滿潮預報圖");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("請選擇區域");
            builder.setItems(list.toArray(new String[list.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == checkFPList.size()) {
                        locationTV.setText("滿潮預報圖");
                        imageLayout.setVisibility(View.VISIBLE);
                        formLayout.setVisibility(View.GONE);

                        tideRBtn02.setChecked(true);
                        tideTitle.setText("滿潮預報圖");
                        saveBtn.setVisibility(View.GONE);
                    } else {
                        locationTV.setText(checkFPList.get(which).County + "|" + checkFPList.get(which).locationName);
                        try {
                            HomeUtil.selectedFishingPortArea = checkFPList.get(which).County + "|" + checkFPList.get(which).locationName;

                            imageLayout.setVisibility(View.GONE);
                            formLayout.setVisibility(View.VISIBLE);
                            tideTitle.setText("潮汐狀況");
                            saveBtn.setVisibility(View.VISIBLE);
                            requestTide(checkFPList.get(which).id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            builder.create().show();

        } else if (SELECT_MODE == OCEAN_MODE) {
            // Ocean entries are labelled "group-county|location", built with the same format
            // string here, at selection and in setLocation so that they compare equal.
            List<String> checkNameList = new ArrayList<>();
            List<OcIdNameVO> checkOCList = ProfileStorageUtil.getInstance().getOceanIdName();

            if (checkOCList.isEmpty()) {
                for (OcIdNameVO vo :
                        ProfileStorageUtil.getInstance().getAllOceanIdName(this)) {
                    if ((String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name)).equals(HomeUtil.selectedOceanArea)) {
                        checkOCList.add(vo);
                        break;
                    }
                }
            }
            for (OcIdNameVO vo :
                    checkOCList) {
                checkNameList.add(String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name));
            }
            checkNameList.add("滿潮預報圖");

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("請選擇區域");

            builder.setItems(checkNameList.toArray(new String[checkNameList.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // As in the other modes, the index one past the last location is the chart
                    // item.
                    if (which == checkOCList.size()) {
                        locationTV.setText("滿潮預報圖");
                        imageLayout.setVisibility(View.VISIBLE);
                        formLayout.setVisibility(View.GONE);

                        tideRBtn02.setChecked(true);
                        tideTitle.setText("滿潮預報圖");
                        saveBtn.setVisibility(View.GONE);
                    } else {
                        OcIdNameVO selectOC = checkOCList.get(which);
                        HomeUtil.selectedOceanArea = String.format("%s-%s|%s", selectOC.group_name, selectOC.county_name, selectOC.location_name);
                        locationTV.setText(HomeUtil.selectedOceanArea);

                        imageLayout.setVisibility(View.GONE);
                        formLayout.setVisibility(View.VISIBLE);
                        tideTitle.setText("潮汐狀況");
                        saveBtn.setVisibility(View.VISIBLE);
                        try {
                            // Ocean requests use view_name rather than an id as the path segment
                            // of the URL.
                            requestTide(selectOC.view_name);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            builder.create().show();
        }
    }

    /**
     * Picks the starting location for the current mode, shows its label, and issues the first
     * request; selectLocation relies on checkList and the HomeUtil defaults that this method
     * fills.
     */
    private void setLocation() {
        if (SELECT_MODE == LAND_MODE) {
            // Gson returns null for the empty-string default when nothing has been saved yet,
            // which the null check that follows turns into an empty list.
            List<String> oldList = new Gson().fromJson(prefs.getString("SaveLocation", ""), new TypeToken<ArrayList<String>>() {
            }.getType());
            if (oldList == null) {
                oldList = new ArrayList<>();
            }
            checkList = new ArrayList<>();
            for (String savedId :
                    oldList) {
                // For each saved id, every matching row of locationIdName is added, so checkList
                // follows the saved order and a repeated id gives a repeated entry.
                for (int j = 0; j < HomeUtil.locationIdName.length; j++) {
                    if (savedId.equals(HomeUtil.locationIdName[j][0])) {
                        checkList.add(HomeUtil.locationIdName[j]);
                    }
                }
            }
            //沒有選擇陸上區域，帶預設值
            if (checkList.isEmpty()) {

                // With nothing saved and no earlier selection, a single fixed area is used;
                // otherwise the stored id is paired with the label HomeUtil derives from it.
                if (HomeUtil.selectedLandArea.isEmpty())
                    checkList.add(new String[]{"J044", "彰化縣|王功區"});
                else
                    checkList.add(new String[]{HomeUtil.selectedLandArea, HomeUtil.getLocNameByLabel(HomeUtil.selectedLandArea)});

                locationTV.setText(checkList.get(0)[1]);
                try {
                    // The chart entry is appended before the request so that selectLocation always
                    // sees it as the last item.
                    checkList.add(new String[]{"", "滿潮預報圖"});
                    requestTide(checkList.get(0)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //有地區可用，添加滿潮預報圖選項
                checkList.add(new String[]{"", "滿潮預報圖"});
                //沒有陸上區域的預設值時顯示第一個區域，否則顯示預設區域
                if (HomeUtil.selectedLandArea.equals("")) {
                    locationTV.setText(checkList.get(0)[1]);
                    try {
                        requestTide(checkList.get(0)[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Every entry whose id equals the default is shown and requested; if none
                    // matches, no request is made and the label keeps its layout value.
                    for (int j = 0; j < checkList.size(); j++) {
                        if (checkList.get(j)[0].equals(HomeUtil.selectedLandArea)) {
                            try {
                                locationTV.setText(checkList.get(j)[1]);
                                requestTide(checkList.get(j)[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }


            }
        } else if (SELECT_MODE == ROCK_FISHING_MODE) {
            // A stored default label exists, so it is shown at once, and the matching id is then
            // looked up to make the request.
            if (!HomeUtil.selectedRockFishingArea.equals("")) {
                //礁釣區域的預設值
                locationTV.setText(HomeUtil.selectedRockFishingArea);

                List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
                // With an empty user list, the full list is searched for the stored label and at
                // most one match is added.
                if (checkRFList.isEmpty()) {
                    for (IdNameVO vo :
                            ProfileStorageUtil.getInstance().getAllRockFishingIdName(this)) {
                        if ((vo.County + "|" + vo.locationName).equals(HomeUtil.selectedRockFishingArea)) {
                            checkRFList.add(vo);
                            break;
                        }
                    }
                }

                // Only the entry matching the stored label is requested; if none matches, the
                // label still shows the stored text but no request is sent.
                for (IdNameVO vo :
                        checkRFList) {
                    if ((vo.County + "|" + vo.locationName).equals(HomeUtil.selectedRockFishingArea)) {
                        try {
                            requestTide(vo.id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                }

            } else {
                //沒有區域的預設值，顯示第一個區域
                List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
                // Assumes the full rock-fishing list has at least one entry; get(0) runs outside
                // any try, so an empty list throws here.
                if (checkRFList.isEmpty()) {
                    checkRFList.add(ProfileStorageUtil.getInstance().getAllRockFishingIdName(this).get(0));
                }

                locationTV.setText(String.format("%s|%s", checkRFList.get(0).County, checkRFList.get(0).locationName));
                // Saving the first area as the default makes later visits and selectLocation start
                // from it.
                HomeUtil.selectedRockFishingArea = String.format("%s|%s", checkRFList.get(0).County, checkRFList.get(0).locationName);
                try {
                    requestTide(checkRFList.get(0).id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (SELECT_MODE == FISHING_PORT_MODE) {
            // Same logic as the rock-fishing branch, applied to the fishing-port list and the
            // fishing-port default.
            if (!HomeUtil.selectedFishingPortArea.equals("")) {
                //漁港區域的預設值
                locationTV.setText(HomeUtil.selectedFishingPortArea);

                List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
                if (checkFPList.isEmpty()) {
                    for (IdNameVO vo :
                            ProfileStorageUtil.getInstance().getAllFishingPortIdName(this)) {
                        if ((vo.County + "|" + vo.locationName).equals(HomeUtil.selectedFishingPortArea)) {
                            checkFPList.add(vo);
                            break;
                        }
                    }
                }

                for (IdNameVO vo :
                        checkFPList) {
                    if ((vo.County + "|" + vo.locationName).equals(HomeUtil.selectedFishingPortArea)) {
                        try {
                            requestTide(vo.id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                }

            } else {
                List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
                if (checkFPList.isEmpty()) {
                    // Assumes the full fishing-port list is non-empty, as in the rock-fishing
                    // branch.
                    checkFPList.add(ProfileStorageUtil.getInstance().getAllFishingPortIdName(this).get(0));
                }

                locationTV.setText(String.format("%s|%s", checkFPList.get(0).County, checkFPList.get(0).locationName));
                HomeUtil.selectedFishingPortArea = String.format("%s|%s", checkFPList.get(0).County, checkFPList.get(0).locationName);
                try {
                    requestTide(checkFPList.get(0).id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (SELECT_MODE == OCEAN_MODE) {
            // Collects the view_name to request; it stays empty until a stored default matches or
            // the first entry is chosen.
            String value = "";
            // With no user ocean list, the full list is the source; otherwise only the user's list
            // is searched.
            if (ProfileStorageUtil.getInstance().getOceanIdName().isEmpty()) {
                List<OcIdNameVO> allList = ProfileStorageUtil.getInstance().getAllOceanIdName(this);
                if (!HomeUtil.selectedOceanArea.isEmpty()) {
                    for (OcIdNameVO vo :
                            allList) {
                        if ((String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name)).equals(HomeUtil.selectedOceanArea)) {
                            locationTV.setText(HomeUtil.selectedOceanArea);
                            value = vo.view_name;
                            break;
                        }
                    }
                }
                // No stored default, or none that matched, so the first entry of the full list
                // becomes both the shown label and the new default.
                if (value.isEmpty()) {
                    locationTV.setText(String.format("%s-%s|%s", allList.get(0).group_name, allList.get(0).county_name, allList.get(0).location_name));
                    HomeUtil.selectedOceanArea = String.format("%s-%s|%s", allList.get(0).group_name, allList.get(0).county_name, allList.get(0).location_name);
                    value = allList.get(0).view_name;
                }
            } else {
                if (!HomeUtil.selectedOceanArea.equals("")) {
                    locationTV.setText(HomeUtil.selectedOceanArea);
                    List<OcIdNameVO> allList = ProfileStorageUtil.getInstance().getOceanIdName();

                    for (OcIdNameVO vo :
                            allList) {
                        if ((String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name)).equals(HomeUtil.selectedOceanArea)) {
                            value = vo.view_name;
                            break;
                        }
                    }
                }
                // The same first-entry fallback as above, applied to the user's list.
                if (value.isEmpty()) {
                    List<OcIdNameVO> list = ProfileStorageUtil.getInstance().getOceanIdName();
                    locationTV.setText(String.format("%s-%s|%s", list.get(0).group_name, list.get(0).county_name, list.get(0).location_name));
                    HomeUtil.selectedOceanArea = String.format("%s-%s|%s", list.get(0).group_name, list.get(0).county_name, list.get(0).location_name);
                    value = list.get(0).view_name;
                }
            }


            // One request covers both branches; value has been filled by a match or by the
            // first-entry fallback.
            try {
                requestTide(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the forecast for one location and updates the screen; it is declared to throw, so
     * every caller wraps it in try/catch.
     */
    private void requestTide(final String locationId) throws Exception {
        // Indeterminate and cancelable; it is dismissed either after the UI update below or on a
        // connection error.
        final ProgressDialog loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        // The URL is the domain plus the location's path segment plus the query; for the segment
        // "X" it is domain + "X?v=tide3d_for", sent as a GET with the shared headers.
        ApiRequest.connectionApi(this, ApiList.getDomain() + locationId + "?v=tide3d_for", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int code, String res) {
                LogUtil.i("res", res);
                try {
                    JsonParser parser = new JsonParser();
                    JsonObject obj = parser.parse(res).getAsJsonObject();
                    JsonArray array = obj.getAsJsonArray("tide3d_for");
                    // saveJson keeps the raw array so saveData() stores what the server sent. It
                    // is set before the Gson step, so a mapping failure still updates saveJson. If
                    // the response itself fails to parse, saveJson keeps its earlier value. Either
                    // failure empties tideList, as before the first response, so the previous
                    // location's days are not shown again.
                    saveJson = array.toString();

                    Gson gson = new Gson();
                    tideList = gson.fromJson(array, new TypeToken<ArrayList<TideVO>>() {
                    }.getType());


                } catch (Exception e) {
                    e.printStackTrace();
                    tideList = new ArrayList<>();
                }
                // The UI changes run through runOnUiThread, and they happen only after tideList
                // has been assigned on every path above.
                TideActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An empty list, whether from a real empty forecast or from a parse
                            // failure, shows the chart image and a toast instead of tables.
                            if (tideList.isEmpty()) {
                                imageLayout.setVisibility(View.VISIBLE);
                                formLayout.setVisibility(View.GONE);

                                tideRBtn02.setChecked(true);
                                tideTitle.setText("滿潮預報圖");
                                Toast.makeText(TideActivity.this, "本養殖區無潮汐預報", Toast.LENGTH_SHORT).show();
                            } else {
                                imageLayout.setVisibility(View.GONE);
                                formLayout.setVisibility(View.VISIBLE);
                                tideTitle.setText("潮汐狀況");
                                // setData needs at least three days; with fewer it throws after
                                // the tables are drawn, and the catch shows an error toast while
                                // the form stays visible.
                                setData(tideList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(TideActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                        }
                        // Placed after the try/catch so the dialog closes on success and on
                        // failure alike.
                        loadingPage.dismiss();
                    }
                });

            }

            @Override
            public void onConnectionError(int code, String errorMessage) {
                // A connection error leaves tideList and the current layout untouched and only
                // reports the failure.
                loadingPage.dismiss();
                Toast.makeText(TideActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    /**
     * Redraws the three day tables: day i goes into table i+1, days after the third are read but
     * never added, and each table then gets a date header with the lunar date and a range label.
     */
    private void setData(List<TideVO> tideList) throws Exception {
        TableLayout tableLayout1 = findViewById(R.id.tablelayout1);
        TableLayout tableLayout2 = findViewById(R.id.tablelayout2);
        TableLayout tableLayout3 = findViewById(R.id.tablelayout3);
        // The tables are cleared first so that repeated requests replace rows instead of adding to
        // them.
        tableLayout1.removeAllViews();
        tableLayout2.removeAllViews();
        tableLayout3.removeAllViews();
//內容
        for (int i = 0; i < tideList.size(); i++) {
            List<TideDataVO> voList = tideList.get(i).getData();
            // One row per tide event of the day: an icon, the time, the harbour-datum height, the
            // local-datum height and the change from the previous event.
            for (int j = 0; j < voList.size(); j++) {
                TableRow tableRow = new TableRow(this);
                TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                lp.setMargins(2, 2, 2, 2);
                tableRow.setLayoutParams(lp);
                tableRow.setGravity(Gravity.CENTER);
                // The five column weights below are 0.19, 0.19, 0.19, 0.24 and 0.19, which add up
                // to this 1.0 sum.
                tableRow.setWeightSum(1.0f);

                //項目圖片
                ImageView imageView = new ImageView(this);
                // Width 0 with a weight lets the row share its width out by weight alone.
                TableRow.LayoutParams lp_imageView = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 0.19f);
                lp_imageView.setMargins(2, 2, 2, 2);
                imageView.setLayoutParams(lp_imageView);
                imageView.setPadding(10, 10, 10, 10);

                // The last row of a day gets rounded bottom corners on its first and last cells so
                // the table's outline closes.
                if (j == voList.size() - 1) {
                    imageView.setBackgroundResource(R.drawable.bg_round_white_bottom_left);
                } else {
                    imageView.setBackgroundColor(Color.parseColor("#ffffff"));
                }

                // Only this exact tide-type text gets the tide01 icon; every other value,
                // including an empty one, gets tide02.
                if (voList.get(j).getTide().equals("乾潮")) {
                    imageView.setImageResource(R.drawable.tide01);
                } else {
                    imageView.setImageResource(R.drawable.tide02);
                }


                //時間
                TextView timeTV = new TextView(this);
                timeTV.setText(voList.get(j).getTime());
                setTVAttr(timeTV);

                //潮差(台灣港埠基準面(m))
                TextView tideTV = new TextView(this);
                tideTV.setText(voList.get(j).getTWVD());
                setTVAttr(tideTV);

                //當地基準面(m)
                TextView localTV = new TextView(this);
                // The local column is the only one weighted 0.24, so it is wider than the others.
                localTV.setText(voList.get(j).getLocal());
                TableRow.LayoutParams lp_localTV = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.24f);
                lp_localTV.setMargins(2, 2, 2, 2);
                localTV.setBackgroundColor(Color.parseColor("#ffffff"));
                localTV.setLayoutParams(lp_localTV);
                localTV.setPadding(5, 5, 5, 5);
                localTV.setGravity(Gravity.CENTER);
                localTV.setTextSize(18);

                //較前一個漲/降
                TextView relativeTV = new TextView(this);
                relativeTV.setText(voList.get(j).getRelative());
                TableRow.LayoutParams lp_relativeTV = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.19f);
                lp_relativeTV.setMargins(2, 2, 2, 2);
                relativeTV.setLayoutParams(lp_relativeTV);
                relativeTV.setGravity(Gravity.CENTER);
                relativeTV.setTextSize(18);
                relativeTV.setPadding(5, 5, 5, 5);

                if (j == voList.size() - 1) {
                    relativeTV.setBackgroundResource(R.drawable.bg_round_white_bottom_right);
                } else {
                    relativeTV.setBackgroundColor(Color.parseColor("#ffffff"));
                }

                tableRow.addView(imageView);
                tableRow.addView(timeTV);
                tableRow.addView(tideTV);
                tableRow.addView(localTV);
                tableRow.addView(relativeTV);

                // i beyond 2 matches no branch, so its rows are built and then dropped.
                if (i == 0) {
                    tableLayout1.addView(tableRow);
                } else if (i == 1) {
                    tableLayout2.addView(tableRow);
                } else if (i == 2) {
                    tableLayout3.addView(tableRow);
                }


            }
        }

        //第一天
        Date todayDate = HomeUtil.TIME_FORMAT_3.parse(tideList.get(0).getDate());
        Calendar c = Calendar.getInstance();
        c.setTime(todayDate);
        String todayStr = HomeUtil.TIME_FORMAT_4.format(todayDate);
        // Calendar months start at 0, so 1 is added before the lunar conversion; a March date has
        // MONTH 2 and is passed as 3.
        Lunar lunar = LunarUtil.solar2Lunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE)).get();
        // The header is the formatted solar date followed by the lunar month/day, such as "... 農曆
        // 2/15".
        String todayLunar = todayStr + " 農曆 " + lunar.getMonth() + "/" + lunar.getDay();
        //日期
        ((TextView) findViewById(R.id.dateTV1)).setText(todayLunar);
        //大小潮名稱
        ((TextView) findViewById(R.id.rangeTV1)).setText(tideList.get(0).getRange());

        //第二天
        Date nextDate = HomeUtil.TIME_FORMAT_3.parse(tideList.get(1).getDate());
        c.setTime(nextDate);
        String nextStr = HomeUtil.TIME_FORMAT_4.format(nextDate);
        Lunar lunar2 = LunarUtil.solar2Lunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE)).get();
        String nextLunar = nextStr + " 農曆 " + lunar2.getMonth() + "/" + lunar2.getDay();
        ((TextView) findViewById(R.id.dateTV2)).setText(nextLunar);
        ((TextView) findViewById(R.id.rangeTV2)).setText(tideList.get(1).getRange());

        //第三天
        Date afterNextDate = HomeUtil.TIME_FORMAT_3.parse(tideList.get(2).getDate());
        c.setTime(afterNextDate);
        String afterNextStr = HomeUtil.TIME_FORMAT_4.format(afterNextDate);
        Lunar lunar3 = LunarUtil.solar2Lunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE)).get();
        String afterNextLunar = afterNextStr + " 農曆 " + lunar3.getMonth() + "/" + lunar3.getDay();
        ((TextView) findViewById(R.id.dateTV3)).setText(afterNextLunar);
        ((TextView) findViewById(R.id.rangeTV3)).setText(tideList.get(2).getRange());
    }

    /**
     * Shared style for the time and height cells: weight 0.19, white background, centred 18sp text
     * and small margins.
     */
    private void setTVAttr(TextView textView) {
        TableRow.LayoutParams lp_textView = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.19f);
        lp_textView.setMargins(2, 2, 2, 2);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        textView.setLayoutParams(lp_textView);
        textView.setPadding(5, 5, 5, 5);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
    }

    /**
     * Prepares the WebView that shows the chart images; JavaScript, DOM storage, database storage
     * and pinch zoom are turned on, and the images are fitted to the viewport.
     */
    private void setWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);//啟用資料庫儲存
        webView.getSettings().setDisplayZoomControls(false);//不顯示縮放按鈕
        webView.getSettings().setSupportZoom(true);// 是否可縮放
        webView.getSettings().setBuiltInZoomControls(true); // 啟用內建縮放
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Together with the wide viewport, this scales the image to the view's width at first
        // load.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Defers to the default WebViewClient handling, so links keep opening inside this
                // WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A failed load hides the WebView until the next load starts.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            //網頁開始載入
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Makes the view visible again at the start of every load, undoing a hide from an
                // earlier failed load.
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
                                                  String host, String realm) {
            }
        });

        webView.getSettings().setAllowFileAccess(true); //設置可以訪問文件
    }

    @Override
    public void onSuccess(int responseCode, Object object) {
        // For responseCode 1 the object is a String[] whose first element is the location name,
        // which also becomes the ocean default. For any other value the object is the area name as
        // a String.
        if (responseCode == 1) {
            String locationName = ((String[]) object)[0];
            locationTV.setText(locationName);
            HomeUtil.selectedOceanArea = ((String[]) object)[0];
            String oceanCoordinate = ((String[]) object)[1];
        } else {
            String areaName = (String) object;
            locationTV.setText(areaName);
        }
    }

    /**
     * Captures the root layout as an image and offers it through the system share sheet; the
     * loading dialog is shown and closed within this one call.
     */
    void shareScreen() {
        View locationLayout = findViewById(R.id.activity_tide);

        ProgressDialog loadingDialog = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        // A null uri means the capture failed, so the method stops with a toast before any intent
        // is built.
        Uri uri = ScreenshotUtil.cacheViewFromView(this.getApplicationContext(), locationLayout, null);

        if (uri == null) {
            loadingDialog.dismiss();
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog.dismiss();
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        //圖片的路径
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The shared stream is declared as PNG so that receivers accept it as an image.
        sharingIntent.setType("image/png");
        startActivity(Intent.createChooser(sharingIntent, "選擇分享方式"));
    }

    /**
     * Records the current screen as a history entry: the subject follows the mode, and the content
     * is the raw JSON kept in saveJson.
     */
    void saveData() {
        HistoryData data = new HistoryData();
        // The switch has no default branch, so a mode value other than these four leaves subject
        // as HistoryData sets it.
        switch (SELECT_MODE) {
            case LAND_MODE:
                data.subject = "陸上養殖-潮汐";
                break;
            case OCEAN_MODE:
                data.subject = "海面養殖-潮汐";
                break;
            case FISHING_PORT_MODE:
                data.subject = "漁港-潮汐";
                break;
            case ROCK_FISHING_MODE:
                data.subject = "礁釣-潮汐";
                break;
        }
        data.contentJson = saveJson;
        // The label is copied from the view, so the entry records whatever location name is shown
        // at the time of saving.
        data.loc = locationTV.getText().toString();
        data.icon_Identifier = "menu_btn_tide";
        // Uses the current time in HomeUtil.TIME_FORMAT as the entry's time.
        data.send_time = HomeUtil.TIME_FORMAT.format(new Date());

        HisImageUtil.saveData(this, data);
        Toast.makeText(this, "儲存成功", Toast.LENGTH_SHORT).show();
    }


}
