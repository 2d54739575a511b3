/*
 * Plays the video whose location comes in the launching intent's "path" extra, using a VideoView
 * with a standard MediaController attached. init looks the view up by id, so it needs the layout
 * from setContentView to be in place first.
 */
package cn.cytenix.web.filepreview;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.dubhe.R;

/**
 * 视频回显界面
 */
public class VideoReviewView extends BaseActivity {
    public MediaController mediaController;
    public VideoView videoView;

    @Override
    public void addListener() {

    }

    @Override
    public void init() {
        videoView = findViewById(R.id.videoView);
        String path = getIntent().getStringExtra("path");
        mediaController = new MediaController(this);

        // An empty or missing path leaves the view idle, but the controller was already created
        // above, so onDestroy can still hide it.
        if (!TextUtils.isEmpty(path)) {
            videoView.setVideoURI(Uri.parse(path));
            videoView.setMediaController(mediaController);
            videoView.seekTo(0);
            videoView.requestFocus();
            videoView.start();
        }
    }

    @Override
    public void onDestroy() {
        // init always creates the controller, so it is non-null here; it is hidden before the
        // reference is dropped and the activity is torn down.
        mediaController.hide();
        mediaController = null;
        super.onDestroy();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.mt_web_activity_video_review);
    }
}
