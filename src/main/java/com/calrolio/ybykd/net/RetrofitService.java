/*
 * Declares the HTTP endpoints of the app's server API for Retrofit to implement. Each method maps
 * to one relative path, resolved against the base URL of the Retrofit instance that creates the
 * implementation. Each one returns an RxJava 1 Observable that parses the response into an entity
 * model. Nearly all calls are form-encoded POSTs whose fields come from a caller-built string map.
 * Two calls differ: getTime is a GET with a single query value, and putFile sends a multipart
 * body. Many create, edit and delete calls share BaseModel as their result type, while list and
 * detail calls get their own models.
 */
package com.calrolio.ybykd.net;

import com.calrolio.ybykd.entity.AddressModel;
import com.calrolio.ybykd.entity.Admodel;
import com.calrolio.ybykd.entity.AllMedicineListModel;
import com.calrolio.ybykd.entity.ApplyFamilyDocDetailModel;
import com.calrolio.ybykd.entity.ApplySignListModel;
import com.calrolio.ybykd.entity.AppointmentModel;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.CircleAddLikeResultModel;
import com.calrolio.ybykd.entity.CircleModel;
import com.calrolio.ybykd.entity.CityModel;
import com.calrolio.ybykd.entity.ClinicInfoModel;
import com.calrolio.ybykd.entity.ClinicListModel;
import com.calrolio.ybykd.entity.ClinicMedicineListModel;
import com.calrolio.ybykd.entity.CommentToDoctorModel;
import com.calrolio.ybykd.entity.CountModel;
import com.calrolio.ybykd.entity.CreateClinicModel;
import com.calrolio.ybykd.entity.CreateHealthPlanModel;
import com.calrolio.ybykd.entity.DocAccountInfoModel;
import com.calrolio.ybykd.entity.DocCommentModel;
import com.calrolio.ybykd.entity.DocDetailsModel;
import com.calrolio.ybykd.entity.DocListModel;
import com.calrolio.ybykd.entity.EvaluateModel;
import com.calrolio.ybykd.entity.ExpertListModel;
import com.calrolio.ybykd.entity.FamilyDocAgreementListModel;
import com.calrolio.ybykd.entity.FamilyDocAgreementModel;
import com.calrolio.ybykd.entity.FilePutModel;
import com.calrolio.ybykd.entity.FriendListModel;
import com.calrolio.ybykd.entity.GoodsCategoryModel;
import com.calrolio.ybykd.entity.HealPlanListModel;
import com.calrolio.ybykd.entity.HealthContentEvaluateModel;
import com.calrolio.ybykd.entity.HealthContentModel;
import com.calrolio.ybykd.entity.HealthListModel;
import com.calrolio.ybykd.entity.HealthModel;
import com.calrolio.ybykd.entity.HealthPlanDetailModel;
import com.calrolio.ybykd.entity.HealthProgressListModel;
import com.calrolio.ybykd.entity.HotLineModel;
import com.calrolio.ybykd.entity.MedicalRecordModel;
import com.calrolio.ybykd.entity.MedicineRepertoryModel;
import com.calrolio.ybykd.entity.MedicineSubjectModel;
import com.calrolio.ybykd.entity.MemoLisModel;
import com.calrolio.ybykd.entity.MyCircleListMOdel;
import com.calrolio.ybykd.entity.OnlineStatusInfoModel;
import com.calrolio.ybykd.entity.OrderDetailModel;
import com.calrolio.ybykd.entity.OrderListModel;
import com.calrolio.ybykd.entity.PutRecordResultModel;
import com.calrolio.ybykd.entity.RemindListModel;
import com.calrolio.ybykd.entity.RongTokenModel;
import com.calrolio.ybykd.entity.RongUserInfo;
import com.calrolio.ybykd.entity.SendOrderInfoModel;
import com.calrolio.ybykd.entity.SendToUsaerGoodCarModel;
import com.calrolio.ybykd.entity.ServerMessageModel;
import com.calrolio.ybykd.entity.TimeModel;
import com.calrolio.ybykd.entity.UnReadCountModel;
import com.calrolio.ybykd.entity.UpdateModel;
import com.calrolio.ybykd.entity.UserGroupListModel;
import com.calrolio.ybykd.entity.UserInfoModel;
import com.calrolio.ybykd.entity.UserModel;
import com.calrolio.ybykd.entity.WorkTimeModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Interface with no state of its own; Retrofit builds a proxy from the annotations, so changing a
 * path, an annotation or a return type changes the wire format directly. For the FieldMap methods,
 * Retrofit turns each map entry into one form field, and it throws IllegalArgumentException if the
 * map has a null key or a null value. Callers must therefore put every required field in the map
 * as a non-null string, including any identity or token fields the server needs. For putFile, each
 * MultipartBody.Part carries its own name and headers, so the Part annotation takes no name.
 * Several files go out as separate parts of one request.
 */
public interface RetrofitService {

    /**
     * Sends a GET with key appended as a URL query parameter rather than in a form body, so it is
     * the only call here that carries no request body; if key is null, Retrofit leaves the
     * parameter out of the URL entirely.
     */
    @GET("api/time")
    Observable<TimeModel> getTime(@Query("key") String key);

    // 用户登录接口
    @FormUrlEncoded
    @POST("api/v1/base/login")
    Observable<UserModel> userLogin(@FieldMap Map<String, String> params);

    //获取融云token
    @FormUrlEncoded
    @POST("api/v1/ry/getaccesstoken")
    Observable<RongTokenModel> getRongToken(@FieldMap Map<String, String> params);

    //获取融云用户信息
    @FormUrlEncoded
    @POST("api/v1/base/read")
    Observable<RongUserInfo> getRongUserInfo(@FieldMap Map<String, String> params);

    //获取医生账户信息
    @FormUrlEncoded
    @POST("api/v1/doctauth/doctorcon")
    Observable<DocAccountInfoModel> getDocInfo(@FieldMap Map<String, String> params);

    //新建医生账户
    @FormUrlEncoded
    @POST("api/v1/doctauth/doctoradd")
    Observable<BaseModel> createDocAccount(@FieldMap Map<String, String> params);

    //修改医生账户
    @FormUrlEncoded
    @POST("api/v1/doctauth/doctoredit")
    Observable<BaseModel> resetDocAccount(@FieldMap Map<String, String> params);

    //获取医生列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/doctor")
    Observable<DocListModel> getDocList(@FieldMap Map<String, String> params);

    /**
     * Posts the caller's field map to the status5 path and reports the outcome only through the
     * shared BaseModel, so any result data beyond what BaseModel holds is not read by this call.
     */
    @FormUrlEncoded
    @POST("api/v1/doctauth/status5")
    Observable<BaseModel> status5(@FieldMap Map<String, String> params);

    //获取服务器消息
    @FormUrlEncoded
    @POST("api/v1/doctauth/message")
    Observable<ServerMessageModel> getServerMessage(@FieldMap Map<String, String> params);

    //获取门诊信息
    @FormUrlEncoded
    @POST("api/v1/doctauth/clinicinfo")
    Observable<ClinicInfoModel> getClinicInfo(@FieldMap Map<String, String> params);

    //修改门诊信息
    @FormUrlEncoded
    @POST("api/v1/doctauth/clinicedit")
    Observable<BaseModel> editClinicInfo(@FieldMap Map<String, String> params);

    //新建门诊
    @FormUrlEncoded
    @POST("api/v1/doct/clinicadd")
    Observable<CreateClinicModel> createClinic(@FieldMap Map<String, String> params);

    //获取工作时间
    @FormUrlEncoded
    @POST("api/v1/doctauth/worktime")
    Observable<WorkTimeModel> getWorkTime(@FieldMap Map<String, String> params);

    //修改工作时间
    @FormUrlEncoded
    @POST("api/v1/doctauth/worktimeedit")
    Observable<BaseModel> editWorkTime(@FieldMap Map<String, String> params);

    //获取门诊列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/index")
    Observable<ClinicListModel> getClinicList(@FieldMap Map<String, String> params);

    //获取对方个人详情
    @FormUrlEncoded
    @POST("api/v1/doctauth/read")
    Observable<UserInfoModel> getUserInfo(@FieldMap Map<String, String> params);

    //修改个人信息
    @FormUrlEncoded
    @POST("api/v1/doctauth/useredit")
    Observable<BaseModel> editPersionInfo(@FieldMap Map<String, String> params);

    //短信验证
    @FormUrlEncoded
    @POST("api/v1/base/identify")
    Observable<BaseModel> getCode(@FieldMap Map<String, String> params);

    //密码修改
    @FormUrlEncoded
    @POST("api/v1/doctauth/passedit")
    Observable<BaseModel> resetPwd(@FieldMap Map<String, String> params);

    //用户注册
    @FormUrlEncoded
    @POST("api/v1/base/register")
    Observable<UserModel> userRegister(@FieldMap Map<String, String> params);

    //密码找回
    @FormUrlEncoded
    @POST("api/v1/base/password")
    Observable<UserModel> forgetPwd(@FieldMap Map<String, String> params);

    //检测登录手机号
    @FormUrlEncoded
    @POST("api/v1/base/phonevalidate")
    Observable<BaseModel> phoneValidate(@FieldMap Map<String, String> params);

    //检测姓名重复
    @FormUrlEncoded
    @POST("api/v1/base/namevalidate")
    Observable<BaseModel> nameValidate(@FieldMap Map<String, String> params);

    //更新最新信息状态
    @FormUrlEncoded
    @POST("api/v1/doctauth/messagered")
    Observable<UpdateModel> upDateReadStatus(@FieldMap Map<String, String> params);

    //获取省市区
    @FormUrlEncoded
    @POST("api/v1/base/area")
    Observable<CityModel> getCity(@FieldMap Map<String, String> params);

    //获取网络推广广告
    @FormUrlEncoded
    @POST("api/v1/base/block")
    Observable<Admodel> getAd(@FieldMap Map<String, String> params);

    //提交聊天消息
    @FormUrlEncoded
    @POST("api/v1/doctauth/chatadd")
    Observable<BaseModel> submitChatMessage(@FieldMap Map<String, String> params);

    //文件上传接口，单次可批量上传多个文件
    @Multipart
    @POST("api/v1/base/fileput")
    Observable<FilePutModel> putFile(@Part List<MultipartBody.Part> params);

    //更改在线状态
    @FormUrlEncoded
    @POST("api/v1/doctauth/is_onlineedit")
    Observable<BaseModel> changOnlineStatus(@FieldMap Map<String, String> params);

    //获取在线状态
    @FormUrlEncoded
    @POST("api/v1/doctauth/is_online")
    Observable<OnlineStatusInfoModel> getOnlineStatus(@FieldMap Map<String, String> params);

    //获取专家列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/expert")
    Observable<ExpertListModel> getExpertList(@FieldMap Map<String, String> params);

    //获取专家信息
    @FormUrlEncoded
    @POST("api/v1/doct/expertcon")
    Observable<DocDetailsModel> getDocDetails(@FieldMap Map<String, String> params);

    //获取专家评价
    @FormUrlEncoded
    @POST("api/v1/doct/expert_comment")
    Observable<DocCommentModel> getDocComment(@FieldMap Map<String, String> params);

    //专家评价
    @FormUrlEncoded
    @POST("api/v1/doctauth/expert_comment")
    Observable<BaseModel> commentExpert(@FieldMap Map<String, String> params);

    //获取未读消息数
    @FormUrlEncoded
    @POST("api/v1/doctauth/unmessage")
    Observable<UnReadCountModel> getUnreadCount(@FieldMap Map<String, String> params);

    //获取药品科目列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/proincat")
    Observable<MedicineSubjectModel> getMedicineSubjectList(@FieldMap Map<String, String> params);

    //获取药品列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/proincon")
    Observable<MedicineSubjectModel> getMedicineList(@FieldMap Map<String, String> params);

    //获取药品类别
    @FormUrlEncoded
    @POST("api/v1/doctauth/proincat_ss")
    Observable<MedicineSubjectModel> getYbMedicineCategory(@FieldMap Map<String, String> params);

    //获取门诊药品类别
    @FormUrlEncoded
    @POST("api/v1/doctauth/proincatlist")
    Observable<MedicineSubjectModel> getClinicMedicineCategory(@FieldMap Map<String, String> params);

    //获取门诊药品列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/proincatdetail")
    Observable<ClinicMedicineListModel> getClinicMedicineList(@FieldMap Map<String, String> params);

    //获取门诊药库
    @FormUrlEncoded
    @POST("api/v1/doctauth/procat")
    Observable<MedicineSubjectModel> getClinicMedicineStore(@FieldMap Map<String, String> params);

    //获取全部药品类别
    @FormUrlEncoded
    @POST("api/v1/doctauth/proincat_s")
    Observable<MedicineSubjectModel> getAllMedicineCategory(@FieldMap Map<String, String> params);

    //获取全部药品列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/proincon_s")
    Observable<AllMedicineListModel> getAllMedicineList(@FieldMap Map<String, String> params);

    //获取药品库存
    @FormUrlEncoded
    @POST("api/v1/doctauth/productlis")
    Observable<MedicineRepertoryModel> getMedicineRepertory(@FieldMap Map<String, String> params);

    //向用户发送药品
    @FormUrlEncoded
    @POST("api/v1/doctauth/orderout")
    Observable<SendOrderInfoModel> sendMedicineToUser(@FieldMap Map<String, String> params);

    //获取订单列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/orderinlis")
    Observable<OrderListModel> getOrderList(@FieldMap Map<String, String> params);

    //获取订单详情
    @FormUrlEncoded
    @POST("api/v1/doctauth/orderincon")
    Observable<OrderDetailModel> getOrderDetail(@FieldMap Map<String, String> params);

    //加入购物车
    @FormUrlEncoded
    @POST("api/v1/doctauth/cartadd")
    Observable<BaseModel> addToGoodCar(@FieldMap Map<String, String> params);

    //获取购物车列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/cartlist")
    Observable<SendToUsaerGoodCarModel> getGoodCarList(@FieldMap Map<String, String> params);

    //修改购物车商品价格
    @FormUrlEncoded
    @POST("api/v1/doctauth/cartedit")
    Observable<BaseModel> changeMedicinePrice(@FieldMap Map<String, String> params);

    //向订单移入购物车商品
    @FormUrlEncoded
    @POST("api/v1/doctauth/orderin")
    Observable<BaseModel> createOrder(@FieldMap Map<String, String> params);

    //获取用户地址列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/address")
    Observable<AddressModel> getUserAddress(@FieldMap Map<String, String> params);

    //删除用户地址
    @FormUrlEncoded
    @POST("api/v1/doctauth/addressdel")
    Observable<BaseModel> deleteUserAddress(@FieldMap Map<String, String> params);

    //添加地址
    @FormUrlEncoded
    @POST("api/v1/doctauth/addressadd")
    Observable<BaseModel> putUserAddress(@FieldMap Map<String, String> params);

    //编辑地址
    @FormUrlEncoded
    @POST("api/v1/doctauth/addressedit")
    Observable<BaseModel> editUserAddress(@FieldMap Map<String, String> params);

    //获取未读预约数
    @FormUrlEncoded
    @POST("api/v1/doctauth/subscribe_remind")
    Observable<CountModel> getUnreadAppointmentCount(@FieldMap Map<String, String> params);

    //清除预约提醒
    @FormUrlEncoded
    @POST("api/v1/doctauth/subscribe_reminddel")
    Observable<BaseModel> refreshAppointmentCount(@FieldMap Map<String, String> params);

    //获取预约列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/subscribe")
    Observable<AppointmentModel> getAppointmentList(@FieldMap Map<String, String> params);

    //更改预约状态
    @FormUrlEncoded
    @POST("api/v1/doctauth/subscribe_status_edit")
    Observable<BaseModel> changeAppointmentState(@FieldMap Map<String, String> params);

    //获取未读圈子提醒数
    @FormUrlEncoded
    @POST("api/v1/doctauth/bbs_remind")
    Observable<CountModel> getUnreadCircleCount(@FieldMap Map<String, String> params);

    //清除圈子提醒
    @FormUrlEncoded
    @POST("api/v1/doctauth/bbs_reminddel")
    Observable<BaseModel> refreshCircleCount(@FieldMap Map<String, String> params);

    //获取我的圈子列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/bbs_infome")
    Observable<MyCircleListMOdel> getMyCircleList(@FieldMap Map<String, String> params);

    //删除朋友圈帖子
    @FormUrlEncoded
    @POST("api/v1/doctauth/bbs_info_del")
    Observable<BaseModel> deleteCircle(@FieldMap Map<String, String> params);

    //获取朋友圈内容
    @FormUrlEncoded
    @POST("api/v1/doct/bbs_info")
    Observable<CircleModel> getCircleContent(@FieldMap Map<String, String> params);

    //添加帖子评论
    @FormUrlEncoded
    @POST("api/v1/doctauth/bbs_commentadd")
    Observable<BaseModel> addCircleComment(@FieldMap Map<String, String> params);

    //添加赞
    @FormUrlEncoded
    @POST("api/v1/doctauth/bbs_like")
    Observable<CircleAddLikeResultModel> addlike(@FieldMap Map<String, String> params);

    //发表朋友圈
    @FormUrlEncoded
    @POST("api/v1/doctauth/bbs_infoadd")
    Observable<BaseModel> publishCircle(@FieldMap Map<String, String> params);

    //申请删除朋友圈评论
    @FormUrlEncoded
    @POST("api/v1/doctauth/bbs_comment_delapply")
    Observable<BaseModel> applyDelCircleComment(@FieldMap Map<String, String> params);

    //获取好友列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/friends")
    Observable<FriendListModel> getFriendList(@FieldMap Map<String, String> params);

    //添加好友
    @FormUrlEncoded
    @POST("api/v1/doctauth/friendsadd")
    Observable<BaseModel> addFriend(@FieldMap Map<String, String> params);

    //添加好友到私有组
    @FormUrlEncoded
    @POST("api/v1/doctauth/privateadd")
    Observable<BaseModel> addToPrivate(@FieldMap Map<String, String> params);

    //添加群组
    @FormUrlEncoded
    @POST("api/v1/base/groupadd")
    Observable<BaseModel> addGroup(@FieldMap Map<String, String> params);

    //删除群组
    @FormUrlEncoded
    @POST("api/v1/base/groupdel")
    Observable<BaseModel> delGroup(@FieldMap Map<String, String> params);

    //获取群组列表
    @FormUrlEncoded
    @POST("api/v1/base/group")
    Observable<UserGroupListModel> getGroup(@FieldMap Map<String, String> params);

    //获取医生评价列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/doctor_comment")
    Observable<CommentToDoctorModel> getCommentForMy(@FieldMap Map<String, String> params);

    //获取用户评价列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/user_comment")
    Observable<EvaluateModel> getUserEvaluate(@FieldMap Map<String, String> params);

    //删除用户评论
    @FormUrlEncoded
    @POST("api/v1/doctauth/user_commentdel")
    Observable<BaseModel> deleteUserEvaluate(@FieldMap Map<String, String> params);

    //获取热线
    @FormUrlEncoded
    @POST("api/v1/doctauth/site")
    Observable<HotLineModel> getHotLine(@FieldMap Map<String, String> params);

    //申请删除医生评价
    @FormUrlEncoded
    @POST("api/v1/doctauth/doctor_comment_delapply")
    Observable<BaseModel> applyDelComment(@FieldMap Map<String, String> params);

    //获取病历
    @FormUrlEncoded
    @POST("api/v1/doctauth/medical")
    Observable<MedicalRecordModel> getMedicalRecord(@FieldMap Map<String, String> params);

    //上传病历
    @FormUrlEncoded
    @POST("api/v1/doctauth/medicaladd")
    Observable<PutRecordResultModel> putMedicalRecord(@FieldMap Map<String, String> params);

    //获取签约列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/family_doctor")
    Observable<ApplySignListModel> getApplySignList(@FieldMap Map<String, String> params);

    //医生提交签约结果
    @FormUrlEncoded
    @POST("api/v1/doctauth/family_doctoredit")
    Observable<BaseModel> submitFamilyDocApplyResult(@FieldMap Map<String, String> params);

    //删除病历
    @FormUrlEncoded
    @POST("api/v1/userauth/medicaldel")
    Observable<BaseModel> deleteMedicalRecord(@FieldMap Map<String, String> params);

    //获取签约申请详情
    @FormUrlEncoded
    @POST("api/v1/doctauth/family_doctordetail")
    Observable<ApplyFamilyDocDetailModel> getApplyFamilyDocDetail(@FieldMap Map<String, String> params);

    //编辑病历
    @FormUrlEncoded
    @POST("api/v1/userauth/medicaledit")
    Observable<BaseModel> editMedicalRecord(@FieldMap Map<String, String> params);

    //获取健康资讯
    @FormUrlEncoded
    @POST("api/v1/doctauth/cms")
    Observable<HealthModel> getHealth(@FieldMap Map<String, String> params);

    //获取健康资讯列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/cmslis")
    Observable<HealthListModel> getHealthList(@FieldMap Map<String, String> params);

    //新建商品
    @FormUrlEncoded
    @POST("api/v1/doctauth/productadd")
    Observable<BaseModel> createGoods(@FieldMap Map<String, String> params);

    //获取商品分类
    @FormUrlEncoded
    @POST("api/v1/doctauth/categorylis")
    Observable<GoodsCategoryModel> getGoodsCategory(@FieldMap Map<String, String> params);

    //新建商品分类
    @FormUrlEncoded
    @POST("api/v1/doctauth/categoryadd")
    Observable<BaseModel> createGoodsCategory(@FieldMap Map<String, String> params);

    //获取健康资讯内容
    @FormUrlEncoded
    @POST("api/v1/doct/cmscon")
    Observable<HealthContentModel> getHealthContent(@FieldMap Map<String, String> params);

    //获取健康资讯评价
    @FormUrlEncoded
    @POST("api/v1/doct/cmscon_comment")
    Observable<HealthContentEvaluateModel> getHealthContentEvaluate(@FieldMap Map<String, String> params);

    //点赞健康资讯
    @FormUrlEncoded
    @POST("api/v1/doctauth/cms_like")
    Observable<BaseModel> addlikeContent(@FieldMap Map<String, String> params);

    //提交健康资讯评论
    @FormUrlEncoded
    @POST("api/v1/doctauth/cms_commentadd")
    Observable<BaseModel> submitHealthComment(@FieldMap Map<String, String> params);

    //创建协议
    @FormUrlEncoded
    @POST("api/v1/base/protocol")
    Observable<FamilyDocAgreementModel> generateFamilyDocAgreement(@FieldMap Map<String, String> params);

    //获取协议列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/healthlist")
    Observable<FamilyDocAgreementListModel> getFamilyDocList(@FieldMap Map<String, String> params);

    //获取提醒
    @FormUrlEncoded
    @POST("api/v1/doctauth/health_remindlist")
    Observable<RemindListModel> getRemindList(@FieldMap Map<String, String> params);

    //新建提醒
    @FormUrlEncoded
    @POST("api/v1/doctauth/health_remindadd")
    Observable<BaseModel> addHealthRemind(@FieldMap Map<String, String> params);

    //编辑提醒
    @FormUrlEncoded
    @POST("api/v1/doctauth/health_remindedit")
    Observable<BaseModel> editRemind(@FieldMap Map<String, String> params);

    //获取记事本列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/memolis")
    Observable<MemoLisModel> getMemorandum(@FieldMap Map<String, String> params);

    //新增记事本
    @FormUrlEncoded
    @POST("api/v1/doctauth/memoadd")
    Observable<BaseModel> addMemorandum(@FieldMap Map<String, String> params);

    //编辑记事本
    @FormUrlEncoded
    @POST("api/v1/doctauth/memoadd")
    Observable<BaseModel> editMemorandum(@FieldMap Map<String, String> params);

    //删除记事本
    @FormUrlEncoded
    @POST("api/v1/doctauth/memodel")
    Observable<BaseModel> delMemorandum(@FieldMap Map<String, String> params);

    //创建健康计划
    @FormUrlEncoded
    @POST("api/v1/doctauth/healthcreate")
    Observable<CreateHealthPlanModel> createHealthPlan(@FieldMap Map<String, String> params);

    //获取健康计划列表
    @FormUrlEncoded
    @POST("api/v1/doctauth/health_list")
    Observable<HealPlanListModel> getHealthPlanList(@FieldMap Map<String, String> params);

    //获取健康计划详情
    @FormUrlEncoded
    @POST("api/v1/doctauth/health_detail")
    Observable<HealthPlanDetailModel> getHealthPlanDetail(@FieldMap Map<String, String> params);

    //获取历史进度分类
    @FormUrlEncoded
    @POST("api/v1/doctauth/health_typelist")
    Observable<HealthProgressListModel> getHealthProgress(@FieldMap Map<String, String> params);

    //新建历史进度
    @FormUrlEncoded
    @POST("api/v1/doctauth/health_fareadd")
    Observable<BaseModel> addHealthProgress(@FieldMap Map<String, String> params);

    //获取最新版本
    @FormUrlEncoded
    @POST("api/v1/base/version")
    Observable<UpdateModel> getUpdateInfo(@FieldMap Map<String, String> params);

    //提交医生在线签约结果
    @FormUrlEncoded
    @POST("api/v1/doctauth/family_doctorupdate")
    Observable<BaseModel> submitDocFamilyDocApplyResult(@FieldMap Map<String, String> params);
}
