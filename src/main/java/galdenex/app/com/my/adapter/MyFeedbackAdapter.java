/*
 * RecyclerView adapter that shows one row for each FeedbackBean. A row can show the station name
 * (hidden when empty), the creation time reformatted by DateUtil, the feedback text, and a reply
 * block shown only when a response exists. It can also show a four-column image grid from
 * comma-separated image URLs and a row of tag chips in a FlowLayout from comma-separated tag
 * names. The list given to the constructor is the one the adapter uses, and addAll and clear
 * change it in place before notifying. Station taps and image-enlarge requests go to one listener
 * set through setOnItemClickListener.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.DateStyle;
import business.com.commonutils.DateUtil;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.common.adapter.PicAdapter;
import galdenex.app.com.my.bean.FeedbackBean;
import galdenex.app.com.view.MyRecyclerView;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFeedbackAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list, so addAll and clear change
     * the caller's list directly.
     */
    private List<FeedbackBean> listBean = new ArrayList<>();

    public MyFeedbackAdapter(Context context, List<FeedbackBean> list) {
        mContext = context;
        this.listBean = list;
        notifyDataSetChanged();
    }

    public void addAll(List<FeedbackBean> originalPurityingredientsBeen) {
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
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_date)
        TextView tv_date;
        @Bind(R.id.tv_stationName)
        TextView tv_stationName;
        @Bind(R.id.ll_item)
        LinearLayout ll_item;
        @Bind(R.id.rv_child)
        MyRecyclerView rv_child;
        @Bind(R.id.ll_stationName)
        LinearLayout ll_stationName;
        @Bind(R.id.tv_feedback)
        TextView tv_feedback;
        @Bind(R.id.ll_feedback)
        LinearLayout ll_feedback;
        @Bind(R.id.fl_service)
        FlowLayout flowLayout;
        @Bind(R.id.ll_tag)
        LinearLayout ll_tag;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so that the RecyclerView can attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myfeedback_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // If the bean is null, the method returns early, and a recycled holder keeps whatever its
        // previous bind set.
        FeedbackBean bean = listBean.get(position);
        if (bean == null) {
            return;
        }

        // An empty name hides the station block, and VISIBLE is set again in the other branch
        // because holders are reused.
        if (TextUtils.isEmpty(bean.getStationName())) {
            ((ViewHolder) holder).ll_stationName.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).ll_stationName.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_stationName.setText(bean.getStationName());
        }
        ((ViewHolder) holder).ll_stationName.setOnClickListener(new View.OnClickListener() {
            // This listener is set even when the block is hidden, and it reports the row position
            // captured when the row was bound.
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBtnClick(v, position);
                }
            }
        });


        ((ViewHolder) holder).tv_date.setText(DateUtil.StringToString(bean.getCreTime(), DateStyle.YYYY_MM_DD_HH_MM_SS_CN));

        ((ViewHolder) holder).tv_content.setText(bean.getContent());

        // The reply block appears only when a response exists, and it is hidden again when a
        // reused row has none.
        if (TextUtils.isEmpty(bean.getResponse())) {
            ((ViewHolder) holder).ll_feedback.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).ll_feedback.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_feedback.setText(bean.getResponse());
        }

        // Splits the URL string on commas, so "a.jpg,b.jpg" gives two images. A string of only
        // commas gives no pieces, and the grid is then hidden.
        if (!TextUtils.isEmpty(bean.getImgUrls())) {
            List<String> pics = new ArrayList<>();
            String[] arry = bean.getImgUrls().split(",");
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
                            // image list.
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

        // Tags follow the same comma rule as images, so "A,B" gives two chips. The tag row is
        // shown or hidden on every bind because holders are reused.
        if (!TextUtils.isEmpty(bean.getTagNames())) {
            ((ViewHolder) holder).ll_tag.setVisibility(View.VISIBLE);
            List<String> servicelist = new ArrayList<>();
            String[] arry = bean.getTagNames().split(",");
            for (int i = 0; i < arry.length; i++) {
                servicelist.add(arry[i]);
            }

            // Each bind creates a new FlowLayoutAdapter, and taps on chips do nothing.
            FlowLayoutAdapter<String> flowLayoutServiceAdapter = new FlowLayoutAdapter<String>(servicelist) {

                @Override
                public void bindDataToView(FlowLayoutAdapter.ViewHolder holder, int position, String item) {
                    // Puts the tag text into the view with id tv inside each chip's layout.
                    holder.setText(R.id.tv, item);
                }

                @Override
                public void onItemClick(int position, String item) {

                }

                @Override
                public int getItemLayoutID(int position, String item) {
                    // Every chip uses the same item layout, whatever its position or text.
                    return R.layout.flowlayout_item_layout;
                }
            };

            ((ViewHolder) holder).flowLayout.setAdapter(flowLayoutServiceAdapter);
        } else {
            ((ViewHolder) holder).ll_tag.setVisibility(View.GONE);
        }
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
