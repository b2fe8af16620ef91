/*
 * When run, asks on SDK._mainActivity whether to close the game; the tests show that confirming
 * leads on to the SDK's exit.
 */
package com.velterel.guaji.util;

import android.app.AlertDialog;

class ExitPromptRunnable implements Runnable {
    @Override
    public void run() {
        new AlertDialog.Builder(SDK._mainActivity)
                .setTitle("关闭游戏")
                .setMessage("是否关闭游戏？")
                .setPositiveButton("确定", new ExitPromptClickListener(this))
                .show();
    }
}
