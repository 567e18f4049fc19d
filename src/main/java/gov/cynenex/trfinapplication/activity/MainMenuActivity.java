/*
 * Main menu screen that opens the fishing weather, campus weather or about screens and keeps the
 * chosen home page in SharedPreferences under HOME_PAGE. On a fresh launch it jumps straight to
 * the saved home page. It then wires two checkboxes as an exclusive pair: checking one stores
 * FISHING or EDUCATION, directly or after a confirmation dialog, and unchecks the other with that
 * box's listener detached; unchecking stores MENU. It also opens the Room education database,
 * seeds schools from a bundled JSON file when the custom-school query is empty, and asks a server
 * for the latest version so it can offer a store update.
 */
package gov.cynenex.trfinapplication.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.activity.education.eduMainActivity;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.CustomSchool;
import gov.cynenex.trfinapplication.database.EducationDatabase;
import gov.cynenex.trfinapplication.database.School;
import gov.cynenex.trfinapplication.util.HomeSettingDialog;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ToolUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainMenuActivity extends AppCompatActivity {

    /**
     * Stays null until setEvent builds it, hence the null check in onDestroy.
     */
    EducationDatabase eduDatabase;

    CheckBox fishingCB;
    CheckBox educationCB;

    /**
     * Kept as fields so each listener can be detached and reattached around a programmatic
     * setChecked call on its box, including from inside the other box's listener.
     */
    CompoundButton.OnCheckedChangeListener fishingListener;
    CompoundButton.OnCheckedChangeListener eduListener;

    /**
     * Preferences file named by HomeUtil.appName; it holds HOME_PAGE (FISHING, EDUCATION, MENU or
     * absent) and the HOME_PAGE_NEVER_ALERT flag.
     */
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        fishingCB = findViewById(R.id.fishingCB);
        educationCB = findViewById(R.id.educationCB);

        findViewById(R.id.aboutBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aboutClick();
            }
        });

        findViewById(R.id.educationWeatherBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                educationWeatherClick();
            }
        });

        findViewById(R.id.fishingWeatherBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fishingWeatherClick();
            }
        });

        prefs = getSharedPreferences(HomeUtil.appName, Context.MODE_PRIVATE);
        // The box is ticked here before setEvent attaches any listener, so restoring the saved
        // choice neither shows a dialog nor rewrites the preference. Any other value, such as MENU
        // or the NONE default, leaves the user on this menu.
        if (prefs.getString("HOME_PAGE", "NONE").equals("FISHING")) {
            fishingCB.setChecked(true);
            Intent intent = new Intent(MainMenuActivity.this, MainActivity.class);
            LogUtil.i("HOME_PAGE", "intent_fishing");
            // The redirect happens only on a fresh start, so recreating this activity with saved
            // state does not launch the home page a second time.
            if (savedInstanceState == null)
                startActivity(intent);

        } else if (prefs.getString("HOME_PAGE", "NONE").equals("EDUCATION")) {
            educationCB.setChecked(true);
            Intent intent = new Intent(MainMenuActivity.this, eduMainActivity.class);
            if (savedInstanceState == null)
                startActivity(intent);
        }
        // Any exception from reading the device token or starting the version request is
        // swallowed, so setEvent below still runs.
        try {
            LogUtil.i("homepage_token", ProfileStorageUtil.getInstance().getDeviceToken());
            requestVersion();
        } catch (Exception e) {
        }
        setEvent();

    }

    @Override
    protected void onDestroy() {
        if (eduDatabase != null)
            eduDatabase.close();
        super.onDestroy();
    }

    private void setEvent() {
        {
            // A check either saves FISHING at once, when the user has opted out of the prompt, or
            // defers to a three-button dialog. An uncheck saves MENU.
            fishingListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        if (prefs.getBoolean("HOME_PAGE_NEVER_ALERT", false)) {//使用者不想再被詢問預設頁面
                            prefs.edit().putString("HOME_PAGE", "FISHING").commit();
                            // The education listener is detached while its box is cleared.
                            // Otherwise its unchecked branch would overwrite the FISHING just
                            // saved with MENU.
                            educationCB.setOnCheckedChangeListener(null);
                            educationCB.setChecked(false);
                            educationCB.setOnCheckedChangeListener(eduListener);
                            LogUtil.i("F_HOME_PAGE", prefs.getString("HOME_PAGE", "NONE"));
                        } else {
                            HomeSettingDialog dialog = new HomeSettingDialog(MainMenuActivity.this);
                            dialog.setMessage("是否將漁業氣象設為首頁");
                            // setCancelable(false) keeps the outcome on the three buttons below,
                            // each of which leaves the boxes and the preference in step.
                            dialog.setCancelable(false);
                            dialog.setConfirmOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    educationCB.setOnCheckedChangeListener(null);
                                    educationCB.setChecked(false);
                                    educationCB.setOnCheckedChangeListener(eduListener);

                                    prefs.edit().putString("HOME_PAGE", "FISHING").commit();
                                    dialog.dismiss();
                                    LogUtil.i("F_HOME_PAGE", prefs.getString("HOME_PAGE", "NONE"));
                                }
                            });
                            dialog.setCancelOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Cancel clears the fishing box without its listener firing,
                                    // so HOME_PAGE keeps whatever value it had before the box was
                                    // ticked.
                                    fishingCB.setOnCheckedChangeListener(null);
                                    fishingCB.setChecked(false);
                                    fishingCB.setOnCheckedChangeListener(fishingListener);

                                    dialog.dismiss();
                                    LogUtil.i("F_HOME_PAGE", prefs.getString("HOME_PAGE", "NONE"));
                                }
                            });
                            // Does the same as confirm and also sets HOME_PAGE_NEVER_ALERT, so
                            // later checks take the no-dialog branch above.
                            dialog.setNoAskOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    educationCB.setOnCheckedChangeListener(null);
                                    educationCB.setChecked(false);
                                    educationCB.setOnCheckedChangeListener(eduListener);

                                    prefs.edit().putBoolean("HOME_PAGE_NEVER_ALERT", true).commit();
                                    prefs.edit().putString("HOME_PAGE", "FISHING").commit();
                                    dialog.dismiss();
                                    LogUtil.i("F_HOME_PAGE", prefs.getString("HOME_PAGE", "NONE"));
                                }
                            });
                            dialog.show();
                        }
                    } else {
                        // Unchecking while this listener is attached stores MENU, so the next
                        // launch stays on this menu.
                        prefs.edit().putString("HOME_PAGE", "MENU").commit();
                        LogUtil.i("F_HOME_PAGE", prefs.getString("HOME_PAGE", "NONE"));
                    }
                }
            };
            fishingCB.setOnCheckedChangeListener(fishingListener);


            // Mirrors the fishing listener with the roles swapped. Both read the same
            // HOME_PAGE_NEVER_ALERT flag, so opting out on either box skips the prompt for both.
            eduListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        if (prefs.getBoolean("HOME_PAGE_NEVER_ALERT", false)) {
                            prefs.edit().putString("HOME_PAGE", "EDUCATION").commit();
                            fishingCB.setOnCheckedChangeListener(null);
                            fishingCB.setChecked(false);
                            fishingCB.setOnCheckedChangeListener(fishingListener);

                            LogUtil.i("E_HOME_PAGE", prefs.getString("HOME_PAGE", "NONE"));
                        } else {
                            HomeSettingDialog dialog = new HomeSettingDialog(MainMenuActivity.this);
                            dialog.setMessage("是否將校園氣象設為首頁");
                            dialog.setCancelable(false);
                            dialog.setConfirmOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    fishingCB.setOnCheckedChangeListener(null);
                                    fishingCB.setChecked(false);
                                    fishingCB.setOnCheckedChangeListener(fishingListener);

                                    prefs.edit().putString("HOME_PAGE", "EDUCATION").commit();
                                    dialog.dismiss();
                                    LogUtil.i("E_HOME_PAGE", prefs.getString("HOME_PAGE", "NONE"));
                                }
                            });
                            dialog.setCancelOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Cancel reverts only this box and leaves HOME_PAGE unchanged.
                                    educationCB.setOnCheckedChangeListener(null);
                                    educationCB.setChecked(false);
                                    educationCB.setOnCheckedChangeListener(eduListener);

                                    dialog.dismiss();
                                    LogUtil.i("E_HOME_PAGE", prefs.getString("HOME_PAGE", "NONE"));
                                }
                            });
                            dialog.setNoAskOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    fishingCB.setOnCheckedChangeListener(null);
                                    fishingCB.setChecked(false);
                                    fishingCB.setOnCheckedChangeListener(fishingListener);

                                    prefs.edit().putBoolean("HOME_PAGE_NEVER_ALERT", true).commit();
                                    prefs.edit().putString("HOME_PAGE", "EDUCATION").commit();
                                    dialog.dismiss();
                                    LogUtil.i("E_HOME_PAGE", prefs.getString("HOME_PAGE", "NONE"));
                                }
                            });
                            dialog.show();
                        }
                    } else {
                        prefs.edit().putString("HOME_PAGE", "MENU").commit();
                        LogUtil.i("E_HOME_PAGE", prefs.getString("HOME_PAGE", "NONE"));
                    }
                }
            };
            educationCB.setOnCheckedChangeListener(eduListener);

            // The Room database file is named education. allowMainThreadQueries lets the query
            // below and the insert in addDefaultSchool run synchronously on the UI thread.
            eduDatabase = Room.databaseBuilder(MainMenuActivity.this, EducationDatabase.class, "education")
                    .allowMainThreadQueries()
                    .build();

            List<CustomSchool> customSchoolList = eduDatabase.schoolDao().getCustomAll();
            // A null or empty custom-school list triggers seeding from the bundled file.
            if (customSchoolList == null || customSchoolList.isEmpty())
                addDefaultSchool();
        }
    }

    private void addDefaultSchool() {
        // Reads the school list text through ToolUtil and has Gson parse it as ArrayList<School>.
        // The anonymous TypeToken subclass keeps the generic element type that a plain class
        // literal would erase.
        String schoolData = ToolUtil.loadJSONFile(MainMenuActivity.this, "all_school.json");
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<School>>() {
        }.getType();
        List<School> dataList = gson.fromJson(schoolData, listType);
        eduDatabase.schoolDao().insertAll(dataList);
    }

    private void requestVersion() {
        // The progress dialog is indeterminate and cancelable, and both result callbacks dismiss
        // it.
        ProgressDialog loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        // Sends a GET to the education domain's latest-Android-version path with the shared
        // headers. The response text arrives in onRequestResult and failures arrive in
        // onConnectionError.
        ApiRequest.connectionApi(this, ApiList.getEduDomain() + "versions/latest/os_type/Android/", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, String result) {
                loadingPage.dismiss();
                String version = null;
                try {
                    JSONObject obj = new JSONObject(result);
                    // A missing key yields an empty string, which throws below and is caught.
                    version = obj.optString("version");
                    String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

                    // The first three dot-separated parts are compared in order: online "1.2.15"
                    // against installed "1.2.9" shows the dialog, and so does "2.0.1" against
                    // "1.9.5". A string with fewer than two dots throws and is caught below.
                    if (HomeUtil.isNewerVersion(version.split("\\."), versionName.split("\\."))) {
                        // Posted through runOnUiThread so the AlertDialog is built on the main
                        // thread, whichever thread delivers this callback. A malformed body, a
                        // missing key or a too-short version string ends in the silent catch
                        // below, with no dialog.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showUpdateDialog();
                            }
                        });
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onConnectionError(int requestCode, String result) {
                // Dismisses the progress dialog and shows a network-error toast on the main
                // thread; no retry is made.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingPage.dismiss();
                        Toast.makeText(MainMenuActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    /**
     * The positive button opens the store app through a market URI. When no activity handles that
     * scheme, it falls back to the web store page for the same package name. The negative handler
     * is empty, so that button only closes the dialog.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("應用氣象已有最新版本可更新\n是否前往更新？");  //設定顯示訊息
        builder.setPositiveButton("更新",                  //第一個按鈕的設定
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String appPackageName = getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                });
        builder.setNegativeButton("取消",                 //第二個按鈕的設定
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.create().show();     //建立AlertDialog並顯示
    }


    /**
     * Each public click handler starts its screen on top of this menu, whatever home page is
     * saved.
     */
    public void fishingWeatherClick() {
        Intent intent = new Intent(MainMenuActivity.this, MainActivity.class);
        startActivity(intent);
    }

    public void educationWeatherClick() {
        Intent intent = new Intent(MainMenuActivity.this, eduMainActivity.class);
        startActivity(intent);
    }

    public void aboutClick() {
        Intent intent = new Intent(MainMenuActivity.this, AboutActivity.class);
        startActivity(intent);
    }
}
