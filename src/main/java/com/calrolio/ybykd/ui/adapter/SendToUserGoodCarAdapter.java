/*
 * Shows cart goods in a RecyclerView, one row per SendToUsaerGoodCarModel DataBean from the base
 * adapter's datas. Each row has a picture, name, price, select mark and editable count. The plus
 * and minus buttons and direct typing all end in the count field's TextWatcher, which writes the
 * number back into the item with setTotal, while select taps flip isSelect on the item. After each
 * change the adapter calls changeAllPrice on the onChangePrice listener so the host can recompute
 * a total from the items. A tap on the price asks the listener to change that one item's price.
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.SendToUsaerGoodCarModel;
import com.hss01248.image.ImageLoader;

public class SendToUserGoodCarAdapter extends BaseRecycleViewAdapter {
    private static final String TAG = "SendToUserGoodCarAdapter";

    /**
     * Optional: changePrice and the price click both check it for null.
     */
    private onChangePrice monChangePrice;
    private Context context;

    public SendToUserGoodCarAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_car, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final SendToUsaerGoodCarModel.DataBean data = (SendToUsaerGoodCarModel.DataBean) datas.get(position);
        String picture = data.getPicture();
        Log.i(TAG, "onBindViewHolder: picture == " + picture);
        ImageLoader.with(MyApplication.getInstance()).url(picture).into(viewHolder.ivGoodPic);
        viewHolder.tvGoodName.setText(data.getName() + "");
        viewHolder.tvGoodsPrice.setText("￥ " + data.getPrice());
        //加号
        viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // parseInt throws NumberFormatException if the field holds anything but a whole
                // number. The setText below fires the watcher, which stores the new count in the
                // item.
                int count = Integer.parseInt(viewHolder.goodsCount.getText().toString());
                count++;
                viewHolder.goodsCount.setText("" + count);
                Log.i(TAG, "afterTextChanged: " + count);
                changePrice();
            }
        });
        // a recycled holder still carries the watcher of the item it showed before
        if (viewHolder.countWatcher != null) {
            viewHolder.goodsCount.removeTextChangedListener(viewHolder.countWatcher);
        }
        //输入框变化
        viewHolder.countWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is reset to "1". That setText re-enters this method, which
                // parses 1 and stores it, and then this call continues and parses 1 again. So an
                // empty field never leaves the item without a count.
                if (s.toString().isEmpty()){
                    viewHolder.goodsCount.setText("1");
                }
                int count = Integer.parseInt(viewHolder.goodsCount.getText().toString());
                data.setTotal(count);
                Log.i(TAG, "afterTextChanged: " + count);
                changePrice();
            }
        };
        viewHolder.goodsCount.addTextChangedListener(viewHolder.countWatcher);
        //减号
        viewHolder.ivSub.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(viewHolder.goodsCount.getText().toString());
                // Keeps the count at 1 or more: a count of 1 stays 1, while 3 becomes 2.
                if (count < 2) {
                    return;
                }
                count--;
                viewHolder.goodsCount.setText("" + count);
                Log.i(TAG, "afterTextChanged: " + count);
                changePrice();
            }
        });

        // This comes after the new watcher is attached, so this setText already runs it. The
        // item's total is written back unchanged, and changeAllPrice fires during binding.
        viewHolder.goodsCount.setText("" + data.getTotal());

        // Both branches set the image, because a recycled holder would otherwise show the mark of
        // its previous row.
        if (!data.isSelect) {
            viewHolder.ivSelectState.setImageResource(R.drawable.not_select_icon);
        } else {
            viewHolder.ivSelectState.setImageResource(R.drawable.select_icon);
        }
        viewHolder.ivSelectState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image and the item's flag change together, so the row matches the data
                // without a rebind.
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

        viewHolder.tvGoodsPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (monChangePrice != null) {

                    // The id is passed as a string. The adapter itself never changes the price.
                    monChangePrice.changeOnePrice(data.getId()+"");
                }
            }
        });
    }

    public void setMonChangePrice(onChangePrice monChangePrice) {
        this.monChangePrice = monChangePrice;
    }

    /**
     * Does nothing when no listener is set.
     */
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
        /**
         * The watcher currently attached to goodsCount, kept so the next bind can remove it.
         */
        TextWatcher countWatcher;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * changeAllPrice signals that a count or selection changed. changeOnePrice carries the id of
     * the item whose price was tapped.
     */
    public interface onChangePrice {

        void changeAllPrice();

        void changeOnePrice(String id);

    }
}
