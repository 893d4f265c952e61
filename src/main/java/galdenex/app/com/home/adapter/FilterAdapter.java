/*
 * Shows a list of FilterBean entries as RecyclerView rows, each a single TextView holding the
 * bean's city name. Rows are inflated from item_filter_list, and each binding styles the text by
 * the bean's isSelected flag. A change in selection therefore appears only after the adapter is
 * notified and the row is bound again. The caller's list is kept as is and changed in place by
 * addAll and clear.
 */
package galdenex.app.com.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.home.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {


    private List<FilterBean> listBean = new ArrayList<>();
    private Context mContext;

    public FilterAdapter(Context context, List<FilterBean> filterBeen) {
        mContext = context;
        listBean = filterBeen;
        notifyDataSetChanged();
    }

    public void addAll(List<FilterBean> filterBeen) {
        listBean.addAll(filterBeen);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FilterBean filterBean = listBean.get(position);

        // A null entry is skipped, and the row keeps its previous binding.
        if (filterBean == null) {
            return;
        }
        ((ViewHolder)holder).tv_name.setText(filterBean.getCityname());
        // Selected entries get the green rounded border and 0XFF5FAD4A text, and all others get
        // the plain background drawable and 0XFF666666 text. Both branches set both properties, so
        // a recycled row never keeps the previous entry's style.
        if (filterBean.isSelected){
            ((ViewHolder)holder).tv_name.setBackgroundResource(R.drawable.btn_border_radius_green_all);
            ((ViewHolder)holder).tv_name.setTextColor(0XFF5FAD4A);
        }else{
            ((ViewHolder)holder).tv_name.setBackgroundResource(R.drawable.btn_border_radius_background_all);
            ((ViewHolder)holder).tv_name.setTextColor(0XFF666666);
        }

    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tv_name;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClick onItemClickListener;

    @Override
    public void setOnItemClickListener(OnItemClick listener) {
        this.onItemClickListener = listener;
    }
}
