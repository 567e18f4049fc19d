/*
 * Lets the user keep a list of saved school locations and their notification subscriptions. The
 * MyAdapter constructor reads both lists as JSON from SharedPreferences, pushes each saved school
 * into the shared SchoolLiveData, and keeps only subscription ids that still have a saved
 * location. The LiveData observer set in onCreate then rebuilds both lists from the current
 * schools using the town table. Adding goes through eduAddSchoolActivity and deleting through each
 * row; both can mark the page as changed. Saving writes both lists back and posts the ids to the
 * subscribe endpoint, and the page closes on a status 200 reply.
 */
package gov.cynenex.trfinapplication.activity.education;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.EducationDatabase;
import gov.cynenex.trfinapplication.database.School;
import gov.cynenex.trfinapplication.database.Town;
import gov.cynenex.trfinapplication.database.TownDao;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.SchoolLiveData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class eduLocSettingActivity extends AppCompatActivity
{
    RecyclerView recyclerView;
    MyAdapter myAdapter;
    SharedPreferences prefs;
    EducationDatabase eduDatabase;
    TextView noDataLayout;
    /**
     * Set by a row delete, or by a LiveData update after addSchool; back() asks whether to save
     * only when it is true.
     */
    private boolean isChange=false;
    /**
     * Once true, later school list updates count as changes.
     */
    private boolean isAddSchool=false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_loc_setting);

        //原生元件定義
        noDataLayout = findViewById(R.id.noDataLayout);
        recyclerView = findViewById(R.id.recycleView);
        //加號
        findViewById(R.id.addBtn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                addSchool();
            }
        });
        //返回
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                back();
            }
        });
        //訂閱Set
        prefs = getSharedPreferences(HomeUtil.appName, MODE_PRIVATE);
        //取得教育資料庫
        eduDatabase = Room.databaseBuilder(this, EducationDatabase.class,"education").allowMainThreadQueries().build();
        //rv
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter built below reads prefs and queries eduDatabase in its constructor, so both
        // must already be assigned; that Room instance runs its queries synchronously on the UI
        // thread.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //設定recyclerView 適配器
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
        //刷新地點名稱(監聽)
        SchoolLiveData.get().observe(this, schools->
        {
            // Each entry is [id, city + town + "|" + name]; for example id 12 in town B of city A
            // named C gives ["12", "AB|C"].
            List<String[]> locationList = new ArrayList<>();
            List<String> notifyList = new ArrayList<>();
            TownDao townDao = eduDatabase.townDao();
            for (School temp:schools)
            {
                try
                {
                    String city, town;
                    Town townData;
                    // When a school's town lookup fails, the exception skips that school, so it is
                    // left out of both lists.
                    townData = townDao.getTownById(temp.town);
                    city = townData.city_cname;
                    town = townData.cname;
                    //Schoolname
                    String school = city + town + "|" + temp.name;
                    String id = ""+temp.id;
                    locationList.add(new String[]{id,school});
                    // Every listed school is subscribed; this replaces the filtered subscription
                    // list built in the adapter constructor.
                    notifyList.add(""+temp.id);
                }
                catch (Exception e) {continue;}

            }
            //地點列表更新
            if(locationList.size()>0)
                noDataLayout.setVisibility(View.GONE);
            // The no-data label is only hidden here; checkIsNoData is what shows it after a
            // delete.
            myAdapter.setLocationList(locationList);
            // Both lists are replaced wholesale. An update that arrives after addSchool also sets
            // isChange, so the back prompt appears.
            myAdapter.setNotifyList(notifyList);
            //rv刷新
            myAdapter.notifyDataSetChanged();
            //變更中
            if(isAddSchool)
                isChange=true;
        });

    }

    //返回
    public void back()
    {
        //有改變要詢問是否存檔
        if(isChange)
        {
            // "Yes" saves, and the page then closes only when the server replies with status 200.
            // "No" clears the shared school list and goes through checkFinish.
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否儲存？")
                    .setPositiveButton("是", (dialog, which) -> saveSetting())
                    .setNegativeButton("否", ((dialog, which) ->
                    {
                        //清資料、關閉頁面
                        SchoolLiveData.get().clear();
                        checkFinish();
                    }))
                    .show();
        }
        else
        {
            //清資料、關閉頁面
            SchoolLiveData.get().clear();
            checkFinish();
        }

    }

    //檢查是否需要存檔
    private void checkFinish()
    {
        //避免id沒存到
        if(myAdapter.getLocationList().size()!=myAdapter.getNotifyList().size())
        {
            // When the counts differ, the subscription list is rebuilt from every location id and
            // saved before closing. For example, 3 locations with 2 subscriptions saves all 3 ids.
            // finish() runs right after without waiting for the server reply.
            List<String> temp = new ArrayList<>();
            for (int i=0;i<myAdapter.getLocationList().size();i++)
            {
                String[] one = myAdapter.getLocationList().get(i);
                temp.add(one[0]);
            }
            //訂閱List更新
            myAdapter.setNotifyList(temp);
            //存檔
            saveSetting();
        }
        //關閉頁面
        finish();
    }

    //Android底下直接按返回
    @Override
    public void onBackPressed()
    {
        back();
    }

    @Override
    protected void onDestroy()
    {
        // Closes the Room database opened in onCreate before the activity is torn down.
        eduDatabase.close();
        super.onDestroy();
    }

    //新增地點頁面
    public void addSchool()
    {
        // Set before launching so that school list updates from then on count as changes; the
        // request code is 111.
        isAddSchool=true;
        startActivityForResult(new Intent(this, eduAddSchoolActivity.class),111);
    }

    //存檔
    public void saveSetting()
    {
        //是否預設選取包含在資料中
        List<String[]> locationList = myAdapter.getLocationList();
        // If the selected education area matches no entry's display text (index 1), it is cleared
        // so it cannot point at a removed location.
        boolean contain = false;
        for (String[] temp:locationList)
        {
            if (temp[1].equals(HomeUtil.selectedEducationArea))
                contain= true;
        }
        //不存在 -> 清空
        if(!contain)
            HomeUtil.selectedEducationArea="";
        //地點Set存檔
        Gson gsonLoc = new Gson();
        // Gson writes the pairs as a JSON array of arrays, such as [["12","AB|C"]], which the
        // adapter constructor reads back under the same key.
        String json = gsonLoc.toJson(locationList);
        prefs.edit().putString("SaveEducationLocation",json).apply();
        //訂閱Set存檔
        Gson gsonNotify = new Gson();
        String json2 = gsonNotify.toJson(myAdapter.getNotifyList());
        // apply() writes to disk in the background; the values are in memory for later reads at
        // once.
        prefs.edit().putString("SaveEducationNotify", json2).apply();
        //註冊
        registerChannel(myAdapter.getNotifyList());
    }

    private void registerChannel(List<String> newList)
    {
        // The request body has the form
        // {"setting":[{"view_id":"12"},...],"app_name":"School","authCode":...}; with org.json a
        // null authCode leaves that key out.
        String url = ApiList.getEduDomain() + "notifications/subscribe_warning/";
        JSONObject dataObj = new JSONObject();
        try
        {
            //setting
            JSONArray settingArr = new JSONArray();
            for (String temp:newList)
            {
                JSONObject OneDetailObj = new JSONObject();
                OneDetailObj.put("view_id",temp);
                settingArr.put(OneDetailObj);
            }
            dataObj.put("setting", settingArr);
            //APPName
            dataObj.put("app_name", "School");
            //使用者註冊序號(有則傳)
            String authCode = ProfileStorageUtil.getInstance().getAuthCode();
            dataObj.put("authCode", authCode);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // If building the body fails, nothing is sent and the page stays open.
            return;
        }
        //header
        HashMap<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("Authorization", "YOUR_API_AUTHORIZATION");
        ApiRequest.connectionApiForJson(eduLocSettingActivity.this,url, dataObj.toString(), header, new ApiRequest.Callback()
        {
            @Override
            public void onRequestResult(int code, final String result)
            {
                // The result is handled on the UI thread because it shows toasts and may finish
                // the activity.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        //LOG
                        LogUtil.i("res", result);
                        //確認
                        try
                        {
                            JSONObject resObj = new JSONObject(result);
                            // Only a body field "status" equal to 200 counts as success; a missing
                            // field reads as 0. Success clears the shared school list and closes
                            // the page, any other status only shows a toast, and unparsable JSON
                            // is only printed.
                            if(resObj.optInt("status")==200)
                            {
                                Toast.makeText(eduLocSettingActivity.this,"儲存成功",Toast.LENGTH_SHORT).show();
                                //退出
                                SchoolLiveData.get().clear();
                                finish();
                            }
                            else
                                Toast.makeText(eduLocSettingActivity.this,"網路異常，訂閱失敗",Toast.LENGTH_SHORT).show();
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onConnectionError(int code, String result)
            {
                // Connection failures only show a toast; the page stays open so the user can try
                // again.
                runOnUiThread(()->Toast.makeText(eduLocSettingActivity.this,"網路異常，訂閱失敗",Toast.LENGTH_SHORT).show());
            }
        } ,null);
    }

    //列表適配器
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>
    {
        /**
         * Pairs of [school id, display label], replaced wholesale by the onCreate observer.
         */
        private List<String[]> locationList;
        /**
         * Subscribed school ids, compared as strings against the first element of each location
         * pair.
         */
        private List<String> notifyList = new ArrayList<>();
        public MyAdapter()
        {
            Gson gsonLoc = new Gson();
            Type typeLoc = new TypeToken<ArrayList<String[]>>() {}.getType();
            // When nothing has been saved, the parse result is null, which is replaced by an empty
            // list below.
            List<String[]> tempLoc = gsonLoc.fromJson(prefs.getString("SaveEducationLocation",""), typeLoc);

            Gson gsonNotify = new Gson();
            Type typeNotify = new TypeToken<ArrayList<String>>() {}.getType();
            List<String> tempNotify = gsonNotify.fromJson(prefs.getString("SaveEducationNotify",""), typeNotify);
            //防当
            if(tempLoc==null)
                tempLoc = new ArrayList<>();
            if(tempNotify==null)
                tempNotify=new ArrayList<>();

            //學校監聽
            for (String[] savedLocation:tempLoc)
            {
                // Each saved id must be numeric and match at least one school row; otherwise
                // parseInt or get(0) throws out of the constructor. Each school added here
                // triggers the onCreate observer.
                School  school = eduDatabase.schoolDao().getSchoolsBySchoolId(Integer.parseInt(savedLocation[0])).get(0);
                SchoolLiveData.get().addItem(school);
            }
            //看Notify有沒有存在於Loc裡面(刪除權限後舊訂閱紀錄要一併刪除)
            for (String temp:tempNotify)
            {
                // Skips duplicates and keeps an id only if a saved location has it. For example,
                // saved subscriptions ["3","5"] with locations 3 and 7 give ["3"].
                if(!notifyList.contains(temp))
                {
                    for (String[] temp2:tempLoc)
                    {
                        if(temp2[0].equals(temp))
                        {
                            notifyList.add(temp);
                            break;
                        }
                    }
                }
            }

            locationList = tempLoc;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_no_loc_setting_cardview, parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int i)
        {
            // The click handler uses the position read when the row was bound. It removes that id
            // from notifyList, then removes the school from SchoolLiveData, whose observer
            // rebuilds locationList.
            int position = holder.getAdapterPosition();
            holder.deleteLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    notifyList.remove(locationList.get(position)[0]);
                    //刪除
                    SchoolLiveData.get().removeById(locationList.get(position)[0]);
                    //適配器刷新
                    myAdapter.notifyDataSetChanged();
                    checkIsNoData();
                    //有改變紀錄
                    isChange=true;
                }
            });
            holder.locationTV.setText(locationList.get(position)[1]);
        }

        @Override
        public int getItemCount()
        {
            return locationList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            View deleteLayout;
            TextView locationTV;
            public ViewHolder(View v)
            {
                super(v);
                deleteLayout = v.findViewById(R.id.deleteLayout);
                locationTV = v.findViewById(R.id.locationTV);
            }
        }

        public List<String[]> getLocationList()
        {
            return locationList;
        }

        public void setLocationList(List<String[]> locationList)
        {
            this.locationList = locationList;
        }

        public List<String> getNotifyList()
        {
            return notifyList;
        }

        public void setNotifyList(List<String> notifyList)
        {
            this.notifyList = notifyList;
        }

        //有無資料
        public void checkIsNoData()
        {
            // Shows the no-data label when the list is empty and hides it otherwise.
            if(locationList.isEmpty())
                noDataLayout.setVisibility(View.VISIBLE);
            else
                noDataLayout.setVisibility(View.GONE);
        }

    }
}
