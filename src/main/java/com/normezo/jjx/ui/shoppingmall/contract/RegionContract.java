/*
 * Pairs a view that shows the region list and is told when an address is saved with a presenter
 * that loads regions and saves an address. In saveAddress, areaid is a String while the other ids
 * are ints.
 */
package com.normezo.jjx.ui.shoppingmall.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.shoppingmall.bean.RegionBean;

import java.util.List;

public interface RegionContract {
    interface RegionView extends BaseView {
        void showRegions(List<RegionBean> regions);
        void onAddressSaved();
    }

    abstract class RegionPresenter extends BasePresenter<RegionView> {
        public abstract void loadRegions();
        public abstract void saveAddress(String address, String remark,int id,int provinceid,int cityid,String areaid,int isdefault);

    }
}
