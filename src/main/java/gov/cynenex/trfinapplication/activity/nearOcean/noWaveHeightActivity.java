/*
 * Shows the near-ocean wave forecast for one sea area and lets the user step through its time
 * slots. onCreate binds the views and buttons, then setLocation picks an area name. It stores that
 * name in the shared HomeUtil.selectedNearOceanArea, maps it to an area id through
 * HomeUtil.nolocationIdName, and calls requestWaveHeight. The response goes to setList, which
 * keeps the raw body in saveJson, parses and sorts the slots into waveList, and renders slot 0 on
 * the UI thread. itemSelected is the index of the shown slot, which the back and next buttons
 * move, and saving and sharing read the current screen state.
 */
package gov.cynenex.trfinapplication.activity.nearOcean;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import gov.cynenex.trfinapplication.VO.NearOceanWaveVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.util.CustomCallback;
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

/**
 * Implements CustomCallback so that onSuccess can receive a chosen area name and reload the
 * forecast for it.
 */
public class noWaveHeightActivity extends AppCompatActivity implements CustomCallback {

  /**
   * Slots ordered by StartTime, replaced on every parsed response; null until the first one
   * arrives.
   */
  private List<NearOceanWaveVO> waveList;
  /**
   * Holds the dialog opened by the latest requestWaveHeight; the response handlers dismiss
   * whatever dialog this field holds when they run.
   */
  ProgressDialog loadingPage;
  TextView locationTV;
  ImageView weatherIV;
  TextView weatherTV;
  TextView dateTV;
  LinearLayout waveLayout1;
  ImageView waveIV1;
  TextView waveTV1;
  LinearLayout waveLayout2;
  ImageView waveIV2;
  TextView waveTV2;
  LinearLayout waveLayout3;
  ImageView waveIV3;
  TextView waveTV3;
  ImageView waveArrow1;
  ImageView waveArrow2;
  ImageView waveStatusIV;
  TextView waveStatusTV;
  /**
   * Index into waveList of the slot on screen; reset to 0 on each new response and moved by one
   * step by the back and next buttons.
   */
  int itemSelected = 0;
  /**
   * Raw body of the last response, stored before parsing so that a body that fails to parse is
   * still what saveData records; empty until a response arrives.
   */
  String saveJson = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before the findViewById calls below, or they find nothing.
    setContentView ( R.layout.activity_no_wave_height );

    locationTV = this.findViewById ( R.id.locationTV );
    weatherIV = this.findViewById ( R.id.weatherIV );
    weatherTV = this.findViewById ( R.id.weatherTextTV );
    dateTV = this.findViewById ( R.id.dateTV );
    waveLayout1 = this.findViewById ( R.id.waveLayout1 );
    waveIV1 = this.findViewById ( R.id.waveIV1 );
    waveTV1 = this.findViewById ( R.id.waveTV1 );
    waveLayout2 = this.findViewById ( R.id.waveLayout2 );
    waveIV2 = this.findViewById ( R.id.waveIV2 );
    waveTV2 = this.findViewById ( R.id.waveTV2 );
    waveLayout3 = this.findViewById ( R.id.waveLayout3 );
    waveIV3 = this.findViewById (R.id.waveIV3);
    waveTV3 = this.findViewById (R.id.waveTV3);
    waveArrow1 = this.findViewById ( R.id.waveArrow1 );
    waveArrow2 = this.findViewById ( R.id.waveArrow2 );
    waveStatusIV = this.findViewById ( R.id.waveStatusIV );
    waveStatusTV = this.findViewById ( R.id.waveStatusTV );

    this.findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener () {
      @Override
      public void onClick(View v) {
        saveData ();
      }
    });

    this.findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener () {
      @Override
      public void onClick(View v) {
        shareScreen();
      }
    });

    this.findViewById(R.id.nextBtn).setOnClickListener(new View.OnClickListener () {
      @Override
      public void onClick(View v) {
        clickNextBtn();
      }
    });
    this.findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener () {
      @Override
      public void onClick(View v) {
        clickBackBtn();
      }
    });

    this.findViewById(R.id.locationTV).setOnClickListener(new View.OnClickListener () {
      @Override
      public void onClick(View v) {
        selectLocation();
      }
    });

    this.findViewById(R.id.infoBtn).setOnClickListener(new View.OnClickListener () {
      @Override
      public void onClick(View v) {
        infoBtnClick();
      }
    });
    this.findViewById ( R.id.bar_backBtn ).setOnClickListener ( new View.OnClickListener () {
      @Override
      public void onClick(View v) {
        back();
      }
    });


    // Runs after every view is bound, because it writes locationTV and may start a request at
    // once.
    setLocation ();
  }

  /**
   * 設定地點
   */
  private void setLocation () {
    // Each entry is an {id, name} pair from the user's stored areas; which branch runs depends on
    // whether that list is empty and whether an area is already selected.
    List<String[]> locationList = ProfileStorageUtil.getInstance ().getNearOceanIdName ();

    // 沒有地區，預設選基隆。
    if( locationList.isEmpty () ) {

      // Setting the shared HomeUtil field as well as the label lets later calls and screens see
      // the default area as the selection.
      locationTV.setText ( "彭佳嶼基隆海面" );
      HomeUtil.selectedNearOceanArea = "彭佳嶼基隆海面";

      // 找資料
      for( int i=0; i< HomeUtil.nolocationIdName.length; i++ ) {
        // Linear search by name at index 1, requesting with the id at index 0; if no row matches,
        // nothing is requested and no loading dialog appears.
        if( HomeUtil.selectedNearOceanArea.equals ( HomeUtil.nolocationIdName[i][1]) ) {
          try {
            requestWaveHeight ( HomeUtil.nolocationIdName[i][0] );
          } catch ( Exception e ) {
            e.printStackTrace ();
          }
          return;
        }
      }
    } else if( HomeUtil.selectedNearOceanArea.equals ( "" ) ) { // 尚未選擇，就用第一個
      locationTV.setText ( locationList.get ( 0 )[1] );
      HomeUtil.selectedNearOceanArea = locationList.get(0)[1];

      // 找資料
      for( int i=0; i< HomeUtil.nolocationIdName.length; i++ ) {
        if( HomeUtil.selectedNearOceanArea.equals ( HomeUtil.nolocationIdName[i][1]) ) {
          try {
            requestWaveHeight ( HomeUtil.nolocationIdName[i][0] );
          } catch ( Exception e ) {
            e.printStackTrace ();
          }
          return;
        }
      }
    } else { // 已經選擇，就用選擇的
      // HomeUtil.selectedNearOceanArea is static, so a selection made on an earlier visit is
      // reused here even if that area is not in the stored list.
      locationTV.setText ( HomeUtil.selectedNearOceanArea );

      // 找資料
      for( int i=0; i< HomeUtil.nolocationIdName.length; i++ ) {
        if( HomeUtil.selectedNearOceanArea.equals ( HomeUtil.nolocationIdName[i][1]) ) {
          try {
            requestWaveHeight ( HomeUtil.nolocationIdName[i][0] );
          } catch ( Exception e ) {
            e.printStackTrace ();
          }
          return;
        }
      }

    }
  }

  void back() {
    this.finish ();
  }

  void infoBtnClick() {
    // Inflated with no parent because the AlertDialog supplies the container through setView.
    View dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_wave_height_info, null, false);
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("說明");
    builder.setView(dialogView);
    // The close button needs no action: the dialog dismisses itself when one of its buttons is
    // clicked.
    builder.setNegativeButton("關閉", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialogInterface, int which) {

      }
    });
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  void selectLocation() {
    // Both lists are final so the anonymous click listener below can read them by the clicked
    // index.
    final List<String> locationNameList = new ArrayList<>();
    final List<String[]> locationList = ProfileStorageUtil.getInstance ().getNearOceanIdName ();

    // 沒有地區，自動新增基隆
    if( locationList.isEmpty () ) {
      // Pairs the default name with id "FM007" so the picker always has at least one row when no
      // areas are stored.
      locationList.add ( new String[]{"FM007", "彭佳嶼基隆海面"} );
    }

    for( String[] item : locationList ) {
      locationNameList.add ( item[1] );
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("請選擇區域");

    builder.setItems(locationNameList.toArray(new String[locationNameList.size()]),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int which) {
                locationTV.setText(locationNameList.get(which));
                try {
                  HomeUtil.selectedNearOceanArea = locationNameList.get(which);
                  // Names and ids are taken from the same list in the same order, so which picks
                  // the matching id here without a name lookup.
                  requestWaveHeight(locationList.get(which)[0]);
                } catch(Exception e) {
                  e.printStackTrace();
                }
              }
            });

    AlertDialog dialog = builder.create();
    dialog.show();

  }

  /**
   * 資料Request
   */
  private void requestWaveHeight ( String id ) throws Exception {
    // Indeterminate and cancelable: the user can close the dialog with Back, but the request keeps
    // running and its result is still applied.
    loadingPage = ProgressDialog.show(this, "",
            getResources().getString(R.string.data_loading_string), true, true);
    // Every successful result goes to setList whatever its requestCode; setList moves its UI work
    // onto the main thread itself.
    ApiRequest.Callback callback = new ApiRequest.Callback () {
      @Override
      public void onRequestResult(int requestCode, String requestResult) {
        setList(requestResult);
      }

      @Override
      public void onConnectionError(int requestCode, String errorMsg) {
        // Errors arrive through the callback, so the dismiss and toast are posted to the UI
        // thread.
        runOnUiThread(() -> {
          loadingPage.dismiss ();
          Toast.makeText ( noWaveHeightActivity.this,
                  "網路異常，請稍後再試",
                  Toast.LENGTH_SHORT ).show ();
        });
      }
    };

    // Example: id "FM007" gives the domain followed by "FM007?v=wave3d_for"; the query value is
    // the same key setList reads from the JSON.
    String Url = ApiList.getDomain () + id
            + "?v=" + "wave3d_for";
    ApiRequest.connectionApi(this, Url,
            null, ApiList.getHeader(),
            callback, ApiRequest.HttpConnectType.HTTP_GET, null);
  }

  /**
   * 處理資料
   */
  private void setList(String res) {
    LogUtil.i("res", res);

    //儲存
    saveJson = res;

    try {
      // Any failure while parsing, reading the "wave3d_for" array or sorting falls to the outer
      // catch, which dismisses the dialog and shows an error toast.
      JsonObject object = JsonParser.parseString(res).getAsJsonObject();
      JsonArray waveArray = object.getAsJsonArray("wave3d_for");
      Gson gson = new Gson();
      waveList = gson.fromJson(waveArray,
              new TypeToken<ArrayList<NearOceanWaveVO>>(){}.getType());
      // Sorts by plain string order of StartTime, which matches time order when the timestamps
      // share one fixed-width, zero-padded format.
      Collections.sort(waveList, new Comparator<NearOceanWaveVO>() {
        @Override
        public int compare(NearOceanWaveVO o1, NearOceanWaveVO o2) {
          return o1.StartTime.compareTo(o2.StartTime);
        }
      });
      noWaveHeightActivity.this.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          try {
            // A new area always starts at its earliest slot; an empty list makes setWaveData
            // throw, which is caught here, and the dialog is dismissed either way.
            itemSelected = 0;
            setWaveData(itemSelected);
          } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(noWaveHeightActivity.this, "無法取得資料，請稍後再試",
                    Toast.LENGTH_SHORT).show();
          }
          loadingPage.dismiss();
        }
      });

    } catch (Exception e) {
      e.printStackTrace();
      runOnUiThread(() -> {
        loadingPage.dismiss();
        Toast.makeText(noWaveHeightActivity.this, "無法取得資料，請稍後再試",
                Toast.LENGTH_SHORT).show();
      });
    }
  }

  /**
   * Renders slot waveNumber; callers pass itemSelected, which setDateTV reads directly.
   */
  private void setWaveData(int waveNumber) {
    NearOceanWaveVO waveVO = waveList.get(waveNumber);
    // A WxValue of 0 means no weather code and shows the fish icon; otherwise a drawable named
    // from the code is used, e.g. 3 gives "weather_3", which WeatherUtil may swap for a night
    // image based on StartTime.
    if (waveVO.WxValue != 0) {
      String weatherImgIdName = "weather_" + waveVO.WxValue;
      Calendar startTime = Calendar.getInstance();
      try {
        startTime.setTime(HomeUtil.TIME_FORMAT.parse(waveVO.StartTime));
        weatherImgIdName = WeatherUtil.checkForNightImg(Integer.toString(waveVO.WxValue),
                weatherImgIdName, startTime);
      } catch (Exception e) {

      }
      // Looks the drawable up by name at run time, so every weather code needs a matching drawable
      // resource.
      int weatherResources = getResources().getIdentifier(weatherImgIdName, "drawable", getPackageName());
      weatherIV.setImageResource(weatherResources);
    } else {
      weatherIV.setImageResource(R.drawable.icon_fish_weather);
    }
    setDateTV();
    weatherTV.setText(waveVO.Wx==null  ? "" : waveVO.Wx );
    // Everything is hidden first so that a slot with fewer wave types does not keep the previous
    // slot's extra items visible.
    waveLayout1.setVisibility ( View.GONE );
    waveLayout2.setVisibility ( View.GONE );
    waveLayout3.setVisibility ( View.GONE );
    waveArrow1.setVisibility ( View.GONE );
    waveArrow2.setVisibility ( View.GONE );
    if(waveVO.SubWaveType != null) {
      // SubWaveType is a comma-separated list, and up to three entries are shown; e.g. "小浪,中浪"
      // shows layouts 1 and 2 with one arrow between them. Entries past the third are ignored, and
      // null leaves all of them hidden.
      String[] waveTypeNameArray = waveVO.SubWaveType.split(",");
      waveLayout1.setVisibility ( View.VISIBLE );
      setWaveStat ( waveTV1, waveIV1, waveTypeNameArray[0] );

      if (waveTypeNameArray.length > 1) {
        waveArrow1.setVisibility ( View.VISIBLE );
        waveLayout2.setVisibility ( View.VISIBLE );
        setWaveStat(waveTV2, waveIV2, waveTypeNameArray[1]);
      }
      if (waveTypeNameArray.length > 2) {
        waveArrow2.setVisibility ( View.VISIBLE );
        waveLayout3.setVisibility ( View.VISIBLE );
        setWaveStat ( waveTV3, waveIV3, waveTypeNameArray[2] );
      }
    }
    // The bands include their lower bound going upward: "1.5" shows normal, "2" and "3.5" show
    // warning, and "4" shows alert.
    try {
      // MaxWaveHeight is a number; one that fails to parse clears the status icon, and the
      // height text below is still updated.
      double maxWaveHeight = Double.parseDouble(waveVO.MaxWaveHeight);
      // 正常 2m以下
      // 注意 2m~4m
      // 警戒 4m以上
      if (maxWaveHeight >= 4) {
        waveStatusIV.setImageResource(R.drawable.icon_wave_alert);
      } else if (maxWaveHeight >= 2) {
        waveStatusIV.setImageResource(R.drawable.icon_wave_warning);
      } else {
        waveStatusIV.setImageResource(R.drawable.icon_wave_normal);
      }
    } catch( Exception e ) {
      e.printStackTrace ();
      waveStatusIV.setImageDrawable(null);
    }
    // The shown text comes from WaveHeight, while the icon above is based on the separate
    // MaxWaveHeight field.
    waveStatusTV.setText ( waveVO.WaveHeight );
  }

  /**
   * The text is shown unchanged. The icon follows the first keyword found in the order tested, so
   * "小浪至中浪" gets the small-wave icon, and text with no keyword gets the none icon.
   */
  private void setWaveStat(TextView waveTV, ImageView waveIV,
                           String waveText) {
    waveTV.setText ( waveText );
    // Set visible every time, so an icon hidden elsewhere reappears once this runs.
    waveIV.setVisibility(View.VISIBLE);
    if (waveText.contains("小浪")) {
      waveIV.setImageResource(R.drawable.icon_wave_small);
    } else if (waveText.contains("中浪")) {
      waveIV.setImageResource(R.drawable.icon_wave_mid);
    } else if (waveText.contains("大浪")) {
      waveIV.setImageResource(R.drawable.icon_wave_large);
    } else if (waveText.contains("巨浪")) {
      waveIV.setImageResource(R.drawable.icon_wave_huge);
    } else if (waveText.contains("猛浪")) {
      waveIV.setImageResource(R.drawable.icon_wave_vary_large);
    } else if (waveText.contains("狂濤")) {
      waveIV.setImageResource(R.drawable.icon_wave_vary_vary_large);
    } else {
      waveIV.setImageResource(R.drawable.icon_wave_none);
    }
  }

  private void setDateTV() {
    try {
      // Reads the slot at itemSelected, not a parameter, so it shows the right date only while
      // itemSelected equals the index setWaveData received.
      Date dateObj = HomeUtil.TIME_FORMAT.parse(waveList.get ( itemSelected ).StartTime);
      String formatDate = HomeUtil.TIME_FORMAT_4.format ( dateObj );
      Calendar calendar = Calendar.getInstance ();
      calendar.setTime ( dateObj );
      // Calendar months are zero-based, so 1 is added before the solar-to-lunar conversion; the
      // label becomes the formatted date plus " 農曆 month/day".
      Lunar lunarDate = LunarUtil.solar2Lunar ( calendar.get ( Calendar.YEAR ),
              ( calendar.get(Calendar.MONTH) +1 ), calendar.get ( Calendar.DAY_OF_MONTH ) ).get ();
      formatDate += " 農曆 " + lunarDate.getMonth () +"/"+lunarDate.getDay ();
      dateTV.setText ( formatDate );
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  void clickBackBtn() {
    try {
      final int limitMinTime = 0;
      // At the first slot it does nothing; otherwise it steps back one and redraws.
      if( itemSelected == limitMinTime ) return;
      itemSelected--;
      setWaveData(itemSelected);
    } catch ( Exception e ) {
      e.printStackTrace ();
    }
  }

  void clickNextBtn() {
    try {
      // Before any data arrives waveList is null; the resulting exception is caught below, so the
      // button does nothing.
      final int limitMaxTime = waveList.size () -1;
      if( itemSelected == limitMaxTime ) return;
      itemSelected ++;
      setWaveData(itemSelected);
    } catch( Exception e ) {
      e.printStackTrace ();
    }
  }

  @Override
  public void onSuccess(int api_name, Object value) {
    // The value is taken to be an area name and goes through the same name-to-id lookup as
    // setLocation; a name with no match changes the label but requests nothing.
    String area = (String) value;
    locationTV.setText ( area );
    HomeUtil.selectedNearOceanArea = area;

    // 找資料
    for( int i=0; i< HomeUtil.nolocationIdName.length; i++ ) {
      if( area.equals ( HomeUtil.nolocationIdName[i][1]) ) {
        try {
          requestWaveHeight ( HomeUtil.nolocationIdName[i][0] );
        } catch ( Exception e ) {
          e.printStackTrace ();
        }
        return;
      }
    }

  }

  /**
   * 截圖分享
   */
  void shareScreen() {
    View currentView = findViewById(R.id.page_content_layout);
    // A local dialog that shadows the field, so sharing never dismisses the dialog of a pending
    // forecast request.
    final ProgressDialog loadingPage = ProgressDialog.show(this, "",
            getResources().getString(R.string.data_loading_string), true, true);
    // Captures page_content_layout as an image and returns its Uri; a null result stops sharing
    // with a toast.
    Uri bmpUri = ScreenshotUtil.cacheViewFromView ( getApplicationContext(), currentView, null );
    if( bmpUri == null ) {
      loadingPage.dismiss();
      Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
      return;
    }
    // Dismissed before the chooser opens, because the capture above has already finished.
    loadingPage.dismiss();
    Intent shareIntent = new Intent();
    shareIntent.setAction(Intent.ACTION_SEND);
    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
    shareIntent.setType("image/png");
    startActivity(Intent.createChooser(shareIntent, "選擇分享方式"));
  }

  void saveData() {
    // Records the raw JSON in saveJson, which is empty if no response has arrived, along with the
    // label text and the current time formatted with HomeUtil.TIME_FORMAT.
    HistoryData history = new HistoryData();
    history.subject = "沿近海-浪高";
    history.contentJson = this.saveJson;
    history.loc = locationTV.getText ().toString ();
    history.icon_Identifier = "menu_btn_wave_height";
    Date date = new Date();
    history.send_time = HomeUtil.TIME_FORMAT.format ( date );
    HisImageUtil.saveData( this, history );
    Toast.makeText(this, "儲存成功", Toast.LENGTH_SHORT).show();
  }
}
