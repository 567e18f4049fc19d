/*
 * Lets the user type a school keyword, shows matching schools from the local Room "education"
 * database sorted by distance from the last known location, and keeps a search history in shared
 * preferences under "SchoolSearchKeyRecord". The text watcher drives both views. Non-blank text
 * queries the database, shows the result list and records the key on a worker thread through
 * removeAndUpdateSchoolSearchKeyRecord. Blank text hides the results and redraws the history
 * through reLoadRecord. History is stored oldest first as a JSON string array and reversed for
 * display, and picking a school opens SchoolPreviewActivity, whose result codes 200 and 201 are
 * passed back to this screen's caller.
 */
package gov.cynenex.trfinapp.activity.service.school;

import android.content.Intent;
import android.location.Location;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.gson.Gson;
import com.draranix.base.base.BaseCheckActivity;
import com.draranix.base.util.DateUtil;
import com.draranix.base.util.JsonUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.activity.service.school.adapter.SchoolSearchAutoCompleteAdapter;
import gov.cynenex.trfinapp.activity.service.school.adapter.SchoolSearchRecordAdapter;
import gov.cynenex.trfinapp.activity.service.school.custom.SchoolLocationUtil;
import gov.cynenex.trfinapp.databinding.ActivitySchoolSearchBinding;
import gov.cynenex.trfinapplication.database.CustomSchool;
import gov.cynenex.trfinapplication.database.EducationDatabase;
import gov.cynenex.trfinapplication.util.LocationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SchoolSearchActivity extends BaseCheckActivity {

    /**
     * Tags the SchoolPreviewActivity launch so onActivityResult can tell its result apart from
     * others.
     */
    private static final Integer PAGE_REQUEST_CODE = 502;


    private ActivitySchoolSearchBinding mBinding;
    private Gson mGson;
    private SchoolSearchRecordAdapter mSchoolSearchRecordAdapter;
    private SchoolSearchAutoCompleteAdapter mSchoolSearchAutoCompleteAdapter;
    private EducationDatabase eduDatabase;
    private TextWatcher textWatcher;
    /**
     * Fetched once from SchoolLocationUtil on the first non-empty search result, then reused as
     * the origin for distance sorting for the rest of this activity's life.
     */
    private Location mLastLocation;


    /**
     * While true, the history list shows only the first recordShowLimitSize entries. It turns
     * false for the rest of this screen once "more" is tapped.
     */
    boolean isRecordShowLimit = true;
    int recordShowLimitSize = 5;

    /**
     * 是否檢查定位、網路並提示
     */
    @Override
    protected boolean doCheck() {
        return doCheck(false);
    }

    @Override
    protected int getContentViewId() {
        // No layout id is given here; the layout is inflated through view binding in doOnCreate
        // instead.
        return 0;
    }

    @Override
    protected void doOnCreate() {
        super.doOnCreate();

        mBinding = ActivitySchoolSearchBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mGson = new Gson();

        // Focusing the search box and forcing the soft keyboard open lets the user type as soon as
        // the screen appears.
        mBinding.searchBarText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        //region 上方監聽
        mBinding.backBtn.setOnClickListener(view -> {
            finish();
        });
        //endregion


        eduDatabase = Room.databaseBuilder(this,
                EducationDatabase.class, "education")
                .allowMainThreadQueries()   //Allows room to do operation on main thread
                .build();

        mSchoolSearchRecordAdapter = new SchoolSearchRecordAdapter();
        mSchoolSearchRecordAdapter.setOnRemoveDataListener(new SchoolSearchRecordAdapter.OnRemoveDataListener() {
            @Override
            public void onRemoveData(String key) {
                // Removing a history entry passes isAdd false, so the key is only deleted from
                // storage and the list is redrawn.
                removeAndUpdateSchoolSearchKeyRecord(key, false);
            }

            @Override
            public void onShowData(String key) {
                // Putting the key back into the search box fires the text watcher, which runs the
                // search for that key.
                mBinding.searchBarText.setText(key);
            }
        });

        setRecyclerView(mBinding.schoolSearchRecordRecyclerView, mSchoolSearchRecordAdapter);

        mSchoolSearchAutoCompleteAdapter = new SchoolSearchAutoCompleteAdapter();
        setRecyclerView(mBinding.schoolSearchRecyclerView, mSchoolSearchAutoCompleteAdapter);
        mSchoolSearchAutoCompleteAdapter.setOnItemClickListener(school -> {

            Intent intent = new Intent();
            // The chosen school travels as Gson JSON in the "data" extra, and the outcome comes
            // back through onActivityResult.
            intent.putExtra("data", mGson.toJson(school));
            intent.setClass(mActivity, SchoolPreviewActivity.class);
            overridePendingTransition(0, 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivityForResult(intent, PAGE_REQUEST_CODE);
        });

        // Fills the history list before any text has been typed.
        reLoadRecord();


        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reads the whole box text rather than the changed range, so each edit searches
                // the full current key.
                String key = mBinding.searchBarText.getText().toString();
                if (key.trim().length() > 0) {

                    LogUtil.i("logTime", "search start " + DateUtil.dateToString(new Date(), "HH:mm:ss.SSS"));

                    // The query runs on the UI thread, which the database permits because it was
                    // built with main-thread queries allowed; it repeats on every edit that leaves
                    // non-blank text.
                    List<CustomSchool> data = eduDatabase.schoolDao().getCustomKeyword(key);

                    LogUtil.i("logTime", "search result " + DateUtil.dateToString(new Date(), "HH:mm:ss.SSS"));

                    // With no match the clear button is hidden, but the result layer is still
                    // shown below with a count of 0.
                    if (data == null || data.size() == 0) {
                        mBinding.cancelSearchBt.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.cancelSearchBt.setVisibility(View.VISIBLE);
                        if (mLastLocation == null) {
                            mLastLocation = SchoolLocationUtil.getLastLocation();
                        }
                        LogUtil.i("logTime", "sort data size " + data.size());
                        LogUtil.i("logTime", "sort start " + DateUtil.dateToString(new Date(), "HH:mm:ss.SSS"));
                        // Sorts nearest first: each school's stored lat and lng strings are parsed
                        // and measured in whole meters from mLastLocation. A school 300 m away
                        // sorts before one 1200 m away; equal distances return 0 and keep their
                        // relative order because Collections.sort is stable.
                        Collections.sort(data, new Comparator<CustomSchool>() {
                            @Override
                            public int compare(CustomSchool o1, CustomSchool o2) {
                                int distance1 = LocationUtil.getDistanceOfMeterInt(
                                        mLastLocation.getLatitude(), mLastLocation.getLongitude(), Double.parseDouble(o1.lat), Double.parseDouble(o1.lng)
                                );
                                int distance2 = LocationUtil.getDistanceOfMeterInt(
                                        mLastLocation.getLatitude(), mLastLocation.getLongitude(), Double.parseDouble(o2.lat), Double.parseDouble(o2.lng)
                                );
                                if (distance1 > distance2) {
                                    return 1;
                                } else if (distance1 < distance2) {
                                    return -1;
                                }
                                return 0;
                            }
                        });
                    }
                    // The header text carries the typed key and the hit count, so a key with 3
                    // matches shows a count of 3.
                    mSchoolSearchAutoCompleteAdapter.updateData(data, "搜尋\"" + key + "\"有" + data.size() + "間學校");
                    mBinding.schoolSearchLayer.setVisibility(View.VISIBLE);
                    mBinding.schoolSearchRecordLayer.setVisibility(View.GONE);

                    // Every non-blank edit stores its text, so typing a and then ab records both
                    // keys; the write happens off the UI thread and the history redraw is posted
                    // back.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            removeAndUpdateSchoolSearchKeyRecord(key, true);
                        }
                    }).start();

                } else {
                    // Blank or whitespace-only text clears the results and switches back to the
                    // history view.
                    mSchoolSearchAutoCompleteAdapter.updateData(null, "");
                    mBinding.schoolSearchLayer.setVisibility(View.GONE);
                    mBinding.schoolSearchRecordLayer.setVisibility(View.VISIBLE);

                    reLoadRecord();

                }
            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        mBinding.searchBarText.addTextChangedListener(textWatcher);

        mBinding.cancelSearchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text makes the watcher switch back to the history view.
                mBinding.searchBarText.setText("");
                mBinding.cancelSearchBt.setVisibility(View.INVISIBLE);
            }
        });

        mBinding.clearSeachRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // reLoadRecord reads the empty stored value back as an empty list, which also
                // hides the more button.
                ProfileStorageUtil.getInstance().setSharedPreferencesData("SchoolSearchKeyRecord", "");
                reLoadRecord();
            }
        });

        mBinding.schoolSearchRecordMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing in this class sets the flag back to true, so the full history stays
                // visible until the activity is recreated.
                isRecordShowLimit = false;
                reLoadRecord();
            }
        });

        mBinding.cancelSearchBarText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    /**
     * 設定 RecyclerView
     */
    private void setRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                mActivity, layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Loads the stored history, drops the key if present and, when isAdd is true, appends it at
     * the end, so the end of the stored list holds the newest search. For example, stored [a, b,
     * c] with key a becomes [b, c, a] when isAdd is true and [b, c] when it is false. A missing or
     * unparsable value starts from an empty list.
     */
    private void removeAndUpdateSchoolSearchKeyRecord(String key, boolean isAdd) {
        String record = ProfileStorageUtil.getInstance().getSharedPreferencesData("SchoolSearchKeyRecord");
        List<String> data = null;
        if (!TextUtils.isEmpty(record)) {
            data = JsonUtil.jsonStringToArray(record);
            if (data == null) {
                data = new ArrayList<>();
            }
        } else {
            data = new ArrayList<>();
        }

        // The loop keeps the last matching index, and only that entry is removed; because every
        // add removes the existing copy first, a list built only by this method holds each key
        // once.
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).equals(key)) {
                position = i;
            }
        }

        if (position != -1) {
            data.remove(position);
        }
        if (isAdd) {
            data.add(key);
        }
        ProfileStorageUtil.getInstance().setSharedPreferencesData("SchoolSearchKeyRecord", mGson.toJson(data));

        // The text watcher calls this on its own thread; the history list is redrawn on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reLoadRecord();
            }
        });
    }


    /**
     * Reads the stored history, reverses it so the newest search comes first, and shows it. While
     * isRecordShowLimit is true, only the first recordShowLimitSize entries are kept, and the more
     * button shows only if entries were cut. With 7 stored keys the 5 newest appear and more is
     * visible; with 5 or fewer, more is hidden.
     */
    private void reLoadRecord() {
        String record = ProfileStorageUtil.getInstance().getSharedPreferencesData("SchoolSearchKeyRecord");
        List<String> data = null;
        if (!TextUtils.isEmpty(record)) {
            data = JsonUtil.jsonStringToArray(record);
        }
        if (data == null) {
            data = new ArrayList<>();
        }
        revlist(data);
        // The size before trimming decides whether the more button is needed.
        int dataOriginSize = data.size();

        if (data == null || data.size() == 0) {
            mBinding.schoolSearchRecordMore.setVisibility(View.GONE);
        } else {
            List<String> tempData = new ArrayList<>();
            if (isRecordShowLimit) {
                if (data.size() > recordShowLimitSize) {
                    for (int i = 0; i < recordShowLimitSize; i++) {
                        tempData.add(data.get(i));
                    }
                    data = tempData;
                }
                if (dataOriginSize <= recordShowLimitSize) {
                    mBinding.schoolSearchRecordMore.setVisibility(View.GONE);
                } else {
                    mBinding.schoolSearchRecordMore.setVisibility(View.VISIBLE);
                }

            } else {
                mBinding.schoolSearchRecordMore.setVisibility(View.GONE);
            }
        }

        mSchoolSearchRecordAdapter.updateData(data);
    }

    //遞迴反轉串列順序
    public static <T> void revlist(List<T> list) {
        if (list != null && list.size() != 0) {
            if (list.size() != 1) {
                T v = list.remove(0);
                revlist(list);
                list.add(v);
            }
        }
    }

    @Override
    protected void doOnDestroy() {
        super.doOnDestroy();
        if (eduDatabase != null) {
            // Closes the database that doOnCreate opened.
            eduDatabase.close();
        }
    }


    @Override
    public void neverAskAgain(String permission) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 200 and 201 from the preview are forwarded to this screen's caller and the
        // search screen closes; any other result only rebinds the current result list.
        if (requestCode == PAGE_REQUEST_CODE) {
            if (resultCode == 200) {
                setResult(200);
                finish();
            } else if (resultCode == 201) {
                setResult(201);
                finish();
            } else {
                mSchoolSearchAutoCompleteAdapter.notifyDataSetChanged();
            }
        }


    }
}
