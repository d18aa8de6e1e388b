// Stand-in for the lljjcoder city picker: an AlertDialog with three text fields (province, city,
// district) prefilled from the config; OK passes the typed names, Cancel calls onCancel.
package com.lljjcoder.citywheel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public class CityPickerView {
    private final CityConfig config;
    private OnCityItemClickListener listener;

    public CityPickerView(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Context context = config.context;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        // The names are typed freely and passed back unchecked, unlike the real picker, which
        // offers only entries from its bundled region data on scrolling wheels.
        final EditText province = field(context, box, "省", config.province);
        final EditText city = field(context, box, "市", config.city);
        final EditText district = field(context, box, "区/县", config.district);
        new AlertDialog.Builder(context)
                .setTitle(config.title)
                .setView(box)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSelected(new ProvinceBean(province.getText().toString()),
                                new CityBean(city.getText().toString()),
                                new DistrictBean(district.getText().toString()));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    private static EditText field(Context context, LinearLayout box, String hint, String text) {
        EditText edit = new EditText(context);
        edit.setHint(hint);
        edit.setText(text);
        box.addView(edit);
        return edit;
    }
}
