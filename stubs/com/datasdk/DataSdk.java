// Stand-in for the channel SDK (a sign-in and billing service), which cannot be had here.
package com.datasdk;

import com.datasdk.notifier.ExitNotifier;
import com.datasdk.notifier.InitNotifier;
import com.datasdk.notifier.LoginNotifier;
import com.datasdk.notifier.LogoutNotifier;
import com.datasdk.notifier.PayNotifier;
import com.datasdk.notifier.SwitchAccountNotifier;

/** Keeps the game's notifiers, which the other parts of the SDK answer through. */
public class DataSdk {
    private static final DataSdk INSTANCE = new DataSdk();

    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;

    public static DataSdk getInstance() {
        return INSTANCE;
    }

    public InitNotifier getInitNotifier() {
        return initNotifier;
    }

    public void setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public void setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
    }

    /** The SDK's own menu signs out through this notifier. */
    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public void setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
    }

    /** The SDK's own menu switches account through this notifier. */
    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return switchAccountNotifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
    }

    public PayNotifier getPayNotifier() {
        return payNotifier;
    }

    public void setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
    }

    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }

    public void setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
    }
}
