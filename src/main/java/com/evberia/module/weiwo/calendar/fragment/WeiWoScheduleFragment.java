/*
 * Hosts the schedule screen: it inflates its layout and fills the ll_root container with a child
 * fragment looked up by ARouter path.
 */
package com.evberia.module.weiwo.calendar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.module.weiwo.calendar.R;

public class WeiWoScheduleFragment extends Fragment {

    RelativeLayout llRoot;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.weiwo_fragment_schedule, container, false);
        llRoot = view.findViewById(R.id.ll_root);
        // Each onCreateView fetches a new instance and replaces whatever the child fragment
        // manager already shows in ll_root.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/calendar/WeiWoScheduleShowForListFragment").navigation();
        releaceFragment(fragment);
        return view;
    }

    public void releaceFragment(Fragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // commit() is asynchronous, so the child fragment is attached after onCreateView returns,
        // not during it.
        ft.replace(R.id.ll_root, fragment).commit();
    }
}
