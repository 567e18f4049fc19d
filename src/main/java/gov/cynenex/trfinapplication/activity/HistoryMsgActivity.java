/*
 * Lists stored history messages from the Room database "notification". onCreate builds the
 * database and observes NotificationViewModel's error and message-list LiveData. It then has the
 * view model refresh through the DAO and calls getHistoryMsg, which shows a loading dialog before
 * asking the view model to load. Each list emission installs a fresh DbMsgAdapter, and both
 * observers dismiss the dialog. onDestroy closes the database this activity opened. MsgAdapter
 * formats raw {time, content} string pairs with the same row layout and date formatting.
 */
package gov.cynenex.trfinapplication.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.database.HistoryMsg;
import gov.cynenex.trfinapplication.database.HistoryMsgDao;
import gov.cynenex.trfinapplication.database.NotificationDatabase;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.viewModel.NotificationViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HistoryMsgActivity extends AppCompatActivity {

    ListView listView;

    ProgressDialog loadingPage;

    SharedPreferences prefs;

    NotificationDatabase database;

    NotificationViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_msg);

        listView = findViewById(R.id.listView);

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        prefs = this.getSharedPreferences(
                HomeUtil.appName, MODE_PRIVATE);

        Gson gson = new Gson();
        List<String> savedLocationList =  gson.fromJson(prefs.getString("SaveLocation", ""), new TypeToken<ArrayList<String>>(){}.getType());

        if(savedLocationList == null){
            savedLocationList = new ArrayList<>();
        }


        // allowMainThreadQueries lets the DAO run on the main thread without Room's main-thread
        // check throwing.
        database = Room.databaseBuilder(this, NotificationDatabase.class, "notification").allowMainThreadQueries().build();


        //建立 view mode
        viewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);

        // LiveData observers tied to this lifecycle receive values only once the activity is
        // started. That is after onCreate has called getHistoryMsg, so loadingPage is already set
        // when either observer runs.
        viewModel.initError().observe(this,new Observer<String>() {
            @Override
            public void onChanged(String message) {
                LogUtil.e("eduAddSchoolActivity",message);
                loadingPage.dismiss();

            }
        });

        viewModel.initHisMsg().observe(this, new Observer<List<HistoryMsg>>() {
            @Override
            public void onChanged(List<HistoryMsg> msgList) {
                //更新ListVeiw
                DbMsgAdapter listViewAdater = new DbMsgAdapter(msgList);
                listView.setAdapter(listViewAdater);
                loadingPage.dismiss();
            }
        });

        // The DAO and getHistoryMsg both use the single database instance built above, which
        // onDestroy closes.
        HistoryMsgDao dao = database.historyMsgDao();
        viewModel.refreshList(dao);

        getHistoryMsg();

    }

    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The database is owned by this activity, so it is closed before the activity is torn
        // down.
        database.close();
        super.onDestroy();
    }

    private void getHistoryMsg(){
        // Cancelable and indeterminate; one of the two observers in onCreate dismisses it.
        loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        viewModel.getHistoryMsg(this,database);
    }

    /**
     * Each item is {send time in HomeUtil.TIME_FORMAT, message text}, and the position doubles as
     * the item ID.
     */
    public class MsgAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;
        private Context context;
        private List<String[]> msgList;

        public MsgAdapter(Context context, List<String[]> msgList) {
            this.layoutInflater = LayoutInflater.from(context);
            this.context = context;
            this.msgList = msgList;
        }

        @Override
        public int getCount() {
            return msgList.size();
        }

        @Override
        public Object getItem(int position) {
            return msgList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows carry their ViewHolder in the view tag; new rows are inflated and
            // tagged so later reuse skips the findViewById lookups.
            ViewHolder holder = null;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = layoutInflater.inflate(R.layout.layout_history_msg_adapter, parent, false);
                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
            }

            try {
                // Reformats the time as TIME_FORMAT_3 plus a space plus TIME_FORMAT_6. Text that
                // fails to parse is shown unchanged.
                Date date = HomeUtil.TIME_FORMAT.parse(msgList.get(position)[0]);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                String dateStr = HomeUtil.TIME_FORMAT_3.format(date);
                String timeStr = HomeUtil.TIME_FORMAT_6.format(date);
                holder.dateTV.setText(dateStr + " " + timeStr);
            } catch (ParseException e){
                e.printStackTrace();
                holder.dateTV.setText(msgList.get(position)[0]);
            }

            holder.msgContentTV.setText(msgList.get(position)[1]);

            return convertView;
        }

        public class ViewHolder {
            TextView locationTV, dateTV, msgContentTV;

            public ViewHolder(View v) {
                locationTV = v.findViewById(R.id.locationTV);
                dateTV = v.findViewById(R.id.dateTV);
                msgContentTV = v.findViewById(R.id.msgContentTV);
            }
        }
    }

    /**
     * Same row rendering as MsgAdapter, but it reads HistoryMsg.send_time and content_detail and
     * takes its inflater from the parent's context.
     */
    public class DbMsgAdapter extends  BaseAdapter{

        List<HistoryMsg> msgList;

        public DbMsgAdapter(List<HistoryMsg> msgList) {
            this.msgList = msgList;
        }

        @Override
        public int getCount() {
            return msgList.size();
        }

        @Override
        public Object getItem(int position) {

            return msgList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_history_msg_adapter, parent, false);
                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
            }

            try {
                // send_time is written with HomeUtil.TIME_FORMAT by the saving screens, so it
                // normally parses; otherwise the raw value is shown.
                Date date = HomeUtil.TIME_FORMAT.parse(msgList.get(position).send_time);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                String dateStr = HomeUtil.TIME_FORMAT_3.format(date);
                String timeStr = HomeUtil.TIME_FORMAT_6.format(date);
                holder.dateTV.setText(dateStr + " " + timeStr);
            } catch (ParseException e){
                e.printStackTrace();
                holder.dateTV.setText(msgList.get(position).send_time);
            }

            holder.msgContentTV.setText(msgList.get(position).content_detail);
            return convertView;
        }

        /**
         * Only swaps the backing list; the ListView redraws with it once notifyDataSetChanged is
         * called.
         */
        public void setMsgList(List<HistoryMsg> msgList){
            this.msgList = msgList;

        }

        public class ViewHolder {
            TextView locationTV, dateTV, msgContentTV;

            public ViewHolder(View v) {
                locationTV = v.findViewById(R.id.locationTV);
                dateTV = v.findViewById(R.id.dateTV);
                msgContentTV = v.findViewById(R.id.msgContentTV);
            }
        }
    }
}
