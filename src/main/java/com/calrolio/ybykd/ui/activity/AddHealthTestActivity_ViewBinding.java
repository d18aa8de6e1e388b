/*
 * Connects AddHealthTestActivity to its views: the constructor finds the title, the four
 * measurement fields and the address by id and stores them in the activity's fields, then sends
 * clicks on the back and submit views to the activity's onClick, which tells them apart by id. Any
 * missing id makes construction throw. unbind nulls the fields, removes both listeners, and throws
 * if called again.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class AddHealthTestActivity_ViewBinding implements Unbinder {
  private AddHealthTestActivity target;

  /**
   * These two fields keep the clickable views only so unbind can remove their listeners later.
   */
  private View ivBackView;

  private View tvSubmitView;

  @UiThread
  public AddHealthTestActivity_ViewBinding(AddHealthTestActivity target) {
    // Searches the whole window's view tree, so it must run only after the content view holding
    // these ids is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHealthTestActivity_ViewBinding(final AddHealthTestActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etBloodSs = Utils.findRequiredViewAsType(source, R.id.et_blood_ss, "field 'etBloodSs'", EditText.class);
    target.etBloodSz = Utils.findRequiredViewAsType(source, R.id.et_blood_sz, "field 'etBloodSz'", EditText.class);
    target.etSugar = Utils.findRequiredViewAsType(source, R.id.et_sugar, "field 'etSugar'", EditText.class);
    target.etFat = Utils.findRequiredViewAsType(source, R.id.et_fat, "field 'etFat'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the
    // re-enable it posts, so one fast double tap on submit yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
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
    AddHealthTestActivity target = this.target;
    // A null target means the bindings were cleared already; failing loudly here keeps a double
    // unbind from going unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etBloodSs = null;
    target.etBloodSz = null;
    target.etSugar = null;
    target.etFat = null;
    target.etAddress = null;

    // Detaching listeners before dropping the references stops clicks from reaching the activity
    // after its view fields are nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
