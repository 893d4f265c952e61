/*
 * Shows the refund records of a charge card in a RecyclerView, one row per CardRefundInfo. A row
 * has an amount, a date, a state label and a divider line below it. The state code picks both the
 * text and the color of the label. The caller's list is held by reference. addAll, clear and the
 * constructor each call notifyDataSetChanged, so every row is rebound when the data changes.
 */
package galdenex.app.com.my.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.CardRefundInfo;

import java.util.ArrayList;
import java.util.List;

public class ChargeCardPayBackAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor argument; addAll and clear need it non-null, while getItemCount
     * treats null as empty.
     */
    private List<CardRefundInfo> listBean = new ArrayList<>();
    private Context mContext;
    private onItemClickListener mListener;

    public ChargeCardPayBackAdapter(Context context, List<CardRefundInfo> listBean) {
        this.mContext = context;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    public void addAll(List<CardRefundInfo> listBean) {
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    public void clear() {
        this.listBean.clear();
        notifyDataSetChanged();
    }

    public static interface onItemClickListener {
        public void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charge_payback_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        CardRefundInfo bean = listBean.get(position);
        if (bean == null) {
            return;
        }
        // The divider is hidden only on the last row, e.g. with three records only position 2
        // hides it. This works after addAll because notifyDataSetChanged rebinds the former last
        // row, which then shows its divider again.
        if (listBean.size()-1 == position) {
            ((ViewHolder) holder).pay_back_line.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).pay_back_line.setVisibility(View.VISIBLE);
        }
        // Empty money, date or state fields clear their text, so a recycled row keeps no earlier
        // values.
        if (!TextUtils.isEmpty(bean.getRefundMoney())) {
            ((ViewHolder) holder).tv_money.setText("¥" + bean.getRefundMoney());
        } else {
            ((ViewHolder) holder).tv_money.setText("");
        }
        if (!TextUtils.isEmpty(bean.getRefundDate())) {
            ((ViewHolder) holder).tv_back_date.setText(bean.getRefundDate());
        } else {
            ((ViewHolder) holder).tv_back_date.setText("");
        }
        // Codes "10", "20" and "201" mean application succeeded, refund succeeded and partial
        // refund succeeded, colored green_444. Codes "101", "30" and "202" mean application
        // failed, refund in progress and refund failed, colored error_850. Any other non-empty
        // code leaves both text and color as they were. An empty state clears the text but keeps
        // the last color.
        if (!TextUtils.isEmpty(bean.getRefundState())) {
            if (bean.getRefundState().equals("10")) {
                ((ViewHolder) holder).tv_back_state.setText("申请成功");
                ((ViewHolder) holder).tv_back_state.setTextColor(mContext.getResources().getColor(R.color.green_444));
            } else if (bean.getRefundState().equals("101")) {
                ((ViewHolder) holder).tv_back_state.setText("申请失败");
                ((ViewHolder) holder).tv_back_state.setTextColor(mContext.getResources().getColor(R.color.error_850));
            } else if (bean.getRefundState().equals("20")) {
                ((ViewHolder) holder).tv_back_state.setText("退款成功");
                ((ViewHolder) holder).tv_back_state.setTextColor(mContext.getResources().getColor(R.color.green_444));
            } else if (bean.getRefundState().equals("30")) {
                ((ViewHolder) holder).tv_back_state.setText("退款处理中");
                ((ViewHolder) holder).tv_back_state.setTextColor(mContext.getResources().getColor(R.color.error_850));
            } else if (bean.getRefundState().equals("201")) {
                ((ViewHolder) holder).tv_back_state.setText("部分退款成功");
                ((ViewHolder) holder).tv_back_state.setTextColor(mContext.getResources().getColor(R.color.green_444));
            } else if (bean.getRefundState().equals("202")) {
                ((ViewHolder) holder).tv_back_state.setText("退款失败");
                ((ViewHolder) holder).tv_back_state.setTextColor(mContext.getResources().getColor(R.color.error_850));
            }
        } else {
            ((ViewHolder) holder).tv_back_state.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // Guards against a null list by reporting no rows.
        return listBean == null ? 0 : listBean.size();
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    /**
     * The four fields are filled by the generated binder that ButterKnife.bind calls in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.pay_back_line)
        View pay_back_line;
        @Bind(R.id.tv_money)
        TextView tv_money;
        @Bind(R.id.tv_back_state)
        TextView tv_back_state;
        @Bind(R.id.tv_back_date)
        TextView tv_back_date;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
