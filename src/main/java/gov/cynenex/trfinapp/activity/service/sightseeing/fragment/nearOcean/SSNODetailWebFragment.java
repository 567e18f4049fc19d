/*
 * Shows an attraction's web page in a WebView and lets the user mark or unmark it as a favourite.
 * The attraction id and page URL arrive as fragment arguments. Favourites are kept in shared
 * preferences under the key DB_SS_FAV as a JSON list of AttractionDataVO entries that carry only
 * the id. onViewCreated reads that list to set the heart icon, then setStatusBarMask and initView
 * wire the views, the web view, the favourite toggle and the share buttons.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.nearOcean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.BaseShareFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionDataVO;
import gov.cynenex.trfinapp.databinding.FragmentSsTravelDetailWebBinding;

import java.util.ArrayList;
import java.util.List;

public class SSNODetailWebFragment extends BaseShareFragment {

    /**
     * Taken from the "id" argument and compared with travelAttractionsId of each stored favourite;
     * it stays null when no arguments are given, and then the fav button does nothing.
     */
    private String attractionsId;
    /**
     * Set to true by the tap handler when the id is found or added, and to false when it is
     * removed.
     */
    private boolean isFav = false;

    private FragmentSsTravelDetailWebBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentSsTravelDetailWebBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Missing keys default to empty strings, so url is non-null whenever arguments exist.
            attractionsId = args.getString("id", "");
            url = args.getString("url", "");
        }

        Gson gson = new Gson();

        try {
            ProfileStorageUtil storageUtil = ProfileStorageUtil.getInstance();
            String data = storageUtil.getSharedPreferencesData("DB_SS_FAV");
            if (data != null && !data.isEmpty()) {
                List<AttractionDataVO> dataList = gson.fromJson(data, new TypeToken<List<AttractionDataVO>>() {
                }.getType());

                // Stops at the first entry whose id matches and shows the active heart; with no
                // match the icon is left unchanged.
                for (AttractionDataVO vo : dataList) {
                    if (vo.travelAttractionsId.equals(attractionsId)) {
                        isFav = true;
                        binding.favImage.setImageResource(R.drawable.icon_favorite_active);
                        break;
                    }
                }
            }
            // The favourite state is re-checked when the fav button is tapped
            isFav = false;
        } catch (JsonSyntaxException e) {
            // Malformed favourites data is ignored
        }

        // Runs before initView, whose leftVw listener replaces the one set here.
        setStatusBarMask();
        initView();
    }


    private void initView() {
        // Hands the binding's views to inherited fields before setWebView and setShareBtnEvent
        // run.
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
            public void onClick(View view) {
                LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());

                // The back arrow steps back through the web view's history first and leaves the
                // screen only when there is no history.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).onBackPressed();
                    }
                }
            }
        });

        // The copy button is hidden on this screen.
        binding.copyBtn.setVisibility(View.GONE);

        // Re-reads the stored list on every tap, then adds the id if it is absent or removes it if
        // it is present, saving the list each time; for example, with [A, B] stored and id B, the
        // list becomes [A] and the icon turns normal.
        binding.favBtn.setOnClickListener(view -> {

            ProfileStorageUtil storageUtil = ProfileStorageUtil.getInstance();
            String data = storageUtil.getSharedPreferencesData("DB_SS_FAV");
            Gson gson = new Gson();

            // A null id leaves storage and the icon untouched.
            if (attractionsId != null) {
                // Nothing stored yet: save a one-element list holding this id.
                if (data == null || data.isEmpty()) {
                    List<AttractionDataVO> dataList = new ArrayList<>();
                    AttractionDataVO vo = new AttractionDataVO();
                    vo.travelAttractionsId = attractionsId;
                    dataList.add(vo);

                    storageUtil.setSharedPreferencesData("DB_SS_FAV", gson.toJson(dataList));
                    binding.favImage.setImageResource(R.drawable.icon_favorite_active);
                    isFav = true;
                } else {
                    List<AttractionDataVO> dataList = gson.fromJson(data, new TypeToken<List<AttractionDataVO>>() {
                    }.getType());

                    // This loop only sets isFav to true; a match means this tap removes the entry.
                    for (AttractionDataVO vo : dataList) {
                        if (vo.travelAttractionsId.equals(attractionsId)) {
                            isFav = true;
                            break;
                        }
                    }

                    if (!isFav) {
                        AttractionDataVO vo = new AttractionDataVO();
                        vo.travelAttractionsId = attractionsId;
                        dataList.add(vo);

                        storageUtil.setSharedPreferencesData("DB_SS_FAV", gson.toJson(dataList));
                        binding.favImage.setImageResource(R.drawable.icon_favorite_active);
                        isFav = true;
                    } else {
                        for (AttractionDataVO vo : dataList) {
                            if (vo.travelAttractionsId.equals(attractionsId)) {
                                // Breaking right after remove keeps the for-each iterator from
                                // advancing over a list it no longer matches, which could throw
                                // ConcurrentModificationException.
                                dataList.remove(vo);

                                break;
                            }
                        }

                        storageUtil.setSharedPreferencesData("DB_SS_FAV", gson.toJson(dataList));
                        binding.favImage.setImageResource(R.drawable.icon_favorite_normal);
                        isFav = false;
                    }
                }
            }
        });

        // webView must be assigned before setWebView, and a page loads only when a non-empty url
        // was passed.
        webView = binding.webView;
        setWebView();
        if (!url.isEmpty()) {
            webView.loadUrl(url);
        }

        setShareBtnEvent();
    }

    private void setStatusBarMask() {
        int height = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams pm = binding.dummyStatusBar.getLayoutParams();
        // The spacer is the status bar height plus 3, e.g. 24 becomes 27.
        pm.height = height + 3;
        binding.dummyStatusBar.setLayoutParams(pm);

        binding.leftVw.setOnClickListener(view -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }

}
