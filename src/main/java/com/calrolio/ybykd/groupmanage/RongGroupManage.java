/*
 * Exposes the group calls of RetrofitService as a public singleton, passing each parameter map
 * straight through and returning Retrofit's Observable unchanged. The service proxy is fetched
 * once, when the instance is built, so it uses the base URL that RongHelper read when it was first
 * created.
 */
package com.calrolio.ybykd.groupmanage;

import com.calrolio.ybykd.entity.RongBaseModel;
import com.calrolio.ybykd.entity.RongGagListModel;
import com.calrolio.ybykd.entity.RongUserListModel;

import java.util.Map;

import rx.Observable;

public class RongGroupManage {
    private static RongGroupManage instance;

    public static RongGroupManage getInstance() {
        // No lock guards this check, so only single-threaded first access is sure to yield a
        // single instance.
        if (instance == null) {
            instance = new RongGroupManage();
        }

        return instance;
    }

    private RongGroupManage() {
    }

    /**
     * Runs during construction, which also creates RongHelper and its Retrofit client if this is
     * their first use.
     */
    private RetrofitService mRetrofitService = RongHelper.getInstance().getServer();

    /**
     * Each wrapper returns a cold Observable: the POST is sent only when the caller subscribes,
     * and network or HTTP failures arrive through onError.
     */
    public Observable<RongBaseModel> createGroup(Map<String, String> params) {
        return mRetrofitService.createGroup(params);
    }

    public Observable<RongBaseModel> joinGroup(Map<String, String> params) {
        return mRetrofitService.joinGroup(params);
    }

    public Observable<RongBaseModel> quitGroup(Map<String, String> params) {
        return mRetrofitService.quitGroup(params);
    }

    public Observable<RongBaseModel> dismissGroup(Map<String, String> params) {
        return mRetrofitService.dismissGroup(params);
    }

    /**
     * Member queries are parsed as RongUserListModel rather than the base model.
     */
    public Observable<RongUserListModel> queryGroup(Map<String, String> params) {
        return mRetrofitService.queryGroup(params);
    }

    public Observable<RongBaseModel> gagAdd(Map<String, String> params) {
        return mRetrofitService.gagAdd(params);
    }

    public Observable<RongBaseModel> gagRollBack(Map<String, String> params) {
        return mRetrofitService.gagRollBack(params);
    }

    /**
     * The gag list has its own model, RongGagListModel.
     */
    public Observable<RongGagListModel> getGagList(Map<String, String> params) {
        return mRetrofitService.getGagList(params);
    }
}
