/*
 * Declares an empty Constants class holding only an empty companion object.
 */
package com.ixlalor.mall.offlinepkg

class Constants {
    companion object
}
