/*
 * On construction, finds the memo row's content, time and delete TextViews by id and stores them
 * in the holder. unbind clears all three and drops the target, and calling it a second time throws
 * because the target is already null.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class MemorandumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemorandumAdapter.ViewHolder target;

  @UiThread
  public MemorandumAdapter$ViewHolder_ViewBinding(MemorandumAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view found is not a TextView.
    target.tvMemoContent = Utils.findRequiredViewAsType(source, R.id.tv_memo_content, "field 'tvMemoContent'", TextView.class);
    target.tvMemoTime = Utils.findRequiredViewAsType(source, R.id.tv_memo_time, "field 'tvMemoTime'", TextView.class);
    target.tvMemoDel = Utils.findRequiredViewAsType(source, R.id.tv_memo_del, "field 'tvMemoDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemorandumAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the views the holder was keeping.
    target.tvMemoContent = null;
    target.tvMemoTime = null;
    target.tvMemoDel = null;
  }
}
