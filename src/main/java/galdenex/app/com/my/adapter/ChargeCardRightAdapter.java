/*
 * Fills each row of a card list from a ChargeCardEntity and switches between two row layouts by
 * the entity's own card type. Type "1" shows a fixed picture and a single balance block. Every
 * other type shows balance, face value, expiry date and an image loaded from the card's URL. The
 * Glide target for that image is kept as a tag on the image view, so the next bind of the same
 * view can cancel it. Tapping the info icon reads the entity tagged on it and opens
 * ChargeCardInfoActivity with the card number.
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
 * 充值卡
 */
public class ChargeCardRightAdapter extends MyBaseAdapter<ChargeCardEntity> implements View.OnClickListener {
    /**
     * Set by the constructor; getView reads the card type from each entity, not from this field.
     */
    private String cardType;
    private Context context;

    public ChargeCardRightAdapter(Context context, String cardType) {
        super(context);
        this.context = context;
        this.cardType = cardType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MyBaseAdapter.ViewHolder vh;
        // A fresh row inflates the layout and looks up its views once. A recycled row reuses the
        // holder kept in its tag, so every view below has to be reset on each bind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_chargecard_list, null);
            vh = new MyBaseAdapter.ViewHolder();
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
            convertView.setTag(vh);
        } else {
            vh = (MyBaseAdapter.ViewHolder) convertView.getTag();
        }
        // A recycled view may still have an image load pending from the row it showed before.
        // Clearing that target first stops its bitmap from landing on this row's background after
        // the reset below.
        Object oldTarget = vh.imgStatus2.getTag(R.id.iv_left_img);
        if (oldTarget instanceof SimpleTarget) {
            Glide.clear((SimpleTarget<?>) oldTarget);
        }
        // Back to the layout's own background (item_chargecard_list.xml).
        vh.imgStatus2.setBackgroundColor(Color.parseColor("#3E8E41"));
        // An empty card name clears the name a recycled row showed before.
        ChargeCardEntity mEntity = mData.get(position);
        if (!TextUtils.isEmpty(mEntity.getCardName())) {
            vh.extra9.setText(mEntity.getCardName());
        } else {
            vh.extra9.setText("");
        }
        // Only the exact string "1" selects this branch; a null or any other card type goes to the
        // else branch.
        if ("1".equals(mEntity.getCardType())) {// 面值充值卡
            vh.extra.setVisibility(View.VISIBLE);
            vh.extra2.setVisibility(View.GONE);
            vh.extra5.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the space of the hidden block in the layout.
            vh.ll_list_item.setVisibility(View.INVISIBLE);
            vh.ll.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mEntity.getCardBalance())) {
                vh.extra7.setText("\uffe5" + mEntity.getCardBalance());
            } else {
                vh.extra7.setText("\uffe50.00");
            }
            vh.imgStatus2.setImageResource(R.mipmap.item_defult_1);
        } else {// 现金卡
            vh.extra.setVisibility(View.GONE);
            vh.extra2.setVisibility(View.VISIBLE);
            vh.extra5.setVisibility(View.VISIBLE);
            vh.ll_list_item.setVisibility(View.VISIBLE);
            vh.ll.setVisibility(View.GONE);
            // Drops any picture a face-value row set on this view, so the rounded bitmap drawn as
            // the background is what shows.
            vh.imgStatus2.setImageDrawable(null);
            if (!TextUtils.isEmpty(mEntity.getCardBalance())) {
                vh.extra3.setText("\uffe5" + mEntity.getCardBalance());
            } else {
                vh.extra3.setText("\uffe50.00");
            }
            if (!TextUtils.isEmpty(mEntity.getCardFaceValue())) {
                vh.extra4.setText("面额：" + mEntity.getCardFaceValue());
            } else {
                vh.extra4.setText("面额：0.00");
            }
            if (!TextUtils.isEmpty(mEntity.getCardExpirationDate())) {
                vh.extra5.setText("截止日期：" + mEntity.getCardExpirationDate());
            } else {
                vh.extra5.setText("截止日期：");
            }
            // With no URL nothing is loaded, and the row keeps the plain background colour set
            // above.
            if (!TextUtils.isEmpty(mEntity.getCardUrl())) {
                // into() returns the target it was given. It is stored under the iv_left_img key
                // so the cancel step at the top of the next bind can find it.
                vh.imgStatus2.setTag(R.id.iv_left_img, Glide.with(mContext)
                        .load(mEntity.getCardUrl())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                                // The radius is in pixels, so the corner does not scale with
                                // screen density.
                                circularBitmapDrawable.setCornerRadius(10);
                                // View.setBackground exists only from API 16, so older devices
                                // show no card image.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    vh.imgStatus2.setBackground(circularBitmapDrawable);
                                }
                            }
                        }));
            }
        }
        // The adapter itself is the listener. The entity tag is rewritten on every bind, so a
        // recycled icon always opens the card the row now shows.
        vh.imgStatus1.setOnClickListener(this);
        vh.imgStatus1.setTag(R.id.iv_info, mEntity);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only the info icon is handled, and its tag must hold the ChargeCardEntity set by
        // getView.
        if (v.getId() == R.id.iv_info) {// 详情
            ChargeCardEntity item = (ChargeCardEntity) v.getTag(R.id.iv_info);
            Intent intent = new Intent(mContext, ChargeCardInfoActivity.class);
            intent.putExtra("cardNo", item.getCardNo());
            mContext.startActivity(intent);
        }
    }
}
