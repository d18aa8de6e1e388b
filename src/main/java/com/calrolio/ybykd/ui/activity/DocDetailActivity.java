/*
 * Shows one expert's details and comments, and opens a private chat with that expert. onCreate
 * reads the expert id and clinic id from the launching Intent, sets up the comment list, then
 * requests the details. Only a details response with status 1 stores the nickname, fills the
 * header and triggers the comment request, whose list is handed to the adapter. Both requests run
 * on the io scheduler and report back on the main thread. Both go into one CompositeSubscription
 * that onDestroy unsubscribes, so pending callbacks stop once the activity is destroyed.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.entity.DocCommentModel;
import com.calrolio.ybykd.entity.DocDetailsModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.DocDetailCommentAdapter;
import com.calrolio.ybykd.ui.widget.CircleImageView;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.hss01248.image.ImageLoader;
import com.lljjcoder.citylist.Toast.ToastUtils;

import io.rong.imkit.RongIM;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DocDetailActivity extends BaseActivity {

    private static final String TAG = "DocDetailActivity";

    /**
     * The view fields are package-private because the binding class assigns them directly.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_add_focus)
    ImageView ivAddFocus;

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_doc_name)
    TextView tvDocName;
    @BindView(R.id.tv_clinic_name)
    TextView tvClinicName;
    @BindView(R.id.tv_tuijian_grade)
    TextView tvTuijianGrade;
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.ratingBar_tuijian)
    XLHRatingBar ratingBarTuijian;
    @BindView(R.id.tv_grade_jineng)
    TextView tvGradeJineng;
    @BindView(R.id.tv_jineng)
    TextView tvJineng;
    @BindView(R.id.ratingBar_jineng)
    XLHRatingBar ratingBarJineng;
    @BindView(R.id.tv_grade_fuwu)
    TextView tvGradeFuwu;
    @BindView(R.id.tv_fuwu)
    TextView tvFuwu;
    @BindView(R.id.ratingBar_fuwu)
    XLHRatingBar ratingBarFuwu;
    @BindView(R.id.tv_doc_desc)
    TextView tvDocDesc;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.ll_desk)
    LinearLayout llDesk;

    /**
     * Holds both network subscriptions so onDestroy can cancel them together; it must exist before
     * initData adds to it.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Expert id from the "doc" extra, or null if that extra is missing. It is sent as expert_id in
     * both requests and used as the chat target id.
     */
    private String docid;
    /**
     * Read from the "clinic" extra.
     */
    private String clinicId;
    private DocDetailCommentAdapter adapter;
    /**
     * Set only by a successful details response. Until then it is null, and the chat title built
     * in onClick would read "null(专家)".
     */
    private String nickname;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_docdetail);
        Intent intent = getIntent();
        docid = intent.getStringExtra("doc");
        clinicId = intent.getStringExtra("clinic");
        compositeSubscription = new CompositeSubscription();
        // initView runs before initData so the adapter exists before the comment response writes
        // to it.
        initView();
        initData();


    }

    private void initData() {

        // Paired with the endnet call in onCompleted or onError below.
        UiUtils.startnet(mcontext);
        //请求数据
        HashMap<String, String> map = new HashMap<>();
        // The request map carries a signature from MD5Utils.getSign over these two strings, plus
        // the time and expert_id entries.
        map.put("sign", MD5Utils.getSign("v1.doct", "expertcon"));
        map.put("time", Constants.TIME);
        map.put("expert_id", docid);
        // subscribeOn moves the call to an io thread, and observeOn delivers the callbacks on the
        // main thread so they can touch views.
        compositeSubscription.add(RetrofitManage.getInstance().getDocDetails(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DocDetailsModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: 医生详情");

                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError: 医生详情");

                    }

                    @Override
                    public void onNext(DocDetailsModel docDetailsModel) {
                        Log.i(TAG, "onNext: 医生详情");
                        // Status 1 means success. Any other status shows the server's message, and
                        // comments are then never requested.
                        if (docDetailsModel.getStatus() == 1) {
                            DocDetailsModel.DataBean docData = docDetailsModel.getData();
                            nickname = docData.getNickname();
                            refreshUI(docData);
                            // onNext runs before onCompleted, so this second request's startnet is
                            // called before the first request's endnet.
                            getComment();

                        } else {
                            ToastUtils.showShortToast(mcontext, docDetailsModel.getMessage());
                        }

                    }
                }));


    }

    /**
     * 获取评论
     */
    private void getComment() {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        // Same signing scheme as the details request, with a different second argument; the map,
        // signature included, is logged below.
        map.put("sign", MD5Utils.getSign("v1.doct", "expert_comment"));
        map.put("expert_id", docid);
        map.put("time", Constants.TIME);
        Log.i(TAG, "getComment: map=" + map.toString());
        compositeSubscription.add(RetrofitManage.getInstance().getDocComment(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DocCommentModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: 医生评论");

                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError: 医生评论");
                        // Only the comment request shows a toast on failure; a failed details
                        // request is only logged.
                        ToastUtils.showShortToast(mcontext, "获取评论失败");

                    }

                    @Override
                    public void onNext(DocCommentModel docCommentModel) {
                        Log.i(TAG, "onNext: 医生评论");
                        if (docCommentModel.getStatus() == 1) {
                            // Hands the response list to the adapter, then redraws the whole list
                            // with notifyDataSetChanged.
                            adapter.setDatas(docCommentModel.getData().getList());
                            adapter.notifyDataSetChanged();


                        } else {
                            ToastUtils.showShortToast(mcontext, docCommentModel.getMessage());
                        }

                    }
                }));

    }

    /**
     * Copies the avatar, names, three average scores and description into the header; the rating
     * bar widgets are not touched here.
     */
    private void refreshUI(DocDetailsModel.DataBean docData) {
        ImageLoader.with(mcontext).url(docData.getPicture()).into(civHead);
        tvClinicName.setText(docData.getEducation());
        tvDocName.setText(docData.getRealname());
        tvGradeFuwu.setText(docData.getTotal_smile_avg());
        tvTuijianGrade.setText(docData.getTotal_star_avg());
        tvGradeJineng.setText(docData.getTotal_level_avg());
        tvDocDesc.setText(docData.getDescription());

    }


    private void initView() {

        //评论
        rvComment.setLayoutManager(new LinearLayoutManager(mcontext));
        // Created once with no data and filled later by getComment.
        adapter = new DocDetailCommentAdapter();
        rvComment.setAdapter(adapter);
    }


    /**
     * One handler serves all four clickable views, switching on the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_appointment, R.id.tv_chat, R.id.iv_add_focus})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_appointment:
                break;
            case R.id.tv_chat:
                // Opens a one-to-one RongIM conversation with docid as the target and the nickname
                // plus "(专家)" as the title.
                RongIM.getInstance().startPrivateChat(mcontext,docid,nickname+"(专家)");
                break;
            case R.id.iv_add_focus:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any requests still running, so their callbacks no longer touch this activity's
        // views.
        compositeSubscription.unsubscribe();
    }
}
