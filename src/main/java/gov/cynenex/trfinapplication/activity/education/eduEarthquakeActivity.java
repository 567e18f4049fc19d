/*
 * Shows the latest earthquake report on a map. The map fragment loads asynchronously: onMapReady
 * places school markers, opens the loading dialog and asks the view model to load earthquake data.
 * The observers registered by initVM dismiss that dialog and draw on mMap, so they expect
 * onMapReady to have run first. On data, the earthquake observer fills the depth, magnitude and
 * time views, stores the report's web link, and draws the epicentre, a circle and per-station
 * intensity markers. The share button sends a map snapshot to a chooser; the link button opens the
 * stored URL.
 */
package gov.cynenex.trfinapplication.activity.education;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.education.EduEarthquakeVO;
import gov.cynenex.trfinapplication.database.School;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.ToolUtil;
import gov.cynenex.trfinapplication.viewModel.EduEqViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.List;

public class eduEarthquakeActivity extends androidx.fragment.app.FragmentActivity implements OnMapReadyCallback
{
    /**
     * Null until onMapReady runs; shareScreen returns early while it is null.
     */
    private GoogleMap mMap;
    /**
     * Created in onMapReady and dismissed by both view model observers in initVM.
     */
    private ProgressDialog loadingPage;
    TextView barTitle, noDataLayout, eqDeepTV, eqScaleTV, eqTimeTV;
    LinearLayout local_Layout;
    ConstraintLayout eqDataLayout;
    private EduEqViewModel viewModel;
    /**
     * Starts empty so eqLink does nothing until a report has set a link.
     */
    private String eqWebUrl="";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_earthquake);

        //原生元件定義
        local_Layout = findViewById(R.id.local_Layout);
        barTitle = findViewById(R.id.radar_bar_title);
        eqDataLayout = findViewById(R.id.eqDataLayout);
        eqScaleTV = findViewById(R.id.eqScaleTV);
        eqDeepTV = findViewById(R.id.eqDeepTV);
        eqTimeTV = findViewById(R.id.eqTimeTV);
        noDataLayout = findViewById(R.id.noDataLayout);

        //分享按鈕
        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                shareScreen();
            }
        });
        //地震連結按鈕
        findViewById(R.id.eqLinkBtn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                eqLink();
            }
        });
        //返回按鈕
        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                back();
            }
        });
        //初始化VM
        viewModel = ViewModelProviders.of(this).get(EduEqViewModel.class);
        //載入地圖
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is the callback, and it is what starts the earthquake load, so data only
        // arrives after the map exists.
        mapFragment.getMapAsync(this);
        local_Layout.setVisibility(View.GONE);
        barTitle.setText("地震報告");

        //初始化ViewModel
        initVM();
    }

    /**
     * Both observers use the activity as lifecycle owner, so they fire only while it is started
     * and are removed when it is destroyed.
     */
    private void initVM()
    {
        //錯誤監聽
        viewModel.initError().observe(this, new Observer<String>()
        {
            @Override
            public void onChanged(String errorMsg)
            {
                LogUtil.e(eduTempActivity.class,errorMsg);
                loadingPage.dismiss();
            }
        });
        //地震資料監聽
        viewModel.initEarthquakeData().observe(this, new Observer<List<EduEarthquakeVO>>()
        {
            @Override
            public void onChanged(List<EduEarthquakeVO> eqDataList)
            {
                // Dismissed first so the dialog closes whether the list is empty, filled or fails
                // below.
                loadingPage.dismiss();
                //異常檢查
                try
                {
                    //資料有無檢查
                    if(eqDataList==null || eqDataList.isEmpty())
                    {
                        // A null or empty list shows the no-data message in place of the data
                        // panel.
                        noDataLayout.setVisibility(View.VISIBLE);
                        eqDataLayout.setVisibility(View.GONE);
                    }
                    else
                    {
                        noDataLayout.setVisibility(View.GONE);
                        // The last element of the list is treated as the newest report; the values
                        // below and the markers all come from it.
                        eqDataLayout.setVisibility(View.VISIBLE);
                        //最新的一筆資料
                        EduEarthquakeVO.EarthquakeInfoBean eqINFO = eqDataList.get(eqDataList.size()-1).earthquakeInfo;
                        //震央深度(Km)
                        eqDeepTV.setText(String.format("%s",eqINFO.depth.value));
                        //地震量規尺標(保留一位小數點)
                        DecimalFormat df = new DecimalFormat("#.#");
                        // "#.#" keeps at most one decimal and drops a trailing zero, so 5.26 gives
                        // "5.3" and 5.0 gives "5".
                        String eqValue = df.format(eqINFO.magnitude.magnitudeValue);
                        //假如沒有小數點就補上
                        if(!eqValue.contains("."))
                            eqValue = eqValue + ".0";
                        // A whole value such as "5" has had ".0" appended, so it shows as "5.0".
                        eqScaleTV.setText(eqValue);
                        //地震時間
                        eqTimeTV.setText(eqINFO.originTime);
                        //連結網站
                        eqWebUrl = eqDataList.get(eqDataList.size()-1).web;
                        //設定地震Marker(地震中心點、各測站震度)
                        setEarthquakeMarker(eqDataList);
                    }
                }
                catch (Exception e)
                {
                    // Any exception, such as a null nested field, is only printed; views keep
                    // whatever was set before the failure.
                    e.printStackTrace();
                }

            }
        });
    }

    //返回功能
    void back()
    {
        finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        // Zoom controls, the map toolbar and the my-location button are turned off; the compass
        // stays on.
        mMap = googleMap;
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        //移動鏡頭至台灣
        LatLng taiwan = new LatLng(23.605786, 120.9775031);
        // Centres the camera over Taiwan at zoom 7.5 before any markers are added.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(taiwan, 7.5F));
        //設定學校Marker地圖
        setSchoolMarker();


        //dialog
        loadingPage = ProgressDialog.show(this, "", this.getResources().getString(R.string.data_loading_string), true,true);
        //取得地震資訊
        try
        {
            // The dialog is indeterminate and cancellable; the result of loadEarthquake comes back
            // through the observers set in initVM, not as a return value.
            viewModel.loadEarthquake();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //返回Url連結
    public void eqLink()
    {
        // The stored URL is opened with ACTION_VIEW in the browsable category, so a browser
        // handles it.
        if(!eqWebUrl.isEmpty())
        {
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            webIntent.setData(Uri.parse(eqWebUrl));
            startActivity(webIntent);
        }
    }

    //設定學校Marker
    private void setSchoolMarker()
    {
        // The stored education ids and names are handed to the view model, which turns them into
        // School rows with name and coordinates.
        List educationList = ProfileStorageUtil.getInstance().getEduIdName();
        List<School> schools = viewModel.getSchoolList(educationList);
        //縮小學校Icon
        Bitmap bitMap = readBitMap(R.drawable.icon_school);
        // The icon is scaled to 100x100 px once, and the single descriptor is shared by every
        // school marker.
        int width = 100;
        int height = 100;
        Bitmap bitSmall = Bitmap.createScaledBitmap(bitMap,width,height,false);
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(bitSmall);
        //放學校資訊
        for (School temp:schools)
        {
            // Coordinates are stored as strings; a non-numeric value makes parseDouble throw
            // NumberFormatException out of this method and stops adding the remaining markers.
            MarkerOptions options = new MarkerOptions()
                    .title(temp.name)
                    .position(new LatLng(Double.parseDouble(temp.lat),Double.parseDouble(temp.lng)))
                    .icon(markerIcon);
            mMap.addMarker(options);
        }
        // Only the decoded original is recycled; the scaled copy backs the marker descriptor.
        recycleBitmap(bitMap);
    }

    //設定地震Marker
    private void setEarthquakeMarker(List<EduEarthquakeVO> eqDataList) throws Exception
    {
        //震央
        Bitmap centerIcon = readBitMap(R.drawable.icon_eq_center);
        // The epicentre icon gets the same 100x100 px scaling as the school icon.
        int width = 100;
        int height = 100;
        Bitmap centerSmall = Bitmap.createScaledBitmap(centerIcon,width,height,false);
        BitmapDescriptor centerMarkerIcon = BitmapDescriptorFactory.fromBitmap(centerSmall);
        //測站震度資訊(只有8種)
        Bitmap[] eqIcons = new Bitmap[8];
        //震央位置
        EduEarthquakeVO tempVO = eqDataList.get(eqDataList.size()-1);
        // The epicentre comes from the newest report, the same last element used by the observer.
        LatLng centerLatLng = new LatLng(tempVO.earthquakeInfo.epiCenter.epiCenterLat.value,tempVO.earthquakeInfo.epiCenter.epiCenterLon.value);
        // Anchor 0.5, 0.5 centres the icon on the coordinate instead of pinning its bottom edge
        // there.
        MarkerOptions centerMarker = new MarkerOptions()
                .position(centerLatLng)
                .anchor(0.5f, 0.5f)
                .icon(centerMarkerIcon);
        mMap.addMarker(centerMarker);
        // Radius 50000 m draws a 50 km ring; stroke and fill use the same colour with alpha
        // factors 1.0 and 0.3.
        mMap.addCircle(new CircleOptions()
                .center(centerLatLng)
                .radius(50000)
                .strokeColor(ToolUtil.adjustAlpha(0xFF17A4E9,1.0f))
                .fillColor(ToolUtil.adjustAlpha(0xFF17A4E9,0.3f)));
        //測站位置(要從VO裡的intensity -> shakingArea)
        List<EduEarthquakeVO.IntensityBean.ShakingAreaBean> intensity = tempVO.intensity.shakingArea;
        // Areas that are null or have no stations are skipped; each remaining station gets one
        // marker.
        for (EduEarthquakeVO.IntensityBean.ShakingAreaBean TempArea:intensity)
        {
            if(TempArea!=null && TempArea.eqStation!=null && !TempArea.eqStation.isEmpty())
            {
                for (EduEarthquakeVO.IntensityBean.ShakingAreaBean.EqStationBean tempStation:TempArea.eqStation)
                {
                    try
                    {
                        // The intensity is truncated to an index into eqIcons, so 4.8 becomes 4
                        // and uses drawable icon_eq_4. An index outside 0 to 7, a missing drawable
                        // or null coordinates throw and are caught below, and that station is
                        // skipped.
                        int value = (int)tempStation.stationIntensity.value;
                        //防呆
                        if(eqIcons[value]==null)
                        {
                            String iconName = "icon_eq_" + value;
                            // Each intensity's drawable is decoded once and cached for the later
                            // stations with the same value.
                            eqIcons[value] = readBitMap(getResources().getIdentifier(iconName, "drawable", getPackageName()));
                        }
                        //縮小
                        Bitmap imgSmall = Bitmap.createScaledBitmap(eqIcons[value],33,50,false);
                        BitmapDescriptor stationMarkerIcon = BitmapDescriptorFactory.fromBitmap(imgSmall);
                        //測站位置
                        LatLng stationLatLng = new LatLng(tempStation.stationLat.value,tempStation.stationLon.value);
                        MarkerOptions stationMarker = new MarkerOptions()
                                .position(stationLatLng)
                                .anchor(0.5f, 0.5f)
                                .icon(stationMarkerIcon);
                        mMap.addMarker(stationMarker);

                    }
                    //防當有測站 -> Lat、Lng = null時會當掉
                    catch (Exception ignored)
                    {
                    }
                }

            }
        }
        //回收
        for (int j = 0; j < 8; j++)
        {
            // Cached originals are recycled only after all markers are added; the scaled copies
            // stay with their descriptors.
            if (eqIcons[j] != null)
                eqIcons[j].recycle();
        }
        // The scaled epicentre copy is kept because the epicentre marker's descriptor uses it.
        recycleBitmap(centerIcon);
    }

    //讀圖片(圖片Id)
    public Bitmap readBitMap(int resId)
    {
        // RGB_565 stores 2 bytes per pixel with no alpha, which halves memory against ARGB_8888.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        //获取资源图片
        InputStream is = getResources().openRawResource(resId);
        try
        {
            // Returns null when the resource cannot be decoded; the finally block closes the
            // stream even if decoding throws.
            return BitmapFactory.decodeStream(is, null, opt);
        }
        finally
        {
            try
            {
                is.close();
            }
            catch (IOException ignored)
            {
            }
        }

    }

    //回收圖片
    private void recycleBitmap(Bitmap bitmap)
    {
        // A null bitmap is ignored; otherwise it is recycled and a garbage collection is
        // requested.
        if (bitmap != null)
        {
            // 回收
            bitmap.recycle();
            System.gc();
        }
    }

    //[功能]分享螢幕
    void shareScreen()
    {
        // Before the map is ready there is nothing to capture, so the button does nothing.
        if(mMap==null)
            return;
        // A local dialog separate from the loadingPage field, closed in both branches of the
        // snapshot callback.
        final ProgressDialog loadingPage = ProgressDialog.show(this, "", this.getResources().getString(R.string.data_loading_string), true,true);
        GoogleMap.SnapshotReadyCallback callback = new GoogleMap.SnapshotReadyCallback()
        {
            @Override
            public void onSnapshotReady(Bitmap bitmap)
            {
                //取得activity的View、調整當前Bitmap
                final View content = eduEarthquakeActivity.this.findViewById(R.id.activity_edu_earthquake);
                //取得Uri
                Uri uri = ScreenshotUtil.cacheViewFromView(eduEarthquakeActivity.this,content,bitmap);
                //ex無法取得
                if(uri==null)
                {
                    // A null Uri from ScreenshotUtil ends with a toast and no share sheet.
                    loadingPage.dismiss();
                    Toast.makeText(eduEarthquakeActivity.this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
                    return;
                }
                //del Dialog
                loadingPage.dismiss();
                //開啟分享介面
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The cached image is passed as a stream with a PNG MIME type, so receiving apps
                // read it from the Uri.
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                sendIntent.setType("image/png");
                startActivity(Intent.createChooser(sendIntent, "選擇分享方式"));

            }
        };
        // The snapshot is taken asynchronously; all remaining work happens in the callback.
        mMap.snapshot(callback);

    }
}
