/*
 * Shows the goods of a medication plan as rows with a picture, name, price and count. Each row is
 * read from the shared datas list. Rows have no click handling; binding only copies values into
 * the views.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.MedicineSubjectModel;
import com.hss01248.image.ImageLoader;

/**
 * 用药方案商品列表适配器
 */

public class MedicinegoodsAdapter extends BaseRecycleViewAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false sizes the row's layout parameters against
        // the RecyclerView while leaving attachment to it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods_list, parent, false);
        return new MedicinegoodsAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each element of datas must be a MedicineSubjectModel list bean; any other type throws
        // ClassCastException here.
        MedicineSubjectModel.DataBean.ListBean listBean = (MedicineSubjectModel.DataBean.ListBean) datas.get(position);
        // count is read directly as a field and shown after X, e.g. 3 gives "X3". The price is
        // joined with "" so setText gets a String whatever type getPrice returns.
        ViewHolder viewHolder = (ViewHolder) holder;
        //加载商品图片
        ImageLoader.with(MyApplication.getInstance())
                .url(listBean.getPicture())
                .into(viewHolder.ivPic);
        //设置数量
        viewHolder.tvGoodsCount.setText("X" + listBean.count);
        //商品名称
        viewHolder.tvGoodsName.setText(listBean.getName());
        //商品价格
        viewHolder.tvGoodsPrice.setText(listBean.getPrice() + "");

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_health_plan_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_chat)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_pataint_name)
        TextView tvGoodsCount;

        ViewHolder(View view) {
            super(view);
            //绑定ButterKnife
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


}
