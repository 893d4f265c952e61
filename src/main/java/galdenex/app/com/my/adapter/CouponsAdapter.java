/*
 * Binds coupon rows in a RecyclerView from CouponBean entries and routes taps to an
 * onItemClickListener. Two constructor values steer each row. When couponType is "1", a coupon of
 * type "5" shows its use button unless type is 1; only type 1 makes the row body report
 * onItemClick. The discount is split at its decimal point into two text views, and an arrow
 * expands or collapses the usage description. addAll and clear change the caller's list in place
 * and then rebind every row.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.CouponBean;

import java.util.ArrayList;
import java.util.List;

public class CouponsAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CouponBean> listBean = new ArrayList<CouponBean>();
    private onItemClickListener mListener;


    /**
     * 0不可点击，1可点击
     */
    private int type = 0;
    /**
     * Compared with "1" on every bind, so it must not be null.
     */
    private String couponType = "1";

    public CouponsAdapter(Context context, List<CouponBean> list, int type, String couponType) {
        mContext = context;
        // The caller's list is kept by reference. A null list gives zero rows, but addAll and
        // clear need a non-null one.
        listBean = list;
        this.type = type;
        this.couponType = couponType;
        notifyDataSetChanged();
    }

    public void addAll(List<CouponBean> items) {
        listBean.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupons_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CouponBean item = listBean.get(position);
        if (item == null) {
            return;
        }
        // Both branches set tv_use, so a recycled holder never keeps another row's use button.
        // item.getType() must be non-null for the check in the first branch.
        if (couponType.equals("1")) {//可用
            ((ViewHolder) holder).im_coupons_unselected_icon.setVisibility(View.GONE);

            //券类型为5且不可点击时显示使用按钮
            if (item.getType().equals("5") && type != 1) {
                ((ViewHolder) holder).tv_use.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).tv_use.setVisibility(View.GONE);
            }
        } else {//不可用
            ((ViewHolder) holder).tv_use.setVisibility(View.GONE);
        }
        //整数与小数部分分开显示
        if (!TextUtils.isEmpty(item.getDiscountData())) {
            // split takes a regex, so the dot is escaped. "12.5" gives ["12","5"], which shows as
            // "12" and ".5". "20" has no dot and shows as "20" and ".00". An empty or null
            // discount skips the whole block, and both amount views keep what the holder showed
            // last.
            if (item.getDiscountData().indexOf('.') != -1) {
                String arr[] = item.getDiscountData().split("\\.");
                ((ViewHolder) holder).tv_balance.setText(arr[0]);
                ((ViewHolder) holder).tv_balance_float.setText("." + arr[1]);
                ((ViewHolder) holder).tv_balance_float.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).tv_balance.setText(item.getDiscountData());
                ((ViewHolder) holder).tv_balance_float.setText(".00");
            }
        }
        ((ViewHolder) holder).tv_title.setText(item.getDiscountMsg());
        ((ViewHolder) holder).tv_date.setText(item.getStartTime() + "-" + item.getEndTime());
        ((ViewHolder) holder).ll_desc.setVisibility(View.GONE);
        ((ViewHolder) holder).iv_expand.setImageResource(R.mipmap.icon_filter_down);
        ((ViewHolder) holder).rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the body does nothing when no listener is set or type is not 1. The
                // position is the one captured at this bind; it stays current because addAll and
                // clear rebind every row.
                if (mListener != null) {
                    if (type == 1) {
                        mListener.onItemClick(v, position);
                    }
                }
            }
        });
        ((ViewHolder) holder).ll_desc_down.setOnClickListener(new View.OnClickListener() {
            // Expanding fills tv_desc from the item captured at bind. Each new bind collapses the
            // panel and resets the arrow, so a recycled holder does not keep another coupon's
            // expanded state.
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Each row's description visibility holds its expanded state, and the
                    // toggle runs only while a listener is set.
                    if (((ViewHolder) holder).ll_desc.getVisibility() == View.VISIBLE) {
                        ((ViewHolder) holder).ll_desc.setVisibility(View.GONE);
                        ((ViewHolder) holder).iv_expand.setImageResource(R.mipmap.icon_filter_down);
                    } else {
                        ((ViewHolder) holder).ll_desc.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).iv_expand.setImageResource(R.mipmap.icon_filter_up);
                        ((ViewHolder) holder).tv_desc.setText(item.getUseLimitDesc());
                    }
                }
            }
        });
        ((ViewHolder) holder).tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The use button reports through onRightItemClick, not onItemClick, and does not
                // check type.
                if (mListener != null) {
                    mListener.onRightItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor through
     * CouponsAdapter$ViewHolder$$ViewBinder. The fields are package-private, and the binder, in
     * the same package, assigns them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_balance)
        TextView tv_balance;
        @Bind(R.id.tv_balance_float)
        TextView tv_balance_float;
        @Bind(R.id.tv_date)
        TextView tv_date;
        @Bind(R.id.im_coupons_unselected_icon)
        ImageView im_coupons_unselected_icon;
        @Bind(R.id.tv_use)
        TextView tv_use;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.rl_content)
        RelativeLayout rl_content;
        @Bind(R.id.ll_desc_down)
        LinearLayout ll_desc_down;
        @Bind(R.id.ll_desc)
        LinearLayout ll_desc;
        @Bind(R.id.tv_desc)
        TextView tv_desc;
        @Bind(R.id.iv_expand)
        ImageView iv_expand;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    /**
     * Each callback receives the clicked view and the adapter position of its row.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);
    }
}
