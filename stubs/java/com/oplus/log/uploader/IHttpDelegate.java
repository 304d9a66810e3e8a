// Stands in for com.oplus.log.uploader.IHttpDelegate of the vendor's log SDK (no public artifact): the hook through
// which the log uploader makes its HTTP calls. The app's delegate overrides nothing, so the stand-in declares nothing.
package com.oplus.log.uploader;

public interface IHttpDelegate {
}
