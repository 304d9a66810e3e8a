/*
 * Empty class that declares no binding ids or members.
 */
package com.heytap.login;

public class BR {
}
