/*
 * Shows refund-progress entries as a timeline of rows inflated from item_refund_list, each filled
 * with the entry's type, message and time. onBindViewHolder styles rows by position: the first row
 * hides its top connector and the last row turns green with a small dot. Every other row is reset
 * to the defaults its ViewHolder captured from the freshly inflated layout, so recycled holders
 * never keep first-row or last-row styling. addAll and clear edit the shared list and then redraw
 * everything.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.RefundListBean;
import galdenex.app.com.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:退款进度适配器
 */
public class RefundListAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Replaced by the constructor argument, so addAll and clear change the caller's list itself;
     * getItemCount copes with a null list, but addAll and clear do not.
     */
    private List<RefundListBean> listBean = new ArrayList<>();
    private onItemClickListener mListener;

    public RefundListAdapter(Context mContext, List<RefundListBean> listBean) {
        this.mContext = mContext;
        this.listBean = listBean;
        this.notifyDataSetChanged();
    }

    public void addAll(List<RefundListBean> listBean) {
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    public void clear() {
        this.listBean.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // A null entry returns at once, and none of the text or styling below is applied to that
        // row.
        RefundListBean bean = listBean.get(position);
        if (null == bean) {
            return;
        }
        ((ViewHolder) holder).tv_type.setText(bean.getRefund());
        ((ViewHolder) holder).tv_desc.setText(bean.getRefundMsg());
        ((ViewHolder) holder).tv_date.setText(bean.getRefundTime());

        // The first row paints its top line white; any other row restores the captured original,
        // because the holder may earlier have served position 0. With a single entry, position 0
        // is also the last, so both the first-row and the last-row styling apply.
        if (position == 0) {
            ((ViewHolder) holder).tv_topLine.setBackgroundColor(Color.WHITE);
        } else {
            ((ViewHolder) holder).resetTop();
        }

        // For a list of size 3, only position 2 takes this branch: the type text and the dot turn
        // 0xFF5FAD4A green, and the dot gets the green drawable and an 8dp square size. Other rows
        // call resetLast, so a holder reused from the last row loses all of this.
        if (position == listBean.size() - 1) {
            ((ViewHolder) holder).tv_bottomLine.setBackgroundColor(Color.WHITE);
            ((ViewHolder) holder).tv_type.setTextColor(0xFF5FAD4A);
            ((ViewHolder) holder).tv_dot.setTextColor(0xFF5FAD4A);
            ((ViewHolder) holder).tv_dot.setBackgroundResource(R.drawable.dot_green_8dp);
            // The cast requires tv_dot's parent to be a RelativeLayout; layout params of any other
            // type would throw ClassCastException here.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((ViewHolder) holder).tv_dot.getLayoutParams();
            params.width = ViewUtil.dp2px(mContext, 8);
            params.height = ViewUtil.dp2px(mContext, 8);
            ((ViewHolder) holder).tv_dot.setLayoutParams(params);
        } else {
            ((ViewHolder) holder).resetLast();
        }

    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface onItemClickListener {
        void onBtnCancelClick(View view, int position);

        void onBtnClick(View view, int position);

        void onItemClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_type)
        TextView tv_type;
        @Bind(R.id.tv_date)
        TextView tv_date;
        @Bind(R.id.tv_desc)
        TextView tv_desc;
        @Bind(R.id.tv_topLine)
        TextView tv_topLine;
        @Bind(R.id.tv_bottomLine)
        TextView tv_bottomLine;
        @Bind(R.id.tv_dot)
        TextView tv_dot;

        /**
         * Read once in the constructor, before any binding changes them, so they hold the layout's
         * own defaults that resetTop and resetLast put back.
         */
        private Drawable.ConstantState topLineBg;
        private Drawable.ConstantState bottomLineBg;
        private Drawable.ConstantState dotBg;
        private ColorStateList typeColors;
        private ColorStateList dotColors;
        private int dotWidth;
        private int dotHeight;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Runs after ButterKnife.bind, since the view fields are null until then.
            topLineBg = stateOf(tv_topLine);
            bottomLineBg = stateOf(tv_bottomLine);
            dotBg = stateOf(tv_dot);
            typeColors = tv_type.getTextColors();
            dotColors = tv_dot.getTextColors();
            dotWidth = tv_dot.getLayoutParams().width;
            dotHeight = tv_dot.getLayoutParams().height;
        }

        /**
         * Keeps the drawable's constant state rather than the drawable itself, so each restore can
         * build a fresh copy; a view with no background gives null.
         */
        private static Drawable.ConstantState stateOf(View v) {
            Drawable d = v.getBackground();
            return d == null ? null : d.getConstantState();
        }

        private static void restoreBackground(View v, Drawable.ConstantState state) {
            v.setBackgroundDrawable(state == null ? null : state.newDrawable());
        }

        private void resetTop() {
            restoreBackground(tv_topLine, topLineBg);
        }

        /**
         * Undoes each change made by the last-row branch in onBindViewHolder: bottom line, type
         * colour, dot colour, dot background and dot size.
         */
        private void resetLast() {
            restoreBackground(tv_bottomLine, bottomLineBg);
            tv_type.setTextColor(typeColors);
            tv_dot.setTextColor(dotColors);
            restoreBackground(tv_dot, dotBg);
            ViewGroup.LayoutParams params = tv_dot.getLayoutParams();
            params.width = dotWidth;
            params.height = dotHeight;
            tv_dot.setLayoutParams(params);
        }
    }
}
