package com.normezo.jjx.http;

import a.a.a.b.a_2;
import a.a.ab;
import a.a.ah;
import a.a.m.b_2;

/**
 * 功能描述：线程调度者：处理工作线程和主线程中间交换问题。
 */
public class RxSchedulers {
    /**
     * Generic, so one transformer serves any stream type and the element type passes through
     * unchanged.
     */
    public static <T> ah<T, T> io_main() {
        return upstream -> upstream.c(b_2.b()).a(a_2.a()).f(b_2.b());
    }
}
