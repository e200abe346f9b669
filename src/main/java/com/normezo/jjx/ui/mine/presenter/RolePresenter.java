/*
 * Loads the current user's role data and switches the user to another role. Both requests run
 * through a ProgressObserver built from mContext, so setContext must come first. Loading passes a
 * RoleBean straight to the view. Switching reports success through onRoleSwitched and does not
 * reload the role data itself.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.mine.bean.RoleBean;
import com.normezo.jjx.ui.mine.wallet.RoleContract;
import com.normezo.jjx.user.UserManager;

import java.util.List;

/**
 * 角色
 */
public class RolePresenter extends RoleContract.RolePresenter {

    /**
     * Read only when a request is built, so a context set later does not affect a request already
     * started.
     */
    private Context mContext;

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void loadRole() {
        addSubscrition(mApiService.getRoleList(UserManager.getUserId()),
                new ProgressObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        handleRole((RoleBean) data);
                    }

                    public void handleRole(RoleBean banners) {
                        // The RoleBean goes to the view unchanged. Its parameter name does not
                        // reflect its type.
                        mView.showRole(banners);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.showTips(msg);
                    }
                }, mContext));
    }

    @Override
    public void switchRole(String role) {
        addSubscrition(mApiService.updateUserRole(UserManager.getUserId(), role),
                new ProgressObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // The returned list is not read. Any successful response counts as a
                        // completed switch.
                        handleSwitch((List) data);
                    }

                    public void handleSwitch(List banners) {
                        mView.onRoleSwitched();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        // On a failed switch the view first enters its empty-role state, then the
                        // server message is shown.
                        mView.showRoleEmpty();
                        mView.showTips(msg);
                    }
                }, mContext));
    }
}
