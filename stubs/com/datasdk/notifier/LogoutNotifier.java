// Stand-in for the channel SDK (a sign-in and billing service), which cannot be had here.
package com.datasdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String msg, String errCode);
}
