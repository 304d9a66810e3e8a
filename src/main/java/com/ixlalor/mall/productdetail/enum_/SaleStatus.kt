package com.ixlalor.mall.productdetail.enum_

/**
 * Defines all possible sale states for a product.
 *
 * Each state corresponds to a specific sale stage such as common sale,
 * blind sale, pre‑sale, halted sales, or coming soon. Every state
 * carries a numeric [status] identifier.
 */
enum class SaleStatus(val status: Int) {
    /**
     *  1: Normal sale
     */
    COMMON(1),

    /**
     *  2: Halt sales
     */
    HALT_SALES(2),

    /**
     *   3: Coming soon
     */
    COMING_SOON(3),

    /**
     *  4: Blind sale
     */
    BLIND_SALE(4),

    /**
     *  5: Pre sale
     */
    PRE_SALE(5),
}
