/*
 * Drives a near-ocean observation screen with two modes chosen by radio buttons: a WebView mode
 * and a sea-condition mode. The WebView mode loads a local HTML page and passes it the first image
 * URL from a weather-map API. The sea-condition mode shows one station's readings in a
 * three-column grid for the area held in the shared HomeUtil.selectedNearOceanArea. Area selection
 * (setLocation, selectLocation, onSuccess) leads to requestSeaCondition, then setList, then
 * setRecycleView, then MyAdapter. The image path must wait for pageIsFinished, which
 * onPageFinished sets, so it polls every 300 ms. The raw responses are kept in fields so saveData
 * can store them with the local image paths built by downloadImg.
 */
package gov.cynenex.trfinapplication.activity.nearOcean;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.DataItemsBean;
import gov.cynenex.trfinapplication.VO.ImgInfoVO;
import gov.cynenex.trfinapplication.VO.NearOceanSeaConVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.util.CustomCallback;
import gov.cynenex.trfinapplication.util.HisImageUtil;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.WeatherUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
        沿近海 觀測*/
public class noObserveActivity extends AppCompatActivity implements CustomCallback {

    /**
     * Shows the local page from linkUrl; the image is passed in later by calling the page's
     * JavaScript function test1.
     */
    WebView webView;
    /**
     * Asset page whose script must define test1(url), which setWebData calls once the page has
     * finished loading.
     */
    private String linkUrl="file:///android_asset/index_image.html";
    LinearLayout localLayout;
    TextView locationTV,title,oceanLocTV,oceanInfoTimeTV,noDataLayout,webTitleTV;
    RadioButton weatherRadioButton,oceanRadioButton;
    private String mode="I04";
    RelativeLayout webLayout,oceanLayout;
    /**
     * Holds only the latest dialog opened by requestSeaCondition; setList and showNoData dismiss
     * whatever this field holds when they run. requestImg and shareScreen use their own local
     * dialogs instead.
     */
    ProgressDialog loadingPage;
    RecyclerView recyclerView;
    /**
     * Last parsed sea-condition response, read by setRecycleView and oceanLocMenuClick; null until
     * the first setList parse succeeds, so the station menu cannot open before then.
     */
    private NearOceanSeaConVO seaConditionVO;
    /**
     * Only onPageFinished assigns this, setting it to true, so once the page has loaded every
     * later poll passes straight through.
     */
    private boolean pageIsFinished=false;//網頁是否已全部載入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_observe);

        localLayout=findViewById(R.id.local_Layout);
        webView=findViewById(R.id.webview);
        locationTV=findViewById(R.id.locationTV);
        title=findViewById(R.id.radar_bar_title);
        weatherRadioButton=findViewById(R.id.weatherRadioButton);
        oceanRadioButton=findViewById(R.id.oceanRadioButton);
        oceanLayout=findViewById(R.id.oceanLayout);
        webLayout=findViewById(R.id.webLayout);
        oceanLocTV=findViewById(R.id.oceanLocTV);
        oceanInfoTimeTV=findViewById(R.id.oceanInfoTimeTV);
        noDataLayout=findViewById(R.id.noDataLayout);
        webTitleTV=findViewById(R.id.webTitleTV);
        recyclerView = findViewById(R.id.recycleView);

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

        findViewById(R.id.oceanLocMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oceanLocMenuClick();
            }
        });

        findViewById(R.id.oceanInfoBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oceanInfoBtnClick();
            }
        });

        findViewById(R.id.locationTV).setOnClickListener(new View.OnClickListener() {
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

        // showWebView must run before loadUrl so the WebViewClient is in place when onPageFinished
        // fires; otherwise the flag never turns true and both polling loops re-post forever.
        // setLocation requests sea data at once, even while the WebView mode is the visible one.
        setEvent();
        showWebView();
        webView.loadUrl(linkUrl);
        setLocation();
        try {
            requestImg();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void back(){
        finish();
    }

    /**
     * Raw weather_map response, parsed again by downloadImg when the user saves; stays empty until
     * the request succeeds.
     */
    private String imgJson = "";
    /**
     * JSON of the image list with its URLs rewritten to local cache paths, built by downloadImg
     * just before saveData reads it.
     */
    private String saveImgJson = "";
    /**
     * Raw sea-condition response from the last setList call, saved as-is by saveData.
     */
    private String saveListJson = "";
    /**
     * Polling interval in milliseconds for the page-loaded checks.
     */
    private final int delay = 300;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted here run
     * on the UI thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Fetches the weather-map list with a GET request to the edu domain path "2D/weather_map/". It
     * keeps the raw text, then polls every delay ms until the page has loaded before parsing and
     * showing the first entry. The dialog's last argument makes it cancelable, so the user can
     * dismiss it early.
     */
    private void requestImg() throws Exception{
        ProgressDialog loadingPage= ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string),true,true);
        ApiRequest.connectionApi(this, ApiList.getEduDomain() + "2D/weather_map/", null, ApiList.getHeader(),
                new ApiRequest.Callback() {
                    @Override
                    public void onRequestResult(int status, String result) {
                        // Stored before any parsing, so saveData can use the response even if
                        // parsing below fails.
                        imgJson = result;
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                // The runnable re-posts itself until onPageFinished has set the
                                // flag, so test1 is never called on a page that is still loading.
                                if(!pageIsFinished){
                                    mHandler.postDelayed(this,delay);
                                }else{
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingPage.dismiss();
                                            try {
                                                Gson gson = new Gson();
                                                // Gson returns null for empty input, which the null
                                                // check handles; malformed JSON throws and lands in
                                                // the catch, which shows the toast.
                                                List<ImgInfoVO> data = gson.fromJson(result, new TypeToken<ArrayList<ImgInfoVO>>() {}.getType());
                                                if (data != null&&!data.isEmpty()) {
                                                    // Only the first image in the list is shown, while
                                                    // downloadImg saves every entry.
                                                    setWebData(data.get(0));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Toast.makeText(noObserveActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            }
                        };
                        mHandler.postDelayed(runnable,delay);
                    }
                    @Override
                    public void onConnectionError(int status, String requestResult) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingPage.dismiss();
                                Toast.makeText(noObserveActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }, ApiRequest.HttpConnectType.HTTP_GET,null);
    }

    /**
     * Sets the title right away, then uses the same page-loaded wait before handing the URL to the
     * page. When called from requestImg the flag is already true, so the call happens after one
     * delay.
     */
    private void setWebData(final ImgInfoVO imgInfo){
        webTitleTV.setText(imgInfo.title);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(!pageIsFinished){
                    mHandler.postDelayed(this,delay);
                }else{
                    // JSONObject.quote wraps the URL in double quotes and escapes its quotes and
                    // backslashes, so the script gets a valid string literal; for example a"b
                    // becomes "a\"b".
                    webView.evaluateJavascript("test1("+JSONObject.quote(imgInfo.url)+")", null);
                }
            }
        };
        mHandler.postDelayed(runnable,delay);
    }

    //設置事件
    private void setEvent() {
        // The two radio buttons are kept exclusive by hand. Each listener acts only when the other
        // button is checked, so tapping the mode that is already active changes nothing.
        weatherRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(oceanRadioButton.isChecked()){
                    oceanRadioButton.setChecked(false);
                    oceanLayout.setVisibility(View.GONE);
                    webLayout.setVisibility(View.VISIBLE);
                    localLayout.setVisibility(View.GONE);
                    title.setText("觀測");
                }
            }
        });

        // Switching to sea-condition mode shows the area bar and calls setLocation again, so the
        // data is requested anew on every switch.
        oceanRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(weatherRadioButton.isChecked()){
                    weatherRadioButton.setChecked(false);
                    webLayout.setVisibility(View.GONE);
                    oceanLayout.setVisibility(View.VISIBLE);
                    localLayout.setVisibility(View.VISIBLE);
                    title.setText("");
                    setLocation();
                }
            }
        });
    }

    /**
     * Picks the area to show. With no saved areas it uses the built-in default name. If saved
     * areas exist and no area is selected yet, it uses the first saved one. Otherwise it keeps the
     * shared selection. The chosen name is then matched against column 1 of
     * HomeUtil.nolocationIdName, and column 0 of the matching row is the id sent to
     * requestSeaCondition. If no row matches, no request is made and the previous data stays on
     * screen.
     */
    private void setLocation() {
        List<String[]> locationList=ProfileStorageUtil.getInstance().getNearOceanIdName();
        if (locationList.isEmpty()){
            locationTV.setText("彭佳嶼基隆海面");
            HomeUtil.selectedNearOceanArea= "彭佳嶼基隆海面";
            for(int i = 0; i< HomeUtil.nolocationIdName.length; i++){
                if(HomeUtil.selectedNearOceanArea.equals(HomeUtil.nolocationIdName[i][1])){
                    try {
                        requestSeaCondition(HomeUtil.nolocationIdName[i][0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }else{
            // Assumes the shared selection is non-null; an empty string means no area has been
            // chosen yet.
            if(HomeUtil.selectedNearOceanArea.equals("")){
                locationTV.setText(locationList.get(0)[1]);
                HomeUtil.selectedNearOceanArea= locationList.get(0)[1];
                for(int i = 0; i< HomeUtil.nolocationIdName.length; i++){
                    if(HomeUtil.selectedNearOceanArea.equals(HomeUtil.nolocationIdName[i][1])){
                        try {
                            requestSeaCondition(HomeUtil.nolocationIdName[i][0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }else{
                locationTV.setText(HomeUtil.selectedNearOceanArea);
                for(int i = 0; i< HomeUtil.nolocationIdName.length; i++){
                    if(HomeUtil.selectedNearOceanArea.equals(HomeUtil.nolocationIdName[i][1])){
                        try {
                            requestSeaCondition(HomeUtil.nolocationIdName[i][0]);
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
     * Offers the saved areas in a dialog, or a single default pair when none are saved. Both lists
     * are built in the same order, so the tapped index addresses the name and the id alike.
     */
    void selectLocation(){
        final List<String> locationNameList = new ArrayList<>();
        final List<String[]> locationList=ProfileStorageUtil.getInstance().getNearOceanIdName();
        if(locationList.isEmpty()){
            locationList.add(new String[]{"FM007", "彭佳嶼基隆海面"});
        }
        for(String[] s : locationList){
            locationNameList.add(s[1]);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("請選擇區域");
        builder.setItems(locationNameList.toArray(new String[locationNameList.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                locationTV.setText(locationNameList.get(which));
                try {
                    HomeUtil.selectedNearOceanArea=locationNameList.get(which);
                    // Here the id comes straight from the saved pair rather than from the
                    // nolocationIdName lookup the other paths use.
                    requestSeaCondition(locationList.get(which)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Requests sea conditions with a GET to the domain plus the id plus "?v=sea_condition"; for
     * example, id FM007 gives <domain>FM007?v=sea_condition. Success goes to setList, which moves
     * its own UI work onto the main thread. A connection error shows the no-data view.
     */
    private void requestSeaCondition(final String locationId) throws Exception {
        loadingPage= ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string),true,true);
        ApiRequest.connectionApi(this,ApiList.getDomain()+ locationId +"?v=sea_condition", null, ApiList.getHeader(),new ApiRequest.Callback() {
                    @Override
                    public void onRequestResult(int status, String result) {
                        setList(result);
                    }
                    @Override
                    public void onConnectionError(int status, String requestResult) {
                        noObserveActivity.this.runOnUiThread(showNoData);
                    }
                }, ApiRequest.HttpConnectType.HTTP_GET,null);
    }

    // Closes the loading dialog and shows the no-data view; run on the UI thread.
    private final Runnable showNoData = new Runnable() {
        @Override
        public void run() {
            // Clears the station name and time too, so nothing stale from an earlier area stays on
            // screen.
            loadingPage.dismiss();
            recyclerView.setVisibility(View.INVISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
            oceanLocTV.setText(""); oceanInfoTimeTV.setText("");
        }
    };

    /**
     * Index of the station last picked from the station menu; onSuccess resets it to 0, and
     * setList always shows station 0 whatever it holds.
     */
    int itemSelected=0;
    /**
     * Saves the raw text for saveData, parses it, then shows station 0 on the UI thread. A parse
     * failure shows the no-data view. Errors while rendering, such as an empty station list or
     * missing fields, are caught and show the no-data view as well. The dialog is dismissed on
     * both paths.
     */
    private void setList(String result) {
        LogUtil.i("res",result);
        saveListJson = result;
        try {
            Gson gson = new Gson();
            seaConditionVO = gson.fromJson(result, new TypeToken<NearOceanSeaConVO>() {}.getType());

            noObserveActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.INVISIBLE);
                        setRecycleView(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        recyclerView.setVisibility(View.INVISIBLE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        oceanLocTV.setText("");
                        oceanInfoTimeTV.setText("");
                    }
                    loadingPage.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            noObserveActivity.this.runOnUiThread(showNoData);
        }
    }

    /**
     * Shows a fixed help text explaining the "-" and blank readings; the close button only
     * dismisses it.
     */
    void oceanInfoBtnClick(){
        AlertDialog.Builder builder = new AlertDialog.Builder(noObserveActivity.this);
        builder.setTitle("說明");
        builder.setMessage("「-」通訊中斷或儀器故障" +"\n"+"「空白」無此觀測項目"+"\n\n"+"點選測站名稱查詢基本資料。"+"\n"+"請注意海上觀測不易，少數資料可能延遲。");
        builder.setNegativeButton("關閉", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });
        builder.show();
    }

    /**
     * Builds the station menu from the last parsed response, in response order, so the tapped
     * index matches StationData. If no response has been parsed yet, the null access throws inside
     * the try and no menu opens.
     */
    void oceanLocMenuClick(){
        try {
            int size=seaConditionVO.sea_condition.StationData.size();
            final String[] locList=new String[size];
            for (int i=0;i<size;i++){
                locList[i]=seaConditionVO.sea_condition.StationData.get(i).chName;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(noObserveActivity.this);
            builder.setItems(locList, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    oceanLocTV.setText(locList[which]);
                    itemSelected=which;
                    try {
                        setRecycleView(itemSelected);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(noObserveActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders one station: its name, a reformatted update time, and a grid of readings from its
     * first ObserveData entry. An index past the end of StationData throws out of this method, and
     * every caller catches that.
     */
    private void setRecycleView(int locIndex) {
        if(seaConditionVO.sea_condition.StationData.get(locIndex)==null){
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }

        oceanLocTV.setText(seaConditionVO.sea_condition.StationData.get(locIndex).chName);
        try {
            String time=seaConditionVO.sea_condition.StationData.get(locIndex).updatetime;
            // The "T" is replaced with a space before parsing with HomeUtil.TIME_FORMAT. The
            // parsed time is rebuilt as year, month, day and hour, each padded to two digits. For
            // example, Calendar month 2 (zero-based) prints as "03月", day 9 as "09日" and hour 14
            // as "14時".
            String s = time.replace("T"," ");
            Date date =HomeUtil.TIME_FORMAT.parse(s);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            s = calendar.get(Calendar.YEAR)+"年 "
                    +(calendar.get(Calendar.MONTH)+1<10?"0":"")+(calendar.get(Calendar.MONTH)+1)+"月 "
                    +(calendar.get(Calendar.DAY_OF_MONTH)<10?"0":"")+calendar.get(Calendar.DAY_OF_MONTH)+"日 "
                    +(calendar.get(Calendar.HOUR_OF_DAY)<10?"0":"")+calendar.get(Calendar.HOUR_OF_DAY)+"時";
            oceanInfoTimeTV.setText(s);
        } catch (ParseException e) {
            e.printStackTrace();
            // If the time cannot be parsed, the raw updatetime string is shown instead.
            oceanInfoTimeTV.setText(seaConditionVO.sea_condition.StationData.get(locIndex).updatetime);
        }

        // A new three-column vertical grid manager is set on each call.
        GridLayoutManager mManager= new GridLayoutManager(this, 3);
        mManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mManager);
        // Only the first ObserveData entry is shown; a null or empty list, or a null first entry,
        // shows the no-data view instead.
        if(seaConditionVO.sea_condition.StationData.get(locIndex).ObserveData==null||seaConditionVO.sea_condition.StationData.get(locIndex).ObserveData.isEmpty()||seaConditionVO.sea_condition.StationData.get(locIndex).ObserveData.get(0)==null){
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new MyAdapter(seaConditionVO.sea_condition.StationData.get(locIndex).ObserveData.get(0).dataItems));
        }
    }

    /**
     * Turns a station's reading list into grid items. The constructor edits the passed list in
     * place and hands it to the grid. Entries whose value is "None", and the three direction names
     * it filters, are removed. Paired readings are moved into two-slot arrays and added back at
     * the end as merged items with an empty unit.
     */
    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<DataItemsBean> itemList;
        /**
         * Slot 0 holds tideHeight with its unit, and slot 1 holds tideLevel without a unit.
         */
        String[] tideHeight={"",""};//潮高
        /**
         * Slot 0 holds windSBS and slot 1 holds windSpeed, each with its unit.
         */
        String[] windSpeed={"",""};//風力
        /**
         * Slot 0 holds gustBS and slot 1 holds gust, each with its unit.
         */
        String[] gust={"",""};//陣風
        /**
         * Slot 0 holds currentSpeedKnots and slot 1 holds currentSpeedms, each with its unit.
         */
        String[] currentSpeedms={"",""};//流速

        public MyAdapter(List<DataItemsBean> list) {
            //刪除空資料
            for (int i=list.size()-1;i>=0;i--){
                // The loop runs backwards so remove(i) never shifts an item that has not been
                // checked yet. The "None" test comes first, so a paired reading whose value is
                // "None" is dropped without filling its slot. Each item needs a non-null name and
                // value.
                if(list.get(i).value.equals("None")||list.get(i).name.equals("waveDirection")||list.get(i).name.equals("windDirection")||list.get(i).name.equals("currentDirection")){
                    list.remove(i);
                }else if(list.get(i).name.equals("tideHeight")){
                    tideHeight[0]=list.get(i).value+list.get(i).unit;
                    list.remove(i);
                }else if(list.get(i).name.equals("tideLevel")){
                    tideHeight[1]=list.get(i).value;
                    list.remove(i);
                }else if(list.get(i).name.equals("windSBS")){
                    windSpeed[0]=list.get(i).value+list.get(i).unit;
                    list.remove(i);
                }else if(list.get(i).name.equals("windSpeed")){
                    windSpeed[1]=list.get(i).value+list.get(i).unit;
                    list.remove(i);
                }else if(list.get(i).name.equals("gustBS")){
                    gust[0]=list.get(i).value+list.get(i).unit;
                    list.remove(i);
                }else if(list.get(i).name.equals("gust")){
                    gust[1]=list.get(i).value+list.get(i).unit;
                    list.remove(i);
                }else if(list.get(i).name.equals("currentSpeedKnots")){
                    currentSpeedms[0]=list.get(i).value+list.get(i).unit;
                    list.remove(i);
                }else if(list.get(i).name.equals("currentSpeedms")){
                    currentSpeedms[1]=list.get(i).value+list.get(i).unit;
                    list.remove(i);
                }
            }
            //合併潮高 & 風力 & 陣風 & 流速
            if(!(tideHeight[0].isEmpty()&&tideHeight[1].isEmpty())){
                DataItemsBean dataItemsBean=new DataItemsBean();
                dataItemsBean.chName="潮高";
                dataItemsBean.name="";
                dataItemsBean.value=tideHeight[0]+" "+tideHeight[1];
                dataItemsBean.unit="";
                list.add(dataItemsBean);
            }
            if(!(windSpeed[0].isEmpty()&&windSpeed[1].isEmpty())){
                DataItemsBean dataItemsBean=new DataItemsBean();
                dataItemsBean.chName="風力";
                dataItemsBean.name="";
                dataItemsBean.value=windSpeed[0]+"\n"+windSpeed[1];
                dataItemsBean.unit="";
                list.add(dataItemsBean);
            }
            if(!(gust[0].isEmpty()&&gust[1].isEmpty())){
                DataItemsBean dataItemsBean=new DataItemsBean();
                dataItemsBean.chName="陣風";
                dataItemsBean.name="";
                dataItemsBean.value=gust[0]+"\n"+gust[1];
                dataItemsBean.unit="";
                list.add(dataItemsBean);
            }
            if(!(currentSpeedms[0].isEmpty()&&currentSpeedms[1].isEmpty())){
                DataItemsBean dataItemsBean=new DataItemsBean();
                dataItemsBean.chName="流速";
                dataItemsBean.name="";
                dataItemsBean.value=currentSpeedms[0]+"\n"+currentSpeedms[1];
                dataItemsBean.unit="";
                list.add(dataItemsBean);
            }

            // Shows the no-data text when nothing is left after filtering; the grid then has zero
            // rows.
            if(list.isEmpty()){
                noDataLayout.setVisibility(View.VISIBLE);
            }
            itemList = list;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is chosen by label, so any item whose chName is "潮高", merged or not,
            // gets the tide layout.
            if(itemList.get(position).chName.equals("潮高")){
                return 2;//潮高
            }else{
                return 0;
            }
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView;
            // Any type other than 0 gets the tide layout and ViewHolder2, so the casts in
            // onBindViewHolder match the inflated layout.
            if(viewType==0){
                itemView=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ocean_status, parent, false);
                return new ViewHolder0(itemView);
            }else{
                itemView=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ocean_status_2, parent, false);
                return new ViewHolder2(itemView);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            int type=holder.getItemViewType();
            switch (type){
                case 0://一般內容
                    ViewHolder0 holder0=(ViewHolder0) holder;
                    // The direction names listed in isImg show an arrow image instead of text.
                    // currentDir16 gets the blue current arrow, and the other two get the yellow
                    // wind arrow, each set from the item's value.
                    if(isImg(itemList.get(position).name)){
                        holder0.valueTV.setVisibility(View.GONE);
                        holder0.valueIV.setVisibility(View.VISIBLE);
                        if(itemList.get(position).name.equals("currentDir16")){
                            WeatherUtil.setCurrentBlueArrow(itemList.get(position).value,holder0.valueIV);
                        }else{
                            WeatherUtil.setWindYellowArrow(itemList.get(position).value,holder0.valueIV);
                        }
                    }else{
                        holder0.valueTV.setVisibility(View.VISIBLE);
                        holder0.valueIV.setVisibility(View.GONE);
                        //溫度不進位
                        if(itemList.get(position).name.equals("seaTemperature")||itemList.get(position).name.equals("temperature")){
                            // Temperatures are formatted with WeatherUtil's non-rounding formatter
                            // and unit, and the item's own unit is ignored.
                            holder0.valueTV.setText(WeatherUtil.getNoRoundTemp(itemList.get(position).value)+WeatherUtil.getTempUnit());
                        }else{
                            // Merged items have an empty unit, so their preformatted one- or
                            // two-line value shows unchanged.
                            holder0.valueTV.setText(itemList.get(position).value+ itemList.get(position).unit);
                        }
                    }
                    holder0.titleTV.setText(itemList.get(position).chName);
                    break;
                case 2:
                    ViewHolder2 holder2=(ViewHolder2) holder;
                    holder2.titleTV.setText(itemList.get(position).chName);
                    // value[1] is the tide level. Only "漲潮" and "退潮" get an icon; any other text
                    // shows the height followed by a dash.
                    String []value=itemList.get(position).value.split(" ");
                    // split drops trailing empty parts, so "1.2m " (height only) gives one part
                    // and the else branch shows the whole text. " 漲潮" (level only) gives an empty
                    // height followed by the icon.
                    if(value.length>1){//有漲潮或退潮
                        holder2.valueIV.setVisibility(View.VISIBLE);
                        if(value[1].equals("漲潮")){
                            holder2.valueIV.setImageResource(R.drawable.icon_tide_high);
                            holder2.valueTV.setText(value[0]);
                        }else if(value[1].equals("退潮")){
                            holder2.valueIV.setImageResource(R.drawable.icon_tide_low);
                            holder2.valueTV.setText(value[0]);
                        }else{//其他不明資料
                            holder2.valueIV.setVisibility(View.GONE);
                            holder2.valueTV.setText(value[0]+" ─");
                        }
                    }else{//沒有漲潮或退潮
                        holder2.valueTV.setText(itemList.get(position).value);
                    }
                    break;
            }
        }

        /**
         * These are the names drawn as arrow images.
         */
        private boolean isImg(String nameEn){
            return nameEn.equals("windDir16")||nameEn.equals("waveDir16")||nameEn.equals("currentDir16");
        }

        /**
         * Holder for the general reading layout; the text and the image view take turns being
         * visible depending on isImg.
         */
        class ViewHolder0 extends RecyclerView.ViewHolder {
            public TextView titleTV;
            public TextView valueTV;
            public ImageView valueIV;
            public ViewHolder0(View view) {
                super(view);
                titleTV = view.findViewById(R.id.titleTV);
                valueTV = view.findViewById(R.id.valueTV);
                valueIV = view.findViewById(R.id.valueIV);
            }
        }

        /**
         * Holder for the tide layout, with an icon that shows the rising or falling tide.
         */
        class ViewHolder2 extends RecyclerView.ViewHolder {
            public TextView titleTV;
            public TextView valueTV;
            public ImageView valueIV;
            public ViewHolder2(View view) {
                super(view);
                titleTV = view.findViewById(R.id.titleTV);
                valueTV = view.findViewById(R.id.valueTV);
                valueIV = view.findViewById(R.id.valueIV);
            }
        }
    }

    /**
     * Callback from CustomCallback: the object is cast to String and taken as an area name, and
     * api_name is not read. It resets the station index, stores the name in the shared selection,
     * then finds the id by the same nolocationIdName lookup as setLocation. With no match, no
     * request is sent.
     */
    @Override
    public void onSuccess(int api_name, Object object) {
        String address=(String)object;
        locationTV.setText(address);
        itemSelected=0;
        HomeUtil.selectedNearOceanArea=address;
        for(int i = 0; i< HomeUtil.nolocationIdName.length; i++){
            if(HomeUtil.selectedNearOceanArea.equals(HomeUtil.nolocationIdName[i][1])){
                try {
                    requestSeaCondition(HomeUtil.nolocationIdName[i][0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /*設定網頁顯示*/
    private void showWebView() {
        // JavaScript must be on, or the test1 call in setWebData has no effect.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Alpha 00 makes the WebView background fully transparent, so the layout behind it shows
        // through.
        webView.setBackgroundColor(Color.parseColor("#00FFFFFF"));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Any reported load error hides the whole WebView; the title text set by
                // setWebData stays visible.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This is the only place that opens the two polling loops in requestImg and
                // setWebData.
                pageIsFinished=true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.getSettings().setAllowFileAccess(true);
    }

    /**
     * Captures the page_content_layout view into a cached image through ScreenshotUtil and shares
     * it as image/png through the system chooser. A null Uri means the capture failed and only a
     * toast is shown. The dialog opens and closes around a synchronous capture.
     */
    void shareScreen(){
        View targetView = findViewById(R.id.page_content_layout);
        ProgressDialog loadingPage= ProgressDialog.show(noObserveActivity.this, "", getResources().getString(R.string.data_loading_string),true,true);
        Uri uri  = ScreenshotUtil.cacheViewFromView(getApplicationContext(), targetView, null);
        if (uri == null) {
            loadingPage.dismiss();
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
        } else {
            loadingPage.dismiss();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM,uri);
            intent.setType("image/png");
            startActivity(Intent.createChooser(intent,"選擇分享方式"));
        }
    }

    /**
     * Builds a history record and saves it through HisImageUtil. downloadImg runs first so
     * saveImgJson holds the local image paths. The content JSON holds two string fields, each
     * itself a JSON text, and it becomes an empty string if building it fails. The location is
     * read from the label shown on screen, and send_time uses HomeUtil.TIME_FORMAT.
     */
    void saveData(){
        HistoryData historyData=new HistoryData();
        historyData.subject="沿近海-觀測";
        downloadImg();//下載圖片
        try {
            JSONObject json = new JSONObject();
            //用來儲存圖片url
            json.put("saveImgJson",saveImgJson);
            //資料json
            json.put("saveListJson",saveListJson);
            historyData.contentJson=json.toString();
        } catch (JSONException e) {
            historyData.contentJson="";
        }
        historyData.loc=locationTV.getText().toString();
        historyData.icon_Identifier="menu_btn_observe";
        historyData.send_time=HomeUtil.TIME_FORMAT.format(new Date());
        HisImageUtil.saveData(this,historyData);
        Toast.makeText(this, "儲存成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Parses imgJson again and starts a download for each image under the name observe_i. Each url
     * in the list is then rewritten to <external cache>/HisImages/observe_i.jpg; for example,
     * entry 0 becomes .../HisImages/observe_0.jpg. If nothing was fetched, Gson returns null for
     * the empty string and toJson(null) stores "null".
     */
    private void downloadImg(){
        Gson gson = new Gson();
        List<ImgInfoVO> imgList = gson.fromJson(imgJson, new TypeToken<ArrayList<ImgInfoVO>>() {}.getType());
        if(imgList!=null&&!imgList.isEmpty()){
            HisImageUtil hisImageUtil=new HisImageUtil(imgList.size(),noObserveActivity.this);
            for(int i=0;i<imgList.size();i++){
                hisImageUtil.DownloadImg(imgList.get(i).url,"observe_"+i,noObserveActivity.this);
                imgList.get(i).url=getExternalCacheDir().getAbsolutePath() + "/HisImages/observe_"+i+".jpg";
            }
        }
        saveImgJson= gson.toJson(imgList);
    }

}
