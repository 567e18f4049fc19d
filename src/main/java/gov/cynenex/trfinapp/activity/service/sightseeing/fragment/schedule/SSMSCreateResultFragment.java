/*
 * Shows a saved or shared travel itinerary as a web page and lets the user share its short link or
 * save a shared itinerary locally. onViewCreated reads the fragment arguments and calls initView,
 * which builds the itinerary address from the travel id, colour style and temperature unit, loads
 * it into the web view, and asks the server for a short share link. When opened with the share
 * title, getTravelContent offers to save the itinerary. On confirmation the chain runs
 * getBase64Img (background download), then reqCreateTravel, reqCopySchedule and finally
 * saveTravel, each step starting only after the previous server reply succeeds. The act field is
 * cleared in onDetach so the background thread can tell when the fragment is gone.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.Base64Tool;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.MessagingService;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.BaseShareFragment;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.AppStyle;
import gov.cynenex.trfinapp.activity.service.sightseeing.viewModel.SSTravelMainViewModel;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelCreateVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelSaveVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelScheduleShareVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelScheduleVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelScheduleWeatherVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.api.ApiList;
import gov.cynenex.trfinapp.databinding.FragmentSsTravelDetailWebBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSMSCreateResultFragment extends BaseShareFragment {

    /**
     * View binding for the layout; it is set to null in onDestroyView, so callbacks that run after
     * the view is destroyed must not touch it.
     */
    private FragmentSsTravelDetailWebBinding binding;
    private SSTravelMainViewModel viewModel;
    private boolean pageIsFinished = false;
    /**
     * Caller stack from the "from" argument; "homeStack" sends the copy event to
     * HomeStackFragment, and any other value, including "", sends it to TopicStackFragment.
     */
    private String mFromStack;
    /**
     * Itinerary id placed in the page address; reqCreateTravel replaces it with the id the server
     * returns for the new copy.
     */
    private String travelId;
    /**
     * Full itinerary page address built in initView; reqGetShareUrl sends it to the server to get
     * a short link.
     */
    private String url = "";
    private String title;
    /**
     * Host activity, set in onViewCreated and cleared in onDetach; the image thread reads it to
     * decide whether it may still post back to the UI.
     */
    private MainActivity act;

    /**
     * Bounds of the share button pressed most recently, in parent coordinates; all five share
     * buttons share this field, and each ACTION_DOWN overwrites it.
     */
    private Rect rect;
    /**
     * Short share link; it stays "" until the share-link response arrives, so a share pressed
     * before then passes an empty string.
     */
    private String shareUrl = "";
    /**
     * Itinerary parsed from the "jsonStr" argument when not in share mode; the copy button
     * serializes it back to JSON.
     */
    private TravelSaveVO travelSaveVO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment manager
        // attaches it.
        binding = FragmentSsTravelDetailWebBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        act = (MainActivity) requireActivity();
        // setStatusBarMask runs first because it sizes the status-bar spacer before any content is
        // set up.
        setStatusBarMask();

        // Setting this click listener replaces the one set in setStatusBarMask; initView in turn
        // replaces this one, so this listener stays active only when there are no arguments.
        binding.leftVw.setOnClickListener((v) -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (getActivity() != null) {
                ((MainActivity) getActivity()).onBackPressed();
            }
        });

        // The view model is scoped to this fragment, so its requests do not outlive the fragment.
        viewModel = new ViewModelProvider(SSMSCreateResultFragment.this).get(SSTravelMainViewModel.class);

        // 取得參數
        if (getArguments() != null) {
            this.mFromStack = getArguments().getString("from", "");
            this.title = getArguments().getString("title");
            String jsonStr = getArguments().getString("jsonStr");

            Gson gson = new Gson();
            // In share mode only the id is passed; in every other mode the whole itinerary arrives
            // as JSON and the id is taken from it.
            if ("分享行程".equals(title)) {
                this.travelId = getArguments().getString("travelId");
            } else {
                // The anonymous TypeToken subclass gives Gson the target type at runtime.
                this.travelSaveVO = gson.fromJson(jsonStr, new TypeToken<TravelSaveVO>() {
                }.getType());
                this.travelId = travelSaveVO.travelId;
            }
            // initView runs only when arguments exist, so without them the page, the share link
            // and the share buttons are never set up.
            initView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference lets getBase64Img skip its UI step once the fragment has left its
        // activity.
        act = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null;
    }

    private void initView() {

        // 設定標題
        if ("分享行程".equals(title)) {
            binding.title.setText("我的行程");
        } else {
            binding.title.setText(title);
        }

        // 左上返回鈕
        binding.leftVw.setOnClickListener(new View.OnClickListener() {
            // Back first moves back through the web view's own history, and leaves the fragment
            // only when there is no earlier page.
            public void onClick(View view) {
                LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
                if (webView.canGoBack()) {
                    webView.goBack(); // 返回上一頁
                } else {
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).onBackPressed();
                    }
                }
            }
        });

        // 收藏鈕
        binding.favBtn.setVisibility(View.GONE);

        // The temperature unit comes from stored settings and goes into the page address, so the
        // web page shows the user's chosen unit.
        String tempUnit = ProfileStorageUtil.getInstance().getSharedPreferencesData("SETTING_TEMP_UNIT");
        // The format string takes three values in this order: travel id, style name from getStyle,
        // and temperature unit.
        String url = String.format(ApiList.TRAVEL_ITINERARY_WEB, travelId, getStyle(), tempUnit);
        this.url = url;

        // 塞webView要顯示的網址
        webView = binding.webView;
        // The web view is configured before loadUrl so its settings apply to the first page load.
        setWebView();
        webView.loadUrl(url);

        // Both branches hide the copy button; the history branch still attaches a listener that
        // posts the itinerary JSON to the caller's stack.
        if (title.equals(getString(R.string.schedule_history))) {   // 歷史行程才可複製建立
            binding.copyBtn.setVisibility(View.GONE);
            binding.copyBtn.setOnClickListener(v -> {
                Gson gson = new Gson();
                if ("homeStack".equals(mFromStack)) {
                    HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                    msgEvent.title = "copy";
                    msgEvent.content = gson.toJson(travelSaveVO);
                    msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CREATE;
                    EventBus.getDefault().post(msgEvent);
                } else {
                    TopicStackFragment.TopicStackMsgEvent msgEvent = new TopicStackFragment.TopicStackMsgEvent();
                    msgEvent.title = "copy";
                    msgEvent.content = gson.toJson(travelSaveVO);
                    msgEvent.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_CREATE;
                    EventBus.getDefault().post(msgEvent);
                }
            });
        } else {
            binding.copyBtn.setVisibility(View.GONE);
        }

        // Only the shared-itinerary mode asks whether to save; an itinerary opened from the user's
        // own lists skips the prompt.
        if ("分享行程".equals(title)) {
            getTravelContent();
        }

        reqGetShareUrl();

        // region 右側會飄動的分享icon
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom of the scroll range is the content height minus the viewport height;
                // for example, 3000 minus 1800 gives 1200.
                int vHeight = v.getMeasuredHeight();
                int firstCHeight = v.getChildAt(0).getMeasuredHeight();

                LogUtil.e("iisi", "firstCHeight : " + firstCHeight + " vHeight : " + vHeight + " oldScrollY : " + oldScrollY + " scrollY : " + scrollY);
                // The 20-pixel threshold ignores small jitter; for example, moving from 400 to 430
                // hides the bar, while moving from 400 to 410 leaves it as it is.
                if ((scrollY - oldScrollY) >= 20) {
                    binding.shareLayout.setVisibility(View.GONE);
                }
                // The bar comes back at the top, on an upward move of at least 20 pixels, or when
                // the bottom is reached, even if the last move was downward.
                if (scrollY == 0 || (scrollY - oldScrollY) <= -20) {
                    binding.shareLayout.setVisibility(View.VISIBLE);
                }
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    binding.shareLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.fbBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // The button's bounds are stored in its parent's coordinates so the
                        // release point can be tested against them later.
                        rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                        binding.fbBtn.setScaleX(1.2f);
                        binding.fbBtn.setScaleY(1.2f);
                        break;


                    case MotionEvent.ACTION_UP:
                        binding.fbBtn.setScaleX(1f);
                        binding.fbBtn.setScaleY(1f);
                        if (rect != null) {
                            // Touch coordinates are relative to the button, so the button's left
                            // and top are added to compare them with the stored bounds. For
                            // example, with bounds (100,50)-(180,130), a release at (30,20) maps
                            // to (130,70), which is inside, so the share runs; a release at x=-10
                            // maps to 90, which is outside, so nothing happens.
                            if (rect.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
                                share2Facebook(shareUrl);
                            }
                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        binding.fbBtn.setScaleX(1f);
                        binding.fbBtn.setScaleY(1f);
                        break;

                }
                // Returning true consumes every event, including ACTION_MOVE, so the button gets
                // the whole gesture and any click listener on it never fires.
                return true;
            }
        });

        binding.lineBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                        binding.lineBtn.setScaleX(1.2f);
                        binding.lineBtn.setScaleY(1.2f);
                        break;

                    case MotionEvent.ACTION_UP:
                        binding.lineBtn.setScaleX(1f);
                        binding.lineBtn.setScaleY(1f);
                        if (rect != null) {
                            if (rect.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
                                // The LINE button follows the same press, scale and hit-test
                                // pattern as the Facebook button, and only the share target
                                // differs.
                                shareTextToLine(shareUrl);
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

        binding.urlBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                        binding.urlBtn.setScaleX(1.2f);
                        binding.urlBtn.setScaleY(1.2f);
                        break;


                    case MotionEvent.ACTION_UP:
                        binding.urlBtn.setScaleX(1f);
                        binding.urlBtn.setScaleY(1f);
                        if (rect != null) {
                            if (rect.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
                                // The URL button copies the short link instead of sending it to an
                                // app; an empty link is copied when the response has not arrived
                                // yet.
                                copy2Clipboard(shareUrl);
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

        binding.messengerBtn.setOnTouchListener((view, event) -> {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    binding.messengerBtn.setScaleX(1.2f);
                    binding.messengerBtn.setScaleY(1.2f);
                    break;

                case MotionEvent.ACTION_UP:
                    binding.messengerBtn.setScaleX(1f);
                    binding.messengerBtn.setScaleY(1f);
                    if (rect != null) {
                        if (rect.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
                            // This lambda form behaves the same as the anonymous listeners above.
                            share2FBMessenger(shareUrl);
                        }
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    binding.messengerBtn.setScaleX(1f);
                    binding.messengerBtn.setScaleY(1f);
                    break;

            }

            return true;
        });

        binding.shareBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        binding.shareBtn.setScaleX(1.2f);
                        binding.shareBtn.setScaleY(1.2f);
                        // Here the bounds are stored after scaling, but the layout bounds do not
                        // depend on scale, so the hit test matches the other buttons.
                        rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                        break;

                    case MotionEvent.ACTION_UP:
                        binding.shareBtn.setScaleX(1f);
                        binding.shareBtn.setScaleY(1f);
                        if (rect != null) {
                            if (rect.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
                                systemShare(shareUrl);
                            }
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
        // endregion
    }

    private void reqGetShareUrl() {
        DialogUtil dialogUtil = DialogUtil.getInstance(getActivity());
        // The request body is the full page address built in initView, so this must run after that
        // address is set.
        TravelScheduleShareVO.Input inputVo = new TravelScheduleShareVO.Input(url);
        viewModel.postShareLink(inputVo, new Response.Listener<TravelScheduleShareVO.Output>() {
            @Override
            public void onResponse(TravelScheduleShareVO.Output output) {
                if (output != null) {
                    // A null reply or an empty link keeps the previous shareUrl, which is "" at
                    // first.
                    if (!TextUtils.isEmpty(output.shortLink)) {
                        shareUrl = output.shortLink;
                    }
                }
            }
        }, dialogUtil);
    }

    private void getTravelContent() {
        DialogUtil dialogUtil = DialogUtil.getInstance(getActivity());
        viewModel.postTravelScheduleWeather(travelId, new Response.Listener<TravelScheduleWeatherVO.Output>() {
            @Override
            public void onResponse(TravelScheduleWeatherVO.Output output) {
                // The save prompt needs a successful status and a schedule with a non-empty name.
                if (output.status == 200 && !output.scheduleInfo.name.isEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setMessage("是否儲存行程？");
                    builder.setPositiveButton(R.string.action_confirm1, (dialog, which) -> {
                        // The itinerary to save is built from the server reply, not from the
                        // arguments, so it carries the shared schedule's places and image.
                        TravelSaveVO travelSaveVO = new TravelSaveVO("", output);
                        getBase64Img(travelSaveVO);
                    });
                    builder.setNegativeButton(R.string.action_cancel, (dialog, which) -> {
                        dialog.dismiss();
                    });
                    // The builder is always prepared, but the dialog is shown only when neither
                    // local list already contains this travel id, so the same trip cannot be saved
                    // twice.
                    if (!checkTravelIsSaved(travelId)) {
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            }
        }, dialogUtil);
    }

    private boolean checkTravelIsSaved(String travelId) {
        // Both lists are JSON arrays in shared preferences; an empty string means nothing is
        // stored and is not parsed.
        String travelSaveList = ProfileStorageUtil.getInstance().getSharedPreferencesData("MY_SCHEDULE_SAVE_LIST");
        String travelHistoryList = ProfileStorageUtil.getInstance().getSharedPreferencesData("MY_SCHEDULE_HIS_LIST");

        Gson gson = new Gson();
        List<TravelSaveVO> myTravelList = new ArrayList<>();
        if (!travelSaveList.isEmpty()) {
            // The saved list becomes the base, and history entries are added after it, so a match
            // in either list counts.
            myTravelList = gson.fromJson(travelSaveList, new TypeToken<List<TravelSaveVO>>() {
            }.getType());
        }
        if (!travelHistoryList.isEmpty()) {
            List<TravelSaveVO> list = gson.fromJson(travelHistoryList, new TypeToken<List<TravelSaveVO>>() {
            }.getType());
            myTravelList.addAll(list);
        }

        boolean isSaved = false;
        // The first matching id stops the scan; an empty combined list returns false.
        for (int i = 0; i < myTravelList.size(); i++) {
            TravelSaveVO travelSaveVO = myTravelList.get(i);
            if (travelSaveVO.travelId.equals(travelId)) {
                isSaved = true;
                break;
            }
        }

        return isSaved;
    }


    private void reqCreateTravel(TravelSaveVO travelSaveVO) {
        TravelCreateVO.Input inputVo = new TravelCreateVO.Input();
        // The auth code from the messaging service identifies the device or user to the create
        // API.
        inputVo.authCode = MessagingService.getAuthCode(getActivity());
        inputVo.imgBase64 = travelSaveVO.imgBase64;
        inputVo.name = travelSaveVO.name;
        inputVo.remark = travelSaveVO.remark;
        inputVo.startDt = travelSaveVO.startDt;

        // The server first creates an empty itinerary header; only on status 200 is its new id
        // written back to the VO and the field, and only then are the places copied.
        viewModel.postTravelCreate(inputVo, output -> {
            if (null != output && output.status == 200) {
                travelSaveVO.travelId = output.travelId;
                travelId = output.travelId;
                reqCopySchedule(travelSaveVO);
            }
        }, DialogUtil.getInstance(getActivity()));
    }

    private void reqCopySchedule(TravelSaveVO travelSaveVO) {
        TravelScheduleVO.Input inputVo = new TravelScheduleVO.Input();

        List<List<TravelScheduleVO.travelsBeans>> travels = new ArrayList<>();

        // Each inner list holds one day's places in visit order, and the outer list keeps the days
        // in order.
        List<ArrayList<TravelPlaceVO>> dayPlaces = travelSaveVO.dayPlaces;
        DialogUtil dialogUtil = DialogUtil.getInstance(getActivity());
        // Overdue checking is turned off so a copied schedule is accepted even when its dates are
        // in the past.
        inputVo.checkOverdue = false;
        inputVo.travelId = travelSaveVO.travelId;
        for (ArrayList<TravelPlaceVO> part : dayPlaces) {
            List<TravelScheduleVO.travelsBeans> travelsBeans = new ArrayList<>();
            for (TravelPlaceVO placeVO : part) {
                TravelScheduleVO.travelsBeans travelBean = new TravelScheduleVO.travelsBeans();
                // A place without an attraction id is sent by town id and carries its own name; a
                // known attraction is sent by its id with an empty name, so the server supplies
                // the name.
                if (TextUtils.isEmpty(placeVO.travelAttractionsId)) {
                    travelBean.attrId = placeVO.townId;
                    travelBean.attrName = placeVO.travelAttractionsName;
                } else {
                    travelBean.attrId = placeVO.travelAttractionsId;
                    travelBean.attrName = "";
                }
                travelsBeans.add(travelBean);
            }
            travels.add(travelsBeans);
        }
        inputVo.travels = travels;

        viewModel.postTravelScheduleNew(inputVo, new Response.Listener<TravelScheduleVO.Output>() {
            @Override
            public void onResponse(TravelScheduleVO.Output output) {
                // The local copy is stored only after the server accepts the schedule, so the
                // local list never holds an itinerary whose places failed to upload.
                if (output.status == 200) {
                    saveTravel(travelSaveVO);
                }
            }
        }, dialogUtil);
    }

    private void saveTravel(TravelSaveVO travelSaveVO) {
        String savedTravelJson = ProfileStorageUtil.getInstance().getSharedPreferencesData("MY_SCHEDULE_SAVE_LIST");
        Gson gson = new Gson();
        List<TravelSaveVO> saveList = new ArrayList<>();

        // New entries are appended to the existing saved list, and the whole list is written back
        // as one JSON string.
        if (!savedTravelJson.isEmpty()) {
            saveList = gson.fromJson(savedTravelJson, new TypeToken<List<TravelSaveVO>>() {
            }.getType());
        }
        saveList.add(travelSaveVO);

        String json = gson.toJson(saveList);
        ProfileStorageUtil.getInstance().setSharedPreferencesData("MY_SCHEDULE_SAVE_LIST", json);
    }


    private void getBase64Img(TravelSaveVO travelSaveVO) {
        // The image download runs on its own thread because Android forbids network access on the
        // main thread.
        new Thread() {
            @Override
            public void run() {
                // With no image address the download is skipped, and the chain goes on to create
                // the itinerary with whatever imgBase64 already holds.
                if (!travelSaveVO.imgUrl.isEmpty()) {
                    try {
                        URL aURL = new URL(travelSaveVO.imgUrl);
                        URLConnection conn = aURL.openConnection();
                        InputStream is = conn.getInputStream();
                        try {
                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            int byteRead;
                            // The stream is read in 1024-byte chunks until read returns -1, and
                            // the chunks build up in memory.
                            while (-1 != (byteRead = is.read(buffer, 0, 1024))) {
                                output.write(buffer, 0, byteRead);
                            }
                            output.flush();
                            travelSaveVO.imgBase64  = Base64Tool.encodeToString(output.toByteArray());
                            // After a successful encode the address is cleared, so the saved entry
                            // keeps the embedded image instead of the link.
                            travelSaveVO.imgUrl  = "";
                        } finally {
                            safeClose(is);
                        }
                    } catch (Exception e) {
                        // On any download error the message is logged and creation still goes
                        // ahead, just without the encoded image.
                        LogUtil.i("Base 64 Error", e.toString());
                    }
                }
                // Copying act into a local keeps it from turning null between the check and the
                // runOnUiThread call.
                MainActivity activity = act;
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The second check covers a detach that happens between posting the
                        // runnable and running it.
                        if (act != null) {
                            reqCreateTravel(travelSaveVO);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Closes the stream if it is not null and ignores any IOException from close, so the finally
     * block cannot replace an earlier exception.
     */
    public static void safeClose(InputStream fis){
        if(fis!=null){
            try {
                fis.close();
            } catch (IOException e) {}
        }
    }



    private void setStatusBarMask() {
        int statusBarHeight = StartApplication.statusBarHeight;

        ViewGroup.LayoutParams params = binding.dummyStatusBar.getLayoutParams();
        // The spacer is three pixels taller than the status bar; for example, a 72-pixel bar gives
        // a 75-pixel spacer.
        params.height = statusBarHeight + 3;
        binding.dummyStatusBar.setLayoutParams(params);

        // The back handler uses the stored activity reference and does nothing once it has been
        // cleared in onDetach.
        binding.leftVw.setOnClickListener((v) -> {
            LogUtil.i("backLog", "in onBackPressed >> " + this.getClass().getName());
            if (act != null) {
                act.onBackPressed();
            }
        });
    }

    private String getStyle(){
        String style="";
        if(getActivity()!=null){
            // getStyle is called on the activity; with no activity the style stays "".
            style = ((MainActivity) getActivity()).getStyle();
        }

        String curStyle = "";
        // TextureGray maps to "gray" and SkyBlue maps to "blue"; every other value, including "",
        // falls back to "green".
        if (AppStyle.TextureGray.equals(style)) {
            curStyle = "gray";
        }else if (AppStyle.SkyBlue.equals(style)) {
            curStyle = "blue";
        }else{
            curStyle = "green";
        }

        return curStyle;
    }
}
