/*
 * Connects NewMedicalRecordActivity to its layout. The constructor looks up each view by id under
 * the given root, casts it and stores it in the activity's matching field. For the back button,
 * the two date buttons, the three photo pickers and the submit button, it also attaches a
 * debouncing click listener that forwards to the activity's onClick. Each clickable view is kept
 * in a field of this binding so unbind can detach its listener, and unbind clears all of this and
 * may run only once.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

import me.iwf.photopicker.widget.MultiPickResultView;

public class NewMedicalRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private NewMedicalRecordActivity target;

    /**
     * Each of these fields holds one clickable view so unbind can remove its listener; they are
     * set only in the two-argument constructor.
     */
    private View view2131296611;

    private View view2131297545;

    private View view2131297544;

    private View view2131297227;

    private View view2131297228;

    private View view2131297226;

    private View view2131297555;

    @UiThread
    public NewMedicalRecordActivity_ViewBinding(NewMedicalRecordActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewMedicalRecordActivity_ViewBinding(final NewMedicalRecordActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error quoting this description when the id is absent
        // under source, so a layout missing one of these views stops binding at that point.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296611 = view;
        // DebouncingOnClickListener ignores further clicks in quick succession, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept in this
        // binding.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etClinicName = Utils.findRequiredViewAsType(source, R.id.et_clinic_name, "field 'etClinicName'", EditText.class);
        target.etDocName = Utils.findRequiredViewAsType(source, R.id.et_doc_name, "field 'etDocName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_select_wz_time, "field 'tvSelectWzTime' and method 'onClick'");
        target.tvSelectWzTime = Utils.castView(view, R.id.tv_select_wz_time, "field 'tvSelectWzTime'", TextView.class);
        view2131297545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.rtAge = Utils.findRequiredViewAsType(source, R.id.rt_age, "field 'rtAge'", EditText.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_ky_time, "field 'tvSelectKyTime' and method 'onClick'");
        target.tvSelectKyTime = Utils.castView(view, R.id.tv_select_ky_time, "field 'tvSelectKyTime'", TextView.class);
        view2131297544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rv_pic_bl, "field 'rvPicBl' and method 'onClick'");
        target.rvPicBl = Utils.castView(view, R.id.rv_pic_bl, "field 'rvPicBl'", MultiPickResultView.class);
        view2131297227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_pic_cf, "field 'rvPicCf' and method 'onClick'");
        target.rvPicCf = Utils.castView(view, R.id.rv_pic_cf, "field 'rvPicCf'", MultiPickResultView.class);
        view2131297228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_pic_bg, "field 'rvPicBg' and method 'onClick'");
        target.rvPicBg = Utils.castView(view, R.id.rv_pic_bg, "field 'rvPicBg'", MultiPickResultView.class);
        view2131297226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rg_gender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rg_gender'", RadioGroup.class);
        // The submit button is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131297555 = view;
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
        NewMedicalRecordActivity target = this.target;
        // A second call throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removes the activity's references to every bound view.
        target.ivBack = null;
        target.tvTitle = null;
        target.etClinicName = null;
        target.etDocName = null;
        target.tvSelectWzTime = null;
        target.etName = null;
        target.rtAge = null;
        target.textView2 = null;
        target.tvSelectKyTime = null;
        target.etContent = null;
        target.rvPicBl = null;
        target.rvPicCf = null;
        target.rvPicBg = null;
        target.rg_gender = null;

        // Each stored view loses its listener, so it no longer holds the anonymous listener that
        // refers to the activity.
        view2131296611.setOnClickListener(null);
        view2131296611 = null;
        view2131297545.setOnClickListener(null);
        view2131297545 = null;
        view2131297544.setOnClickListener(null);
        view2131297544 = null;
        view2131297227.setOnClickListener(null);
        view2131297227 = null;
        view2131297228.setOnClickListener(null);
        view2131297228 = null;
        view2131297226.setOnClickListener(null);
        view2131297226 = null;
        view2131297555.setOnClickListener(null);
        view2131297555 = null;
    }
}
