/*
 * Binds a list of image addresses to RecyclerView rows, loading each one through Glide with a
 * default image as placeholder and on error. Callers fill the list with addAll and empty it with
 * clear, and both redraw the whole list. A tap anywhere on a row's container goes to the
 * registered listener's lookBigImgOnClick with the row position and the adapter's own list. The
 * listener is optional, and the adapter calls only lookBigImgOnClick.
 */
package galdenex.app.com.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import galdenex.app.com.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:图片adapter
 */
public class PicAdapter extends RecyclerAdapter<PicAdapter.ViewHolder> {

    /**
     * 数据信息
     */
    private List<String> listBean = new ArrayList<>();
    /**
     * Used for Glide loads. Inflation uses the parent's context instead.
     */
    private Context mContext;
    public PicAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attach false lets the layout params come from the RecyclerView while
        // it still attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pic_item, parent, false);

        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Glide.with(mContext).load(listBean.get(position)).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).crossFade().centerCrop().into(holder.ivNews);
        // The position is captured at bind time. Since addAll and clear call notifyDataSetChanged,
        // rows are rebound and the captured value stays current.
        holder.ll_alls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    // Hands over the adapter's internal list itself, not a copy, so the receiver
                    // sees later addAll and clear changes.
                    mListener.lookBigImgOnClick(v, position,listBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * ivNews 图片
         */
        public ImageView ivNews;
        public LinearLayout ll_alls;


        public ViewHolder(View itemView) {
            super(itemView);
            ivNews = (ImageView) itemView.findViewById(R.id.ivNews);
            ll_alls = (LinearLayout) itemView.findViewById(R.id.ll_alls);

        }
    }
    /**
     * 添加数据
     * @param listBean
     */
    public void addAll(List<String> listBean) {
        // Copies the elements into the internal list. Calling it twice appends, so call clear
        // first to replace the contents.
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }
    /**
     * 清空数据
     */
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }
    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }
    /**
     * Only lookBigImgOnClick is called by this adapter; implementers must still supply the other
     * methods.
     */
    public interface onItemClickListener {
        void onItemClick(View v, int pos);
        void onLeftItemClick(View v, int pos);
        void onRightItemClick(View v, int pos);
        void onBtnCancelClick(View v, int pos);
        void onBtnClick(View v, int pos);
        void lookBigImgOnClick(View v, int pos,List<String> listBeans);
    }

}
