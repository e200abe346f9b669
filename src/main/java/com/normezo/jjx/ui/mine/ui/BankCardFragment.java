/*
 * Lists the user's bank cards through the presenter, opens a card's detail page on tap, and opens
 * the add page unless ten cards are already bound. The fragment registers on the activity-scoped
 * event bus in initView and unregisters in onDestroy; each RefreshBankCardEvent reloads the list.
 * The list, adapter and first load are created in onEnterAnimationEnd, so bankCards and adapter
 * stay null until the enter animation has finished.
 */
package com.normezo.jjx.ui.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.wallet.BankCardListContract;
import com.normezo.jjx.ui.mine.adapter.BankCardAdapter;
import com.normezo.jjx.ui.mine.support.RefreshBankCardEvent;
import com.normezo.jjx.ui.mine.bean.BankCardBean;
import com.normezo.jjx.ui.mine.presenter.BankCardListPresenter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCardFragment extends BaseFragment<BankCardListPresenter> implements BankCardListContract.BankCardListView {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.ll_add_bankcard)
    LinearLayout mLlAddBankcard;
    /**
     * Replaced by the presenter's list in showBankCards, so the item click and the limit check
     * always read the list currently shown.
     */
    private List<BankCardBean> bankCards;
    private BankCardAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_card;
    }

    @Override
    protected void initView() {
        EventBusActivityScope.getDefault(_mActivity).register(this);
        mTvTitle.setText("银行卡");

    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        bankCards = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new BankCardAdapter(R.layout.adapter_bankcard, bankCards);
        mRvContent.setAdapter(adapter);
        // Looks bankCards up at click time, so it uses the list set by the latest showBankCards
        // rather than the one passed to the constructor.
        adapter.setOnItemClickListener((adapter, view, position) -> start(BankCardDetailFragment.newInstance(bankCards.get(position))));
        // The presenter is given the activity before the first load.
        mPresenter.setContext(_mActivity);
        mPresenter.loadBankCards();
    }

    @Override
    protected void initData() {

    }

    /**
     * MAIN delivery runs the reload on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBankCard(RefreshBankCardEvent event) {
        mPresenter.loadBankCards();
    }

    @Override
    public void showBankCards(List<BankCardBean> bankCardBeans) {
        // Clearing first means an empty result leaves the adapter on the emptied list with the
        // empty view shown. Otherwise the field and the adapter both switch to the presenter's
        // list.
        bankCards.clear();
        adapter.notifyDataSetChanged();
        if (bankCardBeans.isEmpty()) {
            adapter.setEmptyView((View.inflate(_mActivity, R.layout.layout_bankcard_empty, null)));
        } else {
            bankCards = bankCardBeans;
            adapter.setNewData(bankCards);
        }
    }

    @OnClick({R.id.ll_add_bankcard})
    public void onViewClicked() {
        // With 10 cards, for example, only the tip shows; with 9 the add page opens.
        if (!bankCards.isEmpty() && bankCards.size() >= 10) {
            showTips("最多绑定10张银行卡");
        } else {
            start(AddBankCardFragment.newInstance());
        }
    }


    public static BankCardFragment newInstance() {
        return new BankCardFragment();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the bus drops this fragment when it is destroyed.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

}
