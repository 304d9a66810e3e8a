package com.ixlalor.compat.content.pm;

public class PackageParserNative {

    public static class PackageNative {
    }

    /**
     * These methods are answered through the PackageParserCallbackProxyHandler, matched by name.
     */
    public interface CallbackNative {
        String[] getOverlayApks(String str);

        String[] getOverlayPaths(String str, String str2);

        boolean hasFeature(String str);
    }

}
