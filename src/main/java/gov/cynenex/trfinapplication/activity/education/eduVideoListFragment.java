/*
 * Shows one video group as a vertical RecyclerView list, reading the group from the eduVideo
 * argument and keeping an empty group when it is absent. Tapping a row opens
 * EduVideoPlayerActivity with the whole group and the tapped position.
 */
package gov.cynenex.trfinapplication.activity.education;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.education.EduVideoVO;
import gov.cynenex.trfinapplication.activity.education.adapter.CustomItemClick;
import gov.cynenex.trfinapplication.activity.education.adapter.VideoListAdapter;

public class eduVideoListFragment extends Fragment implements CustomItemClick {

    /**
     * The default empty instance means the adapter gets a non-null group even without arguments.
     */
    private EduVideoVO eduVideo = new EduVideoVO();

    public eduVideoListFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edu_video_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Replaces the default only when the eduVideo argument is present and non-null.
        if (getArguments() != null && getArguments().get("eduVideo") != null)
            eduVideo = (EduVideoVO) getArguments().get("eduVideo");

        RecyclerView recyclerView = view.findViewById(R.id.recycleView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        VideoListAdapter adapter = new VideoListAdapter(eduVideo, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, Object item) {
        // The whole group plus the index is sent, so the player receives every item and which one
        // was tapped; the clicked item itself is not used.
        Bundle bundle = new Bundle();
        bundle.putSerializable("eduVideo",eduVideo);
        bundle.putInt("position",position);
        Intent intent = new Intent(getActivity(), EduVideoPlayerActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
