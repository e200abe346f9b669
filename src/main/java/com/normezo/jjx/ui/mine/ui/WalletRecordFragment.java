/*
 * Wallet statement screen: a tab pager over three WalletRecordChildFragment pages, created with
 * indexes 0, 1 and 2, plus a bottom dialog for choosing a record type. initView hides the
 * inherited title views and builds both the pager and the six dialog labels. The first tap on the
 * select text builds the dialog once, and every later tap reuses it. Choosing a label dismisses
 * the dialog and posts a TokenHolder on the activity-scoped event bus, so listeners in the same
 * activity receive the chosen type. The back icon pops this fragment.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.adapter.TitledFragmentPagerAdapter;
import com.normezo.jjx.ui.common.event.TokenHolder;
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.util.TabLayoutUtils;
import com.normezo.jjx.widget.SelectRecordDialog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * 钱包流水
 **/

public class WalletRecordFragment extends BaseFragment {

    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tl_content)
    TabLayout mTlContent;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.tv_select)
    TextView mTvSelect;

    private String[] tabTitles;
    private List<Fragment> fragments;
    private TitledFragmentPagerAdapter pagerAdapter;
    /**
     * Null until the first tap on the select text; after that the same dialog instance is shown
     * again.
     */
    private SelectRecordDialog recordDialog;
    /**
     * List order is meaningful: a label's position becomes the type string that is posted when it
     * is picked.
     */
    private List<String> dialogItems;

    @Override
    protected void initView() {
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);

        tabTitles = ResourceUtils.getStringArray(R.array.wallet_record_tab);
        // Deferred through post() so the padding call runs from the view's message queue after
        // initView returns, instead of during setup.
        mTlContent.post(() -> TabLayoutUtils.setTabIndicatorPadding(mTlContent, 45, 45));

        fragments = new ArrayList<>();
        fragments.add(WalletRecordChildFragment.newInstance(0));
        fragments.add(WalletRecordChildFragment.newInstance(1));
        fragments.add(WalletRecordChildFragment.newInstance(2));

        pagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), tabTitles, fragments);
        // With three pages, a limit of 2 keeps every child page alive from any selected tab, so
        // switching tabs does not rebuild pages.
        mVpContent.setOffscreenPageLimit(2);
        mVpContent.setAdapter(pagerAdapter);
        // Tab labels come from the pager adapter, which received tabTitles together with the
        // fragments.
        mTlContent.setupWithViewPager(mVpContent);

        dialogItems = new ArrayList<>();
        dialogItems.add("全部");
        dialogItems.add("任务");
        dialogItems.add("订单");
        dialogItems.add("提现");
        dialogItems.add("房屋余额");
        dialogItems.add("记账");
    }

    @Override
    protected void initData() {

    }

    public static WalletRecordFragment newInstance() {
        return new WalletRecordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_record;
    }

    @OnClick({R.id.iv_child_back, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back:
                pop();
                break;
            case R.id.tv_select:
                // The listener below refers to recordDialog, which is assigned when this builder
                // chain returns and before any item can be clicked.
                if (recordDialog == null) {
                    recordDialog = SelectRecordDialog.builder(_mActivity)
                            .setGravity(Gravity.BOTTOM)
                            .setAnimStyle(R.style.BottomInDialogAnim)
                            .build()
                            .setRecords(dialogItems)
                            .setItemClickListener((adapter, itemView, i) -> {
                                // i indexes dialogItems: for example, picking 提现 at index 3 posts
                                // TokenHolder("3"), and picking 全部 at index 0 posts an empty
                                // string.
                                recordDialog.dismiss();
                                // position 0 means "all", sent as an empty type
                                EventBusActivityScope.getDefault(_mActivity).post(new TokenHolder(i == 0 ? "" : String.valueOf(i)));
                            });
                }
                recordDialog.show();

                break;
            default:

                break;
        }
    }
}
