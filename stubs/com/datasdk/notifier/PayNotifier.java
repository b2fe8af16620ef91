// Stand-in for the channel SDK (a sign-in and billing service), which cannot be had here.
package com.datasdk.notifier;

public interface PayNotifier {
    void onSuccess(String platOrderId, String cpOrderId, String msg);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String msg, String errCode);
}
