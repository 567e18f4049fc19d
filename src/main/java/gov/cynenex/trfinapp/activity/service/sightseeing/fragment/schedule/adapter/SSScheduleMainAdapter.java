/*
 * Shows the user's own trips as RecyclerView rows with a cover, name, date range and edit, delete,
 * copy and QR buttons, plus a subscribe switch for trips that contain a coast attraction. Each
 * button and the switch forward the row's TravelSaveVO to the host's ItemClickListener, and row
 * taps are forwarded only outside edit mode. Covers are decoded from Base64 straight into the
 * ImageView. The switch's checked state comes from a JSON array of travel IDs stored in shared
 * preferences under MY_SCHEDULE_COAST_SUB_LIST. updateDataById rebinds a single row by travelId
 * instead of refreshing the whole list.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.Base64Tool;
import com.draranix.base.util.DateUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelSaveVO;
import gov.cynenex.trfinapp.databinding.ItemSsScheduleMainBinding;
import gov.cynenex.trfinapp.utils.StyleDrawableUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SSScheduleMainAdapter extends RecyclerView.Adapter<SSScheduleMainAdapter.ViewHolder> {
    /**
     * Each callback receives the row's TravelSaveVO. onCoastSubscribeClicked also gets the
     * switch's new checked state.
     */
    public interface ItemClickListener{
        void onItemClicked(TravelSaveVO data);
        void onDelClicked(TravelSaveVO data);
        void onEditClicked(TravelSaveVO data);
        void onCopyClicked(TravelSaveVO data);
        void onQrCodeClicked(TravelSaveVO data);
        void onCoastSubscribeClicked(TravelSaveVO data, boolean isChecked);
    }

    private List<TravelSaveVO> dataList;
    private ItemClickListener itemClickListener;
    /**
     * Only the row click handler consults this, at tap time. Bind sets editLayout visible whatever
     * the mode.
     */
    private boolean editMode;

    public SSScheduleMainAdapter(List<TravelSaveVO> dataList, ItemClickListener _itemClickListener) {
        this.dataList = dataList;
        itemClickListener = _itemClickListener;
    }

    public void updateData(List<TravelSaveVO> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Scans linearly and stops at the first matching travelId, then notifyItemChanged rebinds that
     * one row. No match does nothing. travelId must be non-null because equals is called on it.
     */
    public void updateDataById(String travelId) {
        for (int i = 0; i < dataList.size(); i++) {
            if (travelId.equals(dataList.get(i).travelId)) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void updateMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSsScheduleMainBinding binding;

        public ViewHolder(ItemSsScheduleMainBinding _binding) {
            super(_binding.getRoot());
            binding = _binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                ItemSsScheduleMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        );
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int argPosition) {
        // Takes the position from the holder, not from the argument. The click lambdas below
        // capture this value, so each acts on the row as it stood at bind time.
        int position = holder.getBindingAdapterPosition();

        // 行程點擊後的導頁行為
        holder.binding.editLayout.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (!editMode)
                itemClickListener.onItemClicked(dataList.get(position));
        });

        // 設定行程封面預設空圖
        int drawableRes = StyleDrawableUtil.getDrawableId(holder.itemView.getContext(), R.attr.style_attr_img_ss_empty);

        // 有封面時顯示封面
        if (null != dataList.get(position).imgBase64 && !dataList.get(position).imgBase64.isEmpty()) {
            if (!TextUtils.isEmpty(dataList.get(position).imgBase64)) {
                // Decodes on the binding thread and sets the result with no cropping or rounding,
                // unlike the Glide path used for the history list.
                Drawable drawable = Base64Tool.decodeBase64(holder.itemView.getContext(), dataList.get(position).imgBase64);
                holder.binding.image.setImageDrawable(drawable);
            } else {
                holder.binding.image.setImageResource(drawableRes);
            }
        }
        // 無封面時顯示預設空圖
        else {
            holder.binding.image.setImageResource(drawableRes);
        }

        // 名字
        holder.binding.name.setText(dataList.get(position).name);

        // 行程有效日期兩種版本，預設/日期
        if ("2099-01-01".equals(dataList.get(position).startDt)) {
            // A startDt equal to this literal is the default form: no range is shown, and further
            // down the coast scan is skipped as well.
            holder.binding.duringDate.setText("");
        }
        else try {
            // Uses the same range rule as the history list, end = start + (dayPlaces.size() - 1)
            // days, so four day entries give start + 3.
            Date startDate = DateUtil.stringToDate(dataList.get(position).startDt, "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            calendar.add(Calendar.DATE, (dataList.get(position).dayPlaces == null ? 0 : (dataList.get(position).dayPlaces.size() - 1)));
            Date endDate = calendar.getTime();

            String duringDateStr = DateUtil.dateToString(startDate, "yyyy.MM.dd") + " ~ " + DateUtil.dateToString(endDate, "yyyy.MM.dd");
            holder.binding.duringDate.setText(duringDateStr);
        }catch (ParseException pe){
            pe.printStackTrace();
            // Clearing the text keeps a recycled row from showing another trip's range.
            holder.binding.duringDate.setText("");
        }

        /*--------------------偵測旅程是否有推薦海岸線路------------------------*/
        holder.binding.subscribeSwitch.setOnCheckedChangeListener(null);
        // The old switch listener was removed just above, so the setChecked calls in this block
        // cannot notify the host with a recycled row's trip. The new listener is attached only at
        // the end of bind.
        if(dataList.get(position).dayPlaces != null) {
            boolean hasCoast = false;
            try {
                // For the default-date form the scan does not run, so hasCoast stays false and the
                // switch is hidden.
                if("2099-01-01".equals(dataList.get(position).startDt)){
                }else {
                    loop:
                    for (int dayIdx = 0; dayIdx < dataList.get(position).dayPlaces.size(); dayIdx++) {
                        for (int siteIdx = 0; siteIdx < dataList.get(position).dayPlaces.get(dayIdx).size(); siteIdx++) {
                            String id = dataList.get(position).dayPlaces.get(dayIdx).get(siteIdx).travelAttractionsId;
                            // Null IDs and IDs of three characters or fewer are skipped before the
                            // substring below.
                            if (id == null || id.length() <= 3) continue;

                            // 景點編號倒數第三碼為 C 時視為海岸景點
                            String cls = id.toUpperCase().substring(id.length() - 3, id.length() - 2);
                            // substring(length - 3, length - 2) takes one character. For a made-up
                            // ID "ab1c23" of length 6 that is index 3, which upper-cases to "C",
                            // so the trip counts as coastal.
                            if (cls.equals("C")) {
                                hasCoast = true;
                                // The labeled break leaves both loops at the first coast
                                // attraction found.
                                break loop;
                            }
                        }
                    }
                }
            } catch (Exception e) {

            } finally {
                // Because this runs in finally, visibility is set even when the scan throws. The
                // exception is swallowed, and hasCoast keeps whatever value the scan had reached.
                if (hasCoast) {
                    holder.binding.subscribeSwitch.setVisibility(View.VISIBLE);
                    holder.binding.subscribeTitle.setVisibility(View.VISIBLE);

                    String strSubList = ProfileStorageUtil.getInstance().getSharedPreferencesData("MY_SCHEDULE_COAST_SUB_LIST");
                    // Parses the stored value as a JSON array of travel IDs. A null result is
                    // replaced below by an empty list, which leaves the switch unchecked.
                    List<String> subList = new Gson().fromJson(strSubList, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    if (subList == null)
                        subList = new ArrayList<>();

                    // The switch is checked exactly when this trip's travelId appears in the
                    // stored list.
                    if (subList.contains(dataList.get(position).travelId))
                        holder.binding.subscribeSwitch.setChecked(true);
                    else
                        holder.binding.subscribeSwitch.setChecked(false);
                } else {
                    holder.binding.subscribeSwitch.setVisibility(View.GONE);
                    holder.binding.subscribeTitle.setVisibility(View.GONE);
                }
            }
        } else {
            // A trip with a null dayPlaces is unchecked and both switch views are hidden.
            holder.binding.subscribeSwitch.setChecked(false);
            holder.binding.subscribeSwitch.setVisibility(View.GONE);
            holder.binding.subscribeTitle.setVisibility(View.GONE);
        }

        // Each of the four buttons passes the trip at the position captured during this bind.
        holder.binding.delBtn.setOnClickListener(v -> itemClickListener.onDelClicked(dataList.get(position)));
        holder.binding.editBtn.setOnClickListener(v -> itemClickListener.onEditClicked(dataList.get(position)));
        holder.binding.copyBtn.setOnClickListener(v -> itemClickListener.onCopyClicked(dataList.get(position)));
        holder.binding.qrBtn.setOnClickListener(v -> itemClickListener.onQrCodeClicked(dataList.get(position)));
        // Attached after setChecked, so only later toggles reach onCoastSubscribeClicked with the
        // new state.
        holder.binding.subscribeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                itemClickListener.onCoastSubscribeClicked(dataList.get(position), isCheck);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Count comes straight from the current list, which must not be null.
        return dataList.size();
    }

    /**
     * Converts dp to pixels with the display density, truncating any fraction.
     */
    private int dp2pixel(Context ctx, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }
}
