/*
 * Binds the form views of NewAddressActivity and connects its four clickable views (back icon,
 * location field, default icon and submit button) to one onClick(View) that branches on the view
 * id. Each clickable view is stored in its own field here so unbind can remove its listener.
 * unbind also nulls the activity's six bound fields, and the null check on target lets it run only
 * once.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class NewAddressActivity_ViewBinding implements Unbinder {
  private NewAddressActivity target;

  /**
   * The four clickable views; the back icon and submit button exist only here, because the
   * activity has no fields for them.
   */
  private View ivBackView;
  private View tvAddressLocationView;
  private View ivAddressDefaultView;
  private View btSubmitAddressView;

  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // Searches the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Looked up once and used both as the field and as a click source; castView throws if the view
    // is not a TextView.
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
    // The submit button only gets a listener; it is not assigned to the activity.
    view = Utils.findRequiredView(source, R.id.bt_submit_address, "method 'onClick'");
    btSubmitAddressView = view;
    // Debounced like the others: a click arriving while an earlier debounced click is still
    // pending on the main thread is ignored.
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
    NewAddressActivity target = this.target;
    // Guards against a second unbind, because target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etReceiverName = null;
    target.etPhone = null;
    target.tvAddressLocation = null;
    target.etAddressContent = null;
    target.ivAddressDefault = null;

    // Removing each listener drops the link from these views back to the activity.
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
