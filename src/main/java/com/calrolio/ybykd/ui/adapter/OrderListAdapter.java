/*
 * Fills each order row with labeled text from an OrderListModel list bean: order number, time,
 * goods, total price, and receiver with address. Rows only display data; there is no click
 * handling.
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.entity.OrderListModel;

/**
 * 我的订单列表适配器
 */
public class OrderListAdapter extends BaseRecycleViewAdapter {
    private Context context;

    public OrderListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes datas holds only OrderListModel list beans; any other entry fails here
        // with a ClassCastException.
        OrderListModel.DataBean.ListBean data = (OrderListModel.DataBean.ListBean) datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The label is added in code, so the TextView shows the label and the value as one string.
        viewHolder.tvOrderId.setText("订单号: " + data.getId());
        viewHolder.tvOrderTime.setText(data.getAddtime());
        viewHolder.tvOrderGoods.setText(data.getGoods());
        // A currency sign and a space go before the price as the model gives it, with no
        // formatting of its digits.
        viewHolder.tvOrderPrice.setText("合计: ￥ " + data.getPrice());
        // Receiver and address are joined on one line with two spaces between them.
        viewHolder.tvOrderAddress.setText("收货人: " + data.getReceiver() + "  " + data.getAddress());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_goods)
        TextView tvOrderGoods;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_order_address)
        TextView tvOrderAddress;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
