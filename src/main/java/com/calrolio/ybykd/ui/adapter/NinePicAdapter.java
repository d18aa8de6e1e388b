/*
 * Collects medical record image URLs from a map into one ordered list and shows each one in a
 * nine-grid cell. All collecting happens in the constructor, so later changes to the map are not
 * seen.
 */
package com.calrolio.ybykd.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.ui.adapter.holder.NineHolder;
import com.calrolio.ybykd.ui.widget.IKNinePhotoView;
import com.hss01248.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 就诊记录的图片: 依次显示病例(bl)、处方(cf)、病灶(bg)的图片
 */
public class NinePicAdapter extends IKNinePhotoView.Adapter<NineHolder> {
    /**
     * Fixed after construction; its size is the grid's item count.
     */
    private final List<String> urls = new ArrayList<>();

    public NinePicAdapter(Map<String, String[]> map) {
        // The fixed key order sets the image order. Example: bl ["a", ""], no cf, and bg ["b"]
        // give urls a, b and a count of 2.
        for (String key : new String[]{"bl", "cf", "bg"}) {
            String[] album = map.get(key);
            if (album == null) continue;
            for (String url : album) {
                // TextUtils.isEmpty is true for both null and "", so neither kind of entry is
                // added.
                if (!TextUtils.isEmpty(url)) urls.add(url);
            }
        }
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    protected NineHolder createViewHolder(ViewGroup parent) {
        return new NineHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nine_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(NineHolder holder, int position) {
        // Loads the url at the same index as the cell, using the holder's own context.
        ImageLoader.with(holder.itemView.getContext()).url(urls.get(position)).into(holder.mImageView);
    }
}
