/*
 * Binds one row per school in a RecyclerView, each showing current conditions, UV, wind and
 * air-quality panels, and a forecast strip with a two-line chart. Each bind fires three requests
 * through SchoolWeatherModel for the row's school id, for current, weekly and three-hour data.
 * Their callbacks write forecast lists back into the CustomSchoolForAdapter items and redraw only
 * if the holder still shows the same position. The shared isShow3HourData flag picks which tab
 * starts selected and which response may draw the chart, while tab taps redraw from the cached
 * lists and report through OnDataChangeCallback.
 */
package gov.cynenex.trfinapp.activity.service.school.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.draranix.base.util.DateUtil;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.school.custom.CenteredTextLineChartRenderer;
import gov.cynenex.trfinapp.activity.service.school.custom.CustomDataSet;
import gov.cynenex.trfinapp.activity.service.school.custom.SchoolMainInfoTooltipWindow;
import gov.cynenex.trfinapp.activity.service.school.obj.CustomSchoolForAdapter;
import gov.cynenex.trfinapp.activity.service.school.obj.SchoolDataObj;
import gov.cynenex.trfinapp.activity.service.school.util.WeatherStatusUtil;
import gov.cynenex.trfinapp.activity.service.school.viewModel.SchoolWeatherModel;
import gov.cynenex.trfinapp.activity.service.school.vo.SchoolWeatherVO;
import gov.cynenex.trfinapp.activity.service.school.vo.SchoolWeatherWeekVO;
import gov.cynenex.trfinapp.databinding.AdapterSchoolMainDataBinding;
import gov.cynenex.trfinapp.utils.WeatherUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Row adapter over CustomSchoolForAdapter items. Each row's views are reached through the
 * generated AdapterSchoolMainDataBinding held by its ViewHolder, and each holder owns its own
 * nested forecast list adapter. Per-row view state such as the selected tab and the expanded
 * panels is kept in view tags, while fetched forecast lists are stored on the items themselves so
 * tab taps can redraw without a new request.
 */
public class SchoolMainDataRoleAdapter extends RecyclerView.Adapter<SchoolMainDataRoleAdapter.ViewHolder> {

    /**
     * Used for runOnUiThread in the weather callback, for looking up moon drawables by name, and
     * for building layout managers, nested adapters and the tooltip window.
     */
    private Activity mActivity;

    /**
     * Held by reference as passed to updateData; the fetch callbacks write mWeatherWeekList and
     * mWeather3HourList into its elements, so the caller's item objects change too. Null until
     * updateData is called, which getItemCount reports as zero rows.
     */
    private List<CustomSchoolForAdapter> mData;
    /**
     * Optional listener; every use checks it for null first, so leaving it unset only skips the
     * notifications.
     */
    private OnDataChangeCallback mOnDataChangeCallback;
    /**
     * Issues the current, weekly and three-hour requests for a school id; each call hands its
     * result to a callback passed from this adapter.
     */
    private SchoolWeatherModel viewModel;

    /**
     * Latest weather text per school name, filled only by successful current-weather responses and
     * read back by getWeatherData. Entries are keyed by name, so two schools with the same name
     * share one slot, and a later failed response leaves the earlier text in place.
     */
    private HashMap<String, String> weatherMap;

    /**
     * Chooses which tab onBindViewHolder marks as selected and which of the two forecast responses
     * is allowed to draw the chart. Starts true; only setShow3HourData changes it, the tab click
     * handlers do not.
     */
    private boolean isShow3HourData;
    /**
     * Single tooltip shared by all rows, created on the first advice-icon tap by infoToast and
     * dismissed by closeTooltip.
     */
    private SchoolMainInfoTooltipWindow tipWindow;

    /**
     * Read once when the adapter is constructed and appended after every temperature label, so a
     * later change in WeatherUtil's unit is not seen by this adapter instance.
     */
    String tempUnit = WeatherUtil.getTempUnit();

    /**
     * Starts with the three-hour tab selected and an empty weather map; mData stays null until
     * updateData.
     */
    public SchoolMainDataRoleAdapter(Activity mActivity, SchoolWeatherModel viewModel) {
        this.mActivity = mActivity;
        this.viewModel = viewModel;
        this.isShow3HourData = true;
        this.weatherMap = new HashMap<>();
    }

    /**
     * Takes effect at the next bind and in forecast responses that arrive afterwards; rows already
     * on screen are not redrawn by this call alone.
     */
    public void setShow3HourData(boolean isShow3HourData) {
        this.isShow3HourData = isShow3HourData;
    }

    /**
     * Callbacks check the field when they run, so a listener set here also receives results of
     * requests already in flight.
     */
    public void setOnDataChangeCallback(OnDataChangeCallback onDataChangeCallback) {
        this.mOnDataChangeCallback = onDataChangeCallback;
    }

    /**
     * Swaps in the new list and rebinds every row, and each rebind issues three fresh requests for
     * its school. Passing null makes the adapter report no rows.
     */
    public void updateData(List<CustomSchoolForAdapter> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Looks up the school name at this position and returns the text stored by the last successful
     * current-weather response for that name, or null if none has arrived yet. Throws if mData is
     * null or the position is out of range.
     */
    public String getWeatherData(int position) {
        return this.weatherMap.get(this.mData.get(position).mCustomSchool.name);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView attaches the item view
        // itself; the ViewHolder constructor then wires up the nested forecast list.
        AdapterSchoolMainDataBinding binding = AdapterSchoolMainDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Resets the row to the adapter's selected tab, starts the three fetches that fill it, and
     * reattaches every click listener. The listeners capture this holder and this position; the
     * fetch callbacks compare holder.getAdapterPosition() with position, so a holder rebound to
     * another row ignores late results meant for the old one. Any exception inside is logged and
     * swallowed so one row's failure does not stop binding.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String nowTime = "--";
        // Formatted once per bind, so the label shows when the row was last bound; nothing here
        // refreshes it afterwards.
        try {
            nowTime = DateUtil.dateToString(new Date(), "yyyy/MM/dd(EEEEE) HH:mm");
        } catch (Exception e) {
            // 沒東西就是 "--"
        }
        try {
            holder.binding.topDateTime.setText(nowTime);
            LogUtil.i("myLog", "change bg : " + position);
            // Current weather is requested first and the week and three-hour requests follow. All
            // three answer through callbacks, so the chart cleared after these calls is drawn
            // again by whichever forecast response matches isShow3HourData.
            getSchoolWeatherData(holder, mData.get(position).mCustomSchool, position);

            // 一周預報
            getWeekData(holder, position);

            // 三小時預報
            get3HourData(holder, position);

            // 清空預報線
            holder.binding.forecastLineChart.clear();
            // Sets both tab tags from the flag so the click handlers' "on" checks start from a
            // known state for this row, even if the recycled holder was left on the other tab.
            if (isShow3HourData) {
                holder.binding.leftTab.setTag("on");
                holder.binding.leftTabInfo.setVisibility(View.VISIBLE);
                holder.binding.leftTabInfoTxt1.setText("溫度" + tempUnit);
                holder.binding.leftTabInfoTxt2.setText("體感溫度" + tempUnit);
                holder.binding.leftTab.setTextColor(Color.parseColor("#FFFFFF"));
                holder.binding.leftTab.setBackgroundResource(R.drawable.bg_border_school_forecast_ltab);

                holder.binding.rightTab.setTag("off");
                holder.binding.rightTabInfo.setVisibility(View.GONE);
                holder.binding.rightTab.setTextColor(Color.parseColor("#337AD5"));
                holder.binding.rightTab.setBackgroundResource(R.drawable.bg_border_school_forecast_rtab_un);
            } else {
                holder.binding.leftTab.setTag("off");
                holder.binding.leftTabInfo.setVisibility(View.GONE);
                holder.binding.leftTab.setTextColor(Color.parseColor("#337AD5"));
                holder.binding.leftTab.setBackgroundResource(R.drawable.bg_border_school_forecast_ltab_un);

                holder.binding.rightTab.setTag("on");
                holder.binding.rightTabInfo.setVisibility(View.VISIBLE);
                holder.binding.rightTabInfoTxt1.setText("高溫" + tempUnit);
                holder.binding.rightTabInfoTxt2.setText("低溫" + tempUnit);
                holder.binding.rightTab.setTextColor(Color.parseColor("#FFFFFF"));
                holder.binding.rightTab.setBackgroundResource(R.drawable.bg_border_school_forecast_rtab);
            }

            // Three-hour tab. The callback is told on every tap, even when the tab is already on;
            // the redraw below runs only when the tag shows the tab was off.
            holder.binding.leftTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnDataChangeCallback != null) {
                        mOnDataChangeCallback.on3HRChartCallback(true);
                    }

                    // A null tag counts as off, so the first tap on a fresh view redraws. The
                    // layout changes match the three-hour branch at bind time.
                    if (holder.binding.leftTab.getTag() == null || !holder.binding.leftTab.getTag().equals("on")) {
                        holder.binding.leftTab.setTag("on");
                        holder.binding.leftTabInfo.setVisibility(View.VISIBLE);
                        holder.binding.leftTabInfoTxt1.setText("溫度" + tempUnit);
                        holder.binding.leftTabInfoTxt2.setText("體感溫度" + tempUnit);
                        holder.binding.leftTab.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.binding.leftTab.setBackgroundResource(R.drawable.bg_border_school_forecast_ltab);

                        holder.binding.rightTab.setTag("off");
                        holder.binding.rightTabInfo.setVisibility(View.GONE);
                        holder.binding.rightTab.setTextColor(Color.parseColor("#337AD5"));
                        holder.binding.rightTab.setBackgroundResource(R.drawable.bg_border_school_forecast_rtab_un);

                        // Draws from the list cached on the item by get3HourData; before that
                        // response arrives the list may still be null, which hides the forecast
                        // area.
                        holder.mSchoolMainForecastAdapter.updateData(mData.get(position).mWeather3HourList, true);
                        // Only a list with items reaches initDataSet, which needs a non-null entry
                        // list; null and empty both hide forecastLayer instead of showing an empty
                        // chart.
                        if (mData.get(position).mWeather3HourList == null || mData.get(position).mWeather3HourList.size() == 0) {
                            holder.binding.forecastLayer.setVisibility(View.GONE);
                        } else {
                            CustomDataSet valuesAPT = initDataSet(setForecastDataLineChart(mData.get(position).mWeather3HourList, "apt"), 1, false);
                            CustomDataSet valuesTEMP = initDataSet(setForecastDataLineChart(mData.get(position).mWeather3HourList, "temp"), 2, false);
                            showChart(holder.binding.forecastLineChart, valuesAPT, valuesTEMP);
                            holder.binding.forecastLayer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            // Week tab, mirroring the three-hour handler: the callback fires on every tap, the
            // redraw only when switching from off to on.
            holder.binding.rightTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnDataChangeCallback != null) {
                        mOnDataChangeCallback.on3HRChartCallback(false);
                    }

                    // A null tag counts as off here as well.
                    if (holder.binding.rightTab.getTag() == null || !holder.binding.rightTab.getTag().equals("on")) {
                        holder.binding.leftTab.setTag("off");
                        holder.binding.leftTabInfo.setVisibility(View.GONE);
                        holder.binding.leftTab.setTextColor(Color.parseColor("#337AD5"));
                        holder.binding.leftTab.setBackgroundResource(R.drawable.bg_border_school_forecast_ltab_un);

                        holder.binding.rightTab.setTag("on");
                        holder.binding.rightTabInfo.setVisibility(View.VISIBLE);
                        holder.binding.rightTabInfoTxt1.setText("高溫" + tempUnit);
                        holder.binding.rightTabInfoTxt2.setText("低溫" + tempUnit);
                        holder.binding.rightTab.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.binding.rightTab.setBackgroundResource(R.drawable.bg_border_school_forecast_rtab);

                        // Fills the nested strip from the week list cached by getWeekData, with
                        // the boolean false where the three-hour path passes true.
                        holder.mSchoolMainForecastAdapter.updateData(mData.get(position).mWeatherWeekList, false);
                        // In week mode, tag 1 is built from maxTemp and tag 2 from minTemp.
                        if (mData.get(position).mWeatherWeekList == null || mData.get(position).mWeatherWeekList.size() == 0) {
                            holder.binding.forecastLayer.setVisibility(View.GONE);
                        } else {
                            CustomDataSet valuesMax = initDataSet(setForecastDataLineChart(mData.get(position).mWeatherWeekList, "maxTemp"), 1, true);
                            CustomDataSet valuesMin = initDataSet(setForecastDataLineChart(mData.get(position).mWeatherWeekList, "minTemp"), 2, true);
                            showChart(holder.binding.forecastLineChart, valuesMax, valuesMin);
                            holder.binding.forecastLayer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            // Expand and collapse for the UV panel. Open state lives in the arrow view's tag; a
            // null tag counts as closed, so the first tap opens. Bind does not reset this tag, so
            // the state stays with the holder when it is reused for another row.
            holder.binding.infoUVItemLayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any shown tooltip is dismissed before a panel changes, so a tip from an
                    // advice icon does not remain while panels open or close.
                    closeTooltip();

                    if (holder.binding.infoUVItemOC.getTag() != null && holder.binding.infoUVItemOC.getTag().equals("open")) {
                        holder.binding.infoUVItemOC.setTag("close");
                        holder.binding.infoUVItemOC.setImageResource(R.drawable.icon_info_item_open);
                        holder.binding.infoUVLayer.setVisibility(View.GONE);
                    } else {
                        holder.binding.infoUVItemOC.setTag("open");
                        holder.binding.infoUVItemOC.setImageResource(R.drawable.icon_info_item_close);
                        holder.binding.infoUVLayer.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Wind panel toggle, with the same tag rule as the UV panel.
            holder.binding.infoWindItemLayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeTooltip();

                    if (holder.binding.infoWindItemOC.getTag() != null && holder.binding.infoWindItemOC.getTag().equals("open")) {
                        holder.binding.infoWindItemOC.setTag("close");
                        holder.binding.infoWindItemOC.setImageResource(R.drawable.icon_info_item_open);
                        holder.binding.infoWindLayer.setVisibility(View.GONE);
                    } else {
                        holder.binding.infoWindItemOC.setTag("open");
                        holder.binding.infoWindItemOC.setImageResource(R.drawable.icon_info_item_close);
                        holder.binding.infoWindLayer.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Air-quality panel toggle, with the same tag rule.
            holder.binding.infoAirItemLayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeTooltip();

                    if (holder.binding.infoAirItemOC.getTag() != null && holder.binding.infoAirItemOC.getTag().equals("open")) {
                        holder.binding.infoAirItemOC.setTag("close");
                        holder.binding.infoAirItemOC.setImageResource(R.drawable.icon_info_item_open);
                        holder.binding.infoAirLayer.setVisibility(View.GONE);
                    } else {
                        holder.binding.infoAirItemOC.setTag("open");
                        holder.binding.infoAirItemOC.setImageResource(R.drawable.icon_info_item_close);
                        holder.binding.infoAirLayer.setVisibility(View.VISIBLE);
                    }
                }
            });

            // All seven UV advice icons share infoToast, which tells them apart by view id.
            holder.binding.infoUVSubImg01.setOnClickListener(infoToast);
            holder.binding.infoUVSubImg02.setOnClickListener(infoToast);
            holder.binding.infoUVSubImg03.setOnClickListener(infoToast);
            holder.binding.infoUVSubImg04.setOnClickListener(infoToast);
            holder.binding.infoUVSubImg05.setOnClickListener(infoToast);
            holder.binding.infoUVSubImg06.setOnClickListener(infoToast);
            holder.binding.infoUVSubImg07.setOnClickListener(infoToast);

            // The five air advice icons use the same shared listener.
            holder.binding.infoAirSubImg01.setOnClickListener(infoToast);
            holder.binding.infoAirSubImg02.setOnClickListener(infoToast);
            holder.binding.infoAirSubImg03.setOnClickListener(infoToast);
            holder.binding.infoAirSubImg04.setOnClickListener(infoToast);
            holder.binding.infoAirSubImg05.setOnClickListener(infoToast);
        } catch (Exception e) {
            // Any exception in binding, such as a bad position in mData, ends here; listeners
            // after the failing step are not attached for this bind.
            LogUtil.e("iisi", "error : " + e.toString());
        }
    }

    /**
     * Turns a forecast list into chart entries for the one field chosen by lineStr: "apt", "temp",
     * "maxTemp" or "minTemp". Week and three-hour data share the element type
     * SchoolWeatherWeekVO.WeatherData, so one method serves both tabs. Returns null for a null or
     * empty list, and an empty list for any other lineStr.
     */
    private List<Entry> setForecastDataLineChart(List<SchoolWeatherWeekVO.WeatherData> forecastList, String lineStr) {
        if (forecastList == null || forecastList.size() == 0) {
            return null;
        }

        ArrayList<Entry> values = new ArrayList<>();
        // X positions start at 1 and advance once per element whether or not its value parsed, so
        // a bad value never shifts the later points.
        int i = 1;
        for (SchoolWeatherWeekVO.WeatherData data : forecastList) {
            if (lineStr.equals("apt")) {
                try {
                    // The field is parsed as an integer, passed through WeatherUtil.getTemp and
                    // truncated with intValue(). A null, empty or decimal string such as "21.5"
                    // makes Integer.valueOf throw.
                    values.add(new Entry(i, WeatherUtil.getTemp(Integer.valueOf(data.apt)).intValue()));
                } catch (Exception e) {
                    // Failed values are kept as y -999 at their x rather than dropped, so every
                    // element yields exactly one entry.
                    values.add(new Entry(i, -999));
                }
            } else if (lineStr.equals("temp")) {
                try {
                    values.add(new Entry(i, WeatherUtil.getTemp(Integer.valueOf(data.temp)).intValue()));
                } catch (Exception e) {
                    values.add(new Entry(i, -999));
                }
            }  else if (lineStr.equals("maxTemp")) {
                try {
                    values.add(new Entry(i, WeatherUtil.getTemp(Integer.valueOf(data.maxTemp)).intValue()));
                } catch (Exception e) {
                    values.add(new Entry(i, -999));
                }
            } else if (lineStr.equals("minTemp")) {
                try {
                    values.add(new Entry(i, WeatherUtil.getTemp(Integer.valueOf(data.minTemp)).intValue()));
                } catch (Exception e) {
                    values.add(new Entry(i, -999));
                }
            }
            i++;
        }
        // Example: temps "20", null, "18" give entries (1, getTemp(20)), (2, -999) and (3,
        // getTemp(18)).
        return values;
    }

    /**
     * Zero before the first updateData and after updateData(null).
     */
    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Called by each panel toggle before it changes layout; does nothing before infoToast has
     * created the window.
     */
    public void closeTooltip() {
        if (tipWindow != null) {
            tipWindow.dismissTooltip();
        }
    }

    /**
     * Builds one chart line. values must be non-null, so callers build it only for a non-empty
     * list; when no entry is above -900, the set keeps its own lowest value. Tag 2 takes "#247AFB"
     * in week mode and "#515151" in three-hour mode; any other tag takes "#FF6767" or "#9FB503".
     * Line, circles and value labels all share that color.
     */
    private CustomDataSet initDataSet(List<Entry> values, int tag, boolean isWeekData) {
        int lineColor;
        if (tag == 2) {
            lineColor = Color.parseColor(isWeekData ? "#247AFB" : "#515151");
        } else {
            lineColor = Color.parseColor(isWeekData ? "#FF6767" : "#9FB503");
        }

        // The label is empty because showChart turns the legend off.
        CustomDataSet set1 = new CustomDataSet(values, "");
        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setCircleColor(lineColor);
        set1.setColor(lineColor);
        set1.setValueTextColor(lineColor);
        // Labels drop everything from the decimal point on instead of rounding: 21.0 prints "21"
        // and -3.7 would print "-3". Entries already hold whole numbers from intValue(), so the
        // usual effect is only removing ".0".
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String valueStr = "" + value;
                if (valueStr.length() == 0) {
                    return valueStr;
                } else {
                    return valueStr.substring(0, valueStr.indexOf("."));
                }
            }
        });

        // Line width, circle radius and text size use the chart library's dp-based sizes; circles
        // are solid because the hole is turned off.
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(4f);
        set1.setValueTextSize(14f);
        set1.setDrawCircleHole(false);
        set1.setDrawCircles(true);
        set1.setDrawValues(true);

        // Takes the set's icon offset, subtracts 100 from its y, then converts that dp value to
        // pixels; a y of 0 becomes the pixel size of -100 dp.
        MPPointF offset = MPPointF.getInstance(set1.getIconsOffset());
        offset.y = Utils.convertDpToPixel(offset.y - 100);
        set1.setIconsOffset(offset);

        // 缺值 (-999) 不列入最小值計算
        List<Float> yValList = new ArrayList<>();
        for (Entry ent : values) {
            if (ent.getY() > -900) {
                yValList.add(ent.getY());
            }
        }
        // Example: entries 21, -999, 19 give a minimum of 19.
        if (yValList.size() > 0) {
            set1.setYMin(Collections.min(yValList));
        }

        return set1;
    }

    /**
     * Renders the two sets as a fixed, non-interactive plot: legend, description and all axes are
     * off, so only lines, points and value labels show. Every caller passes the tag-1 set first
     * and the tag-2 set second, and LineData keeps them in that order.
     */
    private void showChart(LineChart mLineChart, CustomDataSet valuesMax, CustomDataSet valuesMin) {
        // Clearing first drops the previous tab's data before the new sets go in.
        mLineChart.clear();
        // A new CenteredTextLineChartRenderer is installed on every draw, built from the chart's
        // own animator and viewport handler.
        mLineChart.setRenderer(new CenteredTextLineChartRenderer(mLineChart, mLineChart.getAnimator(), mLineChart.getViewPortHandler()));
        mLineChart.setData(new LineData(valuesMax, valuesMin));
        // With scaling and touch off, taps and drags on the chart are ignored.
        mLineChart.setScaleEnabled(false);
        mLineChart.setTouchEnabled(false);
        mLineChart.getLegend().setEnabled(false);
        mLineChart.getDescription().setEnabled(false);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis rightYAxis = mLineChart.getAxisRight();
        rightYAxis.setEnabled(false);

        YAxis leftYAxis = mLineChart.getAxisLeft();
        leftYAxis.setEnabled(false);
        leftYAxis.setXOffset(50f);

        // An empty no-data text means a chart without data shows nothing, so the blue color set
        // next has no text to color.
        mLineChart.setNoDataText("");
        mLineChart.setNoDataTextColor(Color.BLUE);
        mLineChart.invalidate();
    }

    /**
     * Requests the weekly forecast for the row's school id. The result is cached on the item
     * whether or not the week tab is showing, so a later tap on the week tab draws it without
     * another request.
     */
    private void getWeekData(ViewHolder holder, int position) {
        viewModel.getSchoolWeatherWeekInfo(String.valueOf(mData.get(position).mCustomSchool.id), output -> {
            // Anything other than a non-null output with status 200 clears the cache to null,
            // which the week tab treats as no data and hides the forecast area.
            if (output != null && output.status == 200) {
                // output.data is stored as it is; an empty list is kept and later treated the same
                // as null.
                mData.get(position).mWeatherWeekList = output.data;
            } else {
                mData.get(position).mWeatherWeekList = null;
            }

            // Draws only if the adapter is in week mode and this holder still shows the requested
            // position; otherwise the data waits in mData for a tab tap.
            if (!isShow3HourData && holder.getAdapterPosition() == position) {
                holder.mSchoolMainForecastAdapter.updateData(mData.get(position).mWeatherWeekList, false);
                if (mData.get(position).mWeatherWeekList == null || mData.get(position).mWeatherWeekList.size() == 0) {
                    holder.binding.forecastLayer.setVisibility(View.GONE);
                } else {
                    CustomDataSet valuesMax = initDataSet(setForecastDataLineChart(mData.get(position).mWeatherWeekList, "maxTemp"), 1, true);
                    CustomDataSet valuesMin = initDataSet(setForecastDataLineChart(mData.get(position).mWeatherWeekList, "minTemp"), 2, true);
                    showChart(holder.binding.forecastLineChart, valuesMax, valuesMin);
                    holder.binding.forecastLayer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Three-hour counterpart of getWeekData: caches the list on the item and draws it only while
     * isShow3HourData is true and the holder still shows this row.
     */
    private void get3HourData(ViewHolder holder, int position) {
        viewModel.getSchoolWeather3HourInfo(String.valueOf(mData.get(position).mCustomSchool.id), output -> {
            // A failed or non-200 response stores null, so the three-hour tab later hides the
            // forecast area for this row.
            if (output != null && output.status == 200) {
                mData.get(position).mWeather3HourList = output.data;
            } else {
                mData.get(position).mWeather3HourList = null;
            }

            if (isShow3HourData && holder.getAdapterPosition() == position) {
                LogUtil.i("myTestData", "count = " + ((mData.get(position).mWeather3HourList == null) ? "null" : mData.get(position).mWeather3HourList.size()));
                // 預設的圖顯示的是三小時預報
                holder.mSchoolMainForecastAdapter.updateData(mData.get(position).mWeather3HourList, true);
                // Same rule as the click handler: nothing to plot hides forecastLayer instead of
                // leaving an empty chart.
                if (mData.get(position).mWeather3HourList == null || mData.get(position).mWeather3HourList.size() == 0) {
                    holder.binding.forecastLayer.setVisibility(View.GONE);
                } else {
                    CustomDataSet valuesAPT = initDataSet(setForecastDataLineChart(mData.get(position).mWeather3HourList, "apt"), 1, false);
                    CustomDataSet valuesTEMP = initDataSet(setForecastDataLineChart(mData.get(position).mWeather3HourList, "temp"), 2, false);
                    showChart(holder.binding.forecastLineChart, valuesAPT, valuesTEMP);
                    holder.binding.forecastLayer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fetches current conditions for one school. A good response stores the weather text in
     * weatherMap, fills the row on the UI thread if the holder still shows this position, and
     * reports name and weather to the callback. A failed response instead resets the row to dashes
     * and reports an empty weather string.
     */
    private void getSchoolWeatherData(ViewHolder holder, SchoolDataObj mCustomSchool, int position) {
        viewModel.getSchoolWeatherInfo(String.valueOf(mCustomSchool.id), new Response.Listener<SchoolWeatherVO.Output>() {
            @Override
            public void onResponse(SchoolWeatherVO.Output weatherOutput) {
                // Only a non-null output with status 200 counts as success; every other status
                // goes to the failure branch.
                if (weatherOutput != null && weatherOutput.status == 200) {
                    // Stored before the row redraw is posted, so getWeatherData can return it as
                    // soon as this line has run.
                    weatherMap.put(mCustomSchool.name, weatherOutput.weather);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The position is checked when the posted task runs, so a holder
                            // recycled between posting and running is left alone.
                            if (holder.getAdapterPosition() == position) {
                                showWeatherData(holder, weatherOutput);
                            }
                        }
                    });

                    if (mOnDataChangeCallback != null) {
                        // A fresh map with the keys "name" and "weather" for the listener; it
                        // shadows the field of the same name and leaves that field untouched.
                        HashMap<String, String> weatherMap = new HashMap<>();
                        weatherMap.put("name", mCustomSchool.name);
                        weatherMap.put("weather", weatherOutput.weather);
                        mOnDataChangeCallback.onDataChangeCallback(weatherMap, position);
                    }
                } else {
                    // On failure the row is reset through showWeatherData(null), which fills every
                    // field with dashes.
                    if (holder.getAdapterPosition() == position) {
                        showWeatherData(holder, null);
                    }

                    if (mOnDataChangeCallback != null) {
                        HashMap<String, String> weatherMap = new HashMap<>();
                        weatherMap.put("name", mCustomSchool.name);
                        // An empty weather string tells the listener the request failed, while the
                        // position still identifies the row.
                        weatherMap.put("weather", "");
                        mOnDataChangeCallback.onDataChangeCallback(weatherMap, position);
                    }
                }
            }
        });
    }

    /**
     * Fills the top block and the three info panels from one current-weather output, or resets
     * them all when the output is null. Each text falls back to "--" on an empty field, and
     * setUVI, setWind and setAQI handle unparsable values themselves.
     */
    private void showWeatherData(ViewHolder holder, SchoolWeatherVO.Output weatherOutput) {
        if (weatherOutput == null) {
            // A null output shows the forecast_fullmoon_1_1 drawable, the same default used below
            // when moonPhase is empty.
            holder.binding.topMoon.setImageResource(mActivity.getResources().getIdentifier("forecast_fullmoon_1_1", "drawable", Objects.requireNonNull(mActivity).getPackageName()));
            holder.binding.topWeatherImg.setImageResource(R.drawable.weather_icon_01);
            holder.binding.topTemperature.setText("--" + tempUnit);
            holder.binding.topWeatherTxt.setText("--");
            holder.binding.topBodyTemperature.setText("體感 --" + tempUnit);
            holder.binding.topHumidity.setText("濕度 --%");
            setUVI(holder, null);
            setWind(holder, null, null);
            setAQI(holder, null);
            holder.binding.infoSunriseTxt.setText("日出 -- AM");
            holder.binding.infoSunsetTxt.setText("日沒 -- PM");
        } else {
            LogUtil.i("weatherData", new Gson().toJson(weatherOutput));
            // The drawable name is built from moonPhase with hyphens turned into underscores, so
            // "2-3" becomes forecast_fullmoon_2_3, then looked up by name; Resources.getIdentifier
            // returns 0 when no drawable has that name.
            String moonImgStr = "forecast_fullmoon_1_1";
            if (!TextUtils.isEmpty(weatherOutput.moonPhase)) {
                moonImgStr = "forecast_fullmoon_" + weatherOutput.moonPhase.replace("-", "_");
            }
            holder.binding.topMoon.setImageResource(mActivity.getResources().getIdentifier(moonImgStr, "drawable", Objects.requireNonNull(mActivity).getPackageName()));
            // WeatherUtil.getObsWeatherCode supplies the drawable id for the weather code.
            holder.binding.topWeatherImg.setImageResource(WeatherUtil.getObsWeatherCode(mActivity, weatherOutput.weatherCode));
            // Temperatures pass through WeatherUtil.getTemp before tempUnit is appended. An empty
            // field shows "--" with the unit.
            holder.binding.topTemperature.setText((TextUtils.isEmpty(weatherOutput.temp) ? "--" : WeatherUtil.getTemp(weatherOutput.temp)) + tempUnit);
            holder.binding.topWeatherTxt.setText(TextUtils.isEmpty(weatherOutput.weather) ? "--" : weatherOutput.weather);
            holder.binding.topBodyTemperature.setText((TextUtils.isEmpty(weatherOutput.apt) ? "體感 --" : ("體感 " + WeatherUtil.getTemp(weatherOutput.apt))) + tempUnit);
            // Humidity is shown as received with "%" appended and no parsing, so "78" shows as "濕度
            // 78%".
            holder.binding.topHumidity.setText(!TextUtils.isEmpty(weatherOutput.humidity) ? ("濕度 " + weatherOutput.humidity + "%") : "濕度 --%");
            setUVI(holder, weatherOutput.uvi);
            // After setUVI fills the panel, WeatherStatusUtil updates infoUVImg and infoUV from
            // the same raw uvi string.
            WeatherStatusUtil.setUVI(holder.binding.infoUVImg, holder.binding.infoUV, weatherOutput.uvi);
            setWind(holder, weatherOutput.windScale, weatherOutput.windDirection);
            // The wind image's rotation comes from the raw direction text, separately from
            // setWind.
            WeatherStatusUtil.setWindRotation(holder.binding.infoWindImg, weatherOutput.windDirection);
            setAQI(holder, weatherOutput.aqi);
            // Only the air image view is passed here; the second view argument is null.
            WeatherStatusUtil.setAQI(holder.binding.infoAirImg, null, weatherOutput.aqi);
            // Sunrise and sunset are shown as received between fixed labels and AM or PM suffixes,
            // with "--" when empty.
            holder.binding.infoSunriseTxt.setText("日出 " + (TextUtils.isEmpty(weatherOutput.sunrise) ? "--" : weatherOutput.sunrise) + " AM");
            holder.binding.infoSunsetTxt.setText("日沒 " + (!TextUtils.isEmpty(weatherOutput.sunset) ? weatherOutput.sunset : "--") + " PM");
        }
    }

    /**
     * Maps an AQI string to one of six bands, 0-50, 51-100, 101-150, 151-200, 201-300 and 301 and
     * up, by selecting one of aqiLayer01..06, coloring the value and advice text and showing the
     * band's advice icons. The bands are separate if blocks that do not overlap, so at most one
     * runs; a negative number matches none and leaves the panel as it was.
     */
    private void setAQI(ViewHolder holder, String aqi) {
        try {
            // Null, empty or non-integer input makes Integer.valueOf throw and lands in the catch
            // block, which resets the panel. Example: "85" parses to 85 and picks the 51-100 band,
            // selecting aqiLayer02 and showing only infoAirSubImg03.
            int intAQI = Integer.valueOf(aqi);
            if (intAQI >= 0 && intAQI <= 50) {
                holder.binding.infoAirSubTxt.setText("正常戶外活動");
                holder.binding.infoAirSubTxt.setTextColor(Color.parseColor("#509E24")); // Green
                holder.binding.aqiLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.aqiLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                // The shown value is the parsed integer, so "085" displays as 85.
                holder.binding.infoAirTxt2.setText(String.valueOf(intAQI));
                holder.binding.infoAirTxt2.setTextColor(Color.parseColor("#509E24")); // Green
                holder.binding.infoAirTxt3.setText("良好");
                holder.binding.infoAirSubImg01.setVisibility(View.GONE);
                holder.binding.infoAirSubImg02.setVisibility(View.GONE);
                holder.binding.infoAirSubImg03.setVisibility(View.GONE);
                holder.binding.infoAirSubImg04.setVisibility(View.GONE);
                holder.binding.infoAirSubImg05.setVisibility(View.GONE);
            }

            if (intAQI >= 51 && intAQI <= 100) {
                holder.binding.infoAirSubTxt.setText("建議減少戶外活動");
                holder.binding.infoAirSubTxt.setTextColor(Color.parseColor("#E1A500")); // Ochre
                holder.binding.aqiLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.aqiLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.infoAirTxt2.setText(String.valueOf(intAQI));
                holder.binding.infoAirTxt2.setTextColor(Color.parseColor("#E1A500")); // Ochre
                holder.binding.infoAirTxt3.setText("普通");
                holder.binding.infoAirSubImg01.setVisibility(View.GONE);
                holder.binding.infoAirSubImg02.setVisibility(View.GONE);
                holder.binding.infoAirSubImg03.setVisibility(View.VISIBLE);
                holder.binding.infoAirSubImg04.setVisibility(View.GONE);
                holder.binding.infoAirSubImg05.setVisibility(View.GONE);
            }

            // Bands 101-150 and 151-200 show the same icons, 03 and 04, and differ in color, label
            // and selected layer.
            if (intAQI >= 101 && intAQI <= 150) {
                holder.binding.infoAirSubTxt.setText("應減少戶外活動，外出應配戴口罩");
                holder.binding.infoAirSubTxt.setTextColor(Color.parseColor("#F25C1A")); // Orange
                holder.binding.aqiLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.aqiLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.infoAirTxt2.setText(String.valueOf(intAQI));
                holder.binding.infoAirTxt2.setTextColor(Color.parseColor("#F25C1A")); // Orange
                holder.binding.infoAirTxt3.setText("對敏感族群不健康");
                holder.binding.infoAirSubImg01.setVisibility(View.GONE);
                holder.binding.infoAirSubImg02.setVisibility(View.GONE);
                holder.binding.infoAirSubImg03.setVisibility(View.VISIBLE);
                holder.binding.infoAirSubImg04.setVisibility(View.VISIBLE);
                holder.binding.infoAirSubImg05.setVisibility(View.GONE);
            }

            if (intAQI >= 151 && intAQI <= 200) {
                holder.binding.infoAirSubTxt.setText("應減少體力消耗，特別是減少戶外活動，外出應配戴口罩");
                holder.binding.infoAirSubTxt.setTextColor(Color.parseColor("#E21700")); // Red
                holder.binding.aqiLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.aqiLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.infoAirTxt2.setText(String.valueOf(intAQI));
                holder.binding.infoAirTxt2.setTextColor(Color.parseColor("#E21700")); // Red
                holder.binding.infoAirTxt3.setText("對所有族群不健康");
                holder.binding.infoAirSubImg01.setVisibility(View.GONE);
                holder.binding.infoAirSubImg02.setVisibility(View.GONE);
                holder.binding.infoAirSubImg03.setVisibility(View.VISIBLE);
                holder.binding.infoAirSubImg04.setVisibility(View.VISIBLE);
                holder.binding.infoAirSubImg05.setVisibility(View.GONE);
            }

            if (intAQI >= 201 && intAQI <= 300) {
                holder.binding.infoAirSubTxt.setText("停止戶外活動，必要外出應配戴口罩");
                holder.binding.infoAirSubTxt.setTextColor(Color.parseColor("#C6008B")); // Violet
                holder.binding.aqiLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.aqiLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.infoAirTxt2.setText(String.valueOf(intAQI));
                holder.binding.infoAirTxt2.setTextColor(Color.parseColor("#C6008B")); // Violet
                holder.binding.infoAirTxt3.setText("非常不健康");
                holder.binding.infoAirSubImg01.setVisibility(View.VISIBLE);
                holder.binding.infoAirSubImg02.setVisibility(View.GONE);
                holder.binding.infoAirSubImg03.setVisibility(View.GONE);
                holder.binding.infoAirSubImg04.setVisibility(View.VISIBLE);
                holder.binding.infoAirSubImg05.setVisibility(View.GONE);
            }

            // No upper bound: any value from 301 selects the last layer and shows icons 01, 02, 04
            // and 05.
            if (intAQI >= 301) {
                holder.binding.infoAirSubTxt.setText("室內應緊閉門窗，必要外出應配戴口罩等防護用具");
                holder.binding.infoAirSubTxt.setTextColor(Color.parseColor("#7B0056")); // DarkGrape
                holder.binding.aqiLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.aqiLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.infoAirTxt2.setText(String.valueOf(intAQI));
                holder.binding.infoAirTxt2.setTextColor(Color.parseColor("#7B0056")); // DarkGrape
                holder.binding.infoAirTxt3.setText("危害");
                holder.binding.infoAirSubImg01.setVisibility(View.VISIBLE);
                holder.binding.infoAirSubImg02.setVisibility(View.VISIBLE);
                holder.binding.infoAirSubImg03.setVisibility(View.GONE);
                holder.binding.infoAirSubImg04.setVisibility(View.VISIBLE);
                holder.binding.infoAirSubImg05.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Reset state: every layer unselected, dashes for value, label and advice, green text,
            // and all five icons hidden.
            holder.binding.infoAirSubTxt.setText("--");
            holder.binding.infoAirSubTxt.setTextColor(Color.parseColor("#509E24")); // Green
            holder.binding.aqiLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.aqiLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.aqiLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.aqiLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.aqiLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.aqiLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.infoAirTxt2.setText("--");
            holder.binding.infoAirTxt2.setTextColor(Color.parseColor("#509E24")); // Green
            holder.binding.infoAirTxt3.setText("--");
            holder.binding.infoAirSubImg01.setVisibility(View.GONE);
            holder.binding.infoAirSubImg02.setVisibility(View.GONE);
            holder.binding.infoAirSubImg03.setVisibility(View.GONE);
            holder.binding.infoAirSubImg04.setVisibility(View.GONE);
            holder.binding.infoAirSubImg05.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a wind scale from 0 to 12 by selecting windLayer01 through windLayer13, the scale plus
     * one, with a description, a name and a color per scale, then writes the direction text.
     */
    private void setWind(ViewHolder holder, String windScale, String windDirection) {
        try {
            // Example: "7" selects windLayer08 and colors both texts #FEAC00. Null or non-integer
            // input throws here and goes to the reset in the catch block.
            int intWind = Integer.valueOf(windScale);
            if (intWind == 0) {
                holder.binding.infoWindSubTxt.setText("煙直上");
                holder.binding.infoWindSubTxt.setTextColor(Color.parseColor("#07A8A8")); // Turquoise
                holder.binding.infoWindTxt3.setText(String.valueOf(intWind));
                holder.binding.infoWindTxt3.setTextColor(Color.parseColor("#07A8A8")); // Turquoise
                holder.binding.infoWindTxt4.setText("無風");
                // In each branch exactly one of the thirteen layers gets the select background and
                // the others are set back to unselect, so a reused holder keeps no earlier
                // selection.
                holder.binding.windLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.windLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer07.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer08.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer09.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer10.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer11.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer12.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer13.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            } else if (intWind == 1) {
                holder.binding.infoWindSubTxt.setText("僅煙能表示風向，但不能轉動風標。");
                holder.binding.infoWindSubTxt.setTextColor(Color.parseColor("#07A8A8")); // Turquoise
                holder.binding.infoWindTxt3.setText(String.valueOf(intWind));
                holder.binding.infoWindTxt3.setTextColor(Color.parseColor("#07A8A8")); // Turquoise
                holder.binding.infoWindTxt4.setText("軟風");
                holder.binding.windLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.windLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer07.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer08.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer09.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer10.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer11.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer12.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer13.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            } else if (intWind == 2) {
                holder.binding.infoWindSubTxt.setText("人面感覺有風，樹葉搖動，普通之風標轉動。");
                holder.binding.infoWindSubTxt.setTextColor(Color.parseColor("#07A8A8")); // Turquoise
                holder.binding.infoWindTxt3.setText(String.valueOf(intWind));
                holder.binding.infoWindTxt3.setTextColor(Color.parseColor("#07A8A8")); // Turquoise
                holder.binding.infoWindTxt4.setText("輕風");
                holder.binding.windLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.windLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer07.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer08.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer09.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer10.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer11.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer12.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer13.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            } else if (intWind == 3) {
                holder.binding.infoWindSubTxt.setText("樹葉及小枝搖動不息，旌旗飄展。");
                holder.binding.infoWindSubTxt.setTextColor(Color.parseColor("#0F9EE9")); // Blue
                holder.binding.infoWindTxt3.setText(String.valueOf(intWind));
                holder.binding.infoWindTxt3.setTextColor(Color.parseColor("#0F9EE9")); // Blue
                holder.binding.infoWindTxt4.setText("微風");
                holder.binding.windLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.windLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer07.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer08.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer09.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer10.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer11.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer12.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer13.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            } else if (intWind == 4) {
                holder.binding.infoWindSubTxt.setText("塵土及碎紙被風吹揚，樹之分枝搖動。");
                holder.binding.infoWindSubTxt.setTextColor(Color.parseColor("#26A41C")); // Moss - Green
                holder.binding.infoWindTxt3.setText(String.valueOf(intWind));
                holder.binding.infoWindTxt3.setTextColor(Color.parseColor("#26A41C")); // Moss - Green
                holder.binding.infoWindTxt4.setText("和風");
                holder.binding.windLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.windLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer07.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer08.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer09.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer10.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer11.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer12.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer13.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            } else if (intWind == 5) {
                holder.binding.infoWindSubTxt.setText("有葉之小樹開始搖擺。");
                holder.binding.infoWindSubTxt.setTextColor(Color.parseColor("#00DF1E")); // Green
                holder.binding.infoWindTxt3.setText(String.valueOf(intWind));
                holder.binding.infoWindTxt3.setTextColor(Color.parseColor("#00DF1E")); // Green
                holder.binding.infoWindTxt4.setText("清風");
                holder.binding.windLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.windLayer07.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer08.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer09.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer10.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer11.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer12.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer13.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            } else if (intWind == 6) {
                holder.binding.infoWindSubTxt.setText("樹之木枝搖動，電線發出呼呼嘯聲，張傘困難。");
                holder.binding.infoWindSubTxt.setTextColor(Color.parseColor("#A89500"));
                holder.binding.infoWindTxt3.setText(String.valueOf(intWind));
                holder.binding.infoWindTxt3.setTextColor(Color.parseColor("#A89500"));
                holder.binding.infoWindTxt4.setText("強風");
                holder.binding.windLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer07.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.windLayer08.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer09.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer10.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer11.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer12.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer13.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            } else if (intWind == 7) {
                holder.binding.infoWindSubTxt.setText("全樹搖動，逆風行走感困難。");
                holder.binding.infoWindSubTxt.setTextColor(Color.parseColor("#FEAC00")); // Mango
                holder.binding.infoWindTxt3.setText(String.valueOf(intWind));
                holder.binding.infoWindTxt3.setTextColor(Color.parseColor("#FEAC00")); // Mango
                holder.binding.infoWindTxt4.setText("疾風");
                holder.binding.windLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer07.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer08.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.windLayer09.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer10.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer11.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer12.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer13.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            } else if (intWind == 8) {
                holder.binding.infoWindSubTxt.setText("小樹枝被吹折，步行不能前進。");
                holder.binding.infoWindSubTxt.setTextColor(Color.parseColor("#FF7802")); // Persimmon
                holder.binding.infoWindTxt3.setText(String.valueOf(intWind));
                holder.binding.infoWindTxt3.setTextColor(Color.parseColor("#FF7802")); // Persimmon
                holder.binding.infoWindTxt4.setText("大風");
                holder.binding.windLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer07.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer08.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer09.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.windLayer10.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer11.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer12.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer13.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            } else if (intWind == 9) {
                holder.binding.infoWindSubTxt.setText("建築物有損壞，煙囪被吹倒。");
                holder.binding.infoWindSubTxt.setTextColor(Color.parseColor("#853A0F")); // Dark-Brown
                holder.binding.infoWindTxt3.setText(String.valueOf(intWind));
                holder.binding.infoWindTxt3.setTextColor(Color.parseColor("#853A0F")); // Dark-Brown
                holder.binding.infoWindTxt4.setText("烈風");
                holder.binding.windLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer07.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer08.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer09.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer10.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.windLayer11.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer12.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer13.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            } else if (intWind == 10) {
                holder.binding.infoWindSubTxt.setText("樹被風拔起，建築物有相當破壞。");
                holder.binding.infoWindSubTxt.setTextColor(Color.parseColor("#FB2D04")); // Vivid / Scarlet
                holder.binding.infoWindTxt3.setText(String.valueOf(intWind));
                holder.binding.infoWindTxt3.setTextColor(Color.parseColor("#FB2D04")); // Vivid / Scarlet
                holder.binding.infoWindTxt4.setText("狂風");
                holder.binding.windLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer07.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer08.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer09.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer10.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer11.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.windLayer12.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer13.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            } else if (intWind == 11) {
                holder.binding.infoWindSubTxt.setText("極少見，如出現必有重大災害。");
                holder.binding.infoWindSubTxt.setTextColor(Color.parseColor("#D82104")); // Rose-Red
                holder.binding.infoWindTxt3.setText(String.valueOf(intWind));
                holder.binding.infoWindTxt3.setTextColor(Color.parseColor("#D82104")); // Rose-Red
                holder.binding.infoWindTxt4.setText("暴風");
                holder.binding.windLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer07.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer08.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer09.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer10.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer11.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer12.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.windLayer13.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            } else if (intWind == 12) {
                // Scale 12 repeats scale 11's advice text and color; only the name and the
                // selected layer, windLayer13, differ.
                holder.binding.infoWindSubTxt.setText("極少見，如出現必有重大災害。");
                holder.binding.infoWindSubTxt.setTextColor(Color.parseColor("#D82104")); // Rose-Red
                holder.binding.infoWindTxt3.setText(String.valueOf(intWind));
                holder.binding.infoWindTxt3.setTextColor(Color.parseColor("#D82104")); // Rose-Red
                holder.binding.infoWindTxt4.setText("颶風");
                holder.binding.windLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer07.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer08.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer09.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer10.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer11.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer12.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.windLayer13.setBackgroundResource(R.drawable.bg_border_uv_info_select);
            } else {
                // Out-of-range scales such as 13 or -1 are thrown into the same catch as parse
                // failures, so they also reset the panel.
                throw new Exception();
            }
            // The direction is written only after a valid scale; a failed scale sets it to "--"
            // even when windDirection has text.
            holder.binding.infoWindTxt1.setText(TextUtils.isEmpty(windDirection) ? "--" : windDirection);
        } catch (Exception e) {
            holder.binding.infoWindSubTxt.setText("--");
            holder.binding.infoWindSubTxt.setTextColor(Color.parseColor("#07A8A8")); // Turquoise
            holder.binding.infoWindTxt1.setText("--");
            holder.binding.infoWindTxt3.setText("--");
            holder.binding.infoWindTxt3.setTextColor(Color.parseColor("#07A8A8")); // Turquoise
            holder.binding.infoWindTxt4.setText("--");
            holder.binding.windLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.windLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.windLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.windLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.windLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.windLayer06.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.windLayer07.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.windLayer08.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.windLayer09.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.windLayer10.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.windLayer11.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.windLayer12.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.windLayer13.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
        }
    }

    /**
     * Maps a UV index string to five bands, 0-2, 3-5, 6-7, 8-10 and 11 and up, selecting one of
     * uvLayer01..05, coloring the texts and showing a band-specific set of the seven advice icons.
     * As in setAQI the checks are independent ifs, a negative value matches none and leaves the
     * views unchanged, and parse failures go to the catch block.
     */
    private void setUVI(ViewHolder holder, String uvi) {
        try {
            int intUVI = Integer.valueOf(uvi);
            if (intUVI >= 0 && intUVI <= 2) {
                holder.binding.infoUVSubTxt.setText("對一般人無危險");
                holder.binding.infoUVSubTxt.setTextColor(Color.parseColor("#509E24")); // Green
                holder.binding.uvLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.uvLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.uvLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.uvLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.uvLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                // The raw string is shown, not the parsed number, so "05" displays as "05" while
                // being ranked in the 3-5 band.
                holder.binding.infoUVTxt1.setText(uvi);
                holder.binding.infoUVTxt1.setTextColor(Color.parseColor("#509E24")); // Green
                holder.binding.infoUVTxt2.setText("低量級");
                holder.binding.infoUVSubImg01.setVisibility(View.GONE);
                holder.binding.infoUVSubImg02.setVisibility(View.GONE);
                holder.binding.infoUVSubImg03.setVisibility(View.GONE);
                holder.binding.infoUVSubImg04.setVisibility(View.GONE);
                holder.binding.infoUVSubImg05.setVisibility(View.GONE);
                holder.binding.infoUVSubImg06.setVisibility(View.GONE);
                holder.binding.infoUVSubImg07.setVisibility(View.GONE);
            }

            if (intUVI >= 3 && intUVI <= 5) {
                holder.binding.infoUVSubTxt.setText("外出擦防曬油、穿戴衣帽");
                holder.binding.infoUVSubTxt.setTextColor(Color.parseColor("#E1A500")); // Ochre
                holder.binding.uvLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.uvLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.uvLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.uvLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.uvLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.infoUVTxt1.setText(uvi);
                holder.binding.infoUVTxt1.setTextColor(Color.parseColor("#E1A500")); // Ochre
                holder.binding.infoUVTxt2.setText("中量級");
                holder.binding.infoUVSubImg01.setVisibility(View.GONE);
                holder.binding.infoUVSubImg02.setVisibility(View.GONE);
                holder.binding.infoUVSubImg03.setVisibility(View.GONE);
                holder.binding.infoUVSubImg04.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg05.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg06.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg07.setVisibility(View.VISIBLE);
            }

            // Band 6-7 shows every advice icon except infoUVSubImg06.
            if (intUVI >= 6 && intUVI <= 7) {
                holder.binding.infoUVSubTxt.setText("嚴防曬傷、待在陰涼處");
                holder.binding.infoUVSubTxt.setTextColor(Color.parseColor("#F85900")); // Orange
                holder.binding.uvLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.uvLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.uvLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.uvLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.uvLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.infoUVTxt1.setText(uvi);
                holder.binding.infoUVTxt1.setTextColor(Color.parseColor("#F85900")); // Orange
                holder.binding.infoUVTxt2.setText("高量級");
                holder.binding.infoUVSubImg01.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg02.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg03.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg04.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg05.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg06.setVisibility(View.GONE);
                holder.binding.infoUVSubImg07.setVisibility(View.VISIBLE);
            }

            if (intUVI >= 8 && intUVI <= 10) {
                holder.binding.infoUVSubTxt.setText("嚴防曬傷、10-14時避免烈日下活動");
                holder.binding.infoUVSubTxt.setTextColor(Color.parseColor("#FF0000")); // Red
                holder.binding.uvLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.uvLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.uvLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.uvLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.uvLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.infoUVTxt1.setText(uvi);
                holder.binding.infoUVTxt1.setTextColor(Color.parseColor("#FF0000")); // Red
                holder.binding.infoUVTxt2.setText("過量級");
                holder.binding.infoUVSubImg01.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg02.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg03.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg04.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg05.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg06.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg07.setVisibility(View.VISIBLE);
            }

            // Open-ended top band: any value of 11 or more selects uvLayer05 and shows all seven
            // icons.
            if (intUVI >= 11) {
                holder.binding.infoUVSubTxt.setText("嚴防曬傷、10-14時避免外出");
                holder.binding.infoUVSubTxt.setTextColor(Color.parseColor("#6B49C8")); // DarkViolet
                holder.binding.uvLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.uvLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.uvLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.uvLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
                holder.binding.uvLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_select);
                holder.binding.infoUVTxt1.setText(uvi);
                holder.binding.infoUVTxt1.setTextColor(Color.parseColor("#6B49C8")); // DarkViolet
                holder.binding.infoUVTxt2.setText("危險級");
                holder.binding.infoUVSubImg01.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg02.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg03.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg04.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg05.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg06.setVisibility(View.VISIBLE);
                holder.binding.infoUVSubImg07.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Reset state: dashes, every layer unselected, an empty level label and all icons
            // hidden; the value text turns ochre while the advice text turns green.
            holder.binding.infoUVSubTxt.setText("--");
            holder.binding.infoUVSubTxt.setTextColor(Color.parseColor("#509E24")); // Green
            holder.binding.uvLayer01.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.uvLayer02.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.uvLayer03.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.uvLayer04.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.uvLayer05.setBackgroundResource(R.drawable.bg_border_uv_info_unselect);
            holder.binding.infoUVTxt1.setText("--");
            holder.binding.infoUVTxt1.setTextColor(Color.parseColor("#E1A500")); // ochre
            holder.binding.infoUVTxt2.setText("");
            holder.binding.infoUVSubImg01.setVisibility(View.GONE);
            holder.binding.infoUVSubImg02.setVisibility(View.GONE);
            holder.binding.infoUVSubImg03.setVisibility(View.GONE);
            holder.binding.infoUVSubImg04.setVisibility(View.GONE);
            holder.binding.infoUVSubImg05.setVisibility(View.GONE);
            holder.binding.infoUVSubImg06.setVisibility(View.GONE);
            holder.binding.infoUVSubImg07.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the row background from weather text and the hour of day: text containing "雨" gives
     * the rainy pair, "陰" the cloudy pair, anything else the sunny pair. "雨" is tested first, so
     * text with both gets the rainy image. Day means hours 6 through 17, so at 18:00 with "陰" the
     * night cloud image is used. Runs inside runOnUiThread, so callers on any thread reach the
     * views through the UI thread.
     */
    private void changeBg(ViewHolder holder, String schoolWeather) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty or null text gives the daytime sunny image at any hour.
                if (TextUtils.isEmpty(schoolWeather)) {
                    holder.binding.bodyLayout.setBackgroundResource(R.drawable.sc_bg_sunny);
                } else {
                    if (schoolWeather.contains("雨")) {
                        // The hour is read with Calendar.getInstance() when the posted task runs,
                        // not when changeBg was called.
                        holder.binding.bodyLayout.setBackgroundResource((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 6 && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 18) ? R.drawable.sc_bg_rainy : R.drawable.sc_bg_rainy_night);
                    } else if (schoolWeather.contains("陰")) {
                        holder.binding.bodyLayout.setBackgroundResource((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 6 && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 18) ? R.drawable.sc_bg_cloudy : R.drawable.sc_bg_cloud_night);
                    } else {
                        holder.binding.bodyLayout.setBackgroundResource((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 6 && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 18) ? R.drawable.sc_bg_sunny : R.drawable.sc_bg_sunny_night);
                    }
                }
            }
        });
    }

    /**
     * Inner class so its constructor can use the adapter's mActivity. Holds the row binding and a
     * nested horizontal SchoolMainForecastAdapter that the tab handlers and fetch callbacks refill
     * with updateData.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        SchoolMainForecastAdapter mSchoolMainForecastAdapter;
        AdapterSchoolMainDataBinding binding;

        public ViewHolder(AdapterSchoolMainDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The inner list is set up once per holder here rather than in onBindViewHolder, so
            // rebinding only swaps its data.
            this.binding.forecastArray.setHasFixedSize(true);
            this.binding.forecastArray.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            this.binding.forecastArray.setLayoutManager(layoutManager);
            // One nested adapter per holder; it stays with the holder across recycling and is
            // refilled by each bind's responses.
            mSchoolMainForecastAdapter = new SchoolMainForecastAdapter(mActivity);
            this.binding.forecastArray.setAdapter(mSchoolMainForecastAdapter);
        }

    }

    /**
     * One listener for all twelve advice icons, seven UV and five air; it is a field, so every row
     * shares it along with the single tipWindow.
     */
    View.OnClickListener infoToast = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Built on first use with tooltip_layout_school_info and 5000 as passed to
            // SchoolMainInfoTooltipWindow, then reused for every later tap in any row;
            // closeTooltip only dismisses it and keeps the instance.
            if (tipWindow == null) {
                tipWindow = new SchoolMainInfoTooltipWindow(mActivity, R.layout.tooltip_layout_school_info, 5000);
            }

            // Each case shows the advice text for its icon, anchored to the tapped view; an id not
            // listed shows nothing.
            switch (view.getId()) {
                case R.id.infoUVSubImg01:
                    tipWindow.showToolTip(view, "擦防曬油");
                    break;
                case R.id.infoUVSubImg02:
                    tipWindow.showToolTip(view, "穿長袖外套");
                    break;
                case R.id.infoUVSubImg03:
                    tipWindow.showToolTip(view, "戴帽子");
                    break;
                case R.id.infoUVSubImg04:
                    tipWindow.showToolTip(view, "戴墨鏡");
                    break;
                case R.id.infoUVSubImg05:
                    tipWindow.showToolTip(view, "待在陰涼處");
                    break;
                case R.id.infoUVSubImg06:
                    tipWindow.showToolTip(view, "10-14時避免\n烈日下活動");
                    break;
                case R.id.infoUVSubImg07:
                    tipWindow.showToolTip(view, "多喝水");
                    break;
                case R.id.infoAirSubImg01:
                    tipWindow.showToolTip(view, "停止戶外活動");
                    break;
                case R.id.infoAirSubImg02:
                    tipWindow.showToolTip(view, "緊閉門窗");
                    break;
                case R.id.infoAirSubImg03:
                    tipWindow.showToolTip(view, "減少戶外活動");
                    break;
                case R.id.infoAirSubImg04:
                    tipWindow.showToolTip(view, "戴口罩");
                    break;
                case R.id.infoAirSubImg05:
                    tipWindow.showToolTip(view, "防護用具");
                    break;
            }
        }
    };

    /**
     * Events sent out by the adapter: one per current-weather response and one per tab tap.
     */
    public interface OnDataChangeCallback {
        /**
         * weatherData carries "name" and "weather", and weather is "" when the request failed.
         * position is the row index used when the request was made, not a position read again when
         * the response arrives.
         */
        void onDataChangeCallback(HashMap<String, String> weatherData, int position);

        /**
         * true for the three-hour tab and false for the week tab, sent on every tap even when that
         * tab is already selected.
         */
        void on3HRChartCallback(boolean isShow3Hour);
    }

}
