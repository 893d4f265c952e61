/*
 * Dialog fragment that lists DianliuBean items and shows a heading picked from a type code.
 * newInStance stores the list under "dList" and the code under "dianliuType"; onCreate restores
 * both. initView builds the list and finds the heading view, and initData sets the heading text
 * from the code. Close always dismisses and calls onClose, while confirm dismisses and reports
 * payType only when a listener is registered.
 */
package galdenex.app.com.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galdenex.app.com.R;
import galdenex.app.com.home.adapter.DianliuAdapter;
import galdenex.app.com.home.bean.DianliuBean;

import java.util.ArrayList;
import java.util.List;

public class DianliuDialogFragment extends BaseDialogFragment {

    private RecyclerView filter_recyclerview;
    private ImageView iv_delete;
    private LinearLayout ll_delete;
    private TextView tv_confirm;
    private DianliuAdapter mAdapter;
    private List<DianliuBean> mData = new ArrayList<>();
    private int payType = 0;
    private TextView tv_type;
    /**
     * Type code that picks the heading text. It stays "1" when the fragment has no arguments.
     */
    private String dianliuType = "1";
    private onClicMyListener onClicMyListener = null;

    public DianliuDialogFragment setClicTakePhotookListener(DianliuDialogFragment.onClicMyListener onClicMyListener) {
        this.onClicMyListener = onClicMyListener;
        return this;
    }

    /**
     * Both values go into the arguments bundle so onCreate gets them back after the fragment is
     * recreated. The list's elements must be serializable for the bundle to hold it.
     */
    public static DianliuDialogFragment newInStance(ArrayList<DianliuBean> dList, String dianliuType) {
        DianliuDialogFragment dialogFragment = new DianliuDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dList", dList);
        bundle.putString("dianliuType", dianliuType);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host context to be an Activity, which the adapter and layout manager then
        // use.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mData stays empty and dianliuType stays "1". When arguments exist,
        // both fields are overwritten with whatever the bundle holds.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            mData = (List<DianliuBean>) bundle.getSerializable("dList");
            dianliuType = bundle.getString("dianliuType");
        }
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_dianliu_layout;
    }

    @Override
    protected void initView(View rootView) {
        // tv_type is looked up here because initData sets its text and needs the view found first.
        tv_type = (TextView) rootView.findViewById(R.id.tv_type);
        filter_recyclerview = (RecyclerView) rootView.findViewById(R.id.filter_recyclerview);
        mAdapter = new DianliuAdapter(mActivity, mData);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        filter_recyclerview.setLayoutManager(mLayoutManager);
        filter_recyclerview.setItemAnimator(new DefaultItemAnimator());
        //设置监听事件
        filter_recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new DianliuAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View v, int position) {
            }

            @Override
            public void onRightItemClick(View v, int position) {
            }

            @Override
            public void onBtnCancelClick(View v, int position) {

            }

            @Override
            public void onBtnClick(View v, int position) {


            }

            @Override
            public void onItemClick(View view, int position) {


            }
        });
        ll_delete = (LinearLayout) rootView.findViewById(R.id.ll_delete);
        // Dismisses even when no listener is registered, then reports the close if one is.
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Without a listener, the confirm tap neither dismisses the dialog nor reports
                // anything.
                if (onClicMyListener != null) {
                    dismiss();
                    onClicMyListener.onSelectType(payType);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Only the exact string "1" selects the first heading. Any other code, such as "2" or
        // "01", selects the second.
        if (dianliuType.equals("1")) {
            tv_type.setText("直流桩详情");
        } else {
            tv_type.setText("交流桩详情");
        }
    }

    @Override
    public void onClick(View v) {

    }

    public interface onClicMyListener {
        void onClose();

        void onSelectType(int selectType);
    }
}
