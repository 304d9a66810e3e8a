package com.oplus.epona.ipc.local;

/** The link to the platform's remote Epona dispatcher; this app registers no remote transfers. */
public class RemoteTransfer {

    private static final RemoteTransfer INSTANCE = new RemoteTransfer();

    private RemoteTransfer() {
    }

    public static RemoteTransfer getInstance() {
        return INSTANCE;
    }

    /** Text of the remote transfers known here. */
    public String snapshot() {
        return "no remote transfer";
    }
}
