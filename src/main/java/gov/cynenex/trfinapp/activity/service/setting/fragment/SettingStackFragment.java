/*
 * Hosts the settings screens as a stack of child pages inside one fragment. SettingFragment is
 * always added first, and StyleSettingFragment is added after it when the arguments carry
 * changeStyle set to true. Other pages ask for navigation by posting a SettingStackMsgEvent on the
 * default EventBus. onMessageEvent maps each message type either to a new page added with its
 * arguments or to popAllFragment. The subscription exists only between onStart and onStop, so
 * events posted while this fragment is stopped are not handled here. A CheckLocation callback set
 * by the owner is consulted lazily through SettingFragment.
 */
package gov.cynenex.trfinapp.activity.service.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draranix.base.base.BaseStackFragment;

import gov.cynenex.trfinapp.activity.service.customMainSetting.MainPageSettingFragment;
import gov.cynenex.trfinapp.activity.service.customMainSetting.ShortcutSettingFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.about.AboutFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.location.LocationSearchFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.location.LocationSearchResultFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.location.LocationSettingFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.notification.NotificationSettingFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.WebViewFragment;
import gov.cynenex.trfinapp.databinding.FragmentSettingStackBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingStackFragment extends BaseStackFragment {
    private FragmentSettingStackBinding binding;
    /**
     * Location check supplied by the owner. It may stay null, in which case the wrapper handed to
     * SettingFragment answers false.
     */
    private CheckLocation mCheckLocation;
    /**
     * Read from the changeStyle argument. When true, initView opens the style page right after the
     * settings page.
     */
    private boolean isChangeStyle;
    private SettingFragment settingFragment;

    public SettingStackFragment() {
    }

    public void back2FirstPage() {
        popAllFragment();
    }

    public void setCheckLocation(CheckLocation mCheckLocation) {
        this.mCheckLocation = mCheckLocation;
    }

    /**
     * EventBus delivers this on the main thread because the fragment transactions below touch the
     * UI. One Bundle is built per event and is filled only by the case that needs arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SettingStackMsgEvent event) {
        Bundle bundle = new Bundle();
        switch (event.msgType) {
            // Both the back-to-location-setting and the open-location-setting messages end in
            // popAllFragment; the second goes through back2FirstPage.
            case SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_BACK_FRAGMENT_2_LOCATION_SETTING:
                popAllFragment();
                break;
            case SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_OPEN_LOCATION_SETTING_PAGE:
                back2FirstPage();
                break;
            case SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_NOTIFY_SETTING:
                addStackFragments(new NotificationSettingFragment(), "NotificationSettingFragment");
                break;
            case SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_STYLE_SETTING:
                addStackFragments(new StyleSettingFragment(), "StyleSettingFragment");
                break;
            case SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_LOCATION_SETTING:
                addStackFragments(new LocationSettingFragment(), "LocationSettingFragment");
                break;
            case SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_ABOUT:
                addStackFragments(new AboutFragment(), "AboutFragment");
                break;
            // The search page gets from set to settingStack as its only argument.
            case SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION:
                LocationSearchFragment fragment = new LocationSearchFragment();
                bundle.putString("from","settingStack");
                fragment.setArguments(bundle);
                addStackFragments(fragment, "LocationSearchFragment");
                break;
            // event.content carries the keyword and defaults to an empty string, so a result page
            // opened without content gets an empty keyword rather than null.
            case SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION_RESULT:
                String keyword = event.content;
                bundle.putString("from","settingStack");
                bundle.putString("keyword", keyword);
                LocationSearchResultFragment resultFragment = new LocationSearchResultFragment();
                resultFragment.setArguments(bundle);
                addStackFragments(resultFragment, "LocationSearchResultFragment");
                break;
            // AboutFragment posts a Gson-serialised WebContent here, and it is handed to
            // WebViewFragment unparsed under the content key.
            case SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_PRIVACY:
                bundle.putString("content", event.content);
                WebViewFragment webViewFragment = new WebViewFragment();
                webViewFragment.setArguments(bundle);
                addStackFragments(webViewFragment, "WebViewFragment");
                break;
            case SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_EDIT_HOME_PAGE:
                addStackFragments(new MainPageSettingFragment(), "MainPageSettingFragment");
                break;
            case SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_SETTING_PUSH_MSG:
                addStackFragments(new PushMsgSettingFragment(), "PushMsgSettingFragment");
                break;
            case SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_SHORTCUT_SETTING:
                addStackFragments(new ShortcutSettingFragment(), "ShortcutSettingFragment");
                break;
        }
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, since the returned root is what the caller
        // places. binding is kept until onDestroyView clears it.
        binding = FragmentSettingStackBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    protected void doOnViewCreated() {
        super.doOnViewCreated();

        // Arguments are read before initView because initView decides from isChangeStyle whether
        // to add the style page. A missing bundle or key leaves the flag false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isChangeStyle = bundle.getBoolean("changeStyle", false);
        }

        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the pair balanced; EventBus
        // throws if the same subscriber is registered twice.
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
        // Cleared so the destroyed view hierarchy is not held. binding must not be used again
        // until getContentView runs.
        binding = null;
    }

    private void initView() {
        settingFragment = new SettingFragment();
        // The wrapper reads mCheckLocation at call time rather than at creation, so a
        // CheckLocation set after initView still takes effect. With none set, it answers false.
        settingFragment.setCheckLocation(new SettingFragment.CheckLocation() {
            @Override
            public boolean checkLocation() {
                if (mCheckLocation == null) {
                    return false;
                } else {
                    return mCheckLocation.checkLocation();
                }
            }
        });
        // The settings page is added first; the style page, when requested, is added after it.
        addStackFragments(settingFragment, "settingFragment");

        if (isChangeStyle) {
            addStackFragments(new StyleSettingFragment(), "StyleSettingFragment");
        }
    }

    @Override
    protected int setBackStackMode() {
        // POP_MODE_FILO is the BaseStackFragment mode constant this stack uses for leaving pages.
        return POP_MODE_FILO;
    }

    /**
     * Message posted on EventBus to drive this stack: msgType selects the action and content
     * carries any text payload. msgType starts at 0, the value of
     * SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_NOTIFY_SETTING, so an event posted without setting it
     * opens the notification page.
     */
    public static class SettingStackMsgEvent {
        public String content = "";
        public int msgType;
        public static final int SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_NOTIFY_SETTING = 0;
        public static final int SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_UNITY_SETTING = 1;
        public static final int SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_STYLE_SETTING = 2;
        public static final int SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_SOCIAL_SETTING = 3;
        public static final int SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_LOCATION_SETTING = 4;
        public static final int SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_ABOUT = 5;
        public static final int SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION = 6;
        public static final int SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION_RESULT = 7;
        public static final int SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_PRIVACY = 8;
        public static final int SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_EDIT_HOME_PAGE = 9;
        public static final int SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_SETTING_PUSH_MSG = 10;
        public static final int SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_SHORTCUT_SETTING = 11;
        /**
         * The two navigation-back types use 100 and 101, kept apart from the add-page types
         * numbered from 0.
         */
        public static final int SETTING_STACK_MSG_TYPE_BACK_FRAGMENT_2_LOCATION_SETTING = 100;
        public static final int SETTING_STACK_MSG_TYPE_OPEN_LOCATION_SETTING_PAGE = 101;
    }

    /**
     * Supplied by the owner through setCheckLocation and forwarded to SettingFragment, with its
     * boolean result passed straight through.
     */
    public interface CheckLocation {
        boolean checkLocation();
    }
}
