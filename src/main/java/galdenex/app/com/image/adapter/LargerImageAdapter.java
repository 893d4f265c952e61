/*
 * Pages through a list of ImageBean entries. For each page it creates one ImageView on demand and
 * loads it from the entry's image URL with Glide. The pager asks instantiateItem for a page and
 * keeps the returned ImageView as that page's key object. It hands that key back to destroyItem
 * for removal and to isViewFromObject for matching. setPrimaryItem remembers the last current
 * position in currentPosition, so the listener fires once per change of page.
 */
package galdenex.app.com.image.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import galdenex.app.com.image.bean.ImageBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One page per image, loaded with Glide and fitted to the screen. The page that becomes current is
 * reported to the item change listener.
 */
public class LargerImageAdapter extends PagerAdapter {

    private Context mContext;
    private List<ImageBean> mList;
    private OnItemChangeListener onItemChangeListener;
    /**
     * Starts at -1, which no page index can equal, so the first primary item is always reported.
     */
    private int currentPosition = -1;

    public LargerImageAdapter(Context context, List<ImageBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of a NullPointerException.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(mContext).load(mList.get(position).getImgUrl()).into(imageView);
        // The page must be attached to the container here, because the pager itself only keeps the
        // returned key.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Called by the pager on every layout; the listener hears only real changes of page.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // For example, after a swipe from page 0 to page 1, setPrimaryItem(1) may run on several
        // layouts but notifies only once; going back to 0 notifies again.
        if (position != currentPosition) {
            currentPosition = position;
            if (onItemChangeListener != null) {
                onItemChangeListener.onItemChange(position);
            }
        }
    }

    public interface OnItemChangeListener {
        void onItemChange(int currentPosition);
    }
}
