/*
 * Fills a MedicineSubjectAdapter row holder with its circular subject image and its subject name
 * view, both looked up by id in the inflated row. ButterKnife's required lookup throws if either
 * id is missing or holds another view type. unbind clears both fields and the stored holder, so a
 * second call throws.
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

public class MedicineSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicineSubjectAdapter.ViewHolder target;

  @UiThread
  public MedicineSubjectAdapter$ViewHolder_ViewBinding(MedicineSubjectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivSubject = Utils.findRequiredViewAsType(source, R.id.iv_subject, "field 'ivSubject'", CircleImageView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineSubjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubject = null;
    target.tvSubjectName = null;
  }
}
