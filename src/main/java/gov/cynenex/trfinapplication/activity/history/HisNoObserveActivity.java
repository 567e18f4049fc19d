/*
 * Shows one saved historical record: an image page in a WebView and a three-column grid of
 * readings for one sea station at a time. onCreate sets up the WebView before loading the local
 * page, then reads the "dataJson" extra, a JSON object whose two fields hold further JSON text.
 * setList sends the first image to the page through JavaScript once onPageFinished has set
 * pageIsFinished, and parses the station data into seaConditionVO. The station menu and the first
 * render both go through setRecycleView, which hands one station's items to MyAdapter. The two
 * radio buttons switch between the web panel and the ocean panel.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.DataItemsBean;
import gov.cynenex.trfinapplication.VO.ImgInfoVO;
import gov.cynenex.trfinapplication.VO.NearOceanSeaConVO;
import gov.cynenex.trfinapplication.util.WeatherUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HisNoObserveActivity extends AppCompatActivity {

    LinearLayout localLayout;
    WebView webView;
    TextView locationTV, title;
    RadioButton weatherRadioButton, oceanRadioButton;
    RelativeLayout oceanLayout, webLayout;

    /**
     * Local asset page; setWebData calls its JavaScript function test1 with an image URL.
     */
    private String linkUrl = "file:///android_asset/index_image.html";

    private String mode = "I04";

    /**
     * Set to true by onPageFinished and never reset; setWebData keeps re-posting its task while
     * this is false.
     */
    private boolean pageIsFinished = false;

    TextView oceanLocTV, oceanInfoTimeTV;
    RecyclerView recyclerView;
    TextView noDataLayout;

    TextView webTitleTV;
    /**
     * Index of the station last picked in the menu; it starts at 0, matching the station setList
     * renders first.
     */
    int itemSelected = 0;
    /**
     * Null until setList parses listJson; oceanLocMenuClick catches the exception it throws while
     * this is null.
     */
    private NearOceanSeaConVO seaConditionVO;

    /**
     * Raw extra: a JSON object whose "saveListJson" and "saveImgJson" fields are themselves JSON
     * text, copied into listJson and imgJson.
     */
    String dataJson;

    String listJson;
    String imgJson;

    /**
     * Built on the thread that constructs the activity, so posted tasks run on the UI thread where
     * the WebView may be touched.
     */
    private final Handler mHandler = new Handler();
    /**
     * Poll interval in milliseconds for setWebData's wait on the page load.
     */
    private final int delay = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_no_observe);

        localLayout = findViewById(R.id.local_Layout);
        webView = findViewById(R.id.webview);
        locationTV = findViewById(R.id.locationTV);
        title = findViewById(R.id.radar_bar_title);
        weatherRadioButton = findViewById(R.id.weatherRadioButton);
        oceanRadioButton = findViewById(R.id.oceanRadioButton);
        oceanLayout = findViewById(R.id.oceanLayout);
        webLayout = findViewById(R.id.webLayout);

        oceanLocTV = findViewById(R.id.oceanLocTV);
        oceanInfoTimeTV = findViewById(R.id.oceanInfoTimeTV);
        noDataLayout = findViewById(R.id.noDataLayout);
        webTitleTV = findViewById(R.id.webTitleTV);
        recyclerView = findViewById(R.id.recycleView);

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

        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // This screen shows a saved record, so the save and share buttons are hidden.
        findViewById(R.id.saveBtn).setVisibility(View.GONE);
        findViewById(R.id.shareBtn).setVisibility(View.GONE);
        // The WebViewClient must be set in showWebView before loadUrl, or onPageFinished never
        // sets pageIsFinished and setWebData keeps re-posting without injecting.
        setEvent();
        showWebView();
        webView.loadUrl(linkUrl);

        // Without extras both panels stay empty and seaConditionVO stays null.
        if (getIntent().getExtras() != null) {
            dataJson = getIntent().getStringExtra("dataJson");
            locationTV.setText(getIntent().getStringExtra("loc"));

            // Both fields must be present and hold strings, since getAsString reads them as text
            // and the JSON inside is parsed later in setList.
            JsonObject jsonObject = new JsonParser().parse(dataJson).getAsJsonObject();
            listJson = jsonObject.get("saveListJson").getAsString();
            imgJson = jsonObject.get("saveImgJson").getAsString();
            setList();
        }
    }

    void back() {
        finish();
    }

    /**
     * Shows the title at once but defers the URL until the page has loaded; e.g. if loading ends
     * at 700 ms, the task runs at 300 and 600 ms, re-posts itself, and injects at 900 ms.
     */
    private void setWebData(final ImgInfoVO vo) {

        webTitleTV.setText(vo.title);

        Runnable mTask = new Runnable() {
            @Override
            public void run() {

                if (!pageIsFinished) {
                    mHandler.postDelayed(this, delay);
                    return;
                }

                // escape the value so it stays inside the JavaScript string literal
                String safeUrl = vo.url == null ? null : vo.url.replace("\\", "\\\\").replace("'", "\\'");
                // A null url is concatenated as the text null, so the page receives test1('null').
                webView.loadUrl("javascript:test1('" + safeUrl + "')");
            }
        };
        mHandler.postDelayed(mTask, delay);
    }

    /**
     * Each handler acts only if the other button is checked, so tapping the active button changes
     * nothing; the other button is cleared by hand.
     */
    private void setEvent() {
        weatherRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Weather mode shows the web panel and hides both the ocean panel and the location
                // bar.
                if (oceanRadioButton.isChecked()) {
                    oceanRadioButton.setChecked(false);
                    oceanLayout.setVisibility(View.GONE);
                    webLayout.setVisibility(View.VISIBLE);
                    localLayout.setVisibility(View.GONE);
                    title.setText("觀測");
                }
            }
        });

        oceanRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ocean mode shows the ocean panel and location bar and clears the bar title.
                if (weatherRadioButton.isChecked()) {
                    weatherRadioButton.setChecked(false);
                    webLayout.setVisibility(View.GONE);
                    oceanLayout.setVisibility(View.VISIBLE);
                    localLayout.setVisibility(View.VISIBLE);
                    title.setText("");
                }
            }
        });

    }

    /**
     * Called from onCreate, so runOnUiThread below runs its task at once on the UI thread. A parse
     * failure is caught by the outer catch and leaves seaConditionVO unchanged.
     */
    private void setList() {
        try {
            Gson gson = new Gson();

            List<ImgInfoVO> imgList = gson.fromJson(imgJson, new TypeToken<ArrayList<ImgInfoVO>>() {
            }.getType());
            // Only the first image of the saved list is shown; an empty or null list leaves the
            // page without an image.
            if (imgList != null && !imgList.isEmpty()) {
                setWebData(imgList.get(0));
            }

            seaConditionVO = gson.fromJson(listJson, new TypeToken<NearOceanSeaConVO>() {
            }.getType());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.INVISIBLE);
                        // Station 0 is shown first; an exception from it, such as an empty station
                        // list, switches to the no-data view and clears the name and time labels.
                        setRecycleView(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        recyclerView.setVisibility(View.INVISIBLE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        oceanLocTV.setText("");
                        oceanInfoTimeTV.setText("");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Static legend for the readings; the close button's empty handler is enough because the
     * dialog dismisses itself on a button press.
     */
    void oceanInfoBtnClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("說明");
        builder.setMessage("「-」通訊中斷或儀器故障\n「空白」無此觀測項目\n\n點選測站名稱查詢基本資料。\n請注意海上觀測不易，少數資料可能延遲。");
        builder.setNegativeButton("關閉", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Names are copied in StationData order, so the picked index "which" is also the station's
     * index in StationData.
     */
    void oceanLocMenuClick() {
        try {
            int size = seaConditionVO.sea_condition.StationData.size();
            final String[] locList = new String[size];
            for (int i = 0; i < size; i++) {
                locList[i] = seaConditionVO.sea_condition.StationData.get(i).chName;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setItems(locList, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    oceanLocTV.setText(locList[which]);
                    itemSelected = which;
                    try {
                        // setRecycleView sets the station name label again and may throw, for
                        // example if a field it reads is null; the error becomes a short toast
                        // instead of a crash.
                        setRecycleView(itemSelected);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(HisNoObserveActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();

        } catch (Exception e) {
            // Reached when seaConditionVO or its station list is null; no menu is shown.
            e.printStackTrace();
        }
    }

    /**
     * Renders StationData.get(locIndex): a null entry shows the no-data view, an index out of
     * range throws to the caller, and otherwise the name, time and grid are filled.
     */
    private void setRecycleView(int locIndex) {
        if (seaConditionVO.sea_condition.StationData.get(locIndex) == null) {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }

        oceanLocTV.setText(seaConditionVO.sea_condition.StationData.get(locIndex).chName);

        try {
            // The "T" between date and time is replaced with a space before parsing with
            // HomeUtil.TIME_FORMAT.
            String updateTimeStr = seaConditionVO.sea_condition.StationData.get(locIndex).updatetime.replace("T", " ");
            Date date = HomeUtil.TIME_FORMAT.parse(updateTimeStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Month is zero-based in Calendar, hence the +1; month, day and hour are zero-padded,
            // so month 3 and hour 7 give "03月" and "07時". Minutes are dropped.
            String timeStr = calendar.get(Calendar.YEAR) + "年 " +
                    ((calendar.get(Calendar.MONTH) + 1) < 10 ? "0" : "") + (calendar.get(Calendar.MONTH) + 1) + "月 " +
                    (calendar.get(Calendar.DATE) < 10 ? "0" : "") + calendar.get(Calendar.DATE) + "日 " +
                    (calendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0" : "") + calendar.get(Calendar.HOUR_OF_DAY) + "時";

            oceanInfoTimeTV.setText(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
            // If parsing fails, the raw updatetime text is shown instead.
            oceanInfoTimeTV.setText(seaConditionVO.sea_condition.StationData.get(locIndex).updatetime);
        }

        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Only the first ObserveData entry is displayed; a null or empty list, or a null first
        // entry, shows the no-data view.
        if (seaConditionVO.sea_condition.StationData.get(locIndex).ObserveData != null &&
                !seaConditionVO.sea_condition.StationData.get(locIndex).ObserveData.isEmpty() &&
                seaConditionVO.sea_condition.StationData.get(locIndex).ObserveData.get(0) != null) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // MyAdapter edits this dataItems list in place, so seaConditionVO keeps the trimmed
            // and merged list afterwards.
            recyclerView.setAdapter(new MyAdapter(seaConditionVO.sea_condition.StationData.get(locIndex).ObserveData.get(0).dataItems));
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * JavaScript must be enabled for the test1 call in setWebData; the background colour has zero
     * alpha, so the page is drawn over the layout behind it.
     */
    private void showWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true); //支援縮放
        webView.getSettings().setBuiltInZoomControls(true);
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setBackgroundColor(Color.parseColor("#00FFFFFF"));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error hides the WebView; pageIsFinished is set only in onPageFinished.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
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
        // File access is enabled for the file-scheme page in linkUrl.
        webView.getSettings().setAllowFileAccess(true);
    }

    /**
     * Grid adapter that drops some readings, folds paired readings into single cells, and shows
     * the tide cell with its own layout.
     */
    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Each array holds two parts of one merged cell; an empty string means that part was not
         * found.
         */
        String[] tideHeight = new String[]{"", ""};
        String[] windSpeed = new String[]{"", ""};
        String[] gust = new String[]{"", ""};
        String[] currentSpeedms = new String[]{"", ""};
        List<DataItemsBean> itemList;

        /**
         * Walks the list from the end so that remove(i) shifts only items already visited. Any
         * item whose value is "None" is dropped first, whatever its name, and every item's value
         * and name must be non-null for the equals calls.
         */
        public MyAdapter(List<DataItemsBean> items) {

            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).value.equals("None")) {
                    items.remove(i);
                    continue;
                } else if (items.get(i).name.equals("waveDirection")) {
                    items.remove(i);
                    continue;
                } else if (items.get(i).name.equals("windDirection")) {
                    items.remove(i);
                    continue;
                } else if (items.get(i).name.equals("currentDirection")) {
                    items.remove(i);
                    continue;

                } else if (items.get(i).name.equals("tideHeight")) {
                    tideHeight[0] = items.get(i).value + items.get(i).unit;
                    items.remove(i);
                } else if (items.get(i).name.equals("tideLevel")) {
                    tideHeight[1] = items.get(i).value;
                    items.remove(i);

                } else if (items.get(i).name.equals("windSBS")) {
                    windSpeed[0] = items.get(i).value + items.get(i).unit;
                    items.remove(i);
                } else if (items.get(i).name.equals("windSpeed")) {
                    windSpeed[1] = items.get(i).value + items.get(i).unit;
                    items.remove(i);

                } else if (items.get(i).name.equals("gustBS")) {
                    gust[0] = items.get(i).value + items.get(i).unit;
                    items.remove(i);
                } else if (items.get(i).name.equals("gust")) {
                    gust[1] = items.get(i).value + items.get(i).unit;
                    items.remove(i);

                } else if (items.get(i).name.equals("currentSpeedKnots")) {
                    currentSpeedms[0] = items.get(i).value + items.get(i).unit;
                    items.remove(i);
                } else if (items.get(i).name.equals("currentSpeedms")) {
                    currentSpeedms[1] = items.get(i).value + items.get(i).unit;
                    items.remove(i);
                }

            }
            // Merged cells are appended after the kept items in the order tide, wind, gust,
            // current; a pair with one missing side still makes a cell, with that side blank.
            if (!tideHeight[0].isEmpty() || !tideHeight[1].isEmpty()) {
                DataItemsBean bean = new DataItemsBean();
                bean.chName = "潮高";
                bean.name = "";
                bean.value = tideHeight[0] + " " + tideHeight[1];
                bean.unit = "";
                items.add(bean);
            }

            if (!windSpeed[0].isEmpty() || !windSpeed[1].isEmpty()) {
                DataItemsBean bean = new DataItemsBean();
                bean.chName = "風力";
                bean.name = "";
                bean.value = windSpeed[0] + "\n" + windSpeed[1];
                bean.unit = "";
                items.add(bean);
            }

            if (!gust[0].isEmpty() || !gust[1].isEmpty()) {
                DataItemsBean bean = new DataItemsBean();
                bean.chName = "陣風";
                bean.name = "";
                bean.value = gust[0] + "\n" + gust[1];
                bean.unit = "";
                items.add(bean);
            }

            if (!currentSpeedms[0].isEmpty() || !currentSpeedms[1].isEmpty()) {
                DataItemsBean bean = new DataItemsBean();
                bean.chName = "流速";
                bean.name = "";
                bean.value = currentSpeedms[0] + "\n" + currentSpeedms[1];
                bean.unit = "";
                items.add(bean);
            }

            // setRecycleView has just hidden noDataLayout, so an adapter with nothing left shows
            // it again here.
            if (items.isEmpty()) {
                noDataLayout.setVisibility(View.VISIBLE);
            }

            itemList = items;

        }

        @Override
        public int getItemViewType(int position) {
            // Only the merged tide cell, found by its label, uses layout type 2.
            if (itemList.get(position).chName.equals("潮高")) {
                return 2;
            } else {
                return 0;
            }
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ocean_status, parent, false);
                    return new ViewHolder0(v);
                case 2:
                // Any type other than 0 falls through to the tide layout.
                default:
                    View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ocean_status_2, parent, false);
                    return new ViewHolder2(v2);
            }

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            switch (holder.getItemViewType()) {
                case 0:
                    ViewHolder0 holder0 = (ViewHolder0) holder;
                    // The three 16-direction items are shown as arrow images instead of text.
                    if (isImg(itemList.get(position).name)) {
                        holder0.valueTV.setVisibility(View.GONE);
                        holder0.valueIV.setVisibility(View.VISIBLE);

                        if (itemList.get(position).name.equals("currentDir16")) {
                            //藍色箭頭
                            WeatherUtil.setCurrentBlueArrow(itemList.get(position).value, holder0.valueIV);
                        } else {
                            //黃色箭頭
                            WeatherUtil.setWindYellowArrow(itemList.get(position).value, holder0.valueIV);
                        }
                    } else {
                        holder0.valueTV.setVisibility(View.VISIBLE);
                        holder0.valueIV.setVisibility(View.GONE);

                        holder0.valueTV.setText(itemList.get(position).value + itemList.get(position).unit);
                    }
                    holder0.titleTV.setText(itemList.get(position).chName);

                    break;
                case 2:
                    ViewHolder2 holder2 = (ViewHolder2) holder;
                    holder2.titleTV.setText(itemList.get(position).chName);

                    // Splits the merged tide text: "1.2m 漲潮" gives the high-tide icon and "1.2m".
                    // With no tide level, "1.2m " splits to one element because trailing empty
                    // strings are dropped, so the else branch shows the text as it is. With no
                    // height, " 漲潮" splits to "" and the tide word, so the text is empty.
                    String[] value = itemList.get(position).value.split(" ");
                    if (value.length > 1) {
                        holder2.valueIV.setVisibility(View.VISIBLE);
                        if (value[1].equals("漲潮")) {
                            holder2.valueIV.setImageResource(R.drawable.icon_tide_high);
                            holder2.valueTV.setText(value[0]);
                        } else if (value[1].equals("退潮")) {
                            holder2.valueIV.setImageResource(R.drawable.icon_tide_low);
                            holder2.valueTV.setText(value[0]);
                        } else {
                            holder2.valueIV.setVisibility(View.GONE);
                            // An unrecognised tide word hides the icon and shows a dash after the
                            // height.
                            holder2.valueTV.setText(value[0] + " ─");
                        }
                    } else {
                        holder2.valueTV.setText(itemList.get(position).value);

                    }
                    break;
                default:
                    break;
            }

        }

        /**
         * Names of readings drawn by WeatherUtil as arrows rather than text.
         */
        private boolean isImg(String name) {
            return name.equals("windDir16") || name.equals("waveDir16") || name.equals("currentDir16");
        }


        /**
         * Both item layouts must contain titleTV, valueTV and valueIV.
         */
        class ViewHolder0 extends RecyclerView.ViewHolder {
            public TextView titleTV, valueTV;
            public ImageView valueIV;

            public ViewHolder0(View itemView) {
                super(itemView);
                titleTV = itemView.findViewById(R.id.titleTV);
                valueTV = itemView.findViewById(R.id.valueTV);
                valueIV = itemView.findViewById(R.id.valueIV);
            }
        }

        class ViewHolder2 extends RecyclerView.ViewHolder {
            public TextView titleTV, valueTV;
            public ImageView valueIV;

            public ViewHolder2(View itemView) {
                super(itemView);
                titleTV = itemView.findViewById(R.id.titleTV);
                valueTV = itemView.findViewById(R.id.valueTV);
                valueIV = itemView.findViewById(R.id.valueIV);
            }
        }

    }

}
