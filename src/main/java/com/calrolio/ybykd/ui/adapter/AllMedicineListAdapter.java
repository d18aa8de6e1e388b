/*
 * Shows a product list with a tick box on each row and reports tick changes and price taps to an
 * onChangePrice listener. Rows come from the base adapter's datas list as
 * AllMedicineListModel.DataBean.ListBean. Each bind loads the picture, sets the name and price,
 * draws the tick from the item's isSelect flag and hides the quantity controls. The tick state
 * lives in each item's isSelect flag rather than in the views, so it survives row recycling.
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.AllMedicineListModel;
import com.hss01248.image.ImageLoader;

/**
 * 展示所有商品列表
 */
public class AllMedicineListAdapter extends BaseRecycleViewAdapter {
    private static final String TAG = "AllMedicineListAdapter";
    private Context context;
    /**
     * Stays null until setMonChangePrice is called; both callbacks are skipped while it is null.
     */
    private onChangePrice monChangePrice;

    public void setMonChangePrice(onChangePrice monChangePrice) {
        this.monChangePrice = monChangePrice;
    }

    /**
     * changeAllPrice carries no arguments, so it only signals that some tick changed;
     * changeOnePrice passes the tapped item's id as a string.
     */
    public interface onChangePrice {
        void changeAllPrice();

        void changeOnePrice(String id);
    }

    public AllMedicineListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_medicine_car, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final AllMedicineListModel.DataBean.ListBean data =
                (AllMedicineListModel.DataBean.ListBean) datas.get(position);
        String pic = data.getPicture();
        // The URL is logged before loading, so a blank picture can be matched to its URL in the
        // log.
        Log.i(TAG, "onBindViewHolder: picture == " + pic);
        ImageLoader.with(MyApplication.getInstance())
                .url(pic)
                .into(viewHolder.ivGoodPic);
        // Prefixing "" passes a string even when the name is null, which then shows as "null".
        viewHolder.tvGoodName.setText("" + data.getName());
        viewHolder.tvGoodsPrice.setText("￥ " + data.getPrice());
        // A recycled row shows this item's own tick, not the last one it held.
        viewHolder.ivSelectState.setImageResource(data.isSelect ? R.drawable.select_icon : R.drawable.not_select_icon);


        //勾选框的选择
        viewHolder.ivSelectState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag and the icon together. The icon alone would be lost when the row
                // is recycled, while the flag is what the next bind reads. For example, tapping a
                // ticked item shows not_select_icon, sets isSelect to false and then calls
                // changeAllPrice.
                if (data.isSelect) {
                    viewHolder.ivSelectState.setImageResource(R.drawable.not_select_icon);
                    data.isSelect = false;
                } else {
                    viewHolder.ivSelectState.setImageResource(R.drawable.select_icon);
                    data.isSelect = true;
                }
                changePrice();
            }
        });
        // Hidden on every bind, so the minus button, count and plus button never appear in this
        // list, even on recycled rows.
        viewHolder.ll_count.setVisibility(View.GONE);
        viewHolder.tvGoodsPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (monChangePrice != null) {
                    // The id is converted to a string here; for example, id 42 is passed as "42".
                    monChangePrice.changeOnePrice(data.getId() + "");
                }
            }
        });
    }

    //修改总价钱
    private void changePrice() {
        if (monChangePrice != null) {
            monChangePrice.changeAllPrice();
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select_state)
        ImageView ivSelectState;
        @BindView(R.id.iv_good_pic)
        ImageView ivGoodPic;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_chat)
        TextView tvGoodsPrice;
        @BindView(R.id.iv_sub)
        ImageView ivSub;
        @BindView(R.id.goods_count)
        EditText goodsCount;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.ll_count)
        LinearLayout ll_count;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
