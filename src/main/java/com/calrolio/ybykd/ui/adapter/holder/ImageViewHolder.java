/*
 * Holder for image entries in the circle list: it reports TYPE_IMAGE to its parent holder and,
 * when asked, fills its ViewStub with the image body layout and keeps the MultiImageView found
 * there.
 */
package com.calrolio.ybykd.ui.adapter.holder;

import android.view.View;
import android.view.ViewStub;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.ui.adapter.CircleAdapter;
import com.calrolio.ybykd.ui.widget.MultiImageView;

public class ImageViewHolder extends CircleViewHolder {
    public MultiImageView multiImageView;

    public ImageViewHolder(View itemView) {
        super(itemView, CircleAdapter.TYPE_IMAGE);
    }

    @Override
    public void initSubView(int viewType, ViewStub viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }

        viewStub.setLayoutResource(R.layout.viewstub_imgbody);
        // A ViewStub can be inflated only once, so a second call on the same stub fails.
        View view = viewStub.inflate();

        MultiImageView imageView = (MultiImageView) view.findViewById(R.id.multiImagView);
        if (imageView != null) {
            this.multiImageView = imageView;
        }

    }
}
