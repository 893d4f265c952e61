/*
 * Dialog fragment that lists DianjiaBean items in a vertical RecyclerView and reports close or
 * confirm to an onClicMyListener. The list travels through the fragment arguments: newInStance
 * stores it under "dList", onCreate reads it back into mData, and initView hands mData to the
 * adapter. The close area always dismisses, while the confirm button dismisses and reports payType
 * only when a listener is registered.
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
import galdenex.app.com.home.adapter.DianjiaAdapter;
import galdenex.app.com.home.bean.DianjiaBean;

import java.util.ArrayList;
import java.util.List;

public class DianjiaDialogFragment extends BaseDialogFragment {

    private RecyclerView filter_recyclerview;
    private ImageView iv_delete;
    private LinearLayout ll_delete;
    private TextView tv_confirm;
    private DianjiaAdapter mAdapter;
    private List<DianjiaBean> mData = new ArrayList<>();
    private int payType = 0;
    /**
     * Set through setClicTakePhotookListener and null until then. While it is null, close still
     * dismisses but confirm does nothing.
     */
    private onClicMyListener onClicMyListener = null;

    public DianjiaDialogFragment setClicTakePhotookListener(DianjiaDialogFragment.onClicMyListener onClicMyListener) {
        this.onClicMyListener = onClicMyListener;
        return this;
    }

    /**
     * The list goes into the arguments bundle rather than a field so it comes back with the
     * fragment. The bundle can hold it only if DianjiaBean is serializable.
     */
    public static DianjiaDialogFragment newInStance(ArrayList<DianjiaBean> dList) {
        DianjiaDialogFragment dialogFragment = new DianjiaDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dList", dList);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity. mActivity is later handed to the
        // adapter and the layout manager.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mData keeps its empty list and the dialog shows no rows.
        if (getArguments()!=null){
            Bundle bundle = getArguments();
            mData =(List<DianjiaBean>) bundle.getSerializable("dList");
        }
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_dianjia_layout;
    }

    @Override
    protected void initView(View rootView) {
        filter_recyclerview = (RecyclerView) rootView.findViewById(R.id.filter_recyclerview);
        mAdapter = new DianjiaAdapter(mActivity, mData);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        filter_recyclerview.setLayoutManager(mLayoutManager);
        filter_recyclerview.setItemAnimator(new DefaultItemAnimator());
        //设置监听事件
        filter_recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new DianjiaAdapter.onItemClickListener() {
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
        // Dismisses before notifying, so onClose runs after the dialog has begun closing, and it
        // dismisses even when no listener is set.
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
                // The confirm tap reports payType as it stands in this field, and only after
                // dismissing.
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

    @Override
    public void onClick(View v) {

    }

    public interface onClicMyListener {
        void onClose();

        void onSelectType(int selectType);
    }
}
