/*
 * Lists health videos, each row showing a cover image, title, edit time and comment, like and
 * visitor counts, plus a play icon. Items are HealthModel ListBean entries read from the base
 * class's datas list. onBindViewHolder loads the cover through the application context and fills
 * the texts. Tapping the play icon starts the article content screen with the item's id and video.
 * The stored context is used only to start that screen.
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.HealthModel;
import com.calrolio.ybykd.ui.activity.ArticleContentActivity;
import com.hss01248.image.ImageLoader;

public class VideofragmentAdapter extends BaseRecycleViewAdapter {

    private Context mcontext;
    private static final String TAG = "VideofragmentAdapter";

    public VideofragmentAdapter(Context mcontext) {
        this.mcontext = mcontext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the row's XML layout params;
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideofragmentAdapter.ViewHolder itemHolder = (VideofragmentAdapter.ViewHolder) holder;
        // The cast assumes datas holds only HealthModel ListBean items; anything else throws
        // ClassCastException.
        final HealthModel.DataBean.ListBean data = (HealthModel.DataBean.ListBean) datas.get(position);
        String picture = data.getPicture();
        Log.i(TAG, "onBindViewHolder:picture == " + picture );
        ImageLoader.with(MyApplication.getInstance()).url(picture).into(itemHolder.ivVideo);
        itemHolder.tvVideoTitle.setText(data.getName());
        itemHolder.tvVideoTime.setText(data.getEdittime());
        // Appending an empty string selects setText(CharSequence) so the number is shown as text,
        // not looked up as a string resource id.
        itemHolder.tv_comment_count.setText(data.getTotal_comment() + "");
        itemHolder.tv_like_count.setText(data.getTotal_like() + "");
        itemHolder.tv_visitor_count.setText(data.getVisitor());
        // Read once per bind into a final local so the click listener below uses this item's video
        // even after the holder is recycled.
        final String video = data.getVideo();
        // Only the play icon starts playback; the cover image and texts carry no listener here,
        // and the listener is replaced on every bind.
        itemHolder.iv_play_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放视频
                Intent intent = new Intent(mcontext, ArticleContentActivity.class);
                // The id goes as a string extra under "content_id", so id 7 arrives as "7", and
                // the video is sent unchanged under "video".
                intent.putExtra("content_id","" + data.getId());
                intent.putExtra("video",video);
                mcontext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count always follows datas, so an empty list shows no rows.
        return datas.size();
    }

    /**
     * Static so it keeps no adapter reference; its fields are null until ButterKnife.bind fills
     * them in the constructor.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * ivVideo holds the R.id.iv_video view.
         */
        @BindView(R.id.iv_video)
        ImageView ivVideo;

        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.iv_play_video)
        ImageView iv_play_video;
        @BindView(R.id.tv_comment_count)
        TextView tv_comment_count;
        @BindView(R.id.tv_like_count)
        TextView tv_like_count;
        @BindView(R.id.tv_visitor_count)
        TextView tv_visitor_count;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
