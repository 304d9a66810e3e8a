package com.oplus.threadtask;

/** A task TimeoutWatchDog stops when it has not completed in time. */
interface WatchDogTask {
    boolean isComplete();

    void stop();
}
