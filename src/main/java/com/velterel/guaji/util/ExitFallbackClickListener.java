/*
 * Dialog click listener tied to an ExitFallbackRunnable; any button press ends the game through
 * SDK.exitGame.
 */
package com.velterel.guaji.util;

import android.content.DialogInterface;

class ExitFallbackClickListener implements DialogInterface.OnClickListener {
    final ExitFallbackRunnable outer;

    ExitFallbackClickListener(ExitFallbackRunnable o) {
        outer = o;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SDK.exitGame();
    }
}
