/*
 * Plays one education video group: the intent supplies a serialized EduVideoVO under "eduVideo"
 * and a start index under "position". The list adapter shows the group's videos, and the YouTube
 * player, once ready, loads the video at that index. Taps on the list come back through
 * onItemClick and load another video. videoId is shared by both paths, so the ready callback can
 * tell whether a video was already loaded. The fullscreen listener moves the player's fullscreen
 * view into the content root and switches orientation. onConfigurationChanged then hides or shows
 * the top bar.
 */
package gov.cynenex.trfinapplication.activity.education;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.education.EduVideoVO;
import gov.cynenex.trfinapplication.activity.education.adapter.CustomItemClick;
import gov.cynenex.trfinapplication.activity.education.adapter.VideoListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 影音教育 撥放頁面
 */
public class EduVideoPlayerActivity extends AppCompatActivity implements CustomItemClick {
    private EduVideoVO eduVideo = null;
    private int position = 0;
    public YouTubePlayerView youTubePlayerView;
    public View topLayout;
    public TextView barTitle;
    /**
     * Empty until the first load; a non-empty value stops the ready callback from loading again.
     */
    private String videoId = "";

    private YouTubePlayer mYouTubePlayer;
    private YouTubePlayerTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_video_player);
        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        barTitle = findViewById(R.id.bar_title);
        youTubePlayerView = findViewById(R.id.player_view);
        topLayout = findViewById(R.id.topLayout);
        // Without extras only the back button works; the list and player are never set up.
        if (getIntent().getExtras() != null) {
            eduVideo = (EduVideoVO) getIntent().getExtras().getSerializable("eduVideo");
            position = getIntent().getIntExtra("position", 0);

            if (eduVideo == null) {
                // A missing or wrong-typed "eduVideo" leaves the screen empty apart from the title
                // bar.
                return;
            }

            if (eduVideo.groupName != null) {
                barTitle.setText(eduVideo.groupName);
            }
            RecyclerView recyclerView = findViewById(R.id.recycleView);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(manager);
            // This activity is passed as the CustomItemClick, so list taps arrive in onItemClick.
            recyclerView.setAdapter(new VideoListAdapter(eduVideo, this));


            // Registers the player view for this activity's lifecycle events, so it follows the
            // activity's state.
            getLifecycle().addObserver(youTubePlayerView);

            //default play videoId
            youTubePlayerView.getYouTubePlayerWhenReady((YouTubePlayer youTubePlayer) -> {
                if (videoId.equals("")) {
                    // position indexes videoInfo directly and must be in range; for example,
                    // position 2 plays the third entry.
                    videoId = eduVideo.videoInfo.get(position).videoId;
                    youTubePlayer.loadVideo(videoId, 0);
                    mYouTubePlayer = youTubePlayer;
                    tracker = new YouTubePlayerTracker();
                    // mYouTubePlayer is set only here, so list taps before the player is ready do
                    // nothing.
                    mYouTubePlayer.addListener(tracker);
                }
            });

            //判斷是否進入全螢幕模式
            youTubePlayerView.addFullscreenListener(new FullscreenListener() {
                // Kept so onExitFullscreen can detach the same view it was given.
                private View fullscreenView;

                @Override
                public void onExitFullscreen() {
                    if (fullscreenView != null) {
                        // Removes the view from whatever parent it has instead of assuming the
                        // content root.
                        ViewGroup parent = (ViewGroup) fullscreenView.getParent();
                        if (parent != null) {
                            parent.removeView(fullscreenView);
                        }
                        fullscreenView = null;
                    }
                    // Forced back to portrait, which in turn makes onConfigurationChanged show the
                    // top bar.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                @Override
                public void onEnterFullscreen(View view, Function0<Unit> exitFullscreen) {
                    fullscreenView = view;
                    ((ViewGroup) findViewById(android.R.id.content)).addView(view,
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                    // Forcing landscape makes onConfigurationChanged hide the top bar while in
                    // fullscreen.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            });
        }
    }

    /**
     * manifest設定configChanges="orientation"時觸發
     * 切換成橫/直拉效果
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, including undefined, shows the top bar.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//橫
            topLayout.setVisibility(View.GONE);
        } else {
            topLayout.setVisibility(View.VISIBLE);
        }
    }

    void back() {
        finish();
    }

    /**
     * videoAdapter影音切換事件
     *
     * @param position
     * @param data
     */
    @Override
    public void onItemClick(int position, Object data) {
        if (mYouTubePlayer != null) {
            // The list index chosen here doesn't update the position field, which keeps the index
            // from the intent.
            mYouTubePlayer.loadVideo(eduVideo.videoInfo.get(position).videoId, 0);
            // Keeps videoId non-empty so a later ready callback won't reload the intent's start
            // video.
            videoId = eduVideo.videoInfo.get(position).videoId;
        }
    }
}
