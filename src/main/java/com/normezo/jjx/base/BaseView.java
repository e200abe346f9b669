package com.normezo.jjx.base;

/**
 * What every presenter may ask of its screen.
 */
public interface BaseView {
    void showTips(String msg);

    void showProgress();

    void hideProgress();

    void showEmpty();

    void showError();

    void showNoNetwork();

    void hideStateLayout();
}
