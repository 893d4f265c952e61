/*
 * Lists the consumption records of one charge card in a RecyclerView, one row per
 * ChargeCardDetailEntity. A row shows the station name, the charge time cut to minutes, and the
 * amount. The sign of the amount follows the consumption type. The caller's list is held by
 * reference; addAll, clear and the constructor all call notifyDataSetChanged. Taps on the
 * order-info view go to a listener set through setOnItemClickListener.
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
import galdenex.app.com.my.bean.ChargeCardDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class ChargeCardInfoOrderAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Overwritten by the constructor's list; addAll and clear need it non-null.
     */
    private List<ChargeCardDetailEntity> listBean = new ArrayList<>();
    private Context mContext;
    private onItemClickListener mListener;

    public ChargeCardInfoOrderAdapter(Context context, List<ChargeCardDetailEntity> listBean) {
        this.mContext = context;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    public void addAll(List<ChargeCardDetailEntity> listBean) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charge_cardinfo_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Suppresses the lint warning about using the position parameter inside a listener, which the
     * click handler below does.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null entry skips binding, leaving the holder's earlier values.
        ChargeCardDetailEntity bean = listBean.get(position);
        if (bean == null) {
            return;
        }
        ((ViewHolder) holder).tv_name.setText(bean.getStationName());
        // Trace with "x 10:30:45": lastIndexOf(":") is 7, so the split limit is 7. That yields "x
        // 10", "30", "45", and the view shows "x 10:30". With no colon the limit is -1 and one
        // piece comes back, so the date view is not set.
        if (!TextUtils.isEmpty(bean.getChargeDate())) {
            // Drop the seconds part, keeping "date hour:minute"
            String[] strTime = bean.getChargeDate().split(":", bean.getChargeDate().lastIndexOf(":"));
            if (strTime.length > 1) {
                ((ViewHolder) holder).tv_date_time.setText(strTime[0] + ":" + strTime[1]);
            }
        }
        ((ViewHolder) holder).tv_order_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
        // "1".equals also handles a null type. Type "1" shows "+¥" and hides order info. Any other
        // value, null included, shows "-¥" with order info visible, e.g. money "20" gives "-¥20".
        if ("1".equals(bean.getCardConsumeType())) {
            ((ViewHolder) holder).tv_order_info.setVisibility(View.GONE);
            ((ViewHolder) holder).tv_money.setText("+¥" + bean.getCardConsumeMoney());
        } else {
            ((ViewHolder) holder).tv_money.setText("-¥" + bean.getCardConsumeMoney());
            ((ViewHolder) holder).tv_order_info.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    /**
     * Filled by the generated binder when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_money)
        TextView tv_money;
        @Bind(R.id.tv_date_time)
        TextView tv_date_time;
        @Bind(R.id.tv_order_info)
        TextView tv_order_info;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
