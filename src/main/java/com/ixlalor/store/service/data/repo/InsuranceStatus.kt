/*
 * Server warranty status codes that InsuranceResponse compares with warrantyStatus.
 */
package com.ixlalor.store.service.data.repo

enum class InsuranceStatus(val value: Int) {
    UNDER_WARRANTY(2),
    UNDER_USED(4),
    OUT_OF_WARRANTY(21)
}
