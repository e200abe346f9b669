/*
 * Defines the view and presenter pair for creating a task. The presenter loads roles, creates the
 * task and searches workers by keyword, role, page and location. Each result comes back through
 * the matching view callback: showRole, showTaskId or showWorkers.
 */
package com.normezo.jjx.ui.publish.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.mine.bean.RoleBean;
import com.normezo.jjx.ui.task.bean.WorkerBean;

import java.util.List;

public interface CreateTaskContract {

    interface CreateTaskView extends BaseView{
        void showRole(RoleBean roleBean);
        void showTaskId(int data);
        void showWorkers(List<WorkerBean> result);
    }

    abstract class CreateTaskPresenter extends BasePresenter<CreateTaskView> {
        public abstract void loadRoles();
        public abstract void createTask(int role_id,String task_content,String task_money,String number,
                                        String task_img,String location,String remark);
        public abstract void loadWorkers(String key_word,int role_id,int page_index,String location);
    }

}
