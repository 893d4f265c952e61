/*
 * Shows a list of operators as rows, each with a name and a checked or unchecked icon, and reports
 * row taps through a listener. The constructor keeps the list it is given by reference, so addAll
 * and clear change the caller's list and then ask the view to redraw. Each bean holds its own
 * selection state, which this adapter only reads.
 */
package galdenex.app.com.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.order.bean.OperatorBean;

import java.util.ArrayList;
import java.util.List;

public class ChargeMerchantAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<OperatorBean> listBean = new ArrayList<>();

    private onItemClickListener mListener;

    public ChargeMerchantAdapter(Context mContext, List<OperatorBean> list) {
        this.mContext = mContext;
        this.listBean = list;

        notifyDataSetChanged();

    }

    public void addAll(List<OperatorBean> addlist) {
        listBean.addAll(addlist);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chargemerchant_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The position indexes straight into the backing list. A null entry returns early, leaving
        // the row's icon, text and click listener as they were from its last bind.
        OperatorBean bean = listBean.get(position);
        if (bean == null) {
            return;
        }

        // The icon only mirrors the bean's selected flag. To change it, update the bean and then
        // rebind the row, for example through notifyDataSetChanged.
        if (bean.isSelected()) {
            ((ViewHolder) holder).iv_icon.setImageResource(R.mipmap.checked_icon);
        }
        else {
            ((ViewHolder) holder).iv_icon.setImageResource(R.mipmap.unchecked_icon);
        }
        ((ViewHolder) holder).tv_name.setText(bean.getOperatorName());

        ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored. The position passed is the one
                // captured at bind time, so it goes stale if rows shift without a rebind.
                if(mListener!=null){
                    mListener.onItemClick(v,position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.iv_icon)
        ImageView iv_icon;
        @Bind(R.id.ll_item)
        RelativeLayout ll_item;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Of these callbacks, this adapter calls only onItemClick.
     */
    public interface onItemClickListener {
        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);

        void onItemClick(View view, int position);
    }
}
