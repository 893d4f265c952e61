// Stand-in for Android-PickerView's TimePickerView (library not served): a dialog with a DatePicker (and a TimePicker when hours or minutes are asked for).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Dialog dialog;
    private final LinearLayout container;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final OnTimeSelectListener selectListener;
    private final OnTimeSelectChangeListener changeListener;
    private View clickView;

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener selectListener,
                          OnTimeSelectChangeListener changeListener) {
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        dialog = new Dialog(context);
        FrameLayout root = new FrameLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Calendar now = Calendar.getInstance();
        datePicker = new DatePicker(context);
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        notifyChanged();
                    }
                });
        container.addView(datePicker);
        // Only the hour and minute flags are read here. The date picker is always shown and
        // seconds never are, unlike the library, which shows exactly the wheels that type asks
        // for.
        if (type != null && type.length > 4 && (type[3] || type[4])) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            // Time changes do not reach the change listener, which hears only date changes. The
            // library reports a change from any wheel.
            container.addView(timePicker);
        } else {
            timePicker = null;
        }

        // Only a confirm button is added. The library's picker also has a cancel button.
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setPadding(40, 30, 40, 30);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (TimePickerView.this.selectListener != null) {
                    TimePickerView.this.selectListener.onTimeSelect(getDate(), clickView);
                }
            }
        });
        container.addView(submit);
        dialog.setContentView(root);
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The layout holding the pickers; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    /** Shows the picker; v is handed back to onTimeSelect. */
    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    private void notifyChanged() {
        if (changeListener != null) {
            changeListener.onTimeSelectChanged(getDate());
        }
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            c.set(Calendar.MINUTE, timePicker.getMinute());
        }
        return c.getTime();
    }
}
