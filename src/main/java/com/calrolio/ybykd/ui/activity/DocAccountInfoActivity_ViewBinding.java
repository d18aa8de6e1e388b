/*
 * Connects the view fields of DocAccountInfoActivity to the views under a root view and later
 * disconnects them. The constructor finds each required view by id, checks its type and assigns it
 * straight onto the activity's field. The back icon and the subtitle also get a click listener
 * that forwards to target.onClick, and both views are kept here so unbind can remove those
 * listeners. unbind may run only once after construction, and it clears every field it set.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.server.widget.CircleImageView;

public class DocAccountInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared and a later
   * unbind call throws.
   */
  private DocAccountInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back icon.
   */
  private View view2131296611;

  /**
   * Kept only so unbind can remove the click listener set on the subtitle view.
   */
  private View view2131297556;

  @UiThread
  public DocAccountInfoActivity_ViewBinding(DocAccountInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content. The activity's layout must already be set, or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocAccountInfoActivity_ViewBinding(final DocAccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent. The quoted text
    // names the field and method in that exception's message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is stored in the activity's
    // field.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296611 = view;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind clears the listener. DebouncingOnClickListener drops rapid repeat clicks before they
    // reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
    target.tvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etAdminName = Utils.findRequiredViewAsType(source, R.id.et_admin_name, "field 'etAdminName'", EditText.class);
    target.etAdminIdcardNumber = Utils.findRequiredViewAsType(source, R.id.et_admin_idcard_number, "field 'etAdminIdcardNumber'", EditText.class);
    target.etAdminPhone = Utils.findRequiredViewAsType(source, R.id.et_admin_phone, "field 'etAdminPhone'", EditText.class);
    // These image fields must be the CircleImageView type imported here, or the type check fails
    // when the activity opens.
    target.ivAdminPic = Utils.findRequiredViewAsType(source, R.id.iv_admin_pic, "field 'ivAdminPic'", CircleImageView.class);
    target.tvAdminPic = Utils.findRequiredViewAsType(source, R.id.tv_admin_pic, "field 'tvAdminPic'", TextView.class);
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", CircleImageView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.ivClinicLis = Utils.findRequiredViewAsType(source, R.id.iv_clinic_lis, "field 'ivClinicLis'", CircleImageView.class);
    target.tvClinicLis = Utils.findRequiredViewAsType(source, R.id.tv_clinic_lis, "field 'tvClinicLis'", TextView.class);
    target.ivYishi = Utils.findRequiredViewAsType(source, R.id.iv_yishi, "field 'ivYishi'", CircleImageView.class);
    target.tvYishi = Utils.findRequiredViewAsType(source, R.id.tv_yishi, "field 'tvYishi'", TextView.class);
    target.ivYaoshi = Utils.findRequiredViewAsType(source, R.id.iv_yaoshi, "field 'ivYaoshi'", CircleImageView.class);
    target.tvYaoshi = Utils.findRequiredViewAsType(source, R.id.tv_yaoshi, "field 'tvYaoshi'", TextView.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocAccountInfoActivity target = this.target;
    // Rejects a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so even if clearing fails part way, the binding counts
    // as released.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.etAccount = null;
    target.etAdminName = null;
    target.etAdminIdcardNumber = null;
    target.etAdminPhone = null;
    target.ivAdminPic = null;
    target.tvAdminPic = null;
    target.ivIdCard = null;
    target.tvIdCard = null;
    target.ivClinicLis = null;
    target.tvClinicLis = null;
    target.ivYishi = null;
    target.tvYishi = null;
    target.ivYaoshi = null;
    target.tvYaoshi = null;
    target.btSure = null;

    // Removing the listeners drops the views' references to the captured activity; the saved view
    // fields are then nulled too.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
  }
}
