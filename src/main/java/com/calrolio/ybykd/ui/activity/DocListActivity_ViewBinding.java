/*
 * Connects DocListActivity's annotated fields to views in its layout and routes taps on four of
 * them to the activity's onClick. The constructor looks up each id under the given root and casts
 * it to the field's type. It keeps the four clickable views so unbind can detach their listeners.
 * unbind clears every field and listener and can run only once per binding.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DocListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds null and throws.
   */
  private DocListActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View ivBackView;
  private View ivSearchView;
  private View rlOnlineStateView;
  private View rlCommentView;

  @UiThread
  public DocListActivity_ViewBinding(DocListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocListActivity_ViewBinding(final DocListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not in the layout; the quoted text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeat taps that come too quickly, then passes the view to
    // target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups with a cast to the field's type and no listener attached.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tv00 = Utils.findRequiredViewAsType(source, R.id.tv_00, "field 'tv00'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_online_state, "field 'rlOnlineState' and method 'onClick'");
    target.rlOnlineState = Utils.castView(view, R.id.rl_online_state, "field 'rlOnlineState'", RelativeLayout.class);
    rlOnlineStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvDocList = Utils.findRequiredViewAsType(source, R.id.rv_doc_list, "field 'rvDocList'", RecyclerView.class);
    target.srlDocList = Utils.findRequiredViewAsType(source, R.id.srl_doc_list, "field 'srlDocList'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.rlNormalHead = Utils.findRequiredViewAsType(source, R.id.rl_normal_head, "field 'rlNormalHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSearch = null;
    target.searchEt = null;
    target.searchRl = null;
    target.ll_title = null;
    target.tv00 = null;
    target.rlOnlineState = null;
    target.tv01 = null;
    target.rlComment = null;
    target.rvDocList = null;
    target.srlDocList = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.rlNormalHead = null;

    // Removing the listeners stops the kept views from calling back into the activity after
    // unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    rlOnlineStateView.setOnClickListener(null);
    rlOnlineStateView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
  }
}
