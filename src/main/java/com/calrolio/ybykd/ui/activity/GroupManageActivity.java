/*
 * Lists the members of the logged-in user's clinic group and lets the user kick, mute or unmute
 * each one. Loading is a chain: getGroupList fetches the member ids, getRongUserInfo fetches their
 * details, and getGagState fetches the muted ids before it fills the adapter. An empty group
 * instead triggers createGroup, which starts the chain again on success. Every request subscribes
 * on the io scheduler, delivers on the main thread and is added to one CompositeSubscription that
 * onDestroy unsubscribes. Pull-to-refresh and each successful kick, mute or unmute reload through
 * initData, and every request that names a group uses the clinic id from
 * MyApplication.userInfoModel.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.RongBaseModel;
import com.calrolio.ybykd.entity.RongGagListModel;
import com.calrolio.ybykd.entity.RongUserInfo;
import com.calrolio.ybykd.entity.RongUserListModel;
import com.calrolio.ybykd.entity.UserInfoModel;
import com.calrolio.ybykd.groupmanage.RongGroupManage;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.RongGroupMenberAdapter;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 群成员管理
 */

public class GroupManageActivity extends BaseActivity {

    private static final String TAG = GroupManageActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_group_manage)
    RecyclerView rvGroupManage;
    @BindView(R.id.srl_group_manage)
    SmartRefreshLayout srlGroupManage;

    /**
     * Created once in initView; it receives member data only at the end of the load chain, in
     * getGagState.
     */
    private RongGroupMenberAdapter adapter;
    /**
     * Holds every request subscription of this screen so that onDestroy can cancel them all at
     * once.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_manage);
        // Must come before initData, because getGroupList adds its subscription to this container
        // straight away.
        compositeSubscription = new CompositeSubscription();
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("群组管理");
        rvGroupManage.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new RongGroupMenberAdapter(mcontext);
        rvGroupManage.setAdapter(adapter);
        adapter.setmGroupMember(new RongGroupMenberAdapter.GroupMember() {
            @Override
            public void showDialog(final String userId, final boolean isGag) {
                String[] items;
                // The first item is always the kick action, so index 0 means kick and index 1
                // toggles muting in both menus.
                if (isGag) {
                    items = new String[]{"踢出群", "解除禁言"};
                } else {
                    items = new String[]{"踢出群", "禁言"};
                }
                UiUtils.showListDialog(mcontext, items, "操作", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // Both requests start at once and neither waits for the other;
                                // only quitGroup's result reloads the list, and quitMyGroup
                                // ignores its result.
                                quitGroup(userId);
                                quitMyGroup(userId);
                                break;
                            case 1:
                                // isGag is the state captured when the dialog opened, so index 1
                                // undoes that state: a muted member is unmuted and any other
                                // member is muted.
                                if (isGag) {
                                    removeGag(userId);
                                } else {
                                    addGag(userId);
                                }
                                break;
                        }
                    }
                });
            }
        });
        srlGroupManage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh indicator after a fixed 2000 ms delay, whether or not the
                // reload started by initData has finished by then.
                srlGroupManage.finishRefresh(2000);
                initData();
            }
        });
    }

    /**
     * 退出本群
     */
    private void quitMyGroup(String userId) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The request carries sign, user_id, group_id and time; the group id is the clinic id, as
        // for the Rong group calls.
        hashMap.put("sign", MD5Utils.getSign("v1.base", "groupdel"));
        hashMap.put("user_id", userId);
        hashMap.put("group_id", MyApplication.userInfoModel.getData().getClinic_id() + "");
        hashMap.put("time", Constants.TIME);
        // All three callbacks are empty, so a failure here shows nothing and the list is not
        // reloaded from this call.
        compositeSubscription.add(RetrofitManage.getInstance().delGroup(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                    }
                }));
    }

    /**
     * 解除禁言
     */
    private void removeGag(String userId) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The Rong-side calls use camelCase keys (userId, groupId), while the calls through
        // RetrofitManage use snake_case keys (user_id, group_id).
        hashMap.put("userId", userId);
        hashMap.put("groupId", MyApplication.userInfoModel.getData().getClinic_id() + "");
        compositeSubscription.add(RongGroupManage.getInstance().gagRollBack(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RongBaseModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: 解除禁言");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: " + e.getMessage());
                        ToastUtils.showShortToast(mcontext, "解除禁言失败,请检查网络");
                    }

                    @Override
                    public void onNext(RongBaseModel rongBaseModel) {
                        // A code of 200 counts as success: the user sees a toast and the whole
                        // list reloads, so the member's mute state is fetched again.
                        if (rongBaseModel.getCode() == 200) {
                            ToastUtils.showShortToast(mcontext, "解除禁言成功");
                            initData();
                        } else {
                            ToastUtils.showShortToast(mcontext, "解除禁言失败,请检查网络");
                        }
                    }
                }));
    }

    /**
     * 禁言
     */
    private void addGag(String userId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", userId);
        hashMap.put("groupId", MyApplication.userInfoModel.getData().getClinic_id() + "");
        hashMap.put("minute", "0");
        compositeSubscription.add(RongGroupManage.getInstance().gagAdd(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RongBaseModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: 禁言");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: " + e.getMessage());
                        ToastUtils.showShortToast(mcontext, "禁言失败,请检查网络");
                    }

                    @Override
                    public void onNext(RongBaseModel rongBaseModel) {
                        // On success there is no toast, only a reload; any other code and any
                        // error both show the same failure toast.
                        if (rongBaseModel.getCode() == 200) {
                            initData();
                        } else {
                            ToastUtils.showShortToast(mcontext, "禁言失败,请检查网络");
                        }
                    }
                }));
    }

    /**
     * 退群
     */
    private void quitGroup(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("groupId", MyApplication.userInfoModel.getData().getClinic_id() + "");
        compositeSubscription.add(RongGroupManage.getInstance().quitGroup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RongBaseModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: 退出群");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(mcontext, "操作失败,请检查网络");
                        Log.i(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(RongBaseModel rongBaseModel) {
                        // A code of 200 reloads the list, so the kicked member drops out only if
                        // the group query no longer returns them.
                        if (rongBaseModel.getCode() == 200) {
                            initData();
                        } else {
                            ToastUtils.showShortToast(mcontext, "操作失败,请检查网络");
                        }
                    }
                }));
    }

    /**
     * The single entry point for reloading, used at start-up, on pull-to-refresh and after a
     * successful kick, mute or unmute.
     */
    private void initData() {
        getGroupList();
    }

    /**
     * 获取群组成员列表
     */
    private void getGroupList() {
        // Starts the chain; this startnet is paired with the endnet in onCompleted or onError
        // below, and getRongUserInfo opens its own pair.
        UiUtils.startnet(mcontext);
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("groupId", MyApplication.userInfoModel.getData().getClinic_id() + "");
        compositeSubscription.add(RongGroupManage.getInstance().queryGroup(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RongUserListModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: 获取群组成员");
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: " + e.getMessage());
                        ToastUtils.showShortToast(mcontext, "获取群成员列表失败,请检查网络");
                        UiUtils.endnet();
                    }

                    @Override
                    public void onNext(RongUserListModel rongUserListModel) {
                        if (rongUserListModel.getCode() == 200) {
                            // A missing or empty member list is treated as a group that does not
                            // exist yet, so createGroup runs; on success it calls getGroupList
                            // again.
                            if (rongUserListModel.getUsers() == null || rongUserListModel.getUsers().size() == 0) {
                                createGroup();
                            } else {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (RongUserListModel.UsersBean bean : rongUserListModel.getUsers()) {
                                    stringBuilder.append(bean.getId() + ",");
                                }
                                // The loop leaves a trailing comma, and deleteCharAt removes it.
                                // For ids 5 and 7 the builder holds "5,7," and this yields "5,7".
                                // The list is non-empty in this branch, so the length is at least
                                // 2.
                                String userIds = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
                                Log.i(TAG, "onNext: s==" + userIds);
                                getRongUserInfo(userIds);
                            }
                        } else {
                            ToastUtils.showShortToast(mcontext, "获取群成员列表失败,请检查网络");
                        }
                    }
                }));
    }

    /**
     * 获取用户身份
     */
    private void getRongUserInfo(String userIds) {
        UiUtils.startnet(mcontext);
        HashMap<String, String> hashMap = new HashMap<>();
        // This backend signs each request with MD5Utils.getSign and a method name, and sends
        // Constants.TIME as the time field.
        hashMap.put("sign", MD5Utils.getSign("v1.base", "read"));
        // Prepends "1," to the member ids, e.g. userIds = "5,7" sends "1,5,7"; the extra first
        // entry is removed again in onNext.
        hashMap.put("user_id", "1," + userIds);
        hashMap.put("time", Constants.TIME);
        compositeSubscription.add(RetrofitManage.getInstance().getRongUserInfo(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RongUserInfo>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: 获取用户详细信息");
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError: e " + e.getMessage());
                        ToastUtils.showShortToast(mcontext, "获取群成员信息失败,请检查网络");
                    }

                    @Override
                    public void onNext(RongUserInfo rongUserInfo) {
                        // This backend marks success with status 1, unlike the code 200 used by
                        // the Rong group calls; on failure its own message is shown.
                        if (rongUserInfo.getStatus() == 1) {
                            rongUserInfo.getData().getList().remove(0);
                            // The detail list is passed on without going to the adapter; it is
                            // only shown once the mute list has come back.
                            getGagState(rongUserInfo);
                        } else {
                            ToastUtils.showShortToast(mcontext, rongUserInfo.getMessage());
                        }
                    }
                }));
    }

    /**
     * 获取禁言列表
     */
    private void getGagState(final RongUserInfo rongUserInfo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", MyApplication.userInfoModel.getData().getClinic_id() + "");
        // No startnet or endnet here, so this last step runs without the indicator that the two
        // earlier steps use.
        compositeSubscription.add(RongGroupManage.getInstance().getGagList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RongGagListModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: 禁言列表");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: 禁言列表" + e.getMessage());
                        ToastUtils.showShortToast(mcontext, "获取禁言列表失败,请检查网络");
                    }

                    @Override
                    public void onNext(RongGagListModel rongGagListModel) {
                        // On failure the member list is never shown, and the adapter keeps
                        // whatever data it had before.
                        if (rongGagListModel.getCode() == 200) {
                            List<String> gags = new ArrayList<>();
                            // If the mute list is empty, gags stays empty and every member ends up
                            // with no mute entry.
                            if (rongGagListModel.getUsers().size() != 0) {
                                for (RongGagListModel.UsersBean usersBean : rongGagListModel.getUsers()) {
                                    gags.add(usersBean.getUserId());
                                }
                            }
                            // The muted ids travel with the data object, while only its list is
                            // handed to the adapter below.
                            rongUserInfo.getData().setGagList(gags);
                            // drop empty entries; removing through the iterator avoids ConcurrentModificationException
                            Iterator<RongUserInfo.DataBean.ListBean> iterator = rongUserInfo.getData().getList().iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next() == null) {
                                    iterator.remove();
                                }
                            }
                            // notifyDataSetChanged is needed after setDatas, because the
                            // RecyclerView does not redraw on its own when the list is replaced.
                            adapter.setDatas(rongUserInfo.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(mcontext, "获取禁言列表失败,请检查网络");
                        }
                    }
                }));
    }

    /**
     * 创建群组
     */
    private void createGroup() {
        // This is the only method that checks userInfoModel for null; without a logged-in model it
        // returns silently, and no request or toast follows.
        if (MyApplication.userInfoModel == null) return;
        HashMap<String, String> hashMap = new HashMap<>();
        UserInfoModel.DataBean data = MyApplication.userInfoModel.getData();
        // The current user is sent as userId, and the group is created with the clinic's id and
        // name, so the group id matches the one every other call queries.
        hashMap.put("userId", data.getId() + "");
        hashMap.put("groupId", data.getClinic_id() + "");
        hashMap.put("groupName", data.getClinic_name());
        compositeSubscription.add(RongGroupManage.getInstance().createGroup(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RongBaseModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: 群组创建");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(mcontext, "群组创建失败,请检查网络");
                        Log.i(TAG, "onError: 群组创建");
                    }

                    @Override
                    public void onNext(RongBaseModel rongBaseModel) {
                        Log.i(TAG, "onNext: 群组创建");
                        if (rongBaseModel.getCode() == 200) {
                            // Restarts the load chain; if the query still returns no members,
                            // createGroup runs again.
                            getGroupList();
                        } else {
                            ToastUtils.showShortToast(mcontext, "群组创建失败,请检查网络");
                        }
                    }
                }));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending request, so no callback runs after the activity is gone; any
        // subscription added later is cancelled at once.
        compositeSubscription.unsubscribe();
    }
}
