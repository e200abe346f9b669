package com.normezo.jjx.http;

import io.reactivex.Observable;

import b.y;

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

import d.c.a_2;
import d.c.c_2;
import d.c.e;
import d.c.f;
import d.c.l;
import d.c.o;
import d.c.q;
import d.c.t;

import java.util.List;

/**
 * Every method returns ab wrapping BaseBean, and the type argument is the payload shape callers
 * read. Calls typed as a raw List, as Object or as bare BaseBean give callers no typed payload, so
 * code using them should rely only on what BaseBean itself holds. Id types are not uniform across
 * this interface: room_id, task_id, cate_id and sku_id are int in some methods and String in
 * others, so check each signature before passing a value.
 */
public interface ApiService {
    @f(a = "/shopmodules.c")
    Observable<BaseBean<ShoppingMallHeaderBean>> getShoppingMallHeader();

    @f(a = "/catelist.c")
    Observable<BaseBean<CateListBean>> getCateList();

    @f(a = "/getRegion.c")
    Observable<BaseBean<List<RegionBean>>> getRegionList();

    @f(a = "/citylist.c")
    Observable<BaseBean<List<CityListBean>>> getCityList();

    @f(a = "/getaddr.c")
    Observable<BaseBean<CityBean>> getAddress();

    /**
     * cate_id is a String here and in goodsSearch, so callers holding a numeric category id
     * convert it first. page is an int.
     */
    @e
    @o(a = "/catedetail.c")
    Observable<BaseBean<CateGoodsBean>> getCateGoods(@c_2(a = "cate_id") String cate_id,
                                             @c_2(a = "page") int page);

    /**
     * The yzm key sent by mobileLogin, bindMobile and modifyPwd pairs with the mobile given here.
     * The result is a bare BaseBean with no type argument.
     */
    @e
    @o(a = "/sendyzm.c")
    Observable<BaseBean> sendYzm(@c_2(a = "mobile") String mobile);

    @f(a = "/ad.c")
    Observable<BaseBean<TaskAdBean>> getHomeAd();

    /**
     * city_id is an int here and in getSearchList. The other filters are Strings. The argument
     * order differs from getSearchList, which puts city_id last, so values cannot be passed
     * through positionally.
     */
    @e
    @o(a = "/tasklist.c")
    Observable<BaseBean<TabTaskBean>> getHomeTaskList(@c_2(a = "city_id") int cityId,
                                              @c_2(a = "page") int page,
                                              @c_2(a = "start_time") String start_time,
                                              @c_2(a = "keyword") String keyword,
                                              @c_2(a = "task_type_id") String task_type_id);

    /**
     * userId is a String and task_id an int, in that order, so a swapped pair will not compile.
     */
    @e
    @o(a = "/taskdetail.c")
    Observable<BaseBean<TaskDetailBean>> getTaskDetail(@c_2(a = "user_id") String userId,
                                               @c_2(a = "task_id") int task_id);

    /**
     * mobile and pwd are both Strings, so swapping them still compiles.
     */
    @e
    @o(a = "/loginByPwd.c")
    Observable<BaseBean<MobileLoginBean>> loginByPwd(@c_2(a = "mobile") String mobile,
                                             @c_2(a = "pwd") String pwd);

    /**
     * mobile comes before yzm. Both are Strings, so the compiler will not catch a swap.
     */
    @e
    @o(a = "/loginByMobile.c")
    Observable<BaseBean<MobileLoginBean>> mobileLogin(@c_2(a = "mobile") String mobile,
                                              @c_2(a = "yzm") String yzm);

    /**
     * The order here is token, face, nick, but bindWx takes nick before face. All are Strings, so
     * a mixed-up order compiles and sends the wrong values.
     */
    @e
    @o(a = "/setOutsideInfo.c")
    Observable<BaseBean<WxLoginBean>> wxLogin(@c_2(a = "wx_token") String wx_token,
                                      @c_2(a = "user_face") String user_face,
                                      @c_2(a = "user_nick") String user_nick);

    /**
     * The payload is a raw List, so only BaseBean's own fields are meaningful to callers.
     */
    @e
    @o(a = "/loginOut.c")
    Observable<BaseBean<List>> logout(@c_2(a = "user_id") String user_id);

    /**
     * user_mobile and yzm follow user_id. All three are Strings, so their order must match the
     * declaration.
     */
    @e
    @o(a = "/userBindMobile.c")
    Observable<BaseBean<List>> bindMobile(@c_2(a = "user_id") String user_id,
                                  @c_2(a = "user_mobile") String user_mobile,
                                  @c_2(a = "yzm") String yzm);

    /**
     * nick comes before face here, the reverse of wxLogin.
     */
    @e
    @o(a = "/bindWx.c")
    Observable<BaseBean<List>> bindWx(@c_2(a = "user_id") String user_id,
                              @c_2(a = "wx_token") String wx_token,
                              @c_2(a = "user_nick") String user_nick,
                              @c_2(a = "user_face") String user_face);

    /**
     * 修改密码
     */
    @e
    @o(a = "/updpwd.c")
    Observable<BaseBean<Object>> modifyPwd(@c_2(a = "user_id") String user_id, @c_2(a = "mobile") String mobile,
                                   @c_2(a = "yzm") String yzm, @c_2(a = "pwd") String pwd);

    /**
     * No page parameter is taken, unlike getCateGoods, even though the result type is the same
     * CateGoodsBean.
     */
    @e
    @o(a = "/goodsSearch.c")
    Observable<BaseBean<CateGoodsBean>> goodsSearch(@c_2(a = "goods_name") String goods_name,
                                            @c_2(a = "cate_id") String cate_id);

    /**
     * The Java parameter version is sent under the key string "versions". Keep the key as written,
     * because renaming the Java parameter does not change it.
     */
    @e
    @o(a = "/updateVersion.c")
    Observable<BaseBean<UpdateVersionBean>> checkVersion(@c_2(a = "versions") int version,
                                                 @c_2(a = "_dtype") String _dtype);

    /**
     * page is the only paging input, and the result is a plain list of MsgBean.
     */
    @e
    @o(a = "/getMsgList.c")
    Observable<BaseBean<List<MsgBean>>> getMsg(@c_2(a = "user_id") String user_id,
                                       @c_2(a = "page") int page);

    /**
     * msg_id is an int here and in getMsgDetail, so the same id value works for both.
     */
    @e
    @o(a = "/delMsg.c")
    Observable<BaseBean<List>> deleteMsg(@c_2(a = "user_id") String user_id,
                                 @c_2(a = "msg_id") int msg_id);

    @e
    @o(a = "/getUserMsg.c")
    Observable<BaseBean<MsgDetailBean>> getMsgDetail(@c_2(a = "user_id") String user_id,
                                             @c_2(a = "msg_id") int msg_id);

    /**
     * This takes only user_id.
     */
    @e
    @o(a = "/myInfo.c")
    Observable<BaseBean<UserInfoBean>> getUserInfo(@c_2(a = "user_id") String user_id);

    /**
     * page comes before type here but after it in getMyTaskList. Both are ints, so a swap compiles
     * and sends the wrong values.
     */
    @e
    @o(a = "/orderlist.c")
    Observable<BaseBean<List<OrderBean>>> getOrderList(@c_2(a = "user_id") String user_id,
                                               @c_2(a = "page") int page,
                                               @c_2(a = "type") int type);

    /**
     * o_id is an int, but updateOrder also has an overload taking order_id as a String.
     */
    @e
    @o(a = "/orderdetail.c")
    Observable<BaseBean<OrderDetailBean>> getOrderDetail(@c_2(a = "user_id") String user_id,
                                                 @c_2(a = "o_id") int o_id);

    /**
     * Both overloads use the same path and keys and differ only in whether order_id is an int or a
     * String. The argument type picks the overload, so a change to one should be mirrored in the
     * other.
     */
    @e
    @o(a = "/updateOrder.c")
    Observable<BaseBean<List>> updateOrder(@c_2(a = "user_id") String user_id,
                                   @c_2(a = "order_id") int order_id,
                                   @c_2(a = "type") int type,
                                   @c_2(a = "fh_pj") String fh_pj,
                                   @c_2(a = "sh_pj") String sh_pj);

    /**
     * The String overload of updateOrder. fh_pj and sh_pj are both Strings, so their order must
     * match the declaration.
     */
    @e
    @o(a = "/updateOrder.c")
    Observable<BaseBean<List>> updateOrder(@c_2(a = "user_id") String user_id,
                                   @c_2(a = "order_id") String order_id,
                                   @c_2(a = "type") int type,
                                   @c_2(a = "fh_pj") String fh_pj,
                                   @c_2(a = "sh_pj") String sh_pj);

    /**
     * 取消订单
     *
     * @param user_id
     * @param order_id
     */
    @f(a = "/orderCancel.c")
    Observable<BaseBean<List>> cancelOrder(@t(a = "user_id") String user_id, @t(a = "order_id") int order_id);

    /**
     * type comes before page here, the reverse of getOrderList.
     */
    @e
    @o(a = "/userTaskList.c")
    Observable<BaseBean<List<TaskBean>>> getMyTaskList(@c_2(a = "user_id") String user_id,
                                               @c_2(a = "type") int type,
                                               @c_2(a = "page") int page);

    /**
     * room_id is a String here, while getRoomInfo and getRoomAllTask take it as an int.
     */
    @e
    @o(a = "/userTask.c")
    Observable<BaseBean<PublishBean>> getPublishTask(@c_2(a = "user_id") String user_id,
                                             @c_2(a = "room_id") String room_id);

    /**
     * room_id is a String here, unlike most room calls.
     */
    @e
    @o(a = "/storeGoodsList.c")
    Observable<BaseBean<CateGoodsBean>> getStoreGoods(@c_2(a = "room_id") String room_id,
                                              @c_2(a = "page") int page);

    /**
     * All eight arguments are Strings, so the compiler checks none of their order. The back image
     * comes before the front image, which is an easy pair to swap.
     */
    @e
    @o(a = "/updateUser.c")
    Observable<BaseBean<List>> updateUser(@c_2(a = "user_id") String user_id,
                                  @c_2(a = "user_nick") String user_nick,
                                  @c_2(a = "user_face") String user_face,
                                  @c_2(a = "true_name") String true_name,
                                  @c_2(a = "user_card") String user_card,
                                  @c_2(a = "user_card_back_img") String user_card_back_img,
                                  @c_2(a = "user_card_front_img") String user_card_front_img,
                                  @c_2(a = "user_job_number") String user_job_number);

    /**
     * user_id comes last here, unlike most calls, which start with it. room_id and task_detail_id
     * are both ints.
     */
    @e
    @o(a = "/shopTaskGoodsList.c")
    Observable<BaseBean<SubmitAllInfoBean>> getSubmitAllInfo(@c_2(a = "room_id") int room_id,
                                                     @c_2(a = "task_detail_id") int task_detail_id,
                                                     @c_2(a = "user_id") String user_id);

    /**
     * No user_id is sent. task_id and task_detail_id are ints, while role_id is a String, matching
     * updateUserRole.
     */
    @e
    @o(a = "/workerList.cc")
    Observable<BaseBean<List<WorkerBean>>> getWorkerList(@c_2(a = "page") int page,
                                                 @c_2(a = "keyword") String keyword,
                                                 @c_2(a = "task_id") int task_id,
                                                 @c_2(a = "task_detail_id") int task_detail_id,
                                                 @c_2(a = "role_id") String role_id);

    /**
     * 会员缴费界面
     */
    @f(a = "/vipInfo.c")
    Observable<BaseBean<VIPPaymentBean>> getVipPaymentInfo(@t(a = "user_id") String user_id);

    /**
     * 获得code群信息
     */
    @e
    @o(a = "/joinList.c")
    Observable<BaseBean<VoucherBean>> getVoucherInfo(@c_2(a = "user_id") String user_id);

    /**
     * 用户提交会员凭证
     */
    @e
    @o(a = "/joinVip.c")
    Observable<BaseBean<Object>> joinVip(@c_2(a = "user_id") String user_id,
                                 @c_2(a = "proof_imgs") String proof_imgs);

    /**
     * This takes only user_id.
     */
    @e
    @o(a = "/getUserIntegralCensus.c")
    Observable<BaseBean<IntegralBean>> getUserIntegralCensus(@c_2(a = "user_id") String user_id);

    /**
     * page is an int, and the result is a list, unlike the single IntegralBean from
     * getUserIntegralCensus.
     */
    @e
    @o(a = "/getUserIntegralList.c")
    Observable<BaseBean<List<IntegralAwardBean>>> getUserIntegralList(@c_2(a = "user_id") String user_id,
                                                              @c_2(a = "page") int page);

    /**
     * 可兑换积分记录
     *
     * @param user_id
     */
    @e
    @o(a = "/getIntegralExchange.c")
    Observable<BaseBean<List<UseIntegralBean>>> getIntegralExchange(@c_2(a = "user_id") String user_id,
                                                            @c_2(a = "page") int page);

    /**
     * exchange_num is a String, and the result is a bare BaseBean with no payload type.
     */
    @e
    @o(a = "/applyIntegralExchange.c")
    Observable<BaseBean> applyIntegralExchange(@c_2(a = "user_id") String user_id,
                                       @c_2(a = "exchange_num") String exchange_num);

    /**
     * 房间列表
     *
     * @param user_id
     */
    @e
    @o(a = "/roomlist.c")
    Observable<BaseBean<List<RoomBean>>> getRoomList(@c_2(a = "user_id") String user_id,
                                             @c_2(a = "page") int page,
                                             @c_2(a = "room_type") int room_type,
                                             @c_2(a = "keyword") String keyword);

    /**
     * This returns a single RoleBean, not a list. The role_id later given to updateUserRole is a
     * String.
     */
    @e
    @o(a = "/roleList.c")
    Observable<BaseBean<RoleBean>> getRoleList(@c_2(a = "user_id") String user_id);

    /**
     * 切换师傅的角色
     */
    @e
    @o(a = "/updateUserRole.c")
    Observable<BaseBean<List>> updateUserRole(@c_2(a = "user_id") String user_id,
                                      @c_2(a = "role_id") String role_id);

    /**
     * 进入房间配置信息
     *
     * @param user_id
     */
    @e
    @o(a = "/roomdetail.c")
    Observable<BaseBean<RoomInfoBean>> getRoomInfo(@c_2(a = "user_id") String user_id, @c_2(a = "room_id") int room_id);

    /**
     * 师傅房间内所有任务
     *
     * @param user_id
     */
    @e
    @o(a = "/allTask.c")
    Observable<BaseBean<RoomAllTaskBean>> getRoomAllTask(@c_2(a = "user_id") String user_id,
                                                 @c_2(a = "room_id") int room_id,
                                                 @c_2(a = "page") int page);

    /**
     * page comes before room_id, and both are ints, so a swap compiles. The two filters
     * user_money_type and money_type are Strings in that order.
     */
    @e
    @o(a = "/moneylist.c")
    Observable<BaseBean<RoomBillDetailBean>> getRoomBillDetail(@c_2(a = "user_id") String user_id,
                                                       @c_2(a = "page") int page,
                                                       @c_2(a = "room_id") int room_id,
                                                       @c_2(a = "user_money_type") String user_money_type,
                                                       @c_2(a = "money_type") String money_type);

    /**
     * task_detail_id comes before room_id, and both are ints, so a swap compiles.
     */
    @e
    @o(a = "/createtaskdetail.c")
    Observable<BaseBean<EditTaskBean>> getEditTaskInfo(@c_2(a = "user_id") String user_id,
                                               @c_2(a = "task_detail_id") int task_detail_id,
                                               @c_2(a = "room_id") int room_id);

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
    @e
    @o(a = "/createusertask.c")
    Observable<BaseBean<PublishTaskBean>> publishTask(@c_2(a = "user_id") String user_id,
                                              @c_2(a = "task_detail_id") int task_detail_id,
                                              @c_2(a = "room_id") int room_id,
                                              @c_2(a = "unit_num") String unit_num,
                                              @c_2(a = "task_caption") String task_caption,
                                              @c_2(a = "task_caption_imgs") String task_imgs);

    /**
     * 创建自定义任务
     *
     * @param user_id
     */
    @e
    @o(a = "/customizeTask.c")
    Observable<BaseBean<CreateTaskBean>> createTask(@c_2(a = "user_id") String user_id,
                                            @c_2(a = "room_id") int room_id,
                                            @c_2(a = "detail_name") String detail_name,
                                            @c_2(a = "task_money") String task_money,
                                            @c_2(a = "task_caption") String task_caption,
                                            @c_2(a = "unit_price") String unit_price,
                                            @c_2(a = "number") String number,
                                            @c_2(a = "unit") String unit);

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
    @e
    @o(a = "/addBill.c")
    Observable<BaseBean<AddBillBean>> addBill(@c_2(a = "room_id") int room_id,
                                      @c_2(a = "task_name") String task_name,
                                      @c_2(a = "task_price") String task_price,
                                      @c_2(a = "task_num") String task_num,
                                      @c_2(a = "client_name") String client_name,
                                      @c_2(a = "client_mobile") String client_mobile,
                                      @c_2(a = "task_caption") String task_caption,
                                      @c_2(a = "user_id") String user_id,
                                      @c_2(a = "bill_type") int bill_type,
                                      @c_2(a = "client_id") String client_id,
                                      @c_2(a = "bill_img") String bill_img);

    /**
     * room_id comes first and user_id second, unlike most calls. bill_type is an int, as in
     * addBill.
     */
    @e
    @o(a = "/billList.c")
    Observable<BaseBean<ChargeAccountBean>> getChargeAccountList(@c_2(a = "room_id") int room_id,
                                                         @c_2(a = "user_id") String user_id,
                                                         @c_2(a = "bill_type") int bill_type,
                                                         @c_2(a = "page") int page);

    /**
     * 房间详情投标数，选定数，邀请数
     *
     * @param user_id
     */
    @e
    @o(a = "/roomTaskList.c")
    Observable<BaseBean<List<RoomTaskList>>> getRoomTaskList(@c_2(a = "user_id") String user_id,
                                                     @c_2(a = "room_id") int room_id,
                                                     @c_2(a = "type") int type,
                                                     @c_2(a = "page") int page);

    /**
     * room_id is a String here, and action is an int.
     */
    @e
    @o(a = "/roomAction.c")
    Observable<BaseBean<List>> roomAction(@c_2(a = "user_id") String user_id,
                                  @c_2(a = "room_id") String room_id,
                                  @c_2(a = "action") int action);

    /**
     * No page parameter is taken, so the whole list comes in one response.
     */
    @e
    @o(a = "/rechargelist.c")
    Observable<BaseBean<List<RechargeDetailBean>>> getRechargeDetail(@c_2(a = "user_id") String user_id,
                                                             @c_2(a = "room_id") int room_id);

    /**
     * money and credential are Strings, and room_id is an int.
     */
    @e
    @o(a = "/recharge.c")
    Observable<BaseBean<Object>> recharge(@c_2(a = "user_id") String user_id,
                                  @c_2(a = "room_id") int room_id,
                                  @c_2(a = "money") String money,
                                  @c_2(a = "credential") String credential);

    /**
     * room_id is a String here, while task_detail_id is an int.
     */
    @e
    @o(a = "/passTask.c")
    Observable<BaseBean<List>> passTask(@c_2(a = "user_id") String user_id,
                                @c_2(a = "room_id") String room_id,
                                @c_2(a = "task_detail_id") int task_detail_id);

    /**
     * 投标任务
     *
     * @param user_id
     * @param task_id
     */
    @e
    @o(a = "/tendertask.c")
    Observable<BaseBean<List>> tenderTask(@c_2(a = "user_id") String user_id,
                                  @c_2(a = "task_id") int task_id);

    /**
     * 任务支付列表
     *
     * @param user_id
     * @param task_id
     */
    @e
    @o(a = "/taskPayment.c")
    Observable<BaseBean<List>> taskPayment(@c_2(a = "user_id") String user_id,
                                   @c_2(a = "task_id") int task_id);

    /**
     * user_id comes before task_id, matching taskPayment.
     */
    @e
    @o(a = "/taskPayInfo.c")
    Observable<BaseBean<TaskPayInfoBean>> getTaskPayInfo(@c_2(a = "user_id") String user_id,
                                                 @c_2(a = "task_id") int task_id);

    /**
     * 报名任务列表
     *
     * @param user_id
     * @param task_id
     * @param pj
     */
    @e
    @o(a = "/applyaccepting.c")
    Observable<BaseBean<List>> applyaccepting(@c_2(a = "user_id") String user_id,
                                      @c_2(a = "task_id") int task_id,
                                      @c_2(a = "pj") String pj);

    /**
     * 接受邀请
     *
     * @param user_id
     * @param task_id
     * @param type
     * @param pj
     */
    @e
    @o(a = "/acceptingby.c")
    Observable<BaseBean<List>> acceptingby(@c_2(a = "user_id") String user_id,
                                   @c_2(a = "task_id") int task_id,
                                   @c_2(a = "type") int type,
                                   @c_2(a = "pj") String pj);

    /**
     * 选定工人
     *
     * @param user_id
     * @param worker_user_id
     * @param task_id
     */
    @e
    @o(a = "/taskwinning.c")
    Observable<BaseBean<List>> selectWorker(@c_2(a = "user_id") String user_id,
                                    @c_2(a = "worker_id") String worker_user_id,
                                    @c_2(a = "task_id") int task_id);

    /**
     * task_id is a String here, though every other task call takes an int. worker_user_id comes
     * first and user_id last, both Strings, so their order is not checked.
     */
    @e
    @o(a = "/workerdetail.c")
    Observable<BaseBean<WorkerDetailBean>> getWorkerDetail(@c_2(a = "worker_user_id") String worker_user_id,
                                                   @c_2(a = "task_id") String task_id,
                                                   @c_2(a = "user_id") String user_id);

    /**
     * The comment list is paged by page alone.
     */
    @e
    @o(a = "/getCommentList.c")
    Observable<BaseBean<List<WorkerCommentBean>>> getCommentList(@c_2(a = "user_id") String user_id,
                                                         @c_2(a = "page") int page);

    /**
     * The two ratings and content are Strings, and detail_id and type are ints. The five String
     * arguments can be swapped without a compile error.
     */
    @e
    @o(a = "/assessWorker.c")
    Observable<BaseBean<List>> assessWorker(@c_2(a = "user_id") String user_id,
                                    @c_2(a = "detail_id") int detail_id,
                                    @c_2(a = "type") int type,
                                    @c_2(a = "obj_user_id") String obj_user_id,
                                    @c_2(a = "serve_integral") String serve_integral,
                                    @c_2(a = "ability_integral") String ability_integral,
                                    @c_2(a = "content") String content,
                                    @c_2(a = "img") String img);

    /**
     * goods_id is an int here.
     */
    @e
    @o(a = "/goodsdetail.c")
    Observable<BaseBean<GoodsDetailBean>> getGoodsDetail(@c_2(a = "user_id") String user_id,
                                                 @c_2(a = "goods_id") int goods_id);

    /**
     * No page parameter is taken, so the whole cart comes in one response.
     */
    @e
    @o(a = "/goodsCartList.c")
    Observable<BaseBean<List<GoodsCartListBean>>> getGoodsCartList(@c_2(a = "user_id") String user_id);

    /**
     * All four trailing arguments are ints (goods_id, goods_number, sku_id, room_id), so their
     * order is not checked. sku_id is an int here but a String in goodsCartAdd and
     * goodsCartDelete.
     */
    @e
    @o(a = "/goodsorderconfirm.c")
    Observable<BaseBean<SubmitOrderBean>> getSubmitOrder(@c_2(a = "user_id") String user_id,
                                                 @c_2(a = "goods_id") int goods_id,
                                                 @c_2(a = "goods_number") int goods_number,
                                                 @c_2(a = "sku_id") int sku_id,
                                                 @c_2(a = "room_id") int room_id);

    /**
     * cart_id is a String here, as in cartCreateOrder.
     */
    @e
    @o(a = "/confirmOrderCart.c")
    Observable<BaseBean<SubmitAllCartBean>> getConfirmOrderCart(@c_2(a = "user_id") String user_id,
                                                        @c_2(a = "cart_id") String cart_id);

    /**
     * province, city, district and is_default are ints, and the rest are Strings.
     */
    @e
    @o(a = "/adduseraddr.c")
    Observable<BaseBean<AddAddressBean>> addUserAddress(@c_2(a = "user_id") String user_id,
                                                @c_2(a = "consignee") String consignee,
                                                @c_2(a = "mobile") String mobile,
                                                @c_2(a = "province") int province,
                                                @c_2(a = "city") int city,
                                                @c_2(a = "district") int district,
                                                @c_2(a = "address") String address,
                                                @c_2(a = "is_default") int is_default);

    /**
     * The order here is goods_id, address_id, goods_number, order_note, sku_id, which differs from
     * getSubmitOrder. Values carried from that call need to be placed by name.
     */
    @e
    @o(a = "/createorder.c")
    Observable<BaseBean<CreateOrderBean>> createOrder(@c_2(a = "user_id") String user_id,
                                              @c_2(a = "goods_id") int goods_id,
                                              @c_2(a = "address_id") int address_id,
                                              @c_2(a = "goods_number") int goods_number,
                                              @c_2(a = "order_note") String order_note,
                                              @c_2(a = "sku_id") int sku_id);

    /**
     * Goods are passed as a single String in goods_info, not as separate id and count arguments.
     */
    @e
    @o(a = "/createorderAll.c")
    Observable<BaseBean<CreateAllOrderBean>> createAllOrder(@c_2(a = "user_id") String user_id,
                                                    @c_2(a = "address_id") int address_id,
                                                    @c_2(a = "order_note") String order_note,
                                                    @c_2(a = "goods_info") String goods_info);

    /**
     * 购物车创建一个订单
     */
    @e
    @o(a = "/cartCreateOrder.c")
    Observable<BaseBean<CreateCartBean>> cartCreateOrder(@c_2(a = "user_id") String user_id,
                                                 @c_2(a = "cart_id") String cart_id,
                                                 @c_2(a = "address_id") int address_id);

    /**
     * goods_num and sku_id are Strings here, while goods_id is an int.
     */
    @e
    @o(a = "/goodsCartAdd.c")
    Observable<BaseBean<AddShoppingTrolleyBean>> goodsCartAdd(@c_2(a = "user_id") String user_id,
                                                      @c_2(a = "goods_id") int goods_id,
                                                      @c_2(a = "goods_num") String goods_num,
                                                      @c_2(a = "sku_id") String sku_id);

    /**
     * cart_id and goods_num are both Strings, so a swap compiles.
     */
    @e
    @o(a = "/goodsCartcNumUp.c")
    Observable<BaseBean<AddShoppingTrolleyBean>> goodsCartcNumChange(@c_2(a = "user_id") String user_id,
                                                             @c_2(a = "cart_id") String cart_id,
                                                             @c_2(a = "goods_num") String goods_num);

    /**
     * 删除购物车商品
     *
     * @param user_id
     * @param cart_id
     * @param sku_id
     */
    @e
    @o(a = "/goodsCartDelete.c")
    Observable<BaseBean<AddShoppingTrolleyBean>> goodsCartDelete(@c_2(a = "user_id") String user_id,
                                                         @c_2(a = "cart_id") String cart_id,
                                                         @c_2(a = "sku_id") String sku_id);

    /**
     * 提现界面信息
     *
     * @param user_id
     */
    @e
    @o(a = "/userCardList.c")
    Observable<BaseBean<WithdrawInfoBean>> getWithdrawInfo(@c_2(a = "user_id") String user_id);

    /**
     * 提现申请
     *
     * @param user_id
     * @param money_num
     * @param card_id
     */
    @e
    @o(a = "/abortCardMoney.c")
    Observable<BaseBean<List>> withdraw(@c_2(a = "user_id") String user_id,
                                @c_2(a = "money_num") String money_num,
                                @c_2(a = "card_id") int card_id);

    /**
     * 提现记录
     *
     * @param user_id
     */
    @e
    @o(a = "/abortList.c")
    Observable<BaseBean<List<WithdrawRecordBean>>> getWithdrawRecord(@c_2(a = "user_id") String user_id,
                                                             @c_2(a = "page") int page);

    /**
     * 钱包账单
     *
     * @param user_id
     */
    @e
    @o(a = "/getUserWalletList.c")
    Observable<BaseBean<List<WalletRecordBean>>> getWalletRecord(@c_2(a = "user_id") String user_id,
                                                         @c_2(a = "log_type") int log_type,
                                                         @c_2(a = "page") int page,
                                                         @c_2(a = "money_type") String money_type);

    /**
     * 钱包个人账户
     *
     * @param user_id
     */
    @e
    @o(a = "/getUserMoney.c")
    Observable<BaseBean<UserMoneyBean>> getUserMoney(@c_2(a = "user_id") String user_id);

    /**
     * This takes no arguments.
     */
    @f(a = "/bankList.c")
    Observable<BaseBean<List<BankBean>>> getBankList();

    /**
     * 添加银行卡
     *
     * @param user_id
     * @param card_name
     * @param card_number
     * @param card_type
     */
    @e
    @o(a = "/addBankCard.c")
    Observable<BaseBean<AddBankCardBean>> addBankCard(@c_2(a = "user_id") String user_id,
                                              @c_2(a = "card_name") String card_name,
                                              @c_2(a = "card_number") String card_number,
                                              @c_2(a = "card_type") String card_type);

    /**
     * 银行账户
     *
     * @param user_id
     */
    @e
    @o(a = "/cardList.c")
    Observable<BaseBean<List<BankCardBean>>> getBankCardList(@c_2(a = "user_id") String user_id);

    /**
     * 银行账户详情
     *
     * @param user_id
     */
    @e
    @o(a = "/cardDetail.c")
    Observable<BaseBean<BankCardBean>> getBankCardDetail(@c_2(a = "user_id") String user_id,
                                                 @c_2(a = "card_id") int card_id);

    /**
     * card_id is an int, as in getBankCardDetail and withdraw.
     */
    @e
    @o(a = "/cardUntied.c")
    Observable<BaseBean<List>> unbindBankCard(@c_2(a = "user_id") String user_id,
                                      @c_2(a = "card_id") int card_id);

    //========================我的钱包账单===========================//
    @e
    @o(a = "/accountList.c")
    Observable<BaseBean<List<BillBean>>> getBillList(@c_2(a = "user_id") String user_id,
                                             @c_2(a = "type") int type,
                                             @c_2(a = "page") int page);

    /**
     * 用户账单详情
     *
     * @param user_id
     */
    @e
    @o(a = "/accountDetail.c")
    Observable<BaseBean<BillDetailBean>> getBillDetail(@c_2(a = "user_id") String user_id,
                                               @c_2(a = "type") int type,
                                               @c_2(a = "page") int page,
                                               @c_2(a = "room_id") int room_id);

    /**
     * device_tokens is a single String.
     */
    @e
    @o(a = "/umengToken.c")
    Observable<BaseBean<List>> umengToken(@c_2(a = "user_id") String user_id,
                                  @c_2(a = "device_tokens") String device_tokens);

    /**
     * The path is inviteTask while the method is inviteTender. The worker id goes under the key
     * "worker_user_id", whereas selectWorker sends it under "worker_id".
     */
    @e
    @o(a = "/inviteTask.c")
    Observable<BaseBean<List>> inviteTender(@c_2(a = "user_id") String user_id,
                                    @c_2(a = "task_id") int task_id,
                                    @c_2(a = "worker_user_id") String worker_user_id);

    /**
     * The order here is type, page, keyword, start_time, city_id. keyword and start_time are both
     * Strings, so swapping them compiles.
     */
    @e
    @o(a = "/search.c")
    Observable<BaseBean<SearchBean>> getSearchList(@c_2(a = "type") int type,
                                           @c_2(a = "page") int page,
                                           @c_2(a = "keyword") String keyword,
                                           @c_2(a = "start_time") String start_time,
                                           @c_2(a = "city_id") int city_id);


    //====================上传图片======================//
    @l
    @o(a = "/uploadimg.c")
    Observable<BaseBean<List<String>>> uploadImg(@q y.b_2 file);

    /**
     * 多图上传
     *
     * @param files
     */
    @o(a = "/uploadimgs.c")
    Observable<BaseBean<List<String>>> uploadImgs(@a_2 y files);

    /**
     * The five room counts are Strings in the order bedroom, living, kitchen, wc, balcony. None of
     * them is checked by the compiler. room_id and room_type are ints and come last.
     */
    @e
    @o(a = "/addroom.c")
    Observable<BaseBean<AddRoomBean>> addRoom(@c_2(a = "user_id") String user_id,
                                      @c_2(a = "lat") String lat,
                                      @c_2(a = "lng") String lng,
                                      @c_2(a = "address") String address,
                                      @c_2(a = "task_img") String task_img,
                                      @c_2(a = "bedroom_num") String bedroom_num,
                                      @c_2(a = "living_num") String living_num,
                                      @c_2(a = "kitchen_num") String kitchen_num,
                                      @c_2(a = "wc_num") String wc_num,
                                      @c_2(a = "balcony_num") String balcony_num,
                                      @c_2(a = "room_id") int room_id,
                                      @c_2(a = "room_type") int room_type);

    /**
     * album is a single String.
     */
    @e
    @o(a = "/editroom.c")
    Observable<BaseBean<List>> editRoom(@c_2(a = "user_id") String user_id,
                                @c_2(a = "room_id") int room_id,
                                @c_2(a = "album") String album);

    /**
     * The bill id comes first, then room_id, both ints, so a swap compiles.
     */
    @e
    @o(a = "/delbill.c")
    Observable<BaseBean<List>> deleteBill(@c_2(a = "id") int id,//账单id
                                  @c_2(a = "room_id") int room_id,
                                  @c_2(a = "user_id") String user_id);
}
