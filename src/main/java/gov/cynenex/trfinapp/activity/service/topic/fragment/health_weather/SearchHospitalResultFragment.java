/*
 * Lists the hospitals whose names match the keyword from the fragment arguments, or shows a
 * no-data view when the query finds nothing. The query runs once in initView, right after
 * onViewCreated reads the arguments. Its result feeds a HospitalAdapter whose phone taps open the
 * dialer through onTelClick.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.adapter.HospitalAdapter;
import gov.cynenex.trfinapp.databinding.FragmentSearchHospitalResultBinding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.room.hospital.Hospital;

import java.util.List;

public class SearchHospitalResultFragment extends Fragment implements HospitalAdapter.itemClickListener {


    private AppDatabase mDb;
    private FragmentSearchHospitalResultBinding binding;

    /**
     * Read from the "keyword" argument with "" as fallback. It stays null when no arguments were
     * set, and the same value is both queried and used as the title.
     */
    private String keyword;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchHospitalResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle != null) {
            keyword = bundle.getString("keyword", "");
        }
        setStatusBarMask();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void initView(){

        mDb = AppDatabase.getInstance(getActivity());

        // The DAO returns the list directly, so the query finishes during view setup and the
        // results stay fixed for the life of this view.
        List<Hospital> list = mDb.HospitalDao().searchHospitalName(keyword);

        binding.titleVw.leftVw.setOnClickListener(view -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (getActivity() != null) {
                ((MainActivity) getActivity()).onBackPressed();
            }
        });

        binding.titleVw.title.setText(keyword);


        // Null and empty results both show searchNoData. Only a non-empty list gets a layout
        // manager and adapter, so an empty search leaves the RecyclerView without either.
        if (list != null) {
            if (list.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                binding.list.setLayoutManager(layoutManager);
                binding.list.setAdapter(new HospitalAdapter(list, this));
            } else {
                binding.searchNoData.setVisibility(View.VISIBLE);
            }
        } else {
            binding.searchNoData.setVisibility(View.VISIBLE);
        }


    }

    private void setStatusBarMask() {
        int height = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams layoutParams = binding.dummyStatusBar.getLayoutParams();
        layoutParams.height = height + 3;
        binding.dummyStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    public void onTelClick(String tel) {
        // Works like the nearby list: the dialer opens with the number filled in and no call is
        // placed automatically.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }
}
