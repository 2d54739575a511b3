/*
 * Shows the power management form and connects its input fields to the view model.
 * onActivityCreated fills the branch-count spinner and registers each EditText in the view model's
 * per-section maps under the server's field name. It then asks the view model to load the record
 * for the type and id stored in the arguments. When branch data arrives, setShunt merges it into
 * subList and moves the spinner, whose listener rebuilds one row binding per branch and keeps them
 * in the view model's type4SubList for saving.
 */
package com.mc.resourcesv2.auto.power;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;

import com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementBinding;
import com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub4SubBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class PowerManagementFragment extends Fragment {
    public static final String TYPE = "TYPE";
    public static final String ID = "ID";

    private PowerManagementViewModel viewModel;
    private IncreaseFragmentPowerManagementBinding binding;
    private ArrayList<HashMap<String, Object>> subList;

    /**
     * The type and id travel in the arguments so onActivityCreated can pass them to getData.
     */
    public static PowerManagementFragment newInstance(String type, String id){
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putString(ID, id);
        PowerManagementFragment fragment = new PowerManagementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is bound as it is now, so setViewModel must run before this.
        binding = IncreaseFragmentPowerManagementBinding.inflate(inflater, container, false);
        binding.setViewmodel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // subList is created here, so setShunt only works once this method has run.
        subList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        // Entry 0 is a placeholder and entries 1 to 9 are their own numbers, so a selected
        // position equals the branch count.
        for (int i = 0; i < 10; i++){
            if (i == 0){
                list.add("请选择");
            }else {
                list.add(i+"");
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list);
        binding.sub4.sDdcount.setAdapter(adapter);
        binding.sub4.sDdcount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection rebuilds from scratch: old rows leave the layout and their
                // bindings are unbound and dropped, so type4SubList matches the rows on screen.
                binding.sub4.subLayout.removeAllViews();
                // The loop variable shadows the binding field; here it is an old row binding, not
                // the fragment's.
                for (IncreaseFragmentPowerManagementSub4SubBinding binding: viewModel.type4SubList){
                    binding.unbind();
                }
                viewModel.type4SubList.clear();
                // Row i shows branch i + 1; position 3 makes rows 1, 2 and 3.
                for (int i = 0; i < position; i++){
                    IncreaseFragmentPowerManagementSub4SubBinding subBinding =
                            IncreaseFragmentPowerManagementSub4SubBinding.inflate(LayoutInflater.from(getActivity()));
                    subBinding.title.setText((i + 1) + "分路");
                    for (int j = 0; j < subList.size(); j++){
                        HashMap<String, Object> subData = subList.get(j);
                        // A subList entry fills row i only when its divIndex equals the string i +
                        // 1, and only fields that are still empty get set, so the first matching
                        // entry wins for each field.
                        if (String.valueOf(i + 1).equals(subData.get("divIndex"))){
                            if ("".equals(subBinding.divInCur.getText().toString())){
                                if (subData.get("divInCur") != null){
                                    subBinding.divInCur.setText(subData.get("divInCur").toString());
                                }
                            }
                            if ("".equals(subBinding.divMarginCur.getText().toString())){
                                if (subData.get("divMarginCur") != null){
                                    subBinding.divMarginCur.setText(subData.get("divMarginCur").toString());
                                }
                            }
                        }
                    }
                    binding.sub4.subLayout.addView(subBinding.getRoot());
                    viewModel.type4SubList.add(subBinding);
                }
                if (position > 0) {
                    binding.sub4.subLayout.setVisibility(View.VISIBLE);
                }else {
                    binding.sub4.subLayout.setVisibility(View.GONE);
                    // post defers the scroll until after layout, so it measures the content with
                    // the rows already hidden.
                    binding.sub4.scrollView.post(() ->
                            binding.sub4.scrollView.fullScroll(ScrollView.FOCUS_DOWN));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Each key is the server's field name: initView sets a field's text from the response
        // value with the same key, and onSave sends each field under its key. They are registered
        // before getData so the response can find them.
        viewModel.type1Map.put("n1Aov", binding.sub1.n1Aov);
        viewModel.type1Map.put("n1Bov", binding.sub1.n1Bov);
        viewModel.type1Map.put("n1Cov", binding.sub1.n1Cov);
        viewModel.type1Map.put("n1Aoc", binding.sub1.n1Aoc);
        viewModel.type1Map.put("n1Boc", binding.sub1.n1Boc);
        viewModel.type1Map.put("n1Coc", binding.sub1.n1Coc);
        viewModel.type1Map.put("n1TotalPower", binding.sub1.n1TotalPower);
        viewModel.type1Map.put("n1Ocv", binding.sub1.n1Ocv);
        viewModel.type1Map.put("n1MarginPower", binding.sub1.n1MarginPower);
        viewModel.type1Map.put("n2Aov", binding.sub1.n2Aov);
        viewModel.type1Map.put("n2Bov", binding.sub1.n2Bov);
        viewModel.type1Map.put("n2Cov", binding.sub1.n2Cov);
        viewModel.type1Map.put("n2Aoc", binding.sub1.n2Aoc);
        viewModel.type1Map.put("n2Boc", binding.sub1.n2Boc);
        viewModel.type1Map.put("n2Coc", binding.sub1.n2Coc);
        viewModel.type1Map.put("n2TotalPower", binding.sub1.n2TotalPower);
        viewModel.type1Map.put("n2Ocv", binding.sub1.n2Ocv);
        viewModel.type1Map.put("n2MarginPower", binding.sub1.n2MarginPower);
        viewModel.type2Map.put("cAov", binding.sub2.cAov);
        viewModel.type2Map.put("cBov", binding.sub2.cBov);
        viewModel.type2Map.put("cCov", binding.sub2.cCov);
        viewModel.type2Map.put("cAoc", binding.sub2.cAoc);
        viewModel.type2Map.put("cBoc", binding.sub2.cBoc);
        viewModel.type2Map.put("cCoc", binding.sub2.cCoc);
        viewModel.type2Map.put("cTotalPower", binding.sub2.cTotalPower);
        viewModel.type2Map.put("cOcv", binding.sub2.cOcv);
        viewModel.type2Map.put("cMarginPower", binding.sub2.cMarginPower);
        viewModel.type3Map.put("uAov", binding.sub3.uAov);
        viewModel.type3Map.put("uBov", binding.sub3.uBov);
        viewModel.type3Map.put("uCov", binding.sub3.uCov);
        viewModel.type3Map.put("uAoc", binding.sub3.uAoc);
        viewModel.type3Map.put("uBoc", binding.sub3.uBoc);
        viewModel.type3Map.put("uCoc", binding.sub3.uCoc);
        viewModel.type3Map.put("uNominallPower", binding.sub3.uNominallPower);
        viewModel.type3Map.put("uTotalPower", binding.sub3.uTotalPower);
        viewModel.type3Map.put("uOcv", binding.sub3.uOcv);
        viewModel.type3Map.put("uMarginPower", binding.sub3.uMarginPower);
        viewModel.type3Map.put("uOc", binding.sub3.uOc);
        viewModel.type3Map.put("uIc", binding.sub3.uIc);
        viewModel.type4Map.put("sDiv", binding.sub4.sDiv);
        viewModel.type4Map.put("sDic", binding.sub4.sDic);
        viewModel.type4Map.put("sOc", binding.sub4.sOc);
        viewModel.type4Map.put("sIc", binding.sub4.sIc);
        // getArguments() is read directly, so the fragment must be made through newInstance.
        viewModel.getData(getArguments().getString(TYPE),
                getArguments().getString(ID));
    }

    public void setViewModel(PowerManagementViewModel viewModel){
        this.viewModel = viewModel;
    }

    public void setShunt(ArrayList<HashMap<String, Object>> subList){
        this.subList.addAll(subList);
        // Selecting position N fires onItemSelected, which builds N rows and fills them from
        // subList. For example, 3 distinct branches give 3 rows.
        HashSet<Object> branches = new HashSet<>();
        for (HashMap<String, Object> subData : this.subList){
            branches.add(subData.get("divIndex"));
        }
        // The count is capped at the last spinner index, 9: for example, 12 distinct branches
        // select position 9 and only branches 1 to 9 get rows.
        binding.sub4.sDdcount.setSelection(Math.min(branches.size(), binding.sub4.sDdcount.getCount() - 1));
    }
}
