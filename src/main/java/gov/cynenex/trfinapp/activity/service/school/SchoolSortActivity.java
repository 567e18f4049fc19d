/*
 * Shows the stored school list and lets the user reorder it by dragging. onResume reads the JSON
 * array under "SchoolListFor" from shared preferences and rebinds the adapter, so the list reloads
 * each time the screen returns to the front, including after SchoolAddActivity closes. Dragging
 * goes through an ItemTouchHelper built on SwipeAndDragHelper. The adapter receives this activity,
 * which as OnStartDragListener hands a holder to that helper in onStartDrag.
 */
package gov.cynenex.trfinapp.activity.service.school;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.base.BaseCheckActivity;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.component.listdraggable.OnStartDragListener;

import gov.cynenex.trfinapp.activity.service.school.adapter.SchoolSortAdapter;
import gov.cynenex.trfinapp.activity.service.school.obj.SchoolDataObj;
import gov.cynenex.trfinapp.databinding.ActivitySchoolSortBinding;
import gov.cynenex.trfinapp.utils.SwipeAndDragHelper;

import java.util.ArrayList;
import java.util.List;

public class SchoolSortActivity extends BaseCheckActivity implements OnStartDragListener {


    private ActivitySchoolSortBinding mBinding;
    private SchoolSortAdapter mSchoolSortAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private Gson mGson;


    /**
     * 是否檢查定位、網路並提示
     */
    @Override
    protected boolean doCheck() {
        return doCheck(false);
    }

    @Override
    protected int getContentViewId() {
        // The layout is inflated through view binding in doOnCreate rather than set by id.
        return 0;
    }

    @Override
    protected void doOnCreate() {
        super.doOnCreate();

        mBinding = ActivitySchoolSortBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mGson = new Gson();

        //region 上方監聽
        mBinding.backBtn.setOnClickListener(view -> {
            finish();
        });
        //endregion

        //region 按鈕點擊監聽
        mBinding.schoolAdd1.setOnClickListener(view -> {
            // Both add buttons open the same SchoolAddActivity screen, with animation turned off
            // both by the pending transition and by the intent flag.
            Intent intent = new Intent();
            intent.setClass(mActivity, SchoolAddActivity.class);
            mActivity.overridePendingTransition(0, 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        });
        mBinding.schoolAdd2.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(mActivity, SchoolAddActivity.class);
            mActivity.overridePendingTransition(0, 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        });
        //endregion

        mSchoolSortAdapter = new SchoolSortAdapter(SchoolSortActivity.this);

        setRecyclerView(mBinding.schoolSortRecyclerView, mSchoolSortAdapter);

        // Wraps the adapter for touch handling; the helper is attached to the list right after, so
        // drag and swipe gestures reach it.
        final SwipeAndDragHelper swipeAndDragHelper = new SwipeAndDragHelper(mSchoolSortAdapter, true, false);

        mItemTouchHelper = new ItemTouchHelper(swipeAndDragHelper);
        mItemTouchHelper.attachToRecyclerView(mBinding.schoolSortRecyclerView);

    }

    /**
     * 設定 RecyclerView
     */
    private void setRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                mActivity, layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        String info = ProfileStorageUtil.getInstance().getSharedPreferencesData("SchoolListFor");
        // A missing or empty value leaves the adapter showing whatever it had before. Otherwise
        // Gson rebuilds the whole list of SchoolDataObj from the stored array.
        if (!TextUtils.isEmpty(info)) {
            List<SchoolDataObj> list = mGson.fromJson(info, new TypeToken<ArrayList<SchoolDataObj>>() {
            }.getType());
            mSchoolSortAdapter.updateData(list);
        }
    }


    @Override
    protected void doOnDestroy() {
        super.doOnDestroy();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // mItemTouchHelper is assigned in doOnCreate, so a drag can start only after creation has
        // finished.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void neverAskAgain(String permission) {

    }
}
