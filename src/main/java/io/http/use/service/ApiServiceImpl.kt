package io.http.use.service

/** The base of an API service implementation wrapping the service interface S. */
abstract class ApiServiceImpl<S>
