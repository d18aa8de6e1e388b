/*
 * Fills the nine fields of ArticlefragmentAdapter.ViewHolder from an item_fragment_article row and
 * nulls them on unbind. Every lookup is required, so a missing id throws while the holder is
 * built. The typed lookups also throw when the view's class does not match. No listeners are set
 * here; the adapter attaches the row click on each bind.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class ArticlefragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticlefragmentAdapter.ViewHolder target;

  @UiThread
  public ArticlefragmentAdapter$ViewHolder_ViewBinding(ArticlefragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The divider field is a plain View, so only its presence is checked, not its class.
    target.fengge1 = Utils.findRequiredView(source, R.id.fengge_1, "field 'fengge1'");
    // rl is the row container whose click the adapter uses to open the article.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivArticle = Utils.findRequiredViewAsType(source, R.id.iv_article, "field 'ivArticle'", ImageView.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.tvArticleContent = Utils.findRequiredViewAsType(source, R.id.tv_article_content, "field 'tvArticleContent'", TextView.class);
    target.tvArticleDate = Utils.findRequiredViewAsType(source, R.id.tv_article_date, "field 'tvArticleDate'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
    target.tv_visitor_count = Utils.findRequiredViewAsType(source, R.id.tv_visitor_count, "field 'tv_visitor_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlefragmentAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fengge1 = null;
    target.rl = null;
    target.ivArticle = null;
    target.tvArticleTitle = null;
    target.tvArticleContent = null;
    target.tvArticleDate = null;
    target.tv_comment_count = null;
    target.tv_like_count = null;
    target.tv_visitor_count = null;
  }
}
