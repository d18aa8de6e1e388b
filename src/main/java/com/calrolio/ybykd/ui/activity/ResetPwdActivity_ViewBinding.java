/*
 * ButterKnife binder for ResetPwdActivity. The constructor looks up the title and the three
 * password fields from the source view, and wires the back and reset views to the activity's
 * onClick through a DebouncingOnClickListener. unbind reverses all of this.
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

public class ResetPwdActivity_ViewBinding implements Unbinder {
    private ResetPwdActivity target;

    private View view2131296611;
    private View view2131296330;

    @UiThread
    public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
        // With only the activity given, the window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain all four ids with these types.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etOldPw = Utils.findRequiredViewAsType(source, R.id.et_old_pw, "field 'etOldPw'", EditText.class);
        target.etNewPw = Utils.findRequiredViewAsType(source, R.id.et_new_pw, "field 'etNewPw'", EditText.class);
        target.etNewPw2 = Utils.findRequiredViewAsType(source, R.id.et_new_pw2, "field 'etNewPw2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // The clicked view is kept in a field so unbind can detach its listener later.
        view2131296611 = view;
        // The debouncing listener ignores a click that follows another too closely, so a fast
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_reset, "method 'onClick'");
        view2131296330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPwdActivity target = this.target;
        // A second unbind call throws, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etOldPw = null;
        target.etNewPw = null;
        target.etNewPw2 = null;

        // Removing the listeners drops the anonymous handlers, which hold the activity through the
        // captured target.
        view2131296611.setOnClickListener(null);
        view2131296611 = null;
        view2131296330.setOnClickListener(null);
        view2131296330 = null;
    }
}
