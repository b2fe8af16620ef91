// Stand-in for the channel SDK (a sign-in and billing service), which cannot be had here.
package com.datasdk.notifier;

import com.datasdk.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String msg, String errCode);
}
