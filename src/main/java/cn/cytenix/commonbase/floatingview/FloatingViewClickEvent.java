/*
 * Plain holder pairing an Activity with a FloatingView through getters and setters; both fields
 * stay null until set.
 */
package cn.cytenix.commonbase.floatingview;

import android.app.Activity;

public class FloatingViewClickEvent
{
    private Activity activity;

    private FloatingView view;

    public Activity getActivity()
    {
        return activity;
    }

    public FloatingView getView()
    {
        return view;
    }

    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    public void setView(FloatingView view)
    {
        this.view = view;
    }
}
