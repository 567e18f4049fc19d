/*
 * Lists saved history records from a Room database, expires old ones, and deletes the records the
 * user selects along with the image files they point to. On creation every record is loaded into
 * dataList. Any record whose send_time is more than 48 hours old has its image files removed and
 * its content replaced with an expiry text before the list is shown. The adapter is rebuilt from
 * dataList whenever edit mode is entered or left, so positions in its checkState array line up
 * with list indices. Deletion goes through a confirmation dialog and then reloads the list from
 * the database.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.ImgInfoVO;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.database.HistoryDataDatabase;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryDataMainActivity extends AppCompatActivity {

    /**
     * Opened in onCreate and closed in onDestroy; every query in this activity runs on the main
     * thread, as the builder allows.
     */
    HistoryDataDatabase database;
    TextView noDataLayout;
    RecyclerView recyclerView;
    /**
     * Kept in the order the DAO returns; saveResult relies on index j here matching index j of the
     * adapter's check array.
     */
    List<HistoryData> dataList;
    HistoryDataAdapter adapter;
    View delBtn, selectAllBtn, bottomLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_data_main);

        noDataLayout = findViewById(R.id.noDataLayout);
        recyclerView = findViewById(R.id.recycleView);

        bottomLayout = findViewById(R.id.bottomLayout);
        selectAllBtn = findViewById(R.id.selectAllBtn);
        delBtn = findViewById(R.id.delBtn);

        // delBtn does not delete anything: it calls openEdit to show the check boxes, and the
        // actual deletion runs from saveDelBtn through saveResult.
        findViewById(R.id.saveDelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveResult();
            }
        });
        findViewById(R.id.selectAllBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll();
            }
        });
        findViewById(R.id.delBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEdit();

            }
        });

        findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });


        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });


        //預設Room在執行緒中操作，但基本操作允許在主執行緒，這行可強制，呼叫此方法後可在allowMainThreadQueries()
        database = Room.databaseBuilder(this, HistoryDataDatabase.class
                , "history_data").allowMainThreadQueries().build();

        //取出資料
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The expiry pass runs once per activity creation, before the first adapter is built, so
        // the list already shows replaced content.
        dataList = database.historyDataDao().getAll();
        for (HistoryData data : dataList) {
            try {
                // send_time is parsed with the same HomeUtil.TIME_FORMAT used when records are
                // saved; a text that fails to parse skips this record and leaves it unchanged.
                long save = HomeUtil.TIME_FORMAT.parse(data.send_time).getTime();
                // 172800000 ms is 48 × 3600 × 1000, so a record sent at 10:00 expires once the
                // clock passes 10:00 two days later.
                if (System.currentTimeMillis() > save + 172800000) {
                    // Any failure while deleting files is swallowed so the record is still marked
                    // and updated, including content from a record already marked expired on an
                    // earlier launch, which no longer parses.
                    try {
                        // Only these four subjects and radar subjects own image files on disk; for
                        // any other subject only the content text is replaced.
                        if (data.subject.equals("沿近海-波浪趨勢") || data.subject.equals("沿近海-海流") || data.subject.equals("沿近海-海溫") || data.subject.equals("沿近海-觀測")) {
                            delImg(data);
                        } else if (data.subject.contains("雷達")) {
                            delRadarImg(data);
                        }
                    } catch (Exception e) {
                    }
                    // Replacing contentJson drops the stored image paths, so the files can no
                    // longer be located afterwards; the row itself stays in the list.
                    data.contentJson = "資料已過期";
                    database.historyDataDao().update(data);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        setAdapter(false);
    }

    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }


    /**
     * Rebuilding the adapter in non-edit mode discards every check mark, so cancelling leaves
     * nothing selected for the next edit session.
     */
    public void cancel() {
        setAdapter(false);
        bottomLayout.setVisibility(View.GONE);
        delBtn.setVisibility(View.VISIBLE);
        selectAllBtn.setVisibility(View.GONE);
    }

    public void openEdit() {
        delBtn.setVisibility(View.GONE);
        selectAllBtn.setVisibility(View.VISIBLE);
        setAdapter(true);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles the selection: [true,false,true] becomes all true, and a second tap clears them all.
     * An empty array counts as all true, so nothing changes.
     */
    public void selectAll() {
        if (areAllTrue(adapter.checkState)) {
            for (int i = 0; i < adapter.checkState.length; i++) {
                adapter.checkState[i] = false;
            }
        } else {
            for (int i = 0; i < adapter.checkState.length; i++) {
                adapter.checkState[i] = true;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void saveResult() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setMessage("確定刪除?")
                .setPositiveButton("確定", (dialogInterface, i) -> {
                    // Index j refers to dataList, because the current adapter was built from the
                    // same list.
                    boolean[] checkState = adapter.getCheckState();

                    for (int j = 0; j < checkState.length; j++) {
                        if (checkState[j]) {
                            // File cleanup failures are ignored so that the database row is
                            // deleted regardless.
                            try {
                                if (dataList.get(j).subject.equals("沿近海-波浪趨勢") || dataList.get(j).subject.equals("沿近海-海流") || dataList.get(j).subject.equals("沿近海-海溫") || dataList.get(j).subject.equals("沿近海-觀測")) {
                                    delImg(dataList.get(j));
                                } else if (dataList.get(j).subject.contains("雷達")) {
                                    delRadarImg(dataList.get(j));
                                }
                            } catch (Exception e) {
                            }
                            database.historyDataDao().delete(dataList.get(j));
                        }
                    }
                    // The list is reloaded rather than edited in place, so indices and a fresh
                    // check array match the database again.
                    dataList = database.historyDataDao().getAll();
                    setAdapter(false);
                    bottomLayout.setVisibility(View.GONE);
                    delBtn.setVisibility(View.VISIBLE);
                    selectAllBtn.setVisibility(View.GONE);
                })
                .setNegativeButton("取消", (dialogInterface, i) -> {
                });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Three subjects store the ImgInfoVO array directly in contentJson, while the observation
     * subject nests it as a string under saveImgJson. Every non-empty url is treated as a local
     * file path and removed, and exceptions go back to the caller, which ignores them.
     */
    private void delImg(HistoryData historyData) {
        String json = "";
        if (historyData.subject.equals("沿近海-波浪趨勢") || historyData.subject.equals("沿近海-海流") || historyData.subject.equals("沿近海-海溫")) {
            json = historyData.contentJson;
        } else if (historyData.subject.equals("沿近海-觀測")) {
            try {
                JSONObject jsonObject = new JSONObject(historyData.contentJson);
                json = jsonObject.optString("saveImgJson");
            } catch (JSONException e) {
            }
        }
        Gson gson = new Gson();
        List<ImgInfoVO> imgInfos = gson.fromJson(json, new TypeToken<ArrayList<ImgInfoVO>>() {
        }.getType());
        for (ImgInfoVO vo : imgInfos) {
            if (!vo.url.isEmpty()) {
                delImg(vo.url);
            }
        }
    }

    /**
     * contentJson holds two fields, radarList1Json and radarList2Json, each a string containing a
     * JSON array of string arrays. Element 1 of each entry is a local image path and is deleted
     * when it is non-empty.
     */
    private void delRadarImg(HistoryData historyData) {
        JsonObject jsonObject = new JsonParser().parse(historyData.contentJson).getAsJsonObject();
        String json1 = jsonObject.get("radarList1Json").getAsString();
        String json2 = jsonObject.get("radarList2Json").getAsString();

        Gson gson1 = new Gson();
        List<String[]> list1 = gson1.fromJson(json1, new TypeToken<ArrayList<String[]>>() {
        }.getType());
        for (String[] s : list1) {
            if (!s[1].isEmpty()) {
                delImg(s[1]);
            }
        }
        List<String[]> list2 = gson1.fromJson(json2, new TypeToken<ArrayList<String[]>>() {
        }.getType());
        for (String[] s : list2) {
            if (!s[1].isEmpty()) {
                delImg(s[1]);
            }
        }


    }

    /**
     * A path with no file behind it is skipped; the result of delete is not checked.
     */
    private void delImg(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    private boolean areAllTrue(boolean[] array) {
        for (boolean b : array) if (!b) return false;
        return true;
    }

    /**
     * A new adapter is created on every call, so its check state starts fresh; noDataLayout is
     * shown when the list is null or empty.
     */
    private void setAdapter(boolean isEdit) {
        adapter = new HistoryDataAdapter(dataList, isEdit);
        if (dataList == null || dataList.isEmpty())
            noDataLayout.setVisibility(View.VISIBLE);
        else
            noDataLayout.setVisibility(View.GONE);
        recyclerView.setAdapter(adapter);

    }

}
