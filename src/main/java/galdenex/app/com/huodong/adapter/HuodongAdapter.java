/*
 * Shows activity items in a RecyclerView. Each row is inflated from item_huodong_list and gets a
 * title, a summary, a start-end date line and an image that Glide loads and that is drawn with
 * rounded corners. The adapter keeps the caller's list and changes it in addAll and clear, each
 * followed by notifyDataSetChanged. Rows are recycled, so the image view's tag holds the URL the
 * holder currently expects, and a load that finishes late for an earlier item is dropped. Clicks
 * on a row's container go to the listener set by setOnItemClickListener, if there is one.
 */
package galdenex.app.com.huodong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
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
import galdenex.app.com.huodong.bean.HuodongBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表适配器
 */
public class HuodongAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * The empty list here is overwritten by the constructor; addAll and clear then act on the list
     * the caller passed in, which the caller shares.
     */
    private  List<HuodongBean> listBean = new ArrayList<>();
    private Context mContext;
    private onItemClickListener mListener;

    public HuodongAdapter(Context mContext, List<HuodongBean> listBean){
        this.mContext = mContext;
        this.listBean =  listBean;
        notifyDataSetChanged();
    }

    public void addAll(List<HuodongBean> list){
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_huodong_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Binds by position. The date line is the start and end joined by "-": a start of A and an
        // end of B show as "A-B", with no spacing added.
        final HuodongBean item = listBean.get(position);
        if (item == null) {
            return;
        }
        ((ViewHolder)holder).tvTitle.setText(item.getTitle());;
        ((ViewHolder)holder).tvDesc.setText(item.getSummary());
        ((ViewHolder)holder).tv_date.setText(item.getActivityStartTime() + "-" + item.getActivityEndTime());

        // The holder goes back to the layout's placeholder, and the tag records which image it expects.
        final String imageHref = item.getImageHref();
        ((ViewHolder)holder).ivNews.setBackgroundResource(R.mipmap.default_img);
        ((ViewHolder)holder).ivNews.setTag(imageHref);
        if (!TextUtils.isEmpty(imageHref)) {
            Glide.with(mContext).load(imageHref).asBitmap().into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // Example: a holder bound to URL A is rebound to URL B before A loads; A's
                    // callback then sees tag B and returns, so B's row never shows A's picture.
                    if (!imageHref.equals(((ViewHolder)holder).ivNews.getTag())) {
                        return;
                    }
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    // The radius is in pixels, so the rounding looks smaller on denser screens.
                    circularBitmapDrawable.setCornerRadius(10	);
                    // setBackground exists only from API 16; below that the placeholder background
                    // stays.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ((ViewHolder)holder).ivNews.setBackground(circularBitmapDrawable);
                    }
                }
            });
        }
        ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, and it is reported as it is until
                // the row is bound again, even if rows have moved since.
                if (mListener != null) {
                    mListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the constructor was given a null list.
        return listBean == null ? 0 : listBean.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivNews)
        ImageView ivNews;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvDesc)
        TextView tvDesc;
        @Bind(R.id.tv_date)
        TextView tv_date;
        @Bind(R.id.ll_item)
        LinearLayout ll_item;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching view binder; a layout that lacks one of
            // the ids fails here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for row events; from this adapter only onItemClick is called, with the clicked
     * container view and the bound position.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);
    }
}
