/*
 * Hosts the digital tour in a WebView, either as the main tour page or, when the arguments ask for
 * a station jump, as a single station page titled from a stored id-to-name map. On the main page,
 * a link whose address contains stn_id is not loaded in place; it is posted over EventBus so the
 * home stack opens a new instance of this fragment in station mode. The back callback registered
 * in onAttach walks the WebView history first and only then hands control back to the activity.
 * onResume and onPause keep the static MainActivity.INTO_DIGITAL flag in step with the mode, and
 * on pause a station page's audio is paused through JavaScript.
 */
package gov.cynenex.trfinapp.activity.service.digitalTour;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.base.BaseStackFragmentActivity;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.api.ApiList;
import gov.cynenex.trfinapp.databinding.FragmentDigitalTourBinding;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DigitalTourFragment extends Fragment {

  public static final String STATION_TYPE = "stationType";//判斷是否進行跳站
  public static final String STATION_URL = "stationUrl"; //需要跳站的url
  public static final int STATION_NORMAL_TYPE = 101; //正常為科學館主頁
  public static final int STATION_GO_TYPE = 102; //跳站為科學館其餘頁面

  private FragmentDigitalTourBinding binding;
  /**
   * Page mode read from the arguments; it decides the start address, whether station links are
   * intercepted, and the INTO_DIGITAL value.
   */
  private int type;
  private String url;
  private String mFromStack;
  /**
   * Maps station id to display name; it is filled from stored JSON only in station mode and used
   * solely for the title.
   */
  HashMap<Integer, String> stationMap = new HashMap<>();

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    requireActivity().getOnBackPressedDispatcher().addCallback(this,
            new OnBackPressedCallback(true) {
              @Override
              public void handleOnBackPressed() {
                // Back first steps through the WebView's own history and leaves the page only when
                // there is nothing to go back to.
                if (binding.web.canGoBack())
                  binding.web.goBack();
                else {
                  // The callback disables itself before calling onBackPressed; otherwise the
                  // dispatcher would route the press straight back here instead of to the
                  // activity.
                  setEnabled(false);
                  BaseStackFragmentActivity.FRAGMENT_TYPE = "digitalTourBack";
                  requireActivity().onBackPressed();
                }
              }

            });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = FragmentDigitalTourBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setStatusBarMask();
    initView();
    initWebView();
    onClick();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Holds 1 for the main tour page and 2 for a station page; onPause resets it to 0.
    MainActivity.INTO_DIGITAL = type != STATION_GO_TYPE ? 1 : 2;
  }

  @Override
  public void onPause() {
    super.onPause();
    if (MainActivity.INTO_DIGITAL == 2){
      // Only a station page (flag 2) runs this script, which pauses the page element with id
      // stationAudio so its sound stops when the fragment leaves the screen.
      binding.web.loadUrl("javascript:document.getElementById('stationAudio').pause()");
    }
    MainActivity.INTO_DIGITAL = 0;
  }

  private void setStatusBarMask() {
    // add mask for statusBar padding
    int statusBarHeight = StartApplication.statusBarHeight;
    ViewGroup.LayoutParams params = binding.dummyStatusBar.getLayoutParams();
    params.height = statusBarHeight + 3;
    binding.dummyStatusBar.setLayoutParams(params);
  }

  private void initView() {
    BaseStackFragmentActivity.FRAGMENT_TYPE = "DigitalTour";
    // Shows the loading animation; onPageFinished dismisses it.
    DialogUtil.animationDialogShow(requireActivity());
    Bundle bundle = getArguments();
    if (bundle != null) {
      mFromStack = bundle.getString("fromStack");
      // When the key is missing, the fragment falls back to main-page mode.
      type = bundle.getInt(STATION_TYPE, STATION_NORMAL_TYPE);

      if (type == STATION_GO_TYPE) {
        // Station mode hides the menu, so the beacon search button cannot be toggled; the address
        // comes from the arguments and defaults to the digital_url string.
        binding.menu.setVisibility(View.GONE);
        url = bundle.getString(STATION_URL, getString(R.string.digital_url));
        //取得所有站別
        String beaconStationData = ProfileStorageUtil.getInstance().getBeaconStationInfoName();
        Gson gson = new Gson();
        stationMap.putAll(gson.fromJson(beaconStationData,
                new TypeToken<Map<Integer, String>>() {
                }.getType()));

        // Takes the first query parameter. For example, "p?stn_id=5&x=1" gives "stn_id=5&x=1",
        // then "stn_id=5", and the split on "=" yields ["stn_id", "5"], so station 5 is looked up.
        String fixUrl = url.split("\\?")[1].split("&")[0];
        String[] urlStations = fixUrl.split("=");
        // An id with no name, or with an empty name, falls back to the digital_tour string.
        String toStationText = !TextUtils.isEmpty(stationMap.get(Integer.parseInt(urlStations[1]))) ? stationMap.get(Integer.parseInt(urlStations[1])) : getString(R.string.digital_tour);

        //設置標題
        binding.title.setText(toStationText);
      }
    }
  }

  private void initWebView() {
    binding.web.getSettings().setJavaScriptEnabled(true);
    binding.web.getSettings().setDomStorageEnabled(true);
    binding.web.getSettings().setDatabaseEnabled(true);
    binding.web.getSettings().setDisplayZoomControls(false);
    binding.web.getSettings().setSupportZoom(true);
    binding.web.getSettings().setBuiltInZoomControls(true);
    binding.web.requestFocus(View.FOCUS_DOWN);
    binding.web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    binding.web.getSettings().setAllowFileAccess(true);
    binding.web.setVerticalScrollBarEnabled(false);
    binding.web.setHorizontalScrollBarEnabled(false);
    binding.web.setScrollContainer(false);

    binding.web.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Only the main page intercepts station links; it posts
        // HOME_STACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_TOUR with STATION_GO_TYPE as text in title and
        // the clicked address in content.
        if (type == STATION_NORMAL_TYPE && request.getUrl().toString().contains("stn_id")) {
          //在此判斷頁面是否需跳站
          HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
          event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_TOUR;
          //於此設定跳去的站別
          event.title = String.valueOf(STATION_GO_TYPE);
          event.content = request.getUrl().toString();
          EventBus.getDefault().post(event);
          // Inside this branch type is always STATION_NORMAL_TYPE, so this returns true and the
          // WebView does not load the link itself.
          return type == STATION_NORMAL_TYPE;
        }
        // Station pages, and links without stn_id, load in place as usual.
        return super.shouldOverrideUrlLoading(view, request);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every finished page, including in-page navigations, so the dismiss call
        // repeats.
        DialogUtil.animationDialogDismiss();

        // Hides the page's header elements with a script that relies on the page defining $.
        binding.web.loadUrl("javascript:$(\"header\").hide();");

        //頁面載入完成後顯示
        binding.web.setVisibility(View.VISIBLE);
      }
    });

    // The main page starts from the digital_url string and a station page from the passed address;
    // ApiList.getEtourUrl turns either one into the address actually loaded.
    binding.web.loadUrl(ApiList.getEtourUrl((type == STATION_NORMAL_TYPE) ? getString(R.string.digital_url) : url));

  }

  private void onClick() {
    binding.backBtn.setOnClickListener(v -> requireActivity().onBackPressed());

    binding.menu.setOnClickListener(v -> {
      // The menu button toggles the beacon search button between shown and gone.
      binding.searchBeaconBtn.setVisibility(binding.searchBeaconBtn.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    });

    //跳轉至附近活動導覽點
    binding.searchBeaconBtn.setOnClickListener(v -> {
      // Opens the nearby-spot list only when beacon search data has been stored; otherwise it
      // shows a long toast with the search_no_digital_blue_device text.
      if (!TextUtils.isEmpty(ProfileStorageUtil.getInstance().getBeaconSearchData())) {
        HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
        event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_TOUR_LIST;
        EventBus.getDefault().post(event);
      } else {
        Toast.makeText(requireActivity(), getString(R.string.search_no_digital_blue_device), Toast.LENGTH_LONG).show();
      }
    });
  }
}
