package io.http.use.creator

/** Makes the implementation of an API service interface (HttpUse asks it). */
interface ApiServiceCreator {
    fun createApiService(clazz: Class<*>): Any?
}
