/*
 * Writes snapshot text to the log. The local snapshot comes from the repository through a
 * callback. The remote one comes from the remote transfer singleton when the version check passes,
 * otherwise it is the text "null".
 */
package com.oplus.epona.internal;

import com.oplus.epona.Repo;
import com.oplus.epona.ipc.local.RemoteTransfer;
import com.oplus.epona.utils.Logger;
import com.oplus.epona.utils.VersionUtils;

public class LoggerSnapshot implements Snapshot {

    @Override
    public void localSnapshot(Repo mRepo) {
        // The header is logged inside the callback, so it stays next to the message whenever the
        // repository delivers it.
        mRepo.requestSnapshot(mMessage -> logSnapshot(mMessage));
    }

    @Override
    public void remoteSnapshot() {
        Logger.log("LoggerSnapshot", "Remote Snapshot:");
        if (VersionUtils.isSupportedVersion) {
            Logger.log("LoggerSnapshot", RemoteTransfer.getInstance().snapshot());
        } else {
            Logger.log("LoggerSnapshot", "" + nullSnapshot());
        }
    }

    private static void logSnapshot(String mMessage) {
        Logger.log("LoggerSnapshot", "Local Snapshot:");
        Logger.log("LoggerSnapshot", mMessage);
    }

    /* Always null; the remote snapshot is then logged as "null" */
    private static Object nullSnapshot() {
        return null;
    }
}
