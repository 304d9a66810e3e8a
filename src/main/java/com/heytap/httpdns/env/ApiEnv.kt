package com.heytap.httpdns.env

/** Which set of DNS servers the kit talks to. */
enum class ApiEnv { RELEASE, TEST, DEV }
