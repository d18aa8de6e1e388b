/*
 * Shows cart rows of medicine items from datas, each with a picture, name, price, an editable
 * count with plus and minus buttons, and a selection toggle. Every change to a count or a
 * selection calls the optional onChangePrice listener, so the owner can recompute a total. The
 * count EditText links the buttons to the model: plus and minus only rewrite the text, and the
 * row's TextWatcher parses it into data.count. onBindViewHolder removes the holder's old watcher
 * before adding a new one, then sets the count text, so setting it also stores it and reports a
 * change.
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
import com.calrolio.ybykd.entity.MedicineSubjectModel;
import com.hss01248.image.ImageLoader;

public class MedicineCarAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private static final String TAG = MedicineCarAdapter.class.getSimpleName();
    /**
     * Listener told about every count or selection change; while it is null, the changes are only
     * stored in the items.
     */
    private onChangePrice monChangePrice;

    public MedicineCarAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medicine_car, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The item object is captured by every listener below, so later taps and edits change this
        // item in place.
        final MedicineSubjectModel.DataBean.ListBean data = (MedicineSubjectModel.DataBean.ListBean) datas.get(position);
        String picture = data.getPicture();
        Log.i(TAG, "onBindViewHolder: picture == " + picture);
        // The picture is loaded with the application instance as the context, so a loading request
        // is not tied to this adapter's context.
        ImageLoader.with(MyApplication.getInstance()).url(picture).into(viewHolder.ivGoodPic);
        // Appending an empty string turns a null name into the text null instead of passing null
        // to setText.
        viewHolder.tvGoodName.setText(data.getName()+"");
        // A price of 12.5 shows as "￥ 12.5".
        viewHolder.tvGoodsPrice.setText("￥ " + data.getPrice());
        viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button parses the current text and writes back one more, e.g. "3"
                // becomes "4"; the watcher then stores 4 in data.count.
                int count = Integer.parseInt(viewHolder.goodsCount.getText().toString())+1;
                viewHolder.goodsCount.setText(count+"");
                Log.i(TAG, "afterTextChanged: " +count);
                changePrice();

            }
        });

        // a recycled holder must not keep updating the item it was bound to before
        if (viewHolder.countWatcher != null) {
            viewHolder.goodsCount.removeTextChangedListener(viewHolder.countWatcher);
        }
        // The watcher is kept on the holder so that the next bind of this holder can detach it.
        viewHolder.countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field resets it to "1". This setText runs the watcher again, which
                // stores 1, and the outer call then goes on and parses "1" as well.
                if(s.toString().isEmpty()){
                    viewHolder.goodsCount.setText("1");
                }
                int count;
                try {
                    // Parses the field's current text rather than s, so after the reset above it
                    // reads "1".
                    count = Integer.parseInt(viewHolder.goodsCount.getText().toString());
                } catch (NumberFormatException e) {
                    // more digits than a count holds: the last count is put back
                    viewHolder.goodsCount.setText("" + data.count);
                    return;
                }
                // data.count is the value this row shows again whenever it is rebound, and the
                // value the price listener can read.
                data.count = count;
                Log.i(TAG, "afterTextChanged: " +count);
                changePrice();
            }
        };
        viewHolder.goodsCount.addTextChangedListener(viewHolder.countWatcher);
        viewHolder.ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button never goes below 1: "2" becomes "1", while "1" returns early
                // with no text change and no price update.
                int count = Integer.parseInt(viewHolder.goodsCount.getText().toString());
                if(count<2){return;}
                count = count-1;
                viewHolder.goodsCount.setText(count+"");
                Log.i(TAG, "afterTextChanged: " +count);
                changePrice();

            }
        });

        // The row shows its own item's count and selection, not those of the item it held before.
        viewHolder.goodsCount.setText("" + data.count);
        // The icon is taken from the item's isSelect, so a recycled row does not keep the icon of
        // its previous item.
        if (!data.isSelect) {
            viewHolder.ivSelectState.setImageResource(R.drawable.not_select_icon);
        } else {
            viewHolder.ivSelectState.setImageResource(R.drawable.select_icon);
        }
        // Each tap flips both the icon and isSelect on the item, then reports the change so a
        // total can be recomputed.
        viewHolder.ivSelectState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data.isSelect){
                    viewHolder.ivSelectState.setImageResource(R.drawable.not_select_icon);
                    data.isSelect = false;
                }else {
                    viewHolder.ivSelectState.setImageResource(R.drawable.select_icon);
                    data.isSelect = true;
                }
                changePrice();
            }
        });

    }

    public void setMonChangePrice(onChangePrice monChangePrice) {
        this.monChangePrice = monChangePrice;
    }

    /**
     * Null-checked relay, so the click and text handlers can call it before a listener is set.
     */
    private void changePrice() {
        if(monChangePrice!=null){
            monChangePrice.changePrice();
        }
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
         * Watcher currently attached to goodsCount; it is null until the first bind and is
         * replaced on each bind.
         */
        TextWatcher countWatcher;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Implemented by the owner to recompute totals from the items' count and isSelect fields after
     * any change.
     */
    public interface onChangePrice{
        void changePrice();
    }
}
