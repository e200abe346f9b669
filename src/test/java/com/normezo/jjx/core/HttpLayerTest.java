/*
 * Checks the app's HTTP helpers against the stub server. It covers NormalObserver passing on data
 * or the envelope's error, the converter's toast rule, ProgressObserver's dialog and its
 * network-error report, and RetryWithDelay's retry count. Requests are composed with io_main, so
 * answers reach the callbacks through the main looper. Tests therefore wait with
 * TestSupport.await, which idles that looper until a Result records a callback. Each test calls
 * TestSupport.server() first, so it starts from the server's seeded data.
 */
package com.normezo.jjx.core;

import com.normezo.jjx.TestSupport;
import com.normezo.jjx.base.BaseBean;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ApiClient;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.http.RetryWithDelay;
import com.normezo.jjx.http.RxSchedulers;
import com.normezo.jjx.ui.MainActivity;
import com.normezo.jjx.ui.mine.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class HttpLayerTest {

    /** What an ApiCallBack was told. */
    static class Result<T> implements ApiCallBack<T> {
        T data;
        String msg;
        int code;
        /**
         * Boxed so it stays null until onFailure sets it; assertFalse on a null value would throw
         * instead of passing.
         */
        Boolean network;
        /**
         * Both callbacks set it, so await ends on either outcome.
         */
        boolean done;

        public void onSuccess(T result) {
            data = result;
            done = true;
        }

        public void onFailure(String msg, int code, boolean isNetworkError) {
            this.msg = msg;
            this.code = code;
            network = isNetworkError;
            done = true;
        }
    }

    @Test
    public void normalObserverHandsOnDataOrTheEnvelopeError() throws Exception {
        TestSupport.server();
        Result<UserInfoBean> ok = new Result<>();
        ApiClient.getInstance().createShowApi().getUserInfo("1").compose(RxSchedulers.io_main())
                .subscribe(new NormalObserver<>(ok));
        TestSupport.await(() -> ok.done);
        // The seed user's mobile proves the data object was unwrapped from the envelope.
        assertEquals("13800000001", ok.data.getUser_mobile());

        Result<UserInfoBean> refused = new Result<>();
        // User 999 is refused by the server. The observer reports this as a failure with the
        // server's message, code 0 and no network error.
        ApiClient.getInstance().createShowApi().getUserInfo("999").compose(RxSchedulers.io_main())
                .subscribe(new NormalObserver<>(refused));
        TestSupport.await(() -> refused.done);
        assertNull(refused.data);
        assertEquals("请先登录", refused.msg);
        assertEquals(0, refused.code);
        assertFalse(refused.network);
    }

    @Test
    public void theConverterToastsMsgOnlyWhenShowIsSetAndItIsNotTheSuccessText() throws Exception {
        TestSupport.server();
        Result<List> sent = new Result<>();
        ApiClient.getInstance().createShowApi().sendYzm("13800000002").compose(RxSchedulers.io_main())
                .subscribe((NormalObserver) new NormalObserver<List>(sent));
        TestSupport.await(() -> sent.done);
        // The send-code answer carries a message to show, so the converter toasts it.
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        Result<UserInfoBean> quiet = new Result<>();
        ApiClient.getInstance().createShowApi().getUserInfo("1").compose(RxSchedulers.io_main())
                .subscribe(new NormalObserver<>(quiet));
        TestSupport.await(() -> quiet.done);
        // The extra idle runs any posted toast before the count is checked, so a zero count means
        // no toast was shown at all.
        TestSupport.idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void progressObserverShowsItsDialogUntilTheAnswerAndReportsNoServer() throws Exception {
        TestSupport.server();
        // With the server stopped, the request fails as unreachable rather than with an error
        // envelope.
        TestSupport.stopServer();
        MainActivity activity = TestSupport.launch();
        Result<UserInfoBean> down = new Result<>();
        ApiClient.getInstance().createShowApi().getUserInfo("1").compose(RxSchedulers.io_main())
                .subscribe(new ProgressObserver<>(down, activity));
        // The dialog must already be showing right after subscribe, before any answer.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.await(() -> down.done);
        assertTrue(down.network);
        // An unreachable server is expected to report code -1 together with network set to true,
        // unlike the refusal above with code 0.
        assertEquals(-1, down.code);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void retryWithDelayRetriesItsCountThenGivesUp() {
        AtomicInteger attempts = new AtomicInteger();
        // Each subscription increments attempts, so the first try plus three retries gives 4.
        // materialize turns the final error into a notification, so blockingLast returns it
        // instead of throwing.
        Throwable error = Observable.<BaseBean>error(new IOException("down"))
                .doOnSubscribe(d -> attempts.incrementAndGet())
                .retryWhen(new RetryWithDelay(3, 1))
                .materialize().blockingLast().getError();
        assertEquals(4, attempts.get());
        // The error that gets through after the retries is the original IOException, not a
        // wrapper.
        assertEquals("down", error.getMessage());
    }
}
