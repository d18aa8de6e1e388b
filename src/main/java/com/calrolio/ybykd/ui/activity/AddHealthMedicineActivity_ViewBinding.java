/*
 * Connects AddHealthMedicineActivity to its views: the constructor looks up the title, the two
 * data fields and the address by id, writes them into the activity's fields, and sends clicks on
 * the back and submit views to the activity's onClick. The one-argument form searches the whole
 * window, so it must run after the content view is set, and a missing id makes the lookup throw.
 * unbind undoes all of this and may run only once.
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

public class AddHealthMedicineActivity_ViewBinding implements Unbinder {
  private AddHealthMedicineActivity target;

  /**
   * These two fields keep the clickable views only so unbind can remove their listeners; the
   * activity has no fields for them.
   */
  private View ivBackView;

  private View tvSubmitView;

  @UiThread
  public AddHealthMedicineActivity_ViewBinding(AddHealthMedicineActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must be in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHealthMedicineActivity_ViewBinding(final AddHealthMedicineActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etData = Utils.findRequiredViewAsType(source, R.id.et_data, "field 'etData'", EditText.class);
    target.etDataone = Utils.findRequiredViewAsType(source, R.id.et_dataone, "field 'etDataone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // re-enable it posts after each click, which stops a rapid double tap from running onClick
    // twice.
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
    AddHealthMedicineActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etData = null;
    target.etDataone = null;
    target.etAddress = null;

    // Detaching the listeners stops a late click from reaching an activity whose view fields are
    // now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
