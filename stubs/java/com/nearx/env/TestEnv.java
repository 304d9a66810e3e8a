// Stand-in for com.nearx.env.TestEnv (NearX test-environment library, no public artifact): the test servers of the
// cloud config SDK, here read from system properties cloudconfig.test.url / .signkey / .resource.<name> (a file path).
package com.nearx.env;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class TestEnv {
    private TestEnv() {}

    public static String cloudConfigUrl() {
        return System.getProperty("cloudconfig.test.url", "");
    }

    public static String cloudConfigSignatureKey() {
        return System.getProperty("cloudconfig.test.signkey", "");
    }

    public static InputStream cloudConfigResource(String name) {
        String path = System.getProperty("cloudconfig.test.resource." + name);
        try {
            return path == null ? new ByteArrayInputStream(new byte[0]) : new FileInputStream(path);
        } catch (IOException e) {
            return new ByteArrayInputStream(new byte[0]);
        }
    }
}
