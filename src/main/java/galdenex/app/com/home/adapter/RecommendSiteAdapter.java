/*
 * Feeds a RecyclerView with one row per RecommendSiteBean, inflating item_recommendsite_list and
 * filling in the name, operator, distance, station-level tag, price and star rating. The adapter
 * keeps the list reference given to the constructor, and addAll and clear change that same list
 * and then refresh the whole view. onBindViewHolder first hides several views and all three level
 * tags and only then shows what the bean selects, because recycled rows would otherwise keep a
 * previous row's state. Clicks on the row container go to the listener stored by
 * setOnItemClickListener, which is read at click time.
 */
package galdenex.app.com.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.BigDecimalUtil;
import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.home.bean.DemonLablesBean;
import galdenex.app.com.home.bean.RecommendSiteBean;
import galdenex.app.com.view.StarLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendSiteAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<RecommendSiteBean> listBean = new ArrayList<>();
    private OnItemClick onItemClickListener;

    /**
     * Stores the caller's list itself, so later changes by the caller show up at the next refresh.
     */
    public RecommendSiteAdapter(Context context, List<RecommendSiteBean> listBean) {
        mContext = context;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    public void addAll(List<RecommendSiteBean> listBean) {
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list, which is also the list the caller passed in.
     */
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommendsite_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final RecommendSiteBean bean;
        bean = listBean.get(position);
        // A null entry returns before anything is reset, so the recycled row keeps what it showed
        // last.
        if (bean == null) {
            return;
        }
        ((ViewHolder) holder).tv_stationName.setText(bean.getStationName());//充电站名称
        bean.getLstLablesBean();
        bean.getLstLablesBean();
        ((ViewHolder) holder).tv_operatorDiscount.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_level.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_position.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_isParkingFree.setVisibility(View.GONE);

        String operatorName = bean.getOperatorName();
        ((ViewHolder) holder).tv_demonstration.setText(operatorName);

        ((ViewHolder) holder).tv_distance.setText(bean.getDistance() + "km");
        List<DemonLablesBean> listDemonLablesBean = bean.getListDemonLablesBean();
        ((ViewHolder) holder).tv_level3.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_level2.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_level1.setVisibility(View.GONE);

        // The label list decides how price is shown. With labels, an empty price or "-1" shows
        // "--" and hides the currency sign, and other values are normalized through
        // BigDecimalUtil. Without labels, the raw string is shown and the sign's visibility is
        // left unchanged.
        if (listDemonLablesBean!=null){
            for (int i = 0; i < listDemonLablesBean.size(); i++) {
                DemonLablesBean demonLabels = listDemonLablesBean.get(i);
                // Only labels coded stationLevel count. Each one reveals a single tag: the two
                // literal names select tv_level3 or tv_level2, and any other non-empty name falls
                // to tv_level1. Several such labels can show several tags.
                if(demonLabels.getLableCode().equals("stationLevel")){
                    if (TextUtils.isEmpty(demonLabels.getLableName())){
                        ((ViewHolder) holder).tv_level3.setVisibility(View.GONE);
                        ((ViewHolder) holder).tv_level2.setVisibility(View.GONE);
                        ((ViewHolder) holder).tv_level1.setVisibility(View.GONE);
                    }else {
                        //显示等级标签显示
                        if (demonLabels.getLableName().equals("三星站点")){
                            ((ViewHolder) holder).tv_level3.setVisibility(View.VISIBLE);
                            ((ViewHolder) holder).tv_level3.setText(demonLabels.getLableName());
                        }else if (demonLabels.getLableName().equals("二星站点")){
                            ((ViewHolder) holder).tv_level2.setVisibility(View.VISIBLE);
                            ((ViewHolder) holder).tv_level2.setText(demonLabels.getLableName());
                        }else {
                            ((ViewHolder) holder).tv_level1.setVisibility(View.VISIBLE);
                            ((ViewHolder) holder).tv_level1.setText(demonLabels.getLableName());
                        }
                    }
                }
            }
            //价格
            if (TextUtils.isEmpty(bean.getTotalPrice())){
                ((ViewHolder) holder).tv_totalPrice.setText("--");
                ((ViewHolder) holder).tv_totalPrice_fuhao.setVisibility(View.GONE);
            }else {
                // "-1" is treated the same as a missing price.
                if (bean.getTotalPrice().equals("-1") ){
                    ((ViewHolder) holder).tv_totalPrice_fuhao.setVisibility(View.GONE);
                    ((ViewHolder) holder).tv_totalPrice.setText("--");
                }else {
                    ((ViewHolder) holder).tv_totalPrice_fuhao.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tv_totalPrice.setText(String.valueOf(BigDecimalUtil.strToBigDecimal(bean.getTotalPrice())));//充电费用
                }

            }

        }
        //价格
        else if (TextUtils.isEmpty(bean.getTotalPrice())){
            ((ViewHolder) holder).tv_totalPrice.setText("--");
        }else {
            ((ViewHolder) holder).tv_totalPrice.setText(bean.getTotalPrice());//充电费用
        }

        //星级设置
        if (TextUtils.isEmpty(bean.getCommentScore())) {
            ((ViewHolder) holder).ll_stars.setStarNumber("0", 100, false);
        } else {
            // The score counts half stars. For example, 7 gives star = 3 and a remainder of 1, so
            // three and a half stars are drawn. An empty score draws zero stars.
            int i = Integer.parseInt(bean.getCommentScore());
            int star = i / 2;
            int yushu = i % 2;
            boolean isHalf = false;
            if (yushu > 0) {
                isHalf = true;
            }
            ((ViewHolder) holder).ll_stars.setStarNumber(String.valueOf(star), 100, isHalf);
        }
        ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            // position is the index captured when the row was bound, not read again when the click
            // happens.
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when the list is null, so an adapter built with null still renders
        // empty.
        return listBean == null ? 0 : listBean.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        // Replaces any earlier listener. A null value stops click callbacks, because onClick
        // checks for null.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the row's views so each bind reuses them instead of searching the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_stationName)
        TextView tv_stationName;
        @Bind(R.id.tv_position)
        TextView tv_position;
        @Bind(R.id.tv_isParkingFree)
        TextView tv_isParkingFree;
        @Bind(R.id.tv_totalPrice_fuhao)
        TextView tv_totalPrice_fuhao;
        @Bind(R.id.tv_totalPrice)
        TextView tv_totalPrice;
        @Bind(R.id.tv_oldPrice)
        TextView tv_oldPrice;
        @Bind(R.id.ll_item)
        LinearLayout ll_item;
        @Bind(R.id.ll_stars)
        StarLayout ll_stars;
        @Bind(R.id.tv_level)
        TextView tv_level;
        @Bind(R.id.tv_demonstration)
        TextView tv_demonstration;
        @Bind(R.id.tv_level3)
        TextView tv_level3;
        @Bind(R.id.tv_level2)
        TextView tv_level2;
        @Bind(R.id.tv_level1)
        TextView tv_level1;
        @Bind(R.id.tv_operatorDiscount)
        TextView tv_operatorDiscount;
        @Bind(R.id.tv_vincode)
        TextView tv_vincode;
        @Bind(R.id.tv_distance)
        TextView tv_distance;

        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields through the generated
            // RecommendSiteAdapter$ViewHolder$$ViewBinder; any of those ids missing from the
            // layout makes this call fail.
            ButterKnife.bind(this, view);
        }
    }
}
