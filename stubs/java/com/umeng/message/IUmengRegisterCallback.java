// Stands in for Umeng push's IUmengRegisterCallback: the answer to a device's push registration.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
