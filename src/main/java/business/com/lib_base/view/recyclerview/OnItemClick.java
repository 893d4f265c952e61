package business.com.lib_base.view.recyclerview;

import android.view.View;

/**
 * Click on a row of a {@link RecyclerAdapter}.
 */
public interface OnItemClick {
    /**
     * position is the row's adapter position at the moment of the click. It is never NO_POSITION.
     */
    void onItemClick(View view, int position);
}
