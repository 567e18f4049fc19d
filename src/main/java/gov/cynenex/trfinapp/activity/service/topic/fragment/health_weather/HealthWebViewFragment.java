/*
 * Shows a web page in a WebView under a header that displays the user's chosen health-weather
 * profile, with a bar of share buttons. onViewCreated reads the page title, url and origin from a
 * JSON argument. It picks the default profile from the stored list and fills in its avatar, name
 * and location through refreshUser. For the system default profile, it keeps that location current
 * by observing the shared device-location LiveData. initView then loads the url and wires up the
 * back button, scroll-driven hiding of the share bar, the SOS button and the share buttons, which
 * all act on the inherited url field.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.Base64Tool;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.FirebaseAnalyticsMgr;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.VO.NowLocationLiveData;
import gov.cynenex.trfinapp.VO.WebContent;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.BaseShareFragment;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.RoleProfileObj;
import gov.cynenex.trfinapp.databinding.FragmentHealthWebViewBinding;
import gov.cynenex.trfinapp.utils.CityTownUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on the inherited url, webView and rect fields: onViewCreated and initView set the first
 * two, and the share button listeners overwrite and read rect on each press.
 */
public class HealthWebViewFragment extends BaseShareFragment {

    /**
     * Set in onCreateView and used by every later method, so the others must only run after the
     * view exists.
     */
    private FragmentHealthWebViewBinding binding;
    private ProfileStorageUtil spUtil;
    private RoleProfileObj nowUsedProfile; //只保留一份 目前設定的這位資料
    /**
     * Shown as the subtitle and also sent as the content of the SOS event.
     */
    private String title;
    /**
     * Only compared against "HealthWeatherFragment", to decide whether the FB, Line and URL shares
     * are reported to analytics.
     */
    private String from;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the root is not attached to the container here; the fragment manager
        // adds the returned view itself.
        binding = FragmentHealthWebViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The content argument is a JSON-encoded WebContent, and its three fields are copied
            // into title, url and from.
            String content = bundle.getString(TopicStackFragment.BaseStackMsgEvent.BUNDLE_CONTENT, "");
            Gson gson = new Gson();
            WebContent webContent = gson.fromJson(content, new TypeToken<WebContent>() {
            }.getType());
            title = webContent.title;
            url = webContent.url;
            from = webContent.from;
            // The header title comes from a separate bundle key, while the JSON title goes to the
            // subtitle in initView.
            binding.titleTV.setText(bundle.getString(TopicStackFragment.BaseStackMsgEvent.BUNDLE_TITLE));
        }
        spUtil = ProfileStorageUtil.getInstance();
        // The profiles are stored as a single JSON array string, which is parsed back into a list
        // of RoleProfileObj.
        String profileListStr = spUtil.getHealthWeatherProfileKey();
        if (!TextUtils.isEmpty(profileListStr)) {
            List<RoleProfileObj> profileList = new Gson().fromJson(profileListStr, new TypeToken<List<RoleProfileObj>>() {
            }.getType());
            // Only the last profile flagged defaultRole is kept. If none is flagged, or the stored
            // list is empty, nowUsedProfile stays null, so refreshUser never runs and the name
            // and location keep their layout values.
            for (RoleProfileObj profileObj : profileList) {
                if (profileObj.defaultRole) {
                    nowUsedProfile = profileObj;
                }
            }
        }
        if (nowUsedProfile != null) {
            // Filled in once right away so the header is complete before any location update
            // arrives.
            refreshUser();

            if (nowUsedProfile.isSysDefaultRole) {
                // Uses the view lifecycle owner, so the observer is removed when the view is
                // destroyed. If the LiveData already holds a location, onChanged runs as soon as
                // the view is started.
                NowLocationLiveData.getInstance().observe(getViewLifecycleOwner(), new Observer<Location>() {

                    @Override
                    public void onChanged(Location location) {
                        // A null location or a detached fragment keeps the previous mNowCityTown,
                        // but the header is still redrawn.
                        if (location != null && getActivity() != null) {
                            mNowCityTown = CityTownUtil.getCityTownCode(getActivity(), location.getLatitude(), location.getLongitude());
                        }
                        refreshUser();
                    }
                });
            }

        }

        initView();

    }

    /**
     * City and town resolved from the latest GPS fix. It stays null until the first non-null
     * location arrives and is read only in refreshUser's GPS branch.
     */
    private CityTownInfo mNowCityTown;

    /**
     * Rebuilds the avatar, name and location from nowUsedProfile, so it requires that field to be
     * non-null. It re-reads the location setting on each call so a changed setting is picked up on
     * the next location update.
     */
    private void refreshUser() {
        Gson gson = new Gson();
        String locationSettingStr = spUtil.getLocationSetting();
        LocationSetting locationSetting = null;
        if (!TextUtils.isEmpty(locationSettingStr)) {
            locationSetting = gson.fromJson(locationSettingStr, new TypeToken<LocationSetting>() {
            }.getType());
        }

        // Any failure while loading the avatar is swallowed and the icon keeps its previous image,
        // while the name and location below are still updated.
        try {
            String headImage = "";
            // Without a stored image, the bundled user icon is encoded to Base64 so that both
            // cases go through the same decodeBase64 step. If the fragment is detached, headImage
            // stays empty.
            if (TextUtils.isEmpty(nowUsedProfile.imgBase64)) {
                if (getActivity() != null) {
                    Drawable icon = ResourcesCompat.getDrawable(getActivity().getResources(), R.drawable.icon_user_blue, null);
                    headImage = Base64Tool.encodeToBase64NoWrap(icon);
                }
            } else {
                headImage = nowUsedProfile.imgBase64;
            }
            Drawable drawable = Base64Tool.decodeBase64(getContext(), headImage);
            Glide.with(getActivity()).load(drawable).into(binding.userIcon);
        } catch (Exception e) {
        }


        binding.name.setText(nowUsedProfile.name);


        // The system default profile starts from a fixed city and district text. That text is
        // replaced by the GPS city and town once resolved when GPS is on, or by the manually
        // chosen location when GPS is off. Without a saved setting, the fixed text stays.
        if (nowUsedProfile.isSysDefaultRole) {
            binding.location.setText(String.format("%s %s", "台北市", "中正區"));
            if (locationSetting != null) {

                if (locationSetting.isUseGps) {
                    if (mNowCityTown != null) {
                        binding.location.setText(String.format("%s %s", mNowCityTown.cityName, mNowCityTown.townName));
                    }

                } else {
                    binding.location.setText(String.format("%s %s", locationSetting.locationInfo.cityName, locationSetting.locationInfo.townName));
                }
            }
        } else {
            // Other profiles always show their own stored city and region, whatever the location
            // setting says.
            binding.location.setText(String.format("%s %s", nowUsedProfile.city, nowUsedProfile.region));
        }
    }

    private void initView() {
        binding.subTitleTV.setText(title);
        // The inherited webView is assigned before setWebView and loadUrl are called.
        webView = binding.webView;
        setWebView();

        LogUtil.i("webView", url);
        webView.loadUrl(url);
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
                // Back first walks the WebView's own history. Only when no history is left does it
                // leave the page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    // An empty FROM_HOME flag means the normal activity back handling applies.
                    // Otherwise the flag is cleared before the HOME_PAGE event is posted, so the
                    // next back press takes the normal path.
                    if (TextUtils.isEmpty(ProfileStorageUtil.getInstance().getSharedPreferencesData("FROM_HOME"))) {
                        if (getActivity() != null) {
                            ((MainActivity) getActivity()).onBackPressed();
                        }
                    } else {
                        ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME", "");
                        HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                        event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_PAGE;
                        EventBus.getDefault().post(event);
                    }

                }
            }
        });

        binding.webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int vHeight = v.getMeasuredHeight();
                LogUtil.e("iisi", "firstCHeight : " + v.getMeasuredHeight() + " vHeight : " + vHeight + " oldScrollY : " + oldScrollY + " scrollY : " + scrollY);

                // Uses a 20-pixel threshold per scroll event. For example, moving from oldScrollY
                // 100 to scrollY 125 is a change of 25, so the bar hides; moving from 125 to 100
                // is -25, so it shows. Changes between -19 and 19 leave the bar as it is.
                if ((scrollY - oldScrollY) >= 20) {
                    binding.shareLayout.setVisibility(View.GONE);
                }

                if ((scrollY == 0) || (scrollY - oldScrollY) <= -20) {
                    binding.shareLayout.setVisibility(View.VISIBLE);
                }

                // Checked last, so reaching the bottom shows the bar even if the same event just
                // hid it.
                if (!v.canScrollVertically(1)) {
                    binding.shareLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Opens the SOS page through openSosFragment, which passes the page title along.
        binding.btnAmbulance.setOnClickListener(v -> openSosFragment());

        // On press, the button's bounds in parent coordinates are saved to rect and the button is
        // enlarged 1.2 times. On release, the scale is reset and the share runs only if the
        // release point, shifted by left and top into parent coordinates, is still inside rect.
        // For a button at left 100, top 50, right 200, bottom 150, a release at x 30, y 40 maps to
        // 130, 90, which is inside, so the share runs; a release at x -10 maps to 90, which is
        // outside, so nothing happens. Returning true consumes the touch so that the release event
        // is delivered to this button.
        binding.fbBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                        binding.fbBtn.setScaleX(1.2f);
                        binding.fbBtn.setScaleY(1.2f);
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.fbBtn.setScaleX(1f);
                        binding.fbBtn.setScaleY(1f);
                        if ((rect != null) && rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                            share2Facebook(url);
                            // The analytics screen event is recorded only for pages opened from
                            // the health-weather topic.
                            if ("HealthWeatherFragment".equals(from)){
                                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "分享-FB", from);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        binding.fbBtn.setScaleX(1f);
                        binding.fbBtn.setScaleY(1f);
                        break;

                }
                return true;
            }
        });
        // Same press, release and cancel handling as the FB button, but it shares the url to Line.
        binding.lineBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                        binding.lineBtn.setScaleX(1.2f);
                        binding.lineBtn.setScaleY(1.2f);
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.lineBtn.setScaleX(1f);
                        binding.lineBtn.setScaleY(1f);
                        if ((rect != null) && rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                            shareTextToLine(url);
                            if ("HealthWeatherFragment".equals(from)){
                                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "分享-Line", from);
                            }

                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        binding.lineBtn.setScaleX(1f);
                        binding.lineBtn.setScaleY(1f);
                        break;

                }
                return true;

            }
        });
        // Same handling again, but it copies the url to the clipboard instead of sharing it.
        binding.urlBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                        binding.urlBtn.setScaleX(1.2f);
                        binding.urlBtn.setScaleY(1.2f);
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.urlBtn.setScaleX(1f);
                        binding.urlBtn.setScaleY(1f);
                        if ((rect != null) && rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                            copy2Clipboard(url);
                            if ("HealthWeatherFragment".equals(from)){
                                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "分享-URL", from);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        binding.urlBtn.setScaleX(1f);
                        binding.urlBtn.setScaleY(1f);
                        break;

                }
                return true;

            }
        });
        // Same handling, but it sends no analytics event after the Messenger share.
        binding.messengerBtn.setOnTouchListener((View v, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    binding.messengerBtn.setScaleX(1.2f);
                    binding.messengerBtn.setScaleY(1.2f);
                    break;
                case MotionEvent.ACTION_UP:
                    binding.messengerBtn.setScaleX(1f);
                    binding.messengerBtn.setScaleY(1f);
                    if ((rect != null) && rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                        share2FBMessenger(url);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    binding.messengerBtn.setScaleX(1f);
                    binding.messengerBtn.setScaleY(1f);
                    break;

            }
            return true;

        });
        // Same handling, hands the url to the system share sheet, and sends no analytics event.
        binding.shareBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.shareBtn.setScaleX(1.2f);
                        binding.shareBtn.setScaleY(1.2f);
                        rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.shareBtn.setScaleX(1f);
                        binding.shareBtn.setScaleY(1f);
                        if ((rect != null) && rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                            systemShare(url);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        binding.shareBtn.setScaleX(1f);
                        binding.shareBtn.setScaleY(1f);
                        break;

                }
                return true;

            }
        });
    }

    private void openSosFragment() {
        // Posts the request on the "homeStack" event and names it as the origin, with the page
        // title as the event's content.
        TopicStackFragment.BaseStackMsgEvent event = TopicStackFragment.BaseStackMsgEvent.getEvent("homeStack");
        event.msgType = TopicStackFragment.BaseStackMsgEvent.MSG_TYPE_ADD_FRAGMENT_SOS;
        event.from = "homeStack";
        event.content = title;
        EventBus.getDefault().post(event);
    }
}
