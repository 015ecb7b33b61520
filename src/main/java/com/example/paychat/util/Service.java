/*
 * Declares the client side of the app's HTTP API as a Retrofit interface: each abstract method
 * maps to one endpoint path, and its arguments become form fields or query parameters. GET methods
 * put their arguments in the URL query string through @Query. POST methods send a form-encoded
 * body through @FormUrlEncoded and @Field. The paths have no leading slash, so Retrofit resolves
 * them relative to the base URL of the Retrofit instance that creates this interface. Responses
 * are parsed by the installed converter into the bean types named in each Call, often wrapped in
 * BaseModel or returned as a bare BaseBean.
 */
package com.example.paychat.util;

import com.example.paychat.bean.ADListBean;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.BindRelation;
import com.example.paychat.bean.BlackListBean;
import com.example.paychat.bean.ChatExpenseBean;
import com.example.paychat.bean.Coupon;
import com.example.paychat.bean.DoLlike;
import com.example.paychat.bean.DriftingBottleFilterPrice;
import com.example.paychat.bean.DriftingBottleLimitInfo;
import com.example.paychat.bean.Dynamic;
import com.example.paychat.bean.DynamicCommentBean;
import com.example.paychat.bean.EventRemind;
import com.example.paychat.bean.FansOrAttentionList;
import com.example.paychat.bean.FetchPrice;
import com.example.paychat.bean.FetchShortVideoCommentList;
import com.example.paychat.bean.FetchShortVideoList;
import com.example.paychat.bean.FindCustomerInfoBean;
import com.example.paychat.bean.GetAccessMeBean;
import com.example.paychat.bean.GetBill;
import com.example.paychat.bean.GetMyBalBean;
import com.example.paychat.bean.GetMyGiftAllBean;
import com.example.paychat.bean.GetMyGiftList;
import com.example.paychat.bean.GetMyUnReadListBean;
import com.example.paychat.bean.GetMyVideoRecordBean;
import com.example.paychat.bean.GetPostPriceBean;
import com.example.paychat.bean.GetPriPhotoList;
import com.example.paychat.bean.GetPricingList;
import com.example.paychat.bean.GetShareReward;
import com.example.paychat.bean.GetTempKeyBean;
import com.example.paychat.bean.GetUnTypeMsgCountBean;
import com.example.paychat.bean.Gift;
import com.example.paychat.bean.HomeListUser;
import com.example.paychat.bean.IdCardMsg;
import com.example.paychat.bean.InvitedCustomerList;
import com.example.paychat.bean.IsAllowVideoBean;
import com.example.paychat.bean.IsExistenceBean;
import com.example.paychat.bean.LoginForCodeBean;
import com.example.paychat.bean.LoveComment;
import com.example.paychat.bean.LovePost;
import com.example.paychat.bean.LovePostReply;
import com.example.paychat.bean.OutCashBean;
import com.example.paychat.bean.PostGiftBean;
import com.example.paychat.bean.RefreshDriftBottleList;
import com.example.paychat.bean.RelationData;
import com.example.paychat.bean.RoomExpense;
import com.example.paychat.bean.SearchUser;
import com.example.paychat.bean.SendCodeBean;
import com.example.paychat.bean.ShortVideoDetailed;
import com.example.paychat.bean.ShouYe_1_Fragment_Bean;
import com.example.paychat.bean.SquareVideo;
import com.example.paychat.bean.SuccessLoveDetail;
import com.example.paychat.bean.SuccessLoveList;
import com.example.paychat.bean.UnReadMsg;
import com.example.paychat.bean.UpdateData;
import com.example.paychat.bean.UserInfoBean;
import com.example.paychat.bean.VideoEndCallBean;
import com.example.paychat.bean.VideoPrice;
import com.example.paychat.live.bean.FetchAccidentInterruptLiveRoom;
import com.example.paychat.live.bean.LiveEnd;
import com.example.paychat.live.bean.LiveRoom;
import com.example.paychat.live.bean.LiveRoomClose;
import com.example.paychat.live.bean.LiveRoomCreate;
import com.example.paychat.live.bean.LiveRoomDetail;
import com.example.paychat.live.bean.LiveRoomEnter;
import com.example.paychat.payment.bean.PaymentMethod;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit.create turns this interface into a proxy that builds requests from the annotations, so
 * no method here has a body or keeps any state between calls. A returned Call sends nothing until
 * execute or enqueue runs it, and it can run only once; use clone to retry the same request.
 * Several paths are mapped by more than one method with different fields or result types, for
 * example registerOther, sendCodeToBindMobile, bindRelation and the home list endpoints. Check
 * every method that maps a path before you change the server contract for that path.
 */
public interface Service {
    @FormUrlEncoded
    @POST("api/customer/loginByCode")
    Call<LoginForCodeBean> loginbycode(@Field("nickName") String nickName,
                                       @Field("mobile") String mobile,
                                       @Field("code") String code,
                                       @Field("phoneVersion") String phoneVersion,
                                       @Field("phoneType") String phoneType,
                                       @Field("phoneImei") String phoneImei,
                                       @Field("phoneModel") String phoneModel,
                                       @Field("token") String token,
                                       @Field("registrationId") String registrationId);

    /**
     * The password goes in the form body as a plain field, and the form encoding changes only
     * reserved characters. The parameter order differs from loginbycode: here token comes before
     * code, while loginbycode takes code third and has no password. Since every parameter is a
     * String, a call site copied from the other login method compiles unchanged but fills the
     * wrong fields. Pass null for code or token when it is not used, and Retrofit leaves that
     * field out instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("api/customer/login")
    Call<LoginForCodeBean> loginbypwd(@Field("mobile") String mobile,
                                      @Field("password") String password,
                                      @Field("phoneVersion") String phoneVersion,
                                      @Field("phoneType") String phoneType,
                                      @Field("phoneImei") String phoneImei,
                                      @Field("phoneModel") String phoneModel,
                                      @Field("token") String token,
                                      @Field("code") String code,
                                      @Field("registrationId") String registrationId);


    /**
     * The age, affectiveStatus, appearPlace and isDate parameters are primitive int, so they are
     * always written to the body; a caller cannot leave them out, and an unset value goes out as
     * 0. The String fields are dropped when null. The get_code method posts to this same path with
     * only nickName, mobile, sex and inviteCode, and it returns the same SendCodeBean. A change to
     * this endpoint's contract therefore affects both methods, and the server must accept either
     * field set.
     */
    @FormUrlEncoded
    @POST("api/customer/sendCodeToBindMobile")
    Call<SendCodeBean> sendCodeToBindMobile(@Field("nickName") String nickName,
                                            @Field("sex") String sex,
                                            @Field("age") int age,
                                            @Field("customerPhoto") String customerPhoto,
                                            @Field("photo") String photo,
                                            @Field("affectiveStatus") int affectiveStatus,
                                            @Field("nativePlace") String nativePlace,
                                            @Field("appearPlace") int appearPlace,
                                            @Field("isDate") int isDate,
                                            @Field("mobile") String mobile,
                                            @Field("inviteCode") String inviteCode);


    /**
     * Fifteen form fields are posted to registerOther. The int fields age, affectiveStatus,
     * appearPlace and isDate are always sent. Null Strings are omitted. otherLoginImp maps the
     * same path with nine of these fields in a different order. For example, weixin is the twelfth
     * parameter here and the third there, and photo is the fifth here and the seventh there. Both
     * methods parse into LoginForCodeBean, so callers read the result the same way whichever
     * method they use.
     */
    @FormUrlEncoded
    @POST("api/customer/registerOther")
    Call<LoginForCodeBean> registerOther(@Field("nickName") String nickName,
                                         @Field("sex") String sex,
                                         @Field("age") int age,
                                         @Field("customerPhoto") String customerPhoto,
                                         @Field("photo") String photo,
                                         @Field("affectiveStatus") int affectiveStatus,
                                         @Field("nativePlace") String nativePlace,
                                         @Field("appearPlace") int appearPlace,
                                         @Field("isDate") int isDate,
                                         @Field("inviteCode") String inviteCode,
                                         @Field("registrationId") String registrationId,
                                         @Field("weixin") String weixin,
                                         @Field("phoneType") String phoneType,
                                         @Field("phoneImei") String phoneImei,
                                         @Field("sign") String sign);


    /**
     * This is a second mapping of api/customer/registerOther that sends only nickName, sex,
     * weixin, phoneType, phoneImei, sign, photo, inviteCode and registrationId. It has no int
     * parameters, so any field can be left out by passing null. Its parameters share their field
     * names with registerOther but come in a different order, so do not move arguments between the
     * two methods by position. Its result type is LoginForCodeBean, the same as the other login
     * methods.
     */
    @FormUrlEncoded
    @POST("api/customer/registerOther")
    Call<LoginForCodeBean> otherLoginImp(@Field("nickName") String nickName,
                                         @Field("sex") String sex,
                                         @Field("weixin") String weixin,
                                         @Field("phoneType") String phoneType,
                                         @Field("phoneImei") String phoneImei,
                                         @Field("sign") String sign,
                                         @Field("photo") String photo,
                                         @Field("inviteCode") String inviteCode,
                                         @Field("registrationId") String registrationId);


    /**
     * Retrofit URL-encodes keyword and city into the query string, so spaces and non-ASCII
     * characters in a search term are sent safely. If city is null, its parameter is left out of
     * the URL. pageIndex and pageItemCount are ints and are always present, for example
     * ?keyword=a&pageIndex=1&pageItemCount=20. The result is a BaseModel wrapping a
     * List<SearchUser>, the same type that fetchFilterList returns, so both can fill one list
     * adapter.
     */
    @GET("api/customer/search")
    Call<BaseModel<List<SearchUser>>> search(@Query("keyword") String keyword,
                                             @Query("pageIndex") int pageIndex,
                                             @Query("pageItemCount") int pageItemCount,
                                             @Query("city") String city);

    /**
     * The request carries two ids: customerId names the profile being looked up, and myCustomerId
     * carries the viewer's id. They are both Strings, so swapping them compiles but asks for the
     * wrong profile. A null id is left out of the query string, not sent empty. The result is
     * parsed into FindCustomerInfoBean, not a BaseModel wrapper, so callers read its fields
     * straight from that bean.
     */
    @GET("api/customer/findCustomerInfo")
    Call<FindCustomerInfoBean> findCustomerInfo(@Query("customerId") String customerId,
                                                @Query("myCustomerId") String myCustomerId);


    /**
     * This method posts customerId and opCustomerId, the same pair of field names that
     * chatExpense, bindRelation and the video call endpoints use for the acting user and the other
     * party. The result is a plain BaseBean with no payload type, so a caller can learn only the
     * outcome the bean reports. Since the body is form-encoded, passing null for both ids would
     * send an empty form body.
     */
    @FormUrlEncoded
    @POST("api/customer/addGoddessCnt")
    Call<BaseBean> addGoddessCnt(@Field("customerId") String customerId,
                                 @Field("opCustomerId") String opCustomerId);

    //    获取我的余额
    @FormUrlEncoded
    @POST("api/account/getMyBal")
    Call<GetMyBalBean> getMyBal(@Field("customerId") String customerId);

    //  聊天扣费
    @FormUrlEncoded
    @POST("api/im/chatExpense")
    Call<ChatExpenseBean> chatExpense(@Field("customerId") String customerId,
                                      @Field("opCustomerId") String opCustomerId,
                                      @Field("chatType") String chatType);

    /**
     * type is declared as a String here, while other filter parameters in this interface, such as
     * fetchPrice and activityTips, take an int type. Callers must therefore pass its text form,
     * for example "1" rather than 1. If customerId or type is null, that field is dropped from the
     * form body. The response is parsed into GetMyUnReadListBean, which is separate from the
     * UnReadMsg and GetUnTypeMsgCountBean results of the other unread-count endpoints.
     */
    @FormUrlEncoded
    @POST("api/msg/getMyUnReadList")
    Call<GetMyUnReadListBean> getMyUnReadList(@Field("customerId") String customerId, @Field("type") String type);


    ///////////////////////////////////////////////////////////////////////////
    // 首页 页面开始
    ///////////////////////////////////////////////////////////////////////////

    //   获取所有礼物类型
    @GET("api/gift/getGiftAll")
    Call<BaseModel<List<Gift>>> getGiftAll();


    //     首页:通城
    @GET("api/postingManage/findPostingByNear")
    Call<ShouYe_1_Fragment_Bean> getTongCheng(@Query("latitude") String latitude,
                                              @Query("longitude") String longitude,
                                              @Query("provinceName") String provinceName,
                                              @Query("cityName") String cityName,
                                              @Query("myCustomerId") String myCustomerId,
                                              @Query("sex") String sex,
                                              @Query("city") String city,
                                              @Query("minPrice") String minPrice,
                                              @Query("pageIndex") int pageIndex,
                                              @Query("pageItemCount") int pageItemCount,
                                              @Query("maxPrice") String maxPrice);

    //     首页:关注
    @GET("api/postingManage/attentionList")
    Call<ShouYe_1_Fragment_Bean> getGuanZhu(@Query("customerId") String customerId,
                                            @Query("sex") String sex,
                                            @Query("city") String city,
                                            @Query("minPrice") String minPrice,
                                            @Query("pageIndex") int pageIndex,
                                            @Query("pageItemCount") int pageItemCount,
                                            @Query("maxPrice") String maxPrice);

    //     首页:热门
    @GET("api/postingManage/hotList")
    Call<ShouYe_1_Fragment_Bean> getShouYeReMenData(@Query("sex") String sex,
                                                    @Query("city") String city,
                                                    @Query("minPrice") String minPrice,
                                                    @Query("pageIndex") int pageIndex,
                                                    @Query("pageItemCount") int pageItemCount,
                                                    @Query("maxPrice") String maxPrice);

    //     首页:最新
    @GET("api/postingManage/newList")
    Call<ShouYe_1_Fragment_Bean> getNewData(@Query("sex") String sex,
                                            @Query("city") String city,
                                            @Query("minPrice") String minPrice,
                                            @Query("pageIndex") int pageIndex,
                                            @Query("pageItemCount") int pageItemCount,
                                            @Query("maxPrice") String maxPrice);

    //     首页:推荐
    @GET("api/postingManage/recommendList")
    Call<ShouYe_1_Fragment_Bean> getShouYeTuiJianData(@Query("sex") String sex,
                                                      @Query("city") String city,
                                                      @Query("minPrice") String minPrice,
                                                      @Query("pageIndex") int pageIndex,
                                                      @Query("pageItemCount") int pageItemCount,
                                                      @Query("maxPrice") String maxPrice);

    //     首页:关注列表
    @GET("api/postingManage/attentionList")
    Call<BaseModel<List<HomeListUser>>> homeAttentionList(@Query("sex") String sex,
                                                          @Query("city") String city,
                                                          @Query("minPrice") String minPrice,
                                                          @Query("maxPrice") String maxPrice,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("pageItemCount") int pageItemCount);

    //     首页:热门列表
    @GET("api/postingManage/hotList")
    Call<BaseModel<List<HomeListUser>>> homeHotList(@Query("sex") String sex,
                                                    @Query("city") String city,
                                                    @Query("minPrice") String minPrice,
                                                    @Query("maxPrice") String maxPrice,
                                                    @Query("pageIndex") int pageIndex,
                                                    @Query("pageItemCount") int pageItemCount);

    //     首页:同城列表
    @GET("api/postingManage/findPostingByNear")
    Call<BaseModel<List<HomeListUser>>> homeLocalList(@Query("latitude") String latitude,
                                                      @Query("longitude") String longitude,
                                                      @Query("provinceName") String provinceName,
                                                      @Query("cityName") String cityName,
                                                      @Query("sex") String sex,
                                                      @Query("city") String city,
                                                      @Query("minPrice") String minPrice,
                                                      @Query("maxPrice") String maxPrice,
                                                      @Query("pageIndex") int pageIndex,
                                                      @Query("pageItemCount") int pageItemCount);

    //     首页:最新列表
    @GET("api/postingManage/newList")
    Call<BaseModel<List<HomeListUser>>> homeNewUserList(@Query("sex") String sex,
                                                        @Query("city") String city,
                                                        @Query("minPrice") String minPrice,
                                                        @Query("maxPrice") String maxPrice,
                                                        @Query("pageIndex") int pageIndex,
                                                        @Query("pageItemCount") int pageItemCount);

    //     首页:新注册未认证用户列表
    @GET("api/postingManage/notCertification/fetchListForNewRegister")
    Call<BaseModel<List<HomeListUser>>> homeNewUserNotCertificationList(@Query("sex") String sex,
                                                                        @Query("city") String city,
                                                                        @Query("minPrice") String minPrice,
                                                                        @Query("maxPrice") String maxPrice,
                                                                        @Query("pageIndex") int pageIndex,
                                                                        @Query("pageItemCount") int pageItemCount);

    //     首页:推荐列表
    @GET("api/postingManage/recommendList")
    Call<BaseModel<List<HomeListUser>>> homeRecommendList(@Query("sex") String sex,
                                                          @Query("city") String city,
                                                          @Query("minPrice") String minPrice,
                                                          @Query("maxPrice") String maxPrice,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("pageItemCount") int pageItemCount);

    //     活跃用户列表
    @GET("api/customer/fetchActiveList")
    Call<BaseModel<List<HomeListUser>>> activeUserList(@Query("pageIndex") int pageIndex,
                                                       @Query("pageItemCount") int pageItemCount,
                                                       @Query("sex") int sex);


    ///////////////////////////////////////////////////////////////////////////
    // 动态 页面开始
    ///////////////////////////////////////////////////////////////////////////

    //   动态的 关注列表
    @FormUrlEncoded
    @POST("api/action/findMyAction")
    Call<BaseModel<List<Dynamic>>> findMyAction(@Field("customerId") String customerId,
                                                @Field("pageIndex") int pageIndex,
                                                @Field("pageItemCount") int pageItemCount);

    //  动态 附近
    @GET("api/action/localList")
    Call<BaseModel<List<Dynamic>>> localList(@Query("myCustomerId") String myCustomerId,
                                             @Query("pageIndex") int pageIndex,
                                             @Query("pageItemCount") int pageItemCount,
                                             @Query("provinceName") String provinceName,
                                             @Query("cityName") String cityName);

    //  动态   推荐列表
    @GET("api/action/areaList")
    Call<BaseModel<List<Dynamic>>> getDynamic_tuijian(@Query("myCustomerId") String myCustomerId,
                                                      @Query("pageIndex") int pageIndex,
                                                      @Query("pageItemCount") int pageItemCount,
                                                      @Query("actionArea") String actionArea);

    //  动态:点赞
    @FormUrlEncoded
    @POST("api/action/makeLike")
    Call<BaseBean> post_dynamic_like(@Field("customerId") String customerId,
                                     @Field("actionId") String actionId);

    //  动态:新的动态：添加动态
    @FormUrlEncoded
    @POST("api/action/createAction")
    Call<BaseBean> post_dynamic_news(@Field("customerId") String customerId,
                                     @Field("actionTitle") String actionTitle,
                                     @Field("actionPhoto") String actionPhoto);

    //  动态:获取评论
    @GET("api/action/getComment")
    Call<DynamicCommentBean> getDynamic_Comment(@Query("myCustomerId") String myCustomerId,
                                                @Query("pageIndex") int pageIndex,
                                                @Query("pageItemCount") int pageItemCount,
                                                @Query("actionId") String actionId);

    //  动态:新的动态：添加动态:评论
    @FormUrlEncoded
    @POST("api/action/comment")
    Call<BaseBean> post_comment(@Field("customerId") String customerId,
                                @Field("actionId") String actionId,
                                @Field("content") String content);

    //  动态:新的动态：添加动态:回复评论
    @FormUrlEncoded
    @POST("api/action/reply")
    Call<BaseBean> post_comment_reply(@Field("commentId") String commentId,
                                      @Field("content") String content);

    ///////////////////////////////////////////////////////////////////////////
    // 个人中心 页面开始
    ///////////////////////////////////////////////////////////////////////////


    //获取用户完善资料
    @FormUrlEncoded
    @POST("api/customer/findMyInfo")
    Call<BaseModel<UserInfoBean>> findMyInfo(@Field("customerId") String customerId);

    //     问题反馈
    @FormUrlEncoded
    @POST("api/feedback/getfeedback")
    Call<BaseBean> getfeedback(@Field("customerId") String customerId,
                               @Field("question") String question,
                               @Field("photoUrl") String photoUrl,
                               @Field("phone") String phone);

    //每日签到
    @FormUrlEncoded
    @POST("api/signEveryDay/sign")
    Call<BaseModel> signEveryDay(@Field("ID") String ID);

    ///////////////////////////////////////////////////////////////////////////
    // 个人中心  页面結束
    ///////////////////////////////////////////////////////////////////////////

    //   绑定关系
    @FormUrlEncoded
    @POST("api/customerRelation/bindRelation")
    Call<BindRelation> bindRelation(@Field("customerId") String customerId,
                                    @Field("opCustomerId") String opCustomerId,
                                    @Field("bindType") String bindType);

    /**
     * This overload posts to the same bindRelation path as the three-argument method above but
     * sends no customerId field. Its response is parsed into BaseModel<RelationData> instead of
     * BindRelation. Java picks the overload by argument count, so two Strings call this method and
     * three call the other one. Both methods share the path, so a server change to this endpoint
     * must keep both response shapes parseable, or one of the two callers will fail to
     * deserialize.
     */
    @FormUrlEncoded
    @POST("api/customerRelation/bindRelation")
    Call<BaseModel<RelationData>> bindRelation(
            @Field("opCustomerId") String opCustomerId,
            @Field("bindType") String bindType);

    /**
     * The path ends in videoBalanceReminder2, while the Java method drops that suffix, so search
     * by the path when tracing server logs. The method sends the same customerId, opCustomerId and
     * channelId fields as addVideoRecord. channelId is the key that addVideoRecord, videoEndCall
     * and deleteVideoRecord also take, so all of them must be given the same channel string for
     * one call. The result is a plain BaseBean.
     */
    @FormUrlEncoded
    @POST("api/im/videoBalanceReminder2")
    Call<BaseBean> videoBalanceReminder(@Field("customerId") String customerId,
                                        @Field("opCustomerId") String opCustomerId,
                                        @Field("channelId") String channelId);


    /**
     * This method posts the same three fields as videoBalanceReminder. videoEndCall and
     * deleteVideoRecord later identify the record by customerId and channelId alone, without
     * opCustomerId. A channelId passed here must match the one given to those methods exactly,
     * since these methods pass it along as an opaque String. If channelId is null, the field is
     * left out of the form body and not sent empty.
     */
    @FormUrlEncoded
    @POST("api/im/addVideoRecord")
    Call<BaseBean> addVideoRecord(@Field("customerId") String customerId,
                                  @Field("opCustomerId") String opCustomerId,
                                  @Field("channelId") String channelId);

    //  视频通话结束
    @FormUrlEncoded
    @POST("api/im/videoEndCall")
    Call<VideoEndCallBean> videoEndCall(@Field("customerId") String customerId,
                                        @Field("channelId") String channelId);

    //获取计费标准
    @FormUrlEncoded
    @POST("api/postingManage/getPostPrice")
    Call<GetPostPriceBean> getPostPrice(@Field("customerId") String customerId);

////////////////////////////////////////////////////////////////////////////////////

    // 会话列表

    /**
     * 阅后即焚
     *
     * @param opCustomerId
     * @param destoryMsgId
     * @return
     */
    @FormUrlEncoded
    @POST("api/im/destroyAfterReading")
    Call<BaseModel> destroyAfterReading(@Field("opCustomerId") String opCustomerId,
                                        @Field("destoryMsgId") String destoryMsgId);

    /**
     * 申请阅后即焚
     *
     * @param opCustomerId
     * @param dataJson
     * @return
     */
    @FormUrlEncoded
    @POST("api/im/sendDestroyAfterReadingMsg")
    Call<BaseModel> sendDestroyAfterReadingMsg(@Field("opCustomerId") String opCustomerId,
                                               @Field("dataJson") String dataJson);

    /**
     * 支付宝支付
     *
     * @param pricingId
     * @return
     */
    @GET("api/pay/sdk/alipay/applyForRecharge")
    Call<BaseModel<PaymentMethod>> alipayApplyForRecharge(@Query("pricingId") int pricingId);

    /**
     * 微信支付
     *
     * @param pricingId
     * @return
     */
    @GET("api/pay/sdk/wechat/applyForRecharge")
    Call<BaseModel<PaymentMethod>> wechatApplyForRecharge(@Query("pricingId") int pricingId);

    /**
     * 获取支付配置
     *
     * @return
     */
    @GET("api/rechargePricing/getPricingList")
    Call<BaseModel<GetPricingList>> getPricingList();

    /**
     * 对方是否允许发送视频消息
     * <p>
     * api/customer/isAllowVideo
     *
     * @param customerId
     * @param myCustomerId
     * @return
     */
    @FormUrlEncoded
    @POST("api/customer/isAllowVideo")
    Call<IsAllowVideoBean> isAllowVideo(@Field("customerId") String customerId,
                                        @Field("myCustomerId") String myCustomerId);

    /**
     * 投诉
     *
     * @param customerId
     * @param opCustomerId
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("api/report/toComplaint")
    Call<BaseBean> complaint(@Field("customerId") String customerId,
                             @Field("opCustomerId") String opCustomerId,
                             @Field("content") String content);

    // 删除视频消息
    @FormUrlEncoded
    @POST("api/im/deleteVideoRecord")
    Call<BaseBean> deleteVideoRecord(@Field("customerId") String customerId,
                                     @Field("channelId") String channelId);

    /**
     * 获取视频申请记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/im/getMyVideoRecord")
    Call<GetMyVideoRecordBean> getMyVideoRecord(@Field("customerId") String customerId,
                                                @Field("pageIndex") int pageIndex,
                                                @Field("pageItemCount") int pageItemCount);

    // 举报
    @FormUrlEncoded
    @POST("api/report/toReport")
    Call<BaseBean> toReport(@Field("customerId") String customerId,
                            @Field("opCustomerId") String opCustomerId,
                            @Field("content") String content);

    //删除我的动态
    @FormUrlEncoded
    @POST("api/action/deleteByActionId")
    Call<BaseBean> deleteByActionId(@Field("actionId") String actionId);

    //注册 检查手机号是否已存在
    @GET("api/customer/checkMobileIsExistence")
    Call<BaseBean> checkMobileIsExistence(@Query("mobile") String mobile);

    //注册 检查openid是否已注册
    @GET("api/customer/checkOpenidIsExistence")
    Call<IsExistenceBean> isRegister(@Query("openid") String openid, @Query("flag") String flag);

    //    获取验证码
    @FormUrlEncoded
    @POST("api/customer/sendCodeToBindMobile")
    Call<SendCodeBean> get_code(@Field("nickName") String nickName, @Field("mobile") String mobile,@Field("sex") String sex,@Field("inviteCode")String inviteCode);

    //    启动认证
    @FormUrlEncoded
    @POST("api/certification/launchCertification")
    Call<BaseBean> launchCertification(@Field("customerId") String customerId, @Field("caPhoto") String caPhoto);

    //    认证和保存个人资料
    @FormUrlEncoded
    @POST("api/certification/certificationAndSavePersonalData")
    Call<BaseBean> certificationAndSavePersonalData(@Field("customerId") String customerId,
                                                    @Field("caPhoto") String caPhoto,
                                                    @Field("nickName") String nickName,
                                                    @Field("age") String age,
                                                    @Field("customerPhoto") String customerPhoto,
                                                    @Field("photo") String photo,
                                                    @Field("job") String job,
                                                    @Field("appearPlace") String appearPlace,
                                                    @Field("affectiveStatus") String affectiveStatus,
                                                    @Field("nativePlace") String nativePlace,
                                                    @Field("location") String location,
                                                    @Field("isDate") String isDate);

    //    创建个人资料
    @FormUrlEncoded
    @POST("api/customer/createPersonalInfo")
    Call<BaseBean> createPersonalInfo(@Field("customerId") String customerId,
                                      @Field("nickName") String nickName,
                                      @Field("age") String age,
                                      @Field("customerPhoto") String customerPhoto,
                                      @Field("photo") String photo,
                                      @Field("job") String job,
                                      @Field("appearPlace") String appearPlace,
                                      @Field("affectiveStatus") String affectiveStatus,
                                      @Field("nativePlace") String nativePlace,
                                      @Field("location") String location,
                                      @Field("isDate") String isDate);

    //    更新在线状态
    @FormUrlEncoded
    @POST("api/customer/updateOnle")
    Call<BaseBean> updateOnle(@Field("customerId") String customerId, @Field("isOnle") int isOnle);

    //    修改密码
    @FormUrlEncoded
    @POST("api/customer/setPassword")
    Call<BaseBean> setPassword(@Field("customerId") String customerId,
                               @Field("newPassword") String newPassword,
                               @Field("oldPassword") String oldPassword);

    //设置新密码
    @FormUrlEncoded
    @POST("api/customer/setFirstPassword")
    Call<BaseBean> setFirstPassword(@Field("customerId") String customerId, @Field("newPassword") String newPassword);

    //删除视频
    @FormUrlEncoded
    @POST("api/shortVideo/delete")
    Call<BaseBean> deleteShortVideo(@Field("videoId") String videoId);

    //    顶和吐槽
    @FormUrlEncoded
    @POST("api/judge/judge")
    Call<BaseBean> judge(@Field("customerId") String customerId,
                         @Field("opCustomerId") String opCustomerId,
                         @Field("judgeLevel") float judgeLevel,
                         @Field("labels") String labels);

    //    零钱明细
    @FormUrlEncoded
    @POST("api/bill/getBill")
    Call<BaseModel<GetBill>> getBill(@Field("customerId") String customerId,
                                     @Field("billType") int billType,
                                     @Field("pageIndex") int pageIndex,
                                     @Field("pageItemCount") int pageItemCount);

    //    获取价格
    @GET("api/standard/fetchPrice")
    Call<FetchPrice> fetchPrice(@Query("type") int type);

    //    获取未所有未读数
    @GET("api/msg/getUnMsgCountAndFirstContent")
    Call<BaseModel<UnReadMsg>> getUnMsgCountAndFirstContent();


    //    获取我的分享
    @GET("api/share/getShare")
    Call<BaseModel<String>> getShare(@Query("token") String token);

    //    获取我的分享奖励
    @GET("api/customerRelation/getShareReward")
    Call<GetShareReward> getShareReward(@Query("customerId") String customerId);

    //    获取各种未读数
    @FormUrlEncoded
    @POST("api/msg/getUnTypeMsgCount")
    Call<GetUnTypeMsgCountBean> getUnTypeMsgCount(@Field("customerId") String customerId);

    //    注销账号
    @FormUrlEncoded
    @POST("api/customer/destroy")
    Call<BaseModel> revokeAccount(@Field("customerId") String customerId);

    //    注销
    @GET("api/customer/logout")
    Call<BaseBean> logOut(@Query("customerId") String customerId);

    //    提交身份证信息
    @FormUrlEncoded
    @POST("api/setting/saveIdCardText")
    Call<BaseModel> saveIdCardText(@Field("idCard") String idCard);

    //    识别身份证信息
    @FormUrlEncoded
    @POST("api/setting/idCardTextRead")
    Call<BaseModel<IdCardMsg>> idCardTextRead(@Field("imageUrl") String imageUrl);

    //    是否允许聊天
    @FormUrlEncoded
    @POST("api/im/isAllowChat")
    Call<BaseModel> isAllowChat(@Field("customerId") String customerId,
                                @Field("entrance") int entrance);

    //     兼职招募和活动开关以及红点
    @GET("api/activity/tips")
    Call<BaseModel<EventRemind>> activityTips(@Query("type") int type);

    //    不再提醒
    @FormUrlEncoded
    @POST("api/activity/noMoreReminder")
    Call<BaseModel> activityNoMoreReminder(@Field("type") int type);

    //    版本升级提示
    @GET("api/version/upgradeTips")
    Call<BaseModel<UpdateData>> upgradeTips(@Query("versionKey") String versionKey);

    //    短视频首页列表
    @GET("api/shortVideo/fetchList")
    Call<FetchShortVideoList> fetchShortVideoList(@Query("customerId") String customerId,
                                                  @Query("pageIndex") int pageIndex,
                                                  @Query("pageItemCount") int pageItemCount);

    //    点赞
    @FormUrlEncoded
    @POST("api/shortVideo/like")
    Call<DoLlike> likeShortVideo(@Field("videoId") String videoId);

    //    短视频购买
    @FormUrlEncoded
    @POST("api/shortVideo/buy")
    Call<BaseBean> buyShortVideo(@Field("videoId") String videoId);

    //    短视频评论
    @GET("api/shortVideo/comment")
    Call<BaseBean> commentShortVideo(@Query("videoId") String videoId,
                                     @Query("content") String content);

    //    短视频评论列表
    @GET("api/shortVideo/fetchCommentList")
    Call<FetchShortVideoCommentList> fetchShortVideoCommentList(@Query("videoId") String videoId,
                                                                @Query("pageIndex") int pageIndex,
                                                                @Query("pageItemCount") int pageItemCount);

    //    短视频评论 点赞
    @GET("api/shortVideo/comment/like")
    Call<DoLlike> likeShortVideoComment(@Query("commentId") String commentId);

    //    短视频详情
    @GET("api/shortVideo/detailed")
    Call<ShortVideoDetailed> shortVideoDetailed(@Query("videoId") String videoId);

    //    短视频获取计费标准
    @GET("api/shortVideo/fetchPricingList")
    Call<BaseModel<List<VideoPrice>>> fetchPricingList();

    //    发布短视频
    @FormUrlEncoded
    @POST("api/shortVideo/release")
    Call<BaseBean> releaseShortVideo(@Field("title") String title,
                                     @Field("videoUrl") String videoUrl,
                                     @Field("thumbnail") String thumbnail,
                                     @Field("pricingId") int pricingId);

    //    筛选用户
    @GET("api/customer/fetchFilterList")
    Call<BaseModel<List<SearchUser>>> fetchFilterList(@Query("sex") int sex,
                                                      @Query("city") String city,
                                                      @Query("pageIndex") int pageIndex,
                                                      @Query("pageItemCount") int pageItemCount);

    //    访问我的记录
    @FormUrlEncoded
    @POST("api/accessRecord/getAccessMe")
    Call<BaseModel<List<GetAccessMeBean>>> getAccessMe(@Field("customerId") String customerId,
                                                       @Field("pageIndex") int pageIndex,
                                                       @Field("pageItemCount") int pageItemCount);

    //    添加我的照片
    @FormUrlEncoded
    @POST("api/priphoto/createPriAlbum")
    Call<BaseBean> createPriAlbum(@Field("customerId") String customerId,
                                  @Field("albumUrls") String albumUrls);

    //    设置计费价格
    @FormUrlEncoded
    @POST("api/postingManage/setPostPrice")
    Call<BaseBean> setPostPrice(@Field("customerId") String customerId,
                                @Field("price") String price);

    //    私照获取
    @FormUrlEncoded
    @POST("api/priphoto/getPriPhotoList")
    Call<GetPriPhotoList> getPriPhotoList(@Field("customerId") String customerId,
                                          @Field("myCustomerId") String myCustomerId,
                                          @Field("pageIndex") int pageIndex,
                                          @Field("pageItemCount") int pageItemCount);

    //    删除私照
    @FormUrlEncoded
    @POST("api/priphoto/delete")
    Call<BaseBean> deletePrivatePhoto(@Field("customerId") String customerId,
                                      @Field("photoId") String photoId);

    //    私照点赞
    @FormUrlEncoded
    @POST("api/priphoto/like")
    Call<DoLlike> likePrivatePhoto(@Field("photoId") String photoId);

    //    获取个人资料
    @FormUrlEncoded
    @POST("api/customer/findPersonalInfo")
    Call<BaseModel<UserInfoBean>> findPersonalInfo(@Field("customerId") String customerId);

    //    检查微信账号是否未绑定手机号
    @GET("wechat/account/isUnboundMobile")
    Call<BaseModel> isUnboundMobile();

    /**
     * This endpoint sits under the wechat/account prefix, not api/, like isUnboundMobile and
     * sendCodeOfBindMobile. Only the code is posted; the request sends no customer id or mobile
     * field. The result is a raw BaseModel with no type argument, so any data it carries is left
     * unparsed as a typed payload and callers can check only its top-level fields. A null code
     * would leave the form body empty.
     */
    @FormUrlEncoded
    @POST("wechat/account/bindMobile")
    Call<BaseModel> bindMobile(@Field("code") String code);

    //    老支付宝
    @GET("api/coupons/video/buy/alipay")
    Call<BaseModel<PaymentMethod>> videoBuyAlipay();

    //    老微信
    @GET("api/coupons/video/buy/wechat")
    Call<BaseModel<PaymentMethod>> videoBuyWechat();

    //    赠送礼物
    @FormUrlEncoded
    @POST("api/gift/sendGift")
    Call<PostGiftBean> sendGift(@Field("opCustomerId") String opCustomerId,
                                @Field("giftId") String giftId,
                                @Field("sourceType") int sourceType,
                                @Field("sourceId") String sourceId);

    //    申请提现
    @FormUrlEncoded
    @POST("api/outCash/applyOutCash")
    Call<OutCashBean> applyOutCash(@Field("customerId") String customerId,
                                   @Field("gold") String gold,
                                   @Field("targetType") String targetType,
                                   @Field("password") String password,
                                   @Field("targetName") String targetName,
                                   @Field("alipayAcc") String alipayAcc);

    //    获取临时key
    @GET("api/tempKey/getTempKey")
    Call<GetTempKeyBean> getTempKey(@Query("effectiveTime") int effectiveTime);

    //    礼物明细
    @GET("api/gift/getMyGiftList")
    Call<GetMyGiftList> getMyGiftList(@Query("customerId") String customerId,
                                      @Query("pageIndex") int pageIndex,
                                      @Query("pageItemCount") int pageItemCount);

    //    所有礼物统计（我收到的礼物）
    @GET("api/gift/getMyGiftAll")
    Call<GetMyGiftAllBean> getMyGiftAll(@Query("customerId") String customerId);

    //    我的关注
    @GET("api/customerRelation/getAttentionList")
    Call<BaseModel<List<FansOrAttentionList>>> getAttentionList(@Query("customerId") String customerId,
                                                                @Query("pageIndex") int pageIndex,
                                                                @Query("pageItemCount") int pageItemCount);

    //    我的粉丝
    @GET("api/customerRelation/getFansList")
    Call<BaseModel<List<FansOrAttentionList>>> getFansList(@Query("customerId") String customerId,
                                                           @Query("pageIndex") int pageIndex,
                                                           @Query("pageItemCount") int pageItemCount);

    //    修改微信
    @FormUrlEncoded
    @POST("account/retrieve/changeNewWechatId")
    Call<BaseModel> changeNewWechatId(@Field("mobile") String mobile,
                                      @Field("code") String code,
                                      @Field("weixin") String weixin);

    /////////////////////////////////////////////
    //    屏蔽名单
    //    列表
    @FormUrlEncoded
    @POST("api/customerRelation/getRelationList")
    Call<BaseModel<List<BlackListBean>>> getRelationList(@Field("customerId") String customerId,
                                                         @Field("relationType") String relationType,
                                                         @Field("pageIndex") int pageIndex,
                                                         @Field("pageItemCount") int pageItemCount);

    //    直播间列表（付费和免费）
    @FormUrlEncoded
    @POST("api/live/room/fetchList")
    Call<BaseModel<List<LiveRoom>>> fetchRoomList(@Field("isFree") Integer isFree,
                                                  @Field("city") String city,
                                                  @Field("ageRange") String ageRange,
                                                  @Field("pageIndex") int pageIndex,
                                                  @Field("pageItemCount") int pageItemCount);

    //    创建直播间
    @FormUrlEncoded
    @POST("api/live/room/create")
    Call<BaseModel<LiveRoomCreate>> roomCreate(@Field("title") String title,
                                               @Field("coverImage") String coverImage,
                                               @Field("isFree") int isFree,
                                               @Field("longitude") double longitude,
                                               @Field("latitude") double latitude);

    //    获取二维码地址
    @GET("api/live/room/fetchQrCodeUrl")
    Call<BaseModel<String>> fetchQrCodeUrl(@Query("roomId") String roomId);

    //    预加入直播间
    @FormUrlEncoded
    @POST("api/live/room/enter")
    Call<BaseModel<LiveRoomEnter>> roomEnter(@Field("roomId") String roomId);

    //    离开直播间
    @FormUrlEncoded
    @POST("api/live/room/leave")
    Call<BaseBean> roomLeave(@Field("roomId") String roomId);

    //    关闭直播间
    @FormUrlEncoded
    @POST("api/live/room/close")
    Call<BaseModel<LiveRoomClose>> roomClose(@Field("roomId") String roomId);

    //    直播间详情
    @FormUrlEncoded
    @POST("api/live/room/detailed")
    Call<BaseModel<LiveRoomDetail>> roomDetailed(@Field("roomId") String roomId);

    //    直播间缴费
    @FormUrlEncoded
    @POST("api/live/room/expense")
    Call<BaseModel<RoomExpense>> roomExpense(@Field("roomId") String roomId);

    //    直播间结束
    @FormUrlEncoded
    @POST("api/live/room/liveEnd")
    Call<BaseModel<LiveEnd>> liveEnd(@Field("roomId") String roomId);

    //    获取意外中断的直播间
    @FormUrlEncoded
    @POST("api/live/room/fetchAccidentInterruptRoom")
    Call<BaseModel<FetchAccidentInterruptLiveRoom>> fetchAccidentInterruptRoom(@Field("usedId") String usedId);

    //    短视频广场列表
    @GET("api/shortVideo/fetchSquareList")
    Call<BaseModel<List<SquareVideo>>> fetchSquareList(@Query("type") int type,
                                                       @Query("pageIndex") int pageIndex,
                                                       @Query("pageItemCount") int pageItemCount);

    //    被邀请的用户列表（个人中心-我邀请的）
    @GET("api/customerRelation/getInvitedCustomerList")
    Call<InvitedCustomerList> getInvitedCustomerList(@Query("customerId") String customerId,
                                                     @Query("relationType") int relationType,
                                                     @Query("pageIndex") int pageIndex,
                                                     @Query("pageItemCount") int pageItemCount);

    //    购买私照
    @FormUrlEncoded
    @POST("api/priphoto/payThePhoto")
    Call<BaseBean> payThePhoto(@Field("customerId") String customerId,
                               @Field("opCustomerId") String opCustomerId,
                               @Field("photoId") String photoId);

    //    优惠券列表
    @GET("api/coupons/list")
    Call<BaseModel<List<Coupon>>> couponsList(@Query("pageIndex") int pageIndex,
                                              @Query("pageItemCount") int pageItemCount,
                                              @Query("customerId") String customerId,
                                              @Query("status") int status);

    //    发送短信
    @FormUrlEncoded
    @POST("wechat/account/sendCodeOfBindMobile")
    Call<BaseModel> sendCodeOfBindMobile(@Field("mobile") String mobile);

    //    发送短信
    @GET("account/retrieve/sendCode")
    Call<BaseModel> retrieveSendCode(@Query("mobile") String mobile);

    //    获取验证短信
    @FormUrlEncoded
    @POST("api/customer/sendSmsCodeToDefaultMobile")
    Call<BaseBean>sendSmsCodeToDefaultMobile(@Field("customerId") String customerId);

    //    设置提现密码
    @FormUrlEncoded
    @POST("api/outCash/bindOutCashPassword")
    Call<BaseBean> bindOutCashPassword(@Field("customerId") String customerId,
                                       @Field("code") String code,
                                       @Field("password") String password,
                                       @Field("questions") String questions,
                                       @Field("answer") String answer);

    //    获取广告列表
    @FormUrlEncoded
    @POST("api/advert/getAdvertList")
    Call<ADListBean> getAdvertList(@Field("module")String module);

    /**
     * 漂流瓶
     */
    //    举报
    @FormUrlEncoded
    @POST("api/driftingBottle/report")
    Call<BaseModel<String>> driftingBottleReport(@Field("driftingBottleId") String driftingBottleId);

    //    购买漂流瓶
    @FormUrlEncoded
    @POST("api/driftingBottle/buy")
    Call<BaseModel> driftingBottleBuy(@Field("content") String content);

    //    发布漂流瓶
    @FormUrlEncoded
    @POST("api/driftingBottle/release")
    Call<BaseModel> driftingBottleRelease(@Field("content") String content);

    //    回复
    @FormUrlEncoded
    @POST("api/driftingBottle/reply")
    Call<BaseModel> driftingBottleReply(@Field("driftingBottleId") String driftingBottleId,
                                        @Field("content") String content);

    //    刷新请求数据
    @GET("api/driftingBottle/refreshList")
    Call<BaseModel<RefreshDriftBottleList>> driftingBottleRefreshList(@Query("sex") int sex,
                                                                      @Query("paidRefresh") int paidRefresh);

    //    开启
    @FormUrlEncoded
    @POST("api/driftingBottle/open")
    Call<BaseModel> driftingBottleOpen(@Field("driftingBottleId") String driftingBottleId);

    //    打招呼
    @FormUrlEncoded
    @POST("api/driftingBottle/sayHi")
    Call<BaseModel> driftingBottleSayHi(@Field("driftingBottleId") String driftingBottleId);

    //    获取筛选计费
    @GET("api/driftingBottle/filterPricingList")
    Call<BaseModel<List<DriftingBottleFilterPrice>>> driftingBottleFilterPricingList();

    //    筛选付款
    @FormUrlEncoded
    @POST("api/driftingBottle/filterPrivilege/buy")
    Call<BaseModel> driftingBottleFilterPrivilegeBuy(@Field("pricingId") int pricingId);

    //    获取限制信息
    @GET("api/driftingBottle/limitInfo")
    Call<BaseModel<DriftingBottleLimitInfo>> driftingBottleLimitInfo();

    /**
     * 爱情开放式、
     */
    //    爱情开放式、帖子列表
    @GET("api/love/post/list")
    Call<BaseModel<List<LovePost>>> lovePostList(@Query("pageIndex") int pageIndex,
                                                 @Query("pageItemCount") int pageItemCount);

    //    帖子详情
    @GET("api/love/post/detailed")
    Call<BaseModel<LovePost>> lovePostDetailed(@Query("lovePostId") String lovePostId);

    //    回复列表
    @GET("api/love/post/reply/list")
    Call<BaseModel<List<LovePostReply>>> lovePostReplyList(@Query("lovePostId") String lovePostId,
                                                           @Query("pageIndex") int pageIndex,
                                                           @Query("pageItemCount") int pageItemCount);

    //    回复详情
    @GET("api/love/post/reply/detailed")
    Call<BaseModel<LovePost>> lovePostReplyDetailed(@Query("lovePostReplyId") String lovePostReplyId);

    //    回复
    @FormUrlEncoded
    @POST("api/love/post/reply")
    Call<BaseModel> lovePostReply(@Field("lovePostId") String lovePostId,
                                  @Field("customerId") String customerId,
                                  @Field("content") String content,
                                  @Field("photoAlbum") String photoAlbum,
                                  @Field("province") String province,
                                  @Field("city") String city);

    //    回复删除
    @FormUrlEncoded
    @POST("api/love/post/reply/delete")
    Call<BaseModel> lovePostReplyDelete(@Field("lovePostReplyId") String lovePostReplyId);

    //    帖子发布
    @FormUrlEncoded
    @POST("api/love/post/release")
    Call<BaseModel> lovePostRelease(@Field("type") int type,
                                    @Field("content") String content,
                                    @Field("photoAlbum") String photoAlbum,
                                    @Field("province") String province,
                                    @Field("city") String city);

    //    帖子删除
    @FormUrlEncoded
    @POST("api/love/post/delete")
    Call<BaseModel> lovePostDelete(@Field("lovePostId") String lovePostId);

    //    我的帖子列表
    @GET("api/love/post/myList")
    Call<BaseModel<List<LovePost>>> lovePostMyList(@Query("pageIndex") int pageIndex,
                                                   @Query("pageItemCount") int pageItemCount);

    //    成功恋爱列表
    @GET("api/love/post/inLove/list")
    Call<BaseModel<List<SuccessLoveList>>> lovePostInLoveList(@Query("pageIndex") int pageIndex,
                                                              @Query("pageItemCount") int pageItemCount);

    //    成功恋爱创建
    @FormUrlEncoded
    @POST("api/love/post/inLove/create")
    Call<BaseModel> lovePpostInLoveCreate(@Field("lovePostId") String lovePostId,
                                          @Field("lovePostReplyId") String lovePostReplyId);

    //    成功恋爱详情
    @GET("api/love/post/inLove/detailed")
    Call<BaseModel<SuccessLoveDetail>> lovePostInLoveDetailed(@Query("loveRelationId") String loveRelationId);

    //    成功恋爱评论列表
    @GET("api/love/post/inLove/comment/list")
    Call<BaseModel<List<LoveComment>>> lovePostInLoveCommentList(@Query("loveRelationId") String loveRelationId,
                                                                 @Query("pageIndex") int pageIndex,
                                                                 @Query("pageItemCount") int pageItemCount);

    //    成功恋爱评论
    @FormUrlEncoded
    @POST("api/love/post/inLove/comment")
    Call<BaseModel> lovePostInLoveComment(@Field("loveRelationId") String loveRelationId,
                                          @Field("content") String content);
}
