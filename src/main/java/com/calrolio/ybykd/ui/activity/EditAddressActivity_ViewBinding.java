/*
 * Connects EditAddressActivity's view fields to the views in its layout, sends their clicks on,
 * and later clears those links. The constructor looks up each id under the source view, casts it
 * to the field's type and assigns it. The four clickable views also get a listener that calls
 * target.onClick, and each is kept in its own field so unbind can take the listener off again.
 * unbind works once: a second call throws because target is already null.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View ivBackView;
  private View tvAddressLocationView;
  private View ivAddressDefaultView;
  private View btSubmitAddressView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // With no source given, the lookup starts from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is not in the layout, and the description names the
    // field and method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a repeat tap that comes right after one being handled, so a
    // double tap cannot, say, send the edit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_location, "field 'tvAddressLocation' and method 'onClick'");
    target.tvAddressLocation = Utils.castView(view, R.id.tv_address_location, "field 'tvAddressLocation'", TextView.class);
    tvAddressLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressContent = Utils.findRequiredViewAsType(source, R.id.et_address_content, "field 'etAddressContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_address_default, "field 'ivAddressDefault' and method 'onClick'");
    target.ivAddressDefault = Utils.castView(view, R.id.iv_address_default, "field 'ivAddressDefault'", ImageView.class);
    ivAddressDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit_address, "field 'btSubmitAddress' and method 'onClick'");
    target.btSubmitAddress = Utils.castView(view, R.id.bt_submit_address, "field 'btSubmitAddress'", Button.class);
    btSubmitAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // Stops a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etReceiverName = null;
    target.etPhone = null;
    target.textView3 = null;
    target.tvAddressLocation = null;
    target.etAddressContent = null;
    target.ivAddressDefault = null;
    target.btSubmitAddress = null;

    // Taking off the listeners stops these views from keeping the activity reachable through the
    // listeners' target reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddressLocationView.setOnClickListener(null);
    tvAddressLocationView = null;
    ivAddressDefaultView.setOnClickListener(null);
    ivAddressDefaultView = null;
    btSubmitAddressView.setOnClickListener(null);
    btSubmitAddressView = null;
  }
}
