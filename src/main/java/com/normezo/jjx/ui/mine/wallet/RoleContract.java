/*
 * The view has separate callbacks for a RoleBean and for no role, and switchRole takes its id as a
 * String rather than an int.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.mine.bean.RoleBean;

public interface RoleContract {

    interface RoleView extends BaseView {
        void showRole(RoleBean bean);

        void showRoleEmpty();

        void onRoleSwitched();
    }

    abstract static class RolePresenter extends BasePresenter<RoleView> {
        public abstract void loadRole();

        public abstract void switchRole(String id);
    }
}
