/*
 * Binds a reorderable list of shortcut settings to rows, each with a title, a themed check image
 * and a drag handle. Tapping a row's left area flips its enabled flag in the shared list and
 * reports the title to the onMenuClick listener. Pressing the handle asks the OnStartDragListener
 * to begin a drag; onViewMoved then reorders the list, and onItemMoveComplete is passed on to the
 * listener. Rows whose title the server does not list stay in the data but are collapsed.
 */
package gov.cynenex.trfinapp.activity.service.customMainSetting;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draranix.component.listdraggable.OnStartDragListener;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.AppStyle;
import gov.cynenex.trfinapp.utils.SwipeAndDragHelper;

import java.util.List;

public class ShortCutAdapter extends RecyclerView.Adapter<ShortCutAdapter.ViewHolder> implements SwipeAndDragHelper.ActionCompletionContract{
    /**
     * Kept by reference, not copied, so toggles and moves made here change the caller's list
     * directly.
     */
    private List<SettingObj> mData;
    private List<String> mServerServiceList;
    private String mStyle;
    private OnStartDragListener mDragStartListener;
    private onMenuClick mMenuClick;
    /**
     * Refills the existing list in place rather than swapping the reference, so another holder of
     * the same list sees the new items too.
     */
    public void updateData(List<SettingObj> data){
      mData.clear();
      mData.addAll(data);
      notifyDataSetChanged();
    }

    public ShortCutAdapter(List<SettingObj> mData, List<String> mServerServiceList, String theme,
                           OnStartDragListener dragStartListener, onMenuClick menuClick) {
        this.mData = mData;
        this.mServerServiceList =  mServerServiceList;
        this.mStyle = theme;
        this.mDragStartListener = dragStartListener;
        this.mMenuClick = menuClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_setting_shortcut,parent,false);
        return new ViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A hidden row keeps its slot in mData, so GONE alone would leave a gap; the zero-size
        // params remove it, and full-width params must be restored when a recycled holder shows a
        // visible row.
        if(mServerServiceList.contains(mData.get(position).getTitle())){
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }else {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
        // Two stored titles are shown under different labels; only the text changes, and clicks
        // still report the stored title.
        if(mData.get(position).getTitle().equals("觀光旅遊")){
            holder.mShortCutTitle.setText("休閒旅遊");
        }else if(mData.get(position).getTitle().equals("圖資專區")){
            holder.mShortCutTitle.setText("氣象圖說");
        }else{
            holder.mShortCutTitle.setText(mData.get(position).getTitle());
        }
        setCheckImg(holder.mCheck,mData.get(position).isEnable());
        holder.mDragImg.setImageResource(R.drawable.icon_setting_sequence);


        // Drag starts on the first touch of the handle instead of a long press; returning false
        // leaves the event unconsumed.
        holder.mShortCutDrag.setOnTouchListener((view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDragStartListener.onStartDrag(holder);
            }
            return false;
        });
        holder.mLeftVw.setOnClickListener(view -> {
            // Uses the holder's current adapter position, because the bound position is stale once
            // rows have been dragged.
            boolean isEnable = mData.get(holder.getAdapterPosition()).isEnable();
            mData.get(holder.getAdapterPosition()).setEnable(!isEnable);
            setCheckImg(holder.mCheck,mData.get(holder.getAdapterPosition()).isEnable());
            if(mMenuClick!=null){
                mMenuClick.onItemClick(mData.get(holder.getAdapterPosition()).getTitle());
            }

        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onViewMoved(int oldPosition, int newPosition) {
        // Example: [A, B, C] moved from 0 to 2 becomes [B, C] after the remove and [B, C, A] after
        // the insert; the list changes before notifyItemMoved so rows match it.
        SettingObj prev = mData.get(oldPosition);
        mData.remove(oldPosition);
        mData.add(newPosition, prev);
        notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    public void onViewSwiped(int position) {

    }

    @Override
    public void onItemMoveComplete() {
        mMenuClick.onItemMoveComplete();
    }

    /**
     * For any style other than the three named ones, the image is left unchanged.
     */
    private void setCheckImg(ImageView imageView, boolean flag) {
        if(AppStyle.FreshGreen.equals(mStyle)) {
            imageView.setImageResource(flag ?R.drawable.icon_radio_active : R.drawable.icon_radio_normal);
        }else if(AppStyle.SkyBlue.equals(mStyle)) {
            imageView.setImageResource(flag ?R.drawable.icon_radio_active_b : R.drawable.icon_radio_normal_b);
        }else if(AppStyle.TextureGray.equals(mStyle)) {
            imageView.setImageResource(flag ?R.drawable.icon_radio_active_g : R.drawable.icon_radio_normal_g);
        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mShortCutTitle;
        View mShortCutDrag,mLeftVw;
        ImageView mDragImg,mCheck;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mShortCutTitle = itemView.findViewById(R.id.shortcut_title);
            mShortCutDrag = itemView.findViewById(R.id.shortcut_rightVw);
            mDragImg = itemView.findViewById(R.id.shortcut_more);
            mLeftVw = itemView.findViewById(R.id.shortcut_leftVw);
            mCheck = itemView.findViewById(R.id.shortcut_check);
        }
    }

    /**
     * Implemented by the hosting screen to receive toggled titles and the end of each drag.
     */
    interface onMenuClick{
        void onItemClick(String serviceName);
        void onItemMoveComplete();
    }
}
