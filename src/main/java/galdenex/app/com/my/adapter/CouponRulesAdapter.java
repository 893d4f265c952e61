/*
 * Shows question-and-answer rows in a RecyclerView, one CouponBean per row. The list passed to the
 * constructor is kept by reference, so addAll and clear change the caller's list. Both then call
 * notifyDataSetChanged so every row rebinds. Row views are inflated from item_coupon_rules, and
 * their text fields are filled by ButterKnife in the holder's constructor.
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
import galdenex.app.com.my.bean.CouponBean;

import java.util.ArrayList;
import java.util.List;

public class CouponRulesAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CouponBean> listBean = new ArrayList<CouponBean>();
    private onItemClickListener mListener;

    private int type = 0;
    private String couponType = "1";

    /**
     * The field's initial empty list is replaced by the caller's list. A null list gives zero rows
     * in getItemCount, but addAll and clear need a non-null one.
     */
    public CouponRulesAdapter(Context context, List<CouponBean> list, int type,String couponType) {
        mContext = context;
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
        // Inflating against the parent without attaching gives the root its layout params from the
        // RecyclerView, which adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_rules, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CouponBean item = listBean.get(position);
        // A null entry returns early and leaves whatever text the recycled holder showed before.
        if (item == null) {
            return;
        }
        ((ViewHolder) holder).tv_question.setText(item.getQuestion());
        ((ViewHolder) holder).tv_answer.setText(item.getAnswer());

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_question)
        TextView tv_question;

        @Bind(R.id.tv_answer)
        TextView tv_answer;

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
