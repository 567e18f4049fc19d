/*
 * Shows health-related observation items as labelled circles, with each background reflecting the
 * item's warnStatus string. The holder records the layout's original background when it is
 * created. The bind falls back to that saved background for any status without a level drawable,
 * so a recycled row that last showed a warning does not keep that colour. The item count treats a
 * null list as empty.
 */
package gov.cynenex.trfinapp.activity.service.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.vo.HomeMainInfoVO;
import gov.cynenex.trfinapp.databinding.AdapterHomeWeatherWarningBinding;

import java.util.List;

public class HomeWeatherWarningAdapter extends RecyclerView.Adapter<HomeWeatherWarningAdapter.ViewHolder>{

    /**
     * The status codes are compile-time String constants so they can serve as switch case labels.
     * A String switch matches cases with equals, so "1" and " 1" are different codes.
     */
    private static final String WARN_STATUS_LEVEL_0 = "0";
    private static final String WARN_STATUS_LEVEL_1 = "1";
    private static final String WARN_STATUS_LEVEL_2 = "2";
    private static final String WARN_STATUS_LEVEL_3 = "3";
    private static final String WARN_STATUS_LEVEL_4 = "4";
    private static final String WARN_STATUS_LEVEL_5 = "5";

    private List<HomeMainInfoVO.ObsHealthBean> mData;

    public HomeWeatherWarningAdapter(List<HomeMainInfoVO.ObsHealthBean> mData){
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterHomeWeatherWarningBinding binding = AdapterHomeWeatherWarningBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read once and used as the switch key below.
        String warnStatus = mData.get(position).warnStatus;
        holder.binding.healthItem.setText(mData.get(position).healthName);
        // Only "1" to "4" set a background. "0", "5" and any other value restore the layout
        // default background.
        switch (warnStatus) {
            case WARN_STATUS_LEVEL_1:
                holder.binding.healthItem.setBackgroundResource(R.drawable.circle_warn_status_level_1);
                break;
            case WARN_STATUS_LEVEL_2:
                holder.binding.healthItem.setBackgroundResource(R.drawable.circle_warn_status_level_2);
                break;
            case WARN_STATUS_LEVEL_3:
                holder.binding.healthItem.setBackgroundResource(R.drawable.circle_warn_status_level_3);
                break;
            case WARN_STATUS_LEVEL_4:
                holder.binding.healthItem.setBackgroundResource(R.drawable.circle_warn_status_level_4);
                break;
            default:
                holder.binding.healthItem.setBackground(holder.defaultBackground);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Logs on every count query, and RecyclerView asks for the count repeatedly during layout,
        // so this line can appear many times per screen.
        LogUtil.e("iisi","getItemCount : " + (mData != null ? mData.size() : 0));
        // A null list yields zero rows instead of failing.
        return mData != null ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AdapterHomeWeatherWarningBinding binding;
        /**
         * Holds the background from the inflated layout, which the default branch of the bind puts
         * back.
         */
        Drawable defaultBackground;

        public ViewHolder(AdapterHomeWeatherWarningBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            // Captured in the constructor before any bind has replaced the background, so it is
            // the drawable declared by the layout itself.
            defaultBackground = itemBinding.healthItem.getBackground();
        }
    }

}
