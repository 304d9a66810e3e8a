package com.heytap.common.iinterface

/** An item picked at random in proportion to its weight. */
interface IWeight {
    fun weight(): Int
}
