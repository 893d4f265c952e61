/*
 * Shows a list of SiteInfoBean entries as RecyclerView rows. onCreateViewHolder inflates
 * item_site_list into a ViewHolder whose fields ButterKnife fills, and onBindViewHolder turns one
 * bean's string fields into text, visibility and colors for distance, prices, the directAvaliable
 * and alternatingAvaliable values, label badges, park fee and star rating. Rows read from
 * listBean, which the constructor takes from the caller; addAll and clear change that list in
 * place and then request a full redraw. Taps on a row or on ll_daohang are passed with the row
 * position to the listener set through setOnItemClickListener.
 */
package galdenex.app.com.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.home.bean.DemonLablesBean;
import galdenex.app.com.home.bean.LablesBean;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.view.StarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 站点列表
 */

public class CouponSitesAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    private Context mContext;


    /**
     * Backing data for every row. The constructor replaces this default with the caller's list, so
     * addAll and clear modify the caller's own list object.
     */
    private List<SiteInfoBean> listBean = new ArrayList<>();


    /**
     * A null list reports zero rows, so no binding is requested.
     */
    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * A null list shows zero rows, but addAll and clear need a non-null one.
     */
    public CouponSitesAdapter(Context context, List<SiteInfoBean> listBean) {
        this.mContext = context;
        this.listBean = listBean;
        notifyDataSetChanged();

    }

    /**
     * Appends to the current list and redraws all rows; the argument must be non-null because
     * List.addAll iterates it.
     */
    public void addAll(List<SiteInfoBean> listBean) {
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list, and with it the caller's list, then redraws with zero rows.
     */
    public void clear() {
        this.listBean.clear();
        notifyDataSetChanged();
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; the parent is
     * still passed so the layout root's parameters are applied.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_site_list, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Views are set explicitly in both branches of most checks because a recycled holder still
     * carries the previous row's text, visibility and colors.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        SiteInfoBean bean = listBean.get(position);

        // A null entry returns early and leaves the holder as the previously bound row left it.
        if (null == bean) {
            return;
        }

        ((ViewHolder) holder).tv_stationName.setText(bean.getStationName());
        // An empty or null distance shows a fixed placeholder text instead of a blank.
        if (TextUtils.isEmpty(bean.getDistance())) {
            ((ViewHolder) holder).tv_distance.setText("未知");
        } else {
            ((ViewHolder) holder).tv_distance.setText(bean.getDistance());
        }
        // The string -1 marks a missing price. In that case tv_totalPrice_fuhao is hidden and "--"
        // is shown. For example, "35" shows the tv_totalPrice_fuhao view and "35".
        if (TextUtils.isEmpty(bean.getTotalPrice())) {
            ((ViewHolder) holder).tv_totalPrice.setText("--");
        } else {
            if (bean.getTotalPrice().equals("-1")) {
                ((ViewHolder) holder).tv_totalPrice_fuhao.setVisibility(View.GONE);
                ((ViewHolder) holder).tv_totalPrice.setText("--");
            } else {
                ((ViewHolder) holder).tv_totalPrice_fuhao.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tv_totalPrice.setText(bean.getTotalPrice());
            }

        }

        // A discount price overrides the total shown above. For example, total "50" with discount
        // "40" gives tv_totalPrice "40" colored #F54511 and tv_oldPrice "50" struck through. With
        // discount "-1", tv_oldPrice is hidden and "50" is restored colored #333333.
        if (TextUtils.isEmpty(bean.getDiscountTotalPrice())) {
            ((ViewHolder) holder).tv_oldPrice.setVisibility(View.GONE);
        } else {
            // The strike-through uses setFlags, which replaces the paint's whole flag set instead
            // of adding the one flag.
            if (bean.getDiscountTotalPrice().equals("-1")) {
                ((ViewHolder) holder).tv_oldPrice.setVisibility(View.GONE);
                // Rewrites the text only for a real total; an empty total or -1 keeps the "--" set
                // above.
                if (!TextUtils.isEmpty(bean.getTotalPrice()) && !bean.getTotalPrice().equals("-1")) {
                    ((ViewHolder) holder).tv_totalPrice.setText(bean.getTotalPrice());
                }
                ((ViewHolder) holder).tv_totalPrice.setTextColor(Color.parseColor("#333333"));
            } else {
                ((ViewHolder) holder).tv_totalPrice.setText(bean.getDiscountTotalPrice());
                ((ViewHolder) holder).tv_totalPrice.setTextColor(Color.parseColor("#F54511"));

                ((ViewHolder) holder).tv_oldPrice.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tv_oldPrice.setText(bean.getTotalPrice());
                ((ViewHolder) holder).tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

        }


        // An empty value shows the placeholder. "0" is shown colored #F44B4B and any other value
        // colored #5FAD4A, so a present value always resets the color a recycled row had.
        if (TextUtils.isEmpty(bean.getDirectAvaliable())) {
            ((ViewHolder) holder).tv_directAvaliable.setText("未知");
        } else {
            if (bean.getDirectAvaliable().equals("0")) {
                ((ViewHolder) holder).tv_directAvaliable.setText(bean.getDirectAvaliable());
                ((ViewHolder) holder).tv_directAvaliable.setTextColor(Color.parseColor("#F44B4B"));
            } else {
                ((ViewHolder) holder).tv_directAvaliable.setText(bean.getDirectAvaliable());
                ((ViewHolder) holder).tv_directAvaliable.setTextColor(Color.parseColor("#5FAD4A"));
            }

        }

        // Same rules as the directAvaliable value above, applied to alternatingAvaliable.
        if (TextUtils.isEmpty(bean.getAlternatingAvaliable())) {
            ((ViewHolder) holder).tv_alternatingAvaliable.setText("未知");
        } else {
            if (bean.getAlternatingAvaliable().equals("0")) {
                ((ViewHolder) holder).tv_alternatingAvaliable.setText(bean.getAlternatingAvaliable());
                ((ViewHolder) holder).tv_alternatingAvaliable.setTextColor(Color.parseColor("#F44B4B"));
            } else {
                ((ViewHolder) holder).tv_alternatingAvaliable.setText(bean.getAlternatingAvaliable());
                ((ViewHolder) holder).tv_alternatingAvaliable.setTextColor(Color.parseColor("#5FAD4A"));
            }
        }

        // The badge views driven by lstLablesBean are hidden first so a recycled row drops badges
        // from an earlier bean; the loop then shows only those with a matching, non-empty label
        // name. The list and each label code are dereferenced directly, so both must be non-null.
        List<LablesBean> lstLablesBean = bean.getLstLablesBean();

        ((ViewHolder) holder).tv_johnson.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_operatorDiscount.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_levle.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_position.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_isParkingFree.setVisibility(View.GONE);
        // Each code is tested on its own. A label with an unknown code changes nothing, and if a
        // code repeats, the later entry decides.
        for (int i = 0; i < lstLablesBean.size(); i++) {
            LablesBean labels = lstLablesBean.get(i);
            // For specialPurposeDesc, only the visibility of tv_johnson changes; its text is not
            // set here.
            if (labels.getLableCode().equals("specialPurposeDesc")) {
                if (TextUtils.isEmpty(labels.getLableName())) {
                    ((ViewHolder) holder).tv_johnson.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).tv_johnson.setVisibility(View.VISIBLE);
                }
            }

            if (labels.getLableCode().equals("position")) {
                if (TextUtils.isEmpty(labels.getLableName())) {
                    ((ViewHolder) holder).tv_position.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).tv_position.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tv_position.setText(labels.getLableName());
                }
            }
            // An empty parkFeeType name sets the fallback text but leaves tv_isParkingFree hidden
            // from the reset above; only a non-empty name makes it visible.
            if (labels.getLableCode().equals("parkFeeType")) {
                if (TextUtils.isEmpty(labels.getLableName())) {
                    ((ViewHolder) holder).tv_isParkingFree.setText("暂无相关信息");
                } else {
                    ((ViewHolder) holder).tv_isParkingFree.setText(labels.getLableName());
                    ((ViewHolder) holder).tv_isParkingFree.setVisibility(View.VISIBLE);

                }
            }
            if (labels.getLableCode().equals("operatorDiscountFlag")) {
                if (TextUtils.isEmpty(labels.getLableName())) {
                    ((ViewHolder) holder).tv_operatorDiscount.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).tv_operatorDiscount.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tv_operatorDiscount.setText(labels.getLableName());
                }
            }

        }


        // The same hide-then-show pattern applies to listDemonLablesBean, covering the
        // demonstration badge and the three numbered level views. This list must also be non-null.
        List<DemonLablesBean> listDemonLablesBean = bean.getListDemonLablesBean();
        ((ViewHolder) holder).tv_levle3.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_levle2.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_levle1.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_demonstration.setVisibility(View.GONE);
        for (int i = 0; i < listDemonLablesBean.size(); i++) {
            DemonLablesBean demonLabels = listDemonLablesBean.get(i);
            if (demonLabels.getLableCode().equals("demonstration")) {
                if (TextUtils.isEmpty(demonLabels.getLableName())) {
                    ((ViewHolder) holder).tv_demonstration.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).tv_demonstration.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tv_demonstration.setText(demonLabels.getLableName());
                }
            }

            if (demonLabels.getLableCode().equals("stationLevel")) {
                if (TextUtils.isEmpty(demonLabels.getLableName())) {
                    ((ViewHolder) holder).tv_levle3.setVisibility(View.GONE);
                    ((ViewHolder) holder).tv_levle2.setVisibility(View.GONE);
                    ((ViewHolder) holder).tv_levle1.setVisibility(View.GONE);
                } else {
                    // The name is compared with two fixed names: the first shows tv_levle3 and the
                    // second shows tv_levle2. Any other non-empty name falls through to tv_levle1.
                    // tv_levle is hidden above and never shown by this method.
                    if (demonLabels.getLableName().equals("三星站点")) {
                        ((ViewHolder) holder).tv_levle3.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).tv_levle3.setText(demonLabels.getLableName());
                    } else if (demonLabels.getLableName().equals("二星站点")) {
                        ((ViewHolder) holder).tv_levle2.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).tv_levle2.setText(demonLabels.getLableName());
                    } else {
                        ((ViewHolder) holder).tv_levle1.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).tv_levle1.setText(demonLabels.getLableName());
                    }
                }
            }

        }
        // Park fee text falls back to the same fixed text that parkFeeType uses when it is empty.
        if (TextUtils.isEmpty(bean.getParkFee())) {
            ((ViewHolder) holder).tv_parkFee.setText("暂无相关信息");
        } else {
            ((ViewHolder) holder).tv_parkFee.setText(bean.getParkFee());
        }

        // No score gives zero whole stars and no half star. Otherwise the score must be an integer
        // string, or parseInt throws NumberFormatException. For example, "7" gives star 3 and
        // yushu 1, which is three stars plus a half, while "8" gives four stars and no half.
        if (TextUtils.isEmpty(bean.getCommentScore())) {
            ((ViewHolder) holder).ll_stars.setStarNumber("0", 100, false);
        } else {
            // 每两分一颗星，余数显示半星
            int score = Integer.parseInt(bean.getCommentScore());
            int star = score / 2;
            int yushu = score % 2;
            ((ViewHolder) holder).ll_stars.setStarNumber(String.valueOf(star), 100, yushu > 0 ? true : false);
        }


        ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            // The position is the value captured when this row was last bound, and a tap is
            // ignored while no listener is set.
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });

        ((ViewHolder) holder).ll_daohang.setOnClickListener(new View.OnClickListener() {
            // ll_daohang taps go to onRightItemClick instead of onItemClick, so the listener can
            // tell the two targets apart.
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightItemClick(v, position);
                }
            }
        });


    }

    /**
     * Each annotated field names the id the generated binder looks up; the declared type must
     * match the view class in item_site_list or binding fails.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_stationName)
        TextView tv_stationName;
        @Bind(R.id.tv_johnson)
        TextView tv_johnson;
        @Bind(R.id.tv_distance)
        TextView tv_distance;
        @Bind(R.id.tv_directAvaliable_title)
        TextView tv_directAvaliable_title;
        @Bind(R.id.tv_directAvaliable)
        TextView tv_directAvaliable;
        @Bind(R.id.tv_alternatingAvaliable_title)
        TextView tv_alternatingAvaliable_title;
        @Bind(R.id.tv_alternatingAvaliable)
        TextView tv_alternatingAvaliable;
        @Bind(R.id.tv_totalPrice)
        TextView tv_totalPrice;
        @Bind(R.id.tv_oldPrice)
        TextView tv_oldPrice;
        @Bind(R.id.tv_totalPrice_fuhao)
        TextView tv_totalPrice_fuhao;
        @Bind(R.id.tv_level)
        TextView tv_levle;

        @Bind(R.id.tv_level3)
        TextView tv_levle3;
        @Bind(R.id.tv_level2)
        TextView tv_levle2;
        @Bind(R.id.tv_level1)
        TextView tv_levle1;
        @Bind(R.id.tv_demonstration)
        TextView tv_demonstration;
        @Bind(R.id.tv_operatorDiscount)
        TextView tv_operatorDiscount;
        @Bind(R.id.tv_vincode)
        TextView tv_vincode;
        @Bind(R.id.tv_position)
        TextView tv_position;
        @Bind(R.id.tv_parkFee)
        TextView tv_parkFee;
        @Bind(R.id.iv_parkFee)
        ImageView iv_parkFee;
        @Bind(R.id.iv_daohang)
        ImageView iv_daohang;
        @Bind(R.id.rl_bottom)
        RelativeLayout rl_bottom;
        @Bind(R.id.ll_daohang)
        LinearLayout ll_daohang;
        @Bind(R.id.ll_item)
        LinearLayout ll_item;
        @Bind(R.id.ll_stars)
        StarLayout ll_stars;
        @Bind(R.id.tv_isParkingFree)
        TextView tv_isParkingFree;


        /**
         * ButterKnife.bind fills the annotated fields from the row view at construction, so
         * onBindViewHolder can use them directly.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener is null until setOnItemClickListener is called. The click handlers read it on
     * each tap, so setting it later also works for rows already bound.
     */
    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Of these callbacks, onBindViewHolder calls only onItemClick and onRightItemClick, passing
     * the row's position.
     */
    public interface onItemClickListener {

        void onItemClick(View view, int Position);

        void onLeftItemClick(View view, int Position);

        void onRightItemClick(View view, int Position);


        void onBtnClick(View view, int Position);

        void onBtnCancelClick(View view, int Position);
    }


}
