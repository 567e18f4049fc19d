package gov.cynenex.trfinapp.activity.service.school.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.component.listdraggable.OnStartDragListener;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.school.obj.SchoolDataObj;
import gov.cynenex.trfinapp.databinding.AdapterSchoolSortItemBinding;
import gov.cynenex.trfinapp.utils.SwipeAndDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored schools with a weather toggle, a delete button and a drag handle. Every toggle,
 * delete and finished drag writes the whole list back to the "SchoolListFor" preference, which the
 * main screen and the home card read on resume.
 */
public class SchoolSortAdapter extends RecyclerView.Adapter<SchoolSortAdapter.ViewHolder> implements SwipeAndDragHelper.ActionCompletionContract {

    private List<SchoolDataObj> mData;
    private OnStartDragListener mDragStartListener;
    private Gson mGson;

    public SchoolSortAdapter(OnStartDragListener dragStartListener) {
        this.mDragStartListener = dragStartListener;
        this.mGson = new Gson();
    }

    /**
     * Keeps the given list and redraws; null shows an empty list.
     */
    public void updateData(List<SchoolDataObj> data) {
        mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterSchoolSortItemBinding binding = AdapterSchoolSortItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SchoolDataObj school = mData.get(position);
        holder.binding.schoolName.setText(school.name);
        holder.binding.townName.setText(school.cityName + school.townName);
        holder.binding.openWeather.setImageResource(school.showWeather ? R.drawable.icon_school_sort_weather_on : R.drawable.icon_school_sort_weather_off);

        // Positions are read at click time because rows move by drag without being rebound.
        holder.binding.openWeather.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            mData.get(pos).showWeather = !mData.get(pos).showWeather;
            notifyItemChanged(pos);
            saveToStorage();
        });

        holder.binding.schoolDelete.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            mData.remove(pos);
            notifyItemRemoved(pos);
            saveToStorage();
        });

        // 按下排序鈕即開始拖曳
        holder.binding.sortArea.setOnTouchListener((view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && mDragStartListener != null) {
                mDragStartListener.onStartDrag(holder);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * One step of a drag: the school moves from oldPosition to newPosition. Saved when the drag
     * ends, in onItemMoveComplete.
     */
    @Override
    public void onViewMoved(int oldPosition, int newPosition) {
        SchoolDataObj moved = mData.remove(oldPosition);
        mData.add(newPosition, moved);
        notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    public void onViewSwiped(int position) {

    }

    @Override
    public void onItemMoveComplete() {
        saveToStorage();
    }

    private void saveToStorage() {
        ProfileStorageUtil.getInstance().setSharedPreferencesData("SchoolListFor", mGson.toJson(mData));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterSchoolSortItemBinding binding;

        public ViewHolder(AdapterSchoolSortItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
