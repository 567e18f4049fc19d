/*
 * A multi-select panel of region and city TextViews plus one "no limit" view, where each view's
 * selected state is its toggle. init inflates the layout, collects the views and wires click
 * listeners. These keep the no-limit view and the city views mutually exclusive and copy the
 * chosen labels into mSelectedContent. selectCityArray reads that list and falls back to a
 * one-element no-limit array when nothing is chosen.
 */
package gov.cynenex.trfinapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gov.cynenex.trfinapp.R;

import java.util.ArrayList;
import java.util.List;

public class CitySelectLayout extends RelativeLayout {
    /**
     * The no-limit option. It starts selected and is cleared by the first city tap.
     */
    private TextView noSelect;
    /**
     * Region headers (north, center, south, east, outer) sit in the same list as their cities.
     * They toggle like any city and add their own label when selected.
     */
    private List<TextView> cityTVList;
    /**
     * Labels of the selected views, in tap order. Removal is by text, so if two views shared a
     * label the first match would go.
     */
    private ArrayList<String> mSelectedContent;

    public CitySelectLayout(Context context) {
        super(context);
        init(context, null);
    }

    public CitySelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CitySelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * All three constructors call this. attrs is not read.
     */
    public void init(Context context, AttributeSet attrs){
        View.inflate(context, R.layout.layout_city_select, this);
        noSelect = findViewById(R.id.noSelect);
        mSelectedContent = new ArrayList<>();
        cityTVList = new ArrayList<>();
        //北部縣市
        cityTVList.add(findViewById(R.id.north));
        cityTVList.add(findViewById(R.id.northCity1));
        cityTVList.add(findViewById(R.id.northCity2));
        cityTVList.add(findViewById(R.id.northCity3));
        cityTVList.add(findViewById(R.id.northCity4));
        cityTVList.add(findViewById(R.id.northCity5));
        cityTVList.add(findViewById(R.id.northCity6));
        cityTVList.add(findViewById(R.id.northCity7));
        //中部縣市
        cityTVList.add(findViewById(R.id.center));
        cityTVList.add(findViewById(R.id.centerCity1));
        cityTVList.add(findViewById(R.id.centerCity2));
        cityTVList.add(findViewById(R.id.centerCity3));
        cityTVList.add(findViewById(R.id.centerCity4));
        //南部縣市
        cityTVList.add(findViewById(R.id.south));
        cityTVList.add(findViewById(R.id.southCity1));
        cityTVList.add(findViewById(R.id.southCity2));
        cityTVList.add(findViewById(R.id.southCity3));
        cityTVList.add(findViewById(R.id.southCity4));
        cityTVList.add(findViewById(R.id.southCity5));
        //東部澎湖縣市
        cityTVList.add(findViewById(R.id.east));
        cityTVList.add(findViewById(R.id.eastCity1));
        cityTVList.add(findViewById(R.id.eastCity2));
        cityTVList.add(findViewById(R.id.eastCity3));
        //離島
        cityTVList.add(findViewById(R.id.outer));
        cityTVList.add(findViewById(R.id.outerCity1));
        cityTVList.add(findViewById(R.id.outerCity2));
        cityTVList.add(findViewById(R.id.outerCity3));

        noSelect.setSelected(true);
        // Clearing every view and the list together keeps mSelectedContent in step with what is
        // shown.
        noSelect.setOnClickListener(v->{   //設置不限屬性tv選中狀態
            for (TextView tv : cityTVList){
                tv.setSelected(false);
            }
            noSelect.setSelected(true);
            mSelectedContent.clear();
        });

        for (TextView tmp : cityTVList){    //設置其他縣市tv選中不選中互斥
            tmp.setOnClickListener(v->{
                // Deselecting the last city does not reselect noSelect. The panel can then show
                // nothing selected while selectCityArray still returns the no-limit value.
                if (v.isSelected()){    //目前是選中,要設成不選中,順便將選中紀錄除存的list中的屬性刪掉
                    v.setSelected(false);
                    mSelectedContent.remove(((TextView) v).getText().toString());
                }else{  //目前是不選中,要設成選中,順便將選中屬性加進list中
                    if (noSelect.isSelected()){ //不限屬性tv是選中狀態,要將該狀態改為不選中
                        noSelect.setSelected(false);
                    }
                    v.setSelected(true);
                    // Example: tapping northCity1 then northCity3 gives [label1, label3]. Tapping
                    // northCity1 again leaves [label3].
                    mSelectedContent.add(((TextView) v).getText().toString());
                }
            });
        }
    }

    /**
     * With cities chosen, this returns a new Object[] from toArray. Otherwise it returns a
     * String[] holding only the no-limit label. Callers cannot change mSelectedContent through
     * either array.
     */
    public Object[] selectCityArray(){ //回傳使用者選的城市,物件形式[]
        Object[] mNoSelect = new String[]{"不限"};
        if (mSelectedContent != null && !mSelectedContent.isEmpty()){
            return mSelectedContent.toArray();
        }
        return mNoSelect;
    }
}
