/*
 * Lists saved trips in a RecyclerView, one row per TravelSaveVO, each showing a cover image, the
 * trip name and a start-to-end date range. The host supplies the list and an ItemClickListener.
 * updateData swaps the list, updateMode toggles edit mode, and each one triggers a full rebind. In
 * edit mode every row shows a delete button and row taps are ignored; otherwise a row tap reports
 * that row's trip. Covers are decoded from Base64 and loaded through Glide with center-crop and
 * rounded corners, falling back to a themed empty image.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.draranix.base.util.Base64Tool;
import com.draranix.base.util.DateUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelSaveVO;
import gov.cynenex.trfinapp.databinding.ItemSsScheduleHisBinding;
import gov.cynenex.trfinapp.utils.StyleDrawableUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SSScheduleHisAdapter extends RecyclerView.Adapter<SSScheduleHisAdapter.ViewHolder> {
    /**
     * Callbacks to the host. Both receive the TravelSaveVO at the position captured when the row
     * was bound.
     */
    public interface ItemClickListener{
        void onItemClicked(TravelSaveVO data);
        void onDelClicked(TravelSaveVO data);
    }

    private List<TravelSaveVO> dataList;
    private ItemClickListener itemClickListener;

    /**
     * Read during binding and again inside the row click handler, so a tap checks the mode current
     * at tap time.
     */
    private boolean editMode;

    public SSScheduleHisAdapter(List<TravelSaveVO> dataList, ItemClickListener _itemClickListener) {
        this.dataList = dataList;
        itemClickListener = _itemClickListener;
    }

    /**
     * Keeps the caller's list reference and does not copy it, so counts and binding read that list
     * directly.
     */
    public void updateData(List<TravelSaveVO> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void updateMode(boolean editMode){
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSsScheduleHisBinding binding;

        public ViewHolder(ItemSsScheduleHisBinding _binding) {
            super(_binding.getRoot());
            binding = _binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                ItemSsScheduleHisBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        );
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 編輯模式時顯示刪除按鈕
        if (editMode) {
            holder.binding.delBtn.setVisibility(View.VISIBLE);
        }
        else {
            holder.binding.delBtn.setVisibility(View.GONE);
        }

        // 行程點擊後的導頁行為，僅在非編輯模式生效
        holder.itemView.setOnClickListener(v -> {
            // The lambda captures position from this bind, but editMode is read only when the row
            // is tapped.
            if (!editMode)
                itemClickListener.onItemClicked(dataList.get(position));
        });

        // 設定行程封面預設空圖
        int drawableRes = StyleDrawableUtil.getDrawableId(holder.binding.scImage.getContext(), R.attr.style_attr_img_ss_empty);

        // 有封面時顯示封面
        if (null != dataList.get(position).imgBase64 && !dataList.get(position).imgBase64.isEmpty()) {
            // The themed empty image serves as the placeholder while loading and as the error
            // image if the load fails. The transform crops to the view, then rounds the corners by
            // 10dp converted to pixels.
            RequestOptions options = new RequestOptions()
                    .error(drawableRes)
                    .placeholder(drawableRes)
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners(dp2pixel(holder.itemView.getContext(), 10))
                    ));

            // Glide loads whatever Base64Tool decodes from imgBase64 and applies the options
            // above.
            Glide
                    .with(holder.itemView.getContext())
                    .load(Base64Tool.decodeBase64(holder.itemView.getContext(), dataList.get(position).imgBase64))
                    .apply(options)
                    .into(holder.binding.scImage);
        }
        // 無封面時顯示預設空圖
        else {
            // Setting the resource directly replaces any cover left in a recycled row.
            holder.binding.scImage.setImageResource(drawableRes);
        }

        // 行程名字
        holder.binding.scName.setText(dataList.get(position).name);

        holder.binding.delBtn.setOnClickListener(v -> itemClickListener.onDelClicked(dataList.get(position)));

        try {
            // The end date is the start plus (dayPlaces.size() - 1) days: three day entries give
            // start + 2, and a null dayPlaces gives equal start and end.
            Date startDate = DateUtil.stringToDate(dataList.get(position).startDt, "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            calendar.add(Calendar.DATE, (dataList.get(position).dayPlaces == null ? 0 : (dataList.get(position).dayPlaces.size() - 1)));
            Date endDate = calendar.getTime();

            String duringDateStr = DateUtil.dateToString(startDate, "yyyy.MM.dd") + " ~ " + DateUtil.dateToString(endDate, "yyyy.MM.dd");
            holder.binding.duringDate.setText(duringDateStr);
        }catch (ParseException pe){
            // An unparsable startDt clears the text so a recycled row does not keep another trip's
            // range.
            pe.printStackTrace();
            holder.binding.duringDate.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // dataList must not be null here.
        return dataList.size();
    }

    /**
     * Converts dp to pixels with the display density and truncates the result: 10dp at density
     * 2.75 is 27.5, returned as 27.
     */
    private int dp2pixel(Context ctx, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }
}
