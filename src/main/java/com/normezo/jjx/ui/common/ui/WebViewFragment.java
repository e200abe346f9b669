/*
 * Loads a URL from the arguments in a WebView with JavaScript and DOM storage on. A title
 * argument, when non-empty, is shown at once; otherwise the page's own title fills the title bar
 * once received. Link clicks load inside the same WebView, a page start shows the progress bar
 * that ProgressWebChromeClient receives, and pages with SSL errors are not loaded. Back navigation
 * walks the WebView history before leaving the fragment.
 */
package com.normezo.jjx.ui.common.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.normezo.jjx.R;
import com.normezo.jjx.helper.ProgressWebChromeClient;
import com.normezo.jjx.base.BaseFragment;

public class WebViewFragment extends BaseFragment {
    /**
     * Both strings are read from the arguments in initView.
     */
    private String url;
    private String title;
    private WebSettings webSettings;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initView() {
        url=getArguments().getString("url");
        title=getArguments().getString("title");


        // A fixed title wins; with an empty one, onReceivedTitle below fills it in.
        if(!TextUtils.isEmpty(title)){
            mTvTitle.setText(title);
        }
        webSettings=mWebView.getSettings();
        // 设置Web视图
        // 如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        // Lets pages use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resets the bar to fully visible and opaque at every page start.
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setAlpha(1.0f);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                //证书校验失败时终止加载
                sslErrorHandler.cancel();
            }




        });
        mWebView.setWebChromeClient(new ProgressWebChromeClient(mProgressBar){
            @Override
            public void onReceivedTitle(WebView webView, String t) {
                super.onReceivedTitle(webView, t);

                // For example, with a null title argument and a page titled "Help", the bar shows
                // "Help".
                if(TextUtils.isEmpty(title)){
                    mTvTitle.setText(t);
                }
            }
        });
        mWebView.loadUrl(url);

    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first steps through the page history; only with none left does the fragment handle
        // it.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * Either argument may be empty; an empty title lets the page supply it.
     */
    public static WebViewFragment newInstance(String url,String title) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

}
