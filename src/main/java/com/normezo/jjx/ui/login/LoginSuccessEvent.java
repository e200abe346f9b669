/*
 * Empty marker event posted on the activity-scoped bus after a successful login.
 */
package com.normezo.jjx.ui.login;

public class LoginSuccessEvent {
    //登陆成功事件
}
