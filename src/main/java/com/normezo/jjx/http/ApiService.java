/*
 * These methods declare, as a Retrofit service interface, the HTTP endpoints the app calls: shop
 * catalogue, cart and orders, login and account binding, messages, tasks, rooms, workers, points,
 * wallet, bank cards and image upload. Retrofit builds the implementation from the annotations at
 * runtime, so each method is one request: its path, its verb and its parameters as form fields,
 * query values or multipart parts. Each call returns an RxJava Observable of a BaseBean envelope
 * around the payload type named in its generic argument. The interface holds no state. Callers
 * pass user_id and the room, task, order, cart, card or address identifiers on each call, so any
 * order between calls lives in the callers and the server, for example obtaining an address_id
 * before createOrder or createAllOrder.
 */
package com.normezo.jjx.http;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import com.normezo.jjx.base.BaseBean;
import com.normezo.jjx.ui.common.bean.CityListBean;
import com.normezo.jjx.ui.common.bean.SearchBean;
import com.normezo.jjx.ui.common.bean.UpdateVersionBean;
import com.normezo.jjx.ui.login.MobileLoginBean;
import com.normezo.jjx.ui.login.WxLoginBean;
import com.normezo.jjx.ui.message.bean.MsgBean;
import com.normezo.jjx.ui.message.bean.MsgDetailBean;
import com.normezo.jjx.ui.mine.bean.AddBankCardBean;
import com.normezo.jjx.ui.mine.bean.AddBillBean;
import com.normezo.jjx.ui.mine.bean.AddRoomBean;
import com.normezo.jjx.ui.mine.bean.BankBean;
import com.normezo.jjx.ui.mine.bean.BankCardBean;
import com.normezo.jjx.ui.mine.bean.BillBean;
import com.normezo.jjx.ui.mine.bean.BillDetailBean;
import com.normezo.jjx.ui.mine.bean.ChargeAccountBean;
import com.normezo.jjx.ui.mine.bean.IntegralAwardBean;
import com.normezo.jjx.ui.mine.bean.IntegralBean;
import com.normezo.jjx.ui.mine.bean.OrderBean;
import com.normezo.jjx.ui.mine.bean.OrderDetailBean;
import com.normezo.jjx.ui.mine.bean.RechargeDetailBean;
import com.normezo.jjx.ui.mine.bean.RoleBean;
import com.normezo.jjx.ui.mine.bean.RoomAllTaskBean;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.ui.mine.bean.RoomBillDetailBean;
import com.normezo.jjx.ui.mine.bean.RoomInfoBean;
import com.normezo.jjx.ui.mine.bean.RoomTaskList;
import com.normezo.jjx.ui.mine.bean.TaskBean;
import com.normezo.jjx.ui.mine.bean.UseIntegralBean;
import com.normezo.jjx.ui.mine.bean.UserInfoBean;
import com.normezo.jjx.ui.mine.bean.UserMoneyBean;
import com.normezo.jjx.ui.mine.bean.VIPPaymentBean;
import com.normezo.jjx.ui.mine.bean.VoucherBean;
import com.normezo.jjx.ui.mine.bean.WalletRecordBean;
import com.normezo.jjx.ui.mine.bean.WithdrawInfoBean;
import com.normezo.jjx.ui.mine.bean.WithdrawRecordBean;
import com.normezo.jjx.ui.publish.bean.CreateAllOrderBean;
import com.normezo.jjx.ui.publish.bean.CreateTaskBean;
import com.normezo.jjx.ui.publish.bean.EditTaskBean;
import com.normezo.jjx.ui.publish.bean.PublishBean;
import com.normezo.jjx.ui.publish.bean.PublishTaskBean;
import com.normezo.jjx.ui.publish.bean.SubmitAllInfoBean;
import com.normezo.jjx.ui.publish.bean.TaskPayInfoBean;
import com.normezo.jjx.ui.shoppingmall.bean.AddAddressBean;
import com.normezo.jjx.ui.shoppingmall.bean.AddShoppingTrolleyBean;
import com.normezo.jjx.ui.shoppingmall.bean.CateGoodsBean;
import com.normezo.jjx.ui.shoppingmall.bean.CateListBean;
import com.normezo.jjx.ui.shoppingmall.bean.CreateCartBean;
import com.normezo.jjx.ui.shoppingmall.bean.CreateOrderBean;
import com.normezo.jjx.ui.shoppingmall.bean.GoodsCartListBean;
import com.normezo.jjx.ui.shoppingmall.bean.GoodsDetailBean;
import com.normezo.jjx.ui.shoppingmall.bean.RegionBean;
import com.normezo.jjx.ui.shoppingmall.bean.ShoppingMallHeaderBean;
import com.normezo.jjx.ui.shoppingmall.bean.SubmitAllCartBean;
import com.normezo.jjx.ui.shoppingmall.bean.SubmitOrderBean;
import com.normezo.jjx.ui.task.bean.CityBean;
import com.normezo.jjx.ui.task.bean.TabTaskBean;
import com.normezo.jjx.ui.task.bean.TaskAdBean;
import com.normezo.jjx.ui.task.bean.TaskDetailBean;
import com.normezo.jjx.ui.task.bean.WorkerBean;
import com.normezo.jjx.ui.task.bean.WorkerCommentBean;
import com.normezo.jjx.ui.task.bean.WorkerDetailBean;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import java.util.List;

public interface ApiService {
    /**
     * This is a parameterless GET, so nothing identifies the user. The header data it returns is
     * the same for any caller, as far as this request shows.
     */
    @GET("/shopmodules.c")
    Observable<BaseBean<ShoppingMallHeaderBean>> getShoppingMallHeader();

    /**
     * This GET has no arguments and returns the category tree as one CateListBean. The goods
     * inside a category are fetched separately by getCateGoods using a cate_id.
     */
    @GET("/catelist.c")
    Observable<BaseBean<CateListBean>> getCateList();

    /**
     * The payload is a bare list of RegionBean. Its numeric ids are the kind of value that
     * addUserAddress expects in its int province, city and district fields.
     */
    @GET("/getRegion.c")
    Observable<BaseBean<List<RegionBean>>> getRegionList();

    /**
     * The city list is returned as a bare list rather than a wrapper bean. The int city_id that
     * getHomeTaskList and getSearchList take is supplied separately by the caller.
     */
    @GET("/citylist.c")
    Observable<BaseBean<List<CityListBean>>> getCityList();

    /**
     * This GET carries no parameters such as coordinates. Whatever address it returns is worked
     * out on the server side from the request alone.
     */
    @GET("/getaddr.c")
    Observable<BaseBean<CityBean>> getAddress();

    @FormUrlEncoded
    @POST("/catedetail.c")
    Observable<BaseBean<CateGoodsBean>> getCateGoods(@Field("cate_id") String cate_id,
                                             @Field("page") int page);

    /**
     * The return type is raw BaseBean with no payload type, so callers can read only the envelope.
     * The same mobile value is later sent beside a yzm field by mobileLogin, bindMobile and
     * modifyPwd.
     */
    @FormUrlEncoded
    @POST("/sendyzm.c")
    Observable<BaseBean> sendYzm(@Field("mobile") String mobile);

    /**
     * This is a parameterless GET whose result is wrapped in TaskAdBean. It shares no arguments
     * with the task list request that follows.
     */
    @GET("/ad.c")
    Observable<BaseBean<TaskAdBean>> getHomeAd();

    /**
     * The three String filters can each be null, which omits that field from the body. Example:
     * cityId 5, page 2 and a keyword, with the other two null, sends only city_id, page and
     * keyword. The int fields are always sent, so 0 reaches the server as "0" and never as an
     * absent field.
     */
    @FormUrlEncoded
    @POST("/tasklist.c")
    Observable<BaseBean<TabTaskBean>> getHomeTaskList(@Field("city_id") int cityId,
                                              @Field("page") int page,
                                              @Field("start_time") String start_time,
                                              @Field("keyword") String keyword,
                                              @Field("task_type_id") String task_type_id);

    /**
     * The user_id is sent along with the task_id, so the detail returned may depend on who is
     * asking. The server defines that dependency; it is not visible in this request.
     */
    @FormUrlEncoded
    @POST("/taskdetail.c")
    Observable<BaseBean<TaskDetailBean>> getTaskDetail(@Field("user_id") String userId,
                                               @Field("task_id") int task_id);

    /**
     * The password is placed as-is in the form body as pwd. No hashing or encoding happens in this
     * declaration beyond URL form encoding.
     */
    @FormUrlEncoded
    @POST("/loginByPwd.c")
    Observable<BaseBean<MobileLoginBean>> loginByPwd(@Field("mobile") String mobile,
                                             @Field("pwd") String pwd);

    /**
     * This login variant replaces pwd with a yzm field. It returns the same MobileLoginBean as
     * loginByPwd, so both login paths can share one response handler.
     */
    @FormUrlEncoded
    @POST("/loginByMobile.c")
    Observable<BaseBean<MobileLoginBean>> mobileLogin(@Field("mobile") String mobile,
                                              @Field("yzm") String yzm);

    /**
     * The request posts to setOutsideInfo.c with a token, avatar and nickname, and returns a
     * WxLoginBean. It sends no user_id, unlike bindWx, which attaches the same kind of data to an
     * existing user.
     */
    @FormUrlEncoded
    @POST("/setOutsideInfo.c")
    Observable<BaseBean<WxLoginBean>> wxLogin(@Field("wx_token") String wx_token,
                                      @Field("user_face") String user_face,
                                      @Field("user_nick") String user_nick);

    /**
     * Each call whose payload is a raw List, like this one, gives callers only an untyped list in
     * the data slot. Most of them are used only to check the envelope.
     */
    @FormUrlEncoded
    @POST("/loginOut.c")
    Observable<BaseBean<List>> logout(@Field("user_id") String user_id);

    /**
     * The phone number travels under the field name user_mobile here, not mobile as in sendYzm and
     * the login calls. Keep that exact name if this is edited.
     */
    @FormUrlEncoded
    @POST("/userBindMobile.c")
    Observable<BaseBean<List>> bindMobile(@Field("user_id") String user_id,
                                  @Field("user_mobile") String user_mobile,
                                  @Field("yzm") String yzm);

    /**
     * The Java parameter order here (nick, then face) differs from wxLogin (face, then nick). The
     * body is keyed by field name, so only the caller's argument order matters; swapping two of
     * these Strings at a call site compiles silently.
     */
    @FormUrlEncoded
    @POST("/bindWx.c")
    Observable<BaseBean<List>> bindWx(@Field("user_id") String user_id,
                              @Field("wx_token") String wx_token,
                              @Field("user_nick") String user_nick,
                              @Field("user_face") String user_face);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/updpwd.c")
    Observable<BaseBean<Object>> modifyPwd(@Field("user_id") String user_id, @Field("mobile") String mobile,
                                   @Field("yzm") String yzm, @Field("pwd") String pwd);

    /**
     * This search returns the same CateGoodsBean type as getCateGoods and getStoreGoods. Unlike
     * them it has no page field, so each call gets a single result set.
     */
    @FormUrlEncoded
    @POST("/goodsSearch.c")
    Observable<BaseBean<CateGoodsBean>> goodsSearch(@Field("goods_name") String goods_name,
                                            @Field("cate_id") String cate_id);

    /**
     * The Java parameter is called version, but the form field is versions. The int is sent as
     * decimal text alongside the _dtype string.
     */
    @FormUrlEncoded
    @POST("/updateVersion.c")
    Observable<BaseBean<UpdateVersionBean>> checkVersion(@Field("versions") int version,
                                                 @Field("_dtype") String _dtype);

    /**
     * Messages are paged by an int page, and each message is later addressed by an int msg_id in
     * deleteMsg and getMsgDetail.
     */
    @FormUrlEncoded
    @POST("/getMsgList.c")
    Observable<BaseBean<List<MsgBean>>> getMsg(@Field("user_id") String user_id,
                                       @Field("page") int page);

    /**
     * Deletion is keyed by user_id plus msg_id. The raw List payload carries no typed
     * confirmation.
     */
    @FormUrlEncoded
    @POST("/delMsg.c")
    Observable<BaseBean<List>> deleteMsg(@Field("user_id") String user_id,
                                 @Field("msg_id") int msg_id);

    /**
     * This sends the same pair of fields as deleteMsg but to a different path, returning a single
     * MsgDetailBean.
     */
    @FormUrlEncoded
    @POST("/getUserMsg.c")
    Observable<BaseBean<MsgDetailBean>> getMsgDetail(@Field("user_id") String user_id,
                                             @Field("msg_id") int msg_id);

    /**
     * This returns the profile bean for one user_id. The editable counterpart is updateUser.
     */
    @FormUrlEncoded
    @POST("/myInfo.c")
    Observable<BaseBean<UserInfoBean>> getUserInfo(@Field("user_id") String user_id);

    /**
     * In Java the parameter order is page and then type, but getMyTaskList takes type and then
     * page. Both are ints, so a swapped call compiles and sends wrong values without any error.
     */
    @FormUrlEncoded
    @POST("/orderlist.c")
    Observable<BaseBean<List<OrderBean>>> getOrderList(@Field("user_id") String user_id,
                                               @Field("page") int page,
                                               @Field("type") int type);

    /**
     * The order id is sent under the field name o_id here. updateOrder sends it as order_id, so
     * the two field names must not be unified.
     */
    @FormUrlEncoded
    @POST("/orderdetail.c")
    Observable<BaseBean<OrderDetailBean>> getOrderDetail(@Field("user_id") String user_id,
                                                 @Field("o_id") int o_id);

    /**
     * This overload and the next post to the same path with identical field names. They differ
     * only in the Java type of order_id, and Java picks one by the static type of the argument. An
     * int 42 and the String "42" both produce order_id=42 in the body.
     */
    @FormUrlEncoded
    @POST("/updateOrder.c")
    Observable<BaseBean<List>> updateOrder(@Field("user_id") String user_id,
                                   @Field("order_id") int order_id,
                                   @Field("type") int type,
                                   @Field("fh_pj") String fh_pj,
                                   @Field("sh_pj") String sh_pj);

    /**
     * This String overload lets callers holding the order id as text skip converting it. Passing
     * null omits order_id entirely, which the int overload cannot do.
     */
    @FormUrlEncoded
    @POST("/updateOrder.c")
    Observable<BaseBean<List>> updateOrder(@Field("user_id") String user_id,
                                   @Field("order_id") String order_id,
                                   @Field("type") int type,
                                   @Field("fh_pj") String fh_pj,
                                   @Field("sh_pj") String sh_pj);

    /**
     * 取消订单
     *
     * @param user_id
     * @param order_id
     */
    @GET("/orderCancel.c")
    Observable<BaseBean<List>> cancelOrder(@Query("user_id") String user_id, @Query("order_id") int order_id);

    /**
     * The raw type and page ints are both sent as decimal text. See getOrderList for the opposite
     * parameter order.
     */
    @FormUrlEncoded
    @POST("/userTaskList.c")
    Observable<BaseBean<List<TaskBean>>> getMyTaskList(@Field("user_id") String user_id,
                                               @Field("type") int type,
                                               @Field("page") int page);

    /**
     * The room_id is a String here, while most room calls take an int. Callers holding an int must
     * convert it, and a null omits the field.
     */
    @FormUrlEncoded
    @POST("/userTask.c")
    Observable<BaseBean<PublishBean>> getPublishTask(@Field("user_id") String user_id,
                                             @Field("room_id") String room_id);

    /**
     * The goods list for one room is paged and decoded into the same CateGoodsBean used by the
     * category listing.
     */
    @FormUrlEncoded
    @POST("/storeGoodsList.c")
    Observable<BaseBean<CateGoodsBean>> getStoreGoods(@Field("room_id") String room_id,
                                              @Field("page") int page);

    /**
     * All eight profile fields are Strings, and any that is null is left out of the body. A caller
     * can therefore send only the fields it has, though how the server treats absent fields is not
     * shown here.
     */
    @FormUrlEncoded
    @POST("/updateUser.c")
    Observable<BaseBean<List>> updateUser(@Field("user_id") String user_id,
                                  @Field("user_nick") String user_nick,
                                  @Field("user_face") String user_face,
                                  @Field("true_name") String true_name,
                                  @Field("user_card") String user_card,
                                  @Field("user_card_back_img") String user_card_back_img,
                                  @Field("user_card_front_img") String user_card_front_img,
                                  @Field("user_job_number") String user_job_number);

    /**
     * This sends both room_id and task_detail_id as ints together with user_id, which is the same
     * identifier pair used by getEditTaskInfo and publishTask.
     */
    @FormUrlEncoded
    @POST("/shopTaskGoodsList.c")
    Observable<BaseBean<SubmitAllInfoBean>> getSubmitAllInfo(@Field("room_id") int room_id,
                                                     @Field("task_detail_id") int task_detail_id,
                                                     @Field("user_id") String user_id);

    /**
     * This path ends in .cc, unlike the .c used by the other endpoints, so it must be kept exactly
     * as written. The role_id is a String and is omitted when null, while task_id and
     * task_detail_id are always sent.
     */
    @FormUrlEncoded
    @POST("/workerList.cc")
    Observable<BaseBean<List<WorkerBean>>> getWorkerList(@Field("page") int page,
                                                 @Field("keyword") String keyword,
                                                 @Field("task_id") int task_id,
                                                 @Field("task_detail_id") int task_detail_id,
                                                 @Field("role_id") String role_id);

    /**
     * 会员缴费界面
     */
    @GET("/vipInfo.c")
    Observable<BaseBean<VIPPaymentBean>> getVipPaymentInfo(@Query("user_id") String user_id);

    /**
     * 获得code群信息
     */
    @FormUrlEncoded
    @POST("/joinList.c")
    Observable<BaseBean<VoucherBean>> getVoucherInfo(@Field("user_id") String user_id);

    /**
     * 用户提交会员凭证
     */
    @FormUrlEncoded
    @POST("/joinVip.c")
    Observable<BaseBean<Object>> joinVip(@Field("user_id") String user_id,
                                 @Field("proof_imgs") String proof_imgs);

    /**
     * This returns a single summary bean. The itemised history comes from the paged
     * getUserIntegralList call that follows.
     */
    @FormUrlEncoded
    @POST("/getUserIntegralCensus.c")
    Observable<BaseBean<IntegralBean>> getUserIntegralCensus(@Field("user_id") String user_id);

    /**
     * Each page decodes into a bare list of IntegralAwardBean, and the int page is sent as decimal
     * text.
     */
    @FormUrlEncoded
    @POST("/getUserIntegralList.c")
    Observable<BaseBean<List<IntegralAwardBean>>> getUserIntegralList(@Field("user_id") String user_id,
                                                              @Field("page") int page);

    /**
     * 可兑换积分记录
     *
     * @param user_id
     */
    @FormUrlEncoded
    @POST("/getIntegralExchange.c")
    Observable<BaseBean<List<UseIntegralBean>>> getIntegralExchange(@Field("user_id") String user_id,
                                                            @Field("page") int page);

    /**
     * The exchange_num is a String, so the amount's format is not checked on the client. The raw
     * BaseBean return gives only the envelope.
     */
    @FormUrlEncoded
    @POST("/applyIntegralExchange.c")
    Observable<BaseBean> applyIntegralExchange(@Field("user_id") String user_id,
                                       @Field("exchange_num") String exchange_num);

    /**
     * 房间列表
     *
     * @param user_id
     */
    @FormUrlEncoded
    @POST("/roomlist.c")
    Observable<BaseBean<List<RoomBean>>> getRoomList(@Field("user_id") String user_id,
                                             @Field("page") int page,
                                             @Field("room_type") int room_type,
                                             @Field("keyword") String keyword);

    /**
     * The roles come back as a single RoleBean rather than a list. A chosen role_id is later sent
     * as a String by updateUserRole and getWorkerList.
     */
    @FormUrlEncoded
    @POST("/roleList.c")
    Observable<BaseBean<RoleBean>> getRoleList(@Field("user_id") String user_id);

    /**
     * 切换师傅的角色
     */
    @FormUrlEncoded
    @POST("/updateUserRole.c")
    Observable<BaseBean<List>> updateUserRole(@Field("user_id") String user_id,
                                      @Field("role_id") String role_id);

    /**
     * 进入房间配置信息
     *
     * @param user_id
     */
    @FormUrlEncoded
    @POST("/roomdetail.c")
    Observable<BaseBean<RoomInfoBean>> getRoomInfo(@Field("user_id") String user_id, @Field("room_id") int room_id);

    /**
     * 师傅房间内所有任务
     *
     * @param user_id
     */
    @FormUrlEncoded
    @POST("/allTask.c")
    Observable<BaseBean<RoomAllTaskBean>> getRoomAllTask(@Field("user_id") String user_id,
                                                 @Field("room_id") int room_id,
                                                 @Field("page") int page);

    /**
     * This posts to moneylist.c. The two String type filters can be null to leave them out, while
     * room_id and page are always sent.
     */
    @FormUrlEncoded
    @POST("/moneylist.c")
    Observable<BaseBean<RoomBillDetailBean>> getRoomBillDetail(@Field("user_id") String user_id,
                                                       @Field("page") int page,
                                                       @Field("room_id") int room_id,
                                                       @Field("user_money_type") String user_money_type,
                                                       @Field("money_type") String money_type);

    /**
     * This loads the editing data for a task_detail_id and room_id pair. The same two ints are the
     * identifying fields that publishTask submits.
     */
    @FormUrlEncoded
    @POST("/createtaskdetail.c")
    Observable<BaseBean<EditTaskBean>> getEditTaskInfo(@Field("user_id") String user_id,
                                               @Field("task_detail_id") int task_detail_id,
                                               @Field("room_id") int room_id);

    /**
     * 发布任务
     *
     * @param user_id
     * @param task_detail_id 任务详情id
     * @param room_id        房间id
     * @param unit_num       单位数量
     * @param task_caption   任务备注
     * @param task_imgs      备注照片
     */
    @FormUrlEncoded
    @POST("/createusertask.c")
    Observable<BaseBean<PublishTaskBean>> publishTask(@Field("user_id") String user_id,
                                              @Field("task_detail_id") int task_detail_id,
                                              @Field("room_id") int room_id,
                                              @Field("unit_num") String unit_num,
                                              @Field("task_caption") String task_caption,
                                              @Field("task_caption_imgs") String task_imgs);

    /**
     * 创建自定义任务
     *
     * @param user_id
     */
    @FormUrlEncoded
    @POST("/customizeTask.c")
    Observable<BaseBean<CreateTaskBean>> createTask(@Field("user_id") String user_id,
                                            @Field("room_id") int room_id,
                                            @Field("detail_name") String detail_name,
                                            @Field("task_money") String task_money,
                                            @Field("task_caption") String task_caption,
                                            @Field("unit_price") String unit_price,
                                            @Field("number") String number,
                                            @Field("unit") String unit);

    /**
     * 今日任务上传今日账单
     *
     * @param user_id
     * @param room_id
     * @param task_name
     * @param task_price
     * @param task_num
     * @param client_name
     * @param client_mobile
     * @param task_caption
     * @param bill_type
     * @param client_id
     * @param bill_img
     */
    @FormUrlEncoded
    @POST("/addBill.c")
    Observable<BaseBean<AddBillBean>> addBill(@Field("room_id") int room_id,
                                      @Field("task_name") String task_name,
                                      @Field("task_price") String task_price,
                                      @Field("task_num") String task_num,
                                      @Field("client_name") String client_name,
                                      @Field("client_mobile") String client_mobile,
                                      @Field("task_caption") String task_caption,
                                      @Field("user_id") String user_id,
                                      @Field("bill_type") int bill_type,
                                      @Field("client_id") String client_id,
                                      @Field("bill_img") String bill_img);

    /**
     * This shares the bill_type int with addBill, so the same value range selects the kind of
     * entry both when adding entries and when listing them.
     */
    @FormUrlEncoded
    @POST("/billList.c")
    Observable<BaseBean<ChargeAccountBean>> getChargeAccountList(@Field("room_id") int room_id,
                                                         @Field("user_id") String user_id,
                                                         @Field("bill_type") int bill_type,
                                                         @Field("page") int page);

    /**
     * 房间详情投标数，选定数，邀请数
     *
     * @param user_id
     */
    @FormUrlEncoded
    @POST("/roomTaskList.c")
    Observable<BaseBean<List<RoomTaskList>>> getRoomTaskList(@Field("user_id") String user_id,
                                                     @Field("room_id") int room_id,
                                                     @Field("type") int type,
                                                     @Field("page") int page);

    /**
     * The room_id is sent as a String, and the int action selects the operation. The meaning of
     * each value is not shown in this interface.
     */
    @FormUrlEncoded
    @POST("/roomAction.c")
    Observable<BaseBean<List>> roomAction(@Field("user_id") String user_id,
                                  @Field("room_id") String room_id,
                                  @Field("action") int action);

    /**
     * This returns a paged, bare list of RechargeDetailBean for one room. The writing counterpart
     * is recharge.
     */
    @FormUrlEncoded
    @POST("/rechargelist.c")
    Observable<BaseBean<List<RechargeDetailBean>>> getRechargeDetail(@Field("user_id") String user_id,
                                                             @Field("room_id") int room_id,
                                                             @Field("page") int page);

    /**
     * Both money and credential are free-form Strings. No amount format is checked on the client
     * before the request is sent.
     */
    @FormUrlEncoded
    @POST("/recharge.c")
    Observable<BaseBean<Object>> recharge(@Field("user_id") String user_id,
                                  @Field("room_id") int room_id,
                                  @Field("money") String money,
                                  @Field("credential") String credential);

    /**
     * The room_id is a String here while task_detail_id is an int. The two identifiers therefore
     * need different conversions at the call site.
     */
    @FormUrlEncoded
    @POST("/passTask.c")
    Observable<BaseBean<List>> passTask(@Field("user_id") String user_id,
                                @Field("room_id") String room_id,
                                @Field("task_detail_id") int task_detail_id);

    /**
     * 投标任务
     *
     * @param user_id
     * @param task_id
     */
    @FormUrlEncoded
    @POST("/tendertask.c")
    Observable<BaseBean<List>> tenderTask(@Field("user_id") String user_id,
                                  @Field("task_id") int task_id);

    /**
     * 任务支付列表
     *
     * @param user_id
     * @param task_id
     */
    @FormUrlEncoded
    @POST("/taskPayment.c")
    Observable<BaseBean<List>> taskPayment(@Field("user_id") String user_id,
                                   @Field("task_id") int task_id);

    /**
     * Unlike taskPayment, which returns an untyped List, this call decodes the reply into a
     * TaskPayInfoBean for the same user_id and task_id pair.
     */
    @FormUrlEncoded
    @POST("/taskPayInfo.c")
    Observable<BaseBean<TaskPayInfoBean>> getTaskPayInfo(@Field("user_id") String user_id,
                                                 @Field("task_id") int task_id);

    /**
     * 报名任务列表
     *
     * @param user_id
     * @param task_id
     * @param pj
     */
    @FormUrlEncoded
    @POST("/applyaccepting.c")
    Observable<BaseBean<List>> applyaccepting(@Field("user_id") String user_id,
                                      @Field("task_id") int task_id,
                                      @Field("pj") String pj);

    /**
     * 接受邀请
     *
     * @param user_id
     * @param task_id
     * @param type
     * @param pj
     */
    @FormUrlEncoded
    @POST("/acceptingby.c")
    Observable<BaseBean<List>> acceptingby(@Field("user_id") String user_id,
                                   @Field("task_id") int task_id,
                                   @Field("type") int type,
                                   @Field("pj") String pj);

    /**
     * 选定工人
     *
     * @param user_id
     * @param worker_user_id
     * @param task_id
     */
    @FormUrlEncoded
    @POST("/taskwinning.c")
    Observable<BaseBean<List>> selectWorker(@Field("user_id") String user_id,
                                    @Field("worker_id") String worker_user_id,
                                    @Field("task_id") int task_id);

    /**
     * The task_id is a String here, while every other task call takes an int. The worker is
     * identified by the field name worker_user_id.
     */
    @FormUrlEncoded
    @POST("/workerdetail.c")
    Observable<BaseBean<WorkerDetailBean>> getWorkerDetail(@Field("worker_user_id") String worker_user_id,
                                                   @Field("task_id") String task_id,
                                                   @Field("user_id") String user_id);

    /**
     * The comments are paged per user_id only, and the reply decodes into a bare list of
     * WorkerCommentBean.
     */
    @FormUrlEncoded
    @POST("/getCommentList.c")
    Observable<BaseBean<List<WorkerCommentBean>>> getCommentList(@Field("user_id") String user_id,
                                                         @Field("page") int page);

    /**
     * The two scores and the img value are Strings, and any null is omitted from the body. The int
     * type and detail_id are always sent.
     */
    @FormUrlEncoded
    @POST("/assessWorker.c")
    Observable<BaseBean<List>> assessWorker(@Field("user_id") String user_id,
                                    @Field("detail_id") int detail_id,
                                    @Field("type") int type,
                                    @Field("obj_user_id") String obj_user_id,
                                    @Field("serve_integral") String serve_integral,
                                    @Field("ability_integral") String ability_integral,
                                    @Field("content") String content,
                                    @Field("img") String img);

    /**
     * The user_id is sent alongside goods_id, so the detail returned may vary per user. That
     * variation is defined on the server.
     */
    @FormUrlEncoded
    @POST("/goodsdetail.c")
    Observable<BaseBean<GoodsDetailBean>> getGoodsDetail(@Field("user_id") String user_id,
                                                 @Field("goods_id") int goods_id);

    /**
     * This is form-encoded with a single field. The cart comes back as a bare list of
     * GoodsCartListBean.
     */
    @FormUrlEncoded
    @POST("/goodsCartList.c")
    Observable<BaseBean<List<GoodsCartListBean>>> getGoodsCartList(@Field("user_id") String user_id);

    /**
     * This confirmation call takes room_id in addition to the goods, quantity and sku ints.
     * createOrder, which follows, takes address_id and order_note instead and has no room_id.
     */
    @FormUrlEncoded
    @POST("/goodsorderconfirm.c")
    Observable<BaseBean<SubmitOrderBean>> getSubmitOrder(@Field("user_id") String user_id,
                                                 @Field("goods_id") int goods_id,
                                                 @Field("goods_number") int goods_number,
                                                 @Field("sku_id") int sku_id,
                                                 @Field("room_id") int room_id);

    /**
     * The cart_id is a single String. Its layout when several cart entries are meant is not
     * defined in this interface.
     */
    @FormUrlEncoded
    @POST("/confirmOrderCart.c")
    Observable<BaseBean<SubmitAllCartBean>> getConfirmOrderCart(@Field("user_id") String user_id,
                                                        @Field("cart_id") String cart_id);

    /**
     * The province, city and district values are ints and is_default is an int, so all four are
     * always sent, with 0 sent as "0".
     */
    @FormUrlEncoded
    @POST("/adduseraddr.c")
    Observable<BaseBean<AddAddressBean>> addUserAddress(@Field("user_id") String user_id,
                                                @Field("consignee") String consignee,
                                                @Field("mobile") String mobile,
                                                @Field("province") int province,
                                                @Field("city") int city,
                                                @Field("district") int district,
                                                @Field("address") String address,
                                                @Field("is_default") int is_default);

    /**
     * This single-item order repeats goods_id, goods_number and sku_id from getSubmitOrder and
     * adds address_id and order_note. An empty or null order_note is either sent empty or omitted.
     */
    @FormUrlEncoded
    @POST("/createorder.c")
    Observable<BaseBean<CreateOrderBean>> createOrder(@Field("user_id") String user_id,
                                              @Field("goods_id") int goods_id,
                                              @Field("address_id") int address_id,
                                              @Field("goods_number") int goods_number,
                                              @Field("order_note") String order_note,
                                              @Field("sku_id") int sku_id);

    /**
     * All goods are packed into the one goods_info String. Its internal format is whatever the
     * caller builds and is not enforced here.
     */
    @FormUrlEncoded
    @POST("/createorderAll.c")
    Observable<BaseBean<CreateAllOrderBean>> createAllOrder(@Field("user_id") String user_id,
                                                    @Field("address_id") int address_id,
                                                    @Field("order_note") String order_note,
                                                    @Field("goods_info") String goods_info);

    /**
     * 购物车创建一个订单
     */
    @FormUrlEncoded
    @POST("/cartCreateOrder.c")
    Observable<BaseBean<CreateCartBean>> cartCreateOrder(@Field("user_id") String user_id,
                                                 @Field("cart_id") String cart_id,
                                                 @Field("address_id") int address_id);

    /**
     * The goods_num and sku_id values are Strings here, while getSubmitOrder sends goods_number
     * and sku_id as ints. A null sku_id omits the field.
     */
    @FormUrlEncoded
    @POST("/goodsCartAdd.c")
    Observable<BaseBean<AddShoppingTrolleyBean>> goodsCartAdd(@Field("user_id") String user_id,
                                                      @Field("goods_id") int goods_id,
                                                      @Field("goods_num") String goods_num,
                                                      @Field("sku_id") String sku_id);

    /**
     * This posts to goodsCartcNumUp.c and sets the count for a cart_id. It returns the same
     * AddShoppingTrolleyBean type as the add and delete cart calls.
     */
    @FormUrlEncoded
    @POST("/goodsCartcNumUp.c")
    Observable<BaseBean<AddShoppingTrolleyBean>> goodsCartcNumChange(@Field("user_id") String user_id,
                                                             @Field("cart_id") String cart_id,
                                                             @Field("goods_num") String goods_num);

    /**
     * 删除购物车商品
     *
     * @param user_id
     * @param cart_id
     * @param sku_id
     */
    @FormUrlEncoded
    @POST("/goodsCartDelete.c")
    Observable<BaseBean<AddShoppingTrolleyBean>> goodsCartDelete(@Field("user_id") String user_id,
                                                         @Field("cart_id") String cart_id,
                                                         @Field("sku_id") String sku_id);

    /**
     * 提现界面信息
     *
     * @param user_id
     */
    @FormUrlEncoded
    @POST("/userCardList.c")
    Observable<BaseBean<WithdrawInfoBean>> getWithdrawInfo(@Field("user_id") String user_id);

    /**
     * 提现申请
     *
     * @param user_id
     * @param money_num
     * @param card_id
     */
    @FormUrlEncoded
    @POST("/abortCardMoney.c")
    Observable<BaseBean<List>> withdraw(@Field("user_id") String user_id,
                                @Field("money_num") String money_num,
                                @Field("card_id") int card_id);

    /**
     * 提现记录
     *
     * @param user_id
     */
    @FormUrlEncoded
    @POST("/abortList.c")
    Observable<BaseBean<List<WithdrawRecordBean>>> getWithdrawRecord(@Field("user_id") String user_id,
                                                             @Field("page") int page);

    /**
     * 钱包账单
     *
     * @param user_id
     */
    @FormUrlEncoded
    @POST("/getUserWalletList.c")
    Observable<BaseBean<List<WalletRecordBean>>> getWalletRecord(@Field("user_id") String user_id,
                                                         @Field("log_type") int log_type,
                                                         @Field("page") int page,
                                                         @Field("money_type") String money_type);

    /**
     * 钱包个人账户
     *
     * @param user_id
     */
    @FormUrlEncoded
    @POST("/getUserMoney.c")
    Observable<BaseBean<UserMoneyBean>> getUserMoney(@Field("user_id") String user_id);

    /**
     * This GET takes no parameters and returns a bare list of BankBean. addBankCard then sends
     * card details as plain Strings.
     */
    @GET("/bankList.c")
    Observable<BaseBean<List<BankBean>>> getBankList();

    /**
     * 添加银行卡
     *
     * @param user_id
     * @param card_name
     * @param card_number
     * @param card_type
     */
    @FormUrlEncoded
    @POST("/addBankCard.c")
    Observable<BaseBean<AddBankCardBean>> addBankCard(@Field("user_id") String user_id,
                                              @Field("card_name") String card_name,
                                              @Field("card_number") String card_number,
                                              @Field("card_type") String card_type);

    /**
     * 银行账户
     *
     * @param user_id
     */
    @FormUrlEncoded
    @POST("/cardList.c")
    Observable<BaseBean<List<BankCardBean>>> getBankCardList(@Field("user_id") String user_id);

    /**
     * 银行账户详情
     *
     * @param user_id
     */
    @FormUrlEncoded
    @POST("/cardDetail.c")
    Observable<BaseBean<BankCardBean>> getBankCardDetail(@Field("user_id") String user_id,
                                                 @Field("card_id") int card_id);

    /**
     * This unbinds a card by user_id plus the int card_id, the same identifier used by
     * getBankCardDetail and withdraw.
     */
    @FormUrlEncoded
    @POST("/cardUntied.c")
    Observable<BaseBean<List>> unbindBankCard(@Field("user_id") String user_id,
                                      @Field("card_id") int card_id);

    //========================我的钱包账单===========================//
    @FormUrlEncoded
    @POST("/accountList.c")
    Observable<BaseBean<List<BillBean>>> getBillList(@Field("user_id") String user_id,
                                             @Field("type") int type,
                                             @Field("page") int page);

    /**
     * 用户账单详情
     *
     * @param user_id
     */
    @FormUrlEncoded
    @POST("/accountDetail.c")
    Observable<BaseBean<BillDetailBean>> getBillDetail(@Field("user_id") String user_id,
                                               @Field("type") int type,
                                               @Field("page") int page,
                                               @Field("room_id") int room_id);

    /**
     * This registers the device_tokens String for the given user_id. The raw List reply carries no
     * typed result.
     */
    @FormUrlEncoded
    @POST("/umengToken.c")
    Observable<BaseBean<List>> umengToken(@Field("user_id") String user_id,
                                  @Field("device_tokens") String device_tokens);

    /**
     * This posts to inviteTask.c and names the worker with the field worker_user_id. selectWorker
     * sends a worker under the field name worker_id, so the two must not be mixed up.
     */
    @FormUrlEncoded
    @POST("/inviteTask.c")
    Observable<BaseBean<List>> inviteTender(@Field("user_id") String user_id,
                                    @Field("task_id") int task_id,
                                    @Field("worker_user_id") String worker_user_id);

    /**
     * The type, page and city_id ints are always sent, while the keyword and start_time Strings
     * can be null to omit them. This mirrors the filters of getHomeTaskList.
     */
    @FormUrlEncoded
    @POST("/search.c")
    Observable<BaseBean<SearchBean>> getSearchList(@Field("type") int type,
                                           @Field("page") int page,
                                           @Field("keyword") String keyword,
                                           @Field("start_time") String start_time,
                                           @Field("city_id") int city_id);


    //====================上传图片======================//
    @Multipart
    @POST("/uploadimg.c")
    Observable<BaseBean<List<String>>> uploadImg(@Part MultipartBody.Part file);

    /**
     * 多图上传
     *
     * @param files
     */
    @POST("/uploadimgs.c")
    Observable<BaseBean<List<String>>> uploadImgs(@Body MultipartBody files);

    /**
     * Coordinates and room counts are sent as Strings. The room_id and room_type values are ints
     * and are therefore always present in the body, even when the value is 0.
     */
    @FormUrlEncoded
    @POST("/addroom.c")
    Observable<BaseBean<AddRoomBean>> addRoom(@Field("user_id") String user_id,
                                      @Field("lat") String lat,
                                      @Field("lng") String lng,
                                      @Field("address") String address,
                                      @Field("task_img") String task_img,
                                      @Field("bedroom_num") String bedroom_num,
                                      @Field("living_num") String living_num,
                                      @Field("kitchen_num") String kitchen_num,
                                      @Field("wc_num") String wc_num,
                                      @Field("balcony_num") String balcony_num,
                                      @Field("room_id") int room_id,
                                      @Field("room_type") int room_type);

    /**
     * The whole album is passed as one String field. Its internal format is left to the caller.
     */
    @FormUrlEncoded
    @POST("/editroom.c")
    Observable<BaseBean<List>> editRoom(@Field("user_id") String user_id,
                                @Field("room_id") int room_id,
                                @Field("album") String album);

    /**
     * The bill is addressed by the field id together with room_id and user_id. The Java parameter
     * order is id, room_id and then user_id, which differs from the user-first order of most calls
     * here.
     */
    @FormUrlEncoded
    @POST("/delbill.c")
    Observable<BaseBean<List>> deleteBill(@Field("id") int id,//账单id
                                  @Field("room_id") int room_id,
                                  @Field("user_id") String user_id);
}
