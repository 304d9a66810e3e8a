/*
 * Reuses MainActivity unchanged under a separate activity class.
 */
package com.ixlalor.mall.view

class SpecialBackgroundMainActivity: MainActivity(){
}
