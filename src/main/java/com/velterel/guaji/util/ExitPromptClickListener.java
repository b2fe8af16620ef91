/*
 * Dialog click listener paired with ExitPromptRunnable; any button press hands the exit to the SDK
 * with the main activity instead of quitting directly.
 */
package com.velterel.guaji.util;

import android.content.DialogInterface;

import com.datasdk.Sdk;

class ExitPromptClickListener implements DialogInterface.OnClickListener {
    final ExitPromptRunnable outer;

    ExitPromptClickListener(ExitPromptRunnable o) {
        outer = o;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Sdk.getInstance().exit(SDK._mainActivity);
    }
}
