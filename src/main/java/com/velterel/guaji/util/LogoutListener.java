/*
 * Answers a successful SDK logout with a dialog that Back cannot dismiss, and whose only button
 * closes the game; a failed logout does nothing.
 */
package com.velterel.guaji.util;

import android.app.AlertDialog;

import com.datasdk.notifier.LogoutNotifier;

class LogoutListener implements LogoutNotifier {
    @Override
    public void onSuccess() {
        new AlertDialog.Builder(SDK._mainActivity)
                .setTitle("退出账号")
                .setMessage("退出账号将关闭游戏，切换账号请在游戏关闭后重新启动")
                .setPositiveButton("确定", new LogoutConfirmListener(this))
                .setCancelable(false)
                .show();
    }

    @Override
    public void onFailed(String msg, String errCode) {

    }
}
