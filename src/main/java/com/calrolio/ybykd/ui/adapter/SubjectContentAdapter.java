/*
 * Lists the articles of one subject, each row showing a picture, title, edit time and visitor,
 * like and comment counts. Items come from the base class's datas list and are cast to
 * HealthListModel ListBean. The image is loaded through the application context, and the numbers
 * are turned into text before display. Rows have no click handling here.
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Context;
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
import com.calrolio.ybykd.entity.HealthListModel;
import com.hss01248.image.ImageLoader;

public class SubjectContentAdapter extends BaseRecycleViewAdapter {

    private Context mcontext;

    private static final String TAG = "SubjectContentAdapter";

    public SubjectContentAdapter(Context mcontext) {
        this.mcontext = mcontext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With the parent given and attachToRoot false, the row keeps its XML layout params and
        // RecyclerView attaches it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        // The cast requires every element of datas to be a HealthListModel ListBean; any other
        // element throws ClassCastException.
        HealthListModel.DataBean.ListBean listBean = (HealthListModel.DataBean.ListBean) datas.get(position);
        String picture = listBean.getPicture();
        Log.i(TAG, "onBindViewHolder: picture == " + picture);
        ImageLoader.with(MyApplication.getInstance()).url(listBean.getPicture()).into(itemHolder.ivNew);
        itemHolder.tvNewTitle.setText(listBean.getName());
        itemHolder.tvNewTime.setText(listBean.getEdittime());
        // Appending an empty string picks setText(CharSequence); an int passed alone would select
        // the resource-id overload and be looked up as a string resource.
        itemHolder.tv_comment_count.setText(listBean.getTotal_comment() + "");
        itemHolder.tv_like_count.setText(listBean.getTotal_like() + "");
        itemHolder.tv_visitor_count.setText(listBean.getVisitor() + "");
    }

    @Override
    public int getItemCount() {
        // An empty datas list gives zero rows, so nothing is bound.
        return datas.size();
    }

    /**
     * Static so holders hold no adapter reference; ButterKnife fills the annotated fields through
     * the generated binding.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_new)
        ImageView ivNew;

        @BindView(R.id.tv_new_title)
        TextView tvNewTitle;
        @BindView(R.id.tv_new_time)
        TextView tvNewTime;
        @BindView(R.id.tv_visitor_count)
        TextView tv_visitor_count;
        @BindView(R.id.tv_like_count)
        TextView tv_like_count;
        @BindView(R.id.tv_comment_count)
        TextView tv_comment_count;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
