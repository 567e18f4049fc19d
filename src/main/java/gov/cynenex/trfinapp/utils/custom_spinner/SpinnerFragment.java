/*
 * Shows a list of strings in a dialog that is 85% of the screen width wide, and reports the tapped
 * row's position and text to a listener before the dialog closes. The list comes in through the
 * constructor. It is saved into the state bundle and read back in onCreate when the fragment is
 * rebuilt. The listener is not saved, so a rebuilt dialog only closes on a tap. The view is built
 * in onCreateView, the adapter is attached in onActivityCreated, and the window is sized in
 * onStart.
 */
package gov.cynenex.trfinapp.utils.custom_spinner;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerFragment extends DialogFragment implements SpinnerRecycleAdapter.OnItemClickListener {
    private SpinnerRecycleAdapter spinnerRecycleAdapter;
    private RecyclerView recycler_view;
    private OnSpinnerItemClickListener onSpinnerItemClickListener = null;
    private List<String> dataList;

    public interface OnSpinnerItemClickListener {
        void onSpinnerItemClick(int position,String value);
    }

    /**
     * Android rebuilds fragments through this no-argument constructor, which leaves both dataList
     * and the listener null.
     */
    public SpinnerFragment() {
    }

    public SpinnerFragment(List<String> dataList, OnSpinnerItemClickListener onSpinnerItemClickListener) {
        LogUtil.e("iisi", "SpinnerFragment");
        this.dataList = dataList;
        this.onSpinnerItemClickListener = onSpinnerItemClickListener;
    }


    @Override
    public void onItemClick(int position,String value) {
        if (onSpinnerItemClickListener != null) {
            onSpinnerItemClickListener.onSpinnerItemClick(position,value);

        }
        // Dismisses even when no listener is set, so a tap always closes the dialog.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dataList check keeps a list passed to the constructor from being replaced by saved
        // state.
        if (savedInstanceState != null && dataList == null) {
            dataList = savedInstanceState.getStringArrayList("dataList");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (dataList != null) {
            // putStringArrayList takes an ArrayList, so any List is copied into one first.
            outState.putStringArrayList("dataList", new ArrayList<>(dataList));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.e("iisi", "onStart");
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // For a display 1080 pixels wide this gives (int) 918.0 = 918, while the height
            // follows the content.
            int width = (int) (dm.widthPixels * 0.85);
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.e("iisi", "onCreateView");
        View view = inflater.inflate(R.layout.dialog_spinner_list, container, false);
        recycler_view = view.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        // Window features have to be requested before content is added to the dialog's window, and
        // this callback runs before that happens.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.e("iisi", "onActivityCreated");
        // Passing this as the item listener routes every row click through onItemClick above.
        spinnerRecycleAdapter = new SpinnerRecycleAdapter(getActivity(), dataList, this);
        recycler_view.setAdapter(spinnerRecycleAdapter);

    }
}
