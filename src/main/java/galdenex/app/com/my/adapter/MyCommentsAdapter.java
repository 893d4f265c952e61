/*
 * RecyclerView adapter that shows one row for each CommentsBean. Each row shows the station name,
 * which is hidden when empty, then the date and the comment text, with a placeholder when the text
 * is empty. It also shows a star rating worked out from the score, and a four-column grid of
 * images built from a comma-separated string by a nested PicAdapter. The list given to the
 * constructor is the one the adapter uses, and addAll and clear change that list in place before
 * notifying. Clicks on the station name and requests to enlarge an image go to one listener set
 * through setOnItemClickListener.
 */
package galdenex.app.com.my.adapter;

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

public class MyCommentsAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list, so addAll and clear change
     * the caller's list directly.
     */
    private List<CommentsBean> listBean = new ArrayList<>();

    public MyCommentsAdapter(Context context, List<CommentsBean> list) {
        mContext = context;
        this.listBean = list;
        notifyDataSetChanged();
    }

    public void addAll(List<CommentsBean> originalPurityingredientsBeen) {
        listBean.addAll(originalPurityingredientsBeen);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind in the constructor fills these annotated fields from the inflated row
     * through the matching ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_portrait)
        ImageView iv_portrait;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_date)
        TextView tv_date;
        @Bind(R.id.tv_stationName)
        TextView tv_stationName;
        @Bind(R.id.ll_stars)
        StarLayout ll_stars;
        @Bind(R.id.ll_item)
        LinearLayout ll_item;
        @Bind(R.id.rv_child)
        MyRecyclerView rv_child;
        @Bind(R.id.ll_stationName)
        LinearLayout ll_stationName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so that the RecyclerView can attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycomments_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // If the bean is null, the method returns early, and a recycled holder keeps whatever its
        // previous bind set.
        CommentsBean bean = listBean.get(position);
        if (bean == null) {
            return;
        }

        // An empty name hides the whole station block, and VISIBLE is set again in the other
        // branch because holders are reused.
        if (TextUtils.isEmpty(bean.getStationName())) {
            ((ViewHolder) holder).ll_stationName.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).ll_stationName.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_stationName.setText(bean.getStationName());
        }

        ((ViewHolder) holder).tv_date.setText(bean.getCommentDate());

        // An empty comment shows a fixed placeholder text instead of leaving the field blank.
        if (TextUtils.isEmpty(bean.getContent())) {
            ((ViewHolder) holder).tv_content.setText("没有填写评论内容");
        } else {
            ((ViewHolder) holder).tv_content.setText(bean.getContent());
        }

        // With no score, the row shows "0" stars and no half star.
        if (TextUtils.isEmpty(bean.getScore())) {
            ((ViewHolder) holder).ll_stars.setStarNumber("0", 100,false);
        } else {
            // The score counts half stars, so score 7 gives star 3 and a remainder of 1, which
            // means 3.5 stars. A score that is not a whole number makes parseInt throw
            // NumberFormatException.
            int score = Integer.parseInt(bean.getScore());
            int star = score / 2;
            int yushu = score % 2;
            boolean isHalf = false;
            if (yushu > 0) {
                isHalf = true;
            }
            ((ViewHolder) holder).ll_stars.setStarNumber(star + "", 100, isHalf);
        }

        // Splits the image string on commas, so "a.jpg,b.jpg" gives two images. split drops
        // trailing empty pieces, so a string of only commas gives none, and the grid is hidden.
        if (!TextUtils.isEmpty(bean.getCommentImgs())) {
            List<String> pics = new ArrayList<>();
            String[] arry = bean.getCommentImgs().split(",");
            for (int i = 0; i < arry.length; i++) {
                pics.add(arry[i]);
            }
            if (pics.size() > 0) {
                if (pics.size() > 0) {
                    ((ViewHolder) holder).rv_child.setVisibility(View.VISIBLE);
                    // Images are laid out four to a row.
                    GridLayoutManager gridLayoutLayoutManager = new GridLayoutManager(mContext, 4);
                    ((ViewHolder) holder).rv_child.setLayoutManager(gridLayoutLayoutManager);

                    // Each bind creates a new PicAdapter for this row's images.
                    final PicAdapter sonAp = new PicAdapter(mContext);
                    sonAp.addAll(pics);
                    ((ViewHolder) holder).rv_child.setAdapter(sonAp);
                    // Only the enlarge-image callback does anything, and the other PicAdapter
                    // callbacks are left empty.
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
                            // Passes on the image's position within this row and the row's full
                            // image list, not the comment's position.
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
        } else {
            ((ViewHolder) holder).rv_child.setVisibility(View.GONE);
        }

        //充电站详情
        ((ViewHolder) holder).ll_stationName.setOnClickListener(new View.OnClickListener() {
            // This listener is set on every bind, even when the station block is hidden.
            @Override
            public void onClick(View v) {
                // Reports a station tap as onBtnClick with the row position captured when the row
                // was bound.
                if (mListener != null) {
                    mListener.onBtnClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * While this is null, taps on the station name and image requests are ignored.
     */
    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    /**
     * Of these callbacks, this adapter only ever calls onBtnClick and lookBigImgOnClick.
     */
    public interface onItemClickListener {
        void onLeftItemClick(View v, int position);

        void onRightItemClick(View v, int position);

        void onItemClick(View v, int position);

        void onBtnClick(View v, int position);

        void onBtnCancelClick(View v, int position);

        void lookBigImgOnClick(View v, int position, List<String> list);
    }
}
