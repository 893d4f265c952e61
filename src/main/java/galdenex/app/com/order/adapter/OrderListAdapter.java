/*
 * Shows order records in a RecyclerView, one row per bean in the list handed to the constructor.
 * onCreateViewHolder inflates item_order_list into a ViewHolder whose fields ButterKnife fills.
 * onBindViewHolder turns the bean's state code and comment flag into a status label and colour,
 * copies the text fields, and wires the row click to mListener. addAll and clear change that same
 * list in place and redraw every row.
 */
package galdenex.app.com.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.order.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this initial list with the caller's list object itself. Later
     * addAll and clear calls therefore edit the caller's list, and addAll and clear need that list
     * to be non-null.
     */
    private List<OrderListBean> listBean = new ArrayList<OrderListBean>();
    private Context mContext;

    public OrderListAdapter(Context context, List<OrderListBean> listBean) {
        super();
        this.mContext = context;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    /**
     * Appends the new items after the existing ones and redraws every row. A null argument makes
     * addAll throw.
     */
    public void addAll(List<OrderListBean> listBean) {
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A null entry returns before anything is written. A recycled row then keeps the text it
        // showed for its previous item.
        final OrderListBean bean = listBean.get(position);
        if (bean == null) {
            return;
        }

        // Grey (0xff999999) is the colour for most codes. "40" gets orange 0xfff55f21, and "12"
        // gets green #4DC444. An empty state, or a code not listed here, leaves tv_status as it
        // was from earlier binding.
        if (!TextUtils.isEmpty(bean.getOrderState())) {
            if (bean.getOrderState().equals("10")) {
                ((ViewHolder) holder).tv_status.setText("已创建");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            } else if (bean.getOrderState().equals("20")) {
                ((ViewHolder) holder).tv_status.setText("充电中");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            } else if (bean.getOrderState().equals("40")) {
                ((ViewHolder) holder).tv_status.setText("待支付");
                ((ViewHolder) holder).tv_status.setTextColor(0xfff55f21);
            } else if (bean.getOrderState().equals("41")) {
                ((ViewHolder) holder).tv_status.setText("收款确认中");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            } else if (bean.getOrderState().equals("50")) {
                ((ViewHolder) holder).tv_status.setText("已支付");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            } else if (bean.getOrderState().equals("30")) {
                ((ViewHolder) holder).tv_status.setText("充电结束");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            } else if (bean.getOrderState().equals("31")) {
                ((ViewHolder) holder).tv_status.setText("停止充电确认中");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            } else if (bean.getOrderState().equals("-1")) {
                ((ViewHolder) holder).tv_status.setText("取消");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            } else if (bean.getOrderState().equals("-2")) {
                ((ViewHolder) holder).tv_status.setText("故障");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            } else if (bean.getOrderState().equals("12")) {
                ((ViewHolder) holder).tv_status.setText("电量生成中");
                ((ViewHolder) holder).tv_status.setTextColor(Color.parseColor("#4DC444"));
            }
        }

        // Runs after the state mapping and overrides it. For example, state "40" with isComment
        // "1" first gets the orange label for "40", then ends up showing 已完成 in grey.
        if (!TextUtils.isEmpty(bean.getIsComment())) {
            if (bean.getIsComment().equals("1")) {
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
                ((ViewHolder) holder).tv_status.setText("已完成");
            }
        }

        ((ViewHolder) holder).tv_name.setText(bean.getStationName());
        ((ViewHolder) holder).tv_order_money.setText(bean.getPaidMoney());
        ((ViewHolder) holder).tv_start_time.setText(bean.getStartTime());
        ((ViewHolder) holder).tv_end_time.setText(bean.getEndTime());
        ((ViewHolder) holder).tv_order_no.setText(bean.getChargeSeq());
        ((ViewHolder) holder).tv_on.setText(bean.getOperatorName());


        ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            // Reports the position captured when this row was last bound. A click does nothing
            // while no listener is set.
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * The fields are package-private and not final, so the generated binder can assign them. The
     * constructor fills them through ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_status)
        TextView tv_status;
        @Bind(R.id.tv_order_money)
        TextView tv_order_money;
        @Bind(R.id.tv_start_time)
        TextView tv_start_time;
        @Bind(R.id.tv_end_time)
        TextView tv_end_time;
        @Bind(R.id.tv_order_no)
        TextView tv_order_no;
        @Bind(R.id.tv_date)
        TextView tv_date;
        @Bind(R.id.tv_on)
        TextView tv_on;
        @Bind(R.id.ll_item)
        LinearLayout ll_item;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Stays null until setOnItemClickListener is called. In that case row clicks are ignored.
     */
    private onItemClickListener mListener;

    /**
     * Of these five callbacks, this adapter only ever calls onItemClick, from a click on ll_item.
     */
    public interface onItemClickListener {
        void onLeftItemClick(View v, int i);

        void onBtnCancelClick(View v, int i);

        void onBtnClick(View v, int i);

        void onRightItemClick(View v, int i);

        void onItemClick(View v, int i); //点击整个item
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

}
