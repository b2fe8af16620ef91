/*
 * Static bridge methods that mostly forward to SDK, plus one call back into the JavaScript engine
 * through Cocos2dxJavascriptJavaBridge. Calls that touch SDK._mainActivity need SDK.onCreate to
 * have run first, or they throw a NullPointerException.
 */
package com.velterel.guaji.util;

import android.content.ClipData;
import android.util.Log;

import com.datasdk.Sdk;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JNI {
    public static void login() {
        SDK.login();
    }

    public static String getLoginToken() {
        return SDK._loginToken;
    }

    /**
     * 监听返回按钮
     **/
    public static void onBackKeyClick() {
        Log.d("JNI", "onBackKeyClick");
        // Unlike closeGame, this calls the SDK exit directly on the calling thread, not through
        // runOnUiThread.
        Sdk.getInstance().exit(SDK._mainActivity);
    }

    public static void setUserInfo(String userInfo) {
        SDK.setUserInfo(userInfo);
    }

    public static void closeGame() {
        SDK._mainActivity.runOnUiThread(new ExitPromptRunnable());
    }

    public static String getDeviceId() {
        return SDK.getDeviceId();
    }

    /**
     * 通知脚本层切换账号
     */
    public static void switchAccount() {
        Cocos2dxJavascriptJavaBridge.evalString("PlatformManager.getInstance().switchAccount()");
    }

    /**
     * Returns an empty string when the clipboard manager is unset, when there is no clip or it has
     * no items, or when the first item has no text.
     */
    public static String getClipboardString() {
        if (SDK._clipboardManager != null) {
            ClipData data = SDK._clipboardManager.getPrimaryClip();
            if (data != null && data.getItemCount() > 0) {
                CharSequence text = data.getItemAt(0).getText();
                if (text != null) {
                    return text.toString();
                }
            }
        }
        return "";
    }

    public static void pay(String jsonData) {
        SDK.pay(jsonData);
    }
}
