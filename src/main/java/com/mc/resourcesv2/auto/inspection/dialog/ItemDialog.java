/*
 * Steps the user through a resource's inspection items one at a time in a bottom-anchored dialog,
 * and holds back each answer until a per-item countdown runs out. onViewCreated reads the items,
 * the resource and the inspection mode from the arguments and opens the first item. onSelectItem
 * fills that item's choice buttons or input and starts countDown, whose onFinish unlocks
 * answering. Each answer goes through onMultipleChoice or onInput, which record only failing
 * results, and then check advances to the next item or ends the run. At the end, finish posts the
 * failures online, replaces them in the local database offline, or reports that none failed, and
 * signals the parent through a fragment result.
 */
package com.mc.resourcesv2.auto.inspection.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseInspectionItemDlgBinding;
import com.mc.resourcesv2.auto.inspection.db.InspectionDBManager;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseAppDialogFragment;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ItemDialog extends BaseAppDialogFragment {
    private IncreaseInspectionItemDlgBinding mBinding;
    private HashMap<String, Object> resMap;//资源对象
    public ArrayList<HashMap<String, Object>> inspectionItemList;//巡检项列表
    private String inspectionState;//巡检方式

    /**
     * Wait time of the current item in seconds, taken from defaultWaitTime or 5 when that is
     * absent; it sets both the timer length and the progress maximum.
     */
    private double currentTime;//倒计时
    private BaseAdapter<String> itemContentAdapter;//巡检项内容适配器
    private HashMap<String, Object> itemMap;//当前巡检项
    /**
     * Index of the shown item in inspectionItemList; only check moves it, one step forward per
     * answer.
     */
    private int itemPosition;//巡检项position
    /**
     * Index of the last item, one less than the list size, so three items give 2.
     */
    private int itemSize;//巡检项长度
    private CountDownTimer timer;
    /**
     * Set once the last item has been answered; after that, a further answer re-runs finish
     * instead of being recorded again, so pressing an answer retries a failed upload.
     */
    private boolean isFinish = false;

    //上传的巡检项结果列表
    private final ArrayList<HashMap<String, Object>> warningItemList = new ArrayList<>();


    /**
     * The state string is stored with putSerializable and read back with getString in
     * onViewCreated.
     */
    public static ItemDialog newInstance(ArrayList<HashMap<String, Object>> itemList, HashMap<String, Object> resMap,
                                         String inspectionState) {
        Bundle args = new Bundle();
        args.putSerializable("itemList", itemList);
        args.putSerializable("resMap", resMap);
        args.putSerializable("state", inspectionState);
        ItemDialog dialog = new ItemDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonLightDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = IncreaseInspectionItemDlgBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 设置背景为透明
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // 设置 Dialog 的位置和大小
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }
        }

        if (getArguments() != null) {
            //从上一个页面传过来的bundle参数
            inspectionItemList = GsonUtils.objectToCleanList(getArguments().getSerializable("itemList"));
            resMap = GsonUtils.objectToCleanMap(getArguments().getSerializable("resMap"));
            inspectionState = getArguments().getString("state");
        } else {
            // Without arguments the state is "0", which matches none of online, merge or offline.
            inspectionItemList = new ArrayList<>();
            resMap = new HashMap<>();
            inspectionState = "0";
        }

        itemContentAdapter = new BaseAdapter<String>(context, R.layout.increase_inspection_item_item) {
            @Override
            public void getView(ViewHolder holder, String item, int position) {
                holder.setText(R.id.text, item);
            }
        };
        mBinding.list.setAdapter(itemContentAdapter);

        // Cancelling the timer first keeps its onFinish from touching the buttons after dismissal;
        // no fragment result is sent for this close.
        mBinding.close.setOnClickListener(v -> {
            //关闭
            stopCountDown();
            dismiss();
        });
        itemPosition = 0;
        itemSize = inspectionItemList.size() - 1;
        onSelectItem(itemPosition, itemSize);
    }

    //选择巡检项
    public void onSelectItem(int itemPosition, int itemSize) {
        // The item is looked up through the field, while the shown numbers come from the
        // parameters; every caller passes the fields, so the two agree.
        itemMap = inspectionItemList.get(this.itemPosition);
        // Positions are shown one-based: the first of three items reads 1 of 3.
        mBinding.currentItemNumber.setText(String.valueOf(itemPosition + 1));
        mBinding.totalItemNumber.setText(String.valueOf(itemSize + 1));
        // Each comma-separated piece of the item content becomes one list row, so "a,b,c" shows
        // three rows.
        String[] splitCode = String.valueOf(itemMap.get("insItemContent")).split(",");
        itemContentAdapter.notifyAdapter(Arrays.asList(splitCode));

        if ("0".equals(itemMap.get("insItemResultType")) || "1".equals(itemMap.get("insItemResultType"))) {
            //0：单选展示  1：多选展示
            mBinding.actions.setVisibility(View.VISIBLE);
            mBinding.inputs.setVisibility(View.GONE);

            List<HashMap<String, Object>> multipleList = new ArrayList<>();
            // Online and merge modes read choiceList through objectToList and offline mode through
            // jsonToList; any other state leaves the item without buttons.
            if ("online".equals(inspectionState) || "merge".equals(inspectionState)) {
                //onLine：在线  merge：合并
                multipleList.addAll(GsonUtils.objectToList(itemMap.get("choiceList")));
            } else if ("offline".equals(inspectionState)) {
                //offline：离线
                multipleList.addAll(GsonUtils.jsonToList(itemMap.get("choiceList")));
            }
            // Buttons from the previous item are removed before this item's buttons are added.
            mBinding.actions.removeAllViews();
            for (int i = 0; i < multipleList.size(); i++) {
                HashMap<String, Object> multipleMap = multipleList.get(i);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View view = inflater.inflate(R.layout.increase_item_inspection_item_action, mBinding.actions, false);
                Button btn = (Button) view;
                btn.setText(multipleMap.get("choiceResultDesc") == null ? "" : multipleMap.get("choiceResultDesc").toString());
                btn.setOnClickListener(v -> onMultipleChoice(multipleMap));
                // setOnClickListener makes a view clickable, so it has to be disabled after the
                // listener is set; it becomes usable only when the countdown finishes.
                btn.setClickable(false);
                mBinding.actions.addView(view);
            }

        } else if ("2".equals(itemMap.get("insItemResultType"))) {
            //2：输入框展示
            mBinding.inputs.setVisibility(View.VISIBLE);
            mBinding.actions.setVisibility(View.GONE);

            mBinding.inputConfirm.setOnClickListener(v -> onInput());
            mBinding.inputConfirm.setBackgroundResource(R.drawable.bg_rectangle_corners_solid_gray);
            // As with the choice buttons, this is disabled after its listener is set and is
            // unlocked only by the countdown's onFinish.
            mBinding.inputConfirm.setClickable(false);
        }

        currentTime = itemMap.get("defaultWaitTime") == null ? 5D : Double.parseDouble(itemMap.get("defaultWaitTime").toString());
        // The progress bar counts in hundredths of a second: a wait of 5 gives a maximum of 500.
        mBinding.progress.setMax((int) (currentTime * 100));
        countDown();
    }

    private void countDown() {
        // Ticks every 10 ms and sets progress to the remaining milliseconds divided by 10, so with
        // 2500 ms left a 500 bar stands at 250, halfway.
        timer = new CountDownTimer((long) (currentTime * 1000), 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.progress.setProgress((int) (millisUntilFinished / 10D));
            }

            @Override
            public void onFinish() {
                // The last tick can leave a remainder above zero, so the bar is cleared here
                // before answers are unlocked.
                mBinding.progress.setProgress(0);

                if ("0".equals(itemMap.get("insItemResultType")) || "1".equals(itemMap.get("insItemResultType"))) {
                    //单选或多选
                    for (int i = 0; i < mBinding.actions.getChildCount(); i++) {
                        Button btn = (Button) mBinding.actions.getChildAt(i);
                        btn.setBackgroundResource(R.drawable.bg_corners_red);
                        btn.setClickable(true);
                    }
                } else if ("2".equals(itemMap.get("insItemResultType"))) {
                    //输入框
                    mBinding.inputConfirm.setBackgroundResource(R.drawable.bg_corners_red);
                    mBinding.inputConfirm.setClickable(true);
                }
            }
        };
        timer.start();
    }

    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            // Nulling the reference makes a second call do nothing.
            timer = null;
        }
    }

    //输入框处理
    public void onInput() {
        // Empty text is ignored and the item does not advance.
        if ("".equals(mBinding.input.getText().toString())) {
            return;
        }
        // This check comes after the empty test, so a retry still needs some text in the field.
        if (isFinish) {
            finish();
            return;
        }
        ArrayList<HashMap<String, Object>> rangeList = GsonUtils.objectToList(itemMap.get("rangeList"));
        // Only the first range entry is used, and a missing bound counts as 0; when there are no
        // range entries, any number passes.
        if (!rangeList.isEmpty()) {
            HashMap<String, Object> range = rangeList.get(0);
            double upper = range.get("insItemUpper") == null ? 0D : Double.parseDouble(range.get("insItemUpper").toString());
            double lower = range.get("insItemLower") == null ? 0D : Double.parseDouble(range.get("insItemLower").toString());
            double input;
            try {
                input = Double.parseDouble(mBinding.input.getText().toString());
            } catch (NumberFormatException e) {
                // A lone sign or point is no value yet: ignored as empty input is.
                return;
            }

            // Bounds are inclusive: with lower 10 and upper 50, the value 50 passes, while 50.5 is
            // recorded as a failure with the typed text as its result.
            if (input > upper || input < lower) {
                //表示该巡检项异常
                HashMap<String, Object> value = new HashMap<>();
                value.put("insOrderId", resMap.get("insOrderId"));//巡检单id
                value.put("resId", resMap.get("id"));//资源id
                value.put("resType", itemMap.get("resType"));//资源类型
                value.put("itemType", itemMap.get("insItemResultType"));//巡检项类型
                value.put("insItemId", itemMap.get("id"));//巡检项id
                value.put("isPass", "0");// 0：不合格  1：合格
                value.put("choiceResult", mBinding.input.getText().toString());//结果
                // Passing answers add nothing, so an empty list at the end means every item
                // passed.
                warningItemList.add(value);
            }
        }
        check();
    }

    //多选表项选择处理
    public void onMultipleChoice(HashMap<String, Object> multipleMap) {
        if (isFinish) {
            finish();
            return;
        }
        // Only a choice whose choiceResult is "1" passes; any other value, null included, is
        // recorded as a failure.
        if (!"1".equals(multipleMap.get("choiceResult"))) {
            //表示该巡检项异常
            HashMap<String, Object> value = new HashMap<>();
            value.put("insOrderId", resMap.get("insOrderId"));//巡检单id
            value.put("resId", resMap.get("id"));//资源id
            value.put("resType", itemMap.get("resType"));//资源类型
            value.put("itemType", itemMap.get("insItemResultType"));//巡检项类型
            value.put("insItemId", itemMap.get("id"));//巡检项id
            value.put("isPass", "0");// 0：不合格  1：合格
            value.put("choiceResult", multipleMap.get("choiceResult"));//结果
            warningItemList.add(value);
        }
        check();
    }

    //检查，选择下一个巡检项
    public void check() {
        // With three items itemSize is 2: answers at positions 0 and 1 advance, and the answer at
        // position 2 ends the run.
        if (itemPosition >= itemSize) {
            isFinish = true;
            finish();
        } else {
            itemPosition = itemPosition + 1;
            onSelectItem(itemPosition, itemSize);
        }
    }

    //完成巡检项
    private void finish() {
        // With a state other than online, merge or offline, nothing is sent and the dialog stays
        // open.
        if ("online".equals(inspectionState) || "merge".equals(inspectionState)) {
            //onLine：在线  merge：合并
            if (warningItemList.isEmpty()) {
                finish("noException");
            } else {
                //列表不为空
                uploadItemResult();
            }
        } else if ("offline".equals(inspectionState)) {
            //offline：离线
            if (warningItemList.isEmpty()) {
                // Even with no failures, stored results for this order and resource are deleted,
                // so failures recorded by an earlier run do not remain.
                InspectionDBManager.getInstance().deleteInspectionItemResult(resMap.get("insOrderId"), resMap.get("id"));
                finish("noException");
            } else {
                uploadOfflineItemResult();
            }
        }
    }


    private void finish(String tag) {
        showToast("已完成巡检项");
        Bundle b = new Bundle();
        b.putString("tag", tag);
        // The parent reads the outcome under this class name as the key, with the tag
        // "noException" or "hasException".
        getParentFragmentManager().setFragmentResult(ItemDialog.class.getName(), b);
        dismiss();
    }


    //离线结果保存到本地
    private void uploadOfflineItemResult() {
        //先清空本地
        InspectionDBManager.getInstance().deleteInspectionItemResult(resMap.get("insOrderId"), resMap.get("id"));
        //再存本地
        InspectionDBManager.getInstance().insertInspectionItemResult(warningItemList);
        // The delete before the insert makes the insert replace any stored results for this order
        // and resource rather than add to them; the parent is then told that failures exist.
        finish("hasException");
    }


    //上传数据
    private void uploadItemResult() {
        // The loading dialog is dismissed in both onNext and onError.
        showLoadingDialog();
        Observable<UniversalBean> observable = HttpUtils
                .getNetService("http://203.0.113.10:8951/increase-res-inspection/")
                .universalPost("insOrder", "uploadItemResult", GsonUtils.getJsonBody(warningItemList));
        HttpUtils.post(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissLoadingDialog();
                // Only code 200 closes the dialog; otherwise the server message is shown, the
                // dialog stays open, and pressing an answer again retries through isFinish.
                if (universalBean.getCode() == 200) {
                    finish("hasException");
                } else {
                    showToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The recorded failures are kept on a network error, so a retry sends the same
                // list.
                dismissLoadingDialog();
                showToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
