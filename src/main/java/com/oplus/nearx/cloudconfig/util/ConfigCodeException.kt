package com.oplus.nearx.cloudconfig.util

/** A config could not be read; message describes its state. */
class ConfigCodeException(message: String, val configId: String) : RuntimeException(message)
