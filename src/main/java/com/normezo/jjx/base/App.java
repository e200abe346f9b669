/*
 * Sets up process-wide state when the app starts: it keeps the application context and a
 * main-thread Handler in statics, registers default refresh header and footer builders, and starts
 * crash reporting, Umeng analytics and push, and WeChat platform settings. Incoming pushes update
 * the stored message badge count and post EventBus events. A custom-action tap on a notification
 * opens MessageDetailActivity. A successful push registration saves the device token and uploads
 * it with the current user id. getContext and getMainHandler return null until onCreate has run,
 * so helpers such as ToastUtils depend on it running first.
 */
package com.normezo.jjx.base;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.multidex.MultiDex;

import com.bumptech.glide.request.target.ViewTarget;
import com.normezo.jjx.R;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.util.LogUtils;
import com.normezo.jjx.util.PreferenceUtils;
import com.normezo.jjx.util.ToastUtils;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ApiClient;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.http.RxSchedulers;
import com.normezo.jjx.ui.message.event.AddMsgNumEvent;
import com.normezo.jjx.ui.message.event.RefreshMsgEvent;
import com.normezo.jjx.ui.message.ui.MessageDetailActivity;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class App extends Application {

    private static Context mContext;
    private static Handler mMainHandler;
    public static int mRoomId;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // The static block runs once when the class loads, so every SmartRefreshLayout created
            // later without its own header or footer gets these builders.
            layout.setPrimaryColorsId(android.R.color.white, android.R.color.black);//全局设置主题颜色
            return new WaterDropHeader(context);//指定为水滴Header
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            layout.setPrimaryColorsId(android.R.color.white, android.R.color.black);
            return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Footer
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // onCreate runs on the main thread, so this no-argument Handler is bound to the main
        // looper and getMainHandler can post work to the UI thread.
        mMainHandler = new Handler();
        CrashReport.initCrashReport(mContext, "YOUR_BUGLY_APP_ID", true);//开启bug收集
        // Glide keeps its requests under an id of its own, so the views it loads keep their plain tag.
        ViewTarget.setTagId(R.id.glide_tag);

        //初始化umeng统计
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng",  UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        // Push setup comes after UMConfigure.init so that PushAgent is configured on top of the
        // common SDK initialization.
        initPush();

        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
    }

    private void initPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //消息处理
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                LogUtils.error("推送json：" + uMessage.getRaw().toString());
                //接受消息气泡数量
                try {
                    // A message whose "extra" object lacks an int "msg_num" throws JSONException
                    // here, so nothing is stored and neither event is posted. The notification is
                    // still built below. For extra {"msg_num":3}, the stored value becomes 3,
                    // replacing any earlier count rather than adding to it.
                    JSONObject extra = uMessage.getRaw().getJSONObject("extra");
                    int msgNum = extra.getInt("msg_num");
                    PreferenceUtils.putIntPref(mContext,"push_msg_num",msgNum);
                    EventBus.getDefault().post(new AddMsgNumEvent());
                    EventBus.getDefault().post(new RefreshMsgEvent());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The default notification is returned whether or not the badge data parsed, so
                // every push is still shown.
                return super.getNotification(context, uMessage);
            }
        });
        //消息点击
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler(){
            @Override
            public void launchApp(Context context, UMessage msg) {
                // This handler, openUrl and openActivity keep the library's default behaviour and
                // only add a log line.
                super.launchApp(context, msg);
                LogUtils.error("点击：" + msg.getRaw().toString());
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
                LogUtils.error("点击：" + msg.getRaw().toString());

            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                LogUtils.error("点击：" + msg.getRaw().toString());
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Unlike the other click handlers, this one does not call super. Instead it opens
                // the message detail screen using the int "msg_id" from the message's extra
                // object; if that is missing, no screen opens.
                LogUtils.error("点击：" + msg.getRaw().toString());
                //跳转到详情
                try {
                    Intent intent = new Intent(mContext, MessageDetailActivity.class);
                    intent.putExtra("msgId",msg.getRaw().getJSONObject("extra").getInt("msg_id"));
                    // startActivity here resolves to the Application, which is not an Activity, so
                    // Android requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //获取device_token
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The token is saved locally before the upload, so it is kept even when the upload
                // below fails.
                PreferenceUtils.putStringPref(mContext,"device_token", deviceToken);

                //上传device_token
                ApiClient.getInstance().createShowApi()
                        .umengToken(UserManager.getUserId(),deviceToken)
                        .compose(RxSchedulers.io_main())
                        .subscribe(new NormalObserver<>(new ApiCallBack<List>() {
                            @Override
                            public void onSuccess(List result) {
                                LogUtils.error("deviceToken upload succ");
                            }

                            @Override
                            public void onFailure(String msg, int code, boolean isJsonError) {
                                // An upload failure is shown to the user as a toast carrying the
                                // server or client message.
                                ToastUtils.showToast(msg);
                            }
                        }));
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.error("注册失败："+"-------->  "+"s:"+s+",s1:"+s1);
            }
        });
        mPushAgent.onAppStart();
    }

    /**
     * attachBaseContext runs before onCreate, so MultiDex is installed before any class from a
     * secondary dex file is loaded by the startup code.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //初始化MultiDex
        MultiDex.install(this);
    }

    public static Context getContext() {
        return mContext;
    }

    public static Handler getMainHandler() {
        return mMainHandler;
    }
}
