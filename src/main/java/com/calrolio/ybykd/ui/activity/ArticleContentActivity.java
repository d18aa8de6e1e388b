/*
 * Displays one health article and its comments, and lets the user like it or post a comment. The
 * article id comes from the "content_id" extra and goes into every request through params, which
 * also adds the per-call signature, time and user token. onCreate starts the article and comment
 * loads in parallel; a successful comment post reloads both, so the count and the list update
 * together. The video address starts from the "video" extra and is replaced by the server's value
 * when that is non-empty; tapping the article image plays it only if one is known. All requests
 * join compositeSubscription, which onDestroy unsubscribes.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.HealthContentEvaluateModel;
import com.calrolio.ybykd.entity.HealthContentModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.HealthCommentAdapter;
import com.calrolio.ybykd.utils.CommonUtils;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.hss01248.image.ImageLoader;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 健康资讯内容: 正文(doct/cmscon)、评论(doct/cmscon_comment)、点赞、发表评论。
 * extra "content_id" 为资讯 id;有视频时点击图片播放
 */
public class ArticleContentActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.iv_health_content)
    ImageView ivHealthContent;
    @BindView(R.id.tv_health_content_title)
    TextView tvHealthContentTitle;
    @BindView(R.id.tv_health_content_time)
    TextView tvHealthContentTime;
    @BindView(R.id.tv_health_content_text)
    TextView tvHealthContentText;
    @BindView(R.id.tv_health_hot)
    TextView tvHealthHot;
    @BindView(R.id.rv_health_hot)
    RecyclerView rvHealthHot;
    @BindView(R.id.circleEt)
    EditText circleEt;
    @BindView(R.id.iv_send_comment)
    ImageView ivSendComment;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.edit_comment_view)
    LinearLayout editCommentView;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.iv_play_video)
    ImageView ivPlayVideo;
    @BindView(R.id.wv_article_content)
    WebView wvArticleContent;

    /**
     * Collects every request of this screen so onDestroy can cancel them together.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Created once in onCreate; each successful comment load replaces its whole list.
     */
    private HealthCommentAdapter adapter;
    /**
     * Read once in onCreate and copied into every request by params; if the extra is missing it
     * stays null.
     */
    private String content_id;
    /**
     * Starts as the "video" extra and may be replaced in getContent; the play icon and the image
     * click both test it for emptiness, so null and "" mean no video.
     */
    private String video;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_content);
        // The subscription set must exist before getContent and getComments run below, since both
        // add to it.
        compositeSubscription = new CompositeSubscription();
        content_id = getIntent().getStringExtra("content_id");
        video = getIntent().getStringExtra("video");
        tvTitle.setText("健康资讯");
        // Set from the extra right away so the play icon is correct before the article arrives;
        // getContent sets it again from the merged value.
        ivPlayVideo.setVisibility(TextUtils.isEmpty(video) ? View.GONE : View.VISIBLE);
        rvHealthHot.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new HealthCommentAdapter(mcontext);
        rvHealthHot.setAdapter(adapter);
        getContent();
        getComments();
    }

    /**
     * Every call builds a new map, so a caller such as submitComment can add keys without
     * affecting other requests.
     */
    private HashMap<String, String> params(String module, String method) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign(module, method));
        map.put("time", Constants.TIME);
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("content_id", content_id);
        return map;
    }

    /**
     * Loads the article body and fills the header, text, image, comment count, web view and video
     * state; only this load shows the shared progress indicator.
     */
    private void getContent() {
        UiUtils.startnet(mcontext);
        compositeSubscription.add(RetrofitManage.getInstance().getHealthContent(params("v1.doct", "cmscon"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HealthContentModel>() {
                    @Override
                    public void onCompleted() {
                        // RxJava calls either onCompleted or onError, so both must close the
                        // progress indicator.
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(HealthContentModel model) {
                        if (model.getStatus() == 1) {
                            HealthContentModel.DataBean data = model.getData();
                            tvHealthContentTitle.setText(data.getName());
                            tvHealthContentTime.setText(data.getEdittime());
                            tvHealthContentText.setText(data.getDescription());
                            // Prefixing "" makes the argument a String, so the text form of
                            // setText is used whatever type the count has.
                            tvCommentCount.setText("" + data.getTotal_comment());
                            ImageLoader.with(mcontext).url(data.getPicture()).into(ivHealthContent);
                            // The HTML body is rendered with no base URL and no history URL,
                            // declared as UTF-8.
                            wvArticleContent.loadDataWithBaseURL(null, "" + data.getContent(),
                                    "text/html", "utf-8", null);
                            // An empty server video keeps the one from the extra instead of
                            // clearing it: with extra "a.mp4" and an empty server value, video
                            // stays "a.mp4".
                            if (!TextUtils.isEmpty(data.getVideo())) {
                                video = data.getVideo();
                            }
                            ivPlayVideo.setVisibility(TextUtils.isEmpty(video) ? View.GONE : View.VISIBLE);
                        } else {
                            ToastUtils.showShortToast(mcontext, model.getMessage());
                        }
                    }
                }));
    }

    /**
     * Loads the comment list without the progress indicator; a failure leaves the current list and
     * shows a toast.
     */
    private void getComments() {
        compositeSubscription.add(RetrofitManage.getInstance().getHealthContentEvaluate(params("v1.doct", "cmscon_comment"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HealthContentEvaluateModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(HealthContentEvaluateModel model) {
                        if (model.getStatus() == 1) {
                            adapter.setDatas(model.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(mcontext, model.getMessage());
                        }
                    }
                }));
    }

    /**
     * Sends a like each time it is called, with no local state, so repeated taps send repeated
     * requests and the server's reply decides the message shown.
     */
    private void addLike() {
        compositeSubscription.add(RetrofitManage.getInstance().addlikeContent(params("v1.doctauth", "cms_like"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        if (model.getStatus() == 1) {
                            ToastUtils.showShortToast(mcontext, "点赞成功");
                        } else {
                            ToastUtils.showShortToast(mcontext, model.getMessage());
                        }
                    }
                }));
    }

    /**
     * content is already trimmed and non-empty, as checked in onClick, before it arrives here.
     */
    private void submitComment(String content) {
        HashMap<String, String> map = params("v1.doctauth", "cms_commentadd");
        map.put("content", content);
        compositeSubscription.add(RetrofitManage.getInstance().submitHealthComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        if (model.getStatus() == 1) {
                            ToastUtils.showShortToast(mcontext, "评论成功");
                            // On success the input is cleared and the bottom bar switches back
                            // from the editor to the comment bar, the reverse of the iv_comment
                            // click.
                            circleEt.setText("");
                            editCommentView.setVisibility(View.GONE);
                            ll_comment.setVisibility(View.VISIBLE);
                            // Both loads are repeated so the comment count from the article and
                            // the comment list agree after the new comment.
                            getContent();
                            getComments();
                        } else {
                            ToastUtils.showShortToast(mcontext, model.getMessage());
                        }
                    }
                }));
    }

    @OnClick({R.id.iv_back, R.id.iv_health_content, R.id.iv_comment, R.id.iv_send_comment, R.id.iv_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_health_content:
                // Taps on the image do nothing when no video address is known, from either the
                // extra or the server.
                if (!TextUtils.isEmpty(video)) {
                    Intent intent = new Intent(mcontext, PlayActivity.class);
                    intent.putExtra("video", video);
                    startActivity(intent);
                }
                break;
            case R.id.iv_comment:
                // Swaps the comment bar for the edit bar and focuses the input; only a successful
                // send swaps them back.
                ll_comment.setVisibility(View.GONE);
                editCommentView.setVisibility(View.VISIBLE);
                circleEt.requestFocus();
                break;
            case R.id.iv_send_comment:
                // Trimming first means an entry of only spaces counts as empty and is refused.
                String content = circleEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShortToast(mcontext, "评论内容不能为空");
                } else {
                    // The keyboard is hidden before the request so it is already closed when the
                    // success handler hides the edit bar.
                    CommonUtils.hideSoftInput(mcontext, circleEt);
                    submitComment(content);
                }
                break;
            case R.id.iv_like:
                addLike();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and cancels all pending requests so none of their callbacks
        // touch this screen's views.
        compositeSubscription.unsubscribe();
    }
}
