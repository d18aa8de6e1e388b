/*
 * Wraps a full-width PopupWindow that can dim the host activity while it is shown. Instances come
 * only from PopupWindowBuilder. Its setters record options on one private instance, and create()
 * builds the PopupWindow from them, so create must run before showAtLocation, showAsDropDown or
 * dissmiss. Showing sets the window alpha to 0.7, and the dismiss listener sets it back to 1.
 */
package com.calrolio.ybykd.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹出窗口: 由 PopupWindowBuilder 构造,可让后面的页面变暗
 */
public class CustomPopWindow {
    private final Context context;
    private View contentView;
    private boolean focusable;
    private boolean outsideTouchable;
    private boolean backgroundDark;
    /**
     * Null until create() runs.
     */
    private PopupWindow popupWindow;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        setBackgroundAlpha(0.7f);
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        setBackgroundAlpha(0.7f);
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    //让后面的页面变暗或恢复
    private void setBackgroundAlpha(float alpha) {
        // Dimming changes the activity window's alpha, so it is skipped unless dimming was enabled
        // and the context is an Activity.
        if (backgroundDark && context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow window;

        public PopupWindowBuilder(Context context) {
            window = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View contentView) {
            window.contentView = contentView;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            window.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            window.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            window.backgroundDark = dark;
            return this;
        }

        public CustomPopWindow create() {
            // Options are read at this moment; setters called after create() do not reach the
            // PopupWindow.
            PopupWindow popup = new PopupWindow(window.contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setFocusable(window.focusable);
            popup.setOutsideTouchable(window.outsideTouchable);
            // 没有背景时点击外部不能关闭
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Restoring the alpha in the listener covers every dismissal, including outside taps,
            // not only dissmiss().
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    window.setBackgroundAlpha(1f);
                }
            });
            // The builder holds a single instance, so calling create() again replaces its
            // PopupWindow and returns the same object.
            window.popupWindow = popup;
            return window;
        }
    }
}
