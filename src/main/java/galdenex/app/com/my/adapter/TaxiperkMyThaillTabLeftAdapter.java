/*
 * Lists taxi perk packages, one row inflated from taxi_mytab_thaill_adapter_item per TaxiPerkInfo.
 * onBindViewHolder copies the name, state, buy time, effect time and expiry date into the holder's
 * TextViews. It writes an empty string for any null or empty value, so a recycled row never shows
 * a previous package's text. The answer row is shown with the same fixed label for every item.
 * addAll and clear change the shared list and redraw all rows.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.TaxiPerkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:套餐列表
 */
public class TaxiperkMyThaillTabLeftAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Replaced by the constructor's list, which addAll and clear then modify directly.
     */
    private List<TaxiPerkInfo> listBean = new ArrayList<>();
    private onItemClickListener mListener;

    public TaxiperkMyThaillTabLeftAdapter(Context mContext, List<TaxiPerkInfo> listBean) {
        this.mContext = mContext;
        this.listBean = listBean;
        this.notifyDataSetChanged();
    }

    public void addAll(List<TaxiPerkInfo> listBean) {
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    /**
     * Empties the very list passed to the constructor, since no copy was made.
     */
    public void clear() {
        this.listBean.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.taxi_mytab_thaill_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Unlike RefundListAdapter, there is no null check here, so a null entry throws on the
        // first getter call.
        TaxiPerkInfo bean = listBean.get(position);

        if(!TextUtils.isEmpty(bean.getPackageName())){
            ((ViewHolder) holder).tv_item_name.setText(bean.getPackageName());
        } else{
            ((ViewHolder) holder).tv_item_name.setText("");
        }

        // After the state, the answer row is made visible and given the same fixed label on every
        // row, independent of the bean.
        if(!TextUtils.isEmpty(bean.getPackageState())){
            ((ViewHolder) holder).tv_item_state.setText(bean.getPackageState());
        } else{
            ((ViewHolder) holder).tv_item_state.setText("");
        }

            ((ViewHolder) holder).rl_item_answer.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).tv_item_answer.setText("失败原因");

        if(!TextUtils.isEmpty(bean.getBuyTime())){
            ((ViewHolder) holder).tv_item_bytime.setText(bean.getBuyTime());
        } else{
            ((ViewHolder) holder).tv_item_bytime.setText("");
        }
        // tv_item_sumtime receives the effect time, while tv_item_endtime below receives the
        // expiry date.
        if(!TextUtils.isEmpty(bean.getEffectTime())){
            ((ViewHolder) holder).tv_item_sumtime.setText(bean.getEffectTime());
        } else{
            ((ViewHolder) holder).tv_item_sumtime.setText("");
        }
        if(!TextUtils.isEmpty(bean.getExpireDate())){
            ((ViewHolder) holder).tv_item_endtime.setText(bean.getExpireDate());
        } else{
            ((ViewHolder) holder).tv_item_endtime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows instead of throwing.
        return listBean == null ? 0 : listBean.size();
    }

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and are null before that call.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_item)
        LinearLayout ll_item;
        @Bind(R.id.tv_item_name)
        TextView tv_item_name;
        @Bind(R.id.tv_item_state)
        TextView tv_item_state;
        @Bind(R.id.tv_item_answer)
        TextView tv_item_answer;
        @Bind(R.id.tv_item_bytime)
        TextView tv_item_bytime;
        @Bind(R.id.tv_item_sumtime)
        TextView tv_item_sumtime;
        @Bind(R.id.tv_item_endtime)
        TextView tv_item_endtime;
        @Bind(R.id.rl_item_answer)
        RelativeLayout rl_item_answer;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
