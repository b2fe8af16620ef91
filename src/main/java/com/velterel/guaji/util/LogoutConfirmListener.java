/*
 * Click listener for the logout dialog's confirm button; pressing it ends the game through
 * SDK.exitGame.
 */
package com.velterel.guaji.util;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final LogoutListener outer;

    LogoutConfirmListener(LogoutListener o) {
        outer = o;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SDK.exitGame();
    }
}
