/*
 * Abstract base for ListView and GridView adapters that keeps two lists: mData is the caller's own
 * list, and mList is the adapter's copy, which getCount and getItem read. setData stores the
 * caller's list, refills the copy from it and notifies observers. removeItem, removeItems and
 * clear change the caller's list in place and then call setData again, so the copy and the visible
 * rows follow. Subclasses supply getView and can use the shared ViewHolder as a holder for row
 * views.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：适配器父类
 */

public abstract class MyBaseAdapter<T> extends BaseAdapter {

    /**
     * Only setData refills this copy, so a change made directly to the list passed to setData
     * shows up only after the next setData call.
     */
    protected List<T> mList = new ArrayList<T>();   //填充数据的list
    protected Context mContext; //上下文
    protected LayoutInflater mInflater; //视图容器
    /**
     * Holds the same list object the caller passed to setData, so removals made through this
     * adapter also change the caller's list.
     */
    protected List<T> mData;    //存放匿名对象数据

    /**
     * Only the two-argument constructor sets this, to the runtime subclass's simple name; the
     * one-argument constructor leaves it null.
     */
    public String TAG;

    public int mTagKey = 0;
    public boolean isHighlighted = false;
    public int highlightedSize;

    /**
     * 构造器
     */
    public MyBaseAdapter(Context c) {
        this.mContext = c;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public View mView;

    /**
     * Also keeps the given view in mView and sets TAG, which the one-argument constructor does
     * not.
     */
    public MyBaseAdapter(Context c,View view) {
        mContext = c;
        mView=view;
        mInflater = LayoutInflater.from(mContext);
        TAG = this.getClass().getSimpleName();
    }

    public boolean isHighlighted() {
        return isHighlighted;
    }

    public void setHighlighted(boolean isHighlighted, int highlightedSize) {
        this.isHighlighted = isHighlighted;
        this.highlightedSize = highlightedSize;
    }

    /**
     * 设置List集合中的数据
     */
    public void setData(List<T> lists) {
        // A null list leaves mData null and mList empty, so the adapter then shows no rows.
        this.mData = lists;
        mList.clear();
        if (mData != null) {
            mList.addAll(mData);
        }
        notifyDataSetChanged();
    }

    /**
     * 获得总数
     */
    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 根据索引获得单个数据对象
     */
    @Override
    public T getItem(int position) {
        // Any exception from the lookup returns null, so an out-of-range position does not throw;
        // with three items, position 5 gives null.
        T t = null;
        try {
            return mList == null ? t : mList.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获得单个视图的ID
     */
    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are added or removed.
        return mList == null ? 0 : position;
    }

    /**
     * 获得单个视图
     */
    public abstract View getView(int position, View convertView, ViewGroup parent);

    /**
     * 表示ViewHolder类的结构
     */
    protected static class ViewHolder {
        /**
         * A subclass assigns only the fields its row layout has, and the other fields stay null.
         */
        public ImageView icon;
        public TextView id, name, type, time, number, extra, extra2, extra3, extra4, extra5,extra6,extra7,extra8,extra9,extra10,extra11, status,extral2, weight, title, text, volume, count;
        public ProgressBar pb;
        public EditText et_extra1, et_extra2, et_extra3, et_extra4, et_extra5,et_extra6;
        public LinearLayout ll,ll_list_item;
        public Button btnControl, btnSuccess;
        public ImageView imgStatus1, imgStatus2;
        public GridView mGridView;

        public RelativeLayout rl;
        public View view, view2;
        public CheckBox cb;
        public ListView lv_queryinfo_list;

    }

    /**
     * Only a non-null observer is passed on to the base class, so unregistering null is silently
     * ignored.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    /**
     * 删除一组Object
     */
    public void removeItems(List datas) {
        // Removes every element of mData equal to one in datas and refreshes only if something was
        // removed; when mData is null, nothing happens.
        if (mData != null) {
            if (mData.removeAll(datas)) {
                setData(mData);
            }
        }
    }

    /**
     * 删除一个Object
     */
    public void removeItem(T element) {
        if (mData != null) {
            if (this.mData.remove(element)) {
                setData(mData);
            }
        }
    }

    /**
     * 清空List集合里面的数据
     */
    public void clear() {
        // Passes mData as both the list and the argument, so every element is removed; if mData is
        // already empty or null, no refresh happens.
        removeItems(mData);
    }

    /**
     * 获取List集合数据
     */
    public List<T> getData() {
        // Returns the caller's list that setData stored, not the internal copy mList.
        return mData;
    }

    /**
     * Resolves the color resource once for each view: a TextView gets it as its text color, and
     * any other view gets it as its background.
     */
    protected void setViewColor(int id, View... views) {
        for (View v : views) {
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(mContext.getResources().getColor(id));
            } else if (v instanceof View) {
                ((View) v).setBackgroundColor(mContext.getResources().getColor(id));
            }
        }
    }
}
