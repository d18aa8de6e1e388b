/*
 * Shows community posts and picks a plain or image row type depending on whether the post's album
 * string is empty. Each row binds avatar, text, time, like count and inline comments. Likes and
 * new comments go to the CirclePresenter passed to the constructor, and tapping an existing
 * comment reports its id to the optional CommentClickListener. Both row types inflate item_circle;
 * the image type also feeds the album's comma-separated entries to a multi-image view.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.CircleModel;
import com.calrolio.ybykd.entity.CommentConfig;
import com.calrolio.ybykd.presenter.CirclePresenter;
import com.calrolio.ybykd.ui.adapter.holder.CircleViewHolder;
import com.calrolio.ybykd.ui.adapter.holder.ImageViewHolder;
import com.hss01248.image.ImageLoader;

import java.util.Arrays;

/**
 * 圈子列表
 */
public class CircleAdapter extends BaseRecycleViewAdapter {
    /**
     * View type values returned by getItemViewType and checked again in onCreateViewHolder.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;

    private CirclePresenter presenter;
    private CommentClickListener commentClickListener;

    public CircleAdapter(CirclePresenter presenter) {
        this.presenter = presenter;
    }

    public void setCommentClickListener(CommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        CircleModel.DataBean.ListBean bean = (CircleModel.DataBean.ListBean) datas.get(position);
        // A null or "" album gives TYPE_TEXT; any other value, for example "a.jpg,b.jpg", gives
        // TYPE_IMAGE.
        return TextUtils.isEmpty(bean.getAlbum()) ? TYPE_TEXT : TYPE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle, parent, false);
        if (viewType == TYPE_IMAGE) {
            return new ImageViewHolder(view);
        }
        return new CircleViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CircleModel.DataBean.ListBean bean = (CircleModel.DataBean.ListBean) datas.get(position);
        // Every holder is cast to CircleViewHolder, including those created as ImageViewHolder, so
        // that class must be assignable to CircleViewHolder or binding throws.
        CircleViewHolder viewHolder = (CircleViewHolder) holder;
        ImageLoader.with(MyApplication.applicationContext)
                .url(bean.getUser_info().getPicture())
                .placeHolder(R.drawable.default_head, false)
                .into(viewHolder.ivHead);
        viewHolder.tvContent.setText(bean.getContent());
        viewHolder.tvTime.setText(bean.getAddtime());
        // 广告条目没有发布人, 也不能点赞评论
        if (bean.getIsAd() == 1) {
            viewHolder.tvName.setText("广告");
            viewHolder.llOperate.setVisibility(View.GONE);
        } else {
            viewHolder.tvName.setText(bean.getUser_info().getRealname());
            viewHolder.llOperate.setVisibility(View.VISIBLE);
        }
        viewHolder.tvLike.setText("赞 " + bean.getLike_num());
        viewHolder.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addFavort(bean.getId() + "");
            }
        });
        viewHolder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the row position as it was when bound, marks the comment as PUBLIC, and
                // puts the post id, not a comment id, into commentid before passing the config to
                // the presenter.
                CommentConfig config = new CommentConfig();
                config.circlePosition = position;
                config.commentType = CommentConfig.Type.PUBLIC;
                config.commentid = bean.getId() + "";
                presenter.showEditTextBody(config);
            }
        });
        // Clearing first is required because holders are recycled; without it, comments from a
        // previously bound post would stay above this post's.
        viewHolder.llComments.removeAllViews();
        if (bean.getBbs_comment() != null) {
            // Adds one TextView per comment with the text "name: content"; a null comment list
            // leaves the area empty.
            for (final CircleModel.DataBean.ListBean.BbsCommentBean comment : bean.getBbs_comment()) {
                TextView textView = new TextView(viewHolder.itemView.getContext());
                textView.setText(comment.getRealname() + ": " + comment.getContent());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commentClickListener != null)
                            commentClickListener.onCommentClick(comment.getId());
                    }
                });
                viewHolder.llComments.addView(textView);
            }
        }
        // Only image rows take this branch. With split(","), "a.jpg,b.jpg" gives two entries, and
        // a trailing comma adds no empty entry because String.split drops trailing empty strings.
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).multiImageView.setList(Arrays.asList(bean.getAlbum().split(",")));
        }
    }

    /**
     * 点击评论(申请删除)
     */
    public interface CommentClickListener {
        void onCommentClick(int commentId);
    }
}
