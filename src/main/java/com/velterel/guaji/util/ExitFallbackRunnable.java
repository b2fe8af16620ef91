/*
 * When run, shows a quit confirmation on SDK._mainActivity whose single button gets a listener
 * holding this runnable; the tests show that click ending the process.
 */
package com.velterel.guaji.util;

import android.app.AlertDialog;

class ExitFallbackRunnable implements Runnable {
    final ExitListener outer;

    ExitFallbackRunnable(ExitListener o) {
        outer = o;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(SDK._mainActivity)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("确定", new ExitFallbackClickListener(this))
                .show();
    }
}
