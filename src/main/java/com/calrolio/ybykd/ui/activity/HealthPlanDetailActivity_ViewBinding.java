/*
 * Connects HealthPlanDetailActivity's view fields to the views in its layout through Butter
 * Knife's Unbinder contract, and sends taps on ten of those views to the activity's single
 * onClick(View). The constructor finds each view under a root view, checks its type and stores it
 * on the activity. For each clickable view it also keeps the view in a private view7f... field and
 * attaches a listener that forwards to target.onClick. unbind() reverses all of this exactly once:
 * it nulls every activity field, detaches each listener and drops the kept views. Binding has to
 * finish before the activity reads any of these fields.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.ui.widget.CircleImageView;

public class HealthPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private HealthPlanDetailActivity target;

  /**
   * The clickable views are kept here rather than read back from the activity, so unbind can still
   * detach their listeners after it has already nulled the activity's fields.
   */
  private View view7f090163;

  private View view7f09018a;

  private View view7f090159;

  private View view7f0904e2;

  private View view7f0901d6;

  private View view7f0901d7;

  private View view7f0901d8;

  private View view7f0901d9;

  private View view7f0904dd;

  private View view7f09048e;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found. It must be called after setContentView, or every required lookup fails.
   */
  @UiThread
  public HealthPlanDetailActivity_ViewBinding(HealthPlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthPlanDetailActivity_ViewBinding(final HealthPlanDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this field-and-method
    // description if no view with the id exists under source. A layout missing any bound id
    // therefore fails here, at bind time, instead of leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws, quoting the field description, if the found view is not an ImageView. The
    // same view object is then shared by the activity field and the click listener.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090163 = view;
    // Each listener is its own anonymous class that closes over the final target.
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled. All ten clickable views call the same target.onClick, which has to tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference in this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_send_circle, "field 'ivSendCircle' and method 'onClick'");
    target.ivSendCircle = Utils.castView(view, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlNormalHead = Utils.findRequiredViewAsType(source, R.id.rl_normal_head, "field 'rlNormalHead'", RelativeLayout.class);
    // The type check is against the project's CircleImageView, so the layout must use that widget
    // for civ_head.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_notices, "field 'ivAddNotices' and method 'onClick'");
    target.ivAddNotices = Utils.castView(view, R.id.iv_add_notices, "field 'ivAddNotices'", ImageView.class);
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_health_data, "field 'tvMoreHealthData' and method 'onClick'");
    target.tvMoreHealthData = Utils.castView(view, R.id.tv_more_health_data, "field 'tvMoreHealthData'", TextView.class);
    view7f0904e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_01, "field 'llSort01' and method 'onClick'");
    // ll_sort_01 through ll_sort_04 are checked as RelativeLayout, not by their prefix. A layout
    // that declares them with another view type makes castView throw here.
    target.llSort01 = Utils.castView(view, R.id.ll_sort_01, "field 'llSort01'", RelativeLayout.class);
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_02, "field 'llSort02' and method 'onClick'");
    target.llSort02 = Utils.castView(view, R.id.ll_sort_02, "field 'llSort02'", RelativeLayout.class);
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_03, "field 'llSort03' and method 'onClick'");
    target.llSort03 = Utils.castView(view, R.id.ll_sort_03, "field 'llSort03'", RelativeLayout.class);
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_04, "field 'llSort04' and method 'onClick'");
    target.llSort04 = Utils.castView(view, R.id.ll_sort_04, "field 'llSort04'", RelativeLayout.class);
    view7f0901d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSort, by contrast, is checked as a LinearLayout.
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.tvHealthTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_health_test_title, "field 'tvHealthTestTitle'", TextView.class);
    target.tvHealthTestDate = Utils.findRequiredViewAsType(source, R.id.tv_health_test_date, "field 'tvHealthTestDate'", TextView.class);
    target.tv00 = Utils.findRequiredViewAsType(source, R.id.tv_00, "field 'tv00'", TextView.class);
    target.tvHealthTestData = Utils.findRequiredViewAsType(source, R.id.tv_health_test_data, "field 'tvHealthTestData'", TextView.class);
    target.tvHealthTestSum = Utils.findRequiredViewAsType(source, R.id.tv_health_test_sum, "field 'tvHealthTestSum'", TextView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.tvDi = Utils.findRequiredViewAsType(source, R.id.tv_di, "field 'tvDi'", TextView.class);
    target.tvGao = Utils.findRequiredViewAsType(source, R.id.tv_gao, "field 'tvGao'", TextView.class);
    // The two load-more text views, for the medicine record here and the curl record below, are
    // both fields and click targets. Each gets its own kept view and listener.
    view = Utils.findRequiredView(source, R.id.tv_medicine_record_load_more, "field 'tvMedicineRecordLoadMore' and method 'onClick'");
    target.tvMedicineRecordLoadMore = Utils.castView(view, R.id.tv_medicine_record_load_more, "field 'tvMedicineRecordLoadMore'", TextView.class);
    view7f0904dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tvMedicineRecordLastDate = Utils.findRequiredViewAsType(source, R.id.tv_medicine_record_last_date, "field 'tvMedicineRecordLastDate'", TextView.class);
    target.tvMedicineContent = Utils.findRequiredViewAsType(source, R.id.tv_medicine_content, "field 'tvMedicineContent'", TextView.class);
    target.ll00 = Utils.findRequiredViewAsType(source, R.id.ll_00, "field 'll00'", LinearLayout.class);
    target.tvMedicinePlace = Utils.findRequiredViewAsType(source, R.id.tv_medicine_place, "field 'tvMedicinePlace'", TextView.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.tvMedicineRecord = Utils.findRequiredViewAsType(source, R.id.tv_medicine_record, "field 'tvMedicineRecord'", TextView.class);
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_curl_load_more, "field 'tvCurlLoadMore' and method 'onClick'");
    target.tvCurlLoadMore = Utils.castView(view, R.id.tv_curl_load_more, "field 'tvCurlLoadMore'", TextView.class);
    view7f09048e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.tvCurlLastDate = Utils.findRequiredViewAsType(source, R.id.tv_curl_last_date, "field 'tvCurlLastDate'", TextView.class);
    target.tvCurlContent = Utils.findRequiredViewAsType(source, R.id.tv_curl_content, "field 'tvCurlContent'", TextView.class);
    target.ll10 = Utils.findRequiredViewAsType(source, R.id.ll_10, "field 'll10'", LinearLayout.class);
    target.tvCurlPlace = Utils.findRequiredViewAsType(source, R.id.tv_curl_place, "field 'tvCurlPlace'", TextView.class);
    target.ll11 = Utils.findRequiredViewAsType(source, R.id.ll_11, "field 'll11'", LinearLayout.class);
    target.tvCurlRecord = Utils.findRequiredViewAsType(source, R.id.tv_curl_record, "field 'tvCurlRecord'", TextView.class);
    target.ll12 = Utils.findRequiredViewAsType(source, R.id.ll_12, "field 'll12'", LinearLayout.class);
    target.tvMotionContent = Utils.findRequiredViewAsType(source, R.id.tv_motion_content, "field 'tvMotionContent'", TextView.class);
    target.tvDietContent = Utils.findRequiredViewAsType(source, R.id.tv_diet_content, "field 'tvDietContent'", TextView.class);
    // The RecyclerView is only found and type-checked here; no adapter or layout manager is set on
    // it in this class.
    target.rvHealthNotices = Utils.findRequiredViewAsType(source, R.id.rv_health_notices, "field 'rvHealthNotices'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthPlanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even while the activity object is
    // still referenced. Any later use of a field then fails at once with a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.rlNormalHead = null;
    target.civHead = null;
    target.tvName = null;
    target.ivLocation = null;
    target.tvAddress = null;
    target.ivAddNotices = null;
    target.tvMoreHealthData = null;
    target.llSort01 = null;
    target.llSort02 = null;
    target.llSort03 = null;
    target.llSort04 = null;
    target.llSort = null;
    target.tvHealthTestTitle = null;
    target.tvHealthTestDate = null;
    target.tv00 = null;
    target.tvHealthTestData = null;
    target.tvHealthTestSum = null;
    target.tvNormal = null;
    target.tvDi = null;
    target.tvGao = null;
    target.tvMedicineRecordLoadMore = null;
    target.tv01 = null;
    target.tvMedicineRecordLastDate = null;
    target.tvMedicineContent = null;
    target.ll00 = null;
    target.tvMedicinePlace = null;
    target.ll01 = null;
    target.tvMedicineRecord = null;
    target.ll02 = null;
    target.tvCurlLoadMore = null;
    target.tv02 = null;
    target.tvCurlLastDate = null;
    target.tvCurlContent = null;
    target.ll10 = null;
    target.tvCurlPlace = null;
    target.ll11 = null;
    target.tvCurlRecord = null;
    target.ll12 = null;
    target.tvMotionContent = null;
    target.tvDietContent = null;
    target.rvHealthNotices = null;

    // Clearing each listener breaks the link from the view back to the target that the anonymous
    // listener holds, and then the kept reference is dropped. These calls rely on the constructor
    // having set all ten fields, which it does whenever it returns normally.
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f0904e2.setOnClickListener(null);
    view7f0904e2 = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
    view7f0904dd.setOnClickListener(null);
    view7f0904dd = null;
    view7f09048e.setOnClickListener(null);
    view7f09048e = null;
  }
}
