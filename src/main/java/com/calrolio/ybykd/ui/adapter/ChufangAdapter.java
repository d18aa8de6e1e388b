/*
 * Lists clinic medicines in a RecyclerView. Each row has a select toggle, a picture, a name, a
 * price and an editable count with minus and plus buttons. Each item keeps its count and isSelect
 * state on its own ClinicMedicineListModel ListBean, so that state survives view recycling. Every
 * count or selection change calls onChangePrice.changeAllPrice so the host can recompute totals.
 * The add-to-cart and price taps hand the item id to the same callback.
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Context;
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
import com.calrolio.ybykd.entity.ClinicMedicineListModel;
import com.hss01248.image.ImageLoader;

public class ChufangAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private static final String TAG = ChufangAdapter.class.getSimpleName();
    /**
     * Optional; while it is null, changes update only the row and the item.
     */
    private onChangePrice monChangePrice;

    public ChufangAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chufang, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ClinicMedicineListModel.DataBean.ListBean data = (ClinicMedicineListModel.DataBean.ListBean) datas.get(position);
        String pic = data.getPicture();
        Log.i(TAG, "onBindViewHolder: picture == " + pic);

        ImageLoader.with(MyApplication.getInstance()).url(pic).into(viewHolder.ivGoodPic);


        viewHolder.tvGoodName.setText("" + data.getName());
        // Builds "￥ " plus the price's string form, e.g. "￥ 12.5".
        viewHolder.tvGoodsPrice.setText("￥ " + (data.getPrice()));

        viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses the count text and adds one, e.g. "3" becomes 4. The setText below fires
                // the watcher, which stores the new count in data.count and calls changePrice; the
                // explicit changePrice then fires a second time.
                int counts = Integer.parseInt(viewHolder.goodsCount.getText().toString()) + 1;
                viewHolder.goodsCount.setText("" + counts);
                Log.i(TAG, "afterTextChanged: " + counts);
                changePrice();

            }
        });
        // a recycled holder must not keep updating the item it was bound to before
        if (viewHolder.countWatcher != null) {
            viewHolder.goodsCount.removeTextChangedListener(viewHolder.countWatcher);
        }
        // A fresh watcher per bind captures this row's data. It is kept on the holder so the next
        // bind can detach it.
        viewHolder.countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is replaced with "1". That setText re-enters this method, which
                // stores 1 and calls changePrice, and the outer call then parses "1" again.
                if (s.toString().isEmpty()) {
                    viewHolder.goodsCount.setText("1");
                }
                int counts;
                try {
                    // Parses the widget's text rather than s, so the value read is whatever the
                    // empty-text reset left. Text longer than an int, e.g. "99999999999", takes
                    // the catch branch.
                    counts = Integer.parseInt(viewHolder.goodsCount.getText().toString());
                } catch (NumberFormatException e) {
                    // more digits than a count holds: the last count is put back
                    viewHolder.goodsCount.setText("" + data.count);
                    return;
                }
                // data.count is the value that add-to-cart sends and the host totals rely on.
                data.count = counts;
                Log.i(TAG, "afterTextChanged: " + counts);
                changePrice();

            }
        };
        viewHolder.goodsCount.addTextChangedListener(viewHolder.countWatcher);
        viewHolder.ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int counts = Integer.parseInt(viewHolder.goodsCount.getText().toString());
                // The minus button stops at 1, so "1" stays 1 and "2" becomes 1.
                if (counts < 2) {
                    return;
                }
                counts = counts - 1;
                viewHolder.goodsCount.setText("" + counts);
                Log.i(TAG, "afterTextChanged: " + counts);
                changePrice();

            }
        });

        // Runs after the new watcher is attached, so binding itself writes the same count back
        // into data.count and calls changeAllPrice. The old watcher was already removed, so a
        // previous item is not touched.
        viewHolder.goodsCount.setText("" + data.count);
        // The icon is set from the item's flag because a recycled holder may still show another
        // item's state.
        if (!data.isSelect) {
            viewHolder.ivSelectState.setImageResource(R.drawable.not_select_icon);
        } else {
            viewHolder.ivSelectState.setImageResource(R.drawable.select_icon);
        }
        viewHolder.ivSelectState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and the flag flip together, and the totals are then refreshed to match.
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
        viewHolder.iv_add_to_good_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monChangePrice != null) {
                    // Sends the id and the current data.count as strings.
                    monChangePrice.addToGoodCar("" + data.getId(), "" + data.count);
                }

            }
        });
        viewHolder.tvGoodsPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monChangePrice != null) {
                    // The row's price text is not changed here; the host receives only the id.
                    monChangePrice.changeOnePrice("" + data.getId());
                }
            }
        });
    }

    public void setMonChangePrice(onChangePrice monChangePrice) {
        this.monChangePrice = monChangePrice;
    }

    public interface onChangePrice {
        void changeAllPrice();

        void addToGoodCar(String id, String count);
        void changeOnePrice(String id);
    }

    /**
     * Each count change and each selection toggle goes through here; nothing happens without a
     * registered callback.
     */
    private void changePrice() {
        if (monChangePrice != null) {
            monChangePrice.changeAllPrice();
        }
    }

    @Override
    public int getItemCount() {
        // Must count the same list that onBindViewHolder indexes.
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
        @BindView(R.id.iv_add_to_good_car)
        ImageView iv_add_to_good_car;
        /**
         * Holds the watcher from the last bind so it can be removed before a new one is added.
         */
        TextWatcher countWatcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
