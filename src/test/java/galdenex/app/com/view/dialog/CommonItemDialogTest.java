/*
 * Robolectric test that shows CommonItemDialog over a bare Activity and checks that its boxes act
 * as one choice: checking a box clears the one checked before, and et_mark shows only while the
 * fifth box is checked.
 */
package galdenex.app.com.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galdenex.app.com.R;

/** The five-choice dialog: one box at a time, the fifth with a remark. */
@RunWith(RobolectricTestRunner.class)
public class CommonItemDialogTest {

    @Test
    public void oneBoxIsCheckedAtATimeAndTheFifthAsksForARemark() {
        // A plain Activity created and set up through Robolectric is enough to host the dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonItemDialog dialog = new CommonItemDialog(activity);
        dialog.show();
        CheckBox second = dialog.findViewById(R.id.ck_set_2), fifth = dialog.findViewById(R.id.ck_set_5);
        second.performClick();
        fifth.performClick();
        assertFalse(second.isChecked());
        assertTrue(fifth.isChecked());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.et_mark).getVisibility());
        ((CheckBox) dialog.findViewById(R.id.ck_set_1)).performClick();
        assertFalse(fifth.isChecked());
        assertEquals(View.GONE, dialog.findViewById(R.id.et_mark).getVisibility());
    }
}
