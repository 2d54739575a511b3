/*
 * Declares helpers reached through ContextCommon: initialising with a Context and reading it back,
 * adding a fragment into a container id, finding a view's Activity, reading resource strings, a
 * debug check and a generic null check.
 */
package com.evberia.lib.common.context;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface ContextInterface {

    void init(Context context);
    
    Context getContext();
    
    /**
     * 增加Fragment到Activity中
     */
    void addFragmentToActivity (FragmentManager fragmentManager, Fragment fragment, int frameId);

    Activity getActivity (View view);

    String getString(int resId);

    boolean isAppDebug();

    <T> T checkNotNull(T obj);
}
