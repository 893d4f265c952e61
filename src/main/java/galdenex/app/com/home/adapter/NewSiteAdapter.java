/*
 * Feeds a RecyclerView list of charging sites: each SiteInfoBean in listBean becomes one row
 * inflated from new_item_site_list, and the nested ViewHolder gets that row's views through
 * ButterKnife. onBindViewHolder first hides the label-driven views, then shows the ones that match
 * labels in the bean's two label lists. It also fills prices, charger counts, distance, parking
 * fee and the operator logo. addAll and clear change listBean and then call notifyDataSetChanged.
 * Clicks on a row or on its navigation icon go to the single listener set by
 * setOnItemClickListener, along with the position captured at bind time.
 */
package galdenex.app.com.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.GlideHelper;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.home.bean.DemonLablesBean;
import galdenex.app.com.home.bean.LablesBean;
import galdenex.app.com.map.bean.SiteInfoBean;

import java.util.ArrayList;
import java.util.List;

public class NewSiteAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * This empty list is only a starting value; the constructor replaces it with the caller's own
     * list object.
     */
    private List<SiteInfoBean> listBean = new ArrayList<>();
    private Context mContext;


    /**
     * Keeps the list reference without copying it, so addAll and clear modify the caller's list. A
     * null lstBean gives zero rows in getItemCount, but addAll and clear would then throw.
     * mContext is used only for the logo load.
     */
    public NewSiteAdapter(Context context, List<SiteInfoBean> lstBean) {
        this.mContext = context;
        this.listBean = lstBean;
        notifyDataSetChanged();
    }

    /**
     * 添加数据列表
     *
     * @param lst
     */
    public void addAll(List<SiteInfoBean> lst) {
        listBean.addAll(lst);
        notifyDataSetChanged();
    }

    /**
     * 清空数据列表
     */
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row itself while parent's layout
        // params still apply to the row root. viewType is ignored because every row uses this one
        // layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_site_list, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_stationName)
        TextView tv_stationName;
        @Bind(R.id.tv_johnson)
        TextView tv_johnson;
        @Bind(R.id.tv_distance)
        TextView tv_distance;
        @Bind(R.id.tv_totalPrice)
        TextView tv_totalPrice;
        @Bind(R.id.tv_oldPrice)
        TextView tv_oldPrice;
        @Bind(R.id.frame_lay_id)
        FrameLayout frame_lay_id;
        @Bind(R.id.tv_kuai_index)
        TextView tv_kuai_index;
        @Bind(R.id.tv_kuai_sum)
        TextView tv_kuai_sum;
        @Bind(R.id.tv_man_index)
        TextView tv_man_index;
        @Bind(R.id.tv_man_sum)
        TextView tv_man_sum;
        @Bind(R.id.tv_operatorDiscount)
        TextView tv_operatorDiscount;
        @Bind(R.id.tv_position)
        TextView tv_position;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_parkFee)
        TextView tv_parkFee;
        @Bind(R.id.iv_daohang)
        ImageView iv_daohang;
        @Bind(R.id.ll_item)
        LinearLayout ll_item;//每个item的背景
        @Bind(R.id.tv_isParkingFree)
        TextView tv_isParkingFree;//每个item的是否免费停车
        @Bind(R.id.iv_image_xing)
        ImageView iv_image_xing;//几星站点
        @Bind(R.id.iv_demonstration)
        ImageView iv_demonstration;//示范站点
        @Bind(R.id.iv_logo)
        ImageView iv_logo;//运营商图标

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SiteInfoBean bean = listBean.get(position);
        // A null entry returns before any view is touched, so the row keeps whatever the recycled
        // holder last showed.
        if (bean == null) {
            return;
        }
        if (listBean.size() == position) {
            ((ViewHolder) holder).ll_item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    118));
        }
        ((ViewHolder) holder).tv_stationName.setText(bean.getStationName());
        ((ViewHolder) holder).tv_name.setText(bean.getOperatorName());
        // Both icons are hidden first and only switched on by a matching label, so a recycled row
        // does not keep another site's icons. The list and each label code must be non-null,
        // because size() and equals are called on them.
        List<DemonLablesBean> listDemonLablesBean = bean.getListDemonLablesBean();
        ((ViewHolder) holder).iv_image_xing.setVisibility(View.GONE);
        ((ViewHolder) holder).iv_demonstration.setVisibility(View.GONE);
        for (int i = 0; i < listDemonLablesBean.size(); i++) {
            DemonLablesBean demonLabels = listDemonLablesBean.get(i);
            if (demonLabels.getLableCode().equals("stationLevel")) {//星级
                if (!TextUtils.isEmpty(demonLabels.getLableName())) {
                    ((ViewHolder) holder).iv_image_xing.setVisibility(View.VISIBLE);
                    // Each known stationLevel name picks its own star mipmap. The icon is made
                    // visible before the name is checked, and if several stationLevel labels
                    // occur, the last one sets the image.
                    if (demonLabels.getLableName().equals("三星站点")) {
                        ((ViewHolder) holder).iv_image_xing.setImageResource(R.mipmap.icon_three_xing);
                    } else if (demonLabels.getLableName().equals("二星站点")) {
                        ((ViewHolder) holder).iv_image_xing.setImageResource(R.mipmap.icon_two_xing);
                    } else if (demonLabels.getLableName().equals("一星站点")) {
                        ((ViewHolder) holder).iv_image_xing.setImageResource(R.mipmap.icon_one_xing);
                    }
                }
            }
            // Only a demonstration label whose name is exactly 示范站点 shows iv_demonstration; any
            // other name leaves it hidden by the reset above.
            if (demonLabels.getLableCode().equals("demonstration")) {//示范站点
                if (!TextUtils.isEmpty(demonLabels.getLableName())) {
                    if (demonLabels.getLableName().equals("示范站点")) {
                        ((ViewHolder) holder).iv_demonstration.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // The same hide-then-show reset applies to the four text labels from getLstLablesBean,
        // which is a separate list from getListDemonLablesBean.
        List<LablesBean> listLablesBean = bean.getLstLablesBean();
        ((ViewHolder) holder).tv_johnson.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_position.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_isParkingFree.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_operatorDiscount.setVisibility(View.GONE);
        for (int i = 0; i < listLablesBean.size(); i++) {
            LablesBean labels = listLablesBean.get(i);
            if (labels.getLableCode().equals("specialPurposeDesc")) {//适用车型
                // For specialPurposeDesc only the visibility changes and tv_johnson's text is
                // never set. position and operatorDiscountFlag, by contrast, also write the label
                // name.
                if (TextUtils.isEmpty(labels.getLableName())) {
                    ((ViewHolder) holder).tv_johnson.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).tv_johnson.setVisibility(View.VISIBLE);
                }
            }
            if (labels.getLableCode().equals("position")) {//位置
                if (TextUtils.isEmpty(labels.getLableName())) {
                    ((ViewHolder) holder).tv_position.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).tv_position.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tv_position.setText(labels.getLableName());
                }
            }
            // An empty parkFeeType name writes 暂无相关信息 but leaves tv_isParkingFree hidden by the
            // reset; only a non-empty name makes it visible.
            if (labels.getLableCode().equals("parkFeeType")) {//是否收取停车费
                if (TextUtils.isEmpty(labels.getLableName())) {
                    ((ViewHolder) holder).tv_isParkingFree.setText("暂无相关信息");
                } else {
                    ((ViewHolder) holder).tv_isParkingFree.setText(labels.getLableName());//是否收取停车费
                    ((ViewHolder) holder).tv_isParkingFree.setVisibility(View.VISIBLE);
                }
            }
            if (labels.getLableCode().equals("operatorDiscountFlag")) {//运营商优惠标签
                if (TextUtils.isEmpty(labels.getLableName())) {
                    ((ViewHolder) holder).tv_operatorDiscount.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).tv_operatorDiscount.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tv_operatorDiscount.setText(labels.getLableName());
                }
            }
        }
        //下面这个逻辑用于控制价格和优惠信息的显示
        if (!TextUtils.isEmpty(bean.getTotalPrice()) && !bean.getTotalPrice().equals("null")) {
            // An empty value and the literal string "null" both fall to the else branch and show
            // "--". The value -1 also shows "--" and hides frame_lay_id. Otherwise a value such as
            // 30 shows ¥30 and the frame, but the discount block below runs next and can override
            // both.
            if (bean.getTotalPrice().equals("-1")) {
                ((ViewHolder) holder).frame_lay_id.setVisibility(View.GONE);
                ((ViewHolder) holder).tv_totalPrice.setText("--");
            } else {
                ((ViewHolder) holder).frame_lay_id.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tv_totalPrice.setText("¥" + bean.getTotalPrice());
            }
        } else {
            ((ViewHolder) holder).tv_totalPrice.setText("--");
        }
        // This block runs after the total-price block and has the final say on frame_lay_id. With
        // total 30 and discount 25, the row shows ¥25, the frame, and tv_oldPrice 30 (written
        // without the ¥ prefix). With total 30 and discount -1, it shows ¥30 and hides the frame.
        // With total 30 and an empty discount, it keeps ¥30 but hides the frame.
        if (!TextUtils.isEmpty(bean.getDiscountTotalPrice()) && !bean.getDiscountTotalPrice().equals("null")) {
            if (bean.getDiscountTotalPrice().equals("-1")) {
                ((ViewHolder) holder).frame_lay_id.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getTotalPrice()) && !bean.getTotalPrice().equals("null") && !bean.getTotalPrice().equals("-1")) {
                    ((ViewHolder) holder).tv_totalPrice.setText("¥" + bean.getTotalPrice());
                }
            } else {
                ((ViewHolder) holder).tv_totalPrice.setText("¥" + bean.getDiscountTotalPrice());
                ((ViewHolder) holder).frame_lay_id.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tv_oldPrice.setText(bean.getTotalPrice());
            }
        } else {
            ((ViewHolder) holder).frame_lay_id.setVisibility(View.GONE);
        }
        //设置剩余充电桩数量
        if (!TextUtils.isEmpty(bean.getDirectAvaliable())) {
            ((ViewHolder) holder).tv_kuai_index.setText(bean.getDirectAvaliable());
        } else {
            ((ViewHolder) holder).tv_kuai_index.setText("");
        }
        // Empty counts clear the text, so a recycled holder does not show another site's
        // charger numbers.
        if (!TextUtils.isEmpty(bean.getDirectTotal())) {
            ((ViewHolder) holder).tv_kuai_sum.setText("/" + bean.getDirectTotal());
        } else {
            ((ViewHolder) holder).tv_kuai_sum.setText("");
        }
        // The alternating counts follow the same pattern as the direct ones. For example,
        // available 3 and total 8 render as 3 and /8, and an empty value clears its view.
        if (!TextUtils.isEmpty(bean.getAlternatingAvaliable())) {
            ((ViewHolder) holder).tv_man_index.setText(bean.getAlternatingAvaliable());
        } else {
            ((ViewHolder) holder).tv_man_index.setText("");
        }
        if (!TextUtils.isEmpty(bean.getAlternatingTotal())) {
            ((ViewHolder) holder).tv_man_sum.setText("/" + bean.getAlternatingTotal());
        } else {
            ((ViewHolder) holder).tv_man_sum.setText("");
        }
        //设置距离
        if (TextUtils.isEmpty(bean.getDistance())) {
            ((ViewHolder) holder).tv_distance.setText("未知");
        } else {
            ((ViewHolder) holder).tv_distance.setText(bean.getDistance());
        }
        // Like the distance, the park fee never stays blank: a missing value gets the fixed
        // placeholder text.
        if (TextUtils.isEmpty(bean.getParkFee())) {
            ((ViewHolder) holder).tv_parkFee.setText("暂无相关信息");
        } else {
            ((ViewHolder) holder).tv_parkFee.setText(bean.getParkFee());
        }
        // Runs on every bind with the current bean's logo, passing error_tip as the drawable
        // resource for iv_logo.
        GlideHelper.showCircleImage(mContext,
                bean.getOperatorLogo(), R.mipmap.error_tip, ((ViewHolder) holder).iv_logo);
        ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is dropped while no listener is set. The position passed is the one
                // captured when this row was last bound.
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
        ((ViewHolder) holder).iv_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon reports through onRightItemClick, using the same captured
                // position.
                if (mListener != null) {
                    mListener.onRightItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor counts as zero rows here.
        return listBean == null ? 0 : listBean.size();
    }

    private onItemClickListener mListener;

    //暴露接口
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);
    }

    //提供set方法
    public void setOnItemClickListener(onItemClickListener l) {
        // Only one listener is held: a later call replaces the earlier one, and passing null stops
        // clicks from being forwarded.
        this.mListener = l;
    }
}
