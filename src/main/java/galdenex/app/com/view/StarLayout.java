/*
 * Draws a horizontal row of star ImageViews, optionally followed by a yellow text label, in one of
 * three modes read from XML attributes or setters. initData clears and rebuilds the children: show
 * mode adds starNumber lit stars, while show-all and edit modes add five stars, lit up to
 * starNumber. setStarNumber then restyles the existing views without rebuilding, and in edit mode
 * each star's click runs it with its own one-based position before notifying the IStarOnclick
 * listener. The ImageViews always precede the label, so list indices and child indices match.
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

public class StarLayout extends LinearLayoutCompat {

    /**
     * Current mode, one of the three constants below; any other value builds no stars.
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

    /**
     * Label appended after the stars when non-empty; null or empty adds no label.
     */
    private String startText;
    /**
     * view的list
     */
    private List<ImageView> mViewList;

    public StarLayout(Context context) {
        this(context, null);
    }

    public StarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        initView(attrs, defStyleAttr);
    }

    /**
     * Optional listener, told the one-based star position on each click in edit mode.
     */
    private IStarOnclick mStarOnclick;

    public void starOnclickListener(IStarOnclick mStarOnclick) {
        this.mStarOnclick = mStarOnclick;
    }

    private void initView(AttributeSet attrs, int defStyleAttr) {
        // Missing attributes default to zero stars, the star0 icon and MODEL_SHOW.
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
    public void setStarNumber(String starNumber, int type, boolean isHalf) {
        // Null or empty input counts as zero; other text must parse as a float or parseFloat
        // throws NumberFormatException.
        if (starNumber == null || starNumber.equals("")) {
            starNumber = "0";
        }
        // Rounds to the nearest integer, so "3.6" becomes 4 and "2.4" becomes 2.
        this.starNumber = Math.round(Float.parseFloat(starNumber));
        // The new count is stored before this check, so a value larger than the current star count
        // is not drawn now but takes effect at the next initData rebuild.
        if (this.starNumber > mViewList.size()) {
            return;
        }
        // Stars before the count are lit with star0 whatever type is; the rest get
        // grade_normal_icon0, except that with type 100 and isHalf the first unlit star becomes
        // half_star0. Example: "2.4", 100, true lights stars 0 and 1, halves star 2 and leaves 3
        // and 4 plain.
        if (STAR_MODEL == MODEL_EDIT || STAR_MODEL == MODEL_SHOW_All) {
            for (int i = 0; i < mViewList.size(); i++) {
                if (i < this.starNumber) {
                    if (type == 100) {
                        mViewList.get(i).setImageResource(R.mipmap.star0);
                    } else {
                        mViewList.get(i).setImageResource(R.mipmap.star0);
                    }
                } else {
                    if (type == 100) {
                        if (isHalf) {
                            if (i == this.starNumber) {
                                mViewList.get(i).setImageResource(R.mipmap.half_star0);
                            } else {
                                mViewList.get(i).setImageResource(R.mipmap.grade_normal_icon0);
                            }
                        } else {
                            mViewList.get(i).setImageResource(R.mipmap.grade_normal_icon0);
                        }
                    } else {
                        mViewList.get(i).setImageResource(R.mipmap.grade_normal_icon0);
                    }

                }
            }
        } else if (STAR_MODEL == MODEL_SHOW) {
            // Show mode trims from the end down to the count, e.g. five stars and count 3 removes
            // indices 4 then 3; it cannot add stars, since larger counts returned above.
            for (int i = mViewList.size() - 1; i >= this.starNumber; i--) {
                mViewList.remove(i);
                removeViewAt(i);
            }
            for (int i = 0; i < mViewList.size(); i++) {
                if (type == 100) {
                    mViewList.get(i).setImageResource(R.mipmap.star0);
                } else {
                    mViewList.get(i).setImageResource(R.mipmap.star0);
                }
            }
        }
    }

    /**
     * Changing mode rebuilds all children from the stored starNumber.
     */
    public void setStarModel(int model) {
        this.STAR_MODEL = model;
        initData();
    }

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
            // Show mode ignores any Ico attribute and draws star0.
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
            // Five is fixed here, so setStarNumber accepts at most 5 in these modes.
            for (int i = 0; i < 5; i++) {
                if (i < starNumber) {
                    resId = R.mipmap.star0;
                } else {
                    resId = R.mipmap.grade_normal_icon0;
                }
                ImageView iv = new ImageView(mContext);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                iv.setPadding(0, 0, DensityUtil.dip2px(mContext, 8), 0);
                iv.setLayoutParams(params);
                iv.setImageResource(resId);
                if (STAR_MODEL == MODEL_EDIT) {
                    // Captured one-based position, so tapping the third star sets and reports 3.
                    final int finalI = i + 1;
                    iv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type 0 and no half star, so a tap only relights whole stars.
                            setStarNumber((finalI) + "", 0, false);
                            Log.e("number", (finalI) + "");
                            if (mStarOnclick != null) {
                                mStarOnclick.starNumber(finalI);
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
     * Receives the star count chosen by a tap in edit mode.
     */
    public interface IStarOnclick {
        void starNumber(int number);
    }


}
