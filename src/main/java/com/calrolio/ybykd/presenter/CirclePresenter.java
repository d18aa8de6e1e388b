/*
 * Presenter for the circle feed. It loads pages of posts, sends likes and comments, and files
 * comment-deletion requests, then reports each result to a CircleContract.View. Each network call
 * is a RetrofitManage observable that runs on the io scheduler and delivers on the Android main
 * thread, and its Subscription is added to compositeSubscription. Favorite, delete and comment
 * actions first go through the local CircleModel with a listener; the like and comment paths send
 * their network request from that listener's success callback. recycle() clears view, and
 * callbacks that touch view check it for null, so results that arrive after that are dropped.
 */
package com.calrolio.ybykd.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.contract.CircleContract;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.CircleAddLikeResultModel;
import com.calrolio.ybykd.entity.CommentConfig;
import com.calrolio.ybykd.modle.CircleModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.IDataRequestListener;
import com.calrolio.ybykd.utils.MD5Utils;

import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CirclePresenter implements CircleContract.Presenter {

    private static final String TAG = CirclePresenter.class.getSimpleName();

    /**
     * Starts as "3"; setType falls back to "3" for null or empty input.
     */
    private String type;
    private CircleContract.View view;

    /**
     * Rewritten by each successful loadData response: true when that page came back full, with at
     * least 12 items.
     */
    public boolean HAVE_NEXT_PAGE=false;
    /**
     * Collects the Subscription of each request started here; a CompositeSubscription can
     * unsubscribe all of them with one call.
     */
    private final CompositeSubscription compositeSubscription;
    /**
     * Local model used for delete, favorite and comment steps. The response entity has the same
     * simple name, so the entity is written fully qualified wherever it appears.
     */
    private CircleModel circleModel;


    public CirclePresenter(CircleContract.View view) {
        this.type = "3";

        compositeSubscription = new CompositeSubscription();
        circleModel = new CircleModel();

        this.view = view;
    }

    @Override
    public void loadData(int loadType, int page) {
        // Shows the loading state; onCompleted or onError ends it, and Rx gives an observer at
        // most one of the two.
        view.startNet();
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doct", "bbs_info"));
        map.put("tab", Constants.CIRCLE_TYPE);
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("time", Constants.TIME);
        // Page offset: page is a zero-based page index and pages hold 12 items, so page 0
        // sends "0" and page 2 sends "24".
        map.put("sline", page * 12 + "");//开始条数
        Log.i(TAG, "loadData: map==" + map.toString());
        // Builds the request off the main thread and observes on the main thread, so every view
        // method below runs on the UI thread.
        Subscription subscription = RetrofitManage.getInstance().getCircleContent(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<com.calrolio.ybykd.entity.CircleModel>() {
                    @Override
                    public void onCompleted() {
                        if (view == null) return;
                        view.endnet();
                        Log.i(TAG, "onCompleted: 获取圈子数据完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        view.loadFalse(e.getMessage());
                        view.endnet();
                        Log.i(TAG, "onError: 获取圈子数据失败"+e.getMessage());
                    }

                    @Override
                    public void onNext(com.calrolio.ybykd.entity.CircleModel circleModel) {
                        Log.i(TAG, "onNext: 获取圈子数据中...circleModel==  ");
                        // Status 1 is success. Any other status shows the server message and
                        // leaves HAVE_NEXT_PAGE as it was.
                        if (circleModel.getStatus() == 1) {
                            List<com.calrolio.ybykd.entity.CircleModel.DataBean.ListBean> currentList = circleModel.getData().getList();
                            // 12 matches the page size used for sline: 12 items sets true and 7
                            // sets false. A last page of exactly 12 still sets true, so the next
                            // request can come back shorter or empty.
                            if (currentList.size() >= 12) {
                                HAVE_NEXT_PAGE = true;
                            } else {
                                HAVE_NEXT_PAGE = false;
                            }
                            // Only on the first page with more than 5 items, an ad-flagged
                            // placeholder is inserted at index 5 so it shows as the sixth item. A
                            // page of 12 becomes 13, with the old items 5 to 11 moving to 6 to 12.
                            // This runs after the page-size check, so the extra item does not
                            // affect HAVE_NEXT_PAGE.
                            if(page==0&&currentList.size()>5){
                                com.calrolio.ybykd.entity.CircleModel.DataBean.ListBean bean=new com.calrolio.ybykd.entity.CircleModel.DataBean.ListBean();
                                bean.setContent("这是一个广告测试数据");
                                // The placeholder gets an empty UserInfoBean rather than null.
                                bean.setUser_info(new com.calrolio.ybykd.entity.CircleModel.DataBean.ListBean.UserInfoBean());
                                bean.setIsAd(1);//增加广告标识
                                currentList.add(5,bean);
                            }
                            if (view != null) {
                                // loadType is passed through unchanged together with the possibly
                                // extended list.
                                view.update2loadData(loadType, currentList);
                            }
                        } else if (view != null) {
                            view.loadFalse(circleModel.getMessage());
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    @Override
    public void deleteCircle(final String circleId) {
        // The model receives only the listener; circleId reaches the view when loadSuccess fires.
        circleModel.deleteCircle(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    view.update2DeleteCircle(circleId);
                }
            }
        });
    }

    @Override
    public void addFavort(final String circleId) {
        // Liking takes two steps. When the model succeeds, addlike sends the network request, and
        // the view only changes once the server answers with status 1.
        circleModel.addFavort(new IDataRequestListener() {

            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    // If view has been cleared by this point, the like request is never sent.
                    addlike(circleId);
                }
            }
        });
    }

    private void addlike(final String contentId) {
        HashMap<String,String> map=new HashMap<>();
        map.put("sign",MD5Utils.getSign("v1.doctauth","bbs_like"));
        map.put("time", Constants.TIME);
        map.put("access_user_token",MyApplication.getUserToken());
        // contentId is sent as the post id.
        map.put("bbs_info_id",contentId);
        Log.i(TAG, "addlike: map== "+map.toString());
        Subscription subscription=RetrofitManage.getInstance().addlike(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<CircleAddLikeResultModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: 点赞");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: 点赞");
                    }

                    @Override
                    public void onNext(CircleAddLikeResultModel circleAddLikeResultModel) {
                        Log.i(TAG, "onNext: 点赞");
                        // The view is updated only on status 1 while attached. Other statuses and network
                        // errors are only logged.
                        if(circleAddLikeResultModel.getStatus()==1&&view!=null){
                            view.update2AddFavorite(contentId);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    @Override
    public void deleteFavort(final String contentId) {
        // Unlike addFavort, no network request follows; the view is updated as soon as the model
        // reports success.
        circleModel.deleteFavort(new IDataRequestListener() {

            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    view.update2DeleteFavort(contentId);
                }
            }
        });
    }


    @Override
    public void deleteComment(final int commentId,String deleteText) {
        // onCompleted or onError of the request below ends this loading state.
        view.startNet();

        HashMap<String,String> map=new HashMap<>();
        map.put("sign",MD5Utils.getSign("v1.doctauth","bbs_comment_delapply"));
        map.put("access_user_token",MyApplication.getUserToken());
        map.put("bbs_comment_id",commentId+"");
        map.put("deltext",deleteText);
        map.put("time",Constants.TIME);
        // This files a deletion application instead of deleting the comment. The view gets a
        // confirmation message and keeps the comment.
        Subscription subscription=RetrofitManage.getInstance().applyDelCircleComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        if (view == null) return;
                        view.endnet();
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        view.endnet();
                        view.loadFalse("提交申请失败,请检查网络");
                        Log.i(TAG, "onError: "+e.getMessage());
                    }
                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (view == null) return;
                        // loadFalse carries the message in both outcomes: a fixed confirmation
                        // text on status 1, the server's message otherwise.
                        if(baseModel.getStatus()==1){
                            view.loadFalse("申诉已提交");
                        }else{
                            view.loadFalse(baseModel.getMessage());
                        }

                    }
                });

        compositeSubscription.add(subscription);

    }


    public void addComment(final String content, final CommentConfig config) {
        // A null config returns at once; nothing is sent and the view is not touched.
        if (config == null) return;

        circleModel.addComment(new IDataRequestListener() {

            @Override
            public void loadSuccess(Object object) {
                com.calrolio.ybykd.entity.CircleModel.DataBean.ListBean.BbsCommentBean commentCreatorModel = new com.calrolio.ybykd.entity.CircleModel.DataBean.ListBean.BbsCommentBean();
                // A PUBLIC comment is shown as a local bean with id and user_id set to 0, the
                // typed text and the current user's realname. A REPLY leaves the bean empty.
                if (config.commentType == CommentConfig.Type.PUBLIC) {
                    commentCreatorModel.setContent(content);
                    commentCreatorModel.setId(0);
                    // Requires MyApplication.userInfoModel and its data to be loaded, or this
                    // throws.
                    commentCreatorModel.setRealname(MyApplication.userInfoModel.getData().getRealname());
                    commentCreatorModel.setUser_id(0);
                } else if (config.commentType == CommentConfig.Type.REPLY) {
                }
                if (view != null) {
                    // The request is sent and the view updated at once with the local bean,
                    // without waiting for the server; a failed request is only logged in
                    // addCircleComment.
                    addCircleComment(content,config);
                    view.update2AddComment(config.circlePosition, commentCreatorModel);
                }
            }
        });



    }

    private void addCircleComment(String content,CommentConfig config){
        HashMap<String,String> map=new HashMap<>();
        map.put("sign",MD5Utils.getSign("v1.doctauth","bbs_commentadd"));
        map.put("access_user_token",MyApplication.getUserToken());
        // config.commentid is sent as the post id, bbs_info_id.
        map.put("bbs_info_id",config.commentid);
        map.put("time",Constants.TIME);
        map.put("content",content);
        // Every outcome is only logged; nothing here reverts the comment already shown in the
        // view.
        Subscription subscription=RetrofitManage.getInstance().addCircleComment(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: 圈子添加评论");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: 添加圈子评论");
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        Log.i(TAG, "onNext: 添加圈子评论");
                    }
                });
        compositeSubscription.add(subscription);
    }



    /**
     * Only ever shows the input body; config is passed on so the view knows which post or comment
     * is targeted.
     */
    public void showEditTextBody(CommentConfig config) {
        if (view != null)
            view.updateEditTextBodyVisible(View.VISIBLE, config);
    }

    /**
     * Only the view reference is dropped; requests already in flight stay in compositeSubscription
     * and their callbacks return early.
     */
    public void recycle() {
        view = null;
    }

    public void setType(String type) {
        if (TextUtils.isEmpty(type)) {
            this.type = "3";
        } else {
            this.type = type;
        }
    }

}
