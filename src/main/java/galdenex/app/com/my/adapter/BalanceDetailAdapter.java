/*
 * Shows a RecyclerView list of balance records, one row per BalanceDetailBean, with a type label,
 * amount and finish time. The caller's list is kept by reference and changed in place by addAll
 * and clear. Each of these, like the constructor, calls notifyDataSetChanged. onBindViewHolder
 * picks the label and amount format from the record's order type. A row click is passed to a
 * listener set through setOnItemClickListener, together with the position the row was bound at.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.BalanceDetailBean;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor argument, so the initial empty list is only used if that
     * assignment is skipped. addAll and clear need a non-null list; getItemCount alone reports
     * zero for null.
     */
    private List<BalanceDetailBean> listBean = new ArrayList<>();
    private Context mContext;
    private onItemClickListener mListener;

    /**
     * The list is stored as given, so later changes the caller makes to it show here after the
     * next notify call.
     */
    public BalanceDetailAdapter(Context context, List<BalanceDetailBean> listBean) {
        this.mContext = context;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    public void addAll(List<BalanceDetailBean> listBean) {
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    public void clear() {
        this.listBean.clear();
        notifyDataSetChanged();
    }

    /**
     * Only onItemClick is called by this adapter; the other four callbacks are never invoked from
     * the shown code.
     */
    public static interface onItemClickListener {
        public void onItemClick(View view, int position);

        public void onLeftItemClick(View view, int position);

        public void onRightItemClick(View view, int position);

        public void onBtnClick(View view, int position);

        public void onBtnCancelClick(View view, int position);

    }

    /**
     * Inflates against parent so the row gets the RecyclerView's layout params, but passes false
     * so RecyclerView itself attaches it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A null entry leaves the holder as it was bound before.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BalanceDetailBean bean = listBean.get(position);
        if (bean == null) {
            return;
        }
        ((ViewHolder) holder).tv_arrow_enter.setVisibility(View.GONE);
        // Order type "0" is labelled charging consumption, "3" top-up, "6" test consumption, and
        // any other value refund. Only top-ups get a "+" prefix, e.g. type "3" with money "50.00"
        // shows "+50.00". A null order type throws here, since equals is called on it.
        if (bean.getOrderType().equals("0")) {
            ((ViewHolder) holder).tv_type.setText("充电消费");
            ((ViewHolder) holder).tv_money.setText(bean.getMoney());
        } else if (bean.getOrderType().equals("3")) {
            ((ViewHolder) holder).tv_type.setText("充值");
            ((ViewHolder) holder).tv_money.setText("+"+bean.getMoney());
        }else if (bean.getOrderType().equals("6")) {
            ((ViewHolder) holder).tv_type.setText("检测消费");
            ((ViewHolder) holder).tv_money.setText(bean.getMoney());
        }else {
            ((ViewHolder) holder).tv_type.setText("退款");
            ((ViewHolder) holder).tv_money.setText(bean.getMoney());
            ((ViewHolder) holder).tv_arrow_enter.setVisibility(View.VISIBLE);
        }
        ((ViewHolder) holder).tv_date.setText(bean.getFinishTime());
        ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });

    }

    /**
     * A null list counts as empty instead of throwing.
     */
    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * Passing null turns row clicks into no-ops, because the click handler checks for null.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated binder, so their names and
     * types must match that binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Bind(R.id.tv_date)
        TextView tv_date;
        @Bind(R.id.tv_money)
        TextView tv_money;
        @Bind(R.id.tv_arrow_enter)
        TextView tv_arrow_enter;
        @Bind(R.id.ll_item)
        LinearLayout ll_item;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
