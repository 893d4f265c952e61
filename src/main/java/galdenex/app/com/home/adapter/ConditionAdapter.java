/*
 * Lists selectable conditions in a RecyclerView. The first row shows a recommend image instead of
 * its name, and rows whose bean is selected are drawn in the selected state. The caller's list is
 * held directly: addAll, clear and setData change it and redraw all rows, and getItem reads a
 * row's bean back.
 */
package galdenex.app.com.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.home.bean.ConditionsBean;

import java.util.ArrayList;
import java.util.List;

public class ConditionAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with its argument. A null argument makes
     * getItemCount return 0, but every other list method here throws.
     */
    private List<ConditionsBean> listBean = new ArrayList<>();
    private Context mContext;

    public ConditionAdapter(Context context, List<ConditionsBean> list) {
        mContext = context;
        this.listBean = list;
        notifyDataSetChanged();
    }

    //增加数据
    public void addAll(List<ConditionsBean> result) {
        listBean.addAll(result);
        notifyDataSetChanged();
    }

    //清除数据
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    //设置点中数据
    public void setData(int position, ConditionsBean bean) {
        // position must be in 0..size-1, or set throws. The new bean's isSelected flag decides
        // that row's highlight on the next bind.
        listBean.set(position, bean);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_condition, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ConditionsBean bean = listBean.get(position);
        if (bean == null)
            return;

        // Row 0 hides the name and shows the image; every other row does the opposite. Both
        // branches set both views so that a recycled holder is fully reset.
        if (position == 0) {
            ((ViewHolder) holder).tv_name.setVisibility(View.GONE);
            ((ViewHolder) holder).iv_recommend.setVisibility(View.VISIBLE);

        } else {
            ((ViewHolder) holder).tv_name.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).iv_recommend.setVisibility(View.GONE);
        }

        // Both the container and the name get the selected state explicitly, so a recycled holder
        // never keeps a stale selection.
        if (bean.isSelected()) {
            ((ViewHolder) holder).ll_condition.setSelected(true);
            ((ViewHolder) holder).tv_name.setSelected(true);
        } else {
            ((ViewHolder) holder).ll_condition.setSelected(false);
            ((ViewHolder) holder).tv_name.setSelected(false);
        }


        ((ViewHolder) holder).tv_name.setText(bean.getConditionValue());

    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    //获取条目
    public ConditionsBean getItem(int position) {
        // Throws for an out-of-range position, like setData.
        return listBean.get(position);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.iv_recommend)
        ImageView iv_recommend;
        @Bind(R.id.ll_condition)
        LinearLayout ll_condition;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
