/*
 * Binds the article screen's views into an ArticleContentActivity and later releases them. The
 * constructor looks up each view by id under a root view, checks its type and stores it in the
 * activity's matching field. Five views also get a click listener that forwards to the activity's
 * shared onClick: the back icon, the health content image, and the send-comment, comment and like
 * icons. Each of those five is kept in a field here so unbind can detach its listener. unbind
 * clears every activity field and listener, and it may run only once per binding.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class ArticleContentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ArticleContentActivity target;

  /**
   * Clickable views are held here only so unbind can remove their click listeners.
   */
  private View view2131296611;

  private View view2131296631;

  private View view2131296651;

  private View view2131296621;

  private View view2131296636;

  @UiThread
  public ArticleContentActivity_ViewBinding(ArticleContentActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleContentActivity_ViewBinding(final ArticleContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted text names the
    // field and method in that error. The same view is then reused for the type check, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296611 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, then passes the clicked view to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call, so a widget of the
    // wrong type throws instead of being assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_health_content, "field 'ivHealthContent' and method 'onClick'");
    target.ivHealthContent = Utils.castView(view, R.id.iv_health_content, "field 'ivHealthContent'", ImageView.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHealthContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_health_content_title, "field 'tvHealthContentTitle'", TextView.class);
    target.tvHealthContentTime = Utils.findRequiredViewAsType(source, R.id.tv_health_content_time, "field 'tvHealthContentTime'", TextView.class);
    target.tvHealthContentText = Utils.findRequiredViewAsType(source, R.id.tv_health_content_text, "field 'tvHealthContentText'", TextView.class);
    target.tvHealthHot = Utils.findRequiredViewAsType(source, R.id.tv_health_hot, "field 'tvHealthHot'", TextView.class);
    target.rvHealthHot = Utils.findRequiredViewAsType(source, R.id.rv_health_hot, "field 'rvHealthHot'", RecyclerView.class);
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_send_comment, "field 'ivSendComment' and method 'onClick'");
    target.ivSendComment = Utils.castView(view, R.id.iv_send_comment, "field 'ivSendComment'", ImageView.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onClick'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both comment containers are bound as LinearLayout, so changing either view's type in the
    // layout makes this lookup throw.
    target.editCommentView = Utils.findRequiredViewAsType(source, R.id.edit_comment_view, "field 'editCommentView'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.ivPlayVideo = Utils.findRequiredViewAsType(source, R.id.iv_play_video, "field 'ivPlayVideo'", ImageView.class);
    target.wvArticleContent = Utils.findRequiredViewAsType(source, R.id.wv_article_content, "field 'wvArticleContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleContentActivity target = this.target;
    // A second unbind fails here, because the first call cleared target, rather than running on
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the binding counts as used even if a later step
    // throws.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.ivHealthContent = null;
    target.tvHealthContentTitle = null;
    target.tvHealthContentTime = null;
    target.tvHealthContentText = null;
    target.tvHealthHot = null;
    target.rvHealthHot = null;
    target.circleEt = null;
    target.ivSendComment = null;
    target.ivComment = null;
    target.tvCommentCount = null;
    target.ivLike = null;
    target.editCommentView = null;
    target.ll_comment = null;
    target.ivPlayVideo = null;
    target.wvArticleContent = null;

    // Each anonymous listener holds the activity. Removing the listeners stops a view that
    // outlives this call from keeping the activity reachable.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
  }
}
