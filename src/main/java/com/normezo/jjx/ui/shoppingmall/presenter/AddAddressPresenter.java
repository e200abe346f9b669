/*
 * Drives the add-address screen: loadRegions fetches the region list for the view, and saveAddress
 * checks the form fields before posting a new address for the current user. Both requests go
 * through a ProgressObserver built from the context field, so setContext is expected before either
 * call. Results and error messages return to the view through mView.
 */
package com.normezo.jjx.ui.shoppingmall.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.shoppingmall.contract.RegionContract;
import com.normezo.jjx.ui.shoppingmall.bean.AddAddressBean;
import com.normezo.jjx.ui.shoppingmall.bean.RegionBean;

import java.util.List;

public class AddAddressPresenter extends RegionContract.RegionPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadRegions() {
        addSubscrition(mApiService.getRegionList(), new ProgressObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Unchecked cast: the response object is assumed to be the region list.
                onRegionsLoaded((List<RegionBean>) o);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }

            private void onRegionsLoaded(List<RegionBean> regionBeans) {
                mView.showRegions(regionBeans);
            }
        }, context));
    }

    @Override
    public void saveAddress(String address, String phone, int province, int city, int county, String detail, int isDefault) {
        if (TextUtils.isEmpty(address)) {
            mView.showTips("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            mView.showTips("请填写手机号");
            return;
        }
        if (province == 0) {
            mView.showTips("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            mView.showTips("请填写详细地址");
            return;
        }

        addSubscrition(mApiService.addUserAddress(UserManager.getUserId(), address, phone, province, city, county, detail, isDefault), new ProgressObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                onAddressSaved((AddAddressBean) o);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }

            private void onAddressSaved(AddAddressBean addAddressBean) {
                // The response body is not read, and success alone tells the view the address was
                // saved.
                mView.onAddressSaved();
            }
        }, context));
    }
}
