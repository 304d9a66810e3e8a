// Stand-in for com.nearx.env.TestEnv (NearX test-environment library, no public artifact): the test servers of the
// cloud config SDK, here read from system properties cloudconfig.test.url / .signkey / .resource.<name> (a file path).
// Unset, the url is the check-update url on the server of mall.server.url and the key is the public half of that
// server's signing key (stubs/server/data/cloudconfig/sign.key).
package com.nearx.env;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class TestEnv {
    private static final String SERVER_SIGN_KEY = "3059301306072a8648ce3d020106082a8648ce3d0301070342000422ec2fcc57e532fbd5ef7cde83710fe66f0e8b"
            + "a239aa6a54626b5979e7015e7c5c9651ca45207306b644a8961df92417c14dda44480bebd889e69c0f82a78cf8";

    private TestEnv() {}

    public static String cloudConfigUrl() {
        return System.getProperty("cloudconfig.test.url", com.ixlalor.mall.AppEnvironment.getCloudConfigUrl());
    }

    public static String cloudConfigSignatureKey() {
        return System.getProperty("cloudconfig.test.signkey", SERVER_SIGN_KEY);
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
