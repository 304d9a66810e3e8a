// Stand-in for com.oplus.inner.provider.DownloadsWrapper (OPlus ROM framework wrapper, no public artifact): the download
// provider's table URI, as the platform's hidden Downloads.Impl names it.
package com.oplus.inner.provider;

import android.net.Uri;

public class DownloadsWrapper {

    private DownloadsWrapper() {
    }

    public static class Impl {
        public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");

        private Impl() {
        }
    }
}
