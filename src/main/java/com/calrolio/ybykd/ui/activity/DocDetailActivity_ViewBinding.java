/*
 * Connects DocDetailActivity's view fields to the views under a root view and later disconnects
 * them. The constructor finds each required view by id, checks its type and assigns it to the
 * activity's field. Four views (back icon, follow icon, appointment view and chat view) also get a
 * click listener that forwards to the shared target.onClick, and each of those four views is kept
 * here. unbind may run only once; it nulls every field it set and removes those four listeners, so
 * the views no longer reference the activity.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.calrolio.ybykd.R;
import com.calrolio.ybykd.ui.widget.CircleImageView;

public class DocDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; a null value marks the bindings as cleared.
   */
  private DocDetailActivity target;

  /**
   * The four saved view fields exist only so unbind can remove the listeners set on the back,
   * follow, appointment and chat views.
   */
  private View view2131296611;

  private View view2131296600;

  private View view2131297392;

  private View view2131297403;

  @UiThread
  public DocDetailActivity_ViewBinding(DocDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocDetailActivity_ViewBinding(final DocDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this descriptive text if the layout has no such id, rather than leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296611 = view;
    // Each anonymous listener captures target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_focus, "field 'ivAddFocus' and method 'onClick'");
    target.ivAddFocus = Utils.castView(view, R.id.iv_add_focus, "field 'ivAddFocus'", ImageView.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields with no click handler are found and type-checked in a single call.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    target.tvClinicName = Utils.findRequiredViewAsType(source, R.id.tv_clinic_name, "field 'tvClinicName'", TextView.class);
    target.tvTuijianGrade = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_grade, "field 'tvTuijianGrade'", TextView.class);
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    // The three rating bar fields must be XLHRatingBar in the layout, or the type check fails at
    // bind time.
    target.ratingBarTuijian = Utils.findRequiredViewAsType(source, R.id.ratingBar_tuijian, "field 'ratingBarTuijian'", XLHRatingBar.class);
    target.tvGradeJineng = Utils.findRequiredViewAsType(source, R.id.tv_grade_jineng, "field 'tvGradeJineng'", TextView.class);
    target.tvJineng = Utils.findRequiredViewAsType(source, R.id.tv_jineng, "field 'tvJineng'", TextView.class);
    target.ratingBarJineng = Utils.findRequiredViewAsType(source, R.id.ratingBar_jineng, "field 'ratingBarJineng'", XLHRatingBar.class);
    target.tvGradeFuwu = Utils.findRequiredViewAsType(source, R.id.tv_grade_fuwu, "field 'tvGradeFuwu'", TextView.class);
    target.tvFuwu = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'tvFuwu'", TextView.class);
    target.ratingBarFuwu = Utils.findRequiredViewAsType(source, R.id.ratingBar_fuwu, "field 'ratingBarFuwu'", XLHRatingBar.class);
    target.tvDocDesc = Utils.findRequiredViewAsType(source, R.id.tv_doc_desc, "field 'tvDocDesc'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    // The appointment and chat views are bound like the icons, with their listeners forwarding to
    // the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment' and method 'onClick'");
    target.tvAppointment = Utils.castView(view, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClick'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup; any missing id above aborts the constructor before this point.
    target.llDesk = Utils.findRequiredViewAsType(source, R.id.ll_desk, "field 'llDesk'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocDetailActivity target = this.target;
    // A second unbind call fails here rather than calling into views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released before its fields are nulled.
    this.target = null;

    target.ivBack = null;
    target.ivAddFocus = null;
    target.civHead = null;
    target.tvDocName = null;
    target.tvClinicName = null;
    target.tvTuijianGrade = null;
    target.tvTuijian = null;
    target.ratingBarTuijian = null;
    target.tvGradeJineng = null;
    target.tvJineng = null;
    target.ratingBarJineng = null;
    target.tvGradeFuwu = null;
    target.tvFuwu = null;
    target.ratingBarFuwu = null;
    target.tvDocDesc = null;
    target.rvComment = null;
    target.tvAppointment = null;
    target.tvChat = null;
    target.llDesk = null;

    // Listeners are removed in the same order they were set, and each saved view field is then
    // nulled.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
  }
}
