/*
 * Shows user comments in a RecyclerView, one row each, with a masked nickname, a date, the text, a
 * star rating, a round avatar and a grid of attached pictures. The list given to the constructor
 * is held directly, so addAll and clear change the caller's list and then redraw every row. Each
 * row with pictures gets its own PicAdapter. Only its large-image tap is forwarded to the listener
 * stored by setOnItemClickListener; its other callbacks do nothing.
 */
package galdenex.app.com.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.DateStyle;
import business.com.commonutils.DateUtil;
import business.com.commonutils.GlideHelper;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.common.adapter.PicAdapter;
import galdenex.app.com.home.bean.CommentsBean;
import galdenex.app.com.view.MyRecyclerView;
import galdenex.app.com.view.StarLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with its argument. If that argument is null,
     * getItemCount returns 0, but addAll and clear throw.
     */
    private List<CommentsBean> listBean = new ArrayList<>();
    private Context mContext;
    private onItemClickListener mListener;

    public CommentsAdapter(Context context, List<CommentsBean> list) {
        mContext = context;
        this.listBean = list;
        notifyDataSetChanged();
    }

    //增加数据
    public void addAll(List<CommentsBean> result) {
        // result must be non-null. The whole list is redrawn, not just the inserted range.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // If the bean is null, the method returns early and a recycled holder keeps showing its
        // previous row.
        final CommentsBean bean = listBean.get(position);
        if (bean == null) return;


        String nickname = bean.getUserName();
        // A null or empty name is passed to setText as is, so the nickname view shows nothing.
        if (TextUtils.isEmpty(nickname)) {
            ((ViewHolder) holder).tv_nickname.setText(nickname);
        } else {
            //隐私处理手机号
            if (nickname.length() >= 11) {
                // Names of 11 or more characters have indices 3 to 6 replaced by four stars, e.g.
                // 12345678901 becomes 123****8901. Shorter names are shown unchanged.
                nickname = nickname.substring(0, 3) + "****" + nickname.substring(7, nickname.length());
            }
            ((ViewHolder) holder).tv_nickname.setText(nickname);
        }

        ((ViewHolder) holder).tv_date.setText(DateUtil.StringToString(bean.getCommentDate(), DateStyle.YYYY_MM_DD_CN));
        // A missing comment text is replaced by the fixed placeholder string.
        if (TextUtils.isEmpty(bean.getContent())) {
            ((ViewHolder) holder).tv_content.setText("没有填写评论内容");
        } else {
            ((ViewHolder) holder).tv_content.setText(bean.getContent());
        }

        // An empty score shows zero stars with no half star.
        if (TextUtils.isEmpty(bean.getScore())) {
            ((ViewHolder) holder).ll_stars.setStarNumber("0", 100, false);
        } else {
            // The score must be an integer string, or parseInt throws NumberFormatException and
            // the row fails to bind.
            int score = Integer.parseInt(bean.getScore());
            // The score counts half stars: each 2 points is one full star and an odd point adds a
            // half. For example, 7 gives 3 stars plus a half, and 4 gives exactly 2.
            int star = score / 2;
            int yushu = (score % 2);
            boolean half = yushu > 0 ? true : false;
            ((ViewHolder) holder).ll_stars.setStarNumber("" + star, 100, half);
        }

        // Both branches use the default portrait as placeholder. An empty URL passes an empty
        // string, so only the placeholder appears.
        if (TextUtils.isEmpty(bean.getAvatarUrl())) {
            GlideHelper.showCircleImageSkipMemoryCache(mContext, "", R.mipmap.default_head_portrait, ((ViewHolder) holder).iv_portrait);
        } else {
            GlideHelper.showCircleImageSkipMemoryCache(mContext, bean.getAvatarUrl(), R.mipmap.default_head_portrait, ((ViewHolder) holder).iv_portrait);
        }


        // Visibility is set on every bind because holders are recycled and an earlier row may have
        // shown pictures.
        if (TextUtils.isEmpty(bean.getCommentImgs())) {
            ((ViewHolder) holder).rv_child.setVisibility(View.GONE);
        } else {
            List<String> pics = new ArrayList<>();
            // commentImgs is a comma-separated list of picture entries. split keeps empty pieces
            // between commas, so "a,,b" yields three entries, but it drops trailing empty pieces.
            String[] arry = bean.getCommentImgs().split(",");
            for (int i = 0; i < arry.length; i++) {
                pics.add(arry[i]);
            }
            if (pics.size() > 0) {

                if (pics.size() > 0) {
                    ((ViewHolder) holder).rv_child.setVisibility(View.VISIBLE);
                    // Pictures are laid out four per row. A fresh layout manager and PicAdapter
                    // are created each time this row is bound.
                    GridLayoutManager gridLayoutLayoutManager = new GridLayoutManager(mContext, 4);
                    ((ViewHolder) holder).rv_child.setLayoutManager(gridLayoutLayoutManager);

                    PicAdapter sonAp = new PicAdapter(mContext);
                    sonAp.addAll(pics);
                    ((ViewHolder) holder).rv_child.setAdapter(sonAp);
                    // Only lookBigImgOnClick is passed on, with the tapped index and this row's
                    // full picture list. Nothing happens until setOnItemClickListener has been
                    // called.
                    sonAp.setOnItemClickListener(new PicAdapter.onItemClickListener() {
                        @Override
                        public void onLeftItemClick(View v, int position) {

                        }

                        @Override
                        public void onRightItemClick(View v, int position) {

                        }

                        @Override
                        public void onBtnCancelClick(View v, int position) {

                        }

                        @Override
                        public void onBtnClick(View v, int position) {

                        }

                        @Override
                        public void lookBigImgOnClick(View v, int position, List<String> list) {
                            if (mListener != null) {
                                mListener.lookBigImgOnClick(v, position, list);

                            }
                        }

                        @Override
                        public void onItemClick(View v, int position) {

                        }
                    });
                } else {
                    ((ViewHolder) holder).rv_child.setVisibility(View.GONE);
                }

            } else {

                ((ViewHolder) holder).rv_child.setVisibility(View.GONE);

            }

        }


    }

    @Override
    public int getItemCount() {
        // Returns 0 when the constructor was given a null list.
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * Of these callbacks, this adapter only ever invokes lookBigImgOnClick.
     */
    public interface onItemClickListener {
        void onLeftItemClick(View view, int i);

        void onRightItemClick(View view, int i);

        void onBtnCancelClick(View view, int i);

        void onBtnClick(View view, int i);

        void lookBigImgOnClick(View view, int i, List<String> stringList);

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
        @Bind(R.id.iv_portrait)
        ImageView iv_portrait;
        @Bind(R.id.tv_nickname)
        TextView tv_nickname;
        @Bind(R.id.ll_stars)
        StarLayout ll_stars;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_date)
        TextView tv_date;
        @Bind(R.id.ll_item)
        LinearLayout ll_item;
        @Bind(R.id.rv_child)
        MyRecyclerView rv_child;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
