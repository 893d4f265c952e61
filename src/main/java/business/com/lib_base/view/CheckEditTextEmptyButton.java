package business.com.lib_base.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

/**
 * A button that is enabled only while every EditText handed to {@link #setEditText} holds text.
 * Until setEditText is called it behaves as a plain button.
 */
public class CheckEditTextEmptyButton extends Button {
    /**
     * Empty rather than null, so the loops and the check work before setEditText is called. With
     * nothing watched, the check enables the button.
     */
    private EditText[] editTexts = new EditText[0];

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AutoExecuteonTextChanged();
        }
    };

    public CheckEditTextEmptyButton(Context context) {
        super(context);
    }

    public CheckEditTextEmptyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckEditTextEmptyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Watches these EditTexts instead of the ones given before, and sets the button's state from
     * their current text.
     */
    public void setEditText(EditText... edits) {
        // Detaching the previous set first means a field left out of the new list no longer
        // toggles this button. Passing the same field again across calls also leaves it with one
        // watcher, not two.
        for (EditText e : editTexts) {
            e.removeTextChangedListener(watcher);
        }
        // null means nothing is watched. Elements must not be null, or the loop below throws.
        editTexts = edits == null ? new EditText[0] : edits;
        for (EditText e : editTexts) {
            e.addTextChangedListener(watcher);
        }
        // Sets the state from the text already present. Without this the button keeps its old
        // state until the first edit.
        AutoExecuteonTextChanged();
    }

    /** Checks the watched EditTexts now: enabled when none is empty. */
    public void AutoExecuteonTextChanged() {
        boolean allFilled = true;
        for (EditText e : editTexts) {
            if (TextUtils.isEmpty(e.getText())) {
                allFilled = false;
                break;
            }
        }
        setEnabled(allFilled);
    }
}
