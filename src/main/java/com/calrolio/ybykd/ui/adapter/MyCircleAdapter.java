/*
 * Shows a user's circle posts, each with its content, edit time, the first picture from its album
 * and a delete icon. Deleting is not done here: the icon passes the post id as a string to a
 * DeleteListener registered through setmDeleteListener. Clicks do nothing while no listener is
 * set.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.MyCircleListMOdel;
import com.hss01248.image.ImageLoader;

/**
 * 我的圈子
 */

public class MyCircleAdapter extends BaseRecycleViewAdapter {
    private DeleteListener mDeleteListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyCircleAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_circle, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyCircleListMOdel.DataBean.ListBean dataBean = (MyCircleListMOdel.DataBean.ListBean) datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvContent.setText(dataBean.getContent());
        viewHolder.tvDate.setText(dataBean.getEdittime());
        String imgs = dataBean.getAlbum();
        if (TextUtils.isEmpty(imgs)) {
            // INVISIBLE rather than GONE keeps the picture's space in the row when the album is
            // null or empty.
            viewHolder.ivPic.setVisibility(View.INVISIBLE);
        } else {
            // The album holds comma-separated URLs and only the first is shown, e.g. "a.jpg,b.jpg"
            // loads "a.jpg".
            if (imgs.contains(",")) {
                String[] split = imgs.split("\\,");
                String img = split[0];
                // Visibility is restored on each bind because a recycled holder may have been made
                // INVISIBLE for an earlier row.
                viewHolder.ivPic.setVisibility(View.VISIBLE);
                ImageLoader.with(MyApplication.getInstance())
                        .url(img)
                        .into(viewHolder.ivPic);
            } else {
                viewHolder.ivPic.setVisibility(View.VISIBLE);
                ImageLoader.with(MyApplication.getInstance())
                        .url(imgs)
                        .into(viewHolder.ivPic);
            }
        }
        // The click captures this row's bean, so rebinding a recycled holder replaces the listener
        // with one for the current post. E.g. id 7 is passed as "7".
        viewHolder.iv_delete.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDeleteListener != null)
                            mDeleteListener.deleteCircle(dataBean.getId() + "");
                    }
                });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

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

    public void setmDeleteListener(DeleteListener deleteListener) {
        mDeleteListener = deleteListener;
    }

    /**
     * 删除圈子回调
     */
    public interface DeleteListener {
        /**
         * Receives the id of the post whose delete icon was tapped.
         */
        void deleteCircle(String circleId);
    }
}
