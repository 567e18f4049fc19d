/*
 * Shows ocean-current forecasts for one rock-fishing spot or fishing port. onCreate loads a local
 * chart page into the WebView, and setLocation or the selectLocation dialog passes a location id
 * to requestCurrent. The response goes to setList, which keeps the raw JSON, parses and sorts it
 * into currentList, and on the UI thread calls setWebData and setCurrentData. setWebData builds
 * JavaScript array text and polls with mHandler until onPageFinished sets pageIsFinished, then
 * calls the page's setData and transbydata. itemSelected is the shared cursor that the next and
 * back buttons move and that both the chart marker and the text views show.
 */
package gov.cynenex.trfinapplication.activity.rockFishing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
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
import gov.cynenex.trfinapplication.VO.CurrentVO;
import gov.cynenex.trfinapplication.VO.IdNameVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.util.HisImageUtil;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.WeatherUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class rfOceanCurrentActivity extends AppCompatActivity {
    TextView title,locationTV,dateTV,speedTV;
    WebView webView;
    ProgressDialog loadingPage;
    private String linkUrl = "file:///android_asset/rf_ocean_current.html";
    /**
     * Index into currentList of the entry shown in the text views and marked on the chart; setList
     * resets it to 0 for each response, and the next and back buttons keep it between 0 and size -
     * 1.
     */
    int itemSelected = 0;
    /**
     * Mode values expected in the MODE intent extra; only ROCK_FISHING_MODE and FISHING_PORT_MODE
     * have branches in setLocation, selectLocation and saveData.
     */
    final int ROCK_FISHING_MODE = 3;
    final int FISHING_PORT_MODE = 4;
    final int OCEAN_MODE = 1;
    /**
     * Stays 0 when the extra is missing or unknown; with 0 or OCEAN_MODE, setLocation matches no
     * branch, so no data is requested.
     */
    int SELECT_MODE = 0;
    ImageView currentDirIV;

    //海流資料
    private List<CurrentVO> currentList;
    //是否可執行javascript context
    private boolean pageIsFinished = false;
    /**
     * Raw body of the last response, set even when it fails to parse; empty until a response
     * arrives, and saveData stores it as is.
     */
    String saveJson = "";

    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * the posted refresh runnables run on that thread and may touch the WebView.
     */
    private final Handler mHandler = new Handler();
    /**
     * Milliseconds between checks of pageIsFinished by the refresh runnable in setWebData.
     */
    private final int delay = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rf_ocean_current);
        title = findViewById(R.id.bar_title);
        locationTV = findViewById(R.id.locationTV);
        webView = findViewById(R.id.webview);
        dateTV = findViewById(R.id.dateTV);
        speedTV = findViewById(R.id.speedTV);
        currentDirIV = findViewById(R.id.currentDirIV);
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

        findViewById(R.id.nextBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNextBtn();
            }
        });
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBackBtn();
            }
        });

        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        findViewById(R.id.locationTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLocation();
            }
        });
        // The default 99 stands for a missing extra; any value other than the three modes only
        // logs and leaves SELECT_MODE at 0.
        int mode = getIntent().getIntExtra("MODE",99);
        switch (mode){
            case ROCK_FISHING_MODE:
                SELECT_MODE = ROCK_FISHING_MODE;
                break;
            case FISHING_PORT_MODE:
                SELECT_MODE = FISHING_PORT_MODE;
                break;
            case OCEAN_MODE:
                SELECT_MODE = OCEAN_MODE;
                break;
            default:
                LogUtil.e("rfWaveHeightActivity","SELECT_MODE no value.");
        }
        // The settings and the client that sets pageIsFinished are applied before the first load,
        // so the page-finished event is not missed.
        setWebView();
        webView.loadUrl(linkUrl);
        // The request starts now while the page is still loading; setWebData's poll waits for the
        // page, so the two may finish in either order.
        setLocation();
        title.setText("");
    }

    /**
     * Picks the location to show and requests its data. The chosen place is kept across screens as
     * a County|locationName string in HomeUtil, and its id is found again by rebuilding that
     * string from each IdNameVO and comparing.
     */
    private void setLocation(){
        if(SELECT_MODE == ROCK_FISHING_MODE){ //磯釣
            // An empty string means nothing was chosen yet: the first saved spot is used, or the
            // first spot of the full list when the user's list is empty.
            if(HomeUtil.selectedRockFishingArea.equals("")){ //首次進入
                List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
                if(checkRFList.isEmpty()){
                    checkRFList.add(ProfileStorageUtil.getInstance().getAllRockFishingIdName(this).get(0));
                }
                locationTV.setText(String.format("%s|%s",checkRFList.get(0).County,checkRFList.get(0).locationName));
                // Stored in the same County|locationName form that the else branch and
                // selectLocation compare against.
                HomeUtil.selectedRockFishingArea = String.format("%s|%s",checkRFList.get(0).County,checkRFList.get(0).locationName);
                try {
                    requestCurrent(checkRFList.get(0).id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                locationTV.setText(HomeUtil.selectedRockFishingArea);
                // A stored name is matched back to its id. When the user's list is empty, the
                // matching entry is taken from the full list. If nothing matches, no request is
                // made and the label shows the name without data.
                List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
                if(checkRFList.isEmpty()){
                    for(IdNameVO bean : ProfileStorageUtil.getInstance().getAllRockFishingIdName(this)){
                        if(String.format("%s|%s",bean.County,bean.locationName).equals(HomeUtil.selectedRockFishingArea)){
                            checkRFList.add(bean);
                            break;
                        }
                    }
                }
                // Only the first match is requested; the break stops a second request for a
                // duplicate name.
                for(IdNameVO bean : checkRFList){
                    if(String.format("%s|%s",bean.County,bean.locationName).equals(HomeUtil.selectedRockFishingArea)){
                        try {
                            requestCurrent(bean.id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }else if(SELECT_MODE == FISHING_PORT_MODE){//漁港
            // Same steps as the rock-fishing branch, using the fishing-port lists and
            // HomeUtil.selectedFishingPortArea.
            if(HomeUtil.selectedFishingPortArea.equals("")){ //首次進入
                List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
                if(checkFPList.isEmpty()){
                    checkFPList.add(ProfileStorageUtil.getInstance().getAllFishingPortIdName(this).get(0));
                }
                locationTV.setText(String.format("%s|%s",checkFPList.get(0).County,checkFPList.get(0).locationName));
                HomeUtil.selectedFishingPortArea = String.format("%s|%s",checkFPList.get(0).County,checkFPList.get(0).locationName);
                try {
                    requestCurrent(checkFPList.get(0).id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                locationTV.setText(HomeUtil.selectedFishingPortArea);
                List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
                if(checkFPList.isEmpty()){
                    for(IdNameVO bean : ProfileStorageUtil.getInstance().getAllFishingPortIdName(this)){
                        if(String.format("%s|%s",bean.County,bean.locationName).equals(HomeUtil.selectedFishingPortArea)){
                            checkFPList.add(bean);
                            break;
                        }
                    }
                }
                for(IdNameVO bean : checkFPList){
                    if(String.format("%s|%s",bean.County,bean.locationName).equals(HomeUtil.selectedFishingPortArea)){
                        try {
                            requestCurrent(bean.id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Lists the user's saved places in a dialog, or only the currently selected place when none
     * are saved. Choosing one updates the label and the stored name, reloads the chart page and
     * requests the new data.
     */
    void selectLocation(){
        List<String> names = new ArrayList<>();
        if(SELECT_MODE == ROCK_FISHING_MODE){//磯釣
            List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
            if(checkRFList.isEmpty()){
                for(IdNameVO bean : ProfileStorageUtil.getInstance().getAllRockFishingIdName(this)){
                    if(String.format("%s|%s",bean.County,bean.locationName).equals(HomeUtil.selectedRockFishingArea)){
                        checkRFList.add(bean);
                        break;
                    }
                }
            }
            for(IdNameVO bean : checkRFList){
                names.add(bean.County + "|" + bean.locationName);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("請選擇區域");
            builder.setItems(names.toArray(new String[names.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    locationTV.setText(checkRFList.get(which).County + "|" + checkRFList.get(which).locationName);
                    try {
                        // Cleared before the reload, so the refresh runnable from the coming
                        // response waits for the new page instead of writing to the one being
                        // replaced; onPageFinished sets it again.
                        pageIsFinished = false;
                        webView.loadUrl(linkUrl);
                        HomeUtil.selectedRockFishingArea = checkRFList.get(which).County + "|" + checkRFList.get(which).locationName;
                        requestCurrent(checkRFList.get(which).id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }else if(SELECT_MODE == FISHING_PORT_MODE){//漁港
            // Mirror of the rock-fishing branch for fishing ports.
            List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
            if(checkFPList.isEmpty()){
                for(IdNameVO bean : ProfileStorageUtil.getInstance().getAllFishingPortIdName(this)){
                    if(String.format("%s|%s",bean.County,bean.locationName).equals(HomeUtil.selectedFishingPortArea)){
                        checkFPList.add(bean);
                        break;
                    }
                }
            }
            for(IdNameVO bean : checkFPList){
                names.add(bean.County + "|" + bean.locationName);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("請選擇區域");
            builder.setItems(names.toArray(new String[names.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    locationTV.setText(checkFPList.get(which).County + "|" + checkFPList.get(which).locationName);
                    try {
                        pageIsFinished = false;
                        webView.loadUrl(linkUrl);
                        HomeUtil.selectedFishingPortArea = checkFPList.get(which).County + "|" + checkFPList.get(which).locationName;
                        requestCurrent(checkFPList.get(which).id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    void back(){
        finish();
    }


    /**
     * Shows a cancelable progress dialog kept in the loadingPage field, then sends a GET to the
     * domain followed by the location id and the query v=current.
     */
    private void requestCurrent(final String locationId) throws Exception {
        loadingPage = ProgressDialog.show(this, "",
                getResources().getString(R.string.data_loading_string), true,
                true);

        ApiRequest.connectionApi(this, ApiList.getDomain() + locationId + "?v=current", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int statusCode, String requestResult) {
                // Every result goes to setList whatever its status code; setList also dismisses
                // the dialog.
                setList(requestResult);
            }

            @Override
            public void onConnectionError(int errorCode, String message) {
                // The dismiss and the toast touch views, so they are posted to the UI thread.
                runOnUiThread(()-> {
                    loadingPage.dismiss();
                    Toast.makeText(rfOceanCurrentActivity.this,"網路異常，請稍後再試",Toast.LENGTH_SHORT).show();
                });
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    /**
     * Keeps the raw response for saveData. Entries are then sorted by comparing the Time strings,
     * which is chronological only if that format sorts by text. If parsing fails, currentList
     * is set to null, and the UI block below ends in its catch with the toast.
     */
    private void setList(String requestResult){
        LogUtil.i("res",requestResult);
        saveJson = requestResult;
        try {
            JsonParser parser = new JsonParser();
            JsonObject rootObj = parser.parse(requestResult).getAsJsonObject();
            // The body must be an object holding a "current" array; Gson maps each item onto
            // CurrentVO fields.
            JsonArray array = rootObj.getAsJsonArray("current");
            currentList = (new Gson()).fromJson(array, new TypeToken<ArrayList<CurrentVO>>() {}.getType());
            Collections.sort(currentList, new Comparator<CurrentVO>() {
                @Override
                public int compare(CurrentVO s1, CurrentVO s2) {
                    return s1.Time.compareTo(s2.Time);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            currentList = null;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //渲染圖表
                try {
                    // Each new list starts at its first entry, so an index left from an older,
                    // longer list cannot point past the end.
                    itemSelected = 0;
                    // An empty list makes setDateTV's get(0) throw, which also ends in the toast.
                    setWebData(currentList);
                    setCurrentData(itemSelected);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(rfOceanCurrentActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                }
                // Dismissed in both outcomes, after the views are updated.
                loadingPage.dismiss();
            }
        });


    }

    /**
     * Builds three JavaScript array literals: m_data holds {x: date, y: speed} points,
     * m_currentDir holds {x: date, y: direction text} points and m_dateText holds axis labels. The
     * parameter shadows the field, so the runnable works on the list passed in. setDateTV writes
     * the date line first.
     */
    private void setWebData(final List<CurrentVO> currentList) {
        setDateTV();
        String m_data="";
        String m_dateText = "";
        String m_currentDir = "";
        m_data += "[";
        m_dateText += "[";
        m_currentDir += "[";
        double yMax = 0;
        // An entry whose Time fails to parse is skipped entirely and adds no point, label or
        // maximum.
        for(int i=0; i<currentList.size(); i++){
            try {
                Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(i).Time);
                String m_date = HomeUtil.TIME_FORMAT_2.format(date);
                Calendar g = Calendar.getInstance();
                g.setTime(date);

                int hour = g.get(Calendar.HOUR_OF_DAY);
                // Only entries in hours 0 to 2 get an axis label; each label ends in a comma, and
                // the last one is cut after the loop.
                if(hour == 0 || hour == 1 || hour == 2){
                    m_dateText += "\"" + m_date + "\",";
                }

                // The direction is written as a quoted string by jsString and the speed as number
                // text by jsNumber, so a non-numeric speed becomes null.
                m_currentDir += "{x: \"" + m_date + "\", y: " + jsString(currentList.get(i).CurrentDir) + "}";
                m_data+="{x: \"" + m_date + "\", y: " + jsNumber(currentList.get(i).CurrentSpeed) + "}";
                // Commas go between points only, never after the last entry.
                if(i<currentList.size() - 1){
                    m_currentDir +=",";
                    m_data+=",";
                }
                // "null" text and "<" values are left out of the maximum; ">" values count as 6,
                // the same value the chart shows.
                String speedNum = jsNumber(currentList.get(i).CurrentSpeed);
                if(!speedNum.equals("null")&&!currentList.get(i).CurrentSpeed.contains("<")&&Double.parseDouble(speedNum) > yMax){
                    yMax = Double.parseDouble(speedNum);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        String finalMData = m_data+="]";
        String finalMCurrentDir = m_currentDir+="]";
        // Cuts the trailing comma each label carries, e.g. ["a","b", becomes ["a","b"]. With no
        // labels the result is [].
        String finalMDateText = (m_dateText.endsWith(",") ? m_dateText.substring(0, m_dateText.length() - 1) : m_dateText)+"]";
        // The upper y bound is the largest counted speed plus 0.6, rounded up. For example, yMax
        // 1.3 gives ceil(1.9) = 2.0 and the text [0,2.0]; a ">" entry counted as 6 gives [0,7.0];
        // with no counted speed the result is [0,1.0].
        String finalMYScale = "[0,"+Math.ceil(yMax+0.6)+"]";

        // Reposts itself every delay ms until pageIsFinished is true, then hands the data to the
        // page once; itemSelected is read when it runs, not when it is posted.
        final Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                if(!pageIsFinished){
                    mHandler.postDelayed(this, delay);
                }else{
                    // Arguments in order: speed points, y range, date labels, direction points and
                    // a pair of empty arrays.
                    webView.loadUrl("javascript:setData(" + finalMData + "," + finalMYScale + "," + finalMDateText + "," + finalMCurrentDir + ",[[],[]])");
                    try {
                        Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemSelected).Time);
                        String m_date = HomeUtil.TIME_FORMAT_2.format(date);
                        Calendar g = Calendar.getInstance();
                        g.setTime(date);
                        // Marks the selected entry on the chart, with "<" shown as 0.1 and ">" as
                        // 6, the same mapping jsNumber applies.
                        String m_speed = currentList.get(itemSelected).CurrentSpeed.contains("<")?"0.1":currentList.get(itemSelected).CurrentSpeed.contains(">")?"6":currentList.get(itemSelected).CurrentSpeed;
                        webView.loadUrl("javascript:transbydata('"+m_date+"',"+jsNumber(m_speed)+")");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        };
        mHandler.postDelayed(refreshRunnable, delay);
    }

    private static String jsString(String value) {
        return new Gson().toJson(value).replace("%", "\\u0025");
    }

    /**
     * Turns a speed string into JavaScript number text. Null gives null, text containing "<" gives
     * 0.1 and text containing ">" gives 6; otherwise the trimmed text is parsed. For example, "
     * 1.20 " gives 1.2, ">5" gives 6.0 and "abc" gives null.
     */
    private static String jsNumber(String speed) {
        if (speed == null) {
            return "null";
        }
        String value = speed.contains("<") ? "0.1" : speed.contains(">") ? "6" : speed;
        try {
            return Double.toString(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return "null";
        }
    }

    /**
     * Shows the same date line that setCurrentData also writes, taken from entry itemSelected.
     */
    private void setDateTV() {
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemSelected).Time);
            String m_date = HomeUtil.TIME_FORMAT_4.format(date);
            Calendar g = Calendar.getInstance();
            g.setTime(date);
            // Calendar.MONTH counts from 0, so 1 is added and the month is passed as 1 to 12.
            Lunar l = LunarUtil.solar2Lunar(g.get(Calendar.YEAR),g.get(Calendar.MONTH)+1,g.get(Calendar.DATE)).get();
            String dateText= m_date +
                    " 農曆 "+l.getMonth()+"/"+l.getDay()+
                    "   "+HomeUtil.TIME_FORMAT_6.format(date);
            dateTV.setText(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the speed, date and arrow views for entry itemChecked. The speed shows the raw text,
     * except that "<" entries show 0.1 m/s and ">" entries 6 m/s. A Time that fails to parse
     * leaves the date line unchanged, but the arrow is still set.
     */
    private void setCurrentData(int itemChecked) {
        String m_speed = currentList.get(itemChecked).CurrentSpeed.contains("<")?"0.1":currentList.get(itemChecked).CurrentSpeed.contains(">")?"6":currentList.get(itemChecked).CurrentSpeed;
        speedTV.setText(String.format("%s m/s",m_speed));
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemChecked).Time);
            String m_date = HomeUtil.TIME_FORMAT_4.format(date);
            Calendar g = Calendar.getInstance();
            g.setTime(date);
            Lunar l = LunarUtil.solar2Lunar(g.get(Calendar.YEAR),g.get(Calendar.MONTH)+1,g.get(Calendar.DATE)).get();
            String dateText= m_date +
                    " 農曆 "+l.getMonth()+"/"+l.getDay()+
                    "   "+HomeUtil.TIME_FORMAT_6.format(date);
            dateTV.setText(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The arrow image is chosen from the direction text by WeatherUtil.
        WeatherUtil.setCurrentArrow(currentList.get(itemChecked).CurrentDir, currentDirIV);
    }

    /**
     * Steps one entry earlier and stops at 0. The chart marker moves before the text views are
     * refreshed, and any exception is printed and ignored.
     */
    void clickBackBtn(){
        try {
            if(itemSelected ==0){
                return;
            }
            itemSelected--;
            Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemSelected).Time);
            String m_date = HomeUtil.TIME_FORMAT_2.format(date);
            String m_speed = currentList.get(itemSelected).CurrentSpeed.contains("<") ? "0.1" :currentList.get(itemSelected).CurrentSpeed.contains(">")?"6": currentList.get(itemSelected).CurrentSpeed;
            webView.loadUrl("javascript:transbydata('" + m_date + "'," + jsNumber(m_speed) + ")");
            setCurrentData(itemSelected);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Steps one entry later and stops at the last index. Before any list exists, size() throws,
     * and the exception is printed and ignored.
     */
    void clickNextBtn(){
        try {
            if(itemSelected == currentList.size() - 1){
                return;
            }
            itemSelected++;
            Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemSelected).Time);
            String m_date = HomeUtil.TIME_FORMAT_2.format(date);
            String m_speed = currentList.get(itemSelected).CurrentSpeed.contains("<") ? "0.1" :currentList.get(itemSelected).CurrentSpeed.contains(">")?"6": currentList.get(itemSelected).CurrentSpeed;
            webView.loadUrl("javascript:transbydata('" + m_date + "'," + jsNumber(m_speed) + ")");
            setCurrentData(itemSelected);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * JavaScript must be enabled for the setData and transbydata calls. The wide viewport and
     * overview mode fit the page to the view width, allowing pinch zoom without on-screen zoom
     * buttons.
     */
    private void setWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDisplayZoomControls(false); //隱藏webview縮放按鈕
        webView.getSettings().setSupportZoom(true); //可以縮放
        webView.getSettings().setBuiltInZoomControls(true);//可以縮放
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error hides the chart view instead of showing an error page.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Lets the refresh runnable in setWebData deliver its data.
                pageIsFinished = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            }
        });

        webView.getSettings().setAllowFileAccess(true);
    }

    /**
     * Captures page_content_layout, chart and text together, as an image Uri and offers it through
     * the system share chooser; a null Uri ends with a toast. The local loadingPage shadows the
     * field, so the request's dialog is left alone.
     */
    void shareScreen() {
        //抓取螢幕資料(webview與布局元件)
        View screenView = findViewById(R.id.page_content_layout);
        //loading page
        ProgressDialog loadingPage = ProgressDialog.show(this, "",
                getResources().getString(R.string.data_loading_string), true,
                true);
        //取得顯示資料
        Uri shareImage = ScreenshotUtil.cacheViewFromView(getApplicationContext(), screenView, null);
        //取得資料失敗
        if(shareImage==null){
            loadingPage.dismiss();
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }
        //關閉loading page
        loadingPage.dismiss();
        //開起分享對話盒
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareImage);
        // Receivers get the Uri as an image/png stream.
        shareIntent.setType("image/png");
        startActivity(Intent.createChooser(shareIntent, "選擇分享方式"));
    }

    /**
     * Saves a history record with the last raw response, the location label and the current time.
     * In a mode other than the two handled ones, subject is left unset. The success toast is shown
     * once HisImageUtil.saveData returns.
     */
    void saveData(){
        HistoryData data = new HistoryData();
        if(SELECT_MODE == ROCK_FISHING_MODE){// 磯釣
            data.subject = "磯釣-海流";
        }else if(SELECT_MODE == FISHING_PORT_MODE){
            data.subject = "漁港-海流";
        }
        // Empty when no response has arrived yet; otherwise the text is stored as received, even
        // if it failed to parse.
        data.contentJson = saveJson;
        data.loc = locationTV.getText().toString();
        data.icon_Identifier = "menu_btn_ocean_current";
        // Timestamp of the save, not of the forecast data.
        data.send_time = (HomeUtil.TIME_FORMAT).format(new Date());
        HisImageUtil.saveData(this, data);
        Toast.makeText(this,"儲存成功",Toast.LENGTH_SHORT).show();
    }
}
