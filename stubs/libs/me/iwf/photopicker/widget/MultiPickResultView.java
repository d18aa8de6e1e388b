// Stand-in for PhotoPicker's MultiPickResultView (me.iwf.photopicker): a vertical LinearLayout that
// lists the picked pictures' paths and holds an add button opening PhotoPicker for its request
// code; onActivityResult adds the "SELECTED_PHOTOS" paths of a matching result.
package me.iwf.photopicker.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

public class MultiPickResultView extends LinearLayout {
    private final ArrayList<String> photos = new ArrayList<>();
    private final LinearLayout list;
    private final Button add;
    private Activity activity;
    private int maxCount = 9;
    private int requestCode = 233;

    public MultiPickResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        list = new LinearLayout(context);
        list.setOrientation(VERTICAL);
        addView(list);
        add = new Button(context);
        add.setText("添加图片");
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPicker.builder().setPhotoCount(maxCount - photos.size()).start(activity, requestCode);
            }
        });
        addView(add);
    }

    /**
     * The action argument is ignored, so the add button stays usable in every mode, unlike the
     * real view, which can be set to only show pictures.
     */
    public void init(Activity activity, int action, ArrayList<String> photos) {
        this.activity = activity;
        this.photos.clear();
        if (photos != null) {
            this.photos.addAll(photos);
        }
        refresh();
    }

    public void init(Activity activity, int action, ArrayList<String> photos, int maxCount, int requestCode) {
        this.maxCount = maxCount;
        this.requestCode = requestCode;
        init(activity, action, photos);
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            for (String p : data.getStringArrayListExtra("SELECTED_PHOTOS")) {
                if (photos.size() < maxCount) {
                    photos.add(p);
                }
            }
            refresh();
        }
    }

    private void refresh() {
        list.removeAllViews();
        for (String p : photos) {
            // Each picture appears as its path in text, where the real view shows thumbnails.
            TextView row = new TextView(getContext());
            row.setText(p);
            list.addView(row);
        }
        add.setVisibility(photos.size() < maxCount ? VISIBLE : GONE);
    }
}
