/*
 * Shows a list of SiteInfoBean entries in a RecyclerView, one item_site_list row each, filling
 * station name, distance, prices, available direct and alternating counts, label badges, parking
 * fee and a star rating. The adapter keeps the list object it was given and changes it in place
 * through addAll and clear, each followed by notifyDataSetChanged so the list redraws.
 * onCreateViewHolder inflates a row and builds a ViewHolder whose fields the generated binder
 * fills; onBindViewHolder then resets and sets those views, because rows are recycled. Taps on the
 * row and on the ll_daohang area go to the one registered onItemClickListener with the bound
 * position.
 */
package galdenex.app.com.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
 * Built on the base holder type, so onBindViewHolder receives RecyclerView.ViewHolder and casts
 * it; onCreateViewHolder only ever creates ViewHolder, so the cast holds.
 */
public class SiteAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * At most one listener; it is read when a click happens, so it may be set before or after rows
     * are bound.
     */
    private onItemClickListener mListener;
    /**
     * The constructor replaces this initial list with its argument, so the adapter shares the
     * caller's list: addAll and clear change that same object, and a null argument gives a count
     * of 0 but makes addAll and clear throw.
     */
    private List<SiteInfoBean> listBean = new ArrayList<>();

    public SiteAdapter(Context context, List<SiteInfoBean> listBean) {
        this.mContext = context;
        this.listBean = listBean;
        this.notifyDataSetChanged();
    }


    /**
     * 添加数据
     * @param listbean
     */
    public void addAll(List<SiteInfoBean> listbean){
        // Appends after the existing rows with no duplicate check; the full notifyDataSetChanged
        // rebinds every visible row, not only the new ones.
        this.listBean.addAll(listbean);
        this.notifyDataSetChanged();
    }
    /**
     * 清空数据
     */
    public void clear(){
        // Empties the shared list in place, so the caller's list is emptied as well.
        this.listBean.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_site_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * 将数据绑定给对应的view赋值
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // position indexes listBean directly, so it must lie in 0..size-1, which holds while
            // getItemCount reports the size of this same list.
            SiteInfoBean bean = listBean.get(position);
            // A null entry returns before any view is touched, so a recycled row keeps whatever
            // the previous bean put into it.
            if(bean==null) return;
            /**
             * 站名
             */
        ((ViewHolder) holder).tv_stationName.setText(bean.getStationName());

            /**
             *  距离
             */
            if (TextUtils.isEmpty(bean.getDistance())) {
                ((ViewHolder) holder).tv_distance.setText("未知");
            } else {
                ((ViewHolder) holder).tv_distance.setText(bean.getDistance());
            }

            /**
             * 价钱：优惠后的价钱与原价
             */
            if (TextUtils.isEmpty(bean.getTotalPrice())) {
                ((ViewHolder) holder).tv_totalPrice.setText("--" );
            } else {//优惠前价钱
                // A total of "-1" hides tv_totalPrice_fuhao and shows "--"; any other non-empty
                // string is shown as is with that view visible. Example: "-1" gives "--" alone,
                // "25.6" gives "25.6" with tv_totalPrice_fuhao shown.
                if (bean.getTotalPrice().equals("-1")) {
                    ((ViewHolder) holder).tv_totalPrice_fuhao.setVisibility(View.GONE);
                    ((ViewHolder) holder).tv_totalPrice.setText("--");
                } else {
                    ((ViewHolder) holder).tv_totalPrice_fuhao.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tv_totalPrice.setText(bean.getTotalPrice() );
                }
            }
            // Runs after the total block and may overwrite tv_totalPrice: an empty discount only
            // hides tv_oldPrice, "-1" keeps the plain total and resets its color, and any other
            // value becomes the main price while the total moves to tv_oldPrice with a
            // strike-through. Example: total "30", discount "24" shows "24" in the highlight color
            // above a struck-out "30".
            if (TextUtils.isEmpty(bean.getDiscountTotalPrice())) {//优惠后价钱
                ((ViewHolder) holder).tv_oldPrice.setVisibility(View.GONE);
            } else {
                // The color is reset here because a recycled row may still carry the highlight
                // color set by the discounted branch below.
                if (bean.getDiscountTotalPrice().equals("-1")) {
                    ((ViewHolder) holder).tv_oldPrice.setVisibility(View.GONE);
                    // Rewrites the total only when it is a real value, so an empty or "-1" total
                    // keeps the "--" set above.
                    if (!TextUtils.isEmpty(bean.getTotalPrice()) && !bean.getTotalPrice().equals("-1")) {
                        ((ViewHolder) holder).tv_totalPrice.setText(bean.getTotalPrice() );
                    }
                    ((ViewHolder) holder).tv_totalPrice.setTextColor(0xFF333333);
                } else {//有优惠
                    ((ViewHolder) holder).tv_totalPrice.setText(bean.getDiscountTotalPrice() );
                    ((ViewHolder) holder).tv_totalPrice.setTextColor(0xFFF54511);
                    ((ViewHolder) holder).tv_oldPrice.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tv_oldPrice.setText(bean.getTotalPrice());
                    ((ViewHolder) holder).tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中间横线
                }
            }

            /**
             * 直流桩可用数目
             */
            if (TextUtils.isEmpty(bean.getDirectAvaliable())) {
                ((ViewHolder) holder).tv_directAvaliable.setText("未知");
            } else {
                // Exactly "0" gets one color and any other non-empty string another; the test is a
                // string comparison, so "00" takes the non-zero branch.
                if (bean.getDirectAvaliable().equals("0")) {
                    ((ViewHolder) holder).tv_directAvaliable.setText(bean.getDirectAvaliable());
                    ((ViewHolder) holder).tv_directAvaliable.setTextColor(0xFFF44B4B);
                } else {
                    ((ViewHolder) holder).tv_directAvaliable.setText(bean.getDirectAvaliable());
                    ((ViewHolder) holder).tv_directAvaliable.setTextColor(0xFF5FAD4A);
                }
            }

            /**
             * 交流桩可用数目
             */
            if (TextUtils.isEmpty(bean.getAlternatingAvaliable())) {
                ((ViewHolder) holder).tv_alternatingAvaliable.setText("未知");
            } else {
                // Same rule as the direct count: "0" and other strings get different colors, and
                // an empty value shows the unknown placeholder.
                if (bean.getAlternatingAvaliable().equals("0")) {
                    ((ViewHolder) holder).tv_alternatingAvaliable.setText(bean.getAlternatingAvaliable());
                    ((ViewHolder) holder).tv_alternatingAvaliable.setTextColor(0xFFF44B4B);
                } else {
                    ((ViewHolder) holder).tv_alternatingAvaliable.setText(bean.getAlternatingAvaliable());
                    ((ViewHolder) holder).tv_alternatingAvaliable.setTextColor(0xFF5FAD4A);
                }
            }

            /**
             * 标签
             */
            List<LablesBean> lstLablesBean = bean.getLstLablesBean();
            ((ViewHolder) holder).tv_johnson.setVisibility(View.GONE);//特殊目的站
            ((ViewHolder) holder).tv_operatorDiscount.setVisibility(View.GONE);//运营商优惠
            ((ViewHolder) holder).tv_levle.setVisibility(View.GONE);
            ((ViewHolder) holder).tv_position.setVisibility(View.GONE);//停车位
            ((ViewHolder) holder).tv_isParkingFree.setVisibility(View.GONE);//是否停车收费

            // The label views were all hidden just above, so on a recycled row only codes present
            // in this bean show; unmatched codes are ignored, a later label with the same code
            // overrides an earlier one, and tv_levle is hidden with nothing here showing it. The
            // list must be non-null, since size() is called on it directly.
            for (int i = 0; i < lstLablesBean.size(); i++) {
                LablesBean labels = lstLablesBean.get(i);

                /**
                 * 特殊目的充电站
                 */
                if (labels.getLableCode().equals("specialPurposeDesc")){
                    // Only visibility changes here; tv_johnson keeps the text the layout gave it.
                    if (TextUtils.isEmpty(labels.getLableName())) {
                        ((ViewHolder) holder).tv_johnson.setVisibility(View.GONE);
                    } else {
                        ((ViewHolder) holder).tv_johnson.setVisibility(View.VISIBLE);
                    }
                }


                /**
                 * 停车位
                 */
                if (labels.getLableCode().equals("position")){
                    // A non-empty name both shows tv_position and becomes its text.
                    if (TextUtils.isEmpty(labels.getLableName())) {
                        ((ViewHolder) holder).tv_position.setVisibility(View.GONE);
                    } else {
                        ((ViewHolder) holder).tv_position.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).tv_position.setText(labels.getLableName());
                    }
                }
                /**
                 *  停车是否收费
                 */
                if (labels.getLableCode().equals("parkFeeType")){
                    if (TextUtils.isEmpty(labels.getLableName())) {
                        ((ViewHolder) holder).tv_isParkingFree.setText("暂无相关信息");
                    } else {
                        ((ViewHolder) holder).tv_isParkingFree.setText(labels.getLableName());
                        ((ViewHolder) holder).tv_isParkingFree.setVisibility(View.VISIBLE);
                    }
                }
                /**
                 * 运营商优惠
                 */
                if (labels.getLableCode().equals("operatorDiscountFlag")) {
                    if (TextUtils.isEmpty(labels.getLableName())) {
                        ((ViewHolder) holder).tv_operatorDiscount.setVisibility(View.GONE);
                    } else {
                        ((ViewHolder) holder).tv_operatorDiscount.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).tv_operatorDiscount.setText(labels.getLableName());
                    }
                }
            }

            /**
             * 挂牌级别（星站）、示范区
             */
            List<DemonLablesBean> listDemonLablesBean = bean.getListDemonLablesBean();
            ((ViewHolder) holder).tv_levle3.setVisibility(View.GONE);//三星站点
            ((ViewHolder) holder).tv_levle2.setVisibility(View.GONE);//二星站点
            ((ViewHolder) holder).tv_levle1.setVisibility(View.GONE);//一星站点
            ((ViewHolder) holder).tv_demonstration.setVisibility(View.GONE);//示范区
            // Same reset-then-show pattern for the level and demonstration badges;
            // listDemonLablesBean must also be non-null.
            for (int i = 0; i < listDemonLablesBean.size(); i++) {
                DemonLablesBean demonLabels = listDemonLablesBean.get(i);
                /**
                 * 示范站名
                 */
                if (demonLabels.getLableCode().equals("demonstration")){
                    if (TextUtils.isEmpty(demonLabels.getLableName())) {
                        ((ViewHolder) holder).tv_demonstration.setVisibility(View.GONE);
                    } else {
                        ((ViewHolder) holder).tv_demonstration.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).tv_demonstration.setText(demonLabels.getLableName());
                    }
                }

                /**
                 * 站点级别（star）
                 */
                if (demonLabels.getLableCode().equals("stationLevel")) {
                    // An empty name hides all three level views, which the reset before the loop
                    // already did.
                    if (TextUtils.isEmpty(demonLabels.getLableName())) {
                        ((ViewHolder) holder).tv_levle3.setVisibility(View.GONE);
                        ((ViewHolder) holder).tv_levle2.setVisibility(View.GONE);
                        ((ViewHolder) holder).tv_levle1.setVisibility(View.GONE);
                    } else {
                        // The exact text picks the view: the two matched names go to tv_levle3 and
                        // tv_levle2, and any other non-empty name, whatever it says, goes to
                        // tv_levle1.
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
            /**
             *  停车费用
             */
           if (TextUtils.isEmpty(bean.getParkFee())){
               ((ViewHolder) holder).tv_parkFee.setText("暂无相关信息");
           }else {
               ((ViewHolder) holder).tv_parkFee.setText(bean.getParkFee());
           }


            /**
             * 星级（满意度），分数每2分一颗星，余数显示半星
             */
            boolean isHalf = false;
            // No score shows zero stars with no half star; otherwise the score must be an integer
            // string.
            if (TextUtils.isEmpty(bean.getCommentScore())) {
                ((ViewHolder) holder).ll_stars.setStarNumber(0 + "", 100, isHalf);
            } else {
                // parseInt throws NumberFormatException for a string that is not an integer, such
                // as "7.5", and that exception leaves the bind.
                int score = Integer.parseInt(bean.getCommentScore());
                // Two points per star, with the remainder as a half star: score 7 gives 3 stars
                // and isHalf true, score 8 gives 4 stars and no half.
                int star = score / 2;
                int yushu = score % 2;
                if (yushu > 0) {
                    isHalf = true;
                } else {
                    isHalf = false;
                }
                ((ViewHolder) holder).ll_stars.setStarNumber(star + "", 100, isHalf);
            }

            ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
                // A new listener replaces the previous one on every bind; it reports the position
                // this row was bound with, captured here, not a value read at click time.
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(v, position);
                    }
                }
            });

            ((ViewHolder) holder).ll_daohang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The ll_daohang area reports through onRightItemClick, while taps on
                        // ll_item go to onItemClick.
                        mListener.onRightItemClick(v, position);
                    }
                }
            });

    }

    @Override
    public int getItemCount() {
        // Null-checks the list, unlike addAll and clear; it reports the size of the same list
        // onBindViewHolder indexes.
        return listBean == null ? 0 : listBean.size();
    }

    //样式viewholder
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
        /**
         * Field tv_levle binds id tv_level; the binder's description string uses the field name.
         */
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
        /**
         * The rating view filled through setStarNumber in onBindViewHolder.
         */
        @Bind(R.id.ll_stars)
        StarLayout ll_stars;
        @Bind(R.id.tv_isParkingFree)
        TextView tv_isParkingFree;


        ViewHolder(View view) {
            super(view);
            // Runs the generated binder, filling every @Bind field from this row before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops click delivery, since both handlers check
     * for null first.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    /**
     * This adapter calls only onItemClick and onRightItemClick, yet an implementer must still
     * provide all five methods.
     */
    public interface onItemClickListener {
        void onItemClick(View v, int position);//列表点击
        void onLeftItemClick(View v, int position);
        void onRightItemClick(View v, int position);//导航点击
        void onBtnClick(View v, int position);
        void onBtnCancelClick(View v, int position);
    }
}
