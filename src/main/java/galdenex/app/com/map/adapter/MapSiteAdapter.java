/*
 * Shows charging stations as RecyclerView rows and reports a tap on a row to a registered
 * OnItemClick, with the row's position. The adapter keeps the list it was given and changes it in
 * place through addAll and clear, each followed by a full refresh. onCreateViewHolder inflates a
 * row whose views the holder binds when it is built, and onBindViewHolder fills them from the
 * StationInfoBean at that position.
 */
package galdenex.app.com.map.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.GlideHelper;
import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.map.bean.StationInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MapSiteAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<StationInfoBean> listBean = new ArrayList<>();
    private OnItemClick onItemClickListener;


    /**
     * Keeps the caller's list itself, not a copy, so addAll and clear change that list too.
     */
    public MapSiteAdapter(Context context, List<StationInfoBean> data){
        this.mContext = context;
        this.listBean = data;
        notifyDataSetChanged();
    }

    public void addAll(List<StationInfoBean> data){
        this.listBean.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        this.listBean.clear();
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mapsite_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        //确保数据项不为 null,否则 return;
        StationInfoBean stationInfoBean = listBean.get(position);
        // A null entry returns before any view is set, so a recycled row keeps the text, logo and
        // click listener of its previous binding.
        if (null == stationInfoBean) {return;}

        // Bold is set on both branches because the paint belongs to a reused view and would
        // otherwise carry over from an earlier row. For type 0, a name "A" shows as "A" in bold;
        // any other type shows "A附近的充电站" in normal weight.
        if (stationInfoBean.getType() == 0) {
            ((ViewHolder) holder).tv_stationName.setText(stationInfoBean.getStationName());
            ((ViewHolder)holder).tv_stationName.getPaint().setFakeBoldText(true); //字体变粗体
        }else {
            String str = "<font color='#5FAD4A'>"+stationInfoBean.getStationName()+"</font>" + "附近的充电站";
            ((ViewHolder) holder).tv_stationName.setText(stationInfoBean.getStationName()+ "附近的充电站");
            ((ViewHolder)holder).tv_stationName.getPaint().setFakeBoldText(false); //字体变细体
        }
        GlideHelper.showCircleImage(mContext, stationInfoBean.getOperatorLogo(), R.mipmap.ic_chongdian,((ViewHolder) holder).iv_logo);   //运营商LOGO
        ((ViewHolder) holder).tv_address.setText(stationInfoBean.getAddress()); //地址
        ((ViewHolder) holder).rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time; taps are ignored while no
                // listener is set.
                if(onItemClickListener != null) {
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == listBean ? 0 : listBean.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_item)
        LinearLayout rl_item;
        @Bind(R.id.tv_stationName)
        TextView tv_stationName;
        @Bind(R.id.tv_address)
        TextView tv_address;
        @Bind(R.id.iv_logo)
        ImageView iv_logo;   //运营商LOGO

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
