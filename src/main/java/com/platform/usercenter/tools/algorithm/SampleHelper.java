package com.platform.usercenter.tools.algorithm;

import java.util.concurrent.ThreadLocalRandom;

/** Sampling of reports: each call is sampled with the given probability (0 never, 1 always). */
public final class SampleHelper {
    private SampleHelper() {
    }

    public static boolean shouldSample(double rate) {
        return rate > 0 && ThreadLocalRandom.current().nextDouble() < rate;
    }
}
