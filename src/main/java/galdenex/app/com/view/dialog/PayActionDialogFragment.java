/*
 * Shows a dialog of three selectable rows plus a cancel row and reports the chosen row to a
 * caller-supplied listener as a numeric type code. It looks up the same view ids as the navigation
 * dialog (tv_gaode_map, ll_baidu_map, ll_tengxun_map), but inside its own layout,
 * dialog_pay_action. Those rows map to codes 0, 3 and 7 for onSelectType. A caller creates it with
 * newInStance, sets the listener through setClicTakePhotookListener, and shows it. A row click
 * dismisses the dialog and then notifies, except that the first row and the cancel row do nothing
 * when no listener is set.
 */
package galdenex.app.com.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import galdenex.app.com.R;

import java.util.List;

public class PayActionDialogFragment extends BaseDialogFragment {


    private onClicMyListener onClicMyListener = null;

    private TextView tv_gaode_map;
    private LinearLayout ll_baidu_map;
    private LinearLayout ll_tengxun_map;
    private TextView tv_cancel;


    /**
     * Returns this for chaining after newInStance.
     */
    public PayActionDialogFragment setClicTakePhotookListener(onClicMyListener onClicMyListener) {
        this.onClicMyListener = onClicMyListener;
        return this;
    }


    /**
     * Always attaches an empty Bundle, so getArguments in onCreate is non-null for instances made
     * here.
     */
    public static PayActionDialogFragment newInStance() {
        PayActionDialogFragment dialogFragment = new PayActionDialogFragment();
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
        return R.layout.dialog_pay_action;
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
                // The first row dismisses only when a listener exists, so with none set the click
                // has no effect; with one it reports code 0.
                if (onClicMyListener != null) {
                    dismiss();
                    onClicMyListener.onSelectType(0);
                }
            }
        });

        ll_baidu_map = (LinearLayout) rootView.findViewById(R.id.ll_baidu_map);
        ll_baidu_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row dismisses even without a listener, then reports code 3; the next row
                // does the same with code 7. The codes are not the row positions, so a listener
                // must match these exact values.
                dismiss();
                if (onClicMyListener != null) {
                    onClicMyListener.onSelectType(3);
                }
            }
        });

        ll_tengxun_map = (LinearLayout) rootView.findViewById(R.id.ll_tengxun_map);
        ll_tengxun_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClicMyListener != null) {
                    onClicMyListener.onSelectType(7);
                }
            }
        });

        tv_cancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog only when a listener is present, and then calls
                // onClose.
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


    /**
     * onClose comes from the cancel row and onSelectType gets 0, 3 or 7; every call is made after
     * dismiss().
     */
    public interface onClicMyListener {
        void onClose();

        void onSelectType(int type);
    }

    @Override
    public void onClick(View view) {

    }

}
