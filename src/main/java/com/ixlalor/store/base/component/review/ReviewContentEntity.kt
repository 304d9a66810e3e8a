/*
 * Holds the image URLs of one review's banner, empty by default.
 */
package com.ixlalor.store.base.component.review

data class ReviewContentEntity(val bannbers: List<String> = emptyList())
