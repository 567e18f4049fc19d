/*
 * Shows saved history records in a RecyclerView in one of two modes fixed at construction. In
 * editable mode each row shows a checkbox whose state is kept by position in checkState, which the
 * caller reads through getCheckState. Otherwise tapping a row either shows an expired-data dialog,
 * or saves the record's JSON to shared preferences and HomeUtil.dataJson and opens the screen that
 * getPageHashMap maps to the record's subject, passing dataJson, loc and subject as extras.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.database.HistoryData;

import java.util.HashMap;
import java.util.List;

public class HistoryDataAdapter extends RecyclerView.Adapter<HistoryDataAdapter.ViewHolder> {
    List<HistoryData> dataList;
    /**
     * One flag per row position, allocated only in editable mode, so it is null otherwise. Its
     * length is fixed at dataList.size() when the adapter is built.
     */
    boolean[] checkState;
    boolean editable;

    public HistoryDataAdapter(List<HistoryData> dataList, boolean editable) {
        this.dataList = dataList;
        this.editable = editable;
        if (editable) {
            checkState = new boolean[dataList.size()];
        }
    }

    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind; the click handlers
     * and the icon lookup use it.
     */
    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_history_data_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The listeners below capture this final copy to know which record and flag their row
        // belongs to.
        final int savePoint = position;
        if (editable) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            // The old listener is removed before setChecked. Otherwise restoring a recycled row's
            // state would fire it and write into the flag of the row it last showed.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(checkState[savePoint]);
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkState[savePoint] = isChecked;

                }
            });
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(view -> {


                // A record whose content is the expired marker only gets a dialog, whose close
                // button just dismisses it; no screen is opened.
                if (dataList.get(savePoint).contentJson.equals("資料已過期")) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                    dialog.setTitle("資料已過期");
                    dialog.setNegativeButton("關閉", (dialogInterface, i) -> {
                    });
                    dialog.create().show();
                } else {
                    // commit() writes synchronously, so the JSON is stored before the target
                    // activity starts.
                    context.getSharedPreferences(HomeUtil.appName, Context.MODE_PRIVATE).edit().putString("hisDataJson", dataList.get(savePoint).contentJson).commit();
                    HomeUtil.dataJson = dataList.get(savePoint).contentJson;
                    // The record's subject selects the screen; for example "磯釣-風速" opens
                    // HisWindSpeedActivity, which reads the dataJson and loc extras.
                    Intent intent = new Intent(context, getPageHashMap().get(dataList.get(savePoint).subject));
                    intent.putExtra("dataJson", dataList.get(savePoint).contentJson);
                    intent.putExtra("loc", dataList.get(savePoint).loc);
                    intent.putExtra("subject", dataList.get(savePoint).subject);
                    context.startActivity(intent);
                }
            });
        }
        viewHolder.subjectTV.setText(dataList.get(savePoint).subject);
        viewHolder.locationTV.setText(dataList.get(savePoint).loc);
        viewHolder.timeTV.setText(String.format("儲存時間：%s", dataList.get(savePoint).send_time));
        // icon_Identifier holds a drawable resource name resolved at runtime; getIdentifier
        // returns 0 when no drawable has that name.
        int resID = context.getResources().getIdentifier(dataList.get(savePoint).icon_Identifier, "drawable", context.getPackageName());
        viewHolder.pageImgIV.setImageResource(resID);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returns the live array rather than a copy, so it reflects later checkbox changes; it is null
     * for a read-only adapter.
     */
    public boolean[] getCheckState() {
        return checkState;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView locationTV, timeTV, subjectTV;
        ImageView pageImgIV;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
            locationTV = itemView.findViewById(R.id.locTV);
            pageImgIV = itemView.findViewById(R.id.pageImgIV);
            subjectTV = itemView.findViewById(R.id.subjectTV);
            timeTV = itemView.findViewById(R.id.timeTV);
        }

    }


    /**
     * Builds a new map on every call, which happens on each row tap. Keys have the form
     * "<category>-<page>", and several keys share a screen. For example, all five home subjects
     * open HisHomeActivity and every radar subject opens HisRadarActivity.
     */
    private HashMap<String, Class> getPageHashMap() {
        HashMap<String, Class> hashMap = new HashMap<>();


        /*首頁*/
        hashMap.put("陸上養殖-首頁", HisHomeActivity.class);
        hashMap.put("海面養殖-首頁", HisHomeActivity.class);
        hashMap.put("沿近海-首頁", HisHomeActivity.class);
        hashMap.put("磯釣-首頁", HisHomeActivity.class);
        hashMap.put("漁港-首頁", HisHomeActivity.class);

        /*陸上*/
        //陸上養殖-溫度
        hashMap.put("陸上養殖-溫度", HisLandTempMainActivity.class);
        //陸上養殖-雨量
        hashMap.put("陸上養殖-雨量", HisRainfallActivity.class);
        //陸上養殖-風速
        hashMap.put("陸上養殖-風速", HisWindSpeedActivity.class);
        //陸上養殖-氣壓
        hashMap.put("陸上養殖-氣壓", HisPressureActivity.class);
        //陸上養殖-日照
        hashMap.put("陸上養殖-日照", HisSunshineActivity.class);
        //陸上養殖-潮汐
        hashMap.put("陸上養殖-潮汐", HisTideActivity.class);
        //陸上養殖-雷達
        hashMap.put("陸上養殖-雷達", HisRadarActivity.class);
        //陸上養殖-衛星
        hashMap.put("陸上養殖-衛星", HisSatActivity.class);
		/*海面*/
        //海面養殖-浪高
        hashMap.put("海面養殖-浪高", HisOcWaveHeightActivity.class);
        //海面養殖-海流
        hashMap.put("海面養殖-海流", HisOcOceanCurrentActivity.class);
        //海面養殖-海溫
        hashMap.put("海面養殖-海溫", HisOcOceanTempActivity.class);
        //海面養殖-潮汐
        hashMap.put("海面養殖-潮汐", HisTideActivity.class);
        //海面養殖-雷達
        hashMap.put("海面養殖-雷達", HisRadarActivity.class);
        //海面養殖-衛星
        hashMap.put("海面養殖-衛星", HisSatActivity.class);


        /*沿近海*/
        //沿近海-風速
        hashMap.put("沿近海-風速", HisNoWindSpeedActivity.class);
        //沿近海-浪高
        hashMap.put("沿近海-浪高", HisNoWaveHeightActivity.class);
        //沿近海-波浪趨勢
        hashMap.put("沿近海-波浪趨勢", HisWaveTrendActivity.class);
        //沿近海-海流
        hashMap.put("沿近海-海流", HisNoOceanCurrentActivity.class);
        //沿近海-海溫
        hashMap.put("沿近海-海溫", HisNoOceanTempActivity.class);
        //沿近海-觀測
        hashMap.put("沿近海-觀測", HisNoObserveActivity.class);
        //沿近海-雷達
        hashMap.put("沿近海-雷達", HisRadarActivity.class);
        //沿近海-衛星
        hashMap.put("沿近海-衛星", HisSatActivity.class);
        //沿近海-交錯波浪
        hashMap.put("沿近海-交錯波浪", HisNoCrossWaveActivity.class);

        /*磯釣*/
        //磯釣-溫度
        hashMap.put("磯釣-溫度", HisRfTempActivity.class);
        //磯釣-雨量
        hashMap.put("磯釣-雨量", HisRainfallActivity.class);
        //磯釣-風速
        hashMap.put("磯釣-風速", HisWindSpeedActivity.class);
        //磯釣-潮汐
        hashMap.put("磯釣-潮汐", HisTideActivity.class);
        //磯釣-浪高
        hashMap.put("磯釣-浪高", HisRfWaveHeightActivity.class);
        //磯釣-海流
        hashMap.put("磯釣-海流", HisRfOceanCurrentActivity.class);
        //磯釣-雷達
        hashMap.put("磯釣-雷達", HisRadarActivity.class);
        //磯釣-衛星
        hashMap.put("磯釣-衛星", HisSatActivity.class);
		
		
		/*漁港*/
        //漁港-溫度
        hashMap.put("漁港-溫度", HisRfTempActivity.class);
        //漁港-雨量
        hashMap.put("漁港-雨量", HisRainfallActivity.class);
        //漁港-風速
        hashMap.put("漁港-風速", HisWindSpeedActivity.class);
        //漁港-潮汐
        hashMap.put("漁港-潮汐", HisTideActivity.class);
        //漁港-浪高
        hashMap.put("漁港-浪高", HisRfWaveHeightActivity.class);
        //漁港-海流
        hashMap.put("漁港-海流", HisRfOceanCurrentActivity.class);
        //漁港-雷達
        hashMap.put("漁港-雷達", HisRadarActivity.class);
        //漁港-衛星
        hashMap.put("漁港-衛星", HisSatActivity.class);
        return hashMap;
    }
}
