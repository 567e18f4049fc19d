/*
 * Shows one attraction's web page in a WebView and keeps a local favourites list, stored as a JSON
 * array of AttractionDataVO under the "DB_SS_FAV" preference key. The attraction arrives as JSON
 * in the "jsonStr" argument. onViewCreated parses it and compares it with the stored list, then
 * setStatusBarMask and initView set up the header, the share fields from BaseShareFragment, the
 * favourite toggle and the page URL. The back arrow first steps back through the WebView history
 * and leaves the screen only when there is nothing to go back to.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.BaseShareFragment;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.AppStyle;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionDataVO;
import gov.cynenex.trfinapp.api.ApiList;
import gov.cynenex.trfinapp.databinding.FragmentSsTravelDetailWebBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSTravelDetailWebFragment extends BaseShareFragment {
    private AttractionDataVO attractionData;
    private FragmentSsTravelDetailWebBinding binding;
    /**
     * Whether the shown attraction is in the stored favourites. The favourite button flips it
     * together with the icon.
     */
    private boolean isFav = false;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentSsTravelDetailWebBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String jsonStr = args.getString("jsonStr", "");
            String from = args.getString("fromPage", "");
            // Opening from "home" hides the favourite icon, but the button listener is still set
            // in initView.
            if(from.equals("home")) {
                binding.favImage.setVisibility(View.GONE);
            }
            Gson gson = new Gson();
            try {
                attractionData = gson.fromJson(jsonStr, AttractionDataVO.class);
                // Favourites match on travelAttractionsId; a match switches the icon to the active
                // drawable.
                String savedList = ProfileStorageUtil.getInstance().getSharedPreferencesData("DB_SS_FAV");
                if(savedList != null && !savedList.isEmpty()) {
                    List<AttractionDataVO> list = gson.fromJson(savedList, new TypeToken<List<AttractionDataVO>>() {
                    }.getType());
                    for(AttractionDataVO data : list) {
                        if(data.travelAttractionsId.equals(attractionData.travelAttractionsId)) {
                            isFav = true;
                            binding.favImage.setImageResource(R.drawable.icon_favorite_active);
                            break;
                        }
                    }
                }
                isFav = false;
            } catch (JsonSyntaxException jsonSyntaxException) {
                // 資料格式錯誤時維持預設狀態
            }
        }
        // setStatusBarMask runs before initView, so the back listener set in initView replaces the
        // one set there.
        setStatusBarMask();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void initView() {
        // Fills the share-related fields declared in BaseShareFragment before setShareBtnEvent
        // runs at the end of this method.
        scrollView = binding.scrollView;
        fbBtn = binding.fbBtn;
        shareLayout = binding.shareLayout;
        lineBtn = binding.lineBtn;
        urlBtn = binding.urlBtn;
        messengerBtn = binding.messengerBtn;
        shareBtn = binding.shareBtn;

        binding.title.setText("");
        binding.leftVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
                // WebView history is used up first, so each tap goes back one page until canGoBack
                // is false.
                if(webView.canGoBack()) {
                    webView.goBack();
                } else {
                    // When the "FROM_HOME" preference is non-empty, the flag is cleared and a
                    // HOME_PAGE message goes to the home stack instead of popping through the
                    // activity.
                    if(TextUtils.isEmpty(ProfileStorageUtil.getInstance().getSharedPreferencesData("FROM_HOME"))) {
                        if(getActivity() != null) ((MainActivity) getActivity()).onBackPressed();
                    } else {
                        ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME", "");
                        HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                        event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_PAGE;
                        EventBus.getDefault().post(event);
                    }
                }
            }
        });

        binding.favBtn.setOnClickListener(view -> {
            ProfileStorageUtil profileStorageUtil = ProfileStorageUtil.getInstance();
            String savedList = profileStorageUtil.getSharedPreferencesData("DB_SS_FAV");
            Gson gson = new Gson();
            // Nothing is stored when the attraction could not be parsed.
            if(attractionData != null) {
                // An empty store starts a new one-item list. Otherwise the list is scanned by id,
                // and the attraction is removed if present or appended if not; the list is then
                // written back as JSON.
                if(savedList != null && !savedList.isEmpty()) {
                    List<AttractionDataVO> list = gson.fromJson(savedList, new TypeToken<List<AttractionDataVO>>() {
                    }.getType());
                    for(AttractionDataVO data : list) {
                        if(data.travelAttractionsId.equals(attractionData.travelAttractionsId)) {
                            isFav = true;
                            break;
                        }
                    }
                    if (isFav) {
                        for (AttractionDataVO data : list) {
                            if (data.travelAttractionsId.equals(attractionData.travelAttractionsId)) {
                                // The removal inside the for-each is followed at once by break, so
                                // the iterator never advances after the list changes.
                                list.remove(data);
                                break;
                            }
                        }
                        profileStorageUtil.setSharedPreferencesData("DB_SS_FAV", gson.toJson(list));
                        binding.favImage.setImageResource(R.drawable.icon_favorite_normal);
                        isFav = false;
                    } else {
                        list.add(attractionData);
                        profileStorageUtil.setSharedPreferencesData("DB_SS_FAV", gson.toJson(list));
                        binding.favImage.setImageResource(R.drawable.icon_favorite_active);
                        isFav = true;
                    }
                } else {
                    List<AttractionDataVO> list = new ArrayList<>();
                    list.add(attractionData);
                    profileStorageUtil.setSharedPreferencesData("DB_SS_FAV", gson.toJson(list));
                    binding.favImage.setImageResource(R.drawable.icon_favorite_active);
                    isFav = true;
                }
            }
        });

        if (attractionData != null) {
            // A non-empty "travelId" preference is used once: it is cleared here and passed into
            // the newer URL format. The temperature unit setting goes into both formats.
            String travelId = ProfileStorageUtil.getInstance().getSharedPreferencesData("travelId");
            if(!TextUtils.isEmpty(travelId)){
                ProfileStorageUtil.getInstance().setSharedPreferencesData("travelId", "");
                url = String.format(ApiList.TRAVEL_ATTRACTIONS_WEB_NEW, attractionData.travelAttractionsId, getStyle(), travelId, ProfileStorageUtil.getInstance().getSharedPreferencesData("SETTING_TEMP_UNIT"));
            }else{
                url = String.format(ApiList.TRAVEL_ATTRACTIONS_WEB, attractionData.travelAttractionsId, getStyle(), ProfileStorageUtil.getInstance().getSharedPreferencesData("SETTING_TEMP_UNIT"));
            }
            LogUtil.e("web url", url);
        }
        // The WebView field is assigned after the back listener that reads it on click and before
        // setWebView and loadUrl use it.
        webView = binding.webView;
        setWebView();
        webView.loadUrl(url);
        setShareBtnEvent();
    }

    private void setStatusBarMask() {
        int statusBarHeight = StartApplication.statusBarHeight;                 // 狀態列high
        ViewGroup.LayoutParams layoutParams = binding.dummyStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight + 3;
        binding.dummyStatusBar.setLayoutParams(layoutParams);

        binding.leftVw.setOnClickListener(view -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if(getActivity() != null) getActivity().onBackPressed();
        });
    }

    /**
     * Maps the activity's style to a page theme: TextureGray gives "gray" and SkyBlue gives
     * "blue". Anything else, including the empty style used when no activity is attached, gives
     * "green".
     */
    private String getStyle() {
        String style = "";
        if (getActivity() != null) {
            style = ((MainActivity) getActivity()).getStyle();
        }
        return (AppStyle.TextureGray.equals(style)) ? "gray" : (AppStyle.SkyBlue.equals(style)) ? "blue" : "green";
    }
}
