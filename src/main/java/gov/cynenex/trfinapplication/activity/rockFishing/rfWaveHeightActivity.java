/*
 * Shows a wave-height forecast for one chosen rock-fishing spot or fishing port, as a chart in a
 * local HTML page plus text and an arrow for one selected time. The MODE extra picks which of the
 * two location kinds is used. setLocation or the location dialog resolves a "County|locationName"
 * key to an id, and requestWave fetches that id's wave data. setList parses and sorts the
 * response, then setWebData builds JavaScript array literals and polls on mHandler until the
 * WebViewClient sets pageIsFinished, before calling the page's setData and transbydata functions.
 * The back and next buttons move itemSelected through waveList and keep the chart marker and the
 * text views in step.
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.IdNameVO;
import gov.cynenex.trfinapplication.VO.WaveVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.util.HisImageUtil;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.WeatherUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class rfWaveHeightActivity extends AppCompatActivity
{
    WebView webView;
    /**
     * Replaced by each requestWave call and dismissed either by the error callback or at the end
     * of setList's UI step.
     */
    ProgressDialog loadingPage;

    TextView title, locationTV; //網頁上方標題
    /**
     * Raw body of the last wave response, which saveData stores as-is; it stays empty until a
     * response arrives.
     */
    String saveJson = "";

    /**
     * Local asset page that draws the chart; it is reloaded whenever a new location is picked from
     * the dialog.
     */
    private String linkUrl = "file:///android_asset/rf_wave_height.html";

    /**
     * Index into waveList of the time shown in the text views and marked on the chart; reset to 0
     * for each new response.
     */
    int itemSelected = 0;
    TextView dateTV;
    TextView heightTV;
    ImageView waveDirIV;
    /**
     * Parsed forecast entries sorted by Time; null when the last response failed to parse.
     */
    private List<WaveVO> waveList;

    /**
     * Values the MODE intent extra must carry; any other value leaves SELECT_MODE at 0, so no mode
     * branch runs.
     */
    final int ROCK_FISHING_MODE = 3, FISHING_PORT_MODE = 4;
    int SELECT_MODE = 0;

    /**
     * Set true by onPageFinished and false before each reload; setWebData's runnable keeps
     * reposting itself until it is true, so the JavaScript calls go to a loaded page.
     */
    private boolean pageIsFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rf_wave_height);

        title = findViewById(R.id.bar_title);
        locationTV = findViewById(R.id.locationTV);
        webView = findViewById(R.id.webview);
        dateTV = findViewById(R.id.dateTV);
        heightTV = findViewById(R.id.heightTV);
        waveDirIV = findViewById(R.id.waveDirIV);

        findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                saveData();
            }
        });

        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                shareScreen();
            }
        });

        findViewById(R.id.nextBtn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clickNextBtn();
            }
        });

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clickBackBtn();
            }
        });

        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                back();
            }
        });

        findViewById(R.id.locationTV).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectLocation();
            }
        });

        // 99 is the default when the extra is missing; it matches neither mode, so the default
        // branch only logs, and setLocation, selectLocation and saveData then skip their
        // mode-specific work.
        int mode = getIntent().getIntExtra("MODE", 99);
        switch (mode)
        {
            case ROCK_FISHING_MODE:
                SELECT_MODE = ROCK_FISHING_MODE;
                break;
            case FISHING_PORT_MODE:
                SELECT_MODE = FISHING_PORT_MODE;
                break;
            default:
                LogUtil.e("rfWaveHeightActivity", "SELECT_MODE no value.");
        }

        // The WebView is configured before the load starts so JavaScript is on and the client that
        // sets pageIsFinished is already installed.
        setWebView();
        webView.loadUrl(linkUrl);
        // setLocation starts the network request; its result reaches the page only after the load
        // started above finishes.
        setLocation();

        title.setText("");
    }

    /**
     * Resolves which location to show and requests its data. With a saved selection, its
     * "County|locationName" key is matched against the user's list, or, if that list is empty,
     * against the full list, and only a match triggers a request. Without a selection, the first
     * entry of the user's list, or else of the full list, becomes the selection.
     */
    private void setLocation()
    {
        if (SELECT_MODE == ROCK_FISHING_MODE)
        {
            if (!HomeUtil.selectedRockFishingArea.equals(""))
            {
                locationTV.setText(HomeUtil.selectedRockFishingArea);

                List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
                // An empty user list receives at most one entry: the full-list entry whose key
                // equals the current selection.
                if (checkRFList.isEmpty())
                {
                    List<IdNameVO> rfList = ProfileStorageUtil.getInstance().getAllRockFishingIdName(this);
                    for (IdNameVO vo : rfList)
                    {
                        if ((vo.County + "|" + vo.locationName).equals(HomeUtil.selectedRockFishingArea))
                        {
                            checkRFList.add(vo);
                            break;
                        }
                    }
                }
                for (IdNameVO vo : checkRFList)
                {
                    if ((vo.County + "|" + vo.locationName).equals(HomeUtil.selectedRockFishingArea))
                    {
                        try
                        {
                            requestWave(vo.id);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // Stops at the first matching key; if nothing matches, the label still
                        // shows the saved key but no request is made and no loading dialog
                        // appears.
                        return;
                    }
                }
            }
            else
            {
                List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
                if (checkRFList.isEmpty())
                {
                    // Takes the first entry of the full list, so that list must be non-empty or
                    // get(0) throws.
                    checkRFList.add(ProfileStorageUtil.getInstance().getAllRockFishingIdName(this).get(0));
                }

                locationTV.setText(String.format("%s|%s", checkRFList.get(0).County, checkRFList.get(0).locationName));
                // Stored in the same "County|locationName" form that the matching loops compare
                // against, so later visits take the saved-selection branch.
                HomeUtil.selectedRockFishingArea = String.format("%s|%s", checkRFList.get(0).County, checkRFList.get(0).locationName);

                try
                {
                    requestWave(checkRFList.get(0).id);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else if (SELECT_MODE == FISHING_PORT_MODE)
        {
            // Same steps as the rock-fishing branch, using the fishing-port lists and the
            // fishing-port selection.
            if (!HomeUtil.selectedFishingPortArea.equals(""))
            {
                locationTV.setText(HomeUtil.selectedFishingPortArea);

                List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
                if (checkFPList.isEmpty())
                {
                    List<IdNameVO> fpList = ProfileStorageUtil.getInstance().getAllFishingPortIdName(this);
                    for (IdNameVO vo : fpList)
                    {
                        if ((vo.County + "|" + vo.locationName).equals(HomeUtil.selectedFishingPortArea))
                        {
                            checkFPList.add(vo);
                            break;
                        }
                    }
                }
                for (IdNameVO vo : checkFPList)
                {
                    if ((vo.County + "|" + vo.locationName).equals(HomeUtil.selectedFishingPortArea))
                    {
                        try
                        {
                            requestWave(vo.id);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }
            else
            {
                List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
                if (checkFPList.isEmpty())
                {
                    checkFPList.add(ProfileStorageUtil.getInstance().getAllFishingPortIdName(this).get(0));
                }

                locationTV.setText(String.format("%s|%s", checkFPList.get(0).County, checkFPList.get(0).locationName));
                HomeUtil.selectedFishingPortArea = String.format("%s|%s", checkFPList.get(0).County, checkFPList.get(0).locationName);

                try
                {
                    requestWave(checkFPList.get(0).id);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows a dialog of the current mode's locations and, on a pick, reloads the page and requests
     * that location's data. The dialog items are built from checkRFList or checkFPList in order,
     * so the clicked index which maps straight back to the same entry.
     */
    void selectLocation()
    {
        List<String> areaList = new ArrayList<>();

        if (SELECT_MODE == ROCK_FISHING_MODE)
        {
            List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
            // As in setLocation, an empty user list gets only the entry matching the current
            // selection, so the dialog may offer just that one location.
            if (checkRFList.isEmpty())
            {
                List<IdNameVO> rfList = ProfileStorageUtil.getInstance().getAllRockFishingIdName(this);
                for (IdNameVO vo : rfList)
                {
                    if ((vo.County + "|" + vo.locationName).equals(HomeUtil.selectedRockFishingArea))
                    {
                        checkRFList.add(vo);
                        break;
                    }
                }
            }
            for (IdNameVO vo : checkRFList)
            {
                areaList.add(vo.County + "|" + vo.locationName);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("請選擇區域");
            builder.setItems(areaList.toArray(new CharSequence[areaList.size()]), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int which)
                {
                    locationTV.setText(checkRFList.get(which).County + "|" + checkRFList.get(which).locationName);
                    try
                    {
                        // Cleared before the reload so a pending or new runnable from setWebData
                        // waits for the fresh page instead of calling into the page being
                        // replaced.
                        pageIsFinished = false;
                        webView.loadUrl(linkUrl);
                        // Saved as the shared selection so setLocation and the fallback matching
                        // use it next time.
                        HomeUtil.selectedRockFishingArea = checkRFList.get(which).County + "|" + checkRFList.get(which).locationName;
                        requestWave(checkRFList.get(which).id);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
        else if (SELECT_MODE == FISHING_PORT_MODE)
        {
            List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
            if (checkFPList.isEmpty())
            {
                List<IdNameVO> fpList = ProfileStorageUtil.getInstance().getAllFishingPortIdName(this);
                for (IdNameVO vo : fpList)
                {
                    if ((vo.County + "|" + vo.locationName).equals(HomeUtil.selectedFishingPortArea))
                    {
                        checkFPList.add(vo);
                        break;
                    }
                }
            }
            for (IdNameVO vo : checkFPList)
            {
                areaList.add(vo.County + "|" + vo.locationName);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("請選擇區域");
            builder.setItems(areaList.toArray(new CharSequence[areaList.size()]), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int which)
                {
                    locationTV.setText(checkFPList.get(which).County + "|" + checkFPList.get(which).locationName);
                    try
                    {
                        // Same reset, reload and request as the rock-fishing dialog.
                        pageIsFinished = false;
                        webView.loadUrl(linkUrl);
                        HomeUtil.selectedFishingPortArea = checkFPList.get(which).County + "|" + checkFPList.get(which).locationName;
                        requestWave(checkFPList.get(which).id);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }


    void back()
    {
        finish();
    }

    @Override
    protected void onDestroy()
    {
        // Drops any waiting chart runnable, which would otherwise keep reposting itself or call
        // into the WebView after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Shows a loading dialog and issues a GET to the domain plus the location id plus "?v=wave". A
     * successful response goes to setList; a connection error dismisses the dialog and shows a
     * network-error toast.
     */
    private void requestWave(final String locationId) throws Exception
    {
        // The last two arguments make the dialog indeterminate and cancelable by the user.
        loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        ApiRequest.connectionApi(this, ApiList.getDomain() + locationId + "?v=wave", null, ApiList.getHeader(), new ApiRequest.Callback()
        {
            @Override
            public void onRequestResult(int statusCode, String requestResult)
            {
                setList(requestResult);
            }

            @Override
            public void onConnectionError(int errorCode, String requestResult)
            {
                // Dialog and toast work is posted to the UI thread, as setList also does for its
                // view updates.
                runOnUiThread(() ->
                {
                    loadingPage.dismiss();
                    Toast.makeText(rfWaveHeightActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
                });
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    /**
     * Parses the body, expected as a JSON object whose "wave" array holds WaveVO entries, then
     * updates the chart and text on the UI thread. Any exception in the UI step ends in the
     * failure toast, and the loading dialog is dismissed either way.
     */
    private void setList(String result)
    {
        saveJson = result;
        LogUtil.i("res", result);
        try
        {
            JsonElement mJsonElement = new JsonParser().parse(result);
            JsonObject obj = mJsonElement.getAsJsonObject();
            JsonArray waveArray = obj.getAsJsonArray("wave");

            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<WaveVO>>()
            {
            }.getType();
            waveList = gson.fromJson(waveArray, listType);
            // Sorted by comparing Time strings, which follows time order when every Time uses the
            // same fixed-width date-time layout.
            Collections.sort(waveList, new Comparator<WaveVO>()
            {
                @Override
                public int compare(WaveVO o1, WaveVO o2)
                {
                    return o1.Time.compareTo(o2.Time);
                }
            });
        }
        catch (Exception e)
        {
            // If parsing fails, waveList is cleared, so the UI step below fails and shows the
            // toast.
            waveList = null;
            e.printStackTrace();
        }

        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // Each new data set starts at its first, earliest entry.
                    itemSelected = 0;
                    // A null or empty waveList makes these calls throw, which lands in the catch
                    // below and shows the toast.
                    setWebData(waveList);
                    setWaveData(itemSelected);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Toast.makeText(rfWaveHeightActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                }
                loadingPage.dismiss();
            }
        });
    }

    /**
     * Turns the list into four JavaScript literals: height points as {x, y}, x-axis labels,
     * direction points and a y range. For entries at 00:00 with height 1.2 and 03:00 with 0.8,
     * mData becomes [{x: "…", y: 1.2},{x: "…", y: 0.8}] and the range is [0,2.0]. The page calls
     * wait on mHandler until the page has loaded.
     */
    private void setWebData(final List<WaveVO> waveList)
    {
        // Shows the date line for itemSelected, which setList has just reset to 0.
        setDateTV();
        String mData = "";
        String mDateText = "";
        String mWaveDir = "";
        double mYScale = 0;
        mData += "[";
        mDateText += "[";
        mWaveDir += "[";
        for (int i = 0; i < waveList.size(); i++)
        {
            try
            {
                Date waveTime = HomeUtil.TIME_FORMAT.parse(waveList.get(i).Time);
                String waveTimeText = HomeUtil.TIME_FORMAT_2.format(waveTime);
                Calendar c = Calendar.getInstance();
                c.setTime(waveTime);
                int hours = c.get(Calendar.HOUR_OF_DAY);
                // Only entries whose hour is 0, 1 or 2 add an x-axis label, so the labels mark the
                // start of each day's data.
                if (hours == 0 || hours == 1 || hours == 2)
                {
                    mDateText += "\"" + waveTimeText + "\",";
                }
                // toJsString quotes and escapes the direction, and toJsNumber turns a missing
                // height into JavaScript null, so each point stays a valid literal. A non-numeric
                // height throws NumberFormatException, which this catch does not handle; setList's
                // catch then shows the failure toast.
                mWaveDir += "{x: \"" + waveTimeText + "\", y: " + toJsString(waveList.get(i).WaveDir) + "}";
                mData += "{x: \"" + waveTimeText + "\", y: " + toJsNumber(waveList.get(i).WaveHeight) + "}";
                // Commas go only between points, so these arrays close without a trailing comma.
                if (i < waveList.size() - 1)
                {
                    mWaveDir += ",";
                    mData += ",";
                }

                // Null heights still appear as null points above, but they are left out of the
                // maximum.
                if (waveList.get(i).WaveHeight == null || waveList.get(i).WaveHeight.equals("null"))
                {
                    continue;
                }
                if (Double.parseDouble(waveList.get(i).WaveHeight) > mYScale)
                {
                    mYScale = Double.parseDouble(waveList.get(i).WaveHeight);
                }
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
        mData += "]";
        mWaveDir += "]";
        // Each label ends with a comma, so the last one is trimmed before closing; with no labels
        // the result is "[]".
        mDateText = (mDateText.endsWith(",") ? mDateText.substring(0, mDateText.length() - 1) : mDateText) + "]";
        // Adds 0.6 of headroom and rounds up. A maximum of 2.5 gives ceil(3.1) = 4, and with no
        // heights at all the range becomes [0,1.0].
        mYScale = Math.ceil(mYScale + 0.6);
        String finalMData = mData;
        String finalMDateText = mDateText;
        String finalMWaveDir = mWaveDir;
        // Concatenating a double keeps its decimal part, e.g. "[0,4.0]".
        String finalMYScale = "[0," + mYScale + "]";

        // Local copies are captured because the runnable can only use effectively final values; it
        // reposts itself every delay milliseconds until the page has finished loading.
        Runnable waveRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if (!pageIsFinished)
                {
                    mHandler.postDelayed(this, delay);
                }
                else
                {
                    // The fifth argument is always an empty pair of arrays.
                    webView.loadUrl("javascript:setData(" + finalMData + "," + finalMYScale + "," + finalMDateText + "," + finalMWaveDir + ",[[],[]])");
                    try
                    {
                        // Reads itemSelected when the runnable runs, so a button press before the
                        // page loads also moves the initial marker.
                        Date waveTime = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);
                        String waveTimeText = HomeUtil.TIME_FORMAT_2.format(waveTime);
                        Calendar c = Calendar.getInstance();
                        c.setTime(waveTime);
                        // Moves the chart marker to the selected time with its height.
                        webView.loadUrl("javascript:transbydata('" + waveTimeText + "'," + toJsNumber(waveList.get(itemSelected).WaveHeight) + ")");
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        };
        mHandler.postDelayed(waveRunnable, delay);
    }

    /**
     * Writes the date line for waveList.get(itemSelected): the TIME_FORMAT_4 date, the lunar
     * month/day and the TIME_FORMAT_6 time. Calendar.MONTH counts from 0, hence the +1 before the
     * lunar conversion. A Time that fails to parse leaves the text unchanged.
     */
    private void setDateTV()
    {
        try
        {
            Date mDate = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);
            String dateText = HomeUtil.TIME_FORMAT_4.format(mDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(mDate);
            Lunar lunar = LunarUtil.solar2Lunar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)).get();
            dateText = dateText + " 農曆 " + lunar.getMonth() + "/" + lunar.getDay() + "   " + HomeUtil.TIME_FORMAT_6.format(mDate);
            dateTV.setText(dateText);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows the height in metres (公尺), the same date line as setDateTV and the direction arrow for
     * the given index; the parameter shadows the field of the same name.
     */
    private void setWaveData(int itemSelected)
    {
        // A null height is printed as "null" by String.format.
        heightTV.setText(String.format("%s公尺", waveList.get(itemSelected).WaveHeight));
        try
        {
            Date mDate = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);
            String dateText = HomeUtil.TIME_FORMAT_4.format(mDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(mDate);
            Lunar lunar = LunarUtil.solar2Lunar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)).get();
            dateText = dateText + " 農曆 " + lunar.getMonth() + "/" + lunar.getDay() + "   " + HomeUtil.TIME_FORMAT_6.format(mDate);
            dateTV.setText(dateText);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        // Passes the direction string to the wind-arrow helper together with waveDirIV.
        WeatherUtil.setWindArrow(waveList.get(itemSelected).WaveDir, waveDirIV);
    }

    /**
     * Steps to the previous time, stopping at index 0, then moves the chart marker and refreshes
     * the text. Any failure, including a null waveList after a failed response, is caught and only
     * logged.
     */
    void clickBackBtn()
    {
        try
        {
            if (itemSelected == 0)
            {
                return;
            }
            else
            {
                itemSelected--;
            }
            Date waveTime = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);
            String waveTimeText = HomeUtil.TIME_FORMAT_2.format(waveTime);
            String waveHeight = toJsNumber(waveList.get(itemSelected).WaveHeight);
            webView.loadUrl("javascript:transbydata('" + waveTimeText + "'," + waveHeight + ")");
            setWaveData(itemSelected);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Steps to the next time, stopping at the last index, with the same marker and text updates as
     * clickBackBtn.
     */
    void clickNextBtn()
    {
        try
        {
            if (itemSelected == waveList.size() - 1)
            {
                return;
            }
            else
            {
                itemSelected++;
            }
            Date waveTime = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);
            String waveTimeText = HomeUtil.TIME_FORMAT_2.format(waveTime);
            String waveHeight = toJsNumber(waveList.get(itemSelected).WaveHeight);
            webView.loadUrl("javascript:transbydata('" + waveTimeText + "'," + waveHeight + ")");
            setWaveData(itemSelected);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Created with the activity on the main thread, so posted runnables run on the UI thread,
     * where the WebView may be used.
     */
    private final Handler mHandler = new Handler();
    /**
     * Milliseconds between checks of pageIsFinished.
     */
    private final int delay = 300;

    /**
     * Converts a height string to a JavaScript number literal. null or the text "null" gives null;
     * other values are parsed and reprinted, so "1.50" becomes "1.5". Non-numeric text throws
     * NumberFormatException.
     */
    private static String toJsNumber(String value)
    {
        if (value == null || value.equals("null"))
        {
            return "null";
        }
        return String.valueOf(Double.parseDouble(value));
    }

    /**
     * Returns a quoted, escaped JSON string literal that is valid in JavaScript, so a"b becomes
     * "a\"b". A null value becomes the quoted text "null", not JavaScript null.
     */
    private static String toJsString(String value)
    {
        return new Gson().toJson(String.valueOf(value));
    }


    /**
     * Sets up the WebView. JavaScript must be on for the javascript: URLs that push data, and this
     * client's onPageFinished is the only place pageIsFinished becomes true.
     */
    private void setWebView()
    {

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        webView.getSettings().setDisplayZoomControls(false); // 不顯示縮放控制項
        webView.getSettings().setSupportZoom(true); // 支援縮放
        webView.getSettings().setBuiltInZoomControls(true); // 支援手勢縮放

        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient()
        {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                return super.shouldOverrideUrlLoading(view, url);

            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm)
            {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                // A load error hides the chart view, and nothing in this class makes it visible
                // again.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // Unblocks any waiting runnable from setWebData.
                pageIsFinished = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
            }
        });

        // Lets the WebView read file URLs such as linkUrl.
        webView.getSettings().setAllowFileAccess(true);

    }

    /**
     * Captures page_content_layout as an image and offers it through a share chooser as image/png.
     * The capture runs synchronously, so the loading dialog is shown and dismissed within this
     * call. A null Uri ends with an error toast and no share.
     */
    void shareScreen()
    {
        View rootView = findViewById(R.id.page_content_layout);
        ProgressDialog mMessageWindow;
        mMessageWindow = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        Uri uri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), rootView, null);
        if (uri == null)
        {
            mMessageWindow.dismiss();
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }
        mMessageWindow.dismiss();
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_STREAM, uri);
        i.setType("image/png");
        startActivity(Intent.createChooser(i, "選擇分享方式"));
    }

    /**
     * Saves a history record with the raw last response, the location label and the current time
     * formatted by TIME_FORMAT. The subject depends on SELECT_MODE and is not set here for an
     * unknown mode. The success toast follows HisImageUtil.saveData.
     */
    void saveData()
    {
        HistoryData hisData = new HistoryData();
        switch (SELECT_MODE)
        {
            case ROCK_FISHING_MODE:
                hisData.subject = "磯釣-浪高";
                break;
            case FISHING_PORT_MODE:
                hisData.subject = "漁港-浪高";
                break;
            default:
                break;
        }
        hisData.contentJson = saveJson;
        hisData.loc = locationTV.getText().toString();
        hisData.icon_Identifier = "menu_btn_wave_height";
        hisData.send_time = HomeUtil.TIME_FORMAT.format(new Date());
        HisImageUtil.saveData(this, hisData);
        Toast.makeText(this, "儲存成功", Toast.LENGTH_SHORT).show();
    }

}
