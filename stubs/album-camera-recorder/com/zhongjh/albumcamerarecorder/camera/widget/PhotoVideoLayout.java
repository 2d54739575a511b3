// Stand-in for zhongjh AlbumCameraRecorder: the bar under the camera preview with the shutter and
// the confirm button. It builds its view holder through newViewHolder(), which a subclass
// overrides to inflate its own layout; the holder finds the shutter (btnClickOrLong) and the
// confirm button (btnConfirm) by those id names in that layout. The base bar has no layout of its
// own, so its holder finds neither.
package com.zhongjh.albumcamerarecorder.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zhongjh.albumcamerarecorder.widget.clickorlongbutton.ClickOrLongButton;
import com.zhongjh.circularprogressview.CircularProgress;

public class PhotoVideoLayout extends FrameLayout {
    private final ViewHolder viewHolder;

    public PhotoVideoLayout(Context context) {
        this(context, null);
    }

    public PhotoVideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewHolder = newViewHolder();
    }

    public ViewHolder newViewHolder() {
        return new ViewHolder(this);
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    public static class ViewHolder {
        public final View rootView;
        public final ClickOrLongButton btnClickOrLong;
        public final CircularProgress btnConfirm;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            btnClickOrLong = find(rootView, "btnClickOrLong");
            btnConfirm = find(rootView, "btnConfirm");
        }

        private static <T extends View> T find(View rootView, String idName) {
            Context context = rootView.getContext();
            int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
            return id == 0 ? null : rootView.findViewById(id);
        }
    }
}
