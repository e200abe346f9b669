/*
 * Hosts a room's account pages as four tabs in a ViewPager and offers an add popup that leads to
 * expense, income and recharge entry pages. roomId comes from the arguments set by newInstance and
 * is passed to every tab and entry page. Child fragments open their detail pages through
 * openChildFragment, so those pages start on this fragment's own stack. The back icon pops this
 * fragment.
 */
package com.normezo.jjx.ui.mine.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.adapter.TitledFragmentPagerAdapter;
import com.normezo.jjx.widget.PopupHelper;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class BearEnterAccountFragment extends BaseFragment {

    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tl_content)
    TabLayout mTlContent;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    private String[] tabTitles;
    private List<Fragment> fragments;
    private TitledFragmentPagerAdapter pagerAdapter;
    private PopupHelper addPopup;
    /**
     * Read once from the arguments in initView.
     */
    private int roomId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bear_enter_account;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);

        roomId = getArguments().getInt("roomId");

        tabTitles = ResourceUtils.getStringArray(R.array.charge_account_tab);
        fragments = new ArrayList<>();
        // Tab titles are taken from the string array by position, so this order must match it:
        // bill details, the type 2 list, the type 1 list, then recharge details.
        fragments.add(RoomBillDetailFragment.newInstance(roomId));
        fragments.add(BearEnterAccountChildFragment.newInstance(roomId, 2));
        fragments.add(BearEnterAccountChildFragment.newInstance(roomId, 1));
        fragments.add(RechargeDetailFragment.newInstance(roomId, 2));

        pagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), tabTitles, fragments);
        mVpContent.setAdapter(pagerAdapter);
        // A limit of 3 with four pages keeps every tab alive, so switching tabs does not rebuild
        // them or reload their lists.
        mVpContent.setOffscreenPageLimit(3);
        mTlContent.setupWithViewPager(mVpContent);

        View view = View.inflate(_mActivity, R.layout.popup_bill_add, null);
        // The listeners read addPopup only on click, after it is assigned below, so the later
        // assignment is safe to keep in that order.
        view.findViewById(R.id.tv_add_expenditure).setOnClickListener(v -> {
            addPopup.dismiss();
            // Opens the entry page with 2, the same code the spending tab uses. The income entry
            // below passes 1.
            start(ChargeAccountFragment.newInstance(2, roomId));
        });
        view.findViewById(R.id.tv_bear_enter_account).setOnClickListener(v -> {
            addPopup.dismiss();
            start(ChargeAccountFragment.newInstance(1, roomId));
        });

        view.findViewById(R.id.tv_recharge).setOnClickListener(v -> {
            addPopup.dismiss();
            start(RechargeFragment.newInstance(roomId));
        });

        addPopup = new PopupHelper(view);
        addPopup.createPopupWindow(0);

    }


    //二级页面跳转
    public void openChildFragment(SupportFragment fragment) {
        // Runs start on this fragment, so the detail page replaces the whole tabbed page and not
        // just one tab.
        start(fragment);
    }

    @OnClick({R.id.iv_child_back,R.id.iv_add})
    public void onViewClicked(View view) {
        // Both icons share this handler, so the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.iv_add:
                addPopup.showAsDropDown(view);
                break;
            case R.id.iv_child_back:
                pop();
                break;
        }
    }


    /**
     * Packs roomId into the arguments that initView reads.
     */
    public static BearEnterAccountFragment newInstance(int roomId){
        BearEnterAccountFragment fragment = new BearEnterAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

}
