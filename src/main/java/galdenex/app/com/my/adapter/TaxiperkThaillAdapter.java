/*
 * Shows TaxiPerkInfo subsidy packages in a RecyclerView, one row per list entry, and reports row
 * taps to a registered listener. The constructor keeps the caller's list by reference, so addAll
 * and clear change that same list and then redraw every row. Each bind fills the row's texts from
 * the entry's string fields and works out the price shown after the subsidy. It also switches the
 * row between a selected and a normal look according to the entry's select flag. Taps go to the
 * onItemClickListener set through setOnItemClickListener, together with the row's bound position.
 */
package galdenex.app.com.my.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.BigDecimalUtil;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.TaxiPerkInfo;

import java.util.ArrayList;
import java.util.List;

public class TaxiperkThaillAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Read only to fetch colour resources when styling rows.
     */
    private Context mContext;
    /**
     * The constructor replaces this list with its argument, so the initial empty list is never the
     * one shown; it becomes null if the caller passes null.
     */
    private List<TaxiPerkInfo> listBean = new ArrayList<>();

    public TaxiperkThaillAdapter(Context mContext, List<TaxiPerkInfo> listBean) {
        this.mContext = mContext;
        this.listBean = listBean;
        notifyDataSetChanged();
    }


    public void addAll(List<TaxiPerkInfo> beanList) {
        // Appends to the list given to the constructor, which must be non-null and accept
        // additions for this to work.
        listBean.addAll(beanList);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the layout's own layout params apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.taxi_perk_thaill_adapter_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    /**
     * The lint suppression covers capturing the final position parameter in the click listener
     * below.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position indexes straight into the list, so it must be below getItemCount.
        final TaxiPerkInfo bean = listBean.get(position);
        // A null entry returns before any view is touched, so the row keeps the texts, styles and
        // click listener from its previous bind.
        if (bean == null) {
            return;
        }
        // Each text field is set only when its value is non-empty. An empty value clears the
        // view's text.
        if (!TextUtils.isEmpty(bean.getPackageName())) {
            ((ViewHolder) holder).tv_title_left.setText(bean.getPackageName());
        } else {
            ((ViewHolder) holder).tv_title_left.setText("");
        }
        // The string is parsed as a double, so a non-numeric value throws NumberFormatException
        // here; the parsed value goes through BigDecimalUtil.getInt before 元 is appended.
        if (!TextUtils.isEmpty(bean.getPackageMoney())) {
            ((ViewHolder) holder).tv_discount_money.setText(BigDecimalUtil.getInt(Double.parseDouble(bean.getPackageMoney())) + "元");
        } else {
            ((ViewHolder) holder).tv_discount_money.setText("");
        }
        // Plain concatenation: a subsidy of "30" reads 补贴可省30元.
        if (!TextUtils.isEmpty(bean.getPackageSubsidyMoney())) {
            ((ViewHolder) holder).tv_butie_right.setText("补贴可省" + bean.getPackageSubsidyMoney() + "元");
        } else {
            ((ViewHolder) holder).tv_butie_right.setText("");
        }
        // A validity of "7" reads 7天有效期.
        if (!TextUtils.isEmpty(bean.getValidDate())) {
            ((ViewHolder) holder).tv_zbq_item.setText(bean.getValidDate() + "天有效期");
        } else {
            ((ViewHolder) holder).tv_zbq_item.setText("");
        }
        // The final price needs both amounts, and the view is cleared if either is empty. Both
        // strings are parsed as doubles and passed to BigDecimalUtil.sub, price first and subsidy
        // second, and the result goes through getInt.
        if (!TextUtils.isEmpty(bean.getPackageMoney()) && !TextUtils.isEmpty(bean.getPackageSubsidyMoney())) {
            double taxiSub = BigDecimalUtil.sub(Double.parseDouble(bean.getPackageMoney()), Double.parseDouble(bean.getPackageSubsidyMoney()));
            ((ViewHolder) holder).tv_packge_moeny.setText("" + BigDecimalUtil.getInt(taxiSub));
        } else {
            ((ViewHolder) holder).tv_packge_moeny.setText("");
        }
        // Only the exact string "1" gets the selected style, and any other value gets the normal
        // style. Both branches set the same five properties, so a recycled row never keeps the
        // other state's look. getSlectNo must not return null, since equals is called on it.
        if (bean.getSlectNo().equals("1")) {
            ((ViewHolder) holder).ll_item.setBackgroundResource(R.drawable.btn_normal_30_select);
            ((ViewHolder) holder).tv_zbq_item.setBackgroundResource(R.drawable.chong_red_bg);
            ((ViewHolder) holder).tv_zbq_item.setTextColor(mContext.getResources().getColor(R.color.diaog_c));
            ((ViewHolder) holder).tv_discount_money.setTextColor(mContext.getResources().getColor(R.color.white));
            ((ViewHolder) holder).tv_discount_line.setTextColor(mContext.getResources().getColor(R.color.white));

        } else {
            ((ViewHolder) holder).ll_item.setBackgroundResource(R.drawable.btn_normal_30);
            ((ViewHolder) holder).tv_zbq_item.setBackgroundResource(R.drawable.chong_pj_bg);
            ((ViewHolder) holder).tv_zbq_item.setTextColor(mContext.getResources().getColor(R.color.green_444));
            ((ViewHolder) holder).tv_discount_money.setTextColor(mContext.getResources().getColor(R.color.color_noclick));
            ((ViewHolder) holder).tv_discount_line.setTextColor(mContext.getResources().getColor(R.color.color_noclick));

        }
        ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after binding still gets taps;
                // with none set, taps are ignored.
                if (mListener != null) {
                    // Passes the tapped row view and the position captured when this row was
                    // bound.
                    mListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which occurs when the constructor received null, counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * ButterKnife fills these fields through the generated binder from the constructor; they are
     * null before that.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_item)
        LinearLayout ll_item;

        @Bind(R.id.tv_title_left)
        TextView tv_title_left;

        @Bind(R.id.tv_butie_right)
        TextView tv_butie_right;

        @Bind(R.id.tv_packge_moeny)
        TextView tv_packge_moeny;

        @Bind(R.id.tv_zbq_item)
        TextView tv_zbq_item;

        @Bind(R.id.tv_discount_money)
        TextView tv_discount_money;

        @Bind(R.id.tv_discount_line)
        TextView tv_discount_line;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    /**
     * Null until setOnItemClickListener is called; each later call replaces the previous listener.
     */
    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener xListener) {
        this.mListener = xListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
