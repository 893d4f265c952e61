/*
 * Fills a ListView with charge cards, reusing each row through a ViewHolder stored in the row's
 * tag. mInflater, mData and mContext come from the superclass. getView chooses between two layouts
 * of the same row by card type, then loads the card image with Glide into a rounded background.
 * Each image request is tracked on the image view so a recycled row can cancel it. The adapter is
 * also the click listener for the info icon. That icon carries its card in a tag, which onClick
 * reads to open the card detail screen with the card number.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galdenex.app.com.R;
import galdenex.app.com.my.activity.ChargeCardInfoActivity;
import galdenex.app.com.my.bean.ChargeCardEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 账户中心 -  充电卡管理 - 左侧 适配器
 */
public class ChargeCardLeftAdapter extends MyBaseAdapter<ChargeCardEntity> implements View.OnClickListener {

    //声明上下文
    private Context context;
    private String cardType;

    /**
     * Both the superclass and this class keep the context; onClick and the Glide load use
     * mContext.
     */
    public ChargeCardLeftAdapter(Context c, String cardType) {
        super(c);
        this.context = c;
        this.cardType = cardType;
    }

    /**
     * Rows are inflated once and later reused through convertView; every value set below must be
     * set on every call, or a reused row shows the previous card's data.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        //复用convertView，优化listview
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_chargecard_list, null);
            vh = new ViewHolder();
            //拿到控件
            vh.imgStatus2 = (ImageView) convertView.findViewById(R.id.iv_left_img);
            vh.extra9 = (TextView) convertView.findViewById(R.id.tv_card_name);
            vh.extra = (TextView) convertView.findViewById(R.id.tv_mian_card);
            vh.extra2 = (TextView) convertView.findViewById(R.id.tv_fu_card);
            vh.extra3 = (TextView) convertView.findViewById(R.id.tv_yu_e);
            vh.extra4 = (TextView) convertView.findViewById(R.id.tv_mian_e);
            vh.extra5 = (TextView) convertView.findViewById(R.id.tv_date);
            vh.imgStatus1 = (ImageView) convertView.findViewById(R.id.iv_info);
            vh.extra7 = (TextView) convertView.findViewById(R.id.tv_yu_e_z);
            vh.ll_list_item = (LinearLayout) convertView.findViewById(R.id.ll_item_2);
            vh.ll = (LinearLayout) convertView.findViewById(R.id.ll_item_3);
            // Stores the holder so later calls skip findViewById.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        //拿到Bean对象
        ChargeCardEntity mEntity = mData.get(position);
        //赋值
        if (!TextUtils.isEmpty(mEntity.getCardName())) {
            vh.extra9.setText(mEntity.getCardName());
        } else {
            vh.extra9.setText("");
        }
        // Card type "1" shows extra and the ll block, with the balance in extra7. ll_list_item is
        // made INVISIBLE so it still takes up its space. Any other type, null included, shows
        // extra2, extra5 and ll_list_item, hides ll, and fills balance, face value and expiry
        // date.
        if ("1".equals(mEntity.getCardType())) {
            vh.extra.setVisibility(View.VISIBLE);
            vh.extra2.setVisibility(View.GONE);
            vh.extra5.setVisibility(View.GONE);
            vh.ll_list_item.setVisibility(View.INVISIBLE);
            vh.ll.setVisibility(View.VISIBLE);
            // An empty or null balance is shown as ￥0.00 instead of a bare currency sign.
            if (!TextUtils.isEmpty(mEntity.getCardBalance())) {
                vh.extra7.setText("￥" + mEntity.getCardBalance());
            } else {
                vh.extra7.setText("￥0.00");
            }
        } else {
            vh.extra.setVisibility(View.GONE);
            vh.extra2.setVisibility(View.VISIBLE);
            vh.extra5.setVisibility(View.VISIBLE);
            vh.ll_list_item.setVisibility(View.VISIBLE);
            vh.ll.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mEntity.getCardBalance())) {
                vh.extra3.setText("￥" + mEntity.getCardBalance());
            } else {
                vh.extra3.setText("￥0.00");
            }
            if (!TextUtils.isEmpty(mEntity.getCardFaceValue())) {
                // Labels the face value; an empty value falls back to 0.00 with the same label.
                vh.extra4.setText("面额：￥" + mEntity.getCardFaceValue());
            } else {
                vh.extra4.setText("面额：￥0.00");
            }
            if (!TextUtils.isEmpty(mEntity.getCardExpirationDate())) {
                // Labels the expiry date; when it is empty only the label is shown.
                vh.extra5.setText("截止日期：" + mEntity.getCardExpirationDate());
            } else {
                vh.extra5.setText("截止日期：");
            }
        }
        // The previous card's image request is dropped and the layout's own background comes
        // back, so a recycled row shows no stale card.
        Object oldTarget = vh.imgStatus2.getTag(R.id.iv_left_img);
        if (oldTarget instanceof SimpleTarget) {
            Glide.clear((SimpleTarget<?>) oldTarget);
        }
        // Resets the image view to a fixed background color before any new load, so the row shows
        // that color until the bitmap arrives or when there is no URL.
        vh.imgStatus2.setBackgroundColor(Color.parseColor("#3E8E41"));
        if (!TextUtils.isEmpty(mEntity.getCardUrl())) {
            final ViewHolder finalVh = vh;
            // The Glide 3 into() call returns the target it was given, so the tag holds this
            // SimpleTarget and the next bind of this row can clear it.
            vh.imgStatus2.setTag(R.id.iv_left_img, Glide.with(mContext)
                    .load(mEntity.getCardUrl())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                            // The radius is in pixels, so corners look smaller on denser screens.
                            circularBitmapDrawable.setCornerRadius(10);
                            // View.setBackground exists only from API 16. Below that the bitmap is
                            // not applied and the fallback color stays.
                            if (Build.VERSION.SDK_INT >= 16) {
                                finalVh.imgStatus2.setBackground(circularBitmapDrawable);
                            }
                        }
                    }));
        }
        //点击事件
        vh.imgStatus1.setOnClickListener(this);
        // The entity is tagged under its own id key so onClick knows which card the tapped icon
        // belongs to.
        vh.imgStatus1.setTag(R.id.iv_info, mEntity);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only the info icon is handled; clicks from any other view id do nothing.
        switch (v.getId()) {
            case R.id.iv_info:
                ChargeCardEntity item = (ChargeCardEntity) v.getTag(R.id.iv_info);
                Intent intent = new Intent(mContext, ChargeCardInfoActivity.class);
                // The detail screen receives the card through the "cardNo" extra; a null card
                // number is passed on as is.
                intent.putExtra("cardNo", item.getCardNo());
                mContext.startActivity(intent);
                break;
        }

    }
}
