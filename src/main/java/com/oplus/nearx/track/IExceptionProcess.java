package com.oplus.nearx.track;

import com.oplus.nearx.visulization_assist.TrackSerializable;

/** A module's part in crash collection: its version, which crashes are its own, and extra properties. */
public interface IExceptionProcess {
    String getModuleVersion();

    boolean filter(Thread t, Throwable e);

    TrackSerializable getKvProperties();
}
