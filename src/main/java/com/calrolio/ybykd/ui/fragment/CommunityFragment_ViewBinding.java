/*
 * Connects a community screen's views to CommunityFragment. The constructor looks up each id under
 * the source view, stores seven of them in the fragment's fields and sends clicks from four views
 * to the fragment's single onClick(View). unbind must run exactly once; afterwards the fragment's
 * fields are null and the four views carry no listener. A missing id, or a view of the wrong
 * class, makes construction throw instead of leaving a field null.
 */
package com.calrolio.ybykd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and treats null as the sign to refuse a second call.
   */
  private CommunityFragment target;

  /**
   * These four hold the clickable views only so unbind can remove their listeners; the back and
   * send-comment views have no fragment field.
   */
  private View ivBackView;
  private View tvSubtitleView;
  private View ivSendCircleView;
  private View tvSendCommentView;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Every listener forwards to the same onClick, so the fragment must tell the views apart by
    // id. The debouncing base collapses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the tvSubtitle field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
    target.tvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    tvSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_circle, "field 'ivSendCircle' and method 'onClick'");
    target.ivSendCircle = Utils.castView(view, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    ivSendCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rvCircle'", RecyclerView.class);
    target.srlCircle = Utils.findRequiredViewAsType(source, R.id.srl_circle, "field 'srlCircle'", SmartRefreshLayout.class);
    target.llEdittextBody = Utils.findRequiredViewAsType(source, R.id.ll_edittext_body, "field 'llEdittextBody'", LinearLayout.class);
    target.etCircleComment = Utils.findRequiredViewAsType(source, R.id.et_circle_comment, "field 'etCircleComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_comment, "method 'onClick'");
    tvSendCommentView = view;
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
    CommunityFragment target = this.target;
    // The field is read into a local before it is nulled, so the rest of the method still reaches
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.rvCircle = null;
    target.srlCircle = null;
    target.llEdittextBody = null;
    target.etCircleComment = null;

    // Removing the listeners drops the anonymous classes' captured references to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubtitleView.setOnClickListener(null);
    tvSubtitleView = null;
    ivSendCircleView.setOnClickListener(null);
    ivSendCircleView = null;
    tvSendCommentView.setOnClickListener(null);
    tvSendCommentView = null;
  }
}
