// Stand-in for Android-PickerView's OptionsPickerView (library not served): one list dialog per non-empty column.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final List<?>[] columns = new List<?>[3];
    private final int[] selected = new int[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener) {
        this.context = context;
        this.selectListener = selectListener;
        this.changeListener = changeListener;
    }

    /** Three independent columns; an empty or null column is not shown. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        columns[0] = options1;
        columns[1] = options2;
        columns[2] = options3;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    public void show() {
        for (List<?> column : columns) {
            if (column != null && !column.isEmpty()) {
                // Each column gets its own list dialog in this stub, shown one after another, and
                // picking an item moves straight on with no confirm step. The library shows all
                // columns as wheels in one picker with a confirm button.
                pick(0);
                return;
            }
        }
    }

    /** Asks for each non-empty column in turn; the select listener hears the choice after the last one. */
    private void pick(final int column) {
        if (column == columns.length) {
            if (selectListener != null) {
                selectListener.onOptionsSelect(selected[0], selected[1], selected[2], null);
            }
            return;
        }
        List<?> items = columns[column];
        if (items == null || items.isEmpty()) {
            pick(column + 1);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        int checked = selected[column] < labels.length ? selected[column] : -1;
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        selected[column] = which;
                        if (changeListener != null) {
                            changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
                        }
                        pick(column + 1);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
