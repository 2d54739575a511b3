package web.test;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class DraggableTouchListener implements View.OnTouchListener {
    public final WebSiteTestComponent owner;
    public float downX; public float downY;
    public DraggableTouchListener(WebSiteTestComponent owner) {
        this.owner = owner; this.downX = 0.0F; this.downY = 0.0F;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // The touch point, relative to the view, becomes the drag origin.
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            default:
                break;
            // Each move event adds one third of the offset from the down point, so 30 px adds 10 px.
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX(); float moveY = event.getY();
                WindowManager.LayoutParams layoutParams= this.owner.layoutParams;
                layoutParams.x = (int)((float)layoutParams.x + (moveX - this.downX) / 3.0F);
                layoutParams.y = (int)((float)layoutParams.y + (moveY - this.downY) / 3.0F);
                // rootView is null after stop2 tears down the overlay.
                if (this.owner.rootView != null) {
                    this.owner.windowManager.updateViewLayout(this.owner.rootView, layoutParams);
                }
        }
        // Every event is consumed, so the WebView does not get its own touch handling.
        return true;
    }
}
