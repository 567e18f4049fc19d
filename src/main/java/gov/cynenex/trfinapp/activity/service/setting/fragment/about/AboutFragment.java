/*
 * Shows the About page: the app version name, an underlined contact address that opens a mail
 * composer, a back button and a privacy link. The privacy link does not navigate by itself. It
 * posts a PRIVACY SettingStackMsgEvent carrying a Gson-serialised WebContent, and
 * SettingStackFragment, while registered, adds a WebViewFragment with that JSON.
 */
package gov.cynenex.trfinapp.activity.service.setting.fragment.about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.VO.WebContent;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.setting.fragment.SettingStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentAboutBinding;

import org.greenrobot.eventbus.EventBus;

public class AboutFragment extends Fragment {
    private FragmentAboutBinding binding;
    /**
     * Points into the app's bundled assets; it is the address given to WebContent for the privacy
     * page.
     */
    private String linkUrl = "file:///android_asset/privacy.htm";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAboutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarMask();
        initView();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void initView() {
        binding.titleVw.title.setText(R.string.setting_about);
        // An empty string is shown if the version lookup fails.
        binding.version.setText(getVersionName(getContext()));
        String contactEmail = getString(R.string.about_contact_email);
        SpannableString content = new SpannableString(contactEmail);
        // The underline spans from index 0 to the full length, so the whole address is underlined
        // whatever its length.
        content.setSpan(new UnderlineSpan(), 0, contactEmail.length(), 0);
        binding.TextView5.setText(content);
        binding.TextView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI is handled by mail apps, and the subject is
                // appended to the URI as a query parameter.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:feedback@weather.example?subject="+"樂活氣象意見回饋"));
                // If no app can handle the intent, startActivity throws ActivityNotFoundException,
                // which is only logged, so the tap has no visible effect.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.titleVw.leftVw.setOnClickListener(v -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (getActivity() != null) {
                ((MainActivity) getActivity()).onBackPressed();
            }
        });
        binding.privacyVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();

                SettingStackFragment.SettingStackMsgEvent msgEvent = new SettingStackFragment.SettingStackMsgEvent();
                // Takes the title, the asset address, the source name and a false flag. It is
                // serialised to JSON because the event can carry only a string.
                WebContent webContent = new WebContent(getString(R.string.about_privacy_policy), linkUrl, "AboutFragment", false);
                msgEvent.content = gson.toJson(webContent);
                msgEvent.msgType = SettingStackFragment.SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_PRIVACY;
                // If no SettingStackFragment is registered, for example while it is stopped,
                // nothing opens.
                EventBus.getDefault().post(msgEvent);
            }
        });
    }

    private void setStatusBarMask(){
        int statusHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams params = binding.dummyView.getLayoutParams();
        // Same spacer sizing as the style page: status bar height plus 3 pixels.
        params.height = statusHeight + 3;
        binding.dummyView.setLayoutParams(params);
    }

    /**
     * 取得版本號
     */
    private  String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = "";
        try {
            // Looks up this package's own info with flags 0. versionName stays empty if
            // NameNotFoundException is thrown, and the returned value may be null when the
            // manifest sets no version name.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
