/*
 * ButterKnife binder for SendToUserGoodsCarActivity. The constructor resolves each @BindView field
 * from the source view. For the back icon and the order button, it stores the view in its field
 * and attaches a DebouncingOnClickListener that calls the activity's onClick. Those two views are
 * also kept in fields of their own, so unbind can detach their listeners after it clears the
 * activity's references. A second unbind throws instead of repeating the work.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SendToUserGoodsCarActivity_ViewBinding implements Unbinder {
    private SendToUserGoodsCarActivity target;

    private View view2131296611;
    private View view2131297461;

    @UiThread
    public SendToUserGoodsCarActivity_ViewBinding(SendToUserGoodsCarActivity target) {
        // With only the activity given, the window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendToUserGoodsCarActivity_ViewBinding(final SendToUserGoodsCarActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding; castView then checks that the
        // view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296611 = view;
        // The debouncing listener ignores a click that follows another too closely, so a fast
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Each findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
        target.rlNormalHead = Utils.findRequiredViewAsType(source, R.id.rl_normal_head, "field 'rlNormalHead'", RelativeLayout.class);
        target.rvGoodsCar = Utils.findRequiredViewAsType(source, R.id.rv_goods_car, "field 'rvGoodsCar'", RecyclerView.class);
        target.srlGoodsCar = Utils.findRequiredViewAsType(source, R.id.srl_goods_car, "field 'srlGoodsCar'", SmartRefreshLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        // tvGoodsPrice is looked up by R.id.tv_chat, so the total price appears in that view.
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvGoodsPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_generate_order, "field 'tvGenerateOrder' and method 'onClick'");
        target.tvGenerateOrder = Utils.castView(view, R.id.tv_generate_order, "field 'tvGenerateOrder'", TextView.class);
        // Kept so unbind can remove this view's listener.
        view2131297461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendToUserGoodsCarActivity target = this.target;
        // Throws on a second unbind, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set by the constructor, so the activity no longer points at these
        // views.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.ivSendCircle = null;
        target.rlNormalHead = null;
        target.rvGoodsCar = null;
        target.srlGoodsCar = null;
        target.tv1 = null;
        target.tvGoodsPrice = null;
        target.tvGenerateOrder = null;

        // Detaches both click handlers, which hold the activity through their captured target.
        view2131296611.setOnClickListener(null);
        view2131296611 = null;
        view2131297461.setOnClickListener(null);
        view2131297461 = null;
    }
}
