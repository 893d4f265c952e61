/*
 * Keeps one selected index, and each bind compares its position with it to pick the green border
 * and text or the grey ones.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import galdenex.app.com.R;
import galdenex.app.com.common.bean.CommonBean;

import java.util.List;

/**
 * Grid of top-up amounts (the bean's name, in 元). The tapped amount is drawn as selected and
 * goes to the item click listener.
 */
public class MoneyAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    private List<CommonBean> listBean;
    /**
     * -1 means nothing is selected, so no cell starts highlighted.
     */
    private int selectedPosition = -1;

    /**
     * Keeps the caller's list itself; the caller adds to it and calls notifyDataSetChanged.
     */
    public MoneyAdapter(Context context, List<CommonBean> beans) {
        listBean = beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView tv_name = ((ViewHolder) holder).tv_name;
        tv_name.setText(listBean.get(position).getName() + "元");
        if (position == selectedPosition) {
            tv_name.setBackgroundResource(R.drawable.btn_border_radius_green_all);
            tv_name.setTextColor(0XFF5FAD4A);
        } else {
            tv_name.setBackgroundResource(R.drawable.btn_border_radius_background_all);
            tv_name.setTextColor(0XFF666666);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than the bound one, so it stays correct
                // if rows moved since binding.
                selectedPosition = holder.getAdapterPosition();
                // A full refresh rebinds the previously selected cell, which then loses its
                // highlight.
                notifyDataSetChanged();
                // The listener is optional; without one, the tap still updates the selection.
                if (mOnItemClick != null) {
                    mOnItemClick.onItemClick(v, selectedPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listBean == null ? 0 : listBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        ViewHolder(View view) {
            super(view);
            // Looked up once per holder and reused on every bind.
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
