package gov.cynenex.trfinapp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapp.activity.service.health.fragment.HomeHealthWarningCalendarAdapter;
import gov.cynenex.trfinapp.activity.service.health.fragment.HomeHealthWarningDiseaseAdapter;
import gov.cynenex.trfinapp.activity.service.home.vo.HomeMainInfoVO;
import gov.cynenex.trfinapp.databinding.ViewHealthCalendarBinding;

import org.json.JSONObject;

import java.util.List;

/**
 * Health warning calendar of the home health card: the disease names down the left, one column of
 * warning marks per hour beside them, and the web chart of the selected disease
 * (setNetworkUrl). The chart page calls back through JSInterface.
 */
public class HealthCalendar extends FrameLayout {

    /**
     * Taps reported by the web chart.
     */
    public interface OnWebClick {
        void onDiseaseClick(String disease);

        void onChartClick(String data);
    }

    private ViewHealthCalendarBinding binding;
    private HomeHealthWarningDiseaseAdapter mDiseaseAdapter;
    private HomeHealthWarningCalendarAdapter mCalendarAdapter;
    private OnWebClick mOnWebClick;
    private String networkUrl = "";
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public HealthCalendar(Context context) {
        super(context);
        init(context);
    }

    public HealthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HealthCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init(Context context) {
        binding = ViewHealthCalendarBinding.inflate(LayoutInflater.from(context), this, true);

        mDiseaseAdapter = new HomeHealthWarningDiseaseAdapter(null);
        binding.diseaseRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.diseaseRecyclerView.setAdapter(mDiseaseAdapter);

        mCalendarAdapter = new HomeHealthWarningCalendarAdapter(null);
        binding.timeRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.timeRecyclerView.setAdapter(mCalendarAdapter);

        WebSettings settings = binding.webView01.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webView01.setWebViewClient(new WebViewClient());
        binding.webView01.addJavascriptInterface(new JSInterface(this), "JSInterface");
    }

    public HomeHealthWarningDiseaseAdapter getDiseaseAdapter() {
        return mDiseaseAdapter;
    }

    public HomeHealthWarningCalendarAdapter getCalendarAdapter() {
        return mCalendarAdapter;
    }

    public void setOnWebClick(OnWebClick onWebClick) {
        mOnWebClick = onWebClick;
    }

    /**
     * One list of hourly warnings per disease, in the order of updateDisease. The empty view shows
     * when there are no hours.
     */
    public void updateCalendar(List<List<HomeMainInfoVO.DailyHealthBean>> healthData) {
        mCalendarAdapter.updateData(healthData);
        boolean empty = healthData == null || healthData.isEmpty() || healthData.get(0).isEmpty();
        binding.emptyVw.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.calendarLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public void updateDisease(List<String> disease) {
        mDiseaseAdapter.updateData(disease);
    }

    /**
     * Loads the chart page of the selected disease.
     */
    public void setNetworkUrl(String url) {
        networkUrl = url;
        binding.webView01.loadUrl(networkUrl);
    }

    /**
     * Called by the chart page (through JSInterface, on a background thread) with a JSON object.
     * One with a "disease" field is a tap on a disease name; any other ("remark", "warnStatus") is
     * a tap on a chart point. The listener runs on the main thread.
     */
    public void toShowAlertDialog(String jsonStrFromWeb) {
        mHandler.post(() -> {
            if (mOnWebClick == null) {
                return;
            }
            String disease = null;
            try {
                JSONObject json = new JSONObject(jsonStrFromWeb);
                if (json.has("disease")) {
                    disease = json.getString("disease");
                }
            } catch (Exception ignored) {
            }
            if (disease != null) {
                mOnWebClick.onDiseaseClick(disease);
            } else {
                mOnWebClick.onChartClick(jsonStrFromWeb);
            }
        });
    }
}
