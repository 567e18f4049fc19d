/*
 * Shows a single message that arrives as JSON under the "messageJsonStr" argument: Gson turns it
 * into a HisMessage, and the subject, a shortened send time and the body fill the screen. A speak
 * button reads the subject and body aloud through the shared SynthesisManager. The header spacer
 * takes its height from the stored status-bar height, and the header's left button goes back. When
 * the fragment has no arguments, ttsContent stays null, so the speak button does nothing.
 */
package gov.cynenex.trfinapp.activity.service.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.draranix.base.util.DateUtil;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.service.tts.SynthesisManager;
import gov.cynenex.trfinapp.databinding.FragmentHomeMsgContentBinding;
import gov.cynenex.trfinapp.room.message.HisMessage;

import java.text.ParseException;
import java.util.Date;

public class HomeMsgContentFragment extends Fragment {
    private FragmentHomeMsgContentBinding binding;
    private SynthesisManager mSynthesisManager;
    private String ttsContent;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeMsgContentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched before the click listener is attached, because the listener dereferences it on
        // every tap.
        mSynthesisManager = SynthesisManager.getInstance(getContext());
        setTop();
        Bundle bundle =getArguments();
        if (bundle != null){
            // When the key is absent, the default empty string is used.
            String jsonStr = bundle.getString("messageJsonStr", "");
            Gson gson = new Gson();
            HisMessage message = gson.fromJson(jsonStr, HisMessage.class);
            binding.titleVw.title.setText(message.subject);
            try {
                // Parsing the full timestamp and reformatting it with "MM/dd HH:mm" drops the year
                // and the seconds, so only month, day, hour and minute are shown.
                Date sentTime = DateUtil.stringToDate(message.sendTime, "yyyy-MM-dd HH:mm:ss");
                String sentDisplay = DateUtil.dateToString(sentTime, "MM/dd HH:mm");
                binding.msgSentTime.setText(String.format("發布時間: %s", sentDisplay));
            } catch (ParseException e) {
                // An unparsable send time leaves the time line blank instead of showing the raw
                // text.
                binding.msgSentTime.setText("");
            }
            binding.msgContent.setText(message.content);
            // Subject and body are joined with no separator, so speech runs straight from the
            // subject into the body.
            ttsContent = message.subject + message.content;
        }
        binding.speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while speech is in progress, so playback is not restarted. They
                // are also ignored when no message was loaded.
                if (!mSynthesisManager.isSpeaking() && !TextUtils.isEmpty(ttsContent)) {
                    mSynthesisManager.speak(ttsContent);
                }
            }
        });
    }
    private void setTop(){
        int statusHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams params = binding.dummyStatusBar.getLayoutParams();
        // 設置dummyStatusBar視圖的高度為狀態欄高度+3
        params.height = statusHeight+3;
        binding.dummyStatusBar.setLayoutParams(params);
        // The header's left button hands control to the activity's back handling, as a system back
        // press would.
        binding.titleVw.leftVw.setOnClickListener(v -> {
            LogUtil.i("backLog","in onBackPressed >> "+getClass().getName());
            getActivity().onBackPressed();
        });
    }
}
