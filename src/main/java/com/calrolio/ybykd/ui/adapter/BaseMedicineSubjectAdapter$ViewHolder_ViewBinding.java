/*
 * Implements ButterKnife's Unbinder for BaseMedicineSubjectAdapter.ViewHolder. The constructor
 * looks up the circular picture view and the name text view by id in the inflated item and stores
 * them in the holder; unbind sets both fields back to null.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.server.widget.CircleImageView;

public class BaseMedicineSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseMedicineSubjectAdapter.ViewHolder target;

  @UiThread
  public BaseMedicineSubjectAdapter$ViewHolder_ViewBinding(BaseMedicineSubjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // quoted field name appears in that error.
    target.ivSubject = Utils.findRequiredViewAsType(source, R.id.iv_subject, "field 'ivSubject'", CircleImageView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMedicineSubjectAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubject = null;
    target.tvSubjectName = null;
  }
}
