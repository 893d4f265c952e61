/*
 * Shows a payment-method picker with four radio-style rows and a confirm button, remembering the
 * last pick in payType and reporting it only when confirm is pressed. initView styles two captions
 * so that their second line is smaller and coloured. It then gives each row a listener that checks
 * its own icon, clears the other three, and stores a code of 0, 3, 9 or 8. Confirm passes payType
 * to onSelectType, and the close row calls onClose. A caller builds it with newInStance, sets the
 * listener through setClicTakePhotookListener, then shows it.
 */
package galdenex.app.com.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import galdenex.app.com.R;

import java.util.List;

public class PayTypeDialogFragment extends BaseDialogFragment {
	private onClicMyListener onClicMyListener = null;

	private LinearLayout ll_delete;
	private TextView tv_bocText;
	private RelativeLayout rl_alipay;
	private RelativeLayout rl_weixin;
	private RelativeLayout rl_uppay;
	private RelativeLayout rl_bocpay;
	private TextView tv_uppayText;
	private TextView tv_confirm;
	private ImageView iv_alipay,iv_weipay,iv_bocpay,iv_uppay;
	/**
	 * Starts at 0, the same code rl_alipay stores, so confirming without touching any row reports
	 * 0; each row click overwrites it, so only the last pick counts.
	 */
	private int payType =0;


	/**
	 * Returns this for chaining; without a listener, confirm does nothing and the dialog stays
	 * open, while the close row still dismisses.
	 */
	public PayTypeDialogFragment setClicTakePhotookListener(onClicMyListener onClicMyListener) {
		this.onClicMyListener = onClicMyListener;
		return this;
	}


	public static PayTypeDialogFragment newInStance() {
		PayTypeDialogFragment dialogFragment = new PayTypeDialogFragment();
		Bundle bundle = new Bundle();
		dialogFragment.setArguments(bundle);
		return dialogFragment;
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host context to be an Activity, or a ClassCastException is thrown.
		mActivity = (Activity) context;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			Bundle bundle = getArguments();
		}

	}

	@Override
	protected int setFragmentViewId() {
		return R.layout.dialog_paytype_layout;
	}

	// 判断该Package是否存在
	private boolean isInstalled(String packageName) {
		boolean isInstalled = false;
		//获取所有已安装程序的包信息
		List<PackageInfo> packageInfos = mActivity.getApplicationContext().getPackageManager().getInstalledPackages(0);

		if (packageInfos != null) {
			for (PackageInfo pi : packageInfos) {
				if (pi.packageName.equals(packageName)) {
					isInstalled = true;
					break;
				}
			}
		}

		return isInstalled;
	}

	@Override
	protected void initView(View rootView) {
		tv_bocText = (TextView) rootView.findViewById(R.id.tv_bocText);
		//使用SpannableString实现文字颜色不一样
		SpannableString spannableString = new SpannableString("交通银行支付\n支持上海新能源充电补贴");
		// Index 6 is the newline after the six-character first line, so the colour and the size
		// span below cover the newline and the whole second line, leaving the first line in the
		// TextView's own style.
		spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F54511")), 6, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		//设置字号
		AbsoluteSizeSpan hightSizeSpan = new AbsoluteSizeSpan(10,true);
		spannableString.setSpan(hightSizeSpan,6,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_bocText.setText(spannableString);

		tv_uppayText = (TextView) rootView.findViewById(R.id.tv_uppayText);
		//使用SpannableString实现文字颜色不一样
		SpannableString spannableString1 = new SpannableString("云闪付\n支持上海新能源充电补贴(需绑定指定交行卡)");
		// Same styling with start index 3, because this first line has three characters; if either
		// caption's first line changes length, its start index must change with it.
		spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#F54511")), 3, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		//设置字号
		AbsoluteSizeSpan hightSizeSpan1 = new AbsoluteSizeSpan(10,true);
		spannableString1.setSpan(hightSizeSpan1,3,spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_uppayText.setText(spannableString1);

		// All four icons are looked up before any row listener is set, because every listener
		// updates all four.
		iv_alipay = (ImageView) rootView.findViewById(R.id.iv_alipay);
		iv_weipay = (ImageView) rootView.findViewById(R.id.iv_weipay);
		iv_bocpay = (ImageView) rootView.findViewById(R.id.iv_bocpay);
		iv_uppay = (ImageView) rootView.findViewById(R.id.iv_uppay);


		rl_alipay = (RelativeLayout) rootView.findViewById(R.id.rl_alipay);
		rl_alipay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each row checks its own icon and unchecks the other three, so after any click
				// exactly one icon shows as checked; this row stores code 0.
				iv_alipay.setImageResource(R.mipmap.checked_icon_big);
				iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
				iv_bocpay.setImageResource(R.mipmap.unchecked_icon_big);
				iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);
				payType = 0;
			}
		});
		rl_weixin = (RelativeLayout) rootView.findViewById(R.id.rl_weixin);
		rl_weixin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
				iv_bocpay.setImageResource(R.mipmap.unchecked_icon_big);
				iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);
				iv_weipay.setImageResource(R.mipmap.checked_icon_big);
				// Stores code 3.
				payType =3;
			}
		});
		rl_uppay = (RelativeLayout) rootView.findViewById(R.id.rl_uppay);
		rl_uppay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
				iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
				iv_bocpay.setImageResource(R.mipmap.unchecked_icon_big);
				iv_uppay.setImageResource(R.mipmap.checked_icon_big);
				// Codes do not follow row order: rl_uppay stores 9 and rl_bocpay below stores 8.
				payType =9;
			}
		});
		rl_bocpay = (RelativeLayout) rootView.findViewById(R.id.rl_bocpay);
		rl_bocpay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
				iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
				iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);
				iv_bocpay.setImageResource(R.mipmap.checked_icon_big);
				payType =8;
			}
		});

		ll_delete = (LinearLayout) rootView.findViewById(R.id.ll_delete);
		ll_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing dismisses even with no listener and does not report payType.
				dismiss();
				if (onClicMyListener != null) {
					onClicMyListener.onClose();
				}
			}
		});

		tv_confirm = (TextView) rootView.findViewById(R.id.tv_confirm);
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirm dismisses only when a listener is set and reports the last stored code;
				// for example, tapping rl_weixin, then rl_bocpay, then confirm reports 8.
				if (onClicMyListener != null) {
					dismiss();
					onClicMyListener.onSelectType(payType);
				}
			}
		});


	}

	@Override
	protected void initData() {
	}


	/**
	 * onSelectType receives one of 0, 3, 8 or 9 from confirm; onClose comes from ll_delete.
	 */
	public interface onClicMyListener {
		void onClose();

		void onSelectType(int type);
	}

	@Override
	public void onClick(View view) {

	}



}
