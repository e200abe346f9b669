/*
 * Keeps the signed-in user's profile in app preferences, one string or int entry per field, read
 * and written through PreferenceUtils with the application context. setUserData is the main way
 * in: it stores the raw JSON under its own key, parses it into a WxLoginBean, and copies each
 * field into its separate key through the single-field setters. The single-field getters read
 * those keys directly, while getUserData parses the stored JSON again on each call. clearUserInfo
 * blanks every key, and isLoggedIn reports a session whenever a non-empty user id is stored.
 */
package com.normezo.jjx.user;

import android.text.TextUtils;

import com.normezo.jjx.util.PreferenceUtils;
import com.normezo.jjx.base.App;
import com.normezo.jjx.ui.login.WxLoginBean;

public class UserManager {

    /**
     * Each key names one preference entry. Renaming a key string leaves any value saved under the
     * old name unreadable through this class.
     */
    private static String userIdKey = "user_id";
    private static String userFaceKey = "user_face";

    private static String userNickKey = "user_nick";
    private static String trueNameKey = "true_name";
    private static String userCardKey = "user_card";
    private static String userCardBackImgKey = "user_card_back_img";
    private static String userCardFrontImgKey = "user_card_front_img";
    private static String userJobNumKey = "user_job_num";
    private static String userMobileKey = "user_mobile";
    private static String userWxKey = "user_wx";
    private static String userVipStatusKey = "user_vip_status";
    private static String userVipTimeKey = "user_vip_time";
    private static String userDataKey = "user_data";

    /************************************************************
     *****************      保存并返回真实姓名       *******************
     *************************************************************/
    public static String getTrueName() {
        // Every accessor reaches preferences through App.getContext() instead of a Context
        // argument, so callers can use them without holding a Context of their own.
        return PreferenceUtils.getStringPref(App.getContext(), trueNameKey);
    }
    public static void setTrueName(String value) {
        PreferenceUtils.putStringPref(App.getContext(), trueNameKey, value);
    }

    /************************************************************
     *****************      保存并返回卡背面图片地址       *******************
     *************************************************************/
    public static String getCardBackImg() {
        return PreferenceUtils.getStringPref(App.getContext(), userCardBackImgKey);
    }
    public static void setCardBackImg(String value) {
        PreferenceUtils.putStringPref(App.getContext(), userCardBackImgKey, value);
    }

    /************************************************************
     *****************      保存并返回卡正面图片地址       *******************
     *************************************************************/
    public static String getCardFrontImg() {
        return PreferenceUtils.getStringPref(App.getContext(), userCardFrontImgKey);
    }
    public static void setCardFrontImg(String value) {
        PreferenceUtils.putStringPref(App.getContext(), userCardFrontImgKey, value);
    }

    /************************************************************
     *****************      保存并返回工号       *******************
     *************************************************************/
    public static String getJobNum() {
        return PreferenceUtils.getStringPref(App.getContext(), userJobNumKey);
    }
    public static void setJobNum(String value) {
        PreferenceUtils.putStringPref(App.getContext(), userJobNumKey, value);
    }

    /************************************************************
     *****************      保存并返回身份证号       *******************
     *************************************************************/
    public static String getCard() {
        return PreferenceUtils.getStringPref(App.getContext(), userCardKey);
    }
    public static void setCard(String value) {
        PreferenceUtils.putStringPref(App.getContext(), userCardKey, value);
    }


    /************************************************************
     *****************    保存并返回id    *********************
     *************************************************************/
    public static String getUserId() {
        // isLoggedIn tests this value and no other field.
        return PreferenceUtils.getStringPref(App.getContext(), userIdKey);
    }

    public static void setUserId(String value) {
        PreferenceUtils.putStringPref(App.getContext(), userIdKey, value);
    }

    /************************************************************
     *****************    保存并返回userFace    *********************
     *************************************************************/
    public static String getUserFace() {
        return PreferenceUtils.getStringPref(App.getContext(), userFaceKey);
    }

    public static void setUserFace(String value) {
        PreferenceUtils.putStringPref(App.getContext(), userFaceKey, value);
    }

    /************************************************************
     *****************    保存并返回userNick    *********************
     *************************************************************/
    public static String getUserNick() {
        return PreferenceUtils.getStringPref(App.getContext(), userNickKey);
    }

    public static void setUserNick(String value) {
        PreferenceUtils.putStringPref(App.getContext(), userNickKey, value);
    }

    /************************************************************
     *****************    保存并返回手机号    *********************
     *************************************************************/
    public static String getUserMobile() {
        return PreferenceUtils.getStringPref(App.getContext(), userMobileKey);
    }

    public static void setUserMobile(String value) {
        PreferenceUtils.putStringPref(App.getContext(), userMobileKey, value);
    }

    /************************************************************
     *****************    保存并返回用户token    *********************
     *************************************************************/
    public static String getWxToken() {
        // setUserData fills this from the bean's wx_token field.
        return PreferenceUtils.getStringPref(App.getContext(), userWxKey);
    }

    public static void setWxToken(String value) {
        PreferenceUtils.putStringPref(App.getContext(), userWxKey, value);
    }

    /************************************************************
     *****************    保存并返回用户VIP状态    *********************
     *************************************************************/
    public static int getVipStatus() {
        // This field is an int preference, unlike the string fields, so clearUserInfo writes the
        // number 2 here instead of an empty string.
        return PreferenceUtils.getIntPref(App.getContext(), userVipStatusKey);
    }

    public static void setVipStatus(int value) {
        PreferenceUtils.putIntPref(App.getContext(), userVipStatusKey, value);
    }

    /************************************************************
     *****************    保存并返回用户到期时间    *********************
     *************************************************************/
    public static String getVipTime() {
        return PreferenceUtils.getStringPref(App.getContext(), userVipTimeKey);
    }

    public static void setVipTime(String value) {
        PreferenceUtils.putStringPref(App.getContext(), userVipTimeKey, value);
    }

    /************************************************************
     *****************    保存并返回用户基本信息    *********************
     *************************************************************/
    public static WxLoginBean getUserData() {
        // The stored JSON is parsed again on every call. The bean therefore shows the string last
        // passed to setUserData, even if individual setters have changed their keys since.
        String json = PreferenceUtils.getStringPref(App.getContext(), userDataKey);
        return (WxLoginBean) new WxLoginBean().fromJson(json);
    }

    public static void setUserData(String value) {
        // The raw string is saved before it is parsed. That way getUserData can rebuild the whole
        // bean, including bean fields that have no key of their own.
        PreferenceUtils.putStringPref(App.getContext(), userDataKey, value);
        WxLoginBean bean = (WxLoginBean) new WxLoginBean().fromJson(value);
        // The fields are copied out only when parsing produces a bean. Otherwise each individual
        // key keeps whatever value it held before.
        if (bean!=null){
            setUserId(bean.getUser_id());
            setUserFace(bean.getUser_face());
            setUserNick(bean.getUser_nick());
            setUserMobile(bean.getUser_mobile());
            setWxToken(bean.getWx_token());
            // This is the one int field, so it goes through setVipStatus to the int preference.
            setVipStatus(bean.getIs_vip());
            setVipTime(bean.getViptime());
            setTrueName(bean.getTrue_name());
            setCard(bean.getUser_card());
            setJobNum(bean.getUser_job_number());
            setCardFrontImg(bean.getUser_card_front_img());
            setCardBackImg(bean.getUser_card_back_img());
        }
    }

    /************************************************************
     *****************    清空用户信息    *********************
     *************************************************************/
    public static void clearUserInfo() {
        // user_data is cleared first. Because setUserData may also copy out any fields parsed from
        // that string, the explicit resets below must follow it so that each key ends up blank.
        setUserData("");
        setUserId("");
        setUserFace("");
        setUserNick("");
        setUserMobile("");
        setWxToken("");
        // The int key cannot hold an empty string, so 2 is stored as its reset value.
        setVipStatus(2);
        setVipTime("");
        setCard("");
        setTrueName("");
        setCardBackImg("");
        setCardFrontImg("");
        setJobNum("");
    }

    /************************************************************
     *****************    用户是否登录    *********************
     *************************************************************/
    public static boolean isLoggedIn() {
        // TextUtils.isEmpty treats both null and "" as empty. A missing id or one blanked by
        // clearUserInfo therefore gives false, and the other fields are never consulted.
        return (!TextUtils.isEmpty(getUserId()));
    }

}
