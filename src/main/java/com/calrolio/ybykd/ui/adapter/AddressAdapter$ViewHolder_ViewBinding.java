/*
 * Fills the eight view fields of AddressAdapter.ViewHolder from an inflated item_address row and
 * nulls them again on unbind. Each lookup is both required and typed, so a missing id or a view of
 * another class throws during binding. The description string names the field in that error. No
 * listeners are set here; AddressAdapter attaches them each time it binds a row.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    // The holder is kept only so that unbind can clear its fields.
    this.target = target;

    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.ivAddressDefault = Utils.findRequiredViewAsType(source, R.id.iv_address_default, "field 'ivAddressDefault'", ImageView.class);
    target.tvDefaultDesc = Utils.findRequiredViewAsType(source, R.id.tv_default_desc, "field 'tvDefaultDesc'", TextView.class);
    target.tvEditRecord = Utils.findRequiredViewAsType(source, R.id.tv_edit_record, "field 'tvEditRecord'", TextView.class);
    target.tvDeleteRecord = Utils.findRequiredViewAsType(source, R.id.tv_delete_record, "field 'tvDeleteRecord'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_choose_address = Utils.findRequiredViewAsType(source, R.id.ll_choose_address, "field 'll_choose_address'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // The target is nulled on the first call, so a repeated unbind sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.ivAddressDefault = null;
    target.tvDefaultDesc = null;
    target.tvEditRecord = null;
    target.tvDeleteRecord = null;
    target.tv_address = null;
    target.ll_choose_address = null;
  }
}
