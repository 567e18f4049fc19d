/*
 * Renders the app styles as a single-choice list, each row with a preview image, a localized title
 * and a radio icon, and tells a listener which style name the user picks. The constructor finds
 * the first entry flagged isSelected and remembers its index and name. A tap moves the isSelected
 * flag within the shared list, redraws every row and then notifies the listener. The radio icon
 * set comes from the style name captured at construction, not from later taps.
 */
package gov.cynenex.trfinapp.activity.service.setting.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.AppStyle;
import gov.cynenex.trfinapp.databinding.AdapterStyleBinding;

import java.util.List;

public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.ViewHolder> {
    private List<AppStyle> mData;
    private onClickListener mListener;
    /**
     * Index of the flagged entry, or -1 when none is flagged; it lets a tap clear the old flag
     * without scanning the list again.
     */
    private int mLastSelected = -1;
    /**
     * Name of the style flagged at construction; if it stays empty or matches no known style,
     * setCheckImg sets no icon.
     */
    private String mStyle = "";

    public StyleAdapter(List<AppStyle> mData, onClickListener listener) {
        this.mData = mData;
        this.mListener = listener;
        // Only the first flagged entry is tracked, and a later flagged entry keeps its flag in the
        // data. mData.size() is called directly here, so the list must not be null, even though
        // getItemCount allows null.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected) {
                mLastSelected = i;
                mStyle = mData.get(i).styleName;
                break;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterStyleBinding binding = AdapterStyleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String style = mData.get(position).styleName;
        boolean isSelected = mData.get(position).isSelected;
        // Only these three style names set an image and title; any other name sets neither.
        switch (style) {
            case "fresh_green":
                holder.binding.styleImg.setImageResource(R.drawable.icon_setting_style_green);
                holder.binding.title.setText(R.string.style_fresh_green);
                break;
            case "sky_blue":
                holder.binding.styleImg.setImageResource(R.drawable.icon_setting_style_blue);
                holder.binding.title.setText(R.string.style_sky_blue);
                break;
            case "texture_gray":
                holder.binding.styleImg.setImageResource(R.drawable.icon_setting_style_gray);
                holder.binding.title.setText(R.string.style_texture_gray);
                break;
        }
        setCheckImg(holder.binding.checked, isSelected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                // Tapping the row that is already selected returns early, so the listener is not
                // called again.
                if (mLastSelected == pos) return;
                if (mLastSelected >= 0) mData.get(mLastSelected).isSelected = false;
                mData.get(pos).isSelected = true;
                mLastSelected = pos;
                for (AppStyle s : mData) {
                    LogUtil.e("iisi", "name : " + s.styleName + " isSelected : " + s.isSelected);
                }
                // A full refresh redraws both the old and the new row; for example, moving the
                // choice from index 0 to 2 changes the radio icons of rows 0 and 2.
                notifyDataSetChanged();
                if (mListener != null) mListener.onItemClick(mData.get(pos).styleName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * isEnable picks the active or normal icon within the set that matches mStyle.
     */
    private void setCheckImg(ImageView v, boolean isEnable) {
        if (AppStyle.FreshGreen.equals(mStyle)) {
            v.setImageResource(isEnable ? R.drawable.icon_radio_active : R.drawable.icon_radio_normal);
        } else if (AppStyle.SkyBlue.equals(mStyle)) {
            v.setImageResource(isEnable ? R.drawable.icon_radio_active_b : R.drawable.icon_radio_normal_b);
        } else if (AppStyle.TextureGray.equals(mStyle)) {
            v.setImageResource(isEnable ? R.drawable.icon_radio_active_g : R.drawable.icon_radio_normal_g);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterStyleBinding binding;

        public ViewHolder(AdapterStyleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface onClickListener {

        void onItemClick(String name);
    }
}
