/*
 * Shows picked bill images in a grid capped at imgCount cells, with an add cell at position 0
 * until the list size equals imgCount. getCount and getView share one position mapping, and the
 * close-button listener reuses it to turn a grid position back into a list index. Deletion itself
 * is left to the DeleteCallBackQianShou set through setDeleteCallBack; the adapter only reports
 * the index and its imgType. setData swaps in a new list and redraws.
 */
package galdenex.app.com.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import galdenex.app.com.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GridViewUploadBillsAdapter extends BaseAdapter {
    private ArrayList<String> list;

    private Context context;

    /**
     * Maximum number of grid cells; the add cell disappears only when the list size equals this
     * exactly.
     */
    private int imgCount;
    /**
     * Passed unchanged to every deleteLine call so the callback receives this grid's type value.
     */
    public int imgType = 0;
    private DeleteCallBackQianShou deleteCallBack;

    public void setDeleteCallBack(DeleteCallBackQianShou deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }


    public GridViewUploadBillsAdapter(Context context, ArrayList<String> list, int imgCount, int imgType) {
        this.list = list;
        this.context = context;
        this.imgCount = imgCount;
        this.imgType = imgType;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later changes to that list show
     * after the next redraw.
     */
    public void setData(ArrayList<String> lists) {
        this.list = lists;
        notifyDataSetChanged();
    }

    public int getImgType() {
        return imgType;
    }

    /**
     * Example: with imgCount 3, two images give 3 cells (add cell plus two images) and three
     * images give 3 cells with no add cell.
     */
    @Override
    public int getCount() {
        return list.size() >= imgCount ? imgCount : list.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.activity_gridview_layout, null);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.ib = (TextView) convertView.findViewById(R.id.ib_close);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }


        // Full grid: no add cell, so each position maps straight to list.get(position). A list
        // longer than imgCount falls to the branches below instead, showing the add cell and
        // imgCount-1 images.
        if (imgCount == list.size()) {
            // Clears the add icon background that a recycled cell may still carry.
            holder.iv.setBackgroundResource(0);
            Glide.with(context).load(list.get(position)).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).crossFade().centerCrop().into(holder.iv);
            holder.ib.setVisibility(View.VISIBLE);
        } else if (position == 0) {//增加按钮
            // Loading an empty string replaces any photo left in a recycled cell, so only the add
            // icon background shows.
            Glide.with(context).load("").crossFade().centerCrop().into(holder.iv);
            holder.ib.setVisibility(View.GONE);
            holder.iv.setBackgroundResource(R.mipmap.add_picture_icon3);
            if (position == imgCount) {
                holder.iv.setVisibility(View.GONE);
            }
        } else {
            // Non-full grid: position 0 is the add cell, so position 2 shows list.get(1).
            holder.iv.setBackgroundResource(0);
            Glide.with(context).load(list.get(position - 1)).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).crossFade().centerCrop().into(holder.iv);
            holder.ib.setVisibility(View.VISIBLE);
        }
        // Set again on every bind because recycled views keep the listener from their last
        // position. A callback must be set before any close tap.
        holder.ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same check as in getView, so the reported index matches the image shown in the
                // tapped cell.
                if (list.size() == GridViewUploadBillsAdapter.this.imgCount) {
                    deleteCallBack.deleteLine(position,imgType);
                } else {
                    deleteCallBack.deleteLine(position - 1,imgType);
                }
            }
        });
        return convertView;
    }


    class Holder {
       private ImageView iv;
        private TextView ib;

    }
    public interface DeleteCallBackQianShou {

        void deleteLine(int position,int imgType);
    }
}
