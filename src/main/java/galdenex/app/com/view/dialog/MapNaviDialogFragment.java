/*
 * Shows a dialog of navigation app choices and reports the picked one as an index to a
 * caller-supplied listener, hiding or rejecting choices whose package is not installed. A caller
 * builds it with newInStance, attaches the listener through setClicTakePhotookListener, and shows
 * it. initView wires each row to dismiss and call onSelectMap with 0, 1 or 2, and the cancel row
 * to call onClose. Install checks go through isInstalled, which needs mActivity, so they only work
 * after onAttach has set it.
 */
package galdenex.app.com.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;

import galdenex.app.com.R;

import java.util.List;

public class MapNaviDialogFragment extends BaseDialogFragment {
	private onClicMyListener onClicMyListener = null;


	private TextView tv_gaode_map;
	private LinearLayout ll_baidu_map;
	private LinearLayout ll_tengxun_map;
	private TextView tv_cancel;



	/**
	 * Returns this so it can be chained after newInStance; with no listener the two
	 * hidden-or-shown rows still dismiss, while the first row and the cancel row then do nothing
	 * on click.
	 */
	public MapNaviDialogFragment setClicTakePhotookListener(onClicMyListener onClicMyListener) {
		this.onClicMyListener = onClicMyListener;
		return this;
	}


	public static MapNaviDialogFragment newInStance() {
		MapNaviDialogFragment dialogFragment = new MapNaviDialogFragment();
		Bundle bundle = new Bundle();
		dialogFragment.setArguments(bundle);
		return dialogFragment;
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host context to be an Activity, otherwise a ClassCastException is
		// thrown; isInstalled and the toast both read mActivity.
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
		return R.layout.dialog_mapnavi;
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
		tv_gaode_map = (TextView) rootView.findViewById(R.id.tv_gaode_map);
		tv_gaode_map.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This row stays visible and checks at click time: when the package is missing,
				// the dialog closes and a toast asks the user to install it, and the listener is
				// not told.
				boolean isInstalled = isInstalled("com.autonavi.minimap");
				if(!isInstalled){
					dismiss();
					ToastUtil.showShort(mActivity," 请先安装高德地图客户端");
				}else {
					// Index 0 is reported only when a listener is set; otherwise the dialog stays
					// open.
					if (onClicMyListener != null) {
						dismiss();
						onClicMyListener.onSelectMap(0);
					}
				}
			}
		});

		ll_baidu_map = (LinearLayout) rootView.findViewById(R.id.ll_baidu_map);
		// This row and the next are shown or hidden once, while the view is built, so an app
		// installed while the dialog is open will not appear.
		boolean isInstalledBaidu = isInstalled("com.baidu.BaiduMap");
		if (isInstalledBaidu){
			ll_baidu_map.setVisibility(View.VISIBLE);
		}else {
			ll_baidu_map.setVisibility(View.GONE);
		}
		ll_baidu_map.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses before the null check, so the dialog closes even without a listener;
				// then reports index 1.
				dismiss();
				if (onClicMyListener != null) {
					onClicMyListener.onSelectMap(1);
				}
			}
		});

		ll_tengxun_map = (LinearLayout) rootView.findViewById(R.id.ll_tengxun_map);
		boolean isInstalledTengxun = isInstalled("com.tencent.map");
		if (isInstalledTengxun){
			ll_tengxun_map.setVisibility(View.VISIBLE);
		}else{
			ll_tengxun_map.setVisibility(View.GONE);
		}
		ll_tengxun_map.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (onClicMyListener != null) {
					onClicMyListener.onSelectMap(2);
				}
			}
		});

		tv_cancel = (TextView) rootView.findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel closes the dialog only when a listener is present.
				if (onClicMyListener != null) {
					dismiss();
					onClicMyListener.onClose();
				}
			}
		});

	}

	@Override
	protected void initData() {
	}


	public interface onClicMyListener {
		void onClose();

		void onSelectMap(int type);
	}

	@Override
	public void onClick(View view) {

	}



}
