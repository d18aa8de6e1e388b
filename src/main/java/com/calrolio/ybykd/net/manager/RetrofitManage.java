/*
 * Lazily creates one shared manager that holds a single RetrofitService and exposes each server
 * request as an rx Observable. The first getInstance call runs the private constructor, which
 * reads the service from RetrofitHelper once; every request method then uses that same stored
 * reference. Each method passes its argument map, or the part list for putFile, straight to a
 * service method and returns that method's Observable. Nothing here subscribes, picks threads or
 * handles errors, so the caller must do all three before any result arrives. Two methods widen
 * their result to Observable<BaseModel> through a raw-type cast.
 */
package com.calrolio.ybykd.net.manager;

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
import com.calrolio.ybykd.net.RetrofitHelper;
import com.calrolio.ybykd.net.RetrofitService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * described  网络请求管理类
 */
public class RetrofitManage {
    /**
     * Shared manager instance. It stays null until the first getInstance call assigns it, and
     * nothing here clears or replaces it afterwards.
     */
    private static RetrofitManage retrofitManage;
    /**
     * Captured once in the constructor and never reassigned, so every request method on the
     * manager goes through this same service object.
     */
    private RetrofitService mRetrofitService;

    public static RetrofitManage getInstance() {
        // Lazy creation: the first caller builds the manager, and every later call returns the
        // cached object without reading RetrofitHelper again.
        if (retrofitManage == null) {
            retrofitManage = new RetrofitManage();
        }
        return retrofitManage;
    }

    /**
     * Private, so the only way to get a manager is getInstance, which keeps the single service
     * reference shared by all callers.
     */
    private RetrofitManage() {
        // RetrofitHelper is read at this point, on the first getInstance call, so the helper must
        // already be able to supply its service when any request is first made.
        mRetrofitService= RetrofitHelper.getInstance().getServer();
    }

    public Observable<TimeModel> getTime(){
        // Unlike every other method here, this one takes no argument; the service call always
        // receives the same fixed string literal.
        return mRetrofitService.getTime("YOUR_TIME_API_KEY");
    };

    /**获取APP版本信息*/
    public Observable<UpdateModel> getUpdateInfo(HashMap map){
        // Takes a raw HashMap, as do upDateReadStatus, userRegister, forgetPwd and userLogin, so
        // the compiler checks neither key nor value types; the map is handed on unchanged.
        return mRetrofitService.getUpdateInfo(map);
    };

    /**更新未读消息状态*/
    public Observable<BaseModel> upDateReadStatus(HashMap map){
        // The double cast goes through the raw Observable type, so the compiler accepts the
        // service's observable as Observable<BaseModel>. Because generics are erased, no check
        // happens here, and subscribers receive whatever objects the service actually emits.
        return (Observable<BaseModel>) (Observable) mRetrofitService.upDateReadStatus(map);
    };

    /**注册用户*/
    public Observable<UserModel> userRegister(HashMap map){
        // Returns UserModel, the same result type as userLogin, so callers can use one handler for
        // both registration and login results.
        return mRetrofitService.userRegister(map);
    };

    /**忘记密码*/
    public Observable<BaseModel> forgetPwd(HashMap map){
        // Uses the same raw-type double cast as upDateReadStatus; the emitted objects are not
        // checked against BaseModel at this line.
        return (Observable<BaseModel>) (Observable) mRetrofitService.forgetPwd(map);
    };

    /**登录*/
    public Observable<UserModel> userLogin(HashMap map){
        // Shares the UserModel result type with userRegister; the map reaches the service
        // untouched.
        return mRetrofitService.userLogin(map);
    };

    /**重置密码*/
    public Observable<BaseModel> resetPwd(Map<String,String> map){
        // This is the first method typed Map<String,String>; most methods after it use that type,
        // which restricts keys and values to strings at compile time.
        return mRetrofitService.resetPwd(map);
    };

    public Observable<UnReadCountModel> getUnreadCount(Map<String,String> map){
        // Has no doc comment; it delegates to the service method of the same name and returns
        // UnReadCountModel.
        return mRetrofitService.getUnreadCount(map);
    };
    /**获取验证码*/
    public Observable<BaseModel> getCode(Map map){
        // Takes a raw Map, as do getClinicList and the methods through deleteMedicalRecord, so
        // entries of any type compile.
        return mRetrofitService.getCode(map);
    };

    public Observable<ClinicListModel> getClinicList(Map map){
        // Returns ClinicListModel unchanged from the service; the map is passed through as given.
        return mRetrofitService.getClinicList(map);
    };

    /**查询接单信息*/
    public Observable<ServerMessageModel> getServerMessage(Map map){
        // Sends the raw map unchanged and returns ServerMessageModel from the service.
        return mRetrofitService.getServerMessage(map);
    };

    /**查询用药记录*/
    public Observable<MedicalRecordModel> getMedicalRecord(Map map){
        // Shares the raw map parameter with putMedicalRecord, editMedicalRecord and
        // deleteMedicalRecord, but it alone returns MedicalRecordModel.
        return mRetrofitService.getMedicalRecord(map);
    };

    /**上传用药记录*/
    public Observable<PutRecordResultModel> putMedicalRecord(Map map){
        // Of the medical record calls that change data, only this one returns its own result type,
        // PutRecordResultModel; the edit and delete calls return BaseModel.
        return mRetrofitService.putMedicalRecord(map);
    };

    /**编辑用药记录*/
    public Observable<BaseModel> editMedicalRecord(Map map){
        return mRetrofitService.editMedicalRecord(map);
    };
    /**编辑用药提醒*/
    public Observable<BaseModel> editRemind(Map map){
        // Returns only BaseModel; edits to reminders made here come back through getRemindList,
        // which returns RemindListModel.
        return mRetrofitService.editRemind(map);
    };

    /**删除用药记录*/
    public Observable<BaseModel> deleteMedicalRecord(Map map){
        // Returns BaseModel, like editMedicalRecord, with the raw map handed on unchanged.
        return mRetrofitService.deleteMedicalRecord(map);
    };
    /**获取收获地址*/
    public Observable<AddressModel> getUserAddress(Map<String,String> map){
        // Only the read call for addresses returns AddressModel; putUserAddress, editUserAddress
        // and deleteUserAddress all return BaseModel.
        return mRetrofitService.getUserAddress(map);
    };

    /**添加收获地址*/
    public Observable<BaseModel> putUserAddress(Map<String,String> map){
        return mRetrofitService.putUserAddress(map);
    };


    /**编辑收获地址*/
    public Observable<BaseModel> editUserAddress(Map<String,String> map){
        return mRetrofitService.editUserAddress(map);
    };


    /**删除收获地址*/
    public Observable<BaseModel> deleteUserAddress(Map<String,String> map){
        return mRetrofitService.deleteUserAddress(map);
    };

    /**获取医生预约信息*/
    public Observable<AppointmentModel> getAppointmentList(Map<String,String> map){
        // Returns AppointmentModel; changeAppointmentState below changes state through a separate
        // service call and returns only BaseModel.
        return mRetrofitService.getAppointmentList(map);
    };

    /**更改预约状态*/
    public Observable<BaseModel> changeAppointmentState(Map<String,String> map){
        return mRetrofitService.changeAppointmentState(map);
    };

    /**获取医生信息列表*/
    public Observable<DocListModel> getDocList(Map<String,String> map){
        return mRetrofitService.getDocList(map);
    };

    /**获取医生信息*/
    public Observable<DocAccountInfoModel> getDocInfo(Map<String,String> map){
        // Returns DocAccountInfoModel, a different type from the DocDetailsModel returned by
        // getDocDetails and the DocListModel returned by getDocList.
        return mRetrofitService.getDocInfo(map);
    };

    /**重置医生账号密码*/
    public Observable<BaseModel> resetDocAccount(Map<String,String> map){
        return mRetrofitService.resetDocAccount(map);
    };

    /**创建医生账号*/
    public Observable<BaseModel> createDocAccount(Map<String,String> map){
        // Creating and resetting a doctor account both return BaseModel and call separate service
        // methods.
        return mRetrofitService.createDocAccount(map);
    };

    /**获取我的评论*/
    public Observable<EvaluateModel> getUserEvaluate(Map<String,String> map){
        return mRetrofitService.getUserEvaluate(map);
    };

    /**删除评论*/
    public Observable<BaseModel> deleteUserEvaluate(Map<String,String> map){
        // Returns BaseModel; deleteUserEvaluate and getUserEvaluate call separate service methods
        // with the same map parameter type.
        return mRetrofitService.deleteUserEvaluate(map);
    };

    /**获取提醒列表*/
    public Observable<RemindListModel> getRemindList(Map<String,String> map){
        return mRetrofitService.getRemindList(map);
    };

    /**获取我的圈子*/
    public Observable<CircleModel> getCircleContent(Map<String,String> map){
        return mRetrofitService.getCircleContent(map);
    };

    /**添加圈子评论*/
    public Observable<BaseModel> addCircleComment(Map<String,String> map){
        return mRetrofitService.addCircleComment(map);
    };

    /**圈子点赞*/
    public Observable<CircleAddLikeResultModel> addlike(Map<String,String> map){
        // Returns CircleAddLikeResultModel, while addlikeContent returns only BaseModel; the two
        // go to separate service methods.
        return mRetrofitService.addlike(map);
    };

    /**发布圈子*/
    public Observable<BaseModel> publishCircle(Map<String,String> map){
        // Publishing returns only BaseModel, separate from getCircleContent's CircleModel and
        // getMyCircleList's MyCircleListMOdel.
        return mRetrofitService.publishCircle(map);
    };

    /**健康服务获取方案列表*/
    public Observable<HealthModel> getHealth(Map<String,String> map){
        return mRetrofitService.getHealth(map);
    };

    /**查看方案详情*/
    public Observable<HealthPlanDetailModel> getHealthPlanDetail(Map<String,String> map){
        // The detail, the user's plan list and getHealth each have their own result type:
        // HealthPlanDetailModel, HealPlanListModel and HealthModel.
        return mRetrofitService.getHealthPlanDetail(map);
    };

    /**查看我的方案列表*/
    public Observable<HealPlanListModel> getHealthPlanList(Map<String,String> map){
        return mRetrofitService.getHealthPlanList(map);
    };

    /**获取我的签约列表*/
    public Observable<ApplySignListModel> getApplySignList(Map<String,String> map){
        return mRetrofitService.getApplySignList(map);
    };

    /**获取健康信息列表*/
    public Observable<HealthListModel> getHealthList(Map<String,String> map){
        return mRetrofitService.getHealthList(map);
    };

    /**点赞*/
    public Observable<BaseModel> addlikeContent(Map<String,String> map){
        // Returns only BaseModel, unlike addlike, which returns CircleAddLikeResultModel.
        return mRetrofitService.addlikeContent(map);
    };

    /**获取药品分类*/
    public Observable<MedicineSubjectModel> getMedicineSubjectList(Map<String,String> map){
        // Six methods return MedicineSubjectModel: this one, getClinicMedicineStore,
        // getMedicineList, getAllMedicineCategory, getYbMedicineCategory and
        // getClinicMedicineCategory. A change to that model affects all six.
        return mRetrofitService.getMedicineSubjectList(map);
    };


    /**获取门诊药品分类*/
    public Observable<MedicineSubjectModel>  getClinicMedicineStore(Map<String,String> map){
        return mRetrofitService.getClinicMedicineStore(map);
    };

    /**获取药品列表*/
    public Observable<MedicineSubjectModel> getMedicineList(Map<String,String> map){
        // Returns MedicineSubjectModel, the same type as the category calls, not a separate list
        // model.
        return mRetrofitService.getMedicineList(map);
    };
    /**
     * Takes the same kind of map as getMedicineList, but calls the service's getClinicMedicineList and
     * returns ClinicMedicineListModel rather than MedicineSubjectModel. Changing the model on one
     * of the two does not affect the other.
     */
    public Observable<ClinicMedicineListModel> getClinicMedicineList(Map<String,String> map){
        return mRetrofitService.getClinicMedicineList(map);
    };

    /**创建订单*/
    public Observable<BaseModel> createOrder(Map<String,String> map){
        // Returns BaseModel; order data is read back through getOrderList and getOrderDetail,
        // which have their own result types.
        return mRetrofitService.createOrder(map);
    };

    /**获取商品分类*/
    public Observable<GoodsCategoryModel> getGoodsCategory(Map<String,String> map){
        return mRetrofitService.getGoodsCategory(map);
    };

    /**获取订单列表*/
    public Observable<OrderListModel> getOrderList(Map<String,String> map){
        return mRetrofitService.getOrderList(map);
    };

    /**订单状态修改*/
    public Observable<BaseModel> status5(Map<String,String> map){
        // Delegates to the service method also named status5 and returns only BaseModel.
        return mRetrofitService.status5(map);
    };

    /**获取订单详情*/
    public Observable<OrderDetailModel> getOrderDetail(Map<String,String> map){
        return mRetrofitService.getOrderDetail(map);
    };

    /**获取平台电话*/
    public Observable<HotLineModel> getHotLine(Map<String,String> map){
        return mRetrofitService.getHotLine(map);
    };

    /**获取用户信息*/
    public Observable<UserInfoModel> getUserInfo(Map<String,String> map){
        return mRetrofitService.getUserInfo(map);
    };

    /**获取专家在线信息*/
    public Observable<OnlineStatusInfoModel> getOnlineStatus(Map<String,String> map){
        return mRetrofitService.getOnlineStatus(map);
    };

    public Observable<BaseModel> applyDelComment(Map<String,String> map){
        // Has no doc comment; it calls a service method separate from applyDelCircleComment,
        // though both return BaseModel.
        return mRetrofitService.applyDelComment(map);
    };

    public Observable<RongUserInfo> getRongUserInfo(Map<String,String> map){
        // Returns RongUserInfo, one of the few result types here without the Model suffix.
        return mRetrofitService.getRongUserInfo(map);
    };

    public Observable<RongTokenModel> getRongToken(Map<String,String> map){
        // Returns RongTokenModel from the service; the map is passed through unchanged.
        return mRetrofitService.getRongToken(map);
    };


    /**查询专家排班列表*/
    public Observable<ExpertListModel> getExpertList(Map<String,String> map){
        return mRetrofitService.getExpertList(map);
    };

    /**获取家庭醫生列表*/
    public Observable<FamilyDocAgreementListModel> getFamilyDocList(Map<String,String> map){
        // Returns FamilyDocAgreementListModel, while generateFamilyDocAgreement returns the single
        // FamilyDocAgreementModel.
        return mRetrofitService.getFamilyDocList(map);
    };

    /**查询我的圈子列表*/
    public Observable<MyCircleListMOdel> getMyCircleList(Map<String,String> map){
        return mRetrofitService.getMyCircleList(map);
    }

    /**查询药品库存*/
    public Observable<MedicineRepertoryModel> getMedicineRepertory(Map<String,String> map){
        return mRetrofitService.getMedicineRepertory(map);
    }

    /**查询医生评论列表*/
    public Observable<DocCommentModel> getDocComment(Map<String,String> map){
        return mRetrofitService.getDocComment(map);
    }


    /**添加好友*/
    public Observable<BaseModel> addFriend(Map<String,String> map){
        // Adding a friend returns only BaseModel; getFriendList returns FriendListModel.
        return mRetrofitService.addFriend(map);
    }

    /**获取好友列表*/
    public Observable<FriendListModel> getFriendList(Map<String,String> map){
        return mRetrofitService.getFriendList(map);
    };

    /**创建门诊*/
    public Observable<CreateClinicModel> createClinic(Map<String,String> map){
        // Returns CreateClinicModel, whereas createGoods and createGoodsCategory return BaseModel.
        return mRetrofitService.createClinic(map);
    };

    /**创建门诊商品*/
    public Observable<BaseModel> createGoods(Map<String,String> map){
        return mRetrofitService.createGoods(map);
    };

    /**门诊创建方案*/
    public Observable<CreateHealthPlanModel> createHealthPlan(Map<String,String> map){
        // Returns CreateHealthPlanModel; the progress and reminder calls that follow return
        // BaseModel, apart from getHealthProgress.
        return mRetrofitService.createHealthPlan(map);
    };

    /**获取方案进度*/
    public Observable<HealthProgressListModel> getHealthProgress(Map<String,String> map){
        return mRetrofitService.getHealthProgress(map);
    };
    /**添加方案进度*/
    public Observable<BaseModel> addHealthProgress(Map<String,String> map){
        return mRetrofitService.addHealthProgress(map);
    };

    /**添加方案提醒*/
    public Observable<BaseModel> addHealthRemind(Map<String,String> map){
        return mRetrofitService.addHealthRemind(map);
    };

    /**生成家庭签约协议*/
    public Observable<FamilyDocAgreementModel> generateFamilyDocAgreement(Map<String,String> map){
        return mRetrofitService.generateFamilyDocAgreement(map);
    };

    /**获取家庭签约申请详情*/
    public Observable<ApplyFamilyDocDetailModel> getApplyFamilyDocDetail(Map<String,String> map){
        // Returns ApplyFamilyDocDetailModel for the request described by the map.
        return mRetrofitService.getApplyFamilyDocDetail(map);
    };


    public Observable<BaseModel> submitAdminFamilyDocApplyResult(Map<String,String> map){
        // The public name differs from the service method it calls, submitFamilyDocApplyResult.
        // The doctor-side submitDocFamilyDocApplyResult calls a separate service method, and both
        // return BaseModel.
        return mRetrofitService.submitFamilyDocApplyResult(map);
    };

    /**修改个人信息*/
    public Observable<BaseModel> editPersionInfo(Map<String,String> map){
        return mRetrofitService.editPersionInfo(map);
    };

    /**医生端处理家庭医生签约*/
    public Observable<BaseModel> submitDocFamilyDocApplyResult(Map<String,String> map){
        return mRetrofitService.submitDocFamilyDocApplyResult(map);
    };

    /**向用户发送药品*/
    public Observable<SendOrderInfoModel> sendMedicineToUser(Map<String,String> map){
        // Returns SendOrderInfoModel rather than BaseModel, so sending medicine gives the caller a
        // typed result.
        return mRetrofitService.sendMedicineToUser(map);
    };

    /**评价专家*/
    public Observable<BaseModel>  commentExpert(Map<String,String> map){
        return mRetrofitService.commentExpert(map);
    };

    /**创建门诊商品分类*/
    public Observable<BaseModel>  createGoodsCategory(Map<String,String> map){
        return mRetrofitService.createGoodsCategory(map);
    };

    public Observable<DocDetailsModel>  getDocDetails(Map<String,String> map){
        // Has no doc comment; it returns DocDetailsModel, a different type from getDocInfo's
        // DocAccountInfoModel.
        return mRetrofitService.getDocDetails(map);
    };

    public Observable<Admodel> getAd(Map<String,String> map){
        // Has no doc comment; it returns Admodel from the service, with the map passed through.
        return mRetrofitService.getAd(map);
    };

    public Observable<FilePutModel> putFile(List part){
        // The only method that takes a raw List instead of a map; the list goes to service.putFile
        // as is, and the result is FilePutModel.
        return mRetrofitService.putFile(part);
    };

    public Observable<CityModel> getCity(Map<String,String> map){
        // Has no doc comment; it returns CityModel from the service, with the map unchanged.
        return mRetrofitService.getCity(map);
    };


    /**修改在线状态*/
    public Observable<BaseModel> changOnlineStatus(Map<String,String> map){
        // Returns BaseModel; online status is read back through getOnlineStatus, which returns
        // OnlineStatusInfoModel.
        return mRetrofitService.changOnlineStatus(map);
    };

    /**查询备忘录*/
    public Observable<MemoLisModel> getMemorandum(Map<String,String> map){
        // Only the read call for memos returns MemoLisModel; addMemorandum, delMemorandum and
        // editMemorandum return BaseModel.
        return mRetrofitService.getMemorandum(map);
    };

    /**添加备忘录*/
    public Observable<BaseModel> addMemorandum(Map<String,String> map){
        return mRetrofitService.addMemorandum(map);
    };

    /**删除备忘录*/
    public Observable<BaseModel> delMemorandum(Map<String,String> map){
        return mRetrofitService.delMemorandum(map);
    };

    /**编辑备忘录*/
    public Observable<BaseModel> editMemorandum(Map<String,String> map){
        return mRetrofitService.editMemorandum(map);
    };

    /**获取用户群组*/
    public Observable<UserGroupListModel> getGroup(Map<String,String> map){
        // Returns UserGroupListModel; addGroup and delGroup return only BaseModel.
        return mRetrofitService.getGroup(map);
    };

    /**添加群组*/
    public Observable<BaseModel> addGroup(Map<String,String> map){
        return mRetrofitService.addGroup(map);
    };

    /**删除群组*/
    public Observable<BaseModel> delGroup(Map<String,String> map){
        return mRetrofitService.delGroup(map);
    };

    /**验证名称*/
    public Observable<BaseModel> nameValidate(Map<String,String> map){
        // nameValidate and phoneValidate both return only BaseModel from separate service methods.
        return mRetrofitService.nameValidate(map);
    };

    /**获取健康信息内容*/
    public Observable<HealthContentModel> getHealthContent(Map<String,String> map){
        return mRetrofitService.getHealthContent(map);
    };

    /**获取用户对健康信息的评论*/
    public Observable<HealthContentEvaluateModel> getHealthContentEvaluate(Map<String,String> map){
        // Returns HealthContentEvaluateModel for comments on health content; getCommentForMy
        // returns CommentToDoctorModel and getDocComment returns DocCommentModel, which are three
        // separate types.
        return mRetrofitService.getHealthContentEvaluate(map);
    };
    /**获取用户对医生的评论*/
    public Observable<CommentToDoctorModel> getCommentForMy(Map<String,String> map){
        return mRetrofitService.getCommentForMy(map);
    };

    /**申请删除评论*/
    public Observable<BaseModel> applyDelCircleComment(Map<String,String> map){
        return mRetrofitService.applyDelCircleComment(map);
    };
    /**用户回复健康信息评论*/
    public Observable<BaseModel> submitHealthComment(Map<String,String> map){
        return mRetrofitService.submitHealthComment(map);
    };
    /**创建用户是验证手机号*/
    public Observable<BaseModel> phoneValidate(Map<String,String> map){
        return mRetrofitService.phoneValidate(map);
    };

    /**获取门诊工作时间信息*/
    public Observable<WorkTimeModel> getWorkTime(Map<String,String> map){
        // Returns WorkTimeModel; editWorkTime returns only BaseModel.
        return mRetrofitService.getWorkTime(map);
    };

    /**编辑门诊工作时间*/
    public Observable<BaseModel> editWorkTime(Map<String,String> map){
        return mRetrofitService.editWorkTime(map);
    };

    /**编辑门诊个人信息*/
    public Observable<BaseModel> editClinicInfo(Map<String,String> map){
        return mRetrofitService.editClinicInfo(map);
    };

    /**获取门诊医生信息*/
    public Observable<ClinicInfoModel> getClinicInfo(Map<String,String> map){
        // Returns ClinicInfoModel; editClinicInfo, above it, returns only BaseModel.
        return mRetrofitService.getClinicInfo(map);
    };

    /**发送留言*/
    public Observable<BaseModel> submitChatMessage(Map<String,String> map){
        return mRetrofitService.submitChatMessage(map);
    };

    /**获取所有药品分类*/
    public Observable<MedicineSubjectModel> getAllMedicineCategory(Map<String,String> map){
        return mRetrofitService.getAllMedicineCategory(map);
    };


    /**获取商城药品分类*/
    public Observable<MedicineSubjectModel> getYbMedicineCategory(Map<String,String> map){
        return mRetrofitService.getYbMedicineCategory(map);
    };

    /**获取商城药品列表*/
    public Observable<AllMedicineListModel> getAllMedicineList(Map<String,String> map){
        // Returns AllMedicineListModel, a type different from the MedicineSubjectModel returned by
        // the category methods around it.
        return mRetrofitService.getAllMedicineList(map);
    };

    /**上传到私人医生*/
    public Observable<BaseModel> addToPrivate(Map<String,String> map){
        return mRetrofitService.addToPrivate(map);
    };

    /**获取门诊药品分类*/
    public Observable<MedicineSubjectModel> getClinicMedicineCategory(Map<String,String> map){
        return mRetrofitService.getClinicMedicineCategory(map);
    };

    /**添加到购物车*/
    public Observable<BaseModel> addToGoodCar(Map<String,String> map){
        return mRetrofitService.addToGoodCar(map);
    };

    /**获取购物车列表*/
    public Observable<SendToUsaerGoodCarModel> getGoodCarList(Map<String,String> map){
        // Returns SendToUsaerGoodCarModel; addToGoodCar returns only BaseModel.
        return mRetrofitService.getGoodCarList(map);
    };

    /**修改药品价格*/
    public Observable<BaseModel> changeMedicinePrice(Map<String,String> map){
        // Returns only BaseModel and calls the service method of the same name.
        return mRetrofitService.changeMedicinePrice(map);
    };

    /**删除互助信息*/
    public Observable<BaseModel>  deleteCircle(Map<String,String> map){
        // Returns BaseModel, with the map passed to the service's deleteCircle unchanged.
        return mRetrofitService.deleteCircle(map);
    };

    public Observable<CountModel> getUnreadCircleCount(Map<String,String> map){
        // Reads the unread circle count as CountModel; refreshCircleCount below calls a separate
        // service method and returns BaseModel.
        return mRetrofitService.getUnreadCircleCount(map);
    };

    public Observable<BaseModel> refreshCircleCount(Map<String,String> map){
        // Pairs with getUnreadCircleCount; it returns only BaseModel, so a caller that wants the
        // new count must call getUnreadCircleCount again.
        return mRetrofitService.refreshCircleCount(map);
    };


    public Observable<CountModel> getUnreadAppointmentCount(Map<String,String> map){
        // Shares CountModel with getUnreadCircleCount but calls a separate service method.
        return mRetrofitService.getUnreadAppointmentCount(map);
    };

    public Observable<BaseModel> refreshAppointmentCount(Map<String,String> map){
        // Pairs with getUnreadAppointmentCount, in the same way that refreshCircleCount pairs with
        // getUnreadCircleCount; it returns only BaseModel.
        return mRetrofitService.refreshAppointmentCount(map);
    };
}
