package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served): a bottom dialog
 * with one wheel and cancel/submit buttons; submit reports the wheel's item to the listener.
 */
public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final WheelView wheel;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener, String cancelText, String submitText) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        final Button cancel = new Button(context);
        cancel.setText(cancelText);
        final Button submit = new Button(context);
        submit.setText(submitText);
        bar.addView(cancel);
        bar.addView(submit);
        wheel = new WheelView(context);
        root.addView(bar);
        root.addView(wheel);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            // The library's picker can show up to three option wheels and reports each index; this
            // stub has only one wheel, so options2 and options3 are always 0.
            if (listener != null) listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, submit);
            dialog.dismiss();
        });
    }

    public void setPicker(List<T> options1Items) {
        wheel.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel.setCurrentItem(0);
    }

    /** The wheel the dialog shows. */
    public WheelView getWheelView() {
        return wheel;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
