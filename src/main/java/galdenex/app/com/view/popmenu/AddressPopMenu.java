/*
 * Shows a full-width drop-down popup that lists CityBean areas in a RecyclerView and reports the
 * user's choice through DialogTwoButtonCallBack. Tapping a row marks that area selected, sends its
 * id and name through rightClick and closes the popup. The reset button closes it and calls
 * leftClick, while the confirm button sends cityid and districtid and asks to show the filter
 * icon. Every dismissal, whatever its cause, restores the window alpha to 1 and then calls
 * windowOutClick. The context must be an Activity, since the constructor already changes that
 * Activity window's alpha.
 */
package galdenex.app.com.view.popmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.OnItemClick;

import galdenex.app.com.R;
import galdenex.app.com.common.bean.CityBean;
import galdenex.app.com.home.adapter.CityAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressPopMenu implements View.OnClickListener {

    private PopupWindow popupWindow;
    /**
     * Shared with the adapter and read by the row click handler by position, so its order has to
     * match the rows shown.
     */
    private List<CityBean> mData = new ArrayList<>();
    private CityAdapter mAdapter;
    private RecyclerView filter_recyclerview;
    DialogTwoButtonCallBack dialogTwoButtonCallBack;
    private Context context;
    private TextView tv_confirm_sort, tv_reset;
    private  String cityname="";//城市名字
    private  String cityid="";//城市id

    private String districtid="";//区域id
    private String areaId="";//区域id
    private String areaName="";//区域name

    /**
     * Replaces the list the click handler reads and hands the same items to the adapter, so rows
     * clicked afterwards are looked up in this new list.
     */
    public void setData(List<CityBean> mData){
        this.mData=mData;
        mAdapter.addAll(mData);
    }

    //点击外面的控件dismiss 弹出框
    private RelativeLayout rl_pop;
    private LinearLayout ll_bottom;//点击分类的布局

    public AddressPopMenu(final Context context, DialogTwoButtonCallBack dialogTwoButtonCallBack) {
        this.context = context;
        this.dialogTwoButtonCallBack = dialogTwoButtonCallBack;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popmenu_address_layout, null);
        tv_confirm_sort = (TextView) contentView.findViewById(R.id.tv_confirm_sort);
        tv_reset = (TextView) contentView.findViewById(R.id.tv_reset);
        rl_pop = (RelativeLayout) contentView.findViewById(R.id.rl_pop);
        ll_bottom = (LinearLayout) contentView.findViewById(R.id.ll_bottom);//筛选的布局
        initMainFilter(contentView);
        rl_pop.setOnClickListener(this);
        // A press at or below the top of ll_bottom dismisses the popup on ACTION_DOWN: with
        // ll_bottom at y=600, a press at y=650 closes it and one at y=300 does not. Returning
        // false lets the click listener still run.
        rl_pop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = event.getX(); //获得点击X
                    float y = event.getY(); //获得点击Y
                    float ly=ll_bottom.getY();
                    if(y>=ly){
                        dismiss();
                    }
                }
                return false;
            }
        });
        //这两行的作用： 使 popupwindow获得焦点 点击外面可
        contentView.setFocusableInTouchMode(true);
        contentView.setFocusable(true);
        tv_confirm_sort.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        // Full width and only as tall as its content, so it hangs below the anchor view.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置背景透明度
        backgroundAlpha(1f);
        //设置SelectPicPopupWindow弹出窗体消失监听。
        popupWindow.setOnDismissListener(new poponDismissListener());
    }


    private void initMainFilter(View contentView) {
        filter_recyclerview = (RecyclerView) contentView.findViewById(R.id.filter_recyclerview);
        mAdapter = new CityAdapter(context, mData);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        filter_recyclerview.setLayoutManager(mLayoutManager);
        filter_recyclerview.setItemAnimator(new DefaultItemAnimator());
        filter_recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection goes by areaId, so every row sharing the clicked row's areaId is
                // marked and all others are cleared before the list is redrawn.
                CityBean cityBean= mData.get(position);
                areaId=cityBean.getAreaId()+"";
                areaName=cityBean.getAreaName();
                for (CityBean c:mData){
                    if(c.getAreaId()==cityBean.getAreaId()){
                        c.setSelected(true);
                    }else {
                        c.setSelected(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                cityname=cityBean.getAreaName();
                // rightClick runs before dismiss, so the caller receives the choice before
                // windowOutClick arrives from the dismiss listener.
                dialogTwoButtonCallBack.rightClick(areaId,areaName);
                dismiss();
            }
        });
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The context must be an Activity, otherwise this cast throws ClassCastException. The
        // alpha applies to the whole Activity window.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showAsDropDown(View parent) {
        popupWindow.showAsDropDown(parent, 0, 0);
        popupWindow.setFocusable(true);
        // These settings change after the window is already showing, so update() is needed to
        // apply them.
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }


    @Override
    public void onClick(View v) {
        // Dismissing first means windowOutClick reaches the caller before leftClick. A click on
        // rl_pop also arrives here but matches neither id, so it does nothing.
        if (v.getId() == R.id.tv_reset) {//重置
            dismiss();
            dialogTwoButtonCallBack.leftClick();
        } else if (v.getId() == R.id.tv_confirm_sort) {
            dialogTwoButtonCallBack.rightClick(cityid,districtid);
            dialogTwoButtonCallBack.hideSerchIcon(true);
            dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * 添加弹出窗口关闭事件，主要是实现关闭时改变背景的透明度
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            dialogTwoButtonCallBack.windowOutClick();
        }
    }

    public interface DialogTwoButtonCallBack {
        /**
         * 左侧按钮回调事件
         */
        void leftClick();

        /**
         * 右侧按钮回调事件
         */
        void rightClick(String id,String name);

        /**
         * 展示筛选icon
         * @param isShow 是否显示
         */
        void hideSerchIcon(boolean isShow);

        /**
         * 窗口外点击
         */
        void windowOutClick();

    }

}
