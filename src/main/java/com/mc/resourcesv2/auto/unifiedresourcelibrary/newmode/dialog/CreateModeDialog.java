/*
 * Shows a dialog where the user picks a fill order and four counts from spinners, and writes each
 * choice as text into the shared NewModeViaViewModel, which the layout binding also reads. The
 * caller must pass the view model through setViewModel before show, because a dialog without one
 * closes. When quickCreate holds "144" or "288", the spinners jump to fixed positions. Each manual
 * count change clears a preset that no longer matches. It then checks whether the product of the
 * four counts stays within MAX_NUMBER, which sets saveEnable and the save button background.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.Observable;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseDialogCreateModeBinding;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel;
import com.mc.resourcesv2.utils.ApplicationValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class CreateModeDialog extends DialogFragment {

    private IncreaseDialogCreateModeBinding binding;
    private NewModeViaViewModel viaViewModel;

    /**
     * Upper limit for rows × columns × modelHang × modelLie, checked in checkPointNumber. For
     * example, 30×1×1×12 = 360 passes, while 30×1×1×13 = 390 disables saving.
     */
    private static final int MAX_NUMBER = 360;

    /**
     * The arguments bundle is empty, so the view model has to be supplied separately through
     * setViewModel.
     */
    public static CreateModeDialog newInstance() {
        Bundle args = new Bundle();
        CreateModeDialog fragment = new CreateModeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ApplicationValue flag picks one of two dialog themes, and both drop the title bar.
        if(ApplicationValue.isOperation){
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ModelBlueDialog);
        }else{
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ModelRedDialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = IncreaseDialogCreateModeBinding.inflate(inflater, container, false);
        // Binds this fragment and the view model as layout variables. On a recreated dialog the
        // view model is still null here, and onActivityCreated then dismisses the dialog.
        binding.setDialog(this);
        binding.setViewmodel(viaViewModel);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A dialog that the system recreated (a configuration change, or the app restored after
        // its process was ended) has no view model (see setViewModel), so it closes.
        if (viaViewModel == null) {
            dismiss();
            return;
        }
        Dialog dialog;
        if ((dialog = getDialog()) != null) {
            Window dialogWindow;
            if ((dialogWindow = dialog.getWindow()) != null) {
                // Clears the window's own background and stretches it to full width, so the
                // layout's drawables and height decide the look. This runs in onActivityCreated,
                // after the dialog and its window exist.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(layoutParams);
            }
        }
        // Reacts to every change of quickCreate, including the "-1" written by checkQuickCreate,
        // which matches neither branch and leaves the spinners alone.
        viaViewModel.quickCreate.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String quickCreate = viaViewModel.quickCreate.get();
                // These indices are positions, not values. Row 11 is "12", column 0 and modelHang
                // 0 are "1", and modelLie 11 is "12", so the counts give 12×1×1×12 = 144.
                if ("144".equals(quickCreate)) {
                    binding.mode.setSelection(0);
                    binding.column.setSelection(0);
                    binding.row.setSelection(11);
                    binding.modelHang.setSelection(0);
                    binding.modelLie.setSelection(11);

                    binding.create144.setBackgroundResource(R.drawable.bg_blue_bt);
                    binding.create144.setTextColor(Color.parseColor("#1b70ff"));
                    binding.create288.setBackgroundResource(R.drawable.bg_corners_stroke_gray);
                    binding.create288.setTextColor(Color.parseColor("#bcbcbc"));
                } else if ("288".equals(quickCreate)) {
                    binding.mode.setSelection(0);
                    binding.column.setSelection(0);
                    binding.row.setSelection(23);
                    binding.modelHang.setSelection(0);
                    binding.modelLie.setSelection(11);

                    binding.create288.setBackgroundResource(R.drawable.bg_blue_bt);
                    binding.create288.setTextColor(Color.parseColor("#1b70ff"));
                    binding.create144.setBackgroundResource(R.drawable.bg_corners_stroke_gray);
                    binding.create144.setTextColor(Color.parseColor("#bcbcbc"));
                }
            }
        });
        binding.close.setOnClickListener(v -> {
            dismiss();
        });

        //row
        List<String> rows = new ArrayList<>();
        // Position p holds the string of p+1, so rows run from 1 to 30 and each preset index is
        // one less than its count.
        for (int i = 1; i <= 30; i++) {
            rows.add(i + "");
        }
        ArrayAdapter<String> rowAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, rows);
        binding.row.setAdapter(rowAdapter);
        binding.row.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The order matters. checkQuickCreate first clears a preset that no longer
                // matches, so checkPointNumber then sees "-1" and applies the limit instead of
                // skipping it. The text is set before the check because checkPointNumber reads it.
                checkQuickCreate();
                viaViewModel.rowText.set(rowAdapter.getItem(position));
                checkPointNumber();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //column
        List<String> columns = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            columns.add(i + "");
        }
        ArrayAdapter<String> columnAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, columns);
        binding.column.setAdapter(columnAdapter);
        binding.column.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same order as the row listener: clear a stale preset, store the text, then check
                // the limit.
                checkQuickCreate();
                viaViewModel.columnText.set(columnAdapter.getItem(position));
                checkPointNumber();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //mode
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item,
                new String[]{"行优、上左", "行优、上右", "行优、下左", "行优、下右",
                        "列优、上左", "列优、上右", "列优、下左", "列优、下右"});
        binding.mode.setAdapter(modeAdapter);
        binding.mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Encodes the label as "a|b". The part before 、 gives 1 for the prefix of the
                // first four entries and 2 for the last four. The part after gives 1 to 4 in the
                // order the four suffixes appear, so position 5 yields "2|2". This listener calls
                // neither checkQuickCreate nor checkPointNumber.
                String mode = modeAdapter.getItem(position);
                String[] modes = Objects.requireNonNull(mode).split("、");
                StringBuilder builder = new StringBuilder();
                switch (modes[0]) {
                    case "行优":
                        builder.append("1");
                        break;
                    case "列优":
                        builder.append("2");
                        break;
                }
                builder.append("|");
                switch (modes[1]) {
                    case "上左":
                        builder.append("1");
                        break;
                    case "上右":
                        builder.append("2");
                        break;
                    case "下左":
                        builder.append("3");
                        break;
                    case "下右":
                        builder.append("4");
                        break;
                }
                viaViewModel.modeText.set(builder.toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Choices 1 to 24 at positions 0 to 23, and modelLie below is built the same way.
        List<String> modelHangs = new ArrayList<>();
        for (int i = 1; i <= 24; i++) {
            modelHangs.add(i + "");
        }
        ArrayAdapter<String> modelNumberAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, modelHangs);
        binding.modelHang.setAdapter(modelNumberAdapter);
        binding.modelHang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same order as the row listener, so the limit check sees the updated preset state
                // and text.
                checkQuickCreate();
                viaViewModel.modelHangText.set(modelNumberAdapter.getItem(position));
                checkPointNumber();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        List<String> modelLies = new ArrayList<>();
        for (int i = 1; i <= 24; i++) {
            modelLies.add(i + "");
        }
        ArrayAdapter<String> modelLieAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, modelLies);
        binding.modelLie.setAdapter(modelLieAdapter);
        binding.modelLie.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same order as the row listener. This count is the one both presets set to
                // position 11, which is "12".
                checkQuickCreate();
                viaViewModel.modelLieText.set(modelLieAdapter.getItem(position));
                checkPointNumber();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Compares the five current positions with each preset's fixed positions, and a mismatch greys
     * that preset's button. quickCreate becomes "-1" only when both presets mismatch. A match
     * leaves quickCreate and the button styles as they were. For example, after preset 144, moving
     * row to position 12 ("13") greys both buttons and writes "-1".
     */
    private void checkQuickCreate() {
        AtomicBoolean is144 = new AtomicBoolean(true);
        AtomicBoolean is288 = new AtomicBoolean(true);
        if (binding.mode.getSelectedItemPosition() != 0
                || binding.column.getSelectedItemPosition() != 0
                || binding.row.getSelectedItemPosition() != 11
                || binding.modelHang.getSelectedItemPosition() != 0
                || binding.modelLie.getSelectedItemPosition() != 11) {
            binding.create144.setBackgroundResource(R.drawable.bg_corners_stroke_gray);
            binding.create144.setTextColor(Color.parseColor("#bcbcbc"));
            is144.set(false);
        }
        if (binding.mode.getSelectedItemPosition() != 0
                || binding.column.getSelectedItemPosition() != 0
                || binding.row.getSelectedItemPosition() != 23
                || binding.modelHang.getSelectedItemPosition() != 0
                || binding.modelLie.getSelectedItemPosition() != 11) {
            binding.create288.setBackgroundResource(R.drawable.bg_corners_stroke_gray);
            binding.create288.setTextColor(Color.parseColor("#bcbcbc"));
            is288.set(false);
        }
        if (!is144.get() && !is288.get()) {
            viaViewModel.quickCreate.set("-1");
        }
    }

    /**
     * While a preset is active the limit is not checked and saving is enabled, since both presets
     * (144 and 288) are below MAX_NUMBER.
     */
    private void checkPointNumber() {
        if ("144".equals(viaViewModel.quickCreate.get()) ||
                "288".equals(viaViewModel.quickCreate.get())) {
            viaViewModel.saveEnable.set(true);
            binding.save.setBackgroundResource(R.drawable.bg_upload_photo_blue_bt);
            return;
        }
        // All four texts must hold integer strings, otherwise Integer.parseInt throws. With the
        // spinner maxima 30×30×24×24 = 518400, the int product cannot overflow. For example, rows
        // 10, columns 3, modelHang 2 and modelLie 6 give 360, which is allowed because only values
        // above MAX_NUMBER fail.
        int currentNum = Integer.parseInt(viaViewModel.rowText.get())
                * Integer.parseInt(viaViewModel.columnText.get())
                * Integer.parseInt(viaViewModel.modelHangText.get())
                * Integer.parseInt(viaViewModel.modelLieText.get());
        if (currentNum > MAX_NUMBER) {
            viaViewModel.saveEnable.set(false);
            binding.save.setBackgroundResource(R.drawable.bg_corners_gray_c5);
            // A short toast naming MAX_NUMBER appears on every over-limit selection, not just the
            // first one.
            Toast.makeText(getActivity(), "模块行数×模块列数×端子数量不能超过" + MAX_NUMBER, Toast.LENGTH_SHORT).show();
        } else {
            viaViewModel.saveEnable.set(true);
            binding.save.setBackgroundResource(R.drawable.bg_upload_photo_blue_bt);
        }
    }

    /**
     * Returns this so it can be chained after newInstance(). The view model is held only in a
     * field, not in the arguments, so it is not restored when the fragment is recreated; the
     * recreated dialog closes in onActivityCreated.
     */
    public CreateModeDialog setViewModel(NewModeViaViewModel viaViewModel) {
        // Stores the reference that onCreateView binds and every listener writes to. It must run
        // before the dialog is shown.
        this.viaViewModel = viaViewModel;
        return this;
    }

    public void show(FragmentManager manager) {
        // Uses the class name as the fragment tag.
        show(manager, CreateModeDialog.class.getName());
    }
}
