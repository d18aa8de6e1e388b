/*
 * Lists saved addresses in a RecyclerView and turns taps on each row into calls on an
 * addressListener. Rows come from the base adapter's datas list, with each entry cast to
 * AddressModel.DataBean.ListBean. onCreateViewHolder inflates item_address and lets ButterKnife
 * bind its views. onBindViewHolder fills in the text, draws the default marker and wires four
 * click handlers. The adapter changes no data itself: setting the default, editing, deleting and
 * choosing are all passed to the listener.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.entity.AddressModel;

public class AddressAdapter extends BaseRecycleViewAdapter {

    /**
     * Stays null until setAddressListener is called; every click handler checks it, so taps made
     * before then do nothing.
     */
    private addressListener addressListener;

    public void setAddressListener(addressListener addressListener) {
        this.addressListener = addressListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    public interface addressListener {
        /**
         * Receives the row's id and its current default flag, not the new value; the implementer
         * decides what state to switch to.
         */
        void changeState(int id, int status);

        void edit(AddressModel.DataBean.ListBean data);

        void delete(int id);

        void chooseAddress(AddressModel.DataBean.ListBean data);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast assumes datas holds only address entries; any other type throws
        // ClassCastException on bind.
        final AddressModel.DataBean.ListBean data =
                (AddressModel.DataBean.ListBean) datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvAddressName.setText(data.getReceiver());
        viewHolder.tvAddressPhone.setText(data.getTel());
        // The parts are joined with no separator, and string concatenation turns a null part into
        // the text "null".
        viewHolder.tv_address.setText(data.getProvince() + data.getCity() + data.getArea() + data.getContent());

        // Only a value of exactly 1 counts as the default; 0 or any other number shows the empty
        // ring and the "set as default" prompt.
        if (data.getDefaultX() == 1) {
            viewHolder.ivAddressDefault.setImageResource(R.drawable.address_isselect);
            viewHolder.tvDefaultDesc.setText("已设为默认地址");
        } else {
            viewHolder.ivAddressDefault.setImageResource(R.drawable.ring_bg);
            viewHolder.tvDefaultDesc.setText("设为默认地址");
        }
        // Listeners are replaced on every bind and capture this position's data, so a recycled row
        // reports the item it now shows, not the one it showed before.
        viewHolder.ivAddressDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addressListener != null) {
                    addressListener.changeState(data.getId(), data.getDefaultX());
                }
            }
        });
        viewHolder.tvEditRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addressListener != null) {
                    addressListener.edit(data);
                }
            }
        });
        viewHolder.tvDeleteRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addressListener != null) {
                    addressListener.delete(data.getId());
                }
            }
        });
        viewHolder.ll_choose_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addressListener != null) {
                    addressListener.chooseAddress(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * The field names must stay in step with AddressAdapter$ViewHolder_ViewBinding, which assigns
     * these fields directly by name.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address_name)
        TextView tvAddressName;
        @BindView(R.id.tv_address_phone)
        TextView tvAddressPhone;
        @BindView(R.id.iv_address_default)
        ImageView ivAddressDefault;
        @BindView(R.id.tv_default_desc)
        TextView tvDefaultDesc;
        @BindView(R.id.tv_edit_record)
        TextView tvEditRecord;
        @BindView(R.id.tv_delete_record)
        TextView tvDeleteRecord;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.ll_choose_address)
        LinearLayout ll_choose_address;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
