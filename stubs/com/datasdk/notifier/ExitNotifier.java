// Stand-in for the channel SDK (a sign-in and billing service), which cannot be had here.
package com.datasdk.notifier;

public interface ExitNotifier {
    void onSDKExit();

    void onNoExiterProvide();
}
