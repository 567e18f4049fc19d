/*
 * Shows the videos of one EduVideoVO as rows of duration, title, source and a thumbnail loaded
 * with Glide, and forwards taps to a CustomItemClick. The constructor keeps the VO's videoInfo
 * list, which supplies both the row count and each row's data. Changes to that list appear only
 * after the adapter is notified. Each row's click listener hands the listener the row position and
 * the matching VideoInfoBean.
 */
package gov.cynenex.trfinapplication.activity.education.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.education.EduVideoVO;
import gov.cynenex.trfinapplication.VO.education.VideoInfoBean;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    private EduVideoVO mEduVideo;
    private List<VideoInfoBean> videoInfoList;
    private CustomItemClick mCustomItemClick;
    private Context mContext;
    public VideoListAdapter(EduVideoVO eduVideo, final CustomItemClick itemClick) {
        this.mEduVideo = eduVideo;
        // eduVideo must be non-null. Its videoInfo list is held directly as the adapter's data and
        // must also be non-null, since getItemCount calls size() on it.
        this.videoInfoList = eduVideo.videoInfo;
        this.mCustomItemClick = itemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_edu_video_list, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final int adapterPosition = holder.getAdapterPosition();
        holder.videoLengthTV.setText(videoInfoList.get(adapterPosition).duration);
        holder.videoTitleTV.setText(videoInfoList.get(adapterPosition).title);
        holder.videoSourceTV.setText(videoInfoList.get(adapterPosition).sourceFrom);
        // Glide is tied to the row's own context. centerCrop scales the thumbnail to fill the
        // ImageView and crops whatever overflows.
        Glide.with(holder.itemView.getContext()).load(videoInfoList.get(adapterPosition).thumbnails).centerCrop().into(holder.videoThumbnailIV);

        // The lambda captures adapterPosition as it was at bind time, so a tap reports that
        // position. Rebinding the holder replaces this listener with a fresh one.
        holder.itemView.setOnClickListener(v -> {
            mCustomItemClick.onItemClick(adapterPosition, videoInfoList.get(adapterPosition));
        });
    }

    @Override
    public int getItemCount() {
        return videoInfoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView videoLengthTV;
        TextView videoTitleTV;
        ImageView videoThumbnailIV;
        TextView videoSourceTV;
        public ViewHolder(@NonNull View v) {
            super(v);
            videoLengthTV = v.findViewById(R.id.videoLengthTV);
            videoThumbnailIV = v.findViewById(R.id.videoThumbnailIV);
            videoTitleTV = v.findViewById(R.id.videoTitleTV);
            videoSourceTV = v.findViewById(R.id.videoSourceTV);
        }
    }
}
