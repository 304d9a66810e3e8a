package com.ixlalor.compat.content.pm;

public class PackageParserNative {

    public static class PackageNative {
    }

    /**
     * These methods are answered through the PackageParserCallbackProxyHandler, matched by name.
     */
    public interface CallbackNative {
        String[] getOverlayApks(String str);

        String[] getOverlayPaths(String targetPackageName, String targetPath);

        boolean hasFeature(String str);
    }

}
