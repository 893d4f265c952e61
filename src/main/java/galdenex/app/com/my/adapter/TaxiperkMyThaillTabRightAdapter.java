/*
 * Lists package refunds, one row inflated from taxi_mytab_right_adapter_item per TaxiPerkInfo.
 * onBindViewHolder copies three times, the package name, the refund state and four amounts into
 * the holder's TextViews. Amounts get a unit suffix, and any null or empty value becomes an empty
 * string with no suffix, so a recycled row never keeps an earlier item's text. addAll and clear
 * change the shared list and redraw all rows.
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
import galdenex.app.com.my.bean.TaxiPerkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:套餐退款列表
 */
public class TaxiperkMyThaillTabRightAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Replaced by the constructor argument, so addAll and clear act on the caller's list itself.
     */
    private List<TaxiPerkInfo> listBean = new ArrayList<>();
    private onItemClickListener mListener;

    public TaxiperkMyThaillTabRightAdapter(Context mContext, List<TaxiPerkInfo> listBean) {
        this.mContext = mContext;
        this.listBean = listBean;
        this.notifyDataSetChanged();
    }

    public void addAll(List<TaxiPerkInfo> listBean) {
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    public void clear() {
        this.listBean.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.taxi_mytab_right_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // There is no null check, so a null entry throws at its first getter call.
        TaxiPerkInfo bean = listBean.get(position);

        if(!TextUtils.isEmpty(bean.getBuyTime())){
            ((ViewHolder) holder).tv_item_bytime.setText(bean.getBuyTime());
        } else{
            ((ViewHolder) holder).tv_item_bytime.setText("");
        }

        if(!TextUtils.isEmpty(bean.getEffectTime())){
            ((ViewHolder) holder).tv_item_sxtime.setText(bean.getEffectTime());
        } else{
            ((ViewHolder) holder).tv_item_sxtime.setText("");
        }

        // tv_item_tktime is filled from the expiry date.
        if(!TextUtils.isEmpty(bean.getExpireDate())){
            ((ViewHolder) holder).tv_item_tktime.setText(bean.getExpireDate());
        } else{
            ((ViewHolder) holder).tv_item_tktime.setText("");
        }

        if(!TextUtils.isEmpty(bean.getPackageName())){
            ((ViewHolder) holder).tv_item_name.setText(bean.getPackageName());
        } else{
            ((ViewHolder) holder).tv_item_name.setText("");
        }

        // Shows the refund state, where the left-tab adapter shows the package state.
        if(!TextUtils.isEmpty(bean.getRefundState())){
            ((ViewHolder) holder).tv_item_state.setText(bean.getRefundState());
        } else{
            ((ViewHolder) holder).tv_item_state.setText("");
        }

        // The suffix is added only to a non-empty value: "30" shows as "30元", while an empty value
        // shows nothing rather than a bare 元.
        if(!TextUtils.isEmpty(bean.getPackagePayMoney())){
            ((ViewHolder) holder).tv_item_sfmoeny.setText(bean.getPackagePayMoney()+"元");
        } else{
            ((ViewHolder) holder).tv_item_sfmoeny.setText("");
        }

        // The used electricity value takes the 度 suffix instead of 元.
        if(!TextUtils.isEmpty(bean.getPackageUsedElect())){
            ((ViewHolder) holder).tv_item_dian.setText(bean.getPackageUsedElect()+"度");
        } else{
            ((ViewHolder) holder).tv_item_dian.setText("");
        }

        // tv_item_sydian shows the used money with 元, not the used electricity.
        if(!TextUtils.isEmpty(bean.getPackageUsedMoney())){
            ((ViewHolder) holder).tv_item_sydian.setText(bean.getPackageUsedMoney()+"元");
        } else{
            ((ViewHolder) holder).tv_item_sydian.setText("");
        }

        // The refund amount is suffixed like the other money values.
        if(!TextUtils.isEmpty(bean.getPackageRefundMoney())){
            ((ViewHolder) holder).tv_item_tkmoney.setText(bean.getPackageRefundMoney()+"元");
        } else{
            ((ViewHolder) holder).tv_item_tkmoney.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_item_bytime)
        TextView tv_item_bytime;
        @Bind(R.id.tv_item_sxtime)
        TextView tv_item_sxtime;
        @Bind(R.id.tv_item_tktime)
        TextView tv_item_tktime;
        @Bind(R.id.tv_item_name)
        TextView tv_item_name;
        @Bind(R.id.tv_item_state)
        TextView tv_item_state;
        @Bind(R.id.tv_item_sfmoeny)
        TextView tv_item_sfmoeny;
        @Bind(R.id.tv_item_dian)
        TextView tv_item_dian;
        @Bind(R.id.tv_item_sydian)
        TextView tv_item_sydian;
        @Bind(R.id.tv_item_tkmoney)
        TextView tv_item_tkmoney;

        /**
         * Binding in the constructor means each holder's fields are set once, when its row is
         * inflated.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
