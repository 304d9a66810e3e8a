/*
 * A class with only an empty companion object, so it carries no fields.
 */
package com.ixlalor.mall.discover.data

class EnvironmentParams {
    companion object
}
