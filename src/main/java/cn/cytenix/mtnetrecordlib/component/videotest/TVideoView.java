package cn.cytenix.mtnetrecordlib.component.videotest;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 视频测试中播放测试视频的 VideoView
 */
public class TVideoView extends VideoView {

    public TVideoView(Context context) {
        super(context);
    }

    public TVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
