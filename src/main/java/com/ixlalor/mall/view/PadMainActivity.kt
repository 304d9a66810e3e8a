/*
 * Subclass of MainActivity that adds no members of its own.
 */
package com.ixlalor.mall.view

class PadMainActivity : MainActivity() {
}
