/*
 * Runs three server requests for the message screen and routes each result to the view. These are
 * the city list, a page of the user's messages, and the deletion of one message. Each request is
 * registered through addSubscrition with a NormalObserver wrapping an ApiCallBack, whose onSuccess
 * or onFailure calls the matching view method. The inherited mPage counter is shared across
 * loadMessages calls and advances only after a page arrives.
 */
package com.normezo.jjx.ui.message.presenter;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.message.bean.MsgBean;
import com.normezo.jjx.ui.message.view.MessageContract;
import com.normezo.jjx.ui.task.bean.CityBean;

import java.util.List;

public class MessagePresenterImpl extends MessageContract.MessagePresenter {

    @Override
    public void loadCities() {
        addSubscrition(mApiService.getAddress(), new NormalObserver(new ApiCallBack<CityBean>() {
            @Override
            public void onSuccess(CityBean model) {
                onCitiesLoaded(model);
            }

            public void onCitiesLoaded(CityBean cityBean) {
                mView.showCities(cityBean);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                // Network failures get the no-network state; any other failure gets the generic
                // error state.
                if (isNetWorkError) {
                    mView.showNoNetwork();
                } else {
                    mView.showError();
                }
            }
        }));
    }

    @Override
    public void loadMessages() {
        addSubscrition(mApiService.getMsg(UserManager.getUserId(), mPage), new NormalObserver(new ApiCallBack<List<MsgBean>>() {
            @Override
            public void onSuccess(List<MsgBean> model) {
                onMessagesLoaded(model);
            }

            public void onMessagesLoaded(List<MsgBean> list) {
                // Page 1 clears the state layout and the refresh indicator, shows the empty state
                // if nothing came back, and calls loadMore on the view.
                if (mPage == 1) {
                    mView.hideStateLayout();
                    mView.setRefreshing(false);
                    if (list.isEmpty()) {
                        mView.showEmpty();
                    }
                    mView.loadMore();
                } else {
                    if (list.isEmpty()) {
                        mView.setRefreshing(true);
                    }
                    mView.refresh();
                }
                mView.showMessages(list);
                // Only a successful page advances the counter, so a failed request retries the
                // same page. For example, after pages 1 and 2 succeed mPage is 3, and a failure
                // leaves it at 3.
                mPage++;
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                // loadMore is called first on every failure, whatever the kind of error.
                mView.loadMore();
                if (isNetWorkError) {
                    mView.showNoNetwork();
                } else {
                    mView.showError();
                }
            }
        }));
    }

    @Override
    public void deleteMessage(int msgId) {
        // The returned list of strings is ignored. Failure shows the server's message as a tip
        // rather than a network or error state.
        addSubscrition(mApiService.deleteMsg(UserManager.getUserId(), msgId), new NormalObserver(new ApiCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> model) {
                onDeleteSuccess(model);
            }

            public void onDeleteSuccess(List<String> deleteSuccess) {
                mView.showDeleteSuccess();
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }));
    }
}
