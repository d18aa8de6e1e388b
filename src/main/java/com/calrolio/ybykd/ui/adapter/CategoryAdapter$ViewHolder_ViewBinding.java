/*
 * Finds the category picture and name views in a CategoryAdapter row and stores them in the
 * holder; unbind clears them. Unbind nulls its target first, so a second call throws
 * IllegalStateException.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolder target;

  @UiThread
  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Either lookup throws if item_category lacks the id or holds a different widget class at that
    // id.
    target.ivCategoryPic = Utils.findRequiredViewAsType(source, R.id.iv_category_pic, "field 'ivCategoryPic'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCategoryPic = null;
    target.tvCategoryName = null;
  }
}
