/*
 * Builds and runs a drop-down filter panel for a station list, holding the filter choices in one
 * FilterParam that is handed back to the host through a callback. The constructor inflates the
 * layout and wires everything: three RecyclerView grids for single-choice lists the host supplies
 * through setData, and four FlowLayout rows of fixed labels. The rows are vehicle type (single
 * choice), two location flags, a certificate level (multi-choice, joined into one string) and
 * seven service flags. Each row tap edits the shared param and repaints the tapped label at once,
 * matching list positions to FlowLayout child indexes. setFilterParam pushes an outside state into
 * both param and the labels. Reset rebuilds param and reports it through leftClick; confirm closes
 * the panel and reports it through onMultiSelect; every close restores window alpha and calls
 * windowOutClick.
 */
package galdenex.app.com.view.popmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import galdenex.app.com.home.adapter.FilterAdapter;
import galdenex.app.com.home.bean.FilterBean;
import galdenex.app.com.home.bean.FilterParam;
import galdenex.app.com.home.bean.RadioButtonExtensionBean;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for the reset label, the confirm label and the root container;
 * onClick tells them apart by view id.
 */
public class SiteFilterPopMenu implements View.OnClickListener {
    private Context context;
    /**
     * Created once in the constructor; show, dismiss and getPopupWindow all work on this same
     * instance.
     */
    private PopupWindow popupWindow;
    private LinearLayout ll_filter_up;
    private TextView tv_confirm_sort, tv_reset;
    private RecyclerView filter_recyclerview;
    /**
     * Receives every result of the panel; onClick checks it for null, but the dismiss listener
     * calls it directly, so it must be non-null whenever the popup can close.
     */
    DialogTwoButtonCallBack dialogTwoButtonCallBack;

    /**
     * Grid adapters for the region, nearby-category and service lists; their click handlers keep
     * one item selected per list.
     */
    private FilterAdapter mAdapter, mlocationAdapter, mserviceAdapter;
    private RecyclerView fileter_recycleview_level, filter_recyclerview_location, filter_recyclerview_service;

    private RelativeLayout rl_pop;
    private LinearLayout ll_bottom;

    /**
     * Each FlowLayout's child views are looked up by index, so index i in a row is the view for
     * item i of its label list.
     */
    private FlowLayout carFlowLayout, locationFlowLayout, levelFlowLayout, serviceFlowLayout;

    private FlowLayoutAdapter<String> flowLayoutcarAdapter, flowLayoutlocationAdapter, flpLayoutlevelAdapter, flowLayoutServiceAdapter;

    /**
     * The live filter state edited in place by every row tap; "-1" means an unset flag here, and
     * onClick rebuilds exactly this default on reset.
     */
    private FilterParam param = new FilterParam("-1", "-1", "-1",
            "-1", "-1", "-1", "-1", "-1", "-1", "-1", "", "");

    private List<FilterBean> mData = new ArrayList<>();//地区
    private List<FilterBean> mlocationData = new ArrayList<>();//附近类别
    private List<FilterBean> mserviceData = new ArrayList<>();//服务设施

    /**
     * Label lists for the four flow rows; their order fixes which child index maps to which param
     * flag, for example index 1 of servicelist is the limited-time free parking label.
     */
    private List<String> carlist, locationlist, levellist, servicelist;
    /**
     * Shadow model for the vehicle row, parallel to carlist, whose ids 0 to 2 are reused as child
     * indexes of carFlowLayout.
     */
    List<RadioButtonExtensionBean> carTepmlist,locationTepmlist;
    /**
     * Rebuilt on every level tap from the four pieces below, always in the order demo, 3, 2, 1.
     */
    private String strLevel = "";
    /**
     * Each piece is either empty or its fixed code ("0", "3", "2", "1"), and kept across taps so
     * the joined level string reflects every label still selected.
     */
    private String strDemo = "";
    private String strlevel3 = "";
    private String strlevel2 = "";
    private String strlevel1 = "";


    /**
     * Callbacks raised by the panel: leftClick after reset, onMultiSelect after confirm,
     * windowOutClick on every close of the popup.
     */
    public interface DialogTwoButtonCallBack {//回调
        public void rightClick(String start_date, String end_date);
        public void leftClick(FilterParam param);
        public void hideSerchIcon(boolean hide);
        public void windowOutClick();
        public void onMultiSelect(FilterParam param);
    }

    /**
     * @param context
     * @param dialogTwoButtonCallBack
     */
    public SiteFilterPopMenu(Context context, DialogTwoButtonCallBack dialogTwoButtonCallBack) {
        // The context is later cast to Activity in backgroundAlpha, so it must be an Activity or
        // construction throws ClassCastException.
        this.context = context;
        this.dialogTwoButtonCallBack = dialogTwoButtonCallBack;
        // Inflated with no parent because the PopupWindow below becomes the view's container.
        View view = LayoutInflater.from(context).inflate(R.layout.popmenu_sitefilter_layout, null);
        ll_filter_up = view.findViewById(R.id.ll_filter_up);
        // Tapping this top area closes the panel without reporting any choice, apart from the
        // windowOutClick raised by the dismiss listener.
        ll_filter_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm_sort = view.findViewById(R.id.tv_confirm_sort);
        tv_reset = view.findViewById(R.id.tv_reset);
        // rl_pop is the root area and ll_bottom its bottom strip; the touch listener below
        // compares touch heights against ll_bottom's top edge.
        rl_pop = view.findViewById(R.id.rl_pop);
        ll_bottom = view.findViewById(R.id.ll_bottom);


        // Must run before any setData or setFilterParam call, because it creates the adapters and
        // flow rows those methods use.
        initMainFilter(view);

        // rl_pop's id matches neither branch of onClick, so this listener does nothing itself; the
        // touch listener does the work.
        rl_pop.setOnClickListener(this);
        // Closes the panel when a press lands at or below the top of ll_bottom, for example a
        // touch at y = 900 against ll_bottom.getY() = 850.
        rl_pop.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press is checked, so a drag that starts above the bottom strip
                // and ends inside it does not close the panel.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //点击位置在底部区域的y坐标或其下方时，执行dismiss方法
                    float x = event.getX();
                    float y = event.getY();
                    float ly = ll_bottom.getY();
                    // Both values are in rl_pop's coordinates only if ll_bottom is a direct child
                    // of rl_pop, since getY is relative to the view's own parent.
                    if (y >= ly) {
                        dismiss();
                    }
                }
                // Returning false leaves the event unconsumed, so normal click handling on rl_pop
                // and its children still runs.
                return false;
            }
        });


        //让window 获取焦点
        view.setFocusableInTouchMode(true);
        // Together with setFocusableInTouchMode this lets the content view take focus once the
        // focusable window is shown.
        view.setFocusable(true);
        tv_confirm_sort.setOnClickListener(this);
        tv_reset.setOnClickListener(this);

        // Full width and content height, so the panel's height follows the inflated layout.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);


        popupWindow.setFocusable(true);
        // A non-null background lets the focusable PopupWindow react to outside touches and the
        // back key on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Starts with the host window fully opaque; the dismiss listener sets the same value again
        // on close.
        backgroundAlpha(1.0f);
        // Routes every close, whatever its trigger, through the alpha restore and the
        // windowOutClick callback.
        popupWindow.setOnDismissListener(new poponDismissListener());

    }


    /**
     * Replaces the three list fields and appends the items to their adapters; the grid click
     * handlers read these fields at tap time, so a tap at position p indexes the lists passed here
     * and those positions must match the adapter's rows.
     */
    public void setData(List<FilterBean> mData, List<FilterBean> mlocationData, List<FilterBean> mserviceData) {
        this.mData = mData;
        this.mserviceData = mserviceData;
        this.mlocationData = mlocationData;
        this.mAdapter.addAll(this.mData);
        this.mserviceAdapter.addAll(this.mserviceData);
        this.mlocationAdapter.addAll(this.mlocationData);
    }

    /**
     * Builds the flow rows first, then three identical five-column grids that differ only in their
     * list, adapter and view id.
     */
    private void initMainFilter(View view) {

        initFlowlayout(view);

        filter_recyclerview = view.findViewById(R.id.filter_recyclerview);
        // Built with the initial empty list; real items arrive later through setData.
        mAdapter = new FilterAdapter(context, mData);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,
                5);
        filter_recyclerview.setLayoutManager(gridLayoutManager);
        filter_recyclerview.setItemAnimator(new DefaultItemAnimator());
        filter_recyclerview.setAdapter(mAdapter);

        // A grid tap is single choice: it marks the tapped item and clears all others, redraws,
        // and closes the panel, writing nothing into param.
        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // Matches by city id rather than position, so every item that shares the tapped
                // item's id ends up selected.
                FilterBean cityBean = mData.get(position);
                for (FilterBean c : mData) {
                    if (c.getCityid() == cityBean.getCityid()) {
                        c.setSelected(true);
                    } else {
                        c.setSelected(false);
                    }

                }
                // The full redraw is needed because the loop changed the selected flag of
                // potentially every item, not only the tapped one.
                mAdapter.notifyDataSetChanged();
                // Closing here also fires the dismiss listener, so the host receives
                // windowOutClick after each grid choice.
                dismiss();
            }

        });



        // Same single-choice pattern as the first grid, applied to the nearby-category list.
        filter_recyclerview_location = view.findViewById(R.id.filter_recyclerview_location);
        mlocationAdapter = new FilterAdapter(context, mlocationData);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context,
                5);
        filter_recyclerview_location.setLayoutManager(gridLayoutManager2);
        filter_recyclerview_location.setItemAnimator(new DefaultItemAnimator());
        filter_recyclerview_location.setAdapter(mlocationAdapter);

        mlocationAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                FilterBean cityBean = mlocationData.get(position);
                for (FilterBean c : mlocationData) {
                    if (c.getCityid() == cityBean.getCityid()) {
                        c.setSelected(true);
                    } else {
                        c.setSelected(false);
                    }

                }
                mlocationAdapter.notifyDataSetChanged();
                dismiss();
            }

        });



        // Same single-choice pattern again for the service-facility list.
        filter_recyclerview_service = view.findViewById(R.id.filter_recyclerview_service);
        mserviceAdapter = new FilterAdapter(context, mserviceData);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(context,
                5);
        filter_recyclerview_service.setLayoutManager(gridLayoutManager3);
        filter_recyclerview_service.setItemAnimator(new DefaultItemAnimator());
        filter_recyclerview_service.setAdapter(mserviceAdapter);

        mserviceAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                FilterBean cityBean = mserviceData.get(position);
                for (FilterBean c : mserviceData) {
                    if (c.getCityid() == cityBean.getCityid()) {
                        c.setSelected(true);
                    } else {
                        c.setSelected(false);
                    }

                }
                mserviceAdapter.notifyDataSetChanged();
                dismiss();
            }

        });


    }

    /**
     * Copies a given state into param and repaints the matching labels; only vehicle type, the two
     * location flags and the seven service flags are copied, while level selection and level
     * strings are left as they are. It reads children by fixed index, so the flow rows must
     * already hold their item views and every getter used below must return non-null, since equals
     * is called on it.
     */
    public void setFilterParam(FilterParam newParam)
    {//如果传过来的是有选择的状态
        // Vehicle codes map to child indexes "1" to 0, "2" to 1 and "5" to 2, the same pairing
        // carTepmlist holds; the chosen label turns green and the other two turn gray.
        if (newParam.getVehicleType().equals("1")) {

            // Each branch also updates carTepmlist so a later tap in the vehicle row toggles from
            // the state shown here.
            View viewCar = carFlowLayout.getChildAt(0);

            TextView textView = viewCar.findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
            // Kept in step with the repaint so the row's own tap handler sees this label as
            // already selected.
            carTepmlist.get(0).setSelected(true);
            param.setVehicleType("1");
            param.setSelectedvehicleType(true);

            View viewCarwl = carFlowLayout.getChildAt(1);

            TextView textView_wl = viewCarwl.findViewById(R.id.tv);
            textView_wl.setTextColor(0xFF666666);
            textView_wl.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(1).setSelected(false);

            View viewCarOnline = carFlowLayout.getChildAt(2);

            TextView textViewOnline = viewCarOnline.findViewById(R.id.tv);
            textViewOnline.setTextColor(0xFF666666);
            textViewOnline.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(2).setSelected(false);

        }
        else if (newParam.getVehicleType().equals("2"))
        {
            View viewCar = carFlowLayout.getChildAt(1);

            TextView textView = viewCar.findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
            carTepmlist.get(1).setSelected(true);
            param.setVehicleType("2");
            param.setSelectedvehicleType(true);

            View viewCarwl = carFlowLayout.getChildAt(0);

            TextView textView_wl = viewCarwl.findViewById(R.id.tv);
            textView_wl.setTextColor(0xFF666666);
            textView_wl.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(0).setSelected(false);

            View viewCarOnline = carFlowLayout.getChildAt(2);

            TextView textViewOnline = viewCarOnline.findViewById(R.id.tv);
            textViewOnline.setTextColor(0xFF666666);
            textViewOnline.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(2).setSelected(false);
        }
        else if (newParam.getVehicleType().equals("5"))
        {
            View viewCarOnline = carFlowLayout.getChildAt(2);

            TextView textViewOnline = viewCarOnline.findViewById(R.id.tv);
            textViewOnline.setTextColor(0xFF5FAD4A);
            textViewOnline.setBackgroundResource(R.drawable.btn_border_radius_green_all);
            carTepmlist.get(2).setSelected(true);
            param.setVehicleType("5");
            param.setSelectedvehicleType(true);

            View viewCar = carFlowLayout.getChildAt(1);

            TextView textView = viewCar.findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(1).setSelected(false);

            View viewCarwl = carFlowLayout.getChildAt(0);

            TextView textView_wl = viewCarwl.findViewById(R.id.tv);
            textView_wl.setTextColor(0xFF666666);
            textView_wl.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(0).setSelected(false);
        }
        else
        {
            // Any other code, including "-1", clears all three labels and stores "-1" with the
            // selected flag off.
            for (int i = 0; i < carTepmlist.size(); i++)
            {
                View view = carFlowLayout.getChildAt(i);

                TextView textView = view.findViewById(R.id.tv);
                textView.setTextColor(0xFF666666);
                textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                carTepmlist.get(i).setSelected(false);
                param.setVehicleType("-1");
                param.setSelectedvehicleType(false);
            }
        }

        // Each flag below follows one rule: "1" selects and paints green, any other value stores
        // "-1" and paints gray, so a value such as "0" is treated as unset.
        if (newParam.getIsJohnson().equals("1"))
        {
            param.setSelectedJohnson(true);
            param.setIsJohnson("1");
            View view = locationFlowLayout.getChildAt(0);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        }
        else
        {
            param.setSelectedJohnson(false);
            param.setIsJohnson("-1");
            View view = locationFlowLayout.getChildAt(0);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }
        // Location child index 1 holds the second location label and pairs with the operator
        // discount flag.
        if (newParam.getOperatorDiscountFlag().equals("1"))
        {
            param.setSelectedOperatorDiscountFlag(true);
            param.setOperatorDiscountFlag("1");
            View view = locationFlowLayout.getChildAt(1);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        }
        else
        {
            param.setSelectedOperatorDiscountFlag(false);
            param.setOperatorDiscountFlag("-1");
            View view = locationFlowLayout.getChildAt(1);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }


        // Service child indexes follow servicelist order: 0 parking free, 1 limited free, 2
        // toilet, 3 store, 4 restaurant, 5 lounge, 6 canopy.
        if (newParam.getIsParkingFree().equals("1"))
        {
            param.setSelectedParkingFree(true);
            param.setIsParkingFree("1");
            View view = serviceFlowLayout.getChildAt(0);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        }
        else
        {
            param.setSelectedParkingFree(false);
            param.setIsParkingFree("-1");
            View view = serviceFlowLayout.getChildAt(0);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

        // Index 2 rather than 1 here, because index 1 is the limited free parking label handled
        // last in this method.
        if (newParam.getIsNearToilet().equals("1"))
        {
            param.setSelectedNearToilet(true);
            param.setIsNearToilet("1");
            View view = serviceFlowLayout.getChildAt(2);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        }
        else
        {
            param.setSelectedNearToilet(false);
            param.setIsNearToilet("-1");
            View view = serviceFlowLayout.getChildAt(2);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }
        if (newParam.getIsNearStore().equals("1"))
        {
            param.setSelectedNearStore(true);
            param.setIsNearStore("1");
            View view = serviceFlowLayout.getChildAt(3);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        }
        else
        {
            param.setSelectedNearStore(false);
            param.setIsNearStore("-1");
            View view = serviceFlowLayout.getChildAt(3);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

        if (newParam.getIsNearRestaurant().equals("1"))
        {
            param.setSelectedNearRestaurant(true);
            param.setIsNearRestaurant("1");
            View view = serviceFlowLayout.getChildAt(4);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        }
        else
        {
            param.setSelectedNearRestaurant(false);
            param.setIsNearRestaurant("-1");
            View view = serviceFlowLayout.getChildAt(4);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }
        if (newParam.getIsNearLounge().equals("1"))
        {
            param.setSelectedNearLounge(true);
            param.setIsNearLounge("1");
            View view = serviceFlowLayout.getChildAt(5);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        }
        else
        {
            param.setSelectedNearLounge(false);
            param.setIsNearLounge("-1");
            View view = serviceFlowLayout.getChildAt(5);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }
        if (newParam.getIsNearCanopy().equals("1"))
        {
            param.setSelectedNearCanopy(true);
            param.setIsNearCanopy("1");
            View view = serviceFlowLayout.getChildAt(6);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        }
        else
        {
            param.setSelectedNearCanopy(false);
            param.setIsNearCanopy("-1");
            View view = serviceFlowLayout.getChildAt(6);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

        // Index 1 pairs with the limited-time free parking flag, matching the position 1 branch of
        // the service row handler.
        if (newParam.getIsLimitFree().equals("1"))
        {
            param.setSelectedLimitFree(true);
            param.setIsLimitFree("1");
            View view = serviceFlowLayout.getChildAt(1);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        }
        else
        {
            param.setSelectedLimitFree(false);
            param.setIsLimitFree("-1");
            View view = serviceFlowLayout.getChildAt(1);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

    }

    /**
     * Creates the four label rows and their tap handlers; each handler edits param and repaints
     * only the labels it affects, so views and param stay in step without a full rebind.
     */
    private void initFlowlayout(View view) {

        carlist = new ArrayList<>();
        carlist.add("出租车");
        carlist.add("物流车");
        carlist.add("私家车");

        // ids 0, 1, 2 equal both the list position and the FlowLayout child index; types "1", "2",
        // "5" are the codes stored into param.
        carTepmlist = new ArrayList<>();//车辆类型的
        RadioButtonExtensionBean r = new RadioButtonExtensionBean();
        r.setId(0);
        r.setType("1");
        r.setName("出租车");
        r.setSelected(false);
        carTepmlist.add(r);
        RadioButtonExtensionBean r2 = new RadioButtonExtensionBean();
        r2.setId(1);
        r2.setType("2");
        r2.setName("物流车");
        r2.setSelected(false);
        carTepmlist.add(r2);
        RadioButtonExtensionBean r3 = new RadioButtonExtensionBean();
        r3.setId(2);
        r3.setType("5");
        r3.setName("私家车");
        r3.setSelected(false);
        carTepmlist.add(r3);


        // Vehicle row: single choice that can also be cleared by tapping the selected label again.
        flowLayoutcarAdapter = new FlowLayoutAdapter<String>(carlist) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String bean) {
                holder.setText(R.id.tv, bean);
            }

            @Override
            public void onItemClick(int position, String bean) {
                // Looks up the tapped entry by list position, which works because carTepmlist and
                // carlist share the same order.
                RadioButtonExtensionBean sb=carTepmlist.get(position);
                for (RadioButtonExtensionBean r : carTepmlist) {//遍历所有的

                    // The tapped entry flips its state; every other entry is forced off, so at
                    // most one vehicle label stays green.
                    if (sb.getId()==r.getId()) {
                        if (r.isSelected()) {
                            r.setSelected(false);
                            View view = carFlowLayout.getChildAt(r.getId());
                            TextView textView = view.findViewById(R.id.tv);
                            textView.setTextColor(0xFF666666);
                            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                        } else {
                            r.setSelected(true);
                            View view = carFlowLayout.getChildAt(r.getId());
                            TextView textView = view.findViewById(R.id.tv);
                            textView.setTextColor(0xFF5FAD4A);
                            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                        }
                    } else {
                        // getChildAt(r.getId()) relies on ids matching child indexes; renumbering
                        // the ids would repaint the wrong labels.
                        r.setSelected(false);
                        View view = carFlowLayout.getChildAt(r.getId());
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    }
                }//遍历完成

                // Since at most one entry is selected, this yields its type or "-1"; for example
                // tapping the third label once gives "5" and tapping it again gives "-1".
                String vehicleType = "-1";
                for (RadioButtonExtensionBean r : carTepmlist) {
                    if (r.isSelected()) {
                        vehicleType = r.getType();
                    }
                }
                param.setVehicleType(vehicleType);
            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };
        // The same FlowLayout is looked up twice; the field keeps it for later index lookups by
        // the handlers.
        FlowLayout fl_car_layout = view.findViewById(R.id.fl_car);
        fl_car_layout.setAdapter(flowLayoutcarAdapter);
        carFlowLayout = view.findViewById(R.id.fl_car);

        locationlist = new ArrayList<>();
        locationlist.add("强生");
        locationlist.add("网约车特惠");

        // Location row: two independent toggles, position 0 and position 1, each flipping its own
        // pair of selected flag and "1"/"-1" value.
        flowLayoutlocationAdapter = new FlowLayoutAdapter<String>(locationlist) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String bean) {
                holder.setText(R.id.tv, bean);

            }

            @Override
            public void onItemClick(int position, String bean) {
                // The current state is read from param rather than the view, so setFilterParam and
                // reset must update param for these toggles to flip the right way.
                if (position == 0) {
                    if (param.isSelectedJohnson()) {
                        param.setSelectedJohnson(false);
                        param.setIsJohnson("-1");
                        View view = locationFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setSelectedJohnson(true);
                        param.setIsJohnson("1");
                        View view = locationFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (position == 1) {
                    if (param.isSelectedOperatorDiscountFlag()) {
                        param.setSelectedOperatorDiscountFlag(false);
                        param.setOperatorDiscountFlag("-1");
                        View view = locationFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setSelectedOperatorDiscountFlag(true);
                        param.setOperatorDiscountFlag("1");
                        View view = locationFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                }

            }


            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };
        FlowLayout fl_location_layout = view.findViewById(R.id.fl_location);
        fl_location_layout.setAdapter(flowLayoutlocationAdapter);
        locationFlowLayout = view.findViewById(R.id.fl_location);

        levellist = new ArrayList<>();
        levellist.add("示范站点");
        levellist.add("三星站点");
        levellist.add("二星站点");
        levellist.add("一星站点");


        // Level row: four independent toggles whose combined result is written to param as one
        // comma-separated string.
        flpLayoutlevelAdapter = new FlowLayoutAdapter<String>(levellist) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String bean) {
                holder.setText(R.id.tv, bean);
            }

            @Override
            public void onItemClick(int position, String bean) {
                // Cleared first and rebuilt from the stored pieces, so removing a selection also
                // drops its code from the result.
                strLevel = "";
                if (position == 0) {
                    if (param.isDemostatiom()) {
                        param.setisDemostatiom(false);
                        strDemo = "";
                        View view = levelFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setisDemostatiom(true);
                        strDemo = "0";
                        View view = levelFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }

                } else if (position == 1) {
                    if (param.isLevel3()) {
                        param.setisLevel3(false);
                        strlevel3 = "";
                        View view = levelFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setisLevel3(true);
                        strlevel3 = "3";
                        View view = levelFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }

                } else if (position == 2) {
                    if (param.isLevel2()) {
                        param.setisLevel2(false);
                        strlevel2 = "";
                        View view = levelFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setisLevel2(true);
                        strlevel2 = "2";
                        View view = levelFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }


                } else if (position == 3) {
                    if (param.isLevel1()) {
                        param.setisLevel1(false);
                        strlevel1 = "";
                        View view = levelFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);

                    } else {
                        param.setisLevel1(true);
                        strlevel1 = "1";
                        View view = levelFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }

                }

                // Appends pieces in fixed order with commas only between them; with the demo and
                // two-star labels selected the result is "0,2", and with nothing selected it is
                // the empty string.
                if (!strDemo.isEmpty()) {
                    if (strLevel.isEmpty()) {
                        strLevel = strDemo;
                    } else {
                        strLevel += "," + strDemo;
                    }
                }
                if (!strlevel3.isEmpty()) {
                    if (strLevel.isEmpty()) {
                        strLevel = strlevel3;
                    } else {
                        strLevel += "," + strlevel3;
                    }
                }
                if (!strlevel2.isEmpty()) {
                    if (strLevel.isEmpty()) {
                        strLevel = strlevel2;
                    } else {
                        strLevel += "," + strlevel2;
                    }
                }
                if (!strlevel1.isEmpty()) {
                    if (strLevel.isEmpty()) {
                        strLevel = strlevel1;
                    } else {
                        strLevel += "," + strlevel1;
                    }
                }
                // Called on every tap, so param always holds the string for the labels currently
                // shown green.
                param.setCertificateLevel(strLevel);

            }


            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };
        FlowLayout fl_level_layout = view.findViewById(R.id.fl_lelvel);
        fl_level_layout.setAdapter(flpLayoutlevelAdapter);
        levelFlowLayout = view.findViewById(R.id.fl_lelvel);

        // The order here fixes the child indexes that both the tap handler and setFilterParam use
        // for the service flags.
        servicelist = new ArrayList<>();
        servicelist.add("免费停车");
        servicelist.add("限时免费停车");
        servicelist.add("卫生间");
        servicelist.add("便利店");
        servicelist.add("餐厅");
        servicelist.add("休息室");
        servicelist.add("雨棚");


        flowLayoutServiceAdapter = new FlowLayoutAdapter<String>(servicelist) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String bean) {
                holder.setText(R.id.tv, bean);

            }

            @Override
            public void onItemClick(int position, String bean) {
                // Each position toggles one flag pair; the limited free parking label at position
                // 1 is handled in the last branch.
                if (position == 0) {
                    if (param.isSelectedParkingFree()) {
                        param.setSelectedParkingFree(false);
                        param.setIsParkingFree("-1");
                        View view = serviceFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setSelectedParkingFree(true);
                        param.setIsParkingFree("1");
                        View view = serviceFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (position == 2) {
                    if (param.isSelectedNearToilet()) {
                        param.setSelectedNearToilet(false);
                        param.setIsNearToilet("-1");
                        View view = serviceFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setSelectedNearToilet(true);
                        param.setIsNearToilet("1");
                        View view = serviceFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (position == 3) {
                    if (param.isSelectedNearStore()) {
                        param.setSelectedNearStore(false);
                        param.setIsNearStore("-1");
                        View view = serviceFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setSelectedNearStore(true);
                        param.setIsNearStore("1");
                        View view = serviceFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (position == 4) {
                    if (param.isSelectedNearRestaurant()) {
                        param.setSelectedNearRestaurant(false);
                        param.setIsNearRestaurant("-1");
                        View view = serviceFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setSelectedNearRestaurant(true);
                        param.setIsNearRestaurant("1");
                        View view = serviceFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (position == 5) {
                    if (param.isSelectedNearLounge()) {
                        param.setSelectedNearLounge(false);
                        param.setIsNearLounge("-1");
                        View view = serviceFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setSelectedNearLounge(true);
                        param.setIsNearLounge("1");
                        View view = serviceFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (position == 6) {
                    if (param.isSelectedNearCanopy()) {
                        param.setSelectedNearCanopy(false);
                        param.setIsNearCanopy("-1");
                        View view = serviceFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setSelectedNearCanopy(true);
                        param.setIsNearCanopy("1");
                        View view = serviceFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }

                } else if (position == 1) {
                    // Same toggle as the other service branches, for the limited-time free parking
                    // flag at child index 1.
                    if (param.isSelectedLimitFree()) {
                        param.setSelectedLimitFree(false);
                        param.setIsLimitFree("-1");
                        View view = serviceFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setSelectedLimitFree(true);
                        param.setIsLimitFree("1");
                        View view = serviceFlowLayout.getChildAt(position);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                }
            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };
        // As with the other rows, the field is fetched after the adapter is set and is the same
        // view.
        FlowLayout fl_servicelayout = view.findViewById(R.id.fl_service);
        fl_servicelayout.setAdapter(flowLayoutServiceAdapter);
        serviceFlowLayout = view.findViewById(R.id.fl_service);
    }

    /**
     * Repaints every label in all four rows gray, looping over each label list's size; it touches
     * no model state, so callers must reset param and the level strings themselves.
     */
    private void resetFlowlayout() {
        for (int index = 0; index < carlist.size(); index++) {
            View view = carFlowLayout.getChildAt(index);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);

        }
        for (int index = 0; index < locationlist.size(); index++) {
            View view = locationFlowLayout.getChildAt(index);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);

        }
        for (int index = 0; index < levellist.size(); index++) {
            View view = levelFlowLayout.getChildAt(index);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);

        }
        for (int index = 0; index < servicelist.size(); index++) {
            View view = serviceFlowLayout.getChildAt(index);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);

        }
    }

    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host Activity window, where 0.0 is fully transparent and
        // 1.0 fully opaque.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Anchors the panel under parent with no offset; the flags are set after showing and update()
     * applies them to the window that is already displayed.
     */
    public void showAsDropDown(View parent) {
        popupWindow.showAsDropDown(parent, 0, 0);
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置外部不可触摸
        popupWindow.setOutsideTouchable(false);
        // 刷新状态
        popupWindow.update();
    }

    /**
     * Closing always goes through the popup's dismiss listener, so callers of this method also
     * trigger windowOutClick.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Runs on every close, from grid taps, the top area, the bottom touch, confirm or the system.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // 恢复背景透明度
            backgroundAlpha(1f);
            // Called without a null check, so the callback must be set for any close to complete.
            dialogTwoButtonCallBack.windowOutClick();
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Reset clears labels and state but keeps the panel open, reporting the cleared state
        // through leftClick.
        if (v.getId() == R.id.tv_reset) {
            //重置
            resetFlowlayout();
            // Replaces the shared instance, so any reference the host kept from an earlier
            // callback no longer sees later edits.
            param = new FilterParam("-1", "-1", "-1",
                    "-1", "-1", "-1", "-1", "-1", "-1", "-1", "", "");
            // Clearing the level pieces makes the next level tap rebuild the string from that
            // label alone.
            strDemo = "";
            strlevel3 = "";
            strlevel2 = "";
            strlevel1 = "";
            if (dialogTwoButtonCallBack != null) {
                dialogTwoButtonCallBack.leftClick(param);
            }

        } else if (v.getId() == R.id.tv_confirm_sort) {
            // Confirm does nothing at all when no callback is set, not even closing the panel.
            if (dialogTwoButtonCallBack != null) {
                dismiss();
                // Hands over the same param instance this panel keeps editing, so later taps
                // change the object the host received.
                dialogTwoButtonCallBack.onMultiSelect(param);
            }

        }
    }
    /**
     * Gives direct access to the window, letting callers change its settings outside
     * showAsDropDown and dismiss.
     */
    public PopupWindow getPopupWindow(){
        return popupWindow;
    };

}
