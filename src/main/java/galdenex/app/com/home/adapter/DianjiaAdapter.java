/*
 * Shows a list of price periods in a RecyclerView, one row per period. Each row has its start and
 * end times, electricity fee, service fee, their sum and a device-type badge. Rows for which
 * DateUtil.timeCompare2 returns true for their start and end times show an extra marker image. The
 * list given to the constructor is held directly, and addAll and clear change it and redraw
 * everything.
 */
package galdenex.app.com.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import business.com.commonutils.BigDecimalUtil;
import business.com.commonutils.DateUtil;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.home.bean.DianjiaBean;

import java.util.ArrayList;
import java.util.List;

public class DianjiaAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with its argument. A null argument makes
     * getItemCount return 0, but addAll and clear throw.
     */
    private List<DianjiaBean> listBean = new ArrayList<>();
    private Context mContext;
    /**
     * setOnItemClickListener stores this listener, but no code in this class calls it.
     */
    private onItemClickListener mListener;

    public DianjiaAdapter(Context context, List<DianjiaBean> list) {
        mContext = context;
        this.listBean = list;
        notifyDataSetChanged();
    }

    //增加数据
    public void addAll(List<DianjiaBean> result) {
        listBean.addAll(result);
        notifyDataSetChanged();
    }


    //清除数据
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dianjia_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null bean ends the bind early, so the holder keeps showing its earlier content.
        final DianjiaBean bean = listBean.get(position);
        if (bean == null)
            return;

        // Equipment type "1" or "3" gets the green 直 badge; any other value gets the blue 交 badge.
        // getEquipmentType must not return null, or equals throws.
        if (bean.getEquipmentType().equals("1") || bean.getEquipmentType().equals("3")) {
            ((ViewHolder) holder).tv_shebei_type.setText("直");
            ((ViewHolder) holder).tv_shebei_type.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            ((ViewHolder) holder).tv_shebei_type.setText("交");
            ((ViewHolder) holder).tv_shebei_type.setBackgroundResource(R.drawable.btn_border_radius_blue_all);
        }

        ((ViewHolder) holder).tv_start_time.setText(bean.getStartTime());
        ((ViewHolder) holder).tv_end_time.setText(bean.getEndTime());
        ((ViewHolder) holder).tv_dianfei.setText("电费" + bean.getElecFee() + "元/度");
        ((ViewHolder) holder).tv_service.setText("服务费" + bean.getServFee() + "元/度");

        // Both fee strings must parse as doubles, or parseDouble throws and the row fails to bind.
        // They are summed through BigDecimalUtil.add, and the sum is shown through
        // strToBigDecimal.
        double total = BigDecimalUtil.add(Double.parseDouble(bean.getElecFee()), Double.parseDouble(bean.getServFee()));
        ((ViewHolder) holder).tv_total.setText("" + BigDecimalUtil.strToBigDecimal(String.valueOf(total)));


        // The result decides whether the marker is shown. Both branches set visibility so that a
        // recycled holder does not keep the previous row's marker.
        boolean isBetween = DateUtil.timeCompare2(bean.getStartTime(), bean.getEndTime());
        if (isBetween) {
            ((ViewHolder) holder).img_current.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).img_current.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * None of these callbacks is invoked anywhere in this adapter.
     */
    public interface onItemClickListener {
        void onLeftItemClick(View view, int i);

        void onRightItemClick(View view, int i);

        void onBtnCancelClick(View view, int i);

        void onBtnClick(View view, int i);

        void onItemClick(View view, int i);

    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }


    /**
     * The field names must match those the ViewBinder assigns by id when ButterKnife.bind runs in
     * the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_total)
        TextView tv_total;
        @Bind(R.id.tv_dianfei)
        TextView tv_dianfei;
        @Bind(R.id.tv_service)
        TextView tv_service;
        @Bind(R.id.tv_start_time)
        TextView tv_start_time;
        @Bind(R.id.tv_end_time)
        TextView tv_end_time;
        @Bind(R.id.tv_shebei_type)
        TextView tv_shebei_type;
        @Bind(R.id.img_current)
        ImageView img_current;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
