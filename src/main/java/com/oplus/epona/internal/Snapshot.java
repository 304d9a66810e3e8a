package com.oplus.epona.internal;

import com.oplus.epona.Repo;

/** Records what Epona holds: the local providers and the remote transfers. */
public interface Snapshot {

    void localSnapshot(Repo repo);

    void remoteSnapshot();
}
