/*
 * Shows the about screen: a title, the app version name prefixed with V, and a protocol link that
 * opens a web page inside WebViewFragment. initData is empty because the screen loads no data.
 */
package com.normezo.jjx.ui.mine.ui;


import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.common.ui.WebViewFragment;
import com.normezo.jjx.util.AppUtils;

import java.util.concurrent.TimeUnit;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;

    public static AboutFragment newInstance() {

        return new AboutFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initView() {

        mTvTitle.setText("关于我们");
        // For example, version name 1.2.0 is shown as V1.2.0.
        mTvVersion.setText("V" + AppUtils.getVersionName(_mActivity));
        // throttleFirst passes the first click and drops the rest for two seconds, so a quick
        // double tap starts the web page only once.
        RxView.clicks(mTvProtocol)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(click -> {
                    start(WebViewFragment.newInstance("http://www.shop.example/userProtocol.c", "居居侠服务协议"));
                });
    }

    @Override
    protected void initData() {

    }
}
