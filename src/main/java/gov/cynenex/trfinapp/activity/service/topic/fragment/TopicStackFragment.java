/*
 * Hosts the Topic tab's own stack of child pages. When its view is built it pushes TopicFragment
 * as the first page; after that it opens or closes pages only in response to TopicStackMsgEvent
 * objects posted on the default EventBus. It is subscribed only between onStart and onStop, so
 * events posted while the fragment is stopped do not reach it. Each event goes first to the shared
 * BaseStackMsgEvent.onMessageEvent, which handles the codes common to every stack. Codes it
 * rejects fall through to this class's switch, which fills a Bundle, creates the target fragment
 * and pushes it under a string tag, or goes back by tag. TopicStackMsgEvent carries the topic
 * codes, and BaseStackMsgEvent carries the shared codes and the payload fields.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draranix.base.base.BaseStackFragment;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.digital.popular.science.DigiPopScienceFragment;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeMsgContentFragment;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.location.LocationSearchFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.location.LocationSearchResultFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.SearchInputFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.SightseeingMainFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.festival.SSFesFeatureFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSAddSiteFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSClassificationFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSCreateDetailFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSCreateFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSCreateResultFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSEditTitleFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSHisListFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSUserCreateSightSeeing;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.fav.SSMSFavFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.filter.SSMSFilterSearchResultFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.keyword.SSMSKeyWordSearchResultFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.SSTravelClassificationFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.SSTravelDetailWebFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.SSTravelSearchMainFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.filter.SSTCategoryFilterFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.filter.SSTFResultMainFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.ChangeRoleFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.EditRoleFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.HealthWeatherFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.HealthWeatherV2Fragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.HealthWebViewFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.NearHospitalFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.SearchHospitalFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.SearchHospitalResultFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.SosFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.WebViewFragment;
import gov.cynenex.trfinapp.databinding.FragmentTopStackBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 專案名稱 : TRFinApp
 * 程式功能 : Tab > Topic 下所有內容的集合
 */
public class TopicStackFragment extends BaseStackFragment {

    /**
     * View binding for the stack's container layout. It is set in getContentView and cleared in
     * onDestroyView, so it is non-null only while the view exists.
     */
    private FragmentTopStackBinding binding;

    /**
     * Inflates with attachToRoot false and returns the unattached root to the base class as this
     * fragment's content view.
     */
    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.e("TopicStackFragment", "onViewCreated");
        binding = FragmentTopStackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Calls the base implementation before initView, so the first page is pushed only after the
     * base class's view setup has run.
     */
    @Override
    protected void doOnViewCreated() {
        super.doOnViewCreated();
        initView();
    }

    /**
     * Pairs with the unregister in onStop. EventBus throws if the same subscriber registers twice,
     * so each onStart must be matched by an onStop before the next onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Drops the binding when the view is destroyed, because the fragment instance can outlive its
     * view and would otherwise keep the old view tree reachable.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Unregisters after super.onStop(). From here until the next onStart, posted
     * TopicStackMsgEvent objects reach no handler in this fragment.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pushes TopicFragment under the tag "TopicFragment" as the stack's first page. Unlike most
     * pages opened by onMessageEvent, it gets no arguments.
     */
    private void initView() {
        TopicFragment topicFragment = new TopicFragment();
        addStackFragments(topicFragment, "TopicFragment");
    }

    /**
     * 回到第一頁
     */
    public void back2FirstPage() {
        // Makes the same call as the code 111 event in onMessageEvent, so both routes leave the
        // stack in the same state.
        popAllFragment();
    }

    /**
     * Reports FILO as this stack's back-stack mode. onMessageEvent later overwrites the inherited
     * mBackStackMode directly: codes 309 and 311 switch it to POP_MODE_TO_SPECIFIC, and code 10000
     * sets it back to FILO.
     */
    @Override
    protected int setBackStackMode() {
        return POP_MODE_FILO;
    }

    /**
     * MAIN thread mode makes EventBus run this handler on the Android main thread, whatever thread
     * posted the event. The fragment pushes and getString calls below run there. Only
     * TopicStackMsgEvent and its subclasses reach this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopicStackMsgEvent data) {
        // The shared handler takes codes 10001 to 10008 and returns true; every other code returns
        // false and continues below. For example, msgType 10003 opens SosFragment there and
        // returns here, while 10000 matches no shared code and reaches the FILO case in the
        // switch. Because the shared handler runs first, a topic code reused from the 10001–10008
        // range would never reach this switch.
        if (BaseStackMsgEvent.onMessageEvent(data, this)) {
            return;
        }
        // A new Bundle is made for each event and always holds "from" = "topicStack". Pages
        // created without setArguments never receive it: HealthWeatherFragment,
        // NearHospitalFragment, SearchHospitalFragment, SSMSHisListFragment and
        // SSMSUserCreateSightSeeing.
        Bundle bundle = new Bundle();
        bundle.putString("from", "topicStack");
        // A msgType with no case here, including the default 0 of a new event, leaves the stack
        // unchanged. The backFragment calls below use the same tag strings as the matching pushes
        // ("EditRoleFragment", "SSMyScheduleCreateDetailFragment"), so keep each pair identical.
        switch (data.msgType) {
            // Code 1 opens HealthWeatherFragment with no arguments. Shared code 10001 instead
            // opens HealthWeatherV2Fragment with the BUNDLE_* keys.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_HEALTH_WEATHER:
                HealthWeatherFragment healthWeatherFragment = new HealthWeatherFragment();
                addStackFragments(healthWeatherFragment, "HealthWeatherFragment");
                break;
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_SCIENCE:
                DigiPopScienceFragment digiPopScienceFragment = new DigiPopScienceFragment();
                digiPopScienceFragment.setArguments(bundle);
                addStackFragments(digiPopScienceFragment, "DigiPopScienceFragment");
                break;
            // Add and edit both open EditRoleFragment under the same tag. Only the "mode" string
            // differs ("add" versus "modify"), and edit also passes the event content as "pos".
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_ADD_ROLE:
                bundle.putString("mode", "add");
                EditRoleFragment addRoleFragment = new EditRoleFragment();
                addRoleFragment.setArguments(bundle);
                addStackFragments(addRoleFragment, "EditRoleFragment");
                break;
            // data.content is passed through unchanged as the "pos" string, with no parsing or
            // range check here.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_EDIT_ROLE:
                String pos = data.content;
                bundle.putString("mode", "modify");
                bundle.putString("pos", pos);
                bundle.putString("from", "topicStack");
                EditRoleFragment modifyRoleFragment = new EditRoleFragment();
                modifyRoleFragment.setArguments(bundle);
                addStackFragments(modifyRoleFragment, "EditRoleFragment");
                break;
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_CHANGE_ROLE:
                ChangeRoleFragment changeRoleFragment = new ChangeRoleFragment();
                changeRoleFragment.setArguments(bundle);
                addStackFragments(changeRoleFragment, "ChangeRoleFragment");
                break;
            // Code 3 here is this class's own constant, which hides the base constant of the same
            // name (10008). An event with 10008 is opened by the shared handler instead, with the
            // event's own "from" rather than "topicStack".
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SIGHTSEEING:
                SightseeingMainFragment sightseeingMainFragment = new SightseeingMainFragment();
                sightseeingMainFragment.setArguments(bundle);
                addStackFragments(sightseeingMainFragment, "SightseeingMainFragment");
                break;
            // Codes 103 and 114 build the same page: a WebViewFragment with the event content
            // under "content" and the same tag. Only the code differs.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_WEB_VIEW: // 開啟獨立WebView
                bundle.putString("content", data.content);
                WebViewFragment webViewFragment = new WebViewFragment();
                webViewFragment.setArguments(bundle);
                addStackFragments(webViewFragment, "WebViewFragment");
                break;
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_PRIVACY:
                bundle.putString("content", data.content);
                WebViewFragment webViewFragment2 = new WebViewFragment();
                webViewFragment2.setArguments(bundle);
                addStackFragments(webViewFragment2, "WebViewFragment");
                break;
            // Codes 104 and 105 push their pages with no Bundle at all.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_NEAR_HOSPITAL:
                addStackFragments(new NearHospitalFragment(), "NearHospitalFragment");
                break;
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_HOSPITAL:
                addStackFragments(new SearchHospitalFragment(), "SearchHospitalFragment");
                break;
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_MSG_CONTENT:
                // 開啟首頁消息內容
                HomeMsgContentFragment homeMsgContentFragment = new HomeMsgContentFragment();
                // The home message payload travels as the event content under "messageJsonStr" and
                // is not parsed here.
                bundle.putString("messageJsonStr", data.content);
                homeMsgContentFragment.setArguments(bundle);
                addStackFragments(homeMsgContentFragment, "HomeMsgContentFragment");
                break;
            // Code 109 opens LocationSearchFragment with only "from". Code 108 below reuses the
            // same class with an extra mode and a different tag.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION:
                LocationSearchFragment locationSearchFragment = new LocationSearchFragment();
                bundle.putString("from", "topicStack");
                locationSearchFragment.setArguments(bundle);
                addStackFragments(locationSearchFragment, "LocationSearchFragment");
                break;
            // The search keyword arrives as the event content and is passed on as "keyword".
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION_RESULT:
                bundle.putString("from", "topicStack");
                bundle.putString("keyword", data.content);
                LocationSearchResultFragment locationSearchResultFragment = new LocationSearchResultFragment();
                locationSearchResultFragment.setArguments(bundle);
                addStackFragments(locationSearchResultFragment, "LocationSearchResultFragment");
                break;
            // This is the same fragment class as code 109, but tagged "LocationSettingFragment"
            // and given the int "mode" LOC_SYS_DEF_ROLE. "mode" is an int here while the role
            // cases store it as a String; each event gets its own Bundle, so the two types never
            // share one.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_LOCATION_SETTING:
                LocationSearchFragment locationSettingFragment = new LocationSearchFragment();
                bundle.putString("from", "topicStack");
                bundle.putInt("mode", LocationSearchFragment.LOC_SYS_DEF_ROLE);
                locationSettingFragment.setArguments(bundle);
                addStackFragments(locationSettingFragment, "LocationSettingFragment");
                break;
            // Code 111 calls popAllFragment, the same call back2FirstPage makes.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_BACK_FRAGMENT_2_LOCATION_SETTING:
                popAllFragment();
                break;
            // Code 112 returns to the page tagged "EditRoleFragment", the tag that both the
            // add-role and edit-role pushes above use.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_BACK_FRAGMENT_2_LOCATION_SETTING_1:    // 回 EditRoleFragment
                backFragment("EditRoleFragment");
                break;
            //旅遊資訊
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_TRAVEL_CLASSIFICATION:
                // The title and JSON payload are forwarded unparsed as "title" and "jsonStr".
                bundle.putString("title", data.title);
                bundle.putString("jsonStr", data.content);
                SSTravelClassificationFragment travelClassificationFragment =
                        new SSTravelClassificationFragment();
                travelClassificationFragment.setArguments(bundle);
                addStackFragments(travelClassificationFragment, "SSTravelClassificationFragment");
                break;
            // Only the content is forwarded, as "jsonStr"; data.title is not used for this code.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_TRAVEL_DETAIL_WEB:
                bundle.putString("jsonStr", data.content);
                SSTravelDetailWebFragment webfragment =
                        new SSTravelDetailWebFragment();
                webfragment.setArguments(bundle);
                addStackFragments(webfragment, "SSTravelDetailWebFragment");
                break;
            // Code 10000 pushes nothing. It only sets the inherited mBackStackMode back to FILO,
            // undoing the POP_MODE_TO_SPECIFIC set by codes 309 and 311. It lies outside the
            // shared 10001–10008 range, so the base handler lets it through.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_SET_CLEAR_MODE_FILO:
                mBackStackMode = POP_MODE_FILO;
                break;
            //旅遊規劃
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_CREATE://旅遊規劃 - 建立行程頁面
                // The mode defaults to MODE_MODIFY and becomes MODE_CREATE only when the title is
                // exactly "create"; for example, "Create" or "" gives MODE_MODIFY. data.title must
                // be non-null here, because equals is called on it.
                int mode = SSMSCreateFragment.MODE_MODIFY;
                if (data.title.equals("create"))
                    mode = SSMSCreateFragment.MODE_CREATE;
                bundle.putInt("mode", mode);
                bundle.putString("jsonStr", data.content);
                SSMSCreateFragment createFragment =
                        new SSMSCreateFragment();
                createFragment.setArguments(bundle);
                addStackFragments(createFragment, "SSMyScheduleCreateFragment");
                break;
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL://旅遊規劃 - 行程詳細細項填寫頁面
                // A switch on a String needs a non-null data.title. "modify" also sets the title
                // from topic_menu_my_schedule, while "create" and "copy" only set the mode. Any
                // other title puts no "mode" key, but the page is still pushed with "from" and
                // "jsonStr".
                switch (data.title) {
                    case "create":
                        bundle.putInt("mode", SSMSCreateDetailFragment.MODE_CREATE);
                        break;
                    case "modify":
                        bundle.putString("title",
                                getString(R.string.topic_menu_my_schedule));
                        bundle.putInt("mode", SSMSCreateDetailFragment.MODE_MODIFY);
                        break;
                    case "copy":
                        bundle.putInt("mode", SSMSCreateDetailFragment.MODE_COPY);
                        break;
                }
                bundle.putString("jsonStr", data.content);
                SSMSCreateDetailFragment createDetailFragment =
                        new SSMSCreateDetailFragment();
                createDetailFragment.setArguments(bundle);
                addStackFragments(createDetailFragment, "SSMyScheduleCreateDetailFragment");
                break;
            // Code 305 returns to the page pushed above under "SSMyScheduleCreateDetailFragment",
            // so the two strings must stay identical.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_BACK_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL:
                backFragment("SSMyScheduleCreateDetailFragment");
                break;
            // The favourites page gets only the shared "from" key; the event's title and content
            // are not used.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_FAV://旅遊規劃 - 加入景點最愛
                SSMSFavFragment favFragment =
                        new SSMSFavFragment();
                favFragment.setArguments(bundle);
                addStackFragments(favFragment, "SSMyScheduleFavFragment");
                break;
            // Unlike most schedule pages, the search page receives the payload under "content",
            // not "jsonStr".
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_SEARCH://旅遊規劃 - 景點搜尋頁面
                bundle.putString("content", data.content);
                SSTravelSearchMainFragment travelSearchMainFragment =
                        new SSTravelSearchMainFragment();
                travelSearchMainFragment.setArguments(bundle);
                addStackFragments(travelSearchMainFragment, "SSTravelSearchMainFragment");
                break;
            // Follows the same pattern as the travel classification page (code 300), but with a
            // different fragment class and tag.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_CLASSIFICATION://旅遊規劃 - 分類搜尋頁面
                bundle.putString("title", data.title);
                bundle.putString("jsonStr", data.content);
                SSMSClassificationFragment classificationFragment =
                        new SSMSClassificationFragment();
                classificationFragment.setArguments(bundle);
                addStackFragments(classificationFragment, "SSMyScheduleClassificationFragment");
                break;
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_CREATE_RESULT://建立行程結果頁
                // Before the result page is pushed, the back-stack mode switches to
                // POP_MODE_TO_SPECIFIC with page number 1. Code 311 uses the same fragment class
                // and tag with page number 2. In this file only code 10000 sets the mode back to
                // FILO.
                mBackStackMode = POP_MODE_TO_SPECIFIC;
                toSpecificPageNum = 1;

                SSMSCreateResultFragment createResultFragment =
                        new SSMSCreateResultFragment();
                // A null or empty title falls back to the resource text.
                if (!TextUtils.isEmpty(data.title))
                    bundle.putString("title", data.title);
                else
                    bundle.putString("title",
                            getString(R.string.create_travel_schedule));
                bundle.putString("jsonStr", data.content);
                createResultFragment.setArguments(bundle);
                addStackFragments(createResultFragment, "SSMyScheduleCreateResultFragment");
                break;
            // The history list gets no Bundle.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_HIS_LIST://歷史紀錄清單頁面
                SSMSHisListFragment hisListFragment = new SSMSHisListFragment();
                addStackFragments(hisListFragment, "SSMyScheduleHisListFragment");
                break;
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_HIS_DETAIL://歷史紀錄內容頁面
                // The history detail reuses SSMSCreateResultFragment and its tag, but sets page
                // number 2. It always takes its title from schedule_history and does not use
                // data.title.
                mBackStackMode = POP_MODE_TO_SPECIFIC;
                toSpecificPageNum = 2;

                SSMSCreateResultFragment hisCreateResultFragment =
                        new SSMSCreateResultFragment();
                bundle.putString("title",
                        getString(R.string.schedule_history));
                bundle.putString("jsonStr", data.content);
                hisCreateResultFragment.setArguments(bundle);
                addStackFragments(hisCreateResultFragment, "SSMyScheduleCreateResultFragment");
                break;
            // The title always comes from topic_menu_sightseeing; data.title is not used.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SELECTED_FEATURED://節慶活動
                SSFesFeatureFragment mainFragment = new SSFesFeatureFragment();
                bundle.putString("title", getString(R.string.topic_menu_sightseeing));
                bundle.putString("jsonStr", data.content);
                mainFragment.setArguments(bundle);
                addStackFragments(mainFragment, "SSFesFeatureFragment");
                break;
            // The filter page gets a fixed title from resources and no event payload.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SIGHTSEEING_FILTER://景點條件篩選頁面
                SSTCategoryFilterFragment tCategoryFilterFragment =
                        new SSTCategoryFilterFragment();
                bundle.putString("title",
                        getString(R.string.ss_travel_sightseeing_filter));
                tCategoryFilterFragment.setArguments(bundle);
                addStackFragments(tCategoryFilterFragment, "SSTravelCategoryFilterFragment");
                break;
            // Uses the three-argument addStackFragments with true, as the shared 10006 case does.
            // That case tags the same class "SSTFResultMainFragment", while this one uses
            // "SSTravelFilterResultFragment", so one page class can sit in the stack under either
            // tag.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_FILTER_RESULT:
                SSTFResultMainFragment travelFilterResultFragment = new SSTFResultMainFragment();

                bundle.putString("title", data.title);
                bundle.putString("jsonStr", data.content);
                travelFilterResultFragment.setArguments(bundle);
                addStackFragments(travelFilterResultFragment,
                        "SSTravelFilterResultFragment", true);
                break;
            // The add-site filter page receives only "from".
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_FILTER:
                SSMSAddSiteFragment addSiteFragment = new SSMSAddSiteFragment();
                addSiteFragment.setArguments(bundle);
                addStackFragments(addSiteFragment, "SSMSAddSiteFragment");
                break;
            // The JSON payload is forwarded as "jsonStr"; the title is not used.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_FILTER_SEARCH_RESULT:
                SSMSFilterSearchResultFragment filterResultFragment =
                        new SSMSFilterSearchResultFragment();
                bundle.putString("jsonStr", data.content);
                filterResultFragment.setArguments(bundle);
                addStackFragments(filterResultFragment, "SSMyScheduleFilterSearchResultFragment");
                break;
            // No Bundle is given, so the custom sightseeing page starts with no arguments.
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_USER_CREATE_SIGHTSEEING://建立自定義景點
                SSMSUserCreateSightSeeing createSightSeeingFragment =
                        new SSMSUserCreateSightSeeing();
                addStackFragments(createSightSeeingFragment, "SSMyScheduleUserCreateSightSeeing");
                break;
            // The edit-title page receives the schedule JSON as "jsonStr".
            case TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_EDIT_TITLE://編輯行程標題
                SSMSEditTitleFragment editTitleFragment =
                        new SSMSEditTitleFragment();
                bundle.putString("jsonStr", data.content);
                editTitleFragment.setArguments(bundle);
                addStackFragments(editTitleFragment, "SSMSEditTitleFragment");
                break;
        }
    }

    /**
     * Payload and dispatcher shared by the stack fragments. The public fields carry the request,
     * and the static onMessageEvent opens the pages common to all stacks on whichever
     * BaseStackFragment it is given.
     */
    public static class BaseStackMsgEvent {

        /**
         * Keys used by the shared handler. They differ from the plain "from", "title" and
         * "jsonStr" keys used by the per-stack cases, and some shared cases write both.
         */
        public static final String BUNDLE_CONTENT = "BUNDLE_CONTENT";
        public static final String BUNDLE_FROM = "BUNDLE_FROM";
        public static final String BUNDLE_TITLE = "BUNDLE_TITLE";

        /**
         * Shared codes, handled before any stack-specific switch, so subclass codes must avoid
         * 10001–10008. The last one shares its name with TopicStackMsgEvent's code 3, which hides
         * it inside that subclass.
         */
        public static final int MSG_TYPE_ADD_FRAGMENT_HEALTH_WEATHER = 10001;
        public static final int MSG_TYPE_ADD_FRAGMENT_OPEN_HEALTH_WEB = 10002;
        public static final int MSG_TYPE_ADD_FRAGMENT_SOS = 10003;
        public static final int MSG_TYPE_ADD_FRAGMENT_SEARCH_HOSPITAL = 10004;
        public static final int MSG_TYPE_ADD_FRAGMENT_SEARCH_INPUT = 10005;
        public static final int MSG_TYPE_ADD_FRAGMENT_SS_FILTER_RESULT = 10006;
        public static final int MSG_TYPE_ADD_FRAGMENT_SS_TRAVEL_SEARCH_RESULT = 10007;
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SIGHTSEEING = 10008;

        /**
         * Fields default to 0 and empty strings; 0 matches no case in either switch, and empty
         * strings are skipped when the shared Bundle is filled. The isEmpty checks accept null,
         * but topic codes 303 and 304 require a non-null title.
         */
        public int msgType;
        public String from = "";
        public String title = "";
        public String content = "";

        /**
         * 依來源 stack 取得對應的事件物件
         */
        public static BaseStackMsgEvent getEvent(String from) {
            // Only the exact string "homeStack" yields a HomeStackFragment.HomeStackMsgEvent. Any
            // other value, including null (equals is called on the literal), yields a
            // TopicStackMsgEvent, the type this fragment's subscriber receives.
            return "homeStack".equals(from) ? new HomeStackFragment.HomeStackMsgEvent() : new TopicStackMsgEvent();
        }

        /**
         * 處理各 stack 共用的訊息，已處理回傳 true
         */
        public static boolean onMessageEvent(BaseStackMsgEvent data, BaseStackFragment stackFragment) {
            // BUNDLE_* keys are added only for non-empty fields, so a page that reads them finds
            // the key absent rather than an empty string. For example, from="topicStack",
            // title="", content="x" gives BUNDLE_FROM and BUNDLE_CONTENT but no BUNDLE_TITLE.
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(data.from)) {
                bundle.putString(BUNDLE_FROM, data.from);
            }
            if (!TextUtils.isEmpty(data.title)) {
                bundle.putString(BUNDLE_TITLE, data.title);
            }
            if (!TextUtils.isEmpty(data.content)) {
                bundle.putString(BUNDLE_CONTENT, data.content);
            }
            // Each handled code pushes one page onto the stack passed in and returns true. The
            // default returns false, so the caller runs its own switch. No case here changes the
            // back-stack mode.
            switch (data.msgType) {
                case MSG_TYPE_ADD_FRAGMENT_HEALTH_WEATHER:
                    HealthWeatherV2Fragment healthWeatherV2Fragment = new HealthWeatherV2Fragment();
                    healthWeatherV2Fragment.setArguments(bundle);
                    stackFragment.addStackFragments(healthWeatherV2Fragment, "HealthWeatherV2Fragment");
                    return true;
                case MSG_TYPE_ADD_FRAGMENT_OPEN_HEALTH_WEB:
                    HealthWebViewFragment healthWebViewFragment = new HealthWebViewFragment();
                    healthWebViewFragment.setArguments(bundle);
                    stackFragment.addStackFragments(healthWebViewFragment, "HealthWebViewFragment");
                    return true;
                case MSG_TYPE_ADD_FRAGMENT_SOS:
                    SosFragment sosFragment = new SosFragment();
                    sosFragment.setArguments(bundle);
                    stackFragment.addStackFragments(sosFragment, "SosFragment");
                    return true;
                // Code 10004 passes the content twice: as BUNDLE_CONTENT when non-empty, and as
                // "keyword" even when empty.
                case MSG_TYPE_ADD_FRAGMENT_SEARCH_HOSPITAL:
                    bundle.putString("keyword", data.content);
                    SearchHospitalResultFragment searchHospitalResultFragment = new SearchHospitalResultFragment();
                    searchHospitalResultFragment.setArguments(bundle);
                    stackFragment.addStackFragments(searchHospitalResultFragment, "SearchHospitalResultFragment");
                    return true;
                // The content becomes "SEARCH_MODE" for the search input page.
                case MSG_TYPE_ADD_FRAGMENT_SEARCH_INPUT:
                    bundle.putString("SEARCH_MODE", data.content);
                    SearchInputFragment searchInputFragment = new SearchInputFragment();
                    searchInputFragment.setArguments(bundle);
                    stackFragment.addStackFragments(searchInputFragment, "SearchInputFragment");
                    return true;
                // The plain "from" and "title" keys are written unconditionally, so they may hold
                // empty strings while their BUNDLE_* twins are absent. Uses the three-argument
                // push with true, as topic code 314 does.
                case MSG_TYPE_ADD_FRAGMENT_SS_FILTER_RESULT:
                    bundle.putString("from", data.from);
                    bundle.putString("title", data.title);
                    bundle.putString("jsonStr", data.content);
                    SSTFResultMainFragment filterResultMainFragment = new SSTFResultMainFragment();
                    filterResultMainFragment.setArguments(bundle);
                    stackFragment.addStackFragments(filterResultMainFragment, "SSTFResultMainFragment", true);
                    return true;
                // The keyword result page is tagged "SSMyScheduleKeyWordSearchResultFragment",
                // which differs from its class name.
                case MSG_TYPE_ADD_FRAGMENT_SS_TRAVEL_SEARCH_RESULT:
                    SSMSKeyWordSearchResultFragment keyWordSearchResultFragment = new SSMSKeyWordSearchResultFragment();
                    bundle.putString("from", data.from);
                    bundle.putString("jsonStr", data.content);
                    keyWordSearchResultFragment.setArguments(bundle);
                    stackFragment.addStackFragments(keyWordSearchResultFragment, "SSMyScheduleKeyWordSearchResultFragment");
                    return true;
                // Sightseeing opened from a shared event keeps the event's own "from", unlike
                // topic code 3, which always passes "topicStack".
                case TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SIGHTSEEING:
                    SightseeingMainFragment sightseeingMainFragment = new SightseeingMainFragment();
                    bundle.putString("from", data.from);
                    sightseeingMainFragment.setArguments(bundle);
                    stackFragment.addStackFragments(sightseeingMainFragment, "SightseeingMainFragment");
                    return true;
                // Unknown codes, including 0, are left to the caller.
                default:
                    return false;
            }
        }
    }

    /**
     * Event type for this stack. Its codes occupy 1–3, 100–114, 300–319 and 10000, all outside the
     * shared 10001–10008 range, so the shared handler passes them through. Events of this class
     * reach TopicStackFragment's subscriber.
     */
    public static class TopicStackMsgEvent extends BaseStackMsgEvent {

        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_HEALTH_WEATHER = 1; // 衛生與氣候
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_SCIENCE = 2; // 數位科普
        /**
         * Value 3 hides the base constant of this name (10008); code inside this class, or code
         * that qualifies the name through this class, reads 3.
         */
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SIGHTSEEING = 3; // 觀光旅遊
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_ADD_ROLE = 100; // 新增家庭成員
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_EDIT_ROLE = 101; // 編輯家庭成員
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_CHANGE_ROLE = 102; // 切換使用者
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_WEB_VIEW = 103; // WebViewFragment
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_NEAR_HOSPITAL = 104;
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_HOSPITAL = 105;
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_HOSPITAL_RESULT = 106;
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_MSG_CONTENT = 107; // 首頁訊息內容顯示Fragment
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_LOCATION_SETTING = 108; // 首頁訊息的LocationSettingFragment
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION = 109; // 首頁訊息的LocationSearchFragment
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION_RESULT = 110; // 首頁訊息的LocationSearchResultFragment
        // 退回第一個Fragment
        public static final int TOPICSTACK_MSG_TYPE_BACK_FRAGMENT_2_LOCATION_SETTING = 111; // 首頁訊息 退回 LocationSettingFragment
        public static final int TOPICSTACK_MSG_TYPE_BACK_FRAGMENT_2_LOCATION_SETTING_1 = 112; // 首頁訊息 退回 EditRoleFragment
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_PRIVACY = 114; // 隱私權政策Fragment

        //旅遊訊息
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_TRAVEL_CLASSIFICATION = 300; // 開啟分類子頁面
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_TRAVEL_DETAIL_WEB = 301; // 開啟子景點介紹

        //旅遊規劃
        public static final int TOPICSTACK_MSG_TYPE_SET_CLEAR_MODE_FILO = 10000; // 開啟特定頁面使用FILO
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_CREATE = 303; // 新增行程視窗
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL = 304; // 行程規劃的更細項填寫頁面
        public static final int TOPICSTACK_MSG_TYPE_BACK_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL = 305; // 退回行程細項填寫頁面
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_FAV = 306; // 加入景點的最愛頁面
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_SEARCH = 307; // 加入景點搜尋頁面
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_CLASSIFICATION = 308; // 增加分類頁面
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_CREATE_RESULT = 309; // 建立行程後結果頁面
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_HIS_LIST = 310; // 歷史紀錄清單
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_HIS_DETAIL = 311; // 歷史紀錄內容頁面
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SELECTED_FEATURED = 312; // 精選節慶活動
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SIGHTSEEING_FILTER = 313; // 景點條件篩選頁面
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_FILTER_RESULT = 314; // 景點篩選結果頁面
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_FILTER = 315; // 添加景點至行程的篩選頁面
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_FILTER_SEARCH_RESULT = 316; // 添加景點至行程的篩選後搜尋頁面
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_USER_CREATE_SIGHTSEEING = 317; // 自定義景點
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_TRAVEL_SEARCH_RESULT = 318;
        public static final int TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_EDIT_TITLE = 319;
    }

}
