/*
 * A popup form, shown at the bottom of the screen, for a new medicine category; every action goes
 * to the createCategory listener. Tapping the picture asks the listener to pick an image. The
 * create button hands it the trimmed name, or asks it to show a warning when the name is empty.
 * The close icon dismisses the popup. The popup never creates anything itself and stays open after
 * create, so the listener decides what follows. clear() readies the form for reuse.
 */
package com.calrolio.ybykd.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.calrolio.ybykd.R;

/**
 * 新建药品分类的弹窗: 填写名称、选择图片,点击创建后交给 createCategory 处理
 */
public class NewMedicineCategoryPopWindow extends PopupWindow {
    private Context context;
    private EditText et_category_name;
    private ImageView iv_category_pic;
    /**
     * Until this is set, taps on the picture and the create button do nothing.
     */
    private createCategory mCreateCategory;

    public interface createCategory {
        void create(String categoryName);

        void selectPic(ImageView ivPic);

        void showToast(String toast);
    }

    public NewMedicineCategoryPopWindow(Context context) {
        // Inflated without a parent; the popup is full width and as tall as its content.
        super(LayoutInflater.from(context).inflate(R.layout.pop_new_category, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background lets outside touches close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = getContentView();
        et_category_name = view.findViewById(R.id.et_category_name);
        iv_category_pic = view.findViewById(R.id.iv_category_pic);
        iv_category_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCreateCategory != null) mCreateCategory.selectPic(iv_category_pic);
            }
        });
        view.findViewById(R.id.bt_create_category).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCreateCategory == null) return;
                // Because the name is trimmed, a name made only of spaces counts as empty and gets
                // the warning.
                String name = et_category_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    mCreateCategory.showToast("分类名称不能为空");
                } else {
                    mCreateCategory.create(name);
                }
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public ImageView getIv_category_pic() {
        return iv_category_pic;
    }

    /** Empties the name and the picture for the next category. */
    public void clear() {
        et_category_name.setText("");
        iv_category_pic.setImageResource(android.R.drawable.ic_menu_camera);
    }

    public void setmCreateCategory(createCategory mCreateCategory) {
        this.mCreateCategory = mCreateCategory;
    }

    public void showPopupWindow() {
        // The context must be an Activity or this cast throws; the popup is placed at the bottom
        // of the activity's decor view.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
