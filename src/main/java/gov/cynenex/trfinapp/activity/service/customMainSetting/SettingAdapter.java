/*
 * Shows setting groups in a RecyclerView, one row per SettingObj, and lets the user toggle each
 * sub-setting and drag whole rows into a new order. getItemViewType picks a layout from each row's
 * title and sub-setting count, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills titles and check icons and wires the click and drag listeners. Toggling a
 * sub-setting changes its enable flag in the held data and reports the function name through
 * onMenuClick. Drag moves arrive through SwipeAndDragHelper's contract and reorder the same list,
 * so getData afterwards returns the rows in their new order with their current flags.
 */
package gov.cynenex.trfinapp.activity.service.customMainSetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.util.LogUtil;
import com.draranix.component.listdraggable.OnStartDragListener;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.AppStyle;
import gov.cynenex.trfinapp.utils.SwipeAndDragHelper;

import java.util.List;

/**
 * Implements the drag helper's contract so that moves, swipes and the end of a move are delivered
 * to onViewMoved, onViewSwiped and onItemMoveComplete.
 */
public class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SwipeAndDragHelper.ActionCompletionContract {
    /**
     * Holds the list given to the constructor as is, so the reordering in onViewMoved, the toggles
     * in the click listeners and the clearing in updateData all act on the caller's list.
     */
    private List<SettingObj> mData;
    /**
     * Receives toggle and move-finished events; the click paths check it for null, but
     * onItemMoveComplete calls it directly.
     */
    private onMenuClick mOnItemClick;
    private OnStartDragListener mDragStartListener;
    /**
     * Compared with the AppStyle constants in setCheckImg to choose which icon set the check marks
     * use.
     */
    private String mStyle;
    /**
     * Needed by getItemViewType to look up the shortcut title string; it is set both when the
     * adapter is attached and each time a holder is created.
     */
    private Context mCtx;

    /**
     * Clears mData and then copies from data, so data must be a different list object: passing the
     * list from getData would empty it before the copy and leave no rows.
     */
    public void updateData(List<SettingObj> data){
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, reflecting any drag order and toggled flags
     * applied so far.
     */
    public List<SettingObj> getData(){
        return mData;
    }

    /**
     * Callbacks to the owner: onItemClick gets the function name of a sub-setting after its flag
     * flips, and onItemMoveComplete is relayed from the drag helper once a drag ends.
     */
    public interface onMenuClick{
        void onItemClick(String funName);
        void onItemMoveComplete();
    }

    public SettingAdapter(List<SettingObj> data, String style, OnStartDragListener dragStartListener, onMenuClick menuClick) {
        mData = data;
        mStyle = style;
        this.mDragStartListener = dragStartListener;
        this.mOnItemClick = menuClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Refreshes the context from the parent, which is also the one getItemViewType uses to
        // resolve strings.
        mCtx = parent.getContext();
        // View types come from getItemViewType. For example, a titled group with five sub-settings
        // gives 5 and a FiveItem holder, one with two gives 2 and falls to the default ThreeItem
        // layout, and an untitled row gives 10 or 11.
        switch (viewType) {
            case 10:
                View shortCutView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_setting_shortcut, parent, false);
                return new ShortCut(shortCutView);
            case 11:
                View weatherView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_setting_today_weather, parent, false);
                return new Weather(weatherView);
            case 5:
                View fiveItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_setting_five_item, parent, false);
                return new FiveItem(fiveItemView);
            // Counts 1, 2 and 3 all share the three-row layout here; onBindViewHolder then hides
            // the rows past the count.
            default:
                View threeItemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_setting_three_item, parent, false);
                return new ThreeItem(threeItemView);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        boolean isChecked;
        // Asked again here so the holder casts below match the class onCreateViewHolder produced
        // for that same type.
        int type  = getItemViewType(position);
        String title = mData.get(position).getTitle();
        List<SettingObj.SubSettingBean> subSetting = mData.get(position).getSubSetting();

        // Only titled rows get a visible header and a drag handle; for a titled row the type is
        // its sub-setting count, so 5 means a FiveItem and any other count is treated as a
        // ThreeItem.
        if(!TextUtils.isEmpty(title)){
            if(type == 5){
                ((FiveItem) holder).mItemHeader.setVisibility(View.VISIBLE);
                ((FiveItem) holder).mGroupTitle.setText(mData.get(position).getTitle());
                ((FiveItem) holder).mDragImg.setOnTouchListener((view, event) -> {
                    // Drag starts as soon as the handle is touched, without a long press;
                    // returning false leaves the touch event to the view's other handlers.
                    if (event.getActionMasked() ==  MotionEvent.ACTION_DOWN)
                        mDragStartListener.onStartDrag(holder);
                    return false;
                });
            }else{
                ((ThreeItem) holder).mItemHeader.setVisibility(View.VISIBLE);
                ((ThreeItem) holder).mGroupTitle.setText(mData.get(position).getTitle());
                ((ThreeItem) holder).mDragImg.setOnTouchListener((view, event) -> {
                    if (event.getActionMasked() ==  MotionEvent.ACTION_DOWN)
                        mDragStartListener.onStartDrag(holder);
                    return false;
                });
            }
        }

        // Types 10 and 11 have no case here, so shortcut and weather rows keep what their layouts
        // show.
        switch (type) {
            // A single sub-setting: row one is shown and rows two and three are set to GONE, so
            // the shared layout shows exactly one entry.
            case 1:
                ((ThreeItem) holder).mSubItem1.setVisibility(View.VISIBLE);
                ((ThreeItem) holder).mSubFunTitle1.setText(subSetting.get(0).getFunName());
                isChecked = subSetting.get(0).isEnable();
                setCheckImg(((ThreeItem) holder).mSubFunCheck1, isChecked);
                ((ThreeItem) holder).mSubItem2.setVisibility(View.GONE);
                ((ThreeItem) holder).mSubItem3.setVisibility(View.GONE);
                ((ThreeItem) holder).mSubItem1.setOnClickListener(view->{
                    // The flag is read when the click happens, not when the row was bound, so
                    // repeated clicks keep alternating on and off.
                    boolean checked = subSetting.get(0).isEnable();
                    subSetting.get(0).setEnable(!checked);
                    setCheckImg(((ThreeItem) holder).mSubFunCheck1, !checked);
                    // The icon and the data flag change even when no listener was given; only the
                    // report is skipped.
                    if(mOnItemClick!=null)
                        mOnItemClick.onItemClick(subSetting.get(0).getFunName());
                });
                break;
            // Two sub-settings: rows one and two are bound and row three is hidden; the list needs
            // at least two entries or get(1) throws.
            case 2:
                ((ThreeItem) holder).mSubItem1.setVisibility(View.VISIBLE);
                ((ThreeItem) holder).mSubFunTitle1.setText(subSetting.get(0).getFunName());
                isChecked = subSetting.get(0).isEnable();
                setCheckImg(((ThreeItem) holder).mSubFunCheck1, isChecked);

                ((ThreeItem) holder).mSubItem2.setVisibility(View.VISIBLE);
                ((ThreeItem) holder).mSubFunTitle2.setText(subSetting.get(1).getFunName());
                isChecked = subSetting.get(1).isEnable();
                setCheckImg(((ThreeItem) holder).mSubFunCheck2, isChecked);

                ((ThreeItem) holder).mSubItem3.setVisibility(View.GONE);

                ((ThreeItem) holder).mSubItem1.setOnClickListener(view->{
                    boolean checked = subSetting.get(0).isEnable();
                    subSetting.get(0).setEnable(!checked);
                    setCheckImg(((ThreeItem) holder).mSubFunCheck1, !checked);
                    if(mOnItemClick!=null)
                        mOnItemClick.onItemClick(subSetting.get(0).getFunName());
                });
                ((ThreeItem) holder).mSubItem2.setOnClickListener(view->{
                    boolean checked = subSetting.get(1).isEnable();
                    subSetting.get(1).setEnable(!checked);
                    setCheckImg(((ThreeItem) holder).mSubFunCheck2, !checked);
                    if(mOnItemClick!=null)
                        mOnItemClick.onItemClick(subSetting.get(1).getFunName());
                });
                break;
            // Three sub-settings fill every row of the layout, each with its own toggle listener
            // on indices 0 to 2.
            case 3:
                ((ThreeItem) holder).mSubItem1.setVisibility(View.VISIBLE);
                ((ThreeItem) holder).mSubFunTitle1.setText(subSetting.get(0).getFunName());
                isChecked = subSetting.get(0).isEnable();
                setCheckImg(((ThreeItem) holder).mSubFunCheck1, isChecked);

                ((ThreeItem) holder).mSubItem2.setVisibility(View.VISIBLE);
                ((ThreeItem) holder).mSubFunTitle2.setText(subSetting.get(1).getFunName());
                isChecked = subSetting.get(1).isEnable();
                setCheckImg(((ThreeItem) holder).mSubFunCheck2, isChecked);

                ((ThreeItem) holder).mSubItem3.setVisibility(View.VISIBLE);
                ((ThreeItem) holder).mSubFunTitle3.setText(subSetting.get(2).getFunName());
                isChecked = subSetting.get(2).isEnable();
                setCheckImg(((ThreeItem) holder).mSubFunCheck3, isChecked);

                ((ThreeItem) holder).mSubItem1.setOnClickListener(view->{
                    boolean checked = subSetting.get(0).isEnable();
                    subSetting.get(0).setEnable(!checked);
                    setCheckImg(((ThreeItem) holder).mSubFunCheck1, !checked);
                    if(mOnItemClick!=null)
                        mOnItemClick.onItemClick(subSetting.get(0).getFunName());
                });
                ((ThreeItem) holder).mSubItem2.setOnClickListener(view->{
                    boolean checked = subSetting.get(1).isEnable();
                    subSetting.get(1).setEnable(!checked);
                    setCheckImg(((ThreeItem) holder).mSubFunCheck2, !checked);
                    if(mOnItemClick!=null)
                        mOnItemClick.onItemClick(subSetting.get(1).getFunName());
                });
                ((ThreeItem) holder).mSubItem3.setOnClickListener(view->{
                    boolean checked = subSetting.get(2).isEnable();
                    subSetting.get(2).setEnable(!checked);
                    setCheckImg(((ThreeItem) holder).mSubFunCheck3, !checked);
                    if(mOnItemClick!=null)
                        mOnItemClick.onItemClick(subSetting.get(2).getFunName());
                });
                break;
            // Five sub-settings are bound in a separate method because they need the five-row
            // holder.
            case 5:
                initFiveItemView(((FiveItem) holder), subSetting);
                break;
        }

    }

    /**
     * Binds five rows from indices 0 to 4, so the list must hold at least five entries. Each
     * toggle flips the flag on the bean itself, updates the icon and reports the function name,
     * the same as the three-row cases.
     */
    private void initFiveItemView(FiveItem holder, List<SettingObj.SubSettingBean> subSetting){
        boolean isChecked;
        holder.mSubItem1.setVisibility(View.VISIBLE);
        holder.mSubFunTitle1.setText(subSetting.get(0).getFunName());
        isChecked = subSetting.get(0).isEnable();
        setCheckImg(holder.mSubFunCheck1, isChecked);

        holder.mSubItem2.setVisibility(View.VISIBLE);
        holder.mSubFunTitle2.setText(subSetting.get(1).getFunName());
        isChecked = subSetting.get(1).isEnable();
        setCheckImg(holder.mSubFunCheck2, isChecked);

        holder.mSubItem3.setVisibility(View.VISIBLE);
        holder.mSubFunTitle3.setText(subSetting.get(2).getFunName());
        isChecked = subSetting.get(2).isEnable();
        setCheckImg(holder.mSubFunCheck3, isChecked);

        holder.mSubItem4.setVisibility(View.VISIBLE);
        holder.mSubFunTitle4.setText(subSetting.get(3).getFunName());
        isChecked = subSetting.get(3).isEnable();
        setCheckImg(holder.mSubFunCheck4, isChecked);

        holder.mSubItem5.setVisibility(View.VISIBLE);
        holder.mSubFunTitle5.setText(subSetting.get(4).getFunName());
        isChecked = subSetting.get(4).isEnable();
        setCheckImg(holder.mSubFunCheck5, isChecked);

        // Binding again replaces these listeners, so a recycled holder acts on the sub-settings of
        // the row it now shows rather than those it showed before.
        holder.mSubItem1.setOnClickListener(view->{
            boolean checked = subSetting.get(0).isEnable();
            subSetting.get(0).setEnable(!checked);
            setCheckImg(holder.mSubFunCheck1, !checked);
            if(mOnItemClick!=null)
                mOnItemClick.onItemClick(subSetting.get(0).getFunName());
        });
        holder.mSubItem2.setOnClickListener(view->{
            boolean checked = subSetting.get(1).isEnable();
            subSetting.get(1).setEnable(!checked);
            setCheckImg(holder.mSubFunCheck2, !checked);
            if(mOnItemClick!=null)
                mOnItemClick.onItemClick(subSetting.get(1).getFunName());
        });
        holder.mSubItem3.setOnClickListener(view->{
            boolean checked = subSetting.get(2).isEnable();
            subSetting.get(2).setEnable(!checked);
            setCheckImg(holder.mSubFunCheck3, !checked);
            if(mOnItemClick!=null)
                mOnItemClick.onItemClick(subSetting.get(2).getFunName());
        });
        holder.mSubItem4.setOnClickListener(view->{
            boolean checked = subSetting.get(3).isEnable();
            subSetting.get(3).setEnable(!checked);
            setCheckImg(holder.mSubFunCheck4, !checked);
            if(mOnItemClick!=null)
                mOnItemClick.onItemClick(subSetting.get(3).getFunName());
        });
        holder.mSubItem5.setOnClickListener(view->{
            boolean checked = subSetting.get(4).isEnable();
            subSetting.get(4).setEnable(!checked);
            setCheckImg(holder.mSubFunCheck5, !checked);
            if(mOnItemClick!=null)
                mOnItemClick.onItemClick(subSetting.get(4).getFunName());
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound or typed.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // RecyclerView calls this when the adapter is attached, before it asks for view types,
        // which gives getItemViewType a context on its first call.
        mCtx = recyclerView.getContext();
    }

    // Titled groups use their sub-setting count as view type; untitled rows are shortcut (10) or weather (11).
    @Override
    public int getItemViewType(int position) {
        // Untitled rows are told apart only by the first sub-setting's function name: when it
        // equals the shortcut title string the row is a shortcut (10), anything else becomes
        // weather (11). Such rows need at least one sub-setting, and the string lookup goes
        // through mCtx, which onAttachedToRecyclerView sets.
        if(TextUtils.isEmpty(mData.get(position).getTitle())){
            return mCtx.getString(R.string.title_setting_shortcut).equals(mData.get(position).getSubSetting().get(0).getFunName()) ? 10 : 11;
        }
        return mData.get(position).getSubSetting().size();
    }

    @Override
    public void onViewMoved(int oldPosition, int newPosition) {
        // Each step of a drag is logged with the two positions before the list changes.
        LogUtil.e("iisi", "oldPosition :"+oldPosition+" newPosition: "+newPosition);
        // Removing and then inserting at newPosition moves one row and shifts the rows in between
        // by one. For example, with rows A B C, moving 0 to 2 gives B C A.
        SettingObj prev = mData.get(oldPosition);
        mData.remove(oldPosition);
        mData.add(newPosition, prev);
        // Tells the RecyclerView to animate the move instead of rebinding every row; it must come
        // after the list changes so positions agree with the data.
        notifyItemMoved(oldPosition, newPosition);

    }

    /**
     * Swipes leave the list and the views unchanged.
     */
    @Override
    public void onViewSwiped(int position) {

    }

    /**
     * Relayed from the drag helper once a drag ends, so the owner can act on the final order in
     * getData.
     */
    @Override
    public void onItemMoveComplete() {
        mOnItemClick.onItemMoveComplete();
    }

    /**
     * Holder for type 10; its views are looked up here but onBindViewHolder does not set them.
     */
    private static class ShortCut extends RecyclerView.ViewHolder {
        TextView mShortCutTitle;
        View mShortCutLeftVw, mShortCutRightVw;
        ImageView mShortCutCheck;

        public ShortCut(View itemView) {
            super(itemView);
            mShortCutRightVw = itemView.findViewById(R.id.shortcut_rightVw);
            mShortCutLeftVw = itemView.findViewById(R.id.shortcut_leftVw);
            mShortCutTitle = itemView.findViewById(R.id.shortcut_title);
            mShortCutCheck = itemView.findViewById(R.id.shortcut_check);
        }
    }

    /**
     * Holder for type 11, looked up like ShortCut and likewise not filled by onBindViewHolder.
     */
    private static class Weather extends RecyclerView.ViewHolder {
        View mWeatherVw;
        TextView mWeatherTitle;
        ImageView mWeatherCheck;

        public Weather(View itemView) {
            super(itemView);
            mWeatherVw = itemView.findViewById(R.id.weather_itemVw);
            mWeatherTitle = itemView.findViewById(R.id.weather_title);
            mWeatherCheck = itemView.findViewById(R.id.weather_check);
        }
    }

    /**
     * Holder shared by types 1, 2 and 3 and by any other type that is not 5, 10 or 11; its three
     * sub-rows are shown or hidden by the bind step.
     */
    private static class ThreeItem extends RecyclerView.ViewHolder {
        View mItemHeader;
        TextView mGroupTitle;
        View mDragImg;

        View mSubItem1, mSubItem2, mSubItem3;
        TextView mSubFunTitle1, mSubFunTitle2, mSubFunTitle3;
        ImageView mSubFunCheck1, mSubFunCheck2, mSubFunCheck3;


        public ThreeItem(View itemView) {
            super(itemView);
            mItemHeader = itemView.findViewById(R.id.item_header);
            mSubItem1 = itemView.findViewById(R.id.subItem1);
            mSubItem2 = itemView.findViewById(R.id.subItem2);
            mSubItem3 = itemView.findViewById(R.id.subItem3);

            mGroupTitle = itemView.findViewById(R.id.groupTitle);
            mDragImg = itemView.findViewById(R.id.dragVw);

            mSubFunTitle1 = itemView.findViewById(R.id.funTitle1);
            mSubFunTitle2 = itemView.findViewById(R.id.funTitle2);
            mSubFunTitle3 = itemView.findViewById(R.id.funTitle3);

            mSubFunCheck1 = itemView.findViewById(R.id.check1);
            mSubFunCheck2 = itemView.findViewById(R.id.check2);
            mSubFunCheck3 = itemView.findViewById(R.id.check3);
        }
    }

    /**
     * Holder for type 5, with the same header and handle ids as ThreeItem plus rows four and five.
     */
    private static class FiveItem extends RecyclerView.ViewHolder {
        View mItemHeader;
        TextView mGroupTitle;
        View mDragImg;

        View mSubItem1, mSubItem2, mSubItem3, mSubItem4, mSubItem5;
        TextView mSubFunTitle1, mSubFunTitle2, mSubFunTitle3, mSubFunTitle4, mSubFunTitle5;
        ImageView mSubFunCheck1, mSubFunCheck2, mSubFunCheck3, mSubFunCheck4, mSubFunCheck5;


        public FiveItem(View itemView) {
            super(itemView);
            mItemHeader = itemView.findViewById(R.id.item_header);
            mSubItem1 = itemView.findViewById(R.id.subItem1);
            mSubItem2 = itemView.findViewById(R.id.subItem2);
            mSubItem3 = itemView.findViewById(R.id.subItem3);
            mSubItem4 = itemView.findViewById(R.id.subItem4);
            mSubItem5 = itemView.findViewById(R.id.subItem5);

            mGroupTitle = itemView.findViewById(R.id.groupTitle);
            mDragImg = itemView.findViewById(R.id.dragVw);

            mSubFunTitle1 = itemView.findViewById(R.id.funTitle1);
            mSubFunTitle2 = itemView.findViewById(R.id.funTitle2);
            mSubFunTitle3 = itemView.findViewById(R.id.funTitle3);
            mSubFunTitle4 = itemView.findViewById(R.id.funTitle4);
            mSubFunTitle5 = itemView.findViewById(R.id.funTitle5);

            mSubFunCheck1 = itemView.findViewById(R.id.check1);
            mSubFunCheck2 = itemView.findViewById(R.id.check2);
            mSubFunCheck3 = itemView.findViewById(R.id.check3);
            mSubFunCheck4 = itemView.findViewById(R.id.check4);
            mSubFunCheck5 = itemView.findViewById(R.id.check5);
        }
    }

    /**
     * Picks the active or normal radio icon from the set for the current style; when mStyle
     * matches none of the three styles the icon is left unchanged.
     */
    private void setCheckImg(ImageView v, boolean isEnable) {
        if (AppStyle.FreshGreen.equals(mStyle))
            v.setImageResource(isEnable ? R.drawable.icon_radio_active : R.drawable.icon_radio_normal);
        else if (AppStyle.SkyBlue.equals(mStyle))
            v.setImageResource(isEnable ? R.drawable.icon_radio_active_b : R.drawable.icon_radio_normal_b);
        else if (AppStyle.TextureGray.equals(mStyle))
            v.setImageResource(isEnable ? R.drawable.icon_radio_active_g : R.drawable.icon_radio_normal_g);

    }
}
