/*
 * Lists IntegralBean records in a RecyclerView, showing each record's business type, amount and
 * creation time. The constructor keeps the caller's list by reference. addAll and clear change
 * that list and call notifyDataSetChanged so every row rebinds. Rows are inflated from
 * item_integral_list, and their text views are filled by ButterKnife in the holder's constructor.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.IntegralBean;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<IntegralBean> listBean = new ArrayList<IntegralBean>();
    private onItemClickListener mListener;



    /**
     * A null list gives zero rows in getItemCount, but addAll and clear need a non-null one.
     */
    public IntegralAdapter(Context context, List<IntegralBean> list) {
        mContext = context;
        listBean = list;
        notifyDataSetChanged();
    }

    public void addAll(List<IntegralBean> items) {
        listBean.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root takes its layout params from the RecyclerView without being attached, and the
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The amount always gets a "+" prefix by string concatenation, so an amount of 30 shows as
        // "+30".
        final IntegralBean item = listBean.get(position);
        // A null entry returns early and leaves the recycled holder's previous text.
        if (item == null) {
            return;
        }
        ((ViewHolder) holder).tv_type.setText(item.getBusinessType());
        ((ViewHolder) holder).tv_money.setText("+"+item.getIntegralNum());
        ((ViewHolder) holder).tv_date.setText(item.getCreTime());

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Bind(R.id.tv_date)
        TextView tv_date;
        @Bind(R.id.tv_money)
        TextView tv_money;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
        void onLeftItemClick(View view, int position);
        void onRightItemClick(View view, int position);
        void onBtnClick(View view, int position);
        void onBtnCancelClick(View view, int position);
    }
}
