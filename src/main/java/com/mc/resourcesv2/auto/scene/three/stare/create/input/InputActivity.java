/*
 * Single-field text editor that takes its title and starting text from the launching intent and
 * returns the edited text as a result. The user can clear the field. Either the keyboard's Next
 * action or onSave sends the text back under the text extra with RESULT_OK and closes the screen,
 * while onBack closes without setting a result.
 */
package com.mc.resourcesv2.auto.scene.three.stare.create.input;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseInputThreeStareActBinding;
import com.mc.resourcesv2.base.BaseAppCompatActivity;

public class InputActivity extends BaseAppCompatActivity {
    private IncreaseInputThreeStareActBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_input_three_stare_act);
        setSdkTitle(getIntent().getStringExtra("title"));
        mBinding.input.setText(getIntent().getStringExtra("text"));
        mBinding.clean.setOnClickListener(v -> mBinding.input.getText().clear());
        // Next on the soft keyboard saves directly. Returning true consumes the action, so focus
        // does not move on.
        mBinding.input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                onSave(v);
                return true;
            }
            return false;
        });
        // Posted so it runs after the view is attached. It focuses the field, asks for the
        // keyboard to be shown and puts the cursor after the prefilled text.
        mBinding.input.post(() -> {
            mBinding.input.setFocusable(true);
            mBinding.input.setFocusableInTouchMode(true);
            mBinding.input.requestFocus();
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            mBinding.input.setSelection(mBinding.input.getText().toString().length());
        });
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }

    public void onSave(View view) {
        Intent intent = new Intent();
        intent.putExtra("text", mBinding.input.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Leaves the result unset, so the caller sees RESULT_CANCELED with no data.
     */
    public void onBack(View view) {
        finish();
    }
}
