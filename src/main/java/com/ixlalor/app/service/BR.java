/*
 * Empty class in this package that declares no fields or methods.
 */
package com.ixlalor.app.service;

public class BR {
}
