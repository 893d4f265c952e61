/*
 * Builds a fixed title bar in code rather than from XML: init creates three children, places them
 * with RelativeLayout rules and keeps references so the setters can restyle them later. The left
 * image and the right text sit at the two edges and fill the bar's height, while the title spans
 * the whole width beneath them with its text centred. Callers change text, image and colours
 * through the setters, and reach the two side views through the getters to show them and attach
 * clicks.
 */
package business.com.lib_base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.Util;

/**
 * Title bar: a left button (an image, usually "back"), a centred title and a right text button.
 * Both buttons start hidden; callers show them with
 * {@code getLeftTitleView().setVisibility(View.VISIBLE)} and set their click listeners there.
 */
public class TitleView extends RelativeLayout {
    private ImageView leftView;
    private TextView titleView;
    private TextView rightView;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The bar is at least 48dp tall, and both side views use MATCH_PARENT height, so their
        // touch area always covers the full bar height.
        setMinimumHeight(dp(48));
        int padding = dp(12);

        leftView = new ImageView(context);
        leftView.setPadding(padding, 0, padding, 0);
        leftView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        leftView.setVisibility(View.GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(leftView, lp);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        // The title is as wide as the bar, so 56dp of padding on each side keeps long text from
        // running under the side buttons; setSingleLine keeps it to one line.
        titleView.setPadding(dp(56), 0, dp(56), 0);
        LayoutParams tp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tp.addRule(CENTER_IN_PARENT);
        addView(titleView, tp);

        rightView = new TextView(context);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightView.setTextColor(Color.BLACK);
        rightView.setGravity(Gravity.CENTER);
        rightView.setPadding(padding, 0, padding, 0);
        rightView.setVisibility(View.GONE);
        LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rp.addRule(ALIGN_PARENT_RIGHT);
        rp.addRule(CENTER_VERTICAL);
        addView(rightView, rp);
    }

    /**
     * Every size in init goes through this helper, so all spacing scales together with
     * Util.dip2px's result for this view's context.
     */
    private int dp(float value) {
        return Util.dip2px(getContext(), value);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Colour of the title text. */
    public void setTColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLeftImageButton(int resId) {
        leftView.setImageResource(resId);
    }

    /** The left button; hidden until the caller shows it. */
    public View getLeftTitleView() {
        // Returned as a plain View, so callers use generic View calls such as setVisibility and
        // setOnClickListener without casting.
        return leftView;
    }

    public void setRightTextButton(String text) {
        rightView.setText(text);
    }

    /** Colour of the right button's text. */
    public void setRightTextCorlr(int color) {
        rightView.setTextColor(color);
    }

    /** The right button; hidden until the caller shows it. */
    public View getRightTitleView() {
        return rightView;
    }
}
