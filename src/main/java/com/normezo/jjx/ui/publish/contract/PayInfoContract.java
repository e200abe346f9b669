/*
 * Loads payment information for a task. loadPayInfo takes the task id, and the view receives the
 * result in showPayInfo.
 */
package com.normezo.jjx.ui.publish.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.publish.bean.TaskPayInfoBean;

public interface PayInfoContract {

    interface PayInfoView extends BaseView{
        void showPayInfo(TaskPayInfoBean bean);
    }

    abstract class PayInfoPresenter extends BasePresenter<PayInfoView> {
        public abstract void loadPayInfo(int task_id);
    }
}
