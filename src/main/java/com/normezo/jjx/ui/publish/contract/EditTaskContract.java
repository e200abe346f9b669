/*
 * Pairs a view and a presenter for editing a task. loadTask answers through showTask, uploadImages
 * through showImages with a list of strings, and saveTask through showSaveResult with an integer
 * code. The room id and task id together identify the task for loading and saving.
 */
package com.normezo.jjx.ui.publish.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.publish.bean.EditTaskBean;

import java.io.File;
import java.util.List;

public interface EditTaskContract {

    interface EditTaskView extends BaseView{
        void showTask(EditTaskBean bean);
        void showImages(List<String> images);
        void showSaveResult(int code);
    }

    abstract class EditTaskPresenter extends BasePresenter<EditTaskView> {
        public abstract void loadTask(int room_id,int task_id);
        public abstract void uploadImages(List<File> images);
        public abstract void saveTask(int room_id,int task_id,String task_img,String items,
                                      String add_items);
    }
}
