/*
 * Supplies a RecyclerView with one row per DianliuBean, built from the item_dianliu_list layout.
 * onCreateViewHolder inflates a row and wraps it in a ViewHolder whose fields ButterKnife fills.
 * onBindViewHolder then writes the bean's connector id, power, status dot and colour, and parking
 * status into those fields. The list is shared with the caller and changed in place by addAll and
 * clear, and each of those asks the RecyclerView to redraw every row.
 */
package galdenex.app.com.home.adapter;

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
import galdenex.app.com.home.bean.DianliuBean;

import java.util.ArrayList;
import java.util.List;

public class DianliuAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    private List<DianliuBean> listBean=new ArrayList<>();
    private Context mContext;

    public DianliuAdapter(Context context, List<DianliuBean> dianliuBeen) {
        mContext=context;
        // Keeps the caller's list object rather than a copy, so later addAll and clear calls
        // change that same list.
        listBean=dianliuBeen;
        notifyDataSetChanged();
    }

    public void addAll(List<DianliuBean> dianliuBeen) {
        listBean.addAll(dianliuBeen);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dianliu_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DianliuBean dianBean=listBean.get(position);
        // A null entry is skipped, so the row keeps the text and colours from its previous
        // binding.
        if (dianBean == null) {
            return;
        }
        ((ViewHolder) holder).tv_shebei_no.setText(dianBean.getConnectorId());
        ((ViewHolder) holder).tv_dianliu.setText(dianBean.getConnectorPower()+"kw");
        // Each recognised status string picks a dot drawable and a matching ARGB text colour for
        // tv_status. A status that matches none of the six branches changes neither, so both keep
        // what the holder had before.
        if (dianBean.getConnectorStatus().equals("空闲")){
            ((ViewHolder) holder).tv_dot.setBackgroundResource(R.drawable.dot_green);
            ((ViewHolder) holder).tv_status.setTextColor(0XFF5FAD4A);//空闲
        }else if (dianBean.getConnectorStatus().equals("充电")){
            ((ViewHolder) holder).tv_dot.setBackgroundResource(R.drawable.dot_orange);
            ((ViewHolder) holder).tv_status.setTextColor(0XFFFFB756);//充电
        }else if (dianBean.getConnectorStatus().equals("故障")){
            ((ViewHolder) holder).tv_dot.setBackgroundResource(R.drawable.dot_red);
            ((ViewHolder) holder).tv_status.setTextColor(0XFFF54511);//故障
        }else if (dianBean.getConnectorStatus().equals("占用")){
            ((ViewHolder) holder).tv_dot.setBackgroundResource(R.drawable.dot_blue3a);
            ((ViewHolder) holder).tv_status.setTextColor(0XFF3AD4BC);//占用
        }else if (dianBean.getConnectorStatus().equals("离线")){
            ((ViewHolder) holder).tv_dot.setBackgroundResource(R.drawable.dot_gray_9);
            ((ViewHolder) holder).tv_status.setTextColor(0XFF999999);//离线
        }else if (dianBean.getConnectorStatus().equals("未知")){
            ((ViewHolder) holder).tv_dot.setBackgroundResource(R.drawable.dot_black);
            ((ViewHolder) holder).tv_status.setTextColor(0XFF465361);//未知
        }

        ((ViewHolder) holder).tv_status.setText(dianBean.getConnectorStatus());

        // The parking line is hidden when its value is the same literal as the last status branch
        // above; any other value is shown after a fixed label.
        if (dianBean.getParkStatus().equals("未知")){
            ((ViewHolder) holder).tv_parkStatus.setVisibility(View.GONE);
        }
        else{
            ((ViewHolder) holder).tv_parkStatus.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_parkStatus.setText("车位状态: "+dianBean.getParkStatus());
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here.
        return listBean == null ? 0 : listBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_shebei_no)
        TextView tv_shebei_no;
        @Bind(R.id.tv_dianliu)
        TextView tv_dianliu;
        @Bind(R.id.tv_dot)
        TextView tv_dot;
        @Bind(R.id.tv_status)
        TextView tv_status;
        @Bind(R.id.tv_parkStatus)
        TextView tv_parkStatus;

        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from view by id, and onBindViewHolder depends on these fields
            // being set.
            ButterKnife.bind(this, view);
        }
    }

    private onItemClickListener mListener;


    /**
     * Callbacks for row, side and button clicks; setOnItemClickListener stores one implementation
     * in mListener and replaces any earlier one.
     */
    public interface onItemClickListener {

        void onItemClick(View v, int position);

        void onLeftItemClick(View v, int position);

        void onRightItemClick(View v, int position);

        void onBtnClick(View v, int position);

        void onBtnCancelClick(View v, int position);
    }

    public void setOnItemClickListener(onItemClickListener listener) { this.mListener = listener; }
}
