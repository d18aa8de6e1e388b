/*
 * Binds SubConversationListActivity's title and list views from the layout and sends taps on the
 * back view to the activity's no-argument onClick. unbind clears both fields and the listener, and
 * throws if it runs a second time.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class SubConversationListActivity_ViewBinding implements Unbinder {
  private SubConversationListActivity target;

  /**
   * Holds the back view only so unbind can remove its listener.
   */
  private View view2131296611;

  @UiThread
  public SubConversationListActivity_ViewBinding(SubConversationListActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubConversationListActivity_ViewBinding(final SubConversationListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvConversation = Utils.findRequiredViewAsType(source, R.id.lv_conversation, "field 'lvConversation'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped, because the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubConversationListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvConversation = null;

    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
