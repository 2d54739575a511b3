/*
 * Hosts the fragment registered at route /mine/NewMineFragment and wires seven step buttons to a
 * single click handler. The fragment is fetched through ARouter and added to fragment_container as
 * the activity is created. Each button only shows a short toast with its own number, from 1 to 7.
 */
package com.evberia.module.weiwo.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.mine.R;

public class MineMainActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_main);

        findViewById(R.id.step_1).setOnClickListener(this);
        findViewById(R.id.step_2).setOnClickListener(this);
        findViewById(R.id.step_3).setOnClickListener(this);
        findViewById(R.id.step_4).setOnClickListener(this);
        findViewById(R.id.step_5).setOnClickListener(this);
        findViewById(R.id.step_6).setOnClickListener(this);
        findViewById(R.id.step_7).setOnClickListener(this);

        // navigation() returns an Object, so it is cast to Fragment before the transaction adds it
        // and commits at once, during onCreate.
        Fragment mineFragment = (Fragment) ARouter.getInstance().build("/mine/NewMineFragment").navigation();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mineFragment).commit();
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id; a click from any other view matches no branch and
        // does nothing.
        if (v.getId() == R.id.step_1) {
            ToastCommon.getCommon().showShort("1");
        } else if (v.getId() == R.id.step_2) {
            ToastCommon.getCommon().showShort("2");
        } else if (v.getId() == R.id.step_3) {
            ToastCommon.getCommon().showShort("3");
        } else if (v.getId() == R.id.step_4) {
            ToastCommon.getCommon().showShort("4");
        } else if (v.getId() == R.id.step_5) {
            ToastCommon.getCommon().showShort("5");
        } else if (v.getId() == R.id.step_6) {
            ToastCommon.getCommon().showShort("6");
        } else if (v.getId() == R.id.step_7) {
            ToastCommon.getCommon().showShort("7");
        }
    }
}
