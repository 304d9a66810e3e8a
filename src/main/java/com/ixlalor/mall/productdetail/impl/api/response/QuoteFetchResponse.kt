/*
 * Declares an empty class with no properties, parameters or behavior.
 */
package com.ixlalor.mall.productdetail.impl.api.response

class QuoteFetchResponse
