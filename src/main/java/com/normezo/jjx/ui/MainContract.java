/*
 * Pairs the main screen's presenter and view. The presenter starts the update, room and user
 * requests, and the view receives the update details and the publish check, with showTag passed
 * back unchanged.
 */
package com.normezo.jjx.ui;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

import java.util.List;

public interface MainContract {

    abstract class Presenter extends BasePresenter<MainView>{
        public abstract void checkUpdate();
        public abstract void loadRoomList(int showTag);
        public abstract void loadUserInfo();
    }

    interface MainView extends BaseView{
        void checkPublishPermission(boolean isPublish, int showTag);

        void showUpgradeDialog(boolean isImportant, String versionName, List<String> updateResult, String downUrl);
    }
}
