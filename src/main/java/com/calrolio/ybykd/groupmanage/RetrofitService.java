/*
 * Declares the group-management HTTP calls that Retrofit turns into form-encoded POST requests,
 * each path relative to the base URL set up in RongHelper. Every method takes all its form fields
 * as one map, so callers must supply the field names the server expects; nothing here checks them.
 * Results come back as RxJava Observables, parsed into the base, user-list or gag-list models.
 */
package com.calrolio.ybykd.groupmanage;

import com.calrolio.ybykd.entity.RongBaseModel;
import com.calrolio.ybykd.entity.RongGagListModel;
import com.calrolio.ybykd.entity.RongUserListModel;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Package-private, so code outside this package reaches these calls only through RongGroupManage,
 * which gets its implementation from RongHelper.getServer().
 */
interface RetrofitService {
    // 加入群组
    @FormUrlEncoded
    @POST("group/join.json")
    Observable<RongBaseModel> joinGroup(@FieldMap Map<String, String> params);

    // 退出群组
    @FormUrlEncoded
    @POST("group/quit.json")
    Observable<RongBaseModel> quitGroup(@FieldMap Map<String, String> params);

    // 解散群组
    @FormUrlEncoded
    @POST("group/dismiss.json")
    Observable<RongBaseModel> dismissGroup(@FieldMap Map<String, String> params);

    // 创建群组
    @FormUrlEncoded
    @POST("group/create.json")
    Observable<RongBaseModel> createGroup(@FieldMap Map<String, String> params);

    // 查询群成员
    @FormUrlEncoded
    @POST("group/user/query.json")
    Observable<RongUserListModel> queryGroup(@FieldMap Map<String, String> params);

    // 禁言
    @FormUrlEncoded
    @POST("group/user/gag/add.json")
    Observable<RongBaseModel> gagAdd(@FieldMap Map<String, String> params);

    // 解禁
    @FormUrlEncoded
    @POST("group/user/gag/rollback.json")
    Observable<RongBaseModel> gagRollBack(@FieldMap Map<String, String> params);

    // 禁言列表
    @FormUrlEncoded
    @POST("group/user/gag/list.json")
    Observable<RongGagListModel> getGagList(@FieldMap Map<String, String> params);
}
