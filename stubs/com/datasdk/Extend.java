// Stand-in for the channel SDK (a sign-in and billing service), which cannot be had here.
package com.datasdk;

public class Extend {
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    /** This stand-in's channel number. */
    public int getChannelType() {
        return 3;
    }
}
