/*
 * Shows the user's saved sightseeing favorites. The ids come from the "DB_SS_FAV" preference as a
 * JSON list of AttractionDataVO and are sent as a JSON array of id strings through
 * SSTravelMainViewModel.postAttractionsFav. The datas of a 200 response become the adapter's rows.
 * Edit-mode and reload requests arrive as SSFavMsgEvent posts, which reach this fragment only
 * between onStart and onStop. Row taps become HomeStackMsgEvent posts that open a detail page
 * chosen by webType.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.viewModel.SSTravelMainViewModel;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionDataVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionFavVO;
import gov.cynenex.trfinapp.api.ApiList;
import gov.cynenex.trfinapp.databinding.FragmentSsFavMainBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SSFavMainFragment extends Fragment {

    /**
     * These values must match the webType literals that SSFavMainAdapter compares against.
     */
    public static final String WEB_TYPE_ATTRACTIONS = "attractions";
    public static final String WEB_TYPE_WARNING = "warning";
    public static final String WEB_TYPE_SURFING = "surfing";

    private FragmentSsFavMainBinding binding;

    private String packageName;
    private String style;

    private DialogUtil dialogUtil;
    private SSTravelMainViewModel viewModel;

    private SSFavMainAdapter adapter;

    /**
     * Posted by SightseeingMainFragment's favorites-tab button and page selection; msgType picks
     * the action.
     */
    public static class SSFavMsgEvent {

        public static final int FAV_LIST_EDIT_MODE = 1;
        public static final int FAV_LIST_EDIT_FINISH = 2;
        public static final int FAV_LIST_REFRESH = 3;
        public int msgType;
        public String content = "";
    }

    /**
     * Runs on the main thread because it touches the adapter. The adapter exists by then, since
     * registration happens in onStart, after onViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SSFavMsgEvent event) {
        switch (event.msgType) {
            case SSFavMsgEvent.FAV_LIST_EDIT_MODE:
                adapter.updateMode(true);
                break;

            case SSFavMsgEvent.FAV_LIST_EDIT_FINISH:
                adapter.updateMode(false);
                break;

            case SSFavMsgEvent.FAV_LIST_REFRESH:
                // The stored ids are reloaded first so that the request sends the current list.
                initView();
                reqFavInfo();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSsFavMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();

        // Without an activity, style, packageName and dialogUtil stay null.
        if (getActivity() != null) {
            style = ((MainActivity) getActivity()).getStyle();
            packageName = getActivity().getPackageName();
            dialogUtil = DialogUtil.getInstance(getActivity());
        }

        viewModel = new ViewModelProvider(this).get(SSTravelMainViewModel.class);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(mLayoutManager);

        // Starts empty so that reqFavInfo can still run, sending "[]", when nothing is stored.
        favList = new ArrayList<>();
        SSFavMainAdapter.FavSiteClickListener siteClickListener = new SSFavMainAdapter.FavSiteClickListener() {
            @Override
            public void onItemClicked(AttractionDataVO data, String webType) {
                // For attractions, the id-only record is passed as JSON. Warning and surfing rows
                // build a coastal page URL from the id. Any other webType does nothing.
                if (webType.equals(WEB_TYPE_ATTRACTIONS)) {
                    String json = new Gson().toJson(data);
                    HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                    msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_TRAVEL_DETAIL_WEB;
                    msgEvent.content = json;
                    EventBus.getDefault().post(msgEvent);
                } else if (webType.equals(WEB_TYPE_WARNING)) {
                    HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                    msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_NO_DETAIL_WEB;
                    msgEvent.title = data.travelAttractionsId;
                    msgEvent.content = ApiList.getDomain() + "/api/web/lohas_weather/coastal/warning?coastId=" + data.travelAttractionsId;
                    EventBus.getDefault().post(msgEvent);
                } else if (webType.equals(WEB_TYPE_SURFING)) {
                    HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                    msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_NO_DETAIL_WEB;
                    msgEvent.title = data.travelAttractionsId;
                    msgEvent.content = ApiList.getDomain() + "/api/web/lohas_weather/coastal/surfing?surfingId=" + data.travelAttractionsId;
                    EventBus.getDefault().post(msgEvent);
                }
            }
        };

        adapter = new SSFavMainAdapter(style, siteClickListener);
        binding.recyclerView.setAdapter(adapter);
        initView();
        reqFavInfo();
    }

    private List<AttractionDataVO> favList;

    private void initView() {

        String storedFavs = ProfileStorageUtil.getInstance().getSharedPreferencesData("DB_SS_FAV");

        Gson gson = new Gson();
        // When nothing is stored, favList keeps its current value rather than being cleared.
        if (storedFavs != null && !storedFavs.isEmpty()) {
            favList = gson.fromJson(storedFavs, new TypeToken<List<AttractionDataVO>>() {
            }.getType());
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits event delivery to the started state.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding when the view is destroyed. The adapter and favList stay in
        // their fields.
        binding = null;
    }

    private void reqFavInfo() {
        if (getActivity() != null) {
            // Example: stored ids 12 and 34 are sent as ["12","34"].
            List<String> list = new ArrayList<>();
            for (AttractionDataVO item : favList) {
                list.add(item.travelAttractionsId);
            }

            String query = new Gson().toJson(list);

            viewModel.postAttractionsFav(query, new Response.Listener<AttractionFavVO>() {
                @Override
                public void onResponse(AttractionFavVO response) {
                    // A null or non-200 response leaves the shown rows unchanged.
                    if (response != null && response.status == 200) {
                        adapter.updateData(response.datas);
                    }
                }
            }, dialogUtil);
        }
    }
}
