/*
 * Lists subjects as cells with a picture and a name, taken from HealthModel ListBean items in the
 * base class's datas list. Each bind resizes the picture to half the screen width with a 4:3
 * width-to-height ratio, loads the image through the application context and sets the name.
 * Tapping the picture opens the subject's content screen, passing its name and id as strings.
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
import com.calrolio.ybykd.ui.activity.SubjectContentActivity;
import com.calrolio.ybykd.utils.DensityUtil;
import com.hss01248.image.ImageLoader;

public class SubjectAdapter extends BaseRecycleViewAdapter {
    private static final String TAG = "SubjectAdapter";
    private Context context;

    public SubjectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the XML root's layout_ attributes, leaving RecyclerView
        // to supply its default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_subject, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;

        ViewGroup.LayoutParams params = itemHolder.ivSubject.getLayoutParams();
        // Integer division happens before scaling: for a 1080 px wide screen the width is 540 and
        // the height (int)(540 * 0.75f) = 405.
        params.width = DensityUtil.getScreenWidth(context) / 2;
        params.height = (int) (DensityUtil.getScreenWidth(context) / 2 * 0.75f);
        itemHolder.ivSubject.setLayoutParams(params);
        // The cast assumes datas holds only HealthModel ListBean items; another type throws
        // ClassCastException.
        final HealthModel.DataBean.ListBean data = (HealthModel.DataBean.ListBean) datas.get(position);
        String picture = data.getPicture();
        Log.i(TAG, "onBindViewHolder: picture == " +picture);
        // The application instance is passed to the image loader here, while the stored context is
        // kept for starting activities.
        ImageLoader.with(MyApplication.getInstance()).url(picture).into(itemHolder.ivSubject);
        itemHolder.tvSubjectName.setText(data.getName());
        // Only the picture is clickable; the listener is reset on each bind because holders are
        // recycled and must point at the current item.
        itemHolder.ivSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入每个专题相对应的页面
                Intent intent = new Intent(context, SubjectContentActivity.class);
                intent.putExtra("title", data.getName());
                // The id is sent as a string extra, so for id 12 the receiver reads "12" with
                // getStringExtra, not an int.
                intent.putExtra("id","" + data.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_subject)
        ImageView ivSubject;
        @BindView(R.id.tv_subject_name)
        TextView tvSubjectName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
