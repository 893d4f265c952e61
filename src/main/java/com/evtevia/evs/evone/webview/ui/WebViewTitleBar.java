/*
 * Title bar for web screens with a back icon or left text, a bold title, a right text or icon
 * area, a close icon and a bottom line. init inflates the layout, caches the child views and wires
 * the back and close icons to this view's onClick. The back icon runs the listener given to
 * setOnBackClickListener when one is set and otherwise finishes the host activity. The close icon
 * finishes the host activity when one was found. The left-side setters that show the back icon or
 * the left text hide the other one, and the right text and icon share one clickable container.
 */
package com.evtevia.evs.evone.webview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevia.evs.evone.webview.R;

public class WebViewTitleBar extends LinearLayout implements View.OnClickListener {
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;
    private TextView tvLeft;
    private ImageView ivRight;
    private ViewGroup layoutRight;
    /**
     * Set only when the constructor context is itself an Activity. With a wrapped context it stays
     * null, and the default back and close actions do nothing.
     */
    private Activity mActivity;
    private ImageView ivClose;
    /**
     * When set, this replaces the default finish on back clicks.
     */
    private OnClickListener backOnClickListener;
    private View mLine;

    public WebViewTitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public WebViewTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WebViewTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                mActivity = (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        inflate(context, R.layout.webview_title_bar, this);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        tvLeft = (TextView) findViewById(R.id.tvLeft);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        layoutRight = (ViewGroup) findViewById(R.id.layoutRight);
        ivRight = (ImageView) findViewById(R.id.ivRight);
        tvRight = (TextView) findViewById(R.id.tvRight);
        ivClose = (ImageView) findViewById(R.id.imgClose);
        ivClose.setOnClickListener(this);
        mLine = findViewById(R.id.ivline);
        // White is the default; setBlackTitleBar and setTransparentBackGrround replace it.
        setBackgroundColor(Color.WHITE);

    }

    @Override
    public void onClick(View v) {
        // Without a listener the back icon simply finishes the activity and ignores any web
        // history.
        if (v.getId() == R.id.ivBack) {
            if (backOnClickListener != null) {
                backOnClickListener.onClick(v);
            } else {
                if (mActivity != null) {
                    mActivity.finish();
                }
            }


        } else if (v.getId() == R.id.imgClose) {
            if (mActivity != null) {
                mActivity.finish();
            }
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        // Bold is faked on the text paint, not through a typeface, and stays on for later text
        // changes.
        tvTitle.getPaint().setFakeBoldText(true);
    }

    public void setTitle(@StringRes int title) {
        tvTitle.setText(title);
        tvTitle.getPaint().setFakeBoldText(true);
    }

    public void setTitleBold() {
        tvTitle.getPaint().setFakeBoldText(true);
    }

    /**
     * Showing left text hides the back icon; setIvBackVisible or setOnBackClickListener bring it
     * back.
     */
    public void setLeftText(@StringRes int text, View.OnClickListener listener) {
        tvLeft.setText(text);
        tvLeft.setVisibility(VISIBLE);
        tvLeft.setOnClickListener(listener);
        ivBack.setVisibility(GONE);
    }

    public void setLeftText(String text, View.OnClickListener listener) {
        tvLeft.setText(text);
        tvLeft.setVisibility(VISIBLE);
        tvLeft.setOnClickListener(listener);
        ivBack.setVisibility(GONE);
    }

    public void setRightText(@StringRes int text, View.OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
        // The listener goes on the shared right container, so it also fires for taps on the right
        // icon, and a later setRightIcon replaces it.
        layoutRight.setOnClickListener(listener);
        layoutRight.setVisibility(VISIBLE);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
        layoutRight.setOnClickListener(listener);
        layoutRight.setVisibility(VISIBLE);
    }

    /**
     * Changes only the text; visibility and listener stay as set before.
     */
    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public void setIvCloseVisible() {
        ivClose.setVisibility(VISIBLE);
    }

    public void setIvCloseInVisible() {
        ivClose.setVisibility(GONE);
    }

    public void setIvBackVisible() {
        ivBack.setVisibility(VISIBLE);
        tvLeft.setVisibility(GONE);
    }

    public void setIvBackInVisible() {
        ivBack.setVisibility(GONE);
        tvLeft.setVisibility(GONE);
    }

    public void setRightIcon(@DrawableRes int icon, View.OnClickListener listener) {
        ivRight.setImageResource(icon);
        ivRight.setVisibility(VISIBLE);
        layoutRight.setOnClickListener(listener);
        layoutRight.setVisibility(VISIBLE);
    }

    public void setBlackTitleBar() {
        setBackgroundColor(Color.BLACK);
        // Swaps the back icon drawable, turns the title white and hides the bottom line.
        ivBack.setImageResource(R.drawable.web_icon_back);
        tvTitle.setTextColor(Color.WHITE);
        mLine.setVisibility(GONE);
    }

    public void setLineInVisible() {
        mLine.setVisibility(GONE);
    }
    public void setTransparentBackGrround() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backOnClickListener = listener;
        // Setting a back listener also forces the back icon visible and hides the left text.
        ivBack.setVisibility(VISIBLE);
        tvLeft.setVisibility(GONE);
    }
}
