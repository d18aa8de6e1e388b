/*
 * Nine-photo grid holder whose constructor binds the nine_pic ImageView from the item view into
 * mImageView right after the parent holder is built.
 */
package com.calrolio.ybykd.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;

public class NineHolder extends IKNinePhotoViewHolder {

    @BindView(R.id.nine_pic)
    public ImageView mImageView;

    public NineHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
