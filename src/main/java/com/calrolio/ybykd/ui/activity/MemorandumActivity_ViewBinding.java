/*
 * Binds the title, list, input and add button of MemorandumActivity by id. Clicks on the back icon
 * and the add button go to its onClick(View), which tells them apart by id. The back icon is kept
 * only in this class, since the activity has no field for it. unbind clears the activity's four
 * fields and removes both listeners, and throws if called a second time.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class MemorandumActivity_ViewBinding implements Unbinder {
  private MemorandumActivity target;

  /**
   * Back icon, held only so unbind can remove its listener.
   */
  private View view2131296611;

  /**
   * Add button, held for the same reason alongside the activity's own field.
   */
  private View view2131296330;

  @UiThread
  public MemorandumActivity_ViewBinding(MemorandumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemorandumActivity_ViewBinding(final MemorandumActivity target, View source) {
    this.target = target;

    View view;
    // Only a listener is attached here, but the lookup still throws if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMemorandum = Utils.findRequiredViewAsType(source, R.id.rv_memorandum, "field 'rvMemorandum'", RecyclerView.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add_memo, "field 'btAddMemo' and method 'onClick'");
    target.btAddMemo = Utils.castView(view, R.id.bt_add_memo, "field 'btAddMemo'", Button.class);
    view2131296330 = view;
    // Debounced: a click arriving while an earlier debounced click is still pending on the main
    // thread is ignored.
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
    MemorandumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMemorandum = null;
    target.etMemo = null;
    target.btAddMemo = null;

    // Removing the listeners drops their reference to the activity.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
