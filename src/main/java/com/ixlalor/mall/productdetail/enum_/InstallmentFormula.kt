package com.ixlalor.mall.productdetail.enum_

/**
 * Formula types for installment calculation.
 */
enum class InstallmentFormula(val value: String) {

    /**
     * Standard PMT formula for interest‑based installment plans.
     */
    PMT("pmt"),

    /**
     * Zero‑interest installment formula.
     */
    ZERO_INTEREST("zerointerest")
}
