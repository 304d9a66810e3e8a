package com.ixlalor.compat.net.wifi.p2p;

/** Wraps the framework's hidden WifiP2pGroupList (the persistent groups). */
public class WifiP2pGroupListNative {
    private final Object groupList;

    public WifiP2pGroupListNative(Object groupList) {
        this.groupList = groupList;
    }

    /** The framework object this wraps. */
    public Object getGroupList() {
        return groupList;
    }
}
