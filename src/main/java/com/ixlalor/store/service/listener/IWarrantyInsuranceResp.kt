/*
 * Receives a warranty result and an insurance list in one call, and either of them may be null.
 */
package com.ixlalor.store.service.listener

import com.ixlalor.store.service.data.repo.InsuranceResponse
import com.ixlalor.store.service.data.repo.WarrantyResponse

interface IWarrantyInsuranceResp {

    fun onResp(warrantyResp: WarrantyResponse?, insuranceResp: List<InsuranceResponse>?)
}
