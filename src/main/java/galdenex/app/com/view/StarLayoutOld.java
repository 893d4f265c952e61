/*
 * Draws the same star row as StarLayout but with big icons for lit and unlit stars and no
 * half-star option. initData rebuilds the children: show mode adds starNumber small star0 views,
 * show-all and edit modes add five big stars lit up to starNumber. setStarNumber restyles existing
 * views, trimming from the end in show mode, where the remaining stars switch to star_big0. An int
 * type stored with the listener is passed back with each edit-mode tap.
 */
package galdenex.app.com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.DensityUtil;
import business.com.commonutils.StringUtils;

import galdenex.app.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 星级布局  三种模式 可以设置字  可以选择星级 可以点亮颜色
 */

public class StarLayoutOld extends LinearLayoutCompat {

    /**
     * Mode constant; values other than the three below build no stars.
     */
    private int STAR_MODEL;
    public static final int MODEL_SHOW = 0;
    public static final int MODEL_SHOW_All = 1;
    public static final int MODEL_EDIT = 2;

    private Context mContext;
    /**
     * 星级数
     */
    private int starNumber = 0;
    /**
     * 星级资源
     */
    private int resId = R.mipmap.star0;

    private String startText;
    /**
     * view的list
     */
    private List<ImageView> mViewList;

    public StarLayoutOld(Context context) {
        this(context, null);
    }

    public StarLayoutOld(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarLayoutOld(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        initView(attrs, defStyleAttr);
    }

    private IStarOnclick mStarOnclick;

    /**
     * Given alongside the listener and returned unchanged in every click callback; it does not
     * affect drawing.
     */
    private int type = 0;

    public void starOnclickListener(IStarOnclick mStarOnclick, int type) {
        this.mStarOnclick = mStarOnclick;
        this.type = type;
    }

    private void initView(AttributeSet attrs, int defStyleAttr) {
        // Reads the same StarLayout styleable; defaults are zero stars, star0 and MODEL_SHOW.
        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.StarLayout, defStyleAttr, 0);
        starNumber = array.getInteger(R.styleable.StarLayout_StarNumber, 0);
        resId = array.getResourceId(R.styleable.StarLayout_Ico, R.mipmap.star0);
        STAR_MODEL = array.getInt(R.styleable.StarLayout_ShowModel, 0);
        mViewList = new ArrayList<>();
        initData();
    }

    /**
     * 配置星级数量
     *
     * @param starNumber
     */
    public void setStarNumber(String starNumber, int type) {
        // Null or empty counts as zero; non-numeric text makes parseFloat throw
        // NumberFormatException.
        if (starNumber == null || starNumber.equals("")) {
            starNumber = "0";
        }
        // Rounded, so "4.5" becomes 5; the value is stored even when the size check below rejects
        // it, and then shows at the next rebuild.
        this.starNumber = Math.round(Float.parseFloat(starNumber));
        if (this.starNumber > mViewList.size()) {
            return;
        }
        // Lit stars get star_big0 and the rest grade_normal_big_icon0; e.g. "3" in edit mode
        // lights stars 0 to 2 and leaves 3 and 4 unlit.
        if (STAR_MODEL == MODEL_EDIT || STAR_MODEL == MODEL_SHOW_All) {
            for (int i = 0; i < mViewList.size(); i++) {
                if (i < this.starNumber) {
                    if (type == 100) {
                        mViewList.get(i).setImageResource(R.mipmap.star_big0);
                    } else {
                        mViewList.get(i).setImageResource(R.mipmap.star_big0);
                    }
                } else {
                    if (type == 100) {
                        mViewList.get(i).setImageResource(R.mipmap.grade_normal_big_icon0);
                    } else {
                        mViewList.get(i).setImageResource(R.mipmap.grade_normal_big_icon0);
                    }
                }
            }
        } else if (STAR_MODEL == MODEL_SHOW) {
            // Removes from the end down to the count; list and child indices agree because the
            // stars come before the label.
            for (int i = mViewList.size() - 1; i >= this.starNumber; i--) {
                mViewList.remove(i);
                removeViewAt(i);
            }
            // The remaining stars switch from the small star0 drawn by initData to star_big0.
            for (int i = 0; i < mViewList.size(); i++) {
                if (type == 100) {
                    mViewList.get(i).setImageResource(R.mipmap.star_big0);
                } else {
                    mViewList.get(i).setImageResource(R.mipmap.star_big0);
                }
            }
        }
    }

    public void setStarModel(int model) {
        this.STAR_MODEL = model;
        initData();
    }

    /**
     * Setting the label rebuilds too, so stars trimmed in show mode come back from the stored
     * starNumber.
     */
    public void setStartText(String startText) {
        this.startText = startText;
        initData();
    }

    /**
     * 添加
     */
    private void initData() {

        removeAllViews();
        mViewList.clear();
        //设置星级数量
        if (STAR_MODEL == MODEL_SHOW) {
            resId = R.mipmap.star0;
            for (int i = 0; i < starNumber; i++) {
                ImageView iv = new ImageView(mContext);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                iv.setLayoutParams(params);
                iv.setImageResource(resId);
                iv.setPadding(0, 0, DensityUtil.dip2px(mContext, 8), 0);
                addView(iv);
                mViewList.add(iv);
            }
        } else if (STAR_MODEL == MODEL_EDIT || STAR_MODEL == MODEL_SHOW_All) {
            // Always five stars here, the upper limit setStarNumber accepts in these modes.
            for (int i = 0; i < 5; i++) {
                if (i < starNumber) {
                    resId = R.mipmap.star_big0;
                } else {
                    resId = R.mipmap.grade_normal_big_icon0;
                }
                ImageView iv = new ImageView(mContext);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                iv.setPadding(0, 0, DensityUtil.dip2px(mContext, 8), 0);
                iv.setLayoutParams(params);
                iv.setImageResource(resId);
                if (STAR_MODEL == MODEL_EDIT) {
                    // One-based position of this star, so a tap on the first star reports 1.
                    final int finalI = i + 1;
                    iv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Restyles with type 0 before notifying; the listener receives the
                            // stored type field, not this 0.
                            setStarNumber((finalI) + "", 0);
                            Log.e("number", (finalI) + "");
                            if (mStarOnclick != null) {
                                mStarOnclick.starNumber(finalI, type);
                            }
                        }
                    });
                }
                addView(iv);
                mViewList.add(iv);
            }

        }
        if (!StringUtils.isEmpty(startText)) {
            TextView text = new TextView(mContext);
            text.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            text.setTextColor(ContextCompat.getColor(mContext, R.color.service_yellow));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setText(startText);
            text.setPadding(DensityUtil.dip2px(mContext, 4), 0, 0, 0);
            addView(text);
        }
    }


    /**
     * Receives the tapped star count plus the type given to starOnclickListener.
     */
    public interface IStarOnclick {
        void starNumber(int number, int type);
    }


}
