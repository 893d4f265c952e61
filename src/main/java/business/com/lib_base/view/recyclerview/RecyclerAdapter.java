package business.com.lib_base.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Base of the app's list adapters. Subclasses bind their rows as usual; when a listener is set,
 * a click on a row's item view is reported with the row's position. A subclass that sets its own
 * click listener on the item view while binding replaces this one.
 */
public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected OnItemClick mOnItemClick;

    public void setOnItemClickListener(OnItemClick listener) {
        this.mOnItemClick = listener;
    }

    /**
     * RecyclerView calls this payload overload, which then calls the two-argument one. A subclass
     * overriding it without calling super loses the row clicks.
     */
    @Override
    public void onBindViewHolder(final VH holder, int position, List<Object> payloads) {
        // A listener set after rows are bound only reaches them once they are rebound.
        if (mOnItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than using the bound position, because rows can
                    // move after binding.
                    int pos = holder.getAdapterPosition();
                    if (mOnItemClick != null && pos != RecyclerView.NO_POSITION) {
                        mOnItemClick.onItemClick(v, pos);
                    }
                }
            });
        }
        onBindViewHolder(holder, position);
    }
}
