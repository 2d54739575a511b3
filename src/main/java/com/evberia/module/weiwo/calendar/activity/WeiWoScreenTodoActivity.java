/*
 * Filter screen for pending items by date range and search text, built on WeiWoBaseActivity with
 * data binding to WeiWoScreenTodoViewModel. initView seeds the range with yesterday and today,
 * writes it into the view model and the two date fields, then lets the view model set up the list.
 * initData asks the view model for the pending list. The date picker's visibility is owned by the
 * view model: search focus closes it, and the back key closes it before allowing the screen to
 * finish.
 */
package com.evberia.module.weiwo.calendar.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.time.DateTimeCommon;
import com.evberia.lib.common.weiget.FairySearchView;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.databinding.WeiwoActivityScreenTodoBinding;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoScreenTodoViewModel;

import java.util.Date;

public class WeiWoScreenTodoActivity extends WeiWoBaseActivity<WeiwoActivityScreenTodoBinding, WeiWoScreenTodoViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_screen_todo;
    }

    @Override
    public int weiWoInitVariableId() {
        // Binds the view model to the layout variable named viewModel, which the layout's bindings
        // rely on.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getPendingScreenList();
    }

    @Override
    public void initView() {
        super.initView();

        StatusBarUtil.setMargin(context,binding.clTopBoardLayout);
        // Both bounds use the "yyyy-MM-dd" pattern; the start is exactly 24*60*60*1000 =
        // 86,400,000 ms earlier, so the default range runs from yesterday to today.
        viewModel.endDataStr = DateTimeCommon.getCommom().formatDateTime(new Date(),"yyyy-MM-dd");
        viewModel.startDataStr  = DateTimeCommon.getCommom().formatDateTime(new Date().getTime() - (long)24 * 60 * 60 * 1000,"yyyy-MM-dd");
        // The text fields mirror the view model strings set just above.
        binding.etStartDate.setText(viewModel.startDataStr);
        binding.etEndDate.setText(viewModel.endDataStr);
        // Called after the date strings are set, so the list setup already sees the default range.
        viewModel.initRecyclerView();
        binding.searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Only gaining focus matters: an open date picker is closed so it does not stay
                // over the keyboard and search field.
                if(hasFocus){
                    if(viewModel.datePickerisShow){
                        viewModel.closeDatePicker();
                    }
                }
            }
        });
        binding.searchView.setOnEnterClickListener(new FairySearchView.OnEnterClickListener() {
            @Override
            public void onEnterClick(String content) {
                Logger.e("OnEnterClickListener","content:"+content);
                // Enter reuses the confirm button's click handler, so searching and confirming
                // follow one path; the entered text itself is only logged here.
                binding.tvConfirm.callOnClick();
            }
        });
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: with the picker open the first press only closes it, and a
        // later press finishes the screen; other keys get default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(viewModel.datePickerisShow){
                viewModel.closeDatePicker();
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
