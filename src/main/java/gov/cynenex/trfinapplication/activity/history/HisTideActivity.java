/*
 * Displays tide history for a location passed in the launching Intent, with up to three days shown
 * in separate tables. onCreate reads the "dataJson" and "loc" extras. setData() parses the JSON
 * array with Gson into TideVO objects and passes them to setData(List), which builds one table row
 * per tide event and adds each day's rows to that day's TableLayout. It then writes the solar and
 * lunar date and the tide range for days one to three into fixed header views. Any exception from
 * parsing or building is caught in setData() and reported with a short Toast.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.TideDataVO;
import gov.cynenex.trfinapplication.VO.TideVO;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HisTideActivity extends AppCompatActivity {

    TextView locationTV;
    TextView tideTitle;
    View formLayout;
    /**
     * Days are kept in JSON order: indices 0, 1 and 2 map to tablelayout1, 2 and 3 and to the
     * matching date and range views.
     */
    List<TideVO> tideList = new ArrayList<>();
    String dataJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_tide);

        locationTV = findViewById(R.id.locationTV);
        formLayout = findViewById(R.id.formLayout);
        tideTitle = findViewById(R.id.tideTitle);

        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        findViewById(R.id.saveBtn).setVisibility(View.GONE);
        findViewById(R.id.shareBtn).setVisibility(View.GONE);
        if(getIntent().getExtras() != null){
            dataJson = getIntent().getStringExtra("dataJson");
            locationTV.setText(getIntent().getStringExtra("loc"));
            setData();
        }
    }

    void back(){
        finish();
    }

    private void setData(){
        Gson gson = new Gson();
        try {
            // The TypeToken keeps the generic element type, so Gson builds TideVO objects.
            // Malformed dataJson throws into the catch below.
            tideList = gson.fromJson(dataJson, new TypeToken<ArrayList<TideVO>>(){}.getType());
            setData(tideList);
        } catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
        }
    }

    private void setData(List<TideVO> tideList) throws Exception {
        TableLayout tablelayout = findViewById(R.id.tablelayout1);
        TableLayout tablelayout2 = findViewById(R.id.tablelayout2);
        TableLayout tablelayout3 = findViewById(R.id.tablelayout3);

        // Clearing all three tables first keeps a repeated call from adding duplicate rows.
        tablelayout.removeAllViews();tablelayout2.removeAllViews();tablelayout3.removeAllViews();
        TideVO tide;
        for(int i = 0; i < tideList.size(); i++){
            tide = tideList.get(i);
            List<TideDataVO> tideDataList = tide.getData();
            for(int ii = 0; ii < tideDataList.size(); ii++){
                TableRow tideRow = new TableRow(this);
                TableRow.LayoutParams rlp= new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                rlp.setMargins(2,2,2,2);
                tideRow.setLayoutParams(rlp);
                tideRow.setGravity(Gravity.CENTER);
                // Column weights fill this sum exactly: four columns at 0.19 plus the local column
                // at 0.24 give 0.76 + 0.24 = 1.0. Each column has width 0, so its weight alone
                // sets its share of the row.
                tideRow.setWeightSum(1f);

                //潮汐狀況圖
                ImageView tideImg = new ImageView(this);
                TableRow.LayoutParams tideImgParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT,0.19F);
                tideImgParams.setMargins(2, 2, 2, 2);

                tideImg.setLayoutParams(tideImgParams);
                tideImg.setPadding(10,10, 10, 10);
                // The last row of each day gets a rounded bottom-left background to close that
                // table's corner. relativeTV does the same on the right.
                if (ii == tideDataList.size() - 1){
                    tideImg.setBackgroundResource(R.drawable.bg_round_white_bottom_left);
                } else {
                    tideImg.setBackgroundColor(Color.parseColor("#ffffff"));
                }

                // Events whose tide text is exactly 乾潮 get tide01, and every other value gets
                // tide02. A null tide text throws and ends the whole build, which leads to the
                // Toast.
                if(tideDataList.get(ii).getTide().equals("乾潮")){
                    tideImg.setImageResource(R.drawable.tide01);
                }else{
                    tideImg.setImageResource(R.drawable.tide02);
                }

                //時間
                TextView tvTime = new TextView(this);
                // Time and height are shown as received, with no reformatting.
                tvTime.setText(tideDataList.get(ii).getTime());
                setTVAttr(tvTime);

                //潮高
                TextView tvTWVD = new TextView(this);
                tvTWVD.setText(tideDataList.get(ii).getTWVD());
                setTVAttr(tvTWVD);

                //地方時/地方月/星期
                TextView local = new TextView(this);
                local.setText(tideDataList.get(ii).getLocal());
                // The local column is the only one weighted 0.24, which makes it the widest cell
                // in the row.
                TableRow.LayoutParams localParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,0.24F);
                localParams.setMargins(2,2,2,2);
                local.setBackgroundColor(Color.parseColor("#ffffff"));
                local.setLayoutParams(localParams);
                local.setPadding(5,5,5,5);
                local.setGravity(Gravity.CENTER);
                local.setTextSize(18);

                //相對潮時
                TextView relativeTV = new TextView(this);
                relativeTV.setText(tideDataList.get(ii).getRelative());
                TableRow.LayoutParams relativeParams = new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT,0.19F);
                relativeParams.setMargins(2, 2, 2, 2);
                relativeTV.setLayoutParams(relativeParams);
                relativeTV.setGravity(Gravity.CENTER);
                relativeTV.setTextSize(18);
                relativeTV.setPadding(5,5, 5, 5);
                if (ii == tideDataList.size() - 1){
                    relativeTV.setBackgroundResource(R.drawable.bg_round_white_bottom_right);
                } else {
                    relativeTV.setBackgroundColor(Color.parseColor("#ffffff"));
                }

                //加入表格
                tideRow.addView(tideImg);
                tideRow.addView(tvTime);
                tideRow.addView(tvTWVD);
                tideRow.addView(local);
                tideRow.addView(relativeTV);

                //將潮資料放入各自的表格內
                if(i == 0){
                    tablelayout.addView(tideRow);
                }else if(i == 1){
                    tablelayout2.addView(tideRow);
                }else if(i == 2){
                    tablelayout3.addView(tideRow);
                }
            }
        }

        //日期
        Date date = HomeUtil.TIME_FORMAT_3.parse(tideList.get(0).getDate());
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        String formatDate = HomeUtil.TIME_FORMAT_4.format(date);
        // Calendar.MONTH is zero-based, hence the +1. The lunar month/day follow the TIME_FORMAT_4
        // date after 農曆.
        Lunar lunarCalendar = LunarUtil.solar2Lunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE)).get();
        String dateText = formatDate + " 農曆 " + lunarCalendar.getMonth() + "/" + lunarCalendar.getDay();
        TextView dateTV = findViewById(R.id.dateTV1);
        dateTV.setText(dateText);

        //潮差
        TextView rangeTV = findViewById(R.id.rangeTV1);
        String rangeText = tideList.get(0).getRange();
        rangeTV.setText(rangeText);

        //日期
        date = HomeUtil.TIME_FORMAT_3.parse(tideList.get(1).getDate());
        // The same Calendar is reused for each day, and setTime replaces its earlier value.
        c.setTime(date);
        formatDate = HomeUtil.TIME_FORMAT_4.format(date);
        lunarCalendar = LunarUtil.solar2Lunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE)).get();
        dateText = formatDate + " 農曆 " + lunarCalendar.getMonth() + "/" + lunarCalendar.getDay();
        dateTV = findViewById(R.id.dateTV2);
        dateTV.setText(dateText);

        //潮差
        rangeTV = findViewById(R.id.rangeTV2);
        rangeText = tideList.get(1).getRange();
        rangeTV.setText(rangeText);

        //日期
        date = HomeUtil.TIME_FORMAT_3.parse(tideList.get(2).getDate());
        c.setTime(date);
        formatDate = HomeUtil.TIME_FORMAT_4.format(date);
        lunarCalendar = LunarUtil.solar2Lunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE)).get();
        dateText = formatDate + " 農曆 " + lunarCalendar.getMonth() + "/" + lunarCalendar.getDay();
        dateTV = findViewById(R.id.dateTV3);
        dateTV.setText(dateText);

        //潮差
        rangeTV = findViewById(R.id.rangeTV3);
        rangeText = tideList.get(2).getRange();
        rangeTV.setText(rangeText);

    }


    //設定資料文字格式
    private void setTVAttr(TextView tv) {
        TableRow.LayoutParams localParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,0.19F);
        localParams.setMargins(2,2,2,2);
        tv.setBackgroundColor(Color.parseColor("#ffffff"));
        tv.setLayoutParams(localParams);
        tv.setPadding(5,5,5,5);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(18);
    }
}
