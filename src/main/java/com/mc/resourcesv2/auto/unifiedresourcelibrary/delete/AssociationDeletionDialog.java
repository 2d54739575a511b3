/*
 * Shows a no-title dialog warning that a deletion failed and offering a cascade delete. The caller
 * builds it with newInstance, attaches a listener through setListener and shows it with
 * show(FragmentManager). onCreateView inflates and stores the view, and onActivityCreated then
 * wires that stored view. A tappable help icon in the message shows or hides an explanation panel;
 * the nested touch listener maps the touch point to a character offset and then to a
 * ClickableSpan. Tapping delete dismisses the dialog first and then calls the listener's onDelete.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.delete;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.utils.ApplicationValue;

public class AssociationDeletionDialog extends DialogFragment {
    /**
     * Panel whose visibility the help span switches between GONE and VISIBLE. It is assigned in
     * onActivityCreated, so it is null before that point.
     */
    private RelativeLayout warningText;
    private View view;
    private AssociationDeletionListener mListener;

    /**
     * The title is stored in the arguments bundle, which the fragment framework keeps when it
     * recreates the dialog.
     */
    public static AssociationDeletionDialog newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        AssociationDeletionDialog fragment = new AssociationDeletionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme follows the global operation flag: the blue style when it is set, the red
        // style otherwise. setStyle has to run in onCreate, before the dialog is built.
        if (ApplicationValue.isOperation) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonBlueDialog);
        } else {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonRedDialog);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.increase_dialog_association_deletion, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // view is the one inflated in onCreateView, which runs before onActivityCreated, so it is
        // non-null here.
        warningText = view.findViewById(R.id.warning_text);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        TextView warning = view.findViewById(R.id.warning);
        if (getArguments() != null) {
            // With no arguments the layout's own text stays; with arguments but no title key, the
            // fixed fallback title is shown.
            warning.setText(getArguments().getString("title", "删除失败"));
        }
        TextView msg = view.findViewById(R.id.msg);
        // The span offsets below (36, 40 and 41) are character indexes into this exact string, so
        // any change to the text means recounting them.
        SpannableString spannableString = new SpannableString("\t\t\t如果是由于某些资源占用等原因(非系统原因)导致删除失败，您可以申请级联删除\t");
        final TypedValue typedValue = new TypedValue();
        // mainColor is resolved from the activity theme and its string form is parsed as a color.
        // For example, a theme value of #FF0000 becomes red; a value that Color.parseColor cannot
        // read throws.
        this.getActivity().getTheme().resolveAttribute(R.attr.mainColor, typedValue, true);
        final int color = Color.parseColor(typedValue.coerceToString().toString());
        // Characters 36 to 39 are drawn in the theme color and underlined, and serve as the link
        // text.
        spannableString.setSpan(new ForegroundColorSpan(color) {
            //修改其父类CharacterStyle的方法
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
            }
        }, 36, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The single character at index 40 is replaced by the help icon, aligned to the text
        // baseline.
        spannableString.setSpan(new ImageSpan(getActivity(), R.mipmap.icon_association_deletion_help, ImageSpan.ALIGN_BASELINE), 40, 41, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // One click span covers both the link text and the icon (36 up to 41), so tapping either
        // one shows or hides the explanation panel.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (warningText.getVisibility() == View.GONE) {
                    warningText.setVisibility(View.VISIBLE);
                } else {
                    warningText.setVisibility(View.GONE);
                }
            }

            // Left empty so that ClickableSpan's default link color and underline are not painted
            // over the ForegroundColorSpan styling.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

            }
        }, 36, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A TextView without a movement method does not send ClickableSpan clicks on its own, so
        // span clicks reach onClick only through this listener.
        msg.setOnTouchListener(new ClickableSpanTouchListener());
        msg.setText(spannableString);
        // dismiss runs before onDelete. With no listener set, the button only closes the dialog.
        view.findViewById(R.id.delete).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onDelete();
            }
        });
    }

    /**
     * Returns this for chaining, for example newInstance(title).setListener(l).show(fm). The
     * listener lives only in a field, not in the arguments, so it is not restored if the dialog is
     * recreated.
     */
    public AssociationDeletionDialog setListener(AssociationDeletionListener listener) {
        mListener = listener;
        return this;
    }

    public void show(FragmentManager fragmentManager) {
        // Uses the class name as the fragment tag.
        show(fragmentManager, getClass().getName());
    }

    public interface AssociationDeletionListener {
        void onDelete();
    }

    /**
     * Stateless touch listener that turns touches on a Spanned TextView into ClickableSpan clicks.
     */
    public static class ClickableSpanTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, @NonNull MotionEvent event) {
            if (!(v instanceof TextView)) {
                return false;
            }
            TextView textView = (TextView) v;
            CharSequence text = textView.getText();
            if (!(text instanceof Spanned)) {
                return false;
            }
            int action = event.getAction();
            // Both DOWN and UP are consumed when they land on a click span, but onClick fires only
            // on UP. MOVE, other actions and touches outside any span return false.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                v.performClick();
                ClickableSpan link = getClickableSpanByIndex(textView, getTouchedIndex(textView, event));
                if (link != null) {
                    if (action == MotionEvent.ACTION_UP) {
                        link.onClick(textView);
                    }
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns the first ClickableSpan that covers the character at offset, searching the range
         * offset to offset+1. A null view, a negative offset or non-Spanned text gives null.
         */
        public static ClickableSpan getClickableSpanByIndex(TextView textView, int offset) {
            if (textView == null) {
                return null;
            }
            if (offset >= 0) {
                CharSequence text = textView.getText();
                if (text instanceof Spanned) {
                    Spanned spannedText = (Spanned) text;
                    ClickableSpan[] spans = spannedText.getSpans(offset, offset + 1, ClickableSpan.class);
                    if (spans != null && spans.length > 0) {
                        return spans[0];
                    }
                }

            }
            return null;
        }

        /**
         * Maps a touch point to a character offset. The event coordinates are moved into the
         * text's own space by removing the padding and adding the scroll, then checked against the
         * bounds of the line under y. Returns -1 when the point is outside that line's drawn area.
         */
        public static int getTouchedIndex(TextView textView, MotionEvent event) {
            if (textView == null || event == null) {
                return -1;
            } else {
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= textView.getTotalPaddingLeft();
                y -= textView.getTotalPaddingTop();
                x += textView.getScrollX();
                y += textView.getScrollY();
                Layout layout = textView.getLayout();
                int line = layout.getLineForVertical(y);
                if (x >= layout.getLineLeft(line) && x <= layout.getLineRight(line) && y >= layout.getLineTop(line) && y <= layout.getLineBottom(line)) {
                    int index = layout.getOffsetForHorizontal(line, (float) x);
                    // Offsets that fall in the ellipsized tail of a line count as no hit.
                    if (index > textView.getText().length() - layout.getEllipsisCount(line)) {
                        return -1;
                    } else {
                        // getOffsetForHorizontal returns the nearest character boundary, which can
                        // lie right of x. When that boundary is drawn past the touch, the
                        // character to its left is the one touched. Example: x = 105 with boundary
                        // 8 drawn at 110 gives index 7.
                        float lineWidth = layout.getPrimaryHorizontal(index);
                        return lineWidth <= (float) x ? index : index - 1;
                    }
                } else {
                    return -1;
                }
            }
        }
    }
}
