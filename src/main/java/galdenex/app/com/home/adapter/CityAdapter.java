/*
 * Renders CityBean rows as text, reading each bean's selected flag at bind time to choose the
 * highlighted or normal style. The list is shared with the caller, who can change selection flags
 * and then call notifyDataSetChanged, or append rows through addAll.
 */
package galdenex.app.com.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import galdenex.app.com.R;
import galdenex.app.com.common.bean.CityBean;

import java.util.List;

/**
 * Lists area names; the selected one is drawn with the green border and text. Taps reach the
 * item click listener through RecyclerAdapter.
 */
public class CityAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    private List<CityBean> listBean;

    /**
     * Keeps the caller's list itself, so later addAll acts on it.
     */
    public CityAdapter(Context context, List<CityBean> cityBeans) {
        listBean = cityBeans;
    }

    /**
     * Appends to the shared list and redraws every row. If the constructor got null, this throws
     * NullPointerException, although getItemCount treats null as zero rows.
     */
    public void addAll(List<CityBean> cityBeans) {
        listBean.addAll(cityBeans);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_filter_list whatever the viewType, so there is a single holder type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityBean cityBean = listBean.get(position);
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        TextView tv_name = ((ViewHolder) holder).tv_name;
        tv_name.setText(cityBean.getAreaName());
        // Both branches set background and colour, because a recycled row would otherwise keep its
        // previous style.
        if (cityBean.isSelected()) {
            tv_name.setBackgroundResource(R.drawable.btn_border_radius_green_all);
            // The colours are ARGB ints with full alpha in the top byte.
            tv_name.setTextColor(0XFF5FAD4A);
        } else {
            tv_name.setBackgroundResource(R.drawable.btn_border_radius_background_all);
            tv_name.setTextColor(0XFF666666);
        }
    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
