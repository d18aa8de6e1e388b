/*
 * Binds the subject row holder's image and name fields to views looked up by id, and nulls them
 * again on unbind. Lookups are required and typed, so a missing id or wrong view class fails while
 * the holder is built. unbind may run only once per binding.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class SubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectAdapter.ViewHolder target;

  @UiThread
  public SubjectAdapter$ViewHolder_ViewBinding(SubjectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivSubject = Utils.findRequiredViewAsType(source, R.id.iv_subject, "field 'ivSubject'", ImageView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectAdapter.ViewHolder target = this.target;
    // The target is cleared first, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubject = null;
    target.tvSubjectName = null;
  }
}
