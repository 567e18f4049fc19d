/*
 * Shows a menu of science-education links and opens each link in an external browser. Seven menu
 * buttons each look up one fixed key in urlMaps and pass the result to intentBrowser, and two more
 * buttons go to the education home screen or the video list. After wiring the buttons, onCreate
 * calls setEvent, which shows a loading dialog and subscribes to the view model's error and
 * URL-map LiveData; whichever arrives dismisses the dialog. Until the map arrives, urlMaps is
 * empty, so link taps do nothing.
 */
package gov.cynenex.trfinapplication.activity.education;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.viewModel.EduScienceViewModel;

import java.util.HashMap;

public class eduScienceEducationActivity extends AppCompatActivity {

    EduScienceViewModel viewModel;

    /**
     * Starts as an empty map: a tap before the view model delivers its map gets null from get, and
     * intentBrowser ignores null.
     */
    HashMap<String,String> urlMaps = new HashMap<>();

    ProgressDialog loadingPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_science_education);

        findViewById(R.id.videoBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentVideo();
            }
        });

        findViewById(R.id.weatherBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentHome();
            }
        });

        findViewById(R.id.menu_btn_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentWeb7();
            }
        });
        findViewById(R.id.menu_btn_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentWeb6();
            }
        });
        findViewById(R.id.menu_btn_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentWeb5();
            }
        });
        findViewById(R.id.menu_btn_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentWeb4();
            }
        });
        findViewById(R.id.menu_btn_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentWeb3();
            }
        });
        findViewById(R.id.menu_btn_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentWeb2();
            }
        });
        findViewById(R.id.menu_btn_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentWeb1();
            }
        });

        // Runs after the listeners are set, so the buttons already respond while the loading
        // dialog is up; link buttons stay inert until the map is stored.
        setEvent();
    }

    private void setEvent() {
        // This dialog is cancelable and indeterminate. It stays up until the URL map or an error
        // is delivered, unless the user dismisses it first or the activity is destroyed.
        loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        // ViewModelProviders scopes the view model to this activity, so it survives a
        // configuration change and the new instance observes the same LiveData again.
        viewModel = ViewModelProviders.of(this).get(EduScienceViewModel.class);
        // On error, urlMaps keeps its previous contents (empty on first load), the dialog is
        // dismissed and a short toast is shown.
        viewModel.initError().observe(this, error -> {
            LogUtil.e("eduAddSchoolActivity", error);

            loadingPage.dismiss();
            Toast.makeText(this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
        });

        // The lambda parameter has the same name as the field, so this.urlMaps is needed to store
        // the delivered map in the field.
        viewModel.initUrlMap().observe(this, urlMaps -> {
            this.urlMaps = urlMaps;
            loadingPage.dismiss();
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog before super.onDestroy keeps its window from outliving
        // the activity that owns it.
        if (loadingPage != null && loadingPage.isShowing()) {
            loadingPage.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Each intentWebN method reads one key from the map; a key the map lacks gives null, and the
     * tap is then ignored.
     */
    void intentWeb1(){
        intentBrowser(urlMaps.get("ECS"));
    }

    void intentWeb2(){
        intentBrowser(urlMaps.get("south"));
    }

    void intentWeb3(){
        intentBrowser(urlMaps.get("weather"));
    }

    void intentWeb4(){
        intentBrowser(urlMaps.get("earthquake"));
    }

    void intentWeb5(){
        intentBrowser(urlMaps.get("marine"));
    }

    void intentWeb6(){
        intentBrowser(urlMaps.get("astronomy"));
    }

    void intentWeb7(){
        intentBrowser(urlMaps.get("prevention"));
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if eduMainActivity is already in the task, the activities
     * above it, this one included, are finished instead of a second copy being stacked.
     */
    void intentHome(){
        Intent intent = new Intent(this, eduMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    void intentVideo(){
        startActivity(new Intent(this, eduVideoListActivity.class));
    }

    /**
     * Hands the URL to the system with ACTION_VIEW so any app that can view it, usually a browser,
     * handles it; a null URL does nothing.
     */
    private void intentBrowser(String url){
        if(url != null){
            Intent intent=new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }
}
