/*
 * Declares no members; this class is an empty holder in this package.
 */
package com.heytap.webpro.preload.api;

public class PreloadStatusConstant {

}
