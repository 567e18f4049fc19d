/*
 * Shows the app's about screen. onCreate puts the installed version name in a label and underlines
 * the two link labels. It also wires click listeners: the privacy label opens
 * AboutWebviewActivity, the web label calls openUrl, and the back button finishes the activity.
 */
package gov.cynenex.trfinapplication.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import gov.cynenex.trfinapplication.R;

public class AboutActivity extends Activity {

    /**
     * Views looked up once in onCreate; the click listeners look the same IDs up again rather than
     * using these fields.
     */
    TextView versionCodeTV, webUrlTV, privacyTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        versionCodeTV = findViewById(R.id.versionCodeTV);
        webUrlTV = findViewById(R.id.webUrlTV);
        privacyTV = findViewById(R.id.privacyTV);

        findViewById(R.id.privacyTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacy();
            }
        });

        findViewById(R.id.webUrlTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl();
            }
        });

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // Looks up this app's own package. Any failure is only logged, so the label keeps whatever
        // text the layout gives it.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCodeTV.setText(pInfo.versionName);
        } catch (Exception e){
            e.printStackTrace();
        }


        // The underline span covers the whole string, from 0 to its length, with no span flags.
        SpannableString spanString = new SpannableString("關於我們");
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        webUrlTV.setText(spanString);

        SpannableString spanStringPrivacy = new SpannableString("隱私權保護政策");
        spanStringPrivacy.setSpan(new UnderlineSpan(), 0, spanStringPrivacy.length(), 0);
        privacyTV.setText(spanStringPrivacy);


    }

    public void back() {
        finish();
    }

    public void openUrl()
    {
    }

    public void openPrivacy()
    {
        // Explicit intent within this app; this activity stays on the back stack, so leaving the
        // web view returns here.
        Intent intent = new Intent(this, AboutWebviewActivity.class);
        startActivity(intent);



    }

}
