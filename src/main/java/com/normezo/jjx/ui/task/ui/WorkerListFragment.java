/*
 * Lists workers with paging and a debounced keyword search, then either returns the tapped worker
 * to the previous screen or opens WorkerDetailFragment. The page counter lives in
 * WorkerListPresenter.mPage: search and pull-to-refresh set it to 1 before loadWorkers, load-more
 * calls loadWorkers without touching it, and showWorkers reads it to replace or append. initView
 * creates the search subscription and onDestroyView disposes it. With taskId 0, a tap returns the
 * worker's id and nick through setFragmentResult; otherwise it opens the detail for that task.
 */
package com.normezo.jjx.ui.task.ui;

import io.reactivex.disposables.Disposable;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.task.adapter.WorkListAdapter;
import com.normezo.jjx.ui.task.bean.WorkerBean;
import com.normezo.jjx.ui.task.contract.WorkerListContract;
import com.normezo.jjx.ui.task.presenter.WorkerListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WorkerListFragment extends BaseFragment<WorkerListPresenter> implements WorkerListContract.WorkerListView {


    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    private List<WorkerBean> workers;
    private WorkListAdapter adapter;
    /**
     * The last searched text, reused by refresh and load-more so paging stays on the same search;
     * starts empty.
     */
    private String keyword = "";
    /**
     * 0 when no task was given, which puts item taps into pick-and-return mode.
     */
    private int taskId;
    /**
     * Only forwarded to loadWorkers.
     */
    private int taskDetailId;
    private Disposable searchDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTvTitle.setText("师傅列表");
        taskId = getArguments().getInt("taskId");
        taskDetailId = getArguments().getInt("taskDetailId");

        // Emits only after 1500 ms without typing. It then runs on the main thread, shows or hides
        // the cancel and clear controls, hides the keyboard and reloads page 1. RxTextView also
        // emits the current text on subscribe, so a first load with an empty keyword starts from
        // here too.
        searchDisposable = RxTextView.textChanges(mEtSearch).debounce(1500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(charSequence -> {
            if (charSequence.toString().length() > 0) {
                mTvCancel.setVisibility(View.VISIBLE);
                mIvClear.setVisibility(View.VISIBLE);
            } else {
                mTvCancel.setVisibility(View.GONE);
                mIvClear.setVisibility(View.GONE);
            }
            hideSoftInput();
            keyword = mEtSearch.getText().toString();
            mPresenter.mPage = 1;
            mPresenter.loadWorkers(keyword, taskId, taskDetailId);
        });

        workers = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new WorkListAdapter(R.layout.adapter_worker_list, workers, _mActivity);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider));
        mRvContent.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            //没有任务时把所选师傅返回给上一页
            if (taskId == 0) {
                Bundle bundle = new Bundle();
                // Returned under the keys workerId and workerName with request code 0; the caller
                // must read those same keys.
                bundle.putString("workerId", workers.get(position).getUser_id());
                bundle.putString("workerName", workers.get(position).getUser_nick());
                setFragmentResult(0, bundle);
                pop();
            } else {
                start(WorkerDetailFragment.newInstance(workers.get(position).getUser_id(), taskId));
            }
        });

    }


    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The state layout's retry hides the layout and starts an automatic refresh, which runs
        // the refresh listener below.
        mStateLayout.setClickRefreshListener(v -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });

        mSrlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.mPage = 1;
            mPresenter.loadWorkers(keyword, taskId, taskDetailId);
        });

        // Load-more does not reset mPage, so loadWorkers runs with the presenter's current page.
        mSrlContent.setOnLoadmoreListener(refreshLayout -> {
            mPresenter.loadWorkers(keyword, taskId, taskDetailId);
        });
    }

    @Override
    public void showWorkers(List<WorkerBean> workerBeans) {
        // Any first page, even an empty one, is treated as a reset and replaces the list.
        if (mPresenter.mPage == 1) {
            workers.clear();
            adapter.notifyDataSetChanged();
            // The field is replaced by the incoming list and handed to the adapter, so later taps
            // index into this list.
            this.workers = workerBeans;
            adapter.setNewData(workers);
        } else {
            adapter.addData(workerBeans);
        }
    }

    @Override
    public void loadMore() {
        // Ends the pull-to-refresh animation.
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {
        // Ends the load-more animation.
        mSrlContent.finishLoadmore();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Passes the flag to setLoadmoreFinished; true stops further load-more.
        mSrlContent.setLoadmoreFinished(refreshing);
    }

    @OnClick({R.id.iv_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text goes through the debounced search, which then reloads page 1
                // with an empty keyword and hides both controls.
                mEtSearch.setText("");
                break;
            case R.id.tv_cancel:
                mEtSearch.setText("");
                // Cancel hides itself at once; the clear icon hides when the debounced search
                // runs.
                mTvCancel.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // A keyword still in the debounce when the screen closes must not reach the unbound views.
        searchDisposable.dispose();
        super.onDestroyView();
    }

    /**
     * Pass 0 as taskId for pick-and-return mode; taskDetailId is only forwarded to loadWorkers.
     */
    public static WorkerListFragment newInstance(int taskId, int taskDetailId) {
        WorkerListFragment workerListFragment = new WorkerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("taskId", taskId);
        bundle.putInt("taskDetailId", taskDetailId);
        workerListFragment.setArguments(bundle);
        return workerListFragment;
    }
}
