/*
 * Validates the create-task form and sends it to the server, and also loads the worker list and
 * the role list. Each method starts one request through mApiService, registers it with
 * addSubscrition, and reports back only through mView. Success data goes to a show method and any
 * failure message goes to showTips. createTask and loadRoles hand the context field to
 * ProgressObserver, so it is null unless setContext ran first. loadWorkers uses NormalObserver and
 * does not use the context.
 */
package com.normezo.jjx.ui.publish.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.mine.bean.RoleBean;
import com.normezo.jjx.ui.publish.bean.CreateTaskBean;
import com.normezo.jjx.ui.publish.contract.CreateTaskContract;
import com.normezo.jjx.ui.task.bean.WorkerBean;

import java.util.List;

/**
 * 功能：创建任务
 */

public class CreateTaskPresenter extends CreateTaskContract.CreateTaskPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void createTask(int room_id, String name, String price, String count, String unit, String total_price, String note) {
        // Fields are checked in form order. The first empty one shows its prompt and returns, so
        // no request is sent. TextUtils.isEmpty is true only for null or length 0, so a value made
        // of spaces passes.
        if (TextUtils.isEmpty(name)) {
            mView.showTips("请输入任务名称");
            return;
        }

        if (TextUtils.isEmpty(price)) {
            mView.showTips("请输入任务单价");
            return;
        }

        if (TextUtils.isEmpty(count)) {
            mView.showTips("请输入任务数量");
            return;
        }

        if (TextUtils.isEmpty(unit)) {
            mView.showTips("请输入任务单位，没有则填无");
            return;
        }

        if (TextUtils.isEmpty(total_price)) {
            mView.showTips("请输入任务合计总价");
            return;
        }

        if (TextUtils.isEmpty(note)) {
            mView.showTips("请输入任务说明");
            return;
        }

        // The API takes its arguments in a different order from this method's parameters:
        // total_price and note come before price, count and unit. Keep the two in step when
        // editing. Values are sent as the entered strings, and nothing here checks total_price
        // against price times count.
        addSubscrition(mApiService.createTask(UserManager.getUserId(), room_id, name, total_price, note, price, count, unit), new ProgressObserver(new ApiCallBack<CreateTaskBean>() {
            @Override
            public void onSuccess(CreateTaskBean createTaskBean) {
                mView.showTips("提交成功");
                mView.showTaskId(createTaskBean.getTask_id());
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }
        }, context));

    }

    @Override
    public void loadWorkers(String name, int user_id, int dis_type, String user_ids) {
        // This method never changes mPage, so repeated calls with the same arguments request the
        // same page.
        addSubscrition(mApiService.getWorkerList(mPage, name, user_id, dis_type, user_ids), new NormalObserver<List<WorkerBean>>(new ApiCallBack<List<WorkerBean>>() {
            @Override
            public void onSuccess(List<WorkerBean> workerBean) {
                mView.showWorkers(workerBean);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }
        }));
    }

    @Override
    public void loadRoles() {
        addSubscrition(mApiService.getRoleList(UserManager.getUserId()), new ProgressObserver(new ApiCallBack<RoleBean>() {
            @Override
            public void onSuccess(RoleBean roleBean) {
                mView.showRole(roleBean);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }
        }, context));
    }
}
